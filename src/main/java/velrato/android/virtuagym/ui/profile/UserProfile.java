/*
 * Shows a user's profile screen: a collapsing cover-image header, the user's update stream in the
 * list from the base fragment, and a button for posting to that profile. onCreateView reads which
 * user to show from the parameters, binds the views and calls loadUser. loadUser either takes the
 * logged-in user's data from settings or fetches another user's data with FetchUserTask, and
 * bindUserInfo then fills the header. Stream rows come from a cursor loader over the local
 * database, which is queried again when a like changes. The own avatar can be replaced through a
 * spinner of photo options: the chosen bitmap is shown at once, uploaded, and its returned file
 * name saved into the profile before settings are synced.
 */
package velrato.android.virtuagym.ui.profile;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.Snackbar;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.bluelinelabs.logansquare.LoganSquare;
import com.google.gson.Gson;

import velrato.android.common.BaseApplication;
import velrato.android.common.net.VitalenceRequester;
import velrato.android.common.structure.injection.AppComponentProvider;
import velrato.android.common.structure.data.api.response.ApiResponse;
import velrato.android.common.structure.data.logging.AppLogger;
import velrato.android.common.structure.domain.api.upload.ImageUploader;
import velrato.android.common.structure.domain.branding.AccentColor;
import velrato.android.common.structure.domain.model.userprofile.Profile;
import velrato.android.common.structure.domain.profile.ProfileLoader;
import velrato.android.common.structure.domain.profile.ProfileSaver;
import velrato.android.common.structure.domain.sync.SyncStarter;
import velrato.android.common.structure.presentation.image.GlideImageLoader;
import velrato.android.virtuagym.Virtuagym;
import velrato.android.virtuagym.db.UserInfo;
import velrato.android.virtuagym.injection.DaggerFragmentComponent;
import velrato.android.virtuagym.di.module.ActivityModule;
import velrato.android.virtuagym.pro.informa.R;
import velrato.android.virtuagym.structure.domain.tooltip.Tooltip;
import velrato.android.virtuagym.structure.presentation.screen.imageZoom.ImageZoomActivity;
import velrato.android.virtuagym.structure.presentation.widget.photo.PhotoPicker;
import velrato.android.virtuagym.structure.presentation.widget.spinner.SpinnerWithCorrectListener;
import velrato.android.virtuagym.structure.presentation.widget.tooltip.TooltipController;
import velrato.android.virtuagym.structure.presentation.widget.tooltip.view.TooltipView;
import velrato.android.virtuagym.structure.tracking.event.EventLogger;
import velrato.android.virtuagym.structure.tracking.event.ScreenEvent;
import velrato.android.virtuagym.structure.tracking.name.ScreenName;
import velrato.android.virtuagym.task.LikeTask;
import velrato.android.virtuagym.ui.ToolbarActivity;
import velrato.android.virtuagym.ui.UpdateStreamFragment;
import velrato.android.virtuagym.ui.message.CreatePostActivity;
import velrato.android.virtuagym.ui.viewholder.ProfileInfoViewHolder;
import velrato.android.virtuagym.ui.widgets.ControllableAppBarLayout;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

import rx.functions.Action1;

/**
 * Serves as its own loader callbacks for the stream cursor and as the tooltip provider for the
 * profile screen.
 */
public class UserProfile extends UpdateStreamFragment implements LoaderManager.LoaderCallbacks<Cursor>, TooltipController.TooltipProvider {
    /**
     * Request code used when the FAB opens the post screen. onActivityResult refreshes the stream
     * for this code and passes every other code to the photo picker.
     */
    private final static int RESULT_LOAD_IMAGE_REQUEST = 837;

    /**
     * These package-private dependencies are null until onCreate runs injection. The injector in
     * this package assigns them directly, so they cannot be made private.
     */
    ProfileLoader profileDataSource;
    ImageUploader profileImageApi;
    ProfileSaver profileRepository;
    TooltipController tooltipManager;
    EventLogger analyticsTracker;
    SyncStarter syncManager;
    GlideImageLoader imageLoader;
    PhotoPicker imagePickerHelper;
    AccentColor accentColor;

    @InjectView(R.id.cover_image)
    ImageView mCoverImage;
    @InjectView(R.id.progress_holder)
    RelativeLayout mLoadingHolder;
    @InjectView(R.id.collapsing_toolbar)
    CollapsingToolbarLayout mCollapsingToolbarLayout;
    @InjectView(R.id.fab)
    FloatingActionButton mFab;
    @InjectView(R.id.appbar)
    ControllableAppBarLayout mAppBarLayout;
    @InjectView(R.id.image_options_picker)
    SpinnerWithCorrectListener mImageOptionsSpinner;
    @InjectView(R.id.toolbar)
    protected Toolbar mToolbar;

    /** The currently active user or zero for the logged in user */
    private int userId = 0;
    /**
     * Header data: set from the "user" parameter, from settings for the own profile, or by
     * FetchUserTask for another user. It stays null until one of these runs.
     */
    private UserInfo userInfo;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection has to happen here, before onCreateView, which uses the analytics tracker,
        // image loader and picker helper through loadUser and the spinner setup.
        DaggerFragmentComponent.builder()
                .appComponent(AppComponentProvider.getAppComponent())
                .activityModule(new ActivityModule(getActivity()))
                .build()
                .inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // After a recreation the base fragment's parameters may be unset, so they are read back
        // from the saved state under "parameters".
        if (parameters == null && savedInstanceState != null && savedInstanceState.containsKey("parameters")) {
            parameters = savedInstanceState.getBundle("parameters");
        }

        if (parameters != null) {
            // A missing "user_id" gives 0, meaning the logged-in user. The "user" entry holds the
            // user as JSON; when it is absent, Gson returns null and userInfo stays null.
            userId = parameters.getInt("user_id", 0);
            String user = parameters.getString("user");
            userInfo = new Gson().fromJson(user, UserInfo.class);

            // Example: no user_id but user JSON whose userId is 7 makes userId 7, so that user's
            // profile is fetched.
            if (userId == 0 && userInfo != null) {
                userId = userInfo.userId;
            }
        }

        loadingView = inflater.inflate(R.layout.user_profile, container, false);

        // Stream type 1, the profile's updates: SocialUpdatesTask stores them under it and
        // onCreateLoader reads them back with getSocialUpdates.
        pageSize = 1;

        // Views must be bound before the next calls, which all use the injected fields; called
        // earlier, they would hit null views.
        ButterKnife.inject(this, loadingView);

        setupImageOptions();

        // The FAB starts hidden, and bindUserInfo shows it only once it knows this profile may be
        // posted to.
        hideFab();

        setupHostToolbar();

        recyclerView = (RecyclerView) loadingView.findViewById(R.id.list);
        detailContainer = (LinearLayout) loadingView.findViewById(R.id.white_bg);

        // The collapsed header takes the action bar and status bar colours. The expanded title is
        // transparent, so only the cover image shows until the bar collapses.
        mCollapsingToolbarLayout.setContentScrimColor(Virtuagym.getActionBarColor(getActivity()));
        mCollapsingToolbarLayout.setStatusBarScrimColor(Virtuagym.getStatusBarColor(getActivity()));
        mCollapsingToolbarLayout.setExpandedTitleColor(getResources().getColor(android.R.color.transparent));
        setAppBar(mAppBarLayout);

        // true lets loadUser set up the list for this user and load its page. setParameters passes
        // false so the existing list is reused.
        loadUser(true);

        itemDecoration.setHideFirstItem(true);

        // Hands the base fragment the loader manager and this fragment as the callbacks for
        // loading the stream cursor.
        loaderManager = getLoaderManager();
        loaderCallbacks = this;

        adapter.setLikeCallback(new LikeTask.LikeCallback() {
            @Override
            public void onUpdated() {
                // initLoader returns the existing loader 0 if there is one, and forceLoad makes it
                // query again so the changed like shows up.
                getLoaderManager().initLoader(0, null, UserProfile.this).forceLoad();
            }

            @Override
            public void onFinished() {
                // do nothing
            }
        });

        adapter.setAvatarListener(new ProfileInfoViewHolder.AvatarListener() {
            @Override
            public void onOwnAvatarClicked() {
                // Opens the photo options spinner; its selection listener then starts picking or
                // capturing a new avatar.
                mImageOptionsSpinner.performClick();
            }

            @Override
            public void onAvatarClicked(ImageView avatarView, String avatarUrl) {
                Intent intent = ImageZoomActivity.createIntent(getActivity(), userInfo.avatar);
                getActivity().startActivity(intent);
            }
        });

        // Asks for window insets to be dispatched again to the new view tree, so views that fit
        // system windows are laid out with them.
        ViewCompat.requestApplyInsets(loadingView);

        return loadingView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Starts a background sync each time the screen comes back to the foreground.
        resumeSync();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Undoes the host toolbar setup done in setupHostToolbar during onCreateView.
        setHasOptionsMenu(false);
        // Lets the tooltip controller re-evaluate its tooltips now that this view is gone.
        tooltipManager.refreshTooltips();
        restoreHostToolbar();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case RESULT_LOAD_IMAGE_REQUEST: {
                // Returned from creating a post
                refresh();
            } break;
            default: {
                // A loaded photo replaces the header avatar right away, before the upload
                // finishes; a failed load only shows the upload error.
                PhotoPicker.PhotoListener photoListener = new PhotoPicker.PhotoListener() {
                    @Override
                    public void onPhotoLoaded(Bitmap picture) {
                        adapter.setUserAvatar(picture);
                        adapter.notifyDataSetChanged();
                        uploadProfileImage(picture);
                    }

                    @Override
                    public void onPhotoLoadFailed() {
                        showImageUploadError();
                    }
                };

                imagePickerHelper.onActivityResult(requestCode, resultCode, data, photoListener);
            } break;
        }
    }

    /**
     * Sets up the host activity's toolbar with this fragment's toolbar.
     */
    protected void setupHostToolbar() {
        // Not every activity containing this fragment necessarily extends ToolbarActivity
        if (getActivity() instanceof ToolbarActivity) {
            ((ToolbarActivity) getActivity()).setupToolbar(mToolbar, false);
        }
    }

    private void setupImageOptions() {
        // The spinner lists the image_pick_options strings in order. The listener below treats
        // position 0 as picking an existing photo and every other position as capturing a new one.
        String[] options = getResources().getStringArray(R.array.image_pick_options);
        ArrayList<String> spinnerOptions = new ArrayList<>(Arrays.asList(options));
        ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_item, spinnerOptions);
        spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        mImageOptionsSpinner.setAdapter(spinnerArrayAdapter);

        // Attach the listener after a short delay
        Handler handler = new Handler();
        // The isAdded check skips attaching if the fragment was detached within those 100 ms.
        // Waiting past the first layout keeps the spinner's initial selection from reaching the
        // listener and opening the picker.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isAdded()) {
                    mImageOptionsSpinner.setOnItemSelectedEvenIfUnchangedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                            if (position == 0) {
                                // Both picker calls start their intent through this fragment, so
                                // the result is delivered to onActivityResult here rather than
                                // only to the activity.
                                imagePickerHelper.pickPhoto(new PhotoPicker.ActivityStarter() {
                                    @Override
                                    public void startActivityForResult(Intent intent, int requestCode) {
                                        UserProfile.this.startActivityForResult(intent, requestCode);
                                    }
                                });
                            } else {
                                imagePickerHelper.capturePhoto(new PhotoPicker.ActivityStarter() {
                                    @Override
                                    public void startActivityForResult(Intent intent, int requestCode) {
                                        UserProfile.this.startActivityForResult(intent, requestCode);
                                    }
                                });
                            }
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> parent) {
                            // Required by the interface
                        }
                    });
                }
            }
        }, 100);
    }

    /**
     * Uploads the bitmap and then runs three steps. It reads result.filename from the JSON body of
     * the upload response, loads the current profile and sets that file name as its avatar, then
     * saves the profile and, once saved, syncs settings.
     */
    private void uploadProfileImage(Bitmap picture) {
        // Every step's error is logged and shows the upload error.
        final Action1<Throwable> uploadFailed = new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                AppLogger.logException(throwable);
                showImageUploadError();
            }
        };
        try {
            profileImageApi.upload(picture)
                    .subscribe(
                            new Action1<ApiResponse>() {
                                @Override
                                public void call(ApiResponse apiResponse) {
                                    try {
                                        // Get the file name and update the profile with it
                                        String body = apiResponse.getBody();
                                        // A body without a "result" object or a "filename" string
                                        // throws JSONException, which the catch below handles just
                                        // like a failed step.
                                        JSONObject jsonObject = new JSONObject(body);
                                        JSONObject result = jsonObject.getJSONObject("result");
                                        final String fileName = result.getString("filename");

                                        // The profile is loaded after the upload, so only its
                                        // avatar is changed before saving.
                                        profileDataSource.loadProfile()
                                                .subscribe(
                                                        new Action1<Profile>() {
                                                            @Override
                                                            public void call(Profile profile) {
                                                                profile.setAvatar(fileName);
                                                                profileRepository.saveProfile(profile).subscribe(
                                                                        new Action1<Integer>() {
                                                                            @Override
                                                                            public void call(Integer integer) {
                                                                                // Settings are synced only after the save succeeds;
                                                                                // a failed save goes to uploadFailed instead.
                                                                                syncManager.syncSettings();
                                                                            }
                                                                        },
                                                                        uploadFailed
                                                                );
                                                            }
                                                        },
                                                        uploadFailed
                                                );

                                    } catch (JSONException e) {
                                        AppLogger.logException(e);
                                        showImageUploadError();
                                    }
                                }
                            },
                            uploadFailed
                    );
        } catch (Exception e) {
            // Handles exceptions thrown while starting the upload chain itself, as opposed to
            // errors delivered to uploadFailed.
            AppLogger.logException(e);
            showImageUploadError();
        }
    }

    private void showImageUploadError() {
        // Duration 0 is Snackbar.LENGTH_LONG; the bar is attached to the fragment's root view.
        Snackbar.make(loadingView, R.string.upload_profile_image_error, 0).show();
    }

    private void hideFab() {
        // The large X translation goes with hide(). bindUserInfo clears it before calling show(),
        // and both have to be undone together or the button stays off screen.
        mFab.hide();

        // Move the FAB off screen
        mFab.setTranslationX(99999);
    }

    /**
     * shouldSetupRecyclerView is true on first creation and false when setParameters switches
     * users on an existing list. It decides whether the list is set up and paged in, or only given
     * the new owner id and refreshed.
     */
    private void loadUser(boolean shouldSetupRecyclerView) {
        if (isOwnProfile()) {
            // Own profile: the data comes from local settings, so the loading overlay is hidden at
            // once and the header is bound without a network call. A userId of 0 is replaced by
            // the stored logged-in id.
            analyticsTracker.logEvent(new ScreenEvent(ScreenName.USER_PROFILE_MINE));

            userId = Virtuagym.prefs.getUserId();
            userInfo = new UserInfo();
            userInfo.loadFromSettings();

            mLoadingHolder.setVisibility(View.GONE);

            if (shouldSetupRecyclerView) {
                super.setupRecyclerView(userId);
            } else {
                // User ID can change when using the same Profile fragment. Make sure we set it correctly.
                ownerId = userId;
            }

            adapter.setHeaderInfo(userInfo);
            adapter.notifyDataSetChanged();

            bindUserInfo();

            Handler handler = new Handler();
            // The tooltip check needs the first list row and its birthday view to be laid out, so
            // it waits 500 ms. If the row is still missing, getTooltips returns an empty list.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    tooltipManager.showTooltips(UserProfile.this, "user_profile");
                }
            }, 500);

        } else {
            analyticsTracker.logEvent(new ScreenEvent(ScreenName.USER_PROFILE));

            // Another user's data arrives asynchronously. FetchUserTask binds the header and hides
            // the loading overlay when it finishes, while the list is set up here without waiting.
            new FetchUserTask(userId).execute();

            if (shouldSetupRecyclerView) {
                super.setupRecyclerView(userId);
            } else {
                // User ID can change when using the same Profile fragment. Make sure we set it correctly.
                ownerId = userId;
            }
        }

        // First creation loads the current page of the stream with the "self" type; a user switch
        // refreshes the existing stream instead.
        if (shouldSetupRecyclerView) {
            // Load the newsfeed for the viewed user.
            loadPage(page, "self");
        }else{
            refresh();
        }
    }

    private boolean isOwnProfile() {
        // Example: with stored id 42, a userId of 0 or 42 means the own profile, and 7 means
        // someone else's.
        return userId == 0 || userId == Virtuagym.prefs.getUserId();
    }

    private void resumeSync() {
        syncManager.syncFromBackground();
    }

    /**
     * Restores the host toolbar that setupHostToolbar replaced.
     */
    protected void restoreHostToolbar() {
        // Not every activity containing this fragment necessarily extends ToolbarActivity
        if (getActivity() instanceof ToolbarActivity) {
            ((ToolbarActivity) getActivity()).restoreToolbar();
        }
    }

    private void bindUserInfo() {
        // Set Cover Image.
        String coverImageUrl = BaseApplication.app.getStaticHostname() + "/thumb/profilewrapper/" + userInfo.coverImage;

        // The URL is the static host, then "/thumb/profilewrapper/", then the cover file name;
        // cover "a.jpg" gives host + "/thumb/profilewrapper/a.jpg". The default cover drawable
        // shows while loading and if loading fails.
        imageLoader.load(coverImageUrl).centerCrop()
                .placeholder(R.drawable.img_menu_coverimg_default)
                .error(R.drawable.img_menu_coverimg_default)
                .fallback(R.drawable.img_menu_coverimg_default)
                .into(mCoverImage);

        // Set Profile Name
        mCollapsingToolbarLayout.setTitle(userInfo.displayName);

        peekAppBar();

        // If user can post a message here, show the fab
        if (userInfo.editable == 1 || isOwnProfile()) {
            // The button opens the post screen with this user as JSON. It uses the request code
            // that makes onActivityResult refresh the stream on return.
            mFab.setTranslationX(0);
            mFab.show();
            mFab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = CreatePostActivity.createIntent(getActivity());

                    intent.putExtra("user", new Gson().toJson(userInfo));

                    startActivityForResult(intent, RESULT_LOAD_IMAGE_REQUEST);
                }
            });
        }
    }

    private void peekAppBar() {
        // Expands the header at once and collapses it 100 ms later, giving a brief look at the
        // cover image before the list takes the space.
        mAppBarLayout.expand();

        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mAppBarLayout.setExpanded(false);
            }
        }, 100);
    }

    @Override
    public void setParameters(Bundle parameters) {
        super.setParameters(parameters);

        // getInt returns 0 when the key is missing, which loadUser treats as the own profile.
        if(parameters != null)
            userId = parameters.getInt("user_id");

        // layoutManager is set only once the list exists. Until then onCreateView reads the
        // parameters itself. Afterwards the profile is reloaded in place with false, so the list
        // is reused, and scrolled back to the top.
        if (layoutManager != null) {
            loadUser(false);
            layoutManager.scrollToPosition(0);
        }
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        // The loader ignores its id and args and holds the application context, so it keeps no
        // reference to the activity.
        Context context = getActivity().getApplicationContext();
        return new CursorLoader(context) {
            @Override
            public Cursor loadInBackground() {
                // Runs off the main thread, querying the local database with the pageSize value
                // set in onCreateView.
                return Virtuagym.dbHelper.getSocialUpdates(pageSize);
            }
        };
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor updateCursor) {
        // Runs on the main thread with the query result; ending the loading state stops the list's
        // loading display.
        adapter.changeCursor(updateCursor);
        adapter.setLoading(false);
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {

    }

    @Override
    public ArrayList<Tooltip> getTooltips() {
        // Returns at most one tooltip, keyed "user_profile_username" and anchored below the
        // birthday view in the first list row. An empty list means nothing to show.
        ArrayList<Tooltip> tooltips = new ArrayList<>();

        if (shouldShowProfileTooltip()) {
            String content = getResources().getString(R.string.tooltip_profile_edit_name);
            tooltips.add(new Tooltip("user_profile_username",
                    content,
                    recyclerView.getChildAt(0).findViewById(R.id.birthday_value),
                    TooltipView.TooltipPosition.BOTTOM, true));
        }

        return tooltips;
    }

    private boolean shouldShowProfileTooltip() {
        // The checks stop at the first false, so getChildAt(0) is null-checked before findViewById
        // is called on it. getTooltips relies on this and repeats the same lookups.
        return isOwnProfile() &&
                isAdded() &&
                recyclerView.getChildAt(0) != null &&
                recyclerView.getChildAt(0).findViewById(R.id.birthday_value) != null &&
                !firstPage;
    }

    /**
     * Fetches another user's data on a background thread and binds it on the main thread.
     */
    class FetchUserTask extends AsyncTask<Void, Void, VitalenceRequester.VitalenceResponse> {
        /**
         * Keeps the id the task was created with, so a later change to the fragment's userId does
         * not alter this request.
         */
        private int userId;

        public FetchUserTask(int userId){
            this.userId = userId;
        }

        @Override
        protected void onPreExecute() {

        }

        @Override
        protected VitalenceRequester.VitalenceResponse doInBackground(Void... params) {
            VitalenceRequester requester = BaseApplication.requester;
            // Example: userId 7 requests the "/user/7" path.
            String url = requester.buildUrl("/user/" + userId);

            VitalenceRequester.VitalenceResponse response = requester.get(url);

            if(response.isSuccess()){
                // The parsed user is written to the fragment's userInfo. A parse error is logged
                // and leaves the previous value in place, and a failed response changes nothing.
                try {
                    userInfo = LoganSquare.parse(response.result.toString(), UserInfo.class);
                } catch (IOException e) {
                    AppLogger.logException(e);
                }
            }


            return response;
        }

        @Override
        protected void onPostExecute(VitalenceRequester.VitalenceResponse response) {
            applyUserResult(response);
        }

        protected void applyUserResult(VitalenceRequester.VitalenceResponse response) {
            // The fragment may have been detached while the request ran, so nothing is touched
            // unless it is still added. The overlay is hidden on success and failure alike; the
            // header is bound only after a successful request with a user set.
            if (isAdded()) {
                if (response.isSuccess() && userInfo != null) {
                    adapter.setHeaderInfo(userInfo);
                    adapter.notifyDataSetChanged();
                    bindUserInfo();
                }

                mLoadingHolder.setVisibility(View.GONE);
            }
        }
    }
}
