/*
 * Shows the user's primary club: a collapsing toolbar with the club's cover image and name, a
 * two-column grid of services under a full-width header, and an optional button that opens a club
 * switcher. onCreate reads options and injects dependencies, onCreateView binds the views and
 * builds toolbar, grid and button, and onResume either renders the club from the local database or
 * asks the fetcher, whose result arrives on the event bus. Clicks in the header also arrive as bus
 * events and open email, phone, websites or other screens. The fragment is registered on the bus
 * only between onResume and onPause, so events come in only while it is resumed.
 */
package velrato.android.virtuagym.club.ui.myClub;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.github.clans.fab.FloatingActionButton;
import com.squareup.otto.Subscribe;

import velrato.android.common.club.ClubInitParams;
import velrato.android.common.structure.injection.AppComponentProvider;
import velrato.android.common.structure.domain.ProfilePreferences;
import velrato.android.common.structure.domain.branding.AccentColor;
import velrato.android.common.structure.domain.model.club.ClubFeatures;
import velrato.android.common.structure.presentation.image.GlideImageLoader;
import velrato.android.common.ui.BaseFragment;
import velrato.android.virtuagym.BusProvider;
import velrato.android.virtuagym.Virtuagym;
import velrato.android.virtuagym.club.callback.ClubDetailFetcher;
import velrato.android.virtuagym.club.ui.clubDetail.ClubDetailAdapter;
import velrato.android.virtuagym.club.ui.clubDetail.ClubDetailHeaderViewHolder;
import velrato.android.virtuagym.club.ui.clubDetail.ClubDetailModel;
import velrato.android.virtuagym.club.ui.clubSchedule.ClubSchedule;
import velrato.android.virtuagym.club.ui.clubSwitcher.ClubSwitcher;
import velrato.android.virtuagym.injection.DaggerFragmentComponent;
import velrato.android.virtuagym.di.module.ActivityModule;
import velrato.android.virtuagym.pro.informa.R;
import velrato.android.virtuagym.structure.domain.deeplink.DeepLinkRouter;
import velrato.android.virtuagym.structure.tracking.event.EventLogger;
import velrato.android.virtuagym.structure.tracking.event.ScreenEvent;
import velrato.android.virtuagym.structure.tracking.name.ScreenName;
import velrato.android.virtuagym.ui.ExternalIntents;
import velrato.android.virtuagym.ui.ToolbarActivity;

public class ClubDetailMyClub extends BaseFragment {

    /**
     * These five fields are set by the members injector during onCreate and stay null before it
     * runs.
     */
    EventLogger analyticsTracker;
    ClubFeatures currentClub;
    ProfilePreferences profilePreferences;
    AccentColor accentColor;
    GlideImageLoader imageLoader;

    /**
     * Bound in onCreateView and set back to null in onDestroyView.
     */
    @InjectView(R.id.collapsing_toolbar)
    CollapsingToolbarLayout mCollapsingToolbarLayout;
    @InjectView(R.id.toolbar)
    Toolbar mToolbar;
    @InjectView(R.id.club_services_grid)
    RecyclerView mClubDetailInfo;
    @InjectView(R.id.fab)
    FloatingActionButton mFab;
    @InjectView(R.id.cover_image)
    ImageView mCoverImage;

    /**
     * Created in onCreate; its results come back through onRepositoryResponse, not as a return
     * value.
     */
    private ClubDetailFetcher repository;
    /**
     * Created in setupClubServices; the span lookup and showClub both read it.
     */
    private ClubDetailAdapter adapter;

    /**
     * Read from the fragment parameters, false by default; when true, every showClub opens the
     * header's opening hours.
     */
    private boolean showOpeningHoursExpanded;
    // Set when a contact action leaves the app, so the club is not reloaded on return.
    private boolean contactInfoClicked;

    /**
     * Injection must finish here, before onCreateView, because setupFab reads currentClub,
     * profilePreferences and accentColor.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        repository = new ClubDetailFetcher();

        if (parameters != null) {
            showOpeningHoursExpanded = parameters.getBoolean("extra_show_opening_hours_expanded", false);
        }

        DaggerFragmentComponent.builder()
                .appComponent(AppComponentProvider.getApplicationComponent())
                .activityModule(new ActivityModule(getActivity()))
                .build()
                .inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.club_detail_mine, container, false);
        // Must come before the setup calls below, which all use the bound views; setupClubServices
        // also creates the adapter that showClub needs in onResume.
        ButterKnife.inject(this, rootView);

        setHasOptionsMenu(true);

        setupToolbar();
        setupClubServices();
        setupFab();

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registering before the fetch lets its result reach onRepositoryResponse.
        BusProvider.getBus().register(this);

        // Once a contact action has set the flag, this instance skips reloading on every later
        // resume until onDestroy clears it.
        if (!contactInfoClicked) {
            long iClubId = Virtuagym.prefs.getPrimaryClubId();
            ClubInitParams clubInitParams = Virtuagym.dbHelper.getClub(iClubId);

            // A stored copy of the primary club is shown directly; only when the database has none
            // is the club requested from the fetcher.
            if (clubInitParams != null) {
                showClub(new ClubDetailModel(clubInitParams));
            } else {
                repository.fetch(iClubId);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        BusProvider.getBus().unregister(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the flag so a new view of this fragment reloads the club.
        contactInfoClicked = false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound views are null, which is why the runnable posted in showClub checks
        // mClubDetailInfo.
        ButterKnife.reset(this);
        ((ToolbarActivity) getActivity()).restoreToolbar();
    }

    /**
     * Renders the fetched club the same way as the stored copy in onResume.
     */
    @Subscribe
    public void onRepositoryResponse(ClubDetailFetcher.ClubDetailResult result) {
        showClub(result.getClub());
    }

    @Subscribe
    public void onContactInfoEmailClicked(ClubDetailHeaderViewHolder.EmailClicked event) {
        ExternalIntents.sendEmail((Context) getActivity(), event.getEmail());
        // Set after leaving for the mail app so that returning does not reload the club; the phone
        // and website handlers below do the same.
        contactInfoClicked = true;
    }

    @Subscribe
    public void onContactInfoPhoneClicked(ClubDetailHeaderViewHolder.PhoneClicked event) {
        ExternalIntents.dialPhone(getActivity(), event.getPhone());
        contactInfoClicked = true;
    }

    @Subscribe
    public void onContactInfoWebsiteClicked(ClubDetailHeaderViewHolder.WebsiteClicked event) {
        ExternalIntents.openWebsite(getActivity(), event.getWebsite());
        contactInfoClicked = true;
    }

    @Subscribe
    public void onClubScheduleClicked(ClubDetailHeaderViewHolder.ScheduleClicked event) {
        // Replaces the content area and adds a back stack entry named by the class's simple name,
        // so back returns here.
        ClubSchedule clubSchedule = new ClubSchedule();
        getActivity().getSupportFragmentManager().beginTransaction()
                .addToBackStack(clubSchedule.getClass().getSimpleName())
                .replace(R.id.content, clubSchedule)
                .commit();
    }

    @Subscribe
    public void onClubFacebookPageClicked(ClubDetailHeaderViewHolder.FacebookPageClicked event) {
        // Unlike the contact handlers, this does not set contactInfoClicked, so returning from the
        // page reloads the club.
        ExternalIntents.openWebsite(getActivity(), event.getFacebookPage());
    }

    @Subscribe
    public void onClubAccountClicked(ClubDetailHeaderViewHolder.ClubAccountClicked event) {
        DeepLinkRouter.handleDeepLink(Uri.parse("/fitness/myservices"), (AppCompatActivity) getActivity(), true);
    }

    private void setupToolbar() {
        ((ToolbarActivity) getActivity()).setupToolbar(mToolbar, true);
        // parseColor reads the string as an alpha-plus-RGB hex value, giving a translucent black
        // scrim.
        mCollapsingToolbarLayout.setContentScrimColor(Color.parseColor("#4D000000"));
        mCollapsingToolbarLayout.setStatusBarScrimColor(Color.TRANSPARENT);
        mCollapsingToolbarLayout.setExpandedTitleColor(Color.WHITE);
        mCollapsingToolbarLayout.setCollapsedTitleTextColor(Color.WHITE);
        // Left empty until showClub sets the club name.
        mCollapsingToolbarLayout.setTitle("");
    }

    private void setupClubServices() {

        // The keyline in whole pixels, used as the gap between grid cells.
        final int KEYLINE1 = getResources().getDimensionPixelSize(R.dimen.keyline1);

        RecyclerView.ItemDecoration itemDecoration = new RecyclerView.ItemDecoration() {


            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

                int itemPosition = parent.getChildPosition(view);

                // Position 0 gets no spacing on any side.
                if (itemPosition == 0) {
                    outRect.top = 0;
                    outRect.right = 0;
                    outRect.left = 0;
                    outRect.bottom = 0;
                } else if (itemPosition % 2 == 0) {
                    outRect.left = 0; //right col
                    outRect.right = KEYLINE1;
                    outRect.top = KEYLINE1;

                } else {
                    outRect.left = KEYLINE1; //left col
                    outRect.right = 0;
                    outRect.top = KEYLINE1;
                }
            }


        };

        mClubDetailInfo.addItemDecoration(itemDecoration);

        // Two spans per row; non-header items take one span each and so pair up side by side.
        final GridLayoutManager manager = new GridLayoutManager(getActivity(), 2);

        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int i) {
                // A header position takes the full span count, putting it on its own row; adapter
                // is read only when the grid lays out, after it is assigned below.
                if (adapter.isHeaderPosition(i)) {
                    return manager.getSpanCount();
                }
                return 1;
            }
        });

        mClubDetailInfo.setLayoutManager(manager);
        adapter = new ClubDetailAdapter();
        mClubDetailInfo.setAdapter(adapter);
    }

    private void setupFab() {
        // The button is set up only when the club picker is enabled; otherwise it keeps its
        // visibility and colors from the layout and gets no click handler.
        if (currentClub.isClubPickerEnabled()) {
            if (profilePreferences.hasPrimaryClub()) {
                // The accent color is used for the normal, pressed and ripple states only when the
                // user has a primary club.
                final int color = accentColor.getColor();

                mFab.setColorRipple(color);
                mFab.setColorNormal(color);
                mFab.setColorPressed(color);
            }

            mFab.setVisibility(View.VISIBLE);
            mFab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ClubSwitcher clubSwitcher = new ClubSwitcher();
                    getActivity().getSupportFragmentManager().beginTransaction()
                            .addToBackStack(clubSwitcher.getClass().getSimpleName())
                            .setCustomAnimations(0, 0, 0, R.anim.slide_out_to_right)
                            .replace(R.id.content, clubSwitcher)
                            .commit();
                }
            });
        }
    }

    private void showClub(ClubDetailModel clubDetailModel) {
        mCollapsingToolbarLayout.setTitle(clubDetailModel.getName());
        loadCoverImage(clubDetailModel.getCoverImage());

        // An empty service list gets the secondary screen background, any other list gets white.
        if (clubDetailModel.getServices().size() == 0) {
            mClubDetailInfo.setBackgroundResource(R.color.bg_screen_secondary);
        } else {
            mClubDetailInfo.setBackgroundResource(android.R.color.white);
        }

        adapter.setClubDetail(clubDetailModel);

        // Posting waits until the adapter's new data is laid out, so the header's view holder at
        // position 0 can exist; the cast assumes position 0 holds a ClubDetailHeaderViewHolder.
        mClubDetailInfo.post(new Runnable() {
            @Override public void run() {
                // The view may have been destroyed, and the header may not be bound, before the
                // runnable runs; in either case nothing happens.
                if (mClubDetailInfo != null) {
                    ClubDetailHeaderViewHolder viewHolder = (ClubDetailHeaderViewHolder) mClubDetailInfo.findViewHolderForAdapterPosition(0);
                    if (viewHolder != null) {
                        viewHolder.hideAddButton();
                        if (showOpeningHoursExpanded) {
                            viewHolder.openOpeningHours();
                        }
                    }
                }
            }
        });

        // Logged on every showClub, so each resume that renders the club logs a screen event.
        ScreenEvent event = new ScreenEvent(ScreenName.CLUB_DETAIL_MINE, clubDetailModel.getName());
        analyticsTracker.logEvent(event);
    }

    private void loadCoverImage(String cover) {
        // The model's cover image is used as the image name in the path.
        String coverPath = String.format("http://%s/thumb/clubapplogo/l/%s", Virtuagym.app.getHostname(), cover);
        // The target is the bound cover view, so this assumes the view has not been reset.
        imageLoader
                .load(coverPath)
                .dontTransform()
                .centerCrop()
                .into(mCoverImage);
    }

}
