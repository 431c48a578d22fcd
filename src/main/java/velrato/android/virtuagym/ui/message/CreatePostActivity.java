/*
 * Screen for writing a social post to the own wall, another user or a group. onCreate injects
 * dependencies, binds views, sends unregistered users to the access screen, prefills text or an
 * image from a share intent, and resolves the target from intent extras. The "post to" spinner
 * opens member or group search; the chosen name is prepended to the spinner when the result comes
 * back. Sending either uploads the previewed image first and submits with the returned filename,
 * or submits directly. onMessageSent returns result code 1 for a user target or 2 for a group
 * target and finishes.
 */
package velrato.android.virtuagym.ui.message;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.design.widget.Snackbar;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.crashlytics.android.Crashlytics;
import com.google.gson.Gson;

import rx.functions.Action1;
import velrato.android.common.net.VitalenceRequester;
import velrato.android.common.structure.data.api.response.ApiResponse;
import velrato.android.common.structure.data.logging.AppLogger;
import velrato.android.common.structure.domain.api.upload.ImageUploader;
import velrato.android.common.structure.injection.AppComponentProvider;
import velrato.android.common.structure.injection.ActivityModule;
import velrato.android.common.structure.presentation.image.GlideImageLoader;
import velrato.android.virtuagym.Virtuagym;
import velrato.android.virtuagym.db.GroupInfo;
import velrato.android.virtuagym.db.UserInfo;
import velrato.android.virtuagym.injection.ActivityComponentImpl;
import velrato.android.virtuagym.pro.informa.R;
import velrato.android.virtuagym.structure.presentation.screen.access.view.AccessActivity;
import velrato.android.virtuagym.structure.presentation.widget.photo.PhotoPicker;
import velrato.android.virtuagym.structure.tracking.event.EventLogger;
import velrato.android.virtuagym.structure.tracking.event.ScreenEvent;
import velrato.android.virtuagym.structure.tracking.name.ScreenName;
import velrato.android.virtuagym.task.PostMessageTask;
import velrato.android.virtuagym.ui.GroupFragment;
import velrato.android.virtuagym.ui.ToolbarActivity;
import velrato.android.virtuagym.ui.profile.UserProfile;
import velrato.android.virtuagym.ui.search.SocialSearchActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

public class CreatePostActivity extends ToolbarActivity implements PostMessageTask.PostMessageCallback, PhotoPicker.ActivityStarter, PhotoPicker.PhotoListener {
    // Intent
    public static Intent createIntent(Context context) {
        return new Intent(context, CreatePostActivity.class);
    }

    /**
     * These four fields are filled by CreatePostActivityMembersInjector during the component
     * inject call in onCreate.
     */
    PhotoPicker imagePicker;

    ImageUploader imageUploader;

    EventLogger eventTracker;

    GlideImageLoader imageLoader;

    @InjectView(R.id.post) public EditText mMessageEditText;
    @InjectView(R.id.to_spinner) public Spinner mToSpinner;
    @InjectView(R.id.gallery_button) public Button mGalleryButton;
    @InjectView(R.id.image_pick_holder) public LinearLayout mImagePickHolderView;
    @InjectView(R.id.username) public TextView mUserName;
    @InjectView(R.id.post_image) public ImageView mPostImage;
    @InjectView(R.id.image_holder) public RelativeLayout mImageHolder;
    @InjectView(R.id.user_profileimg) public ImageView mUserAvatar;

    /**
     * A value of 0 means no target. handleUserSelected and handleGroupSelected each zero the other
     * id when they pick a target.
     */
    private int userId, groupId;
    private GroupInfo groupInfo;
    private UserInfo userInfo;
    @SuppressWarnings("rawtypes")
    private Class targetClass;
    private ArrayAdapter<String> spinnerAdapter;
    private ArrayList<String> spinnerItems;
    private ProgressDialog progressDialog;
    /**
     * Set by onPhotoLoaded and cleared by hideImagePreview. sendPost uses it to decide whether to
     * upload the image before posting.
     */
    private boolean hasImage;
    /**
     * Filename returned by the image upload and passed to PostMessageTask. It stays null when no
     * image was uploaded or the preview was closed.
     */
    private String uploadedFilename;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must come before the imageLoader and eventTracker uses further down, which rely on the
        // injected fields.
        ActivityComponentImpl.builder().appComponent(AppComponentProvider.get()).activityModule(new ActivityModule(this)).build().injectCreatePostActivity(this);

        // The layout must be set before setupToolbar calls findViewById and before
        // ButterKnife.inject binds the fields.
        setContentView(R.layout.create_post);
        setupToolbar();
        ButterKnife.inject(this);

        // Users who are not logged in are sent to the access screen.
        if (Virtuagym.prefs.isRegistered()) {
            Intent intent = getIntent();
            String action = intent.getAction();
            String type = intent.getType();
            // Share intents are handled only for ACTION_SEND with a MIME type. "text/plain" fills
            // the message box, any "image/" type loads a preview, and other types are ignored.
            if (Intent.ACTION_SEND.equals(action) && type != null) {
                if ("text/plain".equals(type)) {
                    handleSharedText(intent); // Handle text being sent
                } else if (type.startsWith("image/")) {
                    handleSharedImage(intent); // Handle single image being sent
                }
            }
        } else {
            Intent homeIntent = AccessActivity.createIntent(this);
            // The early return skips the rest of setup, including the screen event log, for
            // unregistered users.
            finish();
            startActivity(homeIntent);
            return;
        }

        userId = getIntent().getIntExtra("user_id", 0);
        groupId = getIntent().getIntExtra("group_id", 0);

        String groupJSON = getIntent().getStringExtra("group");
        // Gson returns null for a null string, so a missing "group" or "user" extra leaves
        // groupInfo or userInfo null.
        groupInfo = new Gson().fromJson(groupJSON, GroupInfo.class);

        String userJSON = getIntent().getStringExtra("user");
        userInfo = new Gson().fromJson(userJSON, UserInfo.class);

        // The user extra wins over the group extra. For example, a group JSON with id 7 and no
        // group_id sets groupId to 7. If a user JSON is also present, the next block sets userId
        // to that user's id and groupId back to 0.
        if ((groupId == 0) && (groupInfo != null)) {
            groupId = groupInfo.id;
            userId = 0;
        }

        if ((userId == 0) && (userInfo != null)) {
            userId = userInfo.userId;
            groupId = 0;
        }

        // Create spinner and add options
        String arrayString[] = getResources().getStringArray(R.array.post_to_options);
        spinnerItems = new ArrayList<String>(Arrays.asList(arrayString));

        spinnerAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, spinnerItems);
        spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mToSpinner.setAdapter(spinnerAdapter);

        // The local variable is named like its class. It holds the UserInfo loaded from settings
        // and supplies the header avatar and display name, not the post target.
        UserInfo UserInfo = new UserInfo();
        UserInfo.loadFromSettings();

        imageLoader
                .load(Virtuagym.getThumbUrl("activitystream/icon_xl", UserInfo.avatar))
                .circleCrop()
                .into(mUserAvatar);
        mUserName.setText(UserInfo.displayName);

        // The user and group handlers run in the same delayed runnable, after the listener is
        // attached. Their prepended spinner item and setSelection(0) therefore happen with the
        // listener in place.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                // attach listener after a small delay
                mToSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        // A prepended target name shifts every option down by one. With no target,
                        // position 1 opens member search and position 2 opens group search. With a
                        // target, those become positions 2 and 3. Any other position shows the
                        // image picker.
                        if ((position == 1 && !isPostingToGroup()) || (isPostingToGroup() && position == 2)) {
                            startActivityForResult(SocialSearchActivity.createIntent(CreatePostActivity.this, "members"), 603);
                        } else if ((position == 2 && !isPostingToGroup()) || (isPostingToGroup() && position == 3)) {
                            startActivityForResult(SocialSearchActivity.createIntent(CreatePostActivity.this, "groups"), 604);
                        } else {
                            setImagePickerVisible(true);
                        }
                    }

                    public void onNothingSelected(AdapterView<?> parent) {
                    }
                });

                if (userInfo != null) {
                    handleUserSelected();
                }
                if (groupId != 0) {
                    handleGroupSelected();
                }
            }
        }, 200);

        // Only registered users reach this point, because the other branch returned earlier.
        eventTracker.logEvent(new ScreenEvent(ScreenName.MESSAGE_COMPOSE));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.menu_create_post, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        boolean handled = true;
        switch (menuItem.getItemId()) {
            case R.id.send_post:
                // Send is acted on only when no progress dialog is showing. An empty message sends
                // nothing, but the item still counts as handled.
                if (progressDialog == null || !progressDialog.isShowing()) {
                    if (!mMessageEditText.getText().toString().equals("")) {
                        sendPost();
                    }
                } else {
                    handled = super.onOptionsItemSelected(menuItem);
                }
                break;
            default:
                handled = super.onOptionsItemSelected(menuItem);
        }

        return handled;
    }

    @Override
    protected void onActivityResult(int i, int result, Intent extras) {
        // The branch is chosen by the result code: 601 carries a member JSON and 602 carries a
        // group JSON. Any other result, including a cancel, is passed to the photo picker along
        // with the request code, and the picker buttons are shown again.
        if (result == 601) {
            // Returned from member search
            userInfo = new Gson().fromJson(extras.getStringExtra("userInfo"), UserInfo.class);
            if (userInfo != null) {
                handleUserSelected();
            }
        } else if (result == 602) {
            // Returned from group search
            groupInfo = new Gson().fromJson(extras.getStringExtra("group"), GroupInfo.class);
            if (groupInfo != null) {
                handleGroupSelected();
            }
        } else {
            imagePicker.onActivityResult(i, result, extras, this);
            setImagePickerVisible(true);
        }
    }

    @Override
    public void onPhotoLoaded(Bitmap bitmap) {
        // Shows the preview and marks an image as present. sendPost later reads the bitmap back
        // from mPostImage, not from this argument.
        mImageHolder.setVisibility(View.VISIBLE);
        mPostImage.setImageBitmap(bitmap);
        hasImage = true;
    }

    @Override
    public void onPhotoLoadFailed() {
        hideImagePreview();
    }

    @Override
    public void onMessageSent(VitalenceRequester.VitalenceResponse response) {
        // After a successful send, the result is 2 with the group JSON when getPostUrl chose the
        // group target. Otherwise it is 1 with userId, which is 0 for an own-wall post. The result
        // goes to the parent activity when this screen is embedded in one.
        if (response.isSuccess()) {
            // Clear the cached holder
            Virtuagym.holder = null;

            Intent intent = new Intent();
            int result;

            if ((targetClass == GroupFragment.class) && groupInfo != null) {
                intent.putExtra("group", new Gson().toJson(groupInfo));
                result = 2;
            } else {
                intent.putExtra("user_id", userId);
                result = 1;
            }

            if (getParent() == null) {
                setResult(result, intent);
            } else {
                getParent().setResult(result, intent);
            }

            finish();
        } else {
            Snackbar.make(mMessageEditText, getResources().getString(R.string.social_sending_post_error) + " Error: " + response.statusMessage, Snackbar.LENGTH_LONG).show();
            Crashlytics.log("Sending post error: " + response.statusMessage);
        }

        // Dismissed on both success and failure. This relies on sendPost having created the dialog
        // before this callback arrives.
        progressDialog.dismiss();
    }

    @OnClick(R.id.camera_button)
    public void onCameraButtonClicked() {
        imagePicker.capturePhoto(this);
    }

    @OnClick(R.id.gallery_button)
    public void onGalleryButtonClicked() {
        imagePicker.pickPhoto(this);
    }

    @OnClick(R.id.close_image)
    public void onCloseImageClicked() {
        hideImagePreview();
    }

    /**
     * toolbar is a field inherited from ToolbarActivity. The action bar gets an up arrow and the
     * post title.
     */
    private void setupToolbar() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowHomeEnabled(true);
        actionBar.setHomeButtonEnabled(true);
        actionBar.setTitle(R.string.social_post_title);
    }

    /**
     * Also forgets any uploaded filename, so a later submit carries no image.
     */
    private void hideImagePreview() {
        mImageHolder.setVisibility(View.GONE);
        hasImage = false;
        uploadedFilename = null;
    }

    // Handling outside (i.e. share) intents

    void handleSharedText(Intent intent) {
        String sharedText = intent.getStringExtra(Intent.EXTRA_TEXT);
        if (sharedText != null) {
            mMessageEditText.setText(sharedText);
        }
    }

    /**
     * The bitmap is decoded on the calling thread. A read failure shows the upload error snackbar,
     * and no progress dialog exists yet to cancel.
     */
    void handleSharedImage(Intent intent) {
        Uri imageUri = intent.getParcelableExtra(Intent.EXTRA_STREAM);
        if (imageUri != null) {
            try {
                onPhotoLoaded(MediaStore.Images.Media.getBitmap(this.getContentResolver(), imageUri));
            } catch (IOException e) {
                showUploadError();
            }
        }
    }

    // Posting to the back-end

    private boolean isPostingToGroup() {
        // True when a user other than oneself is chosen, or when no user is chosen but a group is.
        // False with no target or with oneself as the user. This is the case in which a name has
        // been prepended to the spinner.
        return (userInfo == null || !isSelectedUserSelf()) && (userInfo != null || groupInfo != null);
    }

    /**
     * userInfo must be non-null here. Every caller checks it first, or sits in the first clause of
     * isPostingToGroup after a null check.
     */
    private boolean isSelectedUserSelf() {
        return userInfo.userId == Virtuagym.prefs.getUserId();
    }

    private String getPostUrl() {
        String url;
        // The own wall is the target when the first base option is selected: position 0 without a
        // prepended name, or position 1 with one. It is also the target when there is no user or
        // group. Example: group 7 chosen, spinner at 0 gives isPostingToGroup true and userId 0,
        // so the third branch builds "group/7/message" and sets targetClass to GroupFragment.
        if ((mToSpinner.getSelectedItemPosition() == 0 && !isPostingToGroup())
                || (mToSpinner.getSelectedItemPosition() == 1 && isPostingToGroup())
                || (userId <= 0 && groupId == 0)) {
            targetClass = UserProfile.class;
            url = getUserMessageUrl(Virtuagym.prefs.getUserId());
        } else if (userId > 0) {
            targetClass = UserProfile.class;
            url = getUserMessageUrl(userId);
        } else {
            targetClass = GroupFragment.class;
            url = Virtuagym.requester.buildUrl("group/" + groupId + "/message", new String[0]);
        }
        return url;
    }

    private String getUserMessageUrl(int targetUserId) {
        return Virtuagym.requester.buildUrl("user/" + targetUserId + "/message", new String[0]);
    }

    private void handleUserSelected() {
        // Choosing oneself changes nothing, so the spinner keeps its current items.
        if (!isSelectedUserSelf()) {
            // Change to now selected user
            groupId = 0;
            userId = userInfo.userId;
            spinnerItems.add(0, userInfo.displayName);
            refreshSpinner();
            // The image picker is hidden for another user's wall and shown again for a group.
            setImagePickerVisible(false);
        }
    }

    private void removeSecondSpinnerItem() {
        // Index 1 is the entry just behind the newly prepended name.
        spinnerItems.remove(1);
    }

    // Show or hide the image picker buttons
    private void setImagePickerVisible(boolean visible) {
        mImagePickHolderView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    private void handleGroupSelected() {
        // Change to now selected group
        userId = 0;
        groupId = groupInfo.id;
        spinnerItems.add(0, groupInfo.name);
        refreshSpinner();
        setImagePickerVisible(true);
    }

    private void refreshSpinner() {
        // Once a prepend pushes the list past four entries, the entry at index 1 is dropped to
        // keep the count at four. Selection then moves to the new target at 0.
        if (spinnerItems.size() > 4) {
            removeSecondSpinnerItem();
        }
        spinnerAdapter.notifyDataSetChanged();
        mToSpinner.setSelection(0);
    }

    private void sendPost() {
        if (hasImage) {
            // The cast holds because onPhotoLoaded put the bitmap into the ImageView with
            // setImageBitmap.
            uploadImage(((BitmapDrawable) mPostImage.getDrawable()).getBitmap());
        } else {
            submitPost();
        }

        // The dialog is created after the upload or post has been started. Callbacks that dismiss
        // or cancel it are expected to arrive later.
        progressDialog = ProgressDialog.show(CreatePostActivity.this, getResources().getString(R.string.social_sending_please_wait), getResources().getString(R.string.social_sending_post), true);

        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(mMessageEditText.getWindowToken(), 0);
    }

    private void submitPost() {
        // Calling getPostUrl here is what sets targetClass for onMessageSent. uploadedFilename is
        // null when there is no image.
        PostMessageTask postTask = new PostMessageTask(this, mMessageEditText.getText().toString(), uploadedFilename, getPostUrl());
        postTask.execute();
    }

    private void uploadImage(Bitmap bitmap) {
        try {
            // On success the filename is read from the "result" object of the response JSON, then
            // the post is submitted. A JSON error or an error from the upload stream shows the
            // upload error, which also cancels the progress dialog.
            imageUploader.upload(bitmap).subscribe(new Action1<ApiResponse>() {
                @Override
                public void call(ApiResponse response) {
                    try {
                        String body = response.getBody();
                        JSONObject json = new JSONObject(body);
                        JSONObject result = json.getJSONObject("result");
                        uploadedFilename = result.getString("filename");
                        submitPost();
                    } catch (JSONException e) {
                        AppLogger.logException(e);
                        showUploadError();
                    }
                }
            }, new Action1<Throwable>() {
                @Override
                public void call(Throwable throwable) {
                AppLogger.logException(throwable);
                showUploadError();
                }
            });
        } catch (Exception e) {
            AppLogger.logException(e);
            showUploadError();
        }

    }

    private void showUploadError () {
        Snackbar.make(mMessageEditText, R.string.upload_image_error, Snackbar.LENGTH_LONG).show();
        // Checked because a shared image can fail to load before any send has created a dialog.
        if (progressDialog != null) {
            progressDialog.cancel();
        }
    }

}
