/*
 * Lists the clubs the user belongs to and lets the user switch the active club or open the club
 * finder. Each resume restarts a loader whose ClubLoaderCallbacks post a ClubListEvent.
 * onLoaderFinished marks the primary club selected, moves it to the top and hands the list to the
 * adapter. Tapping a row makes its view holder post a ClubSelectedEvent, and
 * onClubMineListItemClicked then loads the chosen club and pops back. Both events arrive through
 * the bus, so the fragment stays registered from onCreate to onDestroy.
 */
package velrato.android.virtuagym.club.ui.clubSwitcher;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.github.clans.fab.FloatingActionButton;
import com.squareup.otto.Subscribe;

import rx.functions.Action1;
import velrato.android.common.structure.domain.club.ClubLoader;
import velrato.android.common.structure.domain.model.club.Club;
import velrato.android.common.structure.domain.model.club.ClubMapper;
import velrato.android.common.structure.domain.club.query.ClubQuery;
import velrato.android.common.structure.injection.AppComponentProvider;
import velrato.android.common.ui.BaseFragment;
import velrato.android.virtuagym.BusProvider;
import velrato.android.virtuagym.Virtuagym;
import velrato.android.virtuagym.club.ui.clubFinder.ClubFinder;
import velrato.android.virtuagym.injection.DaggerFragmentComponent;
import velrato.android.virtuagym.di.module.ActivityModule;
import velrato.android.virtuagym.pro.informa.R;
import velrato.android.virtuagym.structure.tracking.event.ActionEvent;
import velrato.android.virtuagym.structure.tracking.event.EventLogger;
import velrato.android.virtuagym.structure.tracking.event.ScreenEvent;
import velrato.android.virtuagym.structure.tracking.name.ActionName;
import velrato.android.virtuagym.structure.tracking.name.ScreenName;
import velrato.android.virtuagym.ui.MainActivity;

import java.util.List;

/**
 * This page shows all the clubs that the user has relationships with.
 */
public class ClubSwitcher extends BaseFragment {

    /**
     * Filled by injection in onCreate. Logs this screen and each club switch.
     */
    EventLogger eventLogger;

    /**
     * Loads the chosen club in switchToClub.
     */
    ClubLoader clubRepository;

    ClubMapper clubStore;

    ClubQuery clubQuery;

    @InjectView(R.id.my_club_list)
    RecyclerView mMyClubList;

    @InjectView(R.id.fab)
    FloatingActionButton mFab;

    private ClubSwitcherAdapter clubAdapter;

    /**
     * The list last delivered by a ClubListEvent, shared with the adapter. It is null until the
     * first delivery.
     */
    private List<ClubSwitcherItem> clubs;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BusProvider.getBus().register(this);
        // Must run before the screen event below, which uses eventLogger.
        DaggerFragmentComponent.builder()
                .appComponent(AppComponentProvider.getAppComponent())
                .activityModule(new ActivityModule(getActivity()))
                .build()
                .inject(this);
        eventLogger.logEvent(new ScreenEvent(ScreenName.CLUB_SWITCHER));
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.club_mine_list, container, false);
        // Binds mMyClubList and mFab before the setup methods use them.
        ButterKnife.inject(this, view);
        setupTitle();
        setupList();
        setupFab();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarting rather than initialising the loader rebuilds the list on every resume, for
        // example after returning from the club finder.
        getLoaderManager().restartLoader(0, null, new ClubLoaderCallbacks(getActivity()));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BusProvider.getBus().unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }

    @Subscribe
    public void onLoaderFinished(ClubListEvent clubListEvent) {
        // With ids [3, 7, 9] and primary club 7, the result is [7, 3, 9] with 7 selected. The loop
        // breaks right after moving the item, so the index shift from the removal does no harm.
        // The adapter receives the same list object that clubs now holds.
        long currentClubId = Virtuagym.prefs.getPrimaryClubId();
        clubs = clubListEvent.getClubs();

        // Find the club that is selected and push it to the top of the list
        for (int i = 0; i < clubs.size(); i++) {
            ClubSwitcherItem club = clubs.get(i);
            if (club.getId() == currentClubId) {
                club.setSelected(true);
                clubs.remove(i);
                clubs.add(0, club);
                break;
            }
        }
        clubAdapter.setClubs(clubListEvent.getClubs());
    }

    /**
     * Tapping the already selected club stops the loop and does nothing more. Otherwise the tapped
     * club is switched to and any other selected item is cleared. For example, with [7 selected,
     * 3, 9], a tap on 3 clears 7 and switches to 3.
     */
    @Subscribe
    public void onClubMineListItemClicked(ClubSelectedEvent clubSelectedEvent) {
        for (ClubSwitcherItem item : clubs) {
            if (item.getId() == clubSelectedEvent.getClubId()) {
                if (item.isSelected()) {
                    break;
                }
                switchToClub(item);
            } else if (item.isSelected()) {
                item.setSelected(false);
            }
        }
    }

    /**
     * Loads the chosen club and moves back
     * @param item chosen club
     */
    private void switchToClub(ClubSwitcherItem item) {

        // The callback may run after the fragment has left its activity, hence the null checks
        // before styling the action bar and popping the back stack. The switch is logged with the
        // loaded club's name.
        clubRepository.loadClub(item.getId()).subscribe(new Action1<Club>() {
            @Override
            public void call(Club club) {
                if (getActivity() != null) {
                    Virtuagym.applyActionBarStyle(((MainActivity) getActivity()).getSupportActionBar(), getContext());
                }

                ActionEvent actionEvent = new ActionEvent(ActionName.CLUB_SWITCH, club.getName());
                eventLogger.logEvent(actionEvent);

                FragmentActivity activity = getActivity();
                if (activity != null) {
                    FragmentManager fragmentManager = activity.getSupportFragmentManager();
                    if (fragmentManager != null) {
                        // Returns at once to the screen below this one.
                        fragmentManager.popBackStackImmediate();
                    }
                }
            }
        });
    }


    private void setupTitle() {
        // The host activity must be a MainActivity.
        ActionBar actionBar = ((MainActivity) getActivity()).getSupportActionBar();
        actionBar.setTitle(getString(R.string.club_mine_list_title));
    }

    private void setupList() {
        mMyClubList.setLayoutManager(new LinearLayoutManager(getActivity()));
        clubAdapter = new ClubSwitcherAdapter();
        mMyClubList.setAdapter(clubAdapter);
    }

    private void setupFab() {
        // The accent colour is used for the normal, pressed and ripple states alike.
        int accentColor = Virtuagym.getAccentColor(getActivity());
        mFab.setColorRipple(accentColor);
        mFab.setColorNormal(accentColor);
        mFab.setColorPressed(accentColor);

        mFab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Replaces the content container and adds the change to the back stack under the
                // class's simple name. Back then returns here, and onResume reloads the list.
                ClubFinder fragment = ClubFinder.newInstance();
                getActivity().getSupportFragmentManager().beginTransaction()
                        .addToBackStack(fragment.getClass().getSimpleName())
                        .replace(R.id.content, fragment)
                        .commit();
            }
        });
    }

}
