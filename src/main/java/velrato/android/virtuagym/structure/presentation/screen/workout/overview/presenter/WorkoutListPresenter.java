/*
 * Base presenter shared by the club, mine and platform list presenters. attachView stores the
 * fragment, sets the no-results text and loads the full list. start subscribes to search and
 * refresh events from the overview bus, and stop cancels them. Subclasses choose the plan source
 * and the interactor, and clicks on pro plans that are not enabled are routed to a sign-up or
 * upgrade screen.
 */
package velrato.android.virtuagym.structure.presentation.screen.workout.overview.presenter;

import velrato.android.virtuagym.pro.informa.R;
import velrato.android.virtuagym.structure.presentation.screen.workout.overview.WorkoutOverviewBus;
import velrato.android.virtuagym.structure.presentation.screen.workout.overview.model.PlanInteractor;
import velrato.android.virtuagym.structure.presentation.screen.workout.overview.model.PlanItem;
import velrato.android.virtuagym.structure.presentation.screen.workout.overview.view.WorkoutListFragment;
import rx.Subscription;
import rx.functions.Action1;

import java.util.ArrayList;
import java.util.List;

public abstract class WorkoutListPresenter<View extends WorkoutListFragment> {

    private View view;

    /**
     * Holds the subscriptions opened by start so that stop can cancel them. Each start must be
     * balanced by a stop, because a second start adds another pair and every event is then handled
     * twice.
     */
    private List<Subscription> subscriptions = new ArrayList<>();

    public void attachView(View view) {
        this.view = view;

        // The text is set before loading so that it is already in place if the first list is
        // empty.
        showNoResultsMessage();
        refreshPlans();
    }

    /**
     * Requires attachView to have been called first, because the event handlers write to the
     * stored view.
     */
    public void start() {
        subscribeToSearch();
        subscribeToRefresh();
    }

    public void stop() {
        unsubscribeAll();
    }

    protected void showNoResultsMessage() {
        view.setNoContentText(R.string.workout_no_results_filter);
    }

    private void refreshPlans() {
        showPlans(getPlans());
    }

    private void showPlans(List<PlanItem> plans) {
        // An empty list shows the no-content state, and the items are passed to the view in both
        // cases.
        if (plans.isEmpty()) {
            view.showNoContent();
        } else {
            view.hideNoContent();
        }
        view.setItems(plans);
    }

    public void onPlanClicked(PlanItem planItem) {
        // Only pro plans are gated. Non-pro plans always open, whatever the feature state.
        boolean planFeatureBlockedByLicense = planItem.isPro() && !getInteractor().isPlanFeatureEnabled();
        if (planFeatureBlockedByLicense) {
            // For a pro item with the feature not enabled: if settings report isPro true, sign-up
            // opens; if false, the become-pro screen opens.
            boolean openSignup = getInteractor().isPlanFeatureAvailable();
            if (openSignup) {
                view.openSignUpPro();
            } else {
                view.openBecomePro();
            }
        } else {
            view.openWorkoutDetail(planItem);
        }
    }

    protected View getView() {
        return view;
    }

    protected abstract List<PlanItem> getPlans();

    protected abstract List<PlanItem> searchPlans(String query);

    protected abstract PlanInteractor getInteractor();

    private void subscribeToSearch() {
        subscriptions.add(
                WorkoutOverviewBus.getInstance().subscribeQuery(new Action1<String>() {
                    @Override
                    public void call(String searchQuery) {
                        showPlans(searchPlans(searchQuery));
                    }
                })
        );
    }

    private void subscribeToRefresh() {
        subscriptions.add(
                WorkoutOverviewBus.getInstance().subscribeRefresh(new Action1() {
                    @Override
                    public void call(Object o) {
                        refreshPlans();
                    }
                })
        );
    }

    private void unsubscribeAll() {
        for (Subscription subscription : subscriptions) {
            if (!subscription.isUnsubscribed()) {
                subscription.unsubscribe();
            }
        }
        // Clearing after unsubscribing lets a later start begin with an empty list.
        subscriptions.clear();
    }
}
