/*
 * Plays the Club Finder's coordinated transitions between the list, map, footer, FAB and club
 * detail, and records a resulting state number in ClubFinderStateHolder. Each play method builds
 * an AnimatorSet from animators supplied by the layouts, and an AnimationStepListener pushes a
 * fixed state number when the set ends. handleStateChange reads the current and previous states
 * and chooses which transition to run. The five collaborators are shared singleton state supplied
 * through the setters, and each one a method uses must be set before that method runs. The create
 * methods return their sets unstarted, for the caller to start.
 */
package velrato.android.virtuagym.club.ui.clubFinder;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.view.animation.BounceInterpolator;

import velrato.android.virtuagym.club.ui.clubFinder.detail.ClubFinderClubDetailCoordinatorLayout;
import velrato.android.virtuagym.club.ui.clubFinder.detail.ClubFinderClubDetailLayoutBehavior;
import velrato.android.virtuagym.club.ui.clubFinder.fab.ClubFinderFabContainer;
import velrato.android.virtuagym.club.ui.clubFinder.footer.ClubFinderFooterContainer;
import velrato.android.virtuagym.club.ui.clubFinder.list.ClubFinderListCoordinatorLayout;
import velrato.android.virtuagym.club.ui.clubFinder.list.ClubFinderListLayoutBehaviour;
import velrato.android.virtuagym.pro.informa.R;
import velrato.android.virtuagym.structure.presentation.animation.AnimationListenerAdapter;

import java.util.List;

/**
 * A facade abstraction for the Club Finder animations.
 */

public class ClubFinderAnimator {

    private ClubFinderListCoordinatorLayout listLayout;
    private ClubFinderFooterContainer footerContainer;
    private ClubFinderFabContainer fabContainer;
    private ClubFinderClubDetailCoordinatorLayout detailLayout;
    private ClubFinder clubFinder;

    /**
     * Created on the first getInstance call. The collaborators set on it stay until they are
     * replaced through the setters.
     */
    private static ClubFinderAnimator instance;

    public static ClubFinderAnimator getInstance() {
        if (instance == null) {
            instance = new ClubFinderAnimator();
        }

        return instance;
    }

    public void showListWithFab() {
        final AnimatorSet animatorSet = new AnimatorSet();
        // A duration set on the AnimatorSet is applied to each child animator, overriding the
        // children's own durations.
        animatorSet.setDuration(400);

        final ValueAnimator showListAnimator = listLayout.getToTopAnimator();
        final ValueAnimator revealMapAnimator = clubFinder.createHideAnimator();
        // The list moves up while the map hide animator runs, both over 400 ms.
        animatorSet.playTogether(showListAnimator, revealMapAnimator);
        // The FAB starts only after the list and map finish, so it runs as a separate animator
        // outside the set.
        animatorSet.addListener(new AnimationListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Reveal the FAB
                final ValueAnimator fabAnimator = fabContainer.getScaleUpAnimator();
                fabAnimator.setInterpolator(new BounceInterpolator());
                fabAnimator.setDuration(400);
                // With the 200 ms delay and the 400 ms bounce, state 2 is pushed about 600 ms
                // after the set ends.
                fabAnimator.setStartDelay(200);
                fabAnimator.addListener(new AnimationStepListener(2));

                fabAnimator.start();
            }
        });

        animatorSet.start();
    }

    public void openDetail() {
        final AnimatorSet openingToFullAnimatorSet = detailLayout.getOpeningToFullAnimatorSet();
        final AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(400);
        // The two play calls have no ordering link between them, so both animators start together.
        animatorSet.play(listLayout.getToBottomAnimator());
        animatorSet.play(openingToFullAnimatorSet);
        // State 5 is pushed when the whole set ends, including the nested detail set.
        animatorSet.addListener(new AnimationStepListener(5));
        animatorSet.start();
    }

    public void closeDetail() {
        final AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(400);

        // Fling the app bar back into view first if it has been scrolled away
        final AppBarLayout appBarLayout = (AppBarLayout) detailLayout.findViewById(R.id.appbar);
        // A negative top means the app bar is partly scrolled off.
        if (appBarLayout.getTop() < 0) {
            final RecyclerView grid = (RecyclerView) detailLayout.findViewById(R.id.club_services_grid);
            final ClubFinderClubDetailLayoutBehavior behavior = (ClubFinderClubDetailLayoutBehavior) ((CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams()).getBehavior();
            // The fling velocity is minus six times the app bar height, for example -1200 for a
            // 200 px bar. The services grid is passed as the nested scroll target.
            behavior.onNestedFling(detailLayout, appBarLayout, grid, 0, -appBarLayout.getHeight() * 0.4f * 15, false);

            // The delay gives the fling 400 ms before the detail starts closing. Without a fling,
            // the set starts at once.
            animatorSet.setStartDelay(400);
        }

        // The detail shrinks while the list comes up and the map hides. All three start together
        // because no order is set between them.
        animatorSet.play(detailLayout.getFullToOpeningAnimatorSet());
        final ValueAnimator showListAnimator = listLayout.getToTopAnimator();
        final ValueAnimator revealMapAnimator = clubFinder.createHideAnimator();
        animatorSet.playTogether(showListAnimator, revealMapAnimator);
        // Ends in state 2. closeDetailAndList runs the same steps but ends in state 1.
        animatorSet.addListener(new AnimationStepListener(2));
        animatorSet.start();
    }

    public void scrollListToTop() {
        // Have a small fling to the top.
        final AppBarLayout appBarLayout = (AppBarLayout) listLayout.findViewById(R.id.appbar);
        final RecyclerView clubFinderList = (RecyclerView) listLayout.findViewById(R.id.club_finder_list);
        final ClubFinderListLayoutBehaviour behavior = (ClubFinderListLayoutBehaviour) ((CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams()).getBehavior();
        // The list is scrolled to its first item before the app bar is flung, so both show the
        // top. No nested target is passed.
        clubFinderList.scrollToPosition(0);
        // The velocity is minus 6.75 times the app bar height, so a 200 px bar gives -1350.
        behavior.onNestedFling(listLayout, appBarLayout, null, 0, -appBarLayout.getHeight() * 0.45f * 15, false);

        // State 2 is pushed at once, without waiting for the fling to finish.
        ClubFinderStateHolder.getInstance().pushState(2);
    }

    public void transitionToDetail() {
        final AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(400);
        animatorSet.play(listLayout.getToBottomAnimator());
        animatorSet.play(clubFinder.createShowAnimator());

        // This branch decides both which view comes up with the FAB and which state is pushed: 4
        // with a selected marker, 3 without.
        if (clubFinder.hasSelectedMarker()) {
            // Show the minimal detail if we have a selected marker
            animatorSet.playTogether(detailLayout.getOpeningToMinimalAnimator(), fabContainer.getSlideUpAnimator());
            animatorSet.addListener(new AnimationStepListener(4));
        } else {
            animatorSet.playTogether(footerContainer.getSlideUpAnimator(), fabContainer.getSlideUpAnimator());
            animatorSet.addListener(new AnimationStepListener(3));
        }

        animatorSet.start();
    }

    public void dismissFooterAndFab() {
        final AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(400);

        final ValueAnimator showListAnimator = listLayout.getToTopAnimator();
        final ValueAnimator revealMapAnimator = clubFinder.createHideAnimator();

        // Separate play calls with no order between them, so the list, the map, the footer and the
        // FAB all start together.
        animatorSet.play(showListAnimator);
        animatorSet.play(revealMapAnimator);

        animatorSet.playTogether(footerContainer.getSlideDownAnimator(), fabContainer.getSlideDownAnimator());
        animatorSet.addListener(new AnimationStepListener(2));

        animatorSet.start();
    }

    public void hideFooterAndFabInstantly() {
        // Runs for 400 ms like the other methods, with the same four animators as
        // dismissFooterAndFab, and also ends in state 2.
        final AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(400);

        final ValueAnimator showListAnimator = listLayout.getToTopAnimator();
        final ValueAnimator revealMapAnimator = clubFinder.createHideAnimator();
        animatorSet.playTogether(showListAnimator, revealMapAnimator);
        animatorSet.playTogether(footerContainer.getSlideDownAnimator(), fabContainer.getSlideDownAnimator());
        animatorSet.addListener(new AnimationStepListener(2));
        animatorSet.start();
    }

    public void restoreOpeningState() {
        final AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(400);
        final ValueAnimator toTopAnimator = listLayout.getToTopAnimator();
        final ValueAnimator hideAnimator = clubFinder.createHideAnimator();
        animatorSet.playTogether(toTopAnimator, hideAnimator);
        // With a selected marker the detail moves from minimal to opening; otherwise the footer
        // slides down instead. The FAB slides down in both cases.
        if (clubFinder.hasSelectedMarker()) {
            animatorSet.playTogether(detailLayout.getMinimalToOpeningAnimator(), fabContainer.getSlideDownAnimator());
        } else {
            animatorSet.playTogether(footerContainer.getSlideDownAnimator(), fabContainer.getSlideDownAnimator());
        }
        animatorSet.addListener(new AnimationStepListener(2));
        animatorSet.start();
    }

    public void minimizeDetail() {
        final AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(400);
        // Sequential, so the footer finishes sliding down before the detail moves, 800 ms in all.
        animatorSet.playSequentially(footerContainer.getSlideDownAnimator(), detailLayout.getOpeningToMinimalAnimator());
        animatorSet.addListener(new AnimationStepListener(4));
        animatorSet.start();
    }

    public void expandFromMinimal() {
        final AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(400);
        // The reverse order of minimizeDetail: the detail moves first, then the footer slides up,
        // 800 ms in all, ending in state 3.
        animatorSet.playSequentially(detailLayout.getMinimalToOpeningAnimator(), footerContainer.getSlideUpAnimator());
        animatorSet.addListener(new AnimationStepListener(3));
        animatorSet.start();
    }

    public void openDetailFullscreen() {
        // The same steps and end state as openDetail.
        final AnimatorSet openingToFullAnimatorSet = detailLayout.getOpeningToFullAnimatorSet();
        final AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(400);
        animatorSet.play(listLayout.getToBottomAnimator());
        animatorSet.play(openingToFullAnimatorSet);
        animatorSet.addListener(new AnimationStepListener(5));
        animatorSet.start();
    }

    public void closeDetailAndList() {
        final AnimatorSet fullToOpeningAnimatorSet = detailLayout.getFullToOpeningAnimatorSet();
        final AnimatorSet fullToListAnimator = new AnimatorSet();
        fullToListAnimator.setDuration(400);

        // Fling the app bar back into view first if it has been scrolled away
        final AppBarLayout appBarLayout = (AppBarLayout) detailLayout.findViewById(R.id.appbar);
        // The same app bar fling and 400 ms delay as in closeDetail.
        if (appBarLayout.getTop() < 0) {
            final RecyclerView grid = (RecyclerView) detailLayout.findViewById(R.id.club_services_grid);
            final ClubFinderClubDetailLayoutBehavior behavior = (ClubFinderClubDetailLayoutBehavior) ((CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams()).getBehavior();
            behavior.onNestedFling(detailLayout, appBarLayout, grid, 0, -appBarLayout.getHeight() * 0.4f * 15, false);

            fullToListAnimator.setStartDelay(400);
        }

        fullToListAnimator.play(fullToOpeningAnimatorSet);
        final ValueAnimator showListAnimator = listLayout.getToTopAnimator();
        final ValueAnimator revealMapAnimator = clubFinder.createHideAnimator();
        fullToListAnimator.playTogether(showListAnimator, revealMapAnimator);
        // The only close path that ends in state 1.
        fullToListAnimator.addListener(new AnimationStepListener(1));
        fullToListAnimator.start();
    }

    public void showListOnly() {
        final AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(400);
        final ValueAnimator toTopAnimator = listLayout.getToTopAnimator();
        // Only the list moves, and the map, footer and FAB are left as they are.
        animatorSet.play(toTopAnimator);
        animatorSet.addListener(new AnimationStepListener(2));
        animatorSet.start();
    }

    public void expandMinimalToFull() {
        final AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(400);
        animatorSet.play(detailLayout.getMinimalToFullAnimatorSet());
        animatorSet.addListener(new AnimationStepListener(5));
        animatorSet.start();
    }

    public void minimizeDetailFull() {
        final AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(400);

        // Fling the app bar back into view first if it has been scrolled away
        final AppBarLayout appBarLayout = (AppBarLayout) detailLayout.findViewById(R.id.appbar);
        // The same app bar fling and delay as in closeDetail, before the detail goes from full to
        // minimal.
        if (appBarLayout.getTop() < 0) {
            final RecyclerView grid = (RecyclerView) detailLayout.findViewById(R.id.club_services_grid);
            final ClubFinderClubDetailLayoutBehavior behavior = (ClubFinderClubDetailLayoutBehavior) ((CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams()).getBehavior();
            behavior.onNestedFling(detailLayout, appBarLayout, grid, 0, -appBarLayout.getHeight() * 0.4f * 15, false);

            animatorSet.setStartDelay(400);
        }

        animatorSet.play(detailLayout.getFullToMinimalAnimatorSet());
        // Ends in state 4, which handleStateChange later maps to restoreOpeningState or
        // expandFromMinimal.
        animatorSet.addListener(new AnimationStepListener(4));
        animatorSet.start();
    }

    /**
     * Chooses a transition from the current state, using the previous state or the history for
     * some states. States other than 1, 3, 4 and 5 run nothing.
     */
    public void handleStateChange() {
        final int state = ClubFinderStateHolder.getInstance().getState();
        final int previousState = ClubFinderStateHolder.getInstance().getPreviousState();

        switch (state) {
            case 1:
                scrollListToTop();
                break;
            case 3:
                restoreOpeningState();
                break;
            case 4:
                // From state 4 with previous state 2, the opening state is restored and ends in
                // state 2. Any other previous state expands from minimal and ends in state 3.
                if (previousState == 2) {
                    restoreOpeningState();
                } else {
                    expandFromMinimal();
                }
                break;
            case 5:
                // Walk back through the history to find the state to return to
                final List<Integer> stateHistory = ClubFinderStateHolder.getInstance().getStateHistory();
                // Scans from the newest history entry down to index 1, so index 0 is never
                // checked, and values other than 1, 2 and 4 are passed over. Example: after pushes
                // of 2 and then 5 the history is [0, 2], so i = 1 finds 2 and closeDetail runs. If
                // no match is found, nothing runs.
                for (int i = stateHistory.size() - 1; i > 0; i--) {
                    switch (stateHistory.get(i)) {
                        case 1:
                            closeDetailAndList();
                            return;
                        case 2:
                            closeDetail();
                            return;
                        case 4:
                            minimizeDetailFull();
                            return;
                    }
                }
                break;
        }
    }

    public AnimatorSet createListHideAnimator() {
        final AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(400);
        animatorSet.play(listLayout.getToBottomAnimator());
        // Added before the step listener, so the list is scrolled and flung back to its top before
        // state 7 is pushed.
        animatorSet.addListener(new AnimationListenerAdapter() {
            @Override
            public void onAnimationEnd(final Animator animation) {
                final AppBarLayout appBarLayout = (AppBarLayout) listLayout.findViewById(R.id.appbar);
                final RecyclerView clubFinderList = (RecyclerView) listLayout.findViewById(R.id.club_finder_list);
                final ClubFinderListLayoutBehaviour behavior = (ClubFinderListLayoutBehaviour) ((CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams()).getBehavior();
                clubFinderList.scrollToPosition(0);
                behavior.onNestedFling(listLayout, appBarLayout, null, 0, -appBarLayout.getHeight() * 0.45f * 15, false);
            }
        });
        animatorSet.addListener(new AnimationStepListener(7));

        return animatorSet;
    }

    /**
     * Like createListHideAnimator, but it leaves the list's scroll position alone.
     */
    public AnimatorSet createListHideSet() {
        final AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(400);
        animatorSet.play(listLayout.getToBottomAnimator());
        animatorSet.addListener(new AnimationStepListener(7));

        return animatorSet;
    }

    public AnimatorSet createDetailSlideDownSet() {
        final AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(400);

        // Slide down FAB as well
        final ValueAnimator fabSlideDownAnimator = fabContainer.getSlideDownAnimator();

        // The FAB slides down while the detail moves from minimal to opening.
        animatorSet.playTogether(fabSlideDownAnimator, detailLayout.getMinimalToOpeningAnimator());

        animatorSet.addListener(new AnimationStepListener(7));

        return animatorSet;
    }

    public AnimatorSet createDelayAnimator() {
        final AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(10);

        // Holds no child animators, so its only effect is to push state 7 when it ends.
        animatorSet.addListener(new AnimationStepListener(7));

        return animatorSet;
    }

    public void returnFromDetail() {
        ClubFinderStateHolder.getInstance().getState();
        final int previousState = ClubFinderStateHolder.getInstance().getPreviousState();

        final AnimatorSet hideDetailSet = new AnimatorSet();
        hideDetailSet.setDuration(400);
        // When the previous state is 3, the FAB and footer also slide down. In every case the map
        // hides and the list moves up, ending in state 2.
        if (previousState == 3) {
            hideDetailSet.playTogether(fabContainer.getSlideDownAnimator(), footerContainer.getSlideDownAnimator());
        }
        hideDetailSet.play(clubFinder.createHideAnimator());
        hideDetailSet.play(listLayout.getToTopAnimator());
        hideDetailSet.addListener(new AnimationStepListener(2));
        hideDetailSet.start();
    }

    public void navigateBackState() {
        ClubFinderStateHolder.getInstance().getState();
        final int previousState = ClubFinderStateHolder.getInstance().getPreviousState();
        // Both paths end in state 3. Previous state 3 pushes it at once without any animation;
        // otherwise it is pushed after the FAB and footer slide up.
        if (previousState == 3) {
            ClubFinderStateHolder.getInstance().pushState(3);
        } else {
            final AnimatorSet showFooterSet = new AnimatorSet();
            showFooterSet.setDuration(400);

            showFooterSet.playTogether(fabContainer.getSlideUpAnimator(), footerContainer.getSlideUpAnimator());
            showFooterSet.addListener(new AnimationStepListener(3));
            showFooterSet.start();
        }
    }

    /**
     * Pushes its fixed state number when the animator ends. onAnimationEnd is also called after a
     * cancel, so a cancelled transition still records its state.
     */
    class AnimationStepListener extends AnimationListenerAdapter {
        private int step;

        public AnimationStepListener(int step) {
            this.step = step;
        }

        @Override
        public void onAnimationEnd(final Animator animation) {
            ClubFinderStateHolder.getInstance().pushState(step);
        }
    }

    /**
     * Each setter must be called before any transition that uses that collaborator; a method that
     * reaches an unset one fails with a NullPointerException.
     */
    public void setListLayout(final ClubFinderListCoordinatorLayout listLayout) {
        this.listLayout = listLayout;
    }

    public void setFooterContainer(final ClubFinderFooterContainer footerContainer) {
        this.footerContainer = footerContainer;
    }

    public void setFabContainer(final ClubFinderFabContainer fabContainer) {
        this.fabContainer = fabContainer;
    }

    public void setDetailLayout(final ClubFinderClubDetailCoordinatorLayout detailLayout) {
        this.detailLayout = detailLayout;
    }

    public void setClubFinder(final ClubFinder clubFinder) {
        this.clubFinder = clubFinder;
    }
}
