/*
 * Shows a single group with its cover image, title, a post button and a paged list of updates,
 * reusing the list, paging and refresh behaviour of UpdateStreamFragment. The group either arrives
 * as JSON in the fragment parameters and is bound at once, or arrives only as an id. In the second
 * case GroupLoadTask fetches it, stores it in the database and binds it on the UI thread.
 * bindGroupInfo applies a loaded group to the menu, the FAB, the list header and the cover image,
 * whose Palette colours then recolour the toolbar and reveal the FAB. Finished syncs and a
 * successful join or leave run GroupLoadTask again.
 */
package velrato.android.virtuagym.ui;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.database.Cursor;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.graphics.Palette;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.bluelinelabs.logansquare.LoganSquare;
import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.gson.Gson;

import velrato.android.common.BaseApplication;
import velrato.android.common.net.VitalenceRequester;
import velrato.android.common.structure.injection.AppComponentProvider;
import velrato.android.common.structure.domain.sync.SyncEventBus;
import velrato.android.common.structure.domain.sync.SyncListener;
import velrato.android.common.structure.presentation.image.GlideImageLoader;
import velrato.android.virtuagym.Virtuagym;
import velrato.android.virtuagym.db.GroupInfo;
import velrato.android.virtuagym.injection.DaggerFragmentComponent;
import velrato.android.virtuagym.di.module.ActivityModule;
import velrato.android.virtuagym.pro.informa.R;
import velrato.android.virtuagym.structure.tracking.event.EventLogger;
import velrato.android.virtuagym.structure.tracking.event.ScreenEvent;
import velrato.android.virtuagym.structure.tracking.name.ScreenName;
import velrato.android.virtuagym.task.JoinGroupTask;
import velrato.android.virtuagym.task.LikeTask;
import velrato.android.virtuagym.ui.message.CreatePostActivity;
import velrato.android.virtuagym.ui.widgets.ControllableAppBarLayout;

import java.io.IOException;

import javax.inject.Inject;

import rx.Subscription;

public class GroupFragment extends UpdateStreamFragment implements LoaderManager.LoaderCallbacks<Cursor> {

	@Inject
	GlideImageLoader imageLoader;
	@Inject
	SyncEventBus syncManager;
	@Inject
	EventLogger tracker;
	/**
	 * Zero means no id is known yet; onCreate fills it from the parameters or from the parsed
	 * group.
	 */
	private int groupId = 0;
	/**
	 * Null until it is parsed from the parameters or assigned by GroupLoadTask after a successful
	 * fetch.
	 */
	private GroupInfo groupInfo;
	/**
	 * Held only between onResume and onPause, so sync results reach this fragment only while it is
	 * resumed.
	 */
	private Subscription groupSubscription;
	/**
	 * These views are set by ButterKnife.inject in onCreateView and cleared by ButterKnife.reset
	 * in onDestroyView. Asynchronous callbacks therefore test mFab, mCollapsingToolbarLayout or
	 * mLoadingHolder for null before touching views.
	 */
	@InjectView(R.id.progress_holder) public RelativeLayout mLoadingHolder;
	@InjectView(R.id.cover_image) public ImageView mCoverImage;
	@InjectView(R.id.toolbar) public Toolbar mToolbar;
	@InjectView(R.id.collapsing_toolbar) public CollapsingToolbarLayout mCollapsingToolbarLayout;
	@InjectView(R.id.fab) public FloatingActionButton mFab;
	@InjectView(R.id.appbar) public ControllableAppBarLayout mAppBarLayout;

	/**
	 * Delivers the social updates read by the loader that like callbacks restart, handing them to
	 * the adapter.
	 */
	public void onLoadFinished(Loader<Cursor> cursorLoader, Cursor cursor) {
		bindCursor(cursorLoader, cursor);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// When the inherited parameters field is null after recreation, the bundle saved under the
		// key "parameters" is used instead.
		if (parameters == null && savedInstanceState != null && savedInstanceState.containsKey("parameters")) {
			parameters = savedInstanceState.getBundle("parameters");
		}

		if (parameters != null) {
			groupId = parameters.getInt("group_id", 0);
			String groupString = parameters.getString("group");

			// Get the GroupInfo object from Json
			Gson gson = new Gson();
			// Gson returns null when the "group" string is absent. That leaves groupInfo null and
			// sends onCreateView down the fetch path.
			groupInfo = gson.fromJson(groupString, GroupInfo.class);

			// If groupId has not been set, and the group info is available,
			// set the groupId here.
			if (groupId == 0 && groupInfo != null) {
				// Example: if the parameters hold only "group" with id 42, group_id defaults to 0
				// and groupId becomes 42.
				groupId = groupInfo.id;
			}
		}

		// Fills the @Inject fields here in onCreate, so imageLoader, syncManager and tracker exist
		// before onCreateView binds the group.
		DaggerFragmentComponent.builder().appComponent(AppComponentProvider.getAppComponent()).activityModule(new ActivityModule(getActivity())).build()
			.inject(this);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		loadingView = inflater.inflate(R.layout.group_main, container, false);
		// pageSize is read by onCreateLoader as the argument to getSocialUpdates.
		pageSize = 2;
		// Views must be injected before mToolbar and the other bound fields are used below.
		ButterKnife.inject(this, loadingView);
		setHasOptionsMenu(true);
		((ToolbarActivity) getActivity()).setupToolbar(mToolbar, false);

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && groupInfo != null) {
			// The name matches the shared-element name GroupGridFragment gives the tapped avatar,
			// so the avatar animates into this cover image. It needs the group id, so it is set
			// only when groupInfo came with the parameters.
			mCoverImage.setTransitionName("GroupImage" + groupInfo.id);
		}

		setAppBar(mAppBarLayout);

		recyclerView = (RecyclerView) loadingView.findViewById(R.id.list);
		swipeRefresh = (SwipeRefreshLayout) loadingView.findViewById(R.id.swipe_refresh);
		detailContainer = (LinearLayout) loadingView.findViewById(R.id.white_bg);

		// Add the background to the toolbar on the parallax-view.
		mCollapsingToolbarLayout.setContentScrimColor(Virtuagym.getActionBarColor(getActivity()));
		// Theme colours apply until the cover image's Palette replaces both scrim colours.
		mCollapsingToolbarLayout.setStatusBarScrimColor(Virtuagym.getStatusBarColor(getActivity()));

		// With groupInfo already known nothing is fetched, so the spinner starts hidden;
		// otherwise it shows until GroupLoadTask hides it when done.
		mLoadingHolder.setVisibility(groupInfo == null ? View.VISIBLE : View.GONE);

		// The FAB starts off screen and is brought back only by the Palette callback in
		// bindGroupInfo, for members who can post.
		hideFab();

		// Spacing is given in dp and converted to pixels. At density 2.0 the values become 16 and
		// 64 pixels.
		itemDecoration = new SpacingItemDecoration((int) (8 * getActivity().getResources().getDisplayMetrics().density), 0,
			(int) (32 * getActivity().getResources().getDisplayMetrics().density));

		// Called only after the inherited recyclerView, swipeRefresh, detailContainer and
		// itemDecoration fields have been assigned.
		super.setupRecyclerView(groupId);

		if (groupInfo == null) {
			// With no group yet, it is fetched by id. GroupLoadTask binds it, loads the first page
			// and hides the spinner when done.
			new GroupLoadTask(groupId).execute();
		} else {
			this.bindGroupInfo();
			// Posts of a locked group are not requested; only the group itself is bound.
			if (!groupInfo.isLocked()) {
				loadPage(1, "");
			}
		}

		this.loaderCallbacks = this;
		return loadingView;
	}

	@Override
	public void onResume() {
		super.onResume();
		// A new subscription is made on each resume. Every finished sync fetches the group again,
		// so membership, header and menu are rebound.
		groupSubscription = syncManager.subscribeResults(new SyncListener() {
			@Override
			public void onSyncFinished() {
				// Sync results are back - reload the group info:
				new GroupLoadTask(groupId).execute();
			}
		});
	}

	@Override
	public void onPause() {
		super.onPause();
		// Unsubscribing here stops sync results from starting GroupLoadTask while the fragment is
		// paused.
		if (groupSubscription != null && !groupSubscription.isUnsubscribed()) {
			groupSubscription.unsubscribe();
		}
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Clears the injected views; later async callbacks rely on the null checks on these
		// fields.
		ButterKnife.reset(this);
		((ToolbarActivity) getActivity()).restoreToolbar();
	}

	/**
	 * Refresh the layout based on the membership of the Group or not (Leave OR Join)
	 */
	@Override
	public void onPrepareOptionsMenu(Menu menu) {
		// Both items are shown only for a loaded group the user has joined. bindGroupInfo
		// invalidates the menu, so this runs again after each load.
		if (groupInfo != null) {
			menu.findItem(R.id.menu_leave_group).setVisible(groupInfo.joined);
			menu.findItem(R.id.menu_show_description).setVisible(groupInfo.joined);
		} else {
			menu.findItem(R.id.menu_leave_group).setVisible(false);
			menu.findItem(R.id.menu_show_description).setVisible(false);
		}
		super.onPrepareOptionsMenu(menu);
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		inflater.inflate(R.menu.menu_group_details, menu);
		super.onCreateOptionsMenu(menu, inflater);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == R.id.menu_leave_group) {
			// Passes the opposite of the current joined flag. The item is shown only while joined,
			// so the value passed from here is false.
			JoinGroupTask joinGroupTask = new JoinGroupTask(groupInfo.id, !groupInfo.joined);
			joinGroupTask.setCallback(new JoinGroupTask.JoinGroupCallback() {
				@Override
				public void onSuccess() {
					// Reload groupInfo:
					GroupLoadTask loadTask = new GroupLoadTask(groupInfo.id);
					// The fresh group is rebound, which re-evaluates menu items, the FAB and the
					// list header.
					loadTask.execute();
				}
			});
			joinGroupTask.execute();
			return true;

		} else if (item.getItemId() == R.id.menu_show_description) {
			// Puts the group header into the list even for members, who otherwise get it only when
			// alwaysShowInfo is set. Setting the adapter again redraws the list.
			adapter.setHeaderInfo(groupInfo);
			adapter.notifyDataSetChanged();
			recyclerView.setAdapter(adapter);
			return true;

		} else {
			return super.onOptionsItemSelected(item);
		}
	}

	/**
	 * Binds the loaded group to the menu, the post button, the header and the cover image.
	 */
	private void bindGroupInfo() {
		// Async paths can call this after the view is destroyed. mFab is null after
		// ButterKnife.reset, so nothing is bound then.
		if (isAdded() && mFab != null) {

			FragmentActivity activity = getActivity();
			if (activity != null) {
				// Makes onPrepareOptionsMenu run again with the new joined flag.
				activity.supportInvalidateOptionsMenu();
			}

			// The listener is set here, but the FAB becomes visible only once the cover image's
			// Palette is ready.
			if (groupInfo.joined && groupInfo.canPost) {
				mFab.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Intent i = CreatePostActivity.createIntent(getActivity());
						Gson gson = new Gson();
						String groupInfoJson = gson.toJson(groupInfo);
						i.putExtra("group", groupInfoJson);
						// The group travels as JSON under "group". Request code 613 is matched in
						// onActivityResult to refresh the list.
						startActivityForResult(i, 613);
					}
				});
			} else {
				hideFab();
			}

			// Non-members, and groups flagged alwaysShowInfo, get the group header in the adapter.
			if (!groupInfo.joined || groupInfo.alwaysShowInfo) {
				adapter.setHeaderInfo(groupInfo);
			}

			// Further pages load only while the group reports hasMorePosts.
			loadMore = groupInfo.hasMorePosts;

			adapter.setLikeCallback(new LikeTask.LikeCallback() {
				@Override
				public void onUpdated() {
					// initLoader reuses loader 0 if it exists, and forceLoad re-queries it, so the
					// updated social updates reach bindCursor.
					getLoaderManager().initLoader(0, null, GroupFragment.this).forceLoad();
				}

				@Override
				public void onFinished() {

				}
			});

			// The URL is the app host plus the thumb/userpic path and the group's picture name.
			String imageUrl = "http://" + Virtuagym.app.getHostname() + "/thumb/userpic/o/" + groupInfo.picture;

			imageLoader.load(imageUrl).listener(new RequestListener<String, GlideDrawable>() {
				@Override
				public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
					// Returning false lets Glide handle the failure itself.
					return false;
				}

				@Override
				public boolean onResourceReady(final GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {

					// The drawable is cast to GlideBitmapDrawable to get a bitmap for Palette.
					// Colours are extracted asynchronously and applied in onGenerated.
					Palette.from(((GlideBitmapDrawable) resource).getBitmap())
						.generate(new Palette.PaletteAsyncListener() {
							@Override
							public void onGenerated(Palette palette) {
								// The Palette result can arrive after onDestroyView has cleared
								// the views, hence the null checks.
								if (mFab != null && mCollapsingToolbarLayout != null) {
									mCollapsingToolbarLayout.setStatusBarScrimColor(palette.getDarkVibrantColor(getResources().getColor(R.color.bg_status_bar)));
									mCollapsingToolbarLayout.setContentScrimColor(palette.getLightVibrantColor(getResources().getColor(R.color.bg_action_bar)));
									// All four states get the same colour below, so the FAB tint
									// does not change with state.
									int[][] states = new int[][]{
										new int[]{android.R.attr.state_enabled},
										new int[]{-android.R.attr.state_enabled},
										new int[]{-android.R.attr.state_checked},
										new int[]{android.R.attr.state_pressed}
									};

									int color = toOpaqueColor(palette.getVibrantColor(getResources().getColor(R.color.accent)));

									int[] colors = new int[]{color, color, color, color};
									ColorStateList color_state_list = new ColorStateList(states, colors);

									// Only members who may post see the FAB. It is moved back from
									// its off-screen offset and scaled from 0 to full size over
									// 300 ms.
									if (groupInfo.canPost && groupInfo.joined) {
										showFab();
										mFab.setBackgroundTintList(color_state_list);
										mFab.setVisibility(View.VISIBLE);
										mFab.setScaleX(0);
										mFab.setScaleY(0);
										mFab.setTranslationX(0);
										mFab.animate().scaleX(1.0f).scaleY(1.0f).setInterpolator(new DecelerateInterpolator(3.0f)).setDuration(300).start();
									}
								}
							}
						});
					// False lets Glide still place the image into mCoverImage.
					return false;
				}
			}).dontTransform().centerCrop().into(mCoverImage);

			mCollapsingToolbarLayout.setTitle(groupInfo.name);

			// A screen view is logged each time a group is bound, including reloads after a sync
			// or a join change.
			tracker.logEvent(new ScreenEvent(ScreenName.GROUP_DETAIL, groupInfo.name));
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only the CreatePostActivity request started from the FAB triggers refresh; the result
		// code is not checked.
		if (requestCode == 613) {
			refresh();
		}
	}

	private void showFab() {
		mFab.setTranslationX(0);
	}

	private void hideFab() {
		// A large offset moves the FAB out of view without changing its visibility; showFab sets
		// it back to 0.
		mFab.setTranslationX(99999);
	}

	/**
	 * Example: 0x80FF8800 becomes 0xFFFF8800, because Color.rgb always uses full alpha.
	 */
	static int toOpaqueColor(int color) {
		return Color.rgb(Color.red(color), Color.green(color), Color.blue(color));

	}

	public Loader<Cursor> onCreateLoader(int cursorLoader, Bundle args) {

		// loadInBackground reads the social updates from the local database, limited by pageSize.
		return new CursorLoader(getActivity().getApplicationContext()) {
			@Override
			public Cursor loadInBackground() {
				return Virtuagym.dbHelper.getSocialUpdates(pageSize);
			}
		};
	}

	public void bindCursor(Loader<Cursor> cursorLoader, Cursor cursor) {
		// The loading flag is cleared once the new cursor is in the adapter.
		adapter.changeCursor(cursor);
		adapter.setLoading(false);
	}

	public void onLoaderReset(Loader<Cursor> cursorLoader) {
	}

	/**
	 * Task to load a group in the background and store it in the database
	 */
	class GroupLoadTask extends AsyncTask<Void, Void, VitalenceRequester.VitalenceResponse> {

		/**
		 * The task's own copy of the id, set once in the constructor and separate from the
		 * fragment's groupId field.
		 */
		private int groupId;

		/**
		 * True only when the response parsed and was saved; handleResponse binds nothing
		 * otherwise.
		 */
		private boolean groupParsed;

		public GroupLoadTask(int groupId) {
			this.groupId = groupId;
		}

		protected VitalenceRequester.VitalenceResponse loadGroupInBackground(Void... params) {

			// Example: id 42 requests the path /group/42 through the shared requester.
			String url = BaseApplication.requester.buildUrl("/group/" + groupId);

			VitalenceRequester.VitalenceResponse response = BaseApplication.requester.get(url);
			if (response.isSuccess()) {
				try {
					// Assigns the fragment's groupInfo field, which handleResponse later binds on
					// the UI thread.
					groupInfo = LoganSquare.parse(response.result.toString(), GroupInfo.class);
					groupInfo.type = 1;

					// The parsed group is stored in the local database with type set to 1.
					groupInfo.save(Virtuagym.dbHelper.getReadableDatabase());
					groupParsed = true;
				} catch (IOException e) {
					// A parse failure leaves groupParsed false and groupInfo unchanged, so nothing
					// is rebound.
					e.printStackTrace();
				}
			}
			return response;
		}

		@Override
		protected VitalenceRequester.VitalenceResponse doInBackground(Void... params) {
			return loadGroupInBackground(params);
		}

		@Override
		protected void onPostExecute(VitalenceRequester.VitalenceResponse response) {
			handleResponse(response);
		}

		protected void handleResponse(VitalenceRequester.VitalenceResponse response) {
			// Runs on the UI thread. A failed request or parse skips binding but still hides the
			// spinner.
			if (response.isSuccess() && groupParsed) {
				bindGroupInfo();
				if (!groupInfo.isLocked()) {
					loadPage(1, "");
				}
			}

			// Null once the view has been destroyed.
			if (mLoadingHolder != null)
			{
				mLoadingHolder.setVisibility(View.GONE);
			}
		}
	}
}
