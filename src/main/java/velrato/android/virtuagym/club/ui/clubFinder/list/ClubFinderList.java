/*
 * A fragment that lists clubs in a RecyclerView under an app bar, inside
 * ClubFinderListCoordinatorLayout. It is registered on the event bus from onCreate to onDestroy,
 * and each ClubItemsProvider post replaces the adapter's items. Touches on the app bar go through
 * a gesture detector: a tap asks ClubFinderAnimator to switch to the detail view, and a downward
 * finger drag is fed into the app bar's layout behaviour, which moves the whole coordinator. The
 * coordinator itself is handed to the ClubFinderAnimator singleton so that it can animate the list
 * in and out.
 */
package velrato.android.virtuagym.club.ui.clubFinder.list;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.squareup.otto.Subscribe;

import velrato.android.virtuagym.BusProvider;
import velrato.android.virtuagym.club.ui.clubFinder.ClubFinder;
import velrato.android.virtuagym.club.ui.clubFinder.ClubFinderAnimator;
import velrato.android.virtuagym.pro.informa.R;

public class ClubFinderList extends Fragment {

    @InjectView(R.id.club_list_coordinator_layout)
    ClubFinderListCoordinatorLayout mClubFinderListCoordinatorLayout;

    @InjectView(R.id.club_finder_list)
    RecyclerView mClubList;

    @InjectView(R.id.appbar)
    AppBarLayout mAppBarLayout;

    /**
     * Created in onCreateView, so it exists only once the view has been built.
     */
    private ClubFinderListAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration in onCreate is paired with unregistering in onDestroy, which covers the
        // fragment's whole lifetime, not just its view's.
        BusProvider.getBus().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.club_finder_list, container, false);
        ButterKnife.inject(this, view);
        setupRecyclerView();
        setupAppBarTouch();
        setupCoordinator();

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BusProvider.getBus().unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets the injected view fields back to null after the view is destroyed.
        ButterKnife.reset(this);
    }

    @Subscribe
    public void onClubDataUpdated(ClubFinder.ClubItemsProvider clubItemsProvider) {
        // Replaces the whole list; this depends on onCreateView having already created the
        // adapter.
        adapter.setItems(clubItemsProvider.getClubs());
    }

    private void setupRecyclerView() {
        mClubList.setLayoutManager(new ClubListLinearLayoutManager(getActivity()));

        adapter = new ClubFinderListAdapter();
        mClubList.setAdapter(adapter);
    }

    private void setupAppBarTouch() {
        final GestureDetector gestureDetector = new GestureDetector(getActivity(), new GestureDetector.SimpleOnGestureListener() {

            @Override
            public boolean onDown(MotionEvent e) {
                // Returning true for the down event makes the touch listener return true, so the
                // app bar goes on receiving the move and up events of the same gesture.
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                ClubFinderAnimator.getInstance().transitionToDetail();
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // GestureDetector gives distanceY as the previous y minus the current y, so it is
                // negative when the finger moves down the screen; only that direction is
                // forwarded.
                if (distanceY < 0) {
                    // Scrolling up
                    CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) mAppBarLayout.getLayoutParams();
                    // This cast holds because ClubFinderListCoordinatorLayout installs a
                    // ClubFinderListLayoutBehaviour on the app bar during its first layout.
                    ClubFinderListLayoutBehaviour behaviour = (ClubFinderListLayoutBehaviour) layoutParams.getBehavior();
                    // Acts like a nested pre-scroll with no target view and a throwaway consumed
                    // array; for example, a distanceY of -12.4 becomes a dy of -12, which moves
                    // the coordinator's top from 0 down to 12 when both tops start at 0.
                    behaviour.onNestedPreScroll(mClubFinderListCoordinatorLayout, mAppBarLayout, null, 0, Math.round(distanceY), new int[]{0,0});
                }
                return true;
            }
        });

        mAppBarLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return gestureDetector.onTouchEvent(event);
            }
        });
    }

    private void setupCoordinator() {
        // Hands over the injected coordinator so the animator can slide the list with its to-top
        // and to-bottom animators.
        ClubFinderAnimator.getInstance().setListLayout(mClubFinderListCoordinatorLayout);
    }

    /**
     * When scrollEnabled is false, canScrollVertically reports false and RecyclerView stops
     * scrolling the list vertically.
     */
    public class ClubListLinearLayoutManager extends LinearLayoutManager {

        public boolean scrollEnabled = true;

        public ClubListLinearLayoutManager(Context context) {
            super(context);
        }

        @Override
        public boolean canScrollVertically() {
            return scrollEnabled;
        }
    }
}
