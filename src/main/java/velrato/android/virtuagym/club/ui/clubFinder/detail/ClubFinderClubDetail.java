/*
 * A fragment that shows the club chosen in the club finder and lets the user add it to their
 * clubs. onCreate registers it on the event bus and injects its services, and onCreateView binds
 * the views, sets up a two-column grid with a full-width header and hands the coordinator layout
 * to the animator. List and map selection events store the club and its display model and bind
 * them. ClubFinderStateHolder events with state 5 load the cover, and state 6 marks the open
 * schedule. Adding a club sends an HTTP request, then syncs settings, reloads the club and updates
 * the header, keeping every subscription in a list that is cancelled on destroy.
 */
package velrato.android.virtuagym.club.ui.clubFinder.detail;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.squareup.otto.Subscribe;

import velrato.android.common.structure.domain.api.club.jsonmodel.ClubV1JsonModel;
import velrato.android.common.structure.domain.club.ClubLoader;
import velrato.android.common.structure.domain.model.club.Club;
import velrato.android.common.structure.domain.sync.SyncEventBus;
import velrato.android.common.structure.domain.sync.SyncListener;
import velrato.android.common.structure.domain.sync.SyncStarter;
import velrato.android.common.structure.injection.AppComponentProvider;
import velrato.android.common.structure.presentation.image.GlideImageLoader;
import velrato.android.virtuagym.Virtuagym;
import velrato.android.virtuagym.BusProvider;
import velrato.android.virtuagym.injection.DaggerFragmentComponent;
import velrato.android.virtuagym.di.module.ActivityModule;
import velrato.android.virtuagym.club.request.ClubTransferRequest;
import velrato.android.virtuagym.club.ui.clubDetail.ClubDetailAdapter;
import velrato.android.virtuagym.club.ui.clubDetail.ClubDetailHeaderViewHolder;
import velrato.android.virtuagym.club.ui.clubDetail.ClubDetailModel;
import velrato.android.virtuagym.club.ui.clubFinder.ClubFinder;
import velrato.android.virtuagym.club.ui.clubFinder.ClubFinderAnimator;
import velrato.android.virtuagym.club.ui.clubFinder.ClubFinderStateHolder;
import velrato.android.virtuagym.club.ui.clubFinder.list.ClubListItemClickEvent;
import velrato.android.virtuagym.club.ui.clubFinder.schedule.ClubFinderClubSchedule;
import velrato.android.virtuagym.network.HttpClientHolder;
import velrato.android.virtuagym.pro.informa.R;
import velrato.android.virtuagym.structure.tracking.event.ActionEvent;
import velrato.android.virtuagym.structure.tracking.event.EventLogger;
import velrato.android.virtuagym.structure.tracking.event.ScreenEvent;
import velrato.android.virtuagym.structure.tracking.name.ActionName;
import velrato.android.virtuagym.structure.tracking.name.ScreenName;
import velrato.android.virtuagym.ui.BackStackTracker;
import velrato.android.virtuagym.ui.MainActivity;
import velrato.android.virtuagym.ui.ExternalIntents;
import velrato.android.virtuagym.ui.ToolbarActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

import rx.Subscription;
import rx.functions.Action1;

public class ClubFinderClubDetail extends Fragment {

    /**
     * Callbacks on other threads add to this list while onDestroy clears it, so every access holds
     * its lock.
     */
    private List<Subscription> subscriptions = new ArrayList<>();
    /**
     * Once true, addSubscription cancels new subscriptions instead of keeping them, so none
     * outlive the fragment.
     */
    private boolean destroyed;
    private ClubDetailAdapter clubDetailAdapter;
    private ClubDetailModel clubDetailModel;

    @InjectView(R.id.club_detail_coordinator_layout) ClubFinderClubDetailCoordinatorLayout mCoordinatorLayout;
    @InjectView(R.id.collapsing_toolbar) CollapsingToolbarLayout mCollapsingToolbarLayout;
    @InjectView(R.id.toolbar) Toolbar mToolbar;
    @InjectView(R.id.cover_image) ImageView mCoverImage;
    @InjectView(R.id.club_services_grid) RecyclerView mClubDetailList;

    SyncStarter syncManager;
    SyncEventBus syncRequester;
    ClubLoader clubRepository;
    EventLogger analytics;
    GlideImageLoader imageLoader;

    /**
     * Set by the selection handlers; onAddToMyClubsClicked reads its id, so a club must be
     * selected first.
     */
    private ClubV1JsonModel club;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Bus events arrive from onCreate until onDestroy, including while the view is destroyed
        // and the bound view fields are null.
        BusProvider.getBus().register(this);
        DaggerFragmentComponent.newBuilder()
                .appComponent(AppComponentProvider.getAppComponent())
                .activityModule(new ActivityModule(getActivity()))
                .build()
                .inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.club_detail, container, false);
        ButterKnife.inject(this, view);
        ButterKnife.inject(view, view);

        // These steps use the bound views, so they must follow the inject call.
        configureToolbar();
        setupRecycler();
        attachCoordinatorLayout();

        return view;
    }

    private void attachCoordinatorLayout() {
        // The animator singleton is given the new layout each time the view is created.
        ClubFinderAnimator.getInstance().setDetailLayout(mCoordinatorLayout);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the view fields, which lets later event handlers detect a missing view, as the
        // cover check in onClubFinderStateChanged does.
        ButterKnife.reset(this);
        if (getView() != null) {
            ButterKnife.reset(getView());
        }

        ((ToolbarActivity) getActivity()).restoreToolbar();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // The flag is set before the clear so that any subscription arriving afterwards is
        // cancelled on the spot by addSubscription.
        destroyed = true;
        unsubscribeAll();

        BusProvider.getBus().unregister(this);
    }

    private void unsubscribeAll() {
        synchronized (subscriptions) {
            for (Subscription subscription : subscriptions) {
                if (!subscription.isUnsubscribed()) {
                    subscription.unsubscribe();
                }
            }
            subscriptions.clear();
        }
    }

    private void addSubscription(Subscription subscription) {
        synchronized (subscriptions) {
            if (destroyed) {
                subscription.unsubscribe();
            } else {
                subscriptions.add(subscription);
            }
        }
    }

    @Subscribe
    public void onContactInfoEmailClicked(ClubDetailHeaderViewHolder.EmailClicked event) {
        ExternalIntents.sendEmail((Context) getActivity(), event.getEmail());
    }

    @Subscribe
    public void onContactInfoPhoneClicked(ClubDetailHeaderViewHolder.PhoneClicked event) {
        ExternalIntents.dialPhone(getActivity(), event.getPhone());
    }

    @Subscribe
    public void onContactInfoWebsiteClicked(ClubDetailHeaderViewHolder.WebsiteClicked event) {
        ExternalIntents.openWebsite(getActivity(), event.getWebsite());
    }

    @Subscribe
    public void onClubScheduleClicked(ClubDetailHeaderViewHolder.ScheduleClicked event) {
        // The schedule is added over the club_finder container and tagged by class name, and state
        // 6 is pushed so onBackStackPopped can return to state 5.
        ClubFinderClubSchedule clubSchedule = ClubFinderClubSchedule.newInstance(event.getSchedule());

        getActivity().getSupportFragmentManager()
                .beginTransaction()
                .addToBackStack(clubSchedule.getClass().getSimpleName())
                .add(R.id.club_finder, clubSchedule)
                .commit();

        ClubFinderStateHolder.getInstance().pushState(6);
    }

    @Subscribe
    public void onClubFacebookPageClicked(ClubDetailHeaderViewHolder.FacebookPageClicked event) {
        ExternalIntents.openWebsite(getActivity(), event.getFacebookPage());
    }

    @Subscribe
    public void onAddToMyClubsClicked(ClubDetailHeaderViewHolder.AddClubClicked event) {
        final long ownProfileId = Virtuagym.prefs.getUserId();
        final int clubId = club.id;
        Request request = new ClubTransferRequest(clubId, ownProfileId).build();
        // enqueue runs the callbacks on OkHttp's worker threads, not the main thread.
        HttpClientHolder.getClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A failed request is only logged; the header stays unchanged.
                Log.d("AddToMyClubs", "Failure : " + call.request().body().toString());
            }

            @Override
            public void onResponse(Call call, Response response) {
                Log.d("AddToMyClubs", "Response : " + String.valueOf(response.code()) + " : " + response.message());

                // A response outside the success range is only logged.
                if (response.isSuccessful()) {
                    trackAddClub();

                    // After a settings sync, the club is reloaded; when it arrives, the header is
                    // refreshed and all subscriptions are cancelled, which also drops the sync
                    // listener, so the reload follows only the first finished sync.
                    syncManager.syncSettings();
                    final int id = clubId;
                    addSubscription(syncRequester.subscribeSyncListener(new SyncListener() {
                        @Override
                        public void onSyncFinished() {
                            addSubscription(clubRepository.loadClub(id)
                                .subscribe(new Action1<Club>() {
                                    // returns a subscription which we can unsubscribe to cancel the subscription
                                    @Override
                                    public void call(Club loadedClub) {
                                        refreshHolder();
                                        // This also cancels any other subscription in the list,
                                        // not just the two from this flow.
                                        unsubscribeAll();
                                    }
                                }));
                        }
                    }));
                }
            }

            private void trackAddClub() {
                // Reads the model field when the response arrives, which may be a newer club if
                // another was selected meanwhile.
                ActionEvent analytic = new ActionEvent(ActionName.CLUB_ADD, clubDetailModel.getName());
                analytics.logEvent(analytic);
            }

            private void refreshHolder() {
                // The callback runs off the main thread, so view holder changes are posted to the
                // main looper.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        // refreshes the header if the club was successfully added.
                        ClubDetailHeaderViewHolder holder = mClubDetailList == null ? null :
                                (ClubDetailHeaderViewHolder) mClubDetailList.findViewHolderForAdapterPosition(0);

                        // the header is not bound when it has been scrolled out of view
                        if (holder != null) {
                            holder.hideAddButton();
                            holder.showSchedule();
                        }

                        // The switch is logged even when the header was not updated.
                        trackSwitchClub();
                    }
                });
            }

            private void trackSwitchClub() {
                ActionEvent analytic = new ActionEvent(ActionName.CLUB_SWITCH, clubDetailModel.getName());
                analytics.logEvent(analytic);
            }

        });
    }

    @Subscribe
    public void OnClubListItemClicked(ClubListItemClickEvent event) {
        resetState();

        // Kept for the add-to-my-clubs request, which reads its id.
        club = event.getClubModel();

        clubDetailModel = new ClubDetailModel(event.getClubModel());
        bindClubDetail(clubDetailModel);
    }

    @Subscribe
    public void onClubMarkerClicked(ClubFinder.ClubMarkerEvent event) {
        resetState();

        club = event.getClub();

        clubDetailModel = new ClubDetailModel(club);
        bindClubDetail(clubDetailModel);
    }

    @Subscribe
    public void onClubFinderStateChanged(ClubFinderStateHolder.ClubFinderStateEvent event) {
        // A detached fragment ignores state changes.
        if (isDetached()) {
            return;
        }

        // State 5 shows the detail. The cover is cleared first so a previous club's image does not
        // remain when this club has no cover image.
        if (event.getState() == 5) {
            // A null cover view means onDestroyView has already run, so nothing is touched.
            if (mCoverImage == null) {
                return;
            }
            ((MainActivity) getActivity()).setupToolbar(mToolbar, false);
            mCoverImage.setImageDrawable(null);

            // load club detail image if we got a cover image value from the model
            if (!TextUtils.isEmpty(clubDetailModel.getCoverImage())) {
                // The cover image string is used as the logo id in the image URL.
                loadCoverImage(clubDetailModel.getCoverImage());
            }
        } else if(event.getState() == 6) {
            // show the toolbar when viewing the schedule
            ((ToolbarActivity) getActivity()).restoreToolbar();

        } else {
            resetState();
            // show the toolbar again
            ((ToolbarActivity) getActivity()).restoreToolbar();
        }
    }

    @Subscribe
    public void onBackStackPopped(BackStackTracker.BackStackChangedEvent event) {
        ClubFinderAnimator.getInstance();
        ClubFinderStateHolder stateHolder = ClubFinderStateHolder.getInstance();

        // restore title when schedule view was popped
        if (stateHolder.getState() == 6) {
            ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(R.string.clubinfo_finder);
            stateHolder.pushState(5);
        }

        if (stateHolder.getState() == 5) {
            resetState();
            if (stateHolder.getPreviousState() == 6) {
            }
        }
    }

    private void configureToolbar() {
        // ARGB colour: black at alpha 0x4D, about 30% opacity, shown over the collapsed cover.
        mCollapsingToolbarLayout.setContentScrimColor(Color.parseColor("#4D000000"));
        mCollapsingToolbarLayout.setStatusBarScrimColor(Color.TRANSPARENT);
    }

    private void setupRecycler() {
        final int keyline = getResources().getDimensionPixelSize(R.dimen.keyline1);

        RecyclerView.ItemDecoration itemDecoration = new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                int itemPosition = parent.getChildPosition(view);
                // The header gets no insets, and the grid items get a keyline on the outer side
                // and on top. Position 1 is in the left column and gets a left inset; position 2
                // is in the right column and gets a right inset. The gap between the columns gets
                // none.
                if (itemPosition == 0) {
                    // first view is header - it's primary;
                    outRect.top = 0;
                    outRect.right = 0;
                    outRect.left = 0;
                    outRect.bottom = 0;
                } else if (itemPosition % 2 == 0) {
                    // right
                    outRect.left = 0;
                    outRect.right = keyline;
                    outRect.top = keyline;
                } else {
                    // left
                    outRect.left = keyline;
                    outRect.right = 0;
                    outRect.top = keyline;
                }
            }
        };

        mClubDetailList.addItemDecoration(itemDecoration);

        final GridLayoutManager manager = new GridLayoutManager(getActivity(), 2);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // the header takes up both columns
                // any other position takes up just one column
                return clubDetailAdapter.isHeaderPosition(position) ? manager.getSpanCount() : 1;
            }
        });
        mClubDetailList.setLayoutManager(manager);

        clubDetailAdapter = new ClubDetailAdapter();
        mClubDetailList.setAdapter(clubDetailAdapter);
    }

    private void resetState() {
    }

    private void bindClubDetail(ClubDetailModel clubDetailModel) {
        // pass the clubDetailModel to the adapter
        clubDetailAdapter.setClubDetail(clubDetailModel);
        // The title comes from the field, not the parameter; both callers set the field to the
        // same model first.
        mCollapsingToolbarLayout.setTitle(this.clubDetailModel.getName());

        // A club with no services gets the secondary screen background; any other gets white.
        if (clubDetailModel.getServices().size() == 0) {
            mClubDetailList.setBackgroundResource(R.color.bg_screen_secondary);
        } else {
            mClubDetailList.setBackgroundResource(android.R.color.white);
        }

        // A screen view is logged on every bind, so selecting the same club again logs again.
        ScreenEvent analytic = new ScreenEvent(ScreenName.CLUB_DETAIL, clubDetailModel.getName());
        analytics.logEvent(analytic);
    }

    private void loadCoverImage(String logoId) {
        String imageUrl = String.format("http://%s/thumb/clubapplogo/l/%s", Virtuagym.app.getHostname(), logoId);
        // The image fills the cover view, cropped to its centre, and fades in when loaded.
        imageLoader.load(imageUrl)
                .centerCrop()
                .crossFade()
                .into(mCoverImage);
    }
}
