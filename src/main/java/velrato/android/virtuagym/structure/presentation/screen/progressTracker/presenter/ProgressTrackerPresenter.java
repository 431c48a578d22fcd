/*
 * Extends the shared progress tracker presenter with this app's rules. It checks the Neohealth
 * connection, the account and club features to choose dialogs and the upgrade prompt, sends manual
 * logging to the sign-up or become-pro screens, and logs a screen event per tab. It reaches the
 * screen through fragment2, the attached view cast to ProgressTrackerFragment, so attachView must
 * run before any method that uses it. Tab changes publish refresh or dismiss events that
 * BodyCompositionPresenter reacts to, and a metric definition published from its legend is
 * committed here as the selected metric. subscribe and unsubscribe wrap the superclass pair with
 * this class's own subscription list.
 */
package velrato.android.virtuagym.structure.presentation.screen.progressTracker.presenter;

import velrato.android.common.structure.domain.branding.PrimaryColor;
import velrato.android.common.structure.domain.branding.AccentColor;
import velrato.android.common.structure.domain.model.bodymetricdefinition.BodyMetricDefinition;
import velrato.android.common.structure.domain.model.club.ClubFeatures;
import velrato.android.common.structure.domain.model.bodymetric.BodyMetricUnitConverter;
import velrato.android.common.structure.presentation.progresstracker.ProgressTrackerSubjects;
import velrato.android.common.structure.presentation.progresstracker.ProgressTrackerView;
import velrato.android.common.structure.presentation.progresstracker.view.BodyMetricDialogFactory;
import velrato.android.common.ui.dialog.BaseDialog;
import velrato.android.virtuagym.structure.presentation.screen.progressTracker.view.BodyMetricEvents;
import velrato.android.virtuagym.structure.presentation.screen.progressTracker.view.NeoHealthOnyxDialogFactory;
import velrato.android.virtuagym.structure.presentation.screen.progressTracker.view.ProgressTrackerFragment;
import velrato.android.virtuagym.structure.tracking.event.EventLogger;
import velrato.android.virtuagym.structure.tracking.event.ScreenEvent;
import velrato.android.virtuagym.structure.tracking.name.ScreenName;
import velrato.android.virtuagym.ui.BecomeProFragment;
import velrato.android.virtuagym.ui.MainActivity;
import velrato.android.virtuagym.ui.SignUpProWebView;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.functions.Action1;

public class ProgressTrackerPresenter extends velrato.android.common.structure.presentation.progresstracker.presenter.ProgressTrackerPresenter {

    /**
     * Same object passed to the superclass as model, kept here with the NeohealthProgressTracker
     * type for its extra queries.
     */
    NeohealthProgressTracker model2;
    NeoHealthOnyxDialogFactory onyxDialogFactory;
    ClubFeatures club;
    EventLogger eventLogger;

    /**
     * Kept apart from the superclass subscriptions; filled by subscribeToMetricDefinition and
     * emptied by unsubscribeFromMetricDefinition.
     */
    private List<Subscription> subscriptions2 = new ArrayList<>();
    private ProgressTrackerFragment fragment2;

    /**
     * Only model2 is set here. onyxDialogFactory, club and eventLogger are field-injected after construction, so
     * the constructor must not use them.
     */
    public ProgressTrackerPresenter(BodyMetricDialogFactory dialogFactory, BodyMetricUnitConverter valueConverter, NeohealthProgressTracker model, PrimaryColor primaryColor, AccentColor accentColor) {
        super(dialogFactory, valueConverter, model, primaryColor, accentColor);
        this.model2 = model;
    }

    @Override
    public void attachView(ProgressTrackerView view) {
        // Throws ClassCastException for any other view type. It is set before super.attachView, so
        // overrides here that use fragment2 find it set if the superclass calls them during
        // attach.
        fragment2 = (ProgressTrackerFragment) view;
        super.attachView(view);

        // Needs eventLogger, so the members injector must have run before the view is attached.
        logScreenEvent();
    }

    @Override
    public void subscribe() {
        super.subscribe();
        subscribeToMetricDefinition();
    }

    @Override
    public void unsubscribe() {
        super.unsubscribe();
        unsubscribeFromMetricDefinition();
    }

    private void logScreenEvent() {
        // Uses the connection's name filter as the display name, the same as tab 0 in
        // postTrackerEvent.
        String displayName = model2.getConnection().getNameFilter();
        eventLogger.logEvent(new ScreenEvent(ScreenName.PROGRESS_TRACKER_GRAPH, displayName));
    }

    public void onLogScaleClicked() {
        fragment2.showMeasureScreen();
        fragment2.collapseFab();
    }

    public void onLogManuallyClicked() {
        // Subscribed users go through showMetricChooser to the sign-up or become-pro screen, and
        // others take the superclass add flow. The FAB collapses either way.
        if (model2.isSubscribed()) {
            showMetricChooser();
        } else {
            super.onAddClicked();
        }

        fragment2.collapseFab();
    }

    @Override
    protected BaseDialog createDialog(BodyMetricDefinition definition) throws BodyMetricDialogFactory.InvalidBodyMetricDefinition {
        // The Onyx dialog is used when the user is connected to Neohealth without an account, or
        // the club has an affiliate shop link, and only if the metric is not available in
        // Neohealth. For example, connected with no account and not available gives the Onyx
        // dialog; with an account and no shop link it falls through to the superclass.
        boolean hasPreMadeNeohealthValues = model2.isConnectedToNeohealth() && !model2.hasAccount();
        boolean hasAffiliateShopLink = club.hasAffiliateShopLink();
        if ((hasPreMadeNeohealthValues || hasAffiliateShopLink) && !model2.isAvailableInNeohealth()) {
            return onyxDialogFactory.createDialog(definition);
        }

        return super.createDialog(definition);
    }

    @Override
    protected void hideUpgradePrompt() {
        if (model2.isConnectedToNeohealth() && model2.isAvailableInNeohealth()) {
            super.showUpgradePrompt();
            fragment2.showFab();
        } else {
            fragment2.hideFab();
            super.hideUpgradePrompt();
        }
    }

    @Override
    protected void showUpgradePrompt() {
        super.showUpgradePrompt();
        fragment2.hideFab();
    }

    @Override
    protected void showMetricChooser() {
        // An existing account leads to the sign-up web view, otherwise to the become-pro screen.
        if (model2.hasAccount()) {
            showSignUpWebView();
        } else {
            showBecomeProScreen();
        }
    }

    private void showSignUpWebView() {
        // The hosting activity must be a MainActivity, or this cast throws ClassCastException.
        MainActivity mainActivity = (MainActivity) fragment2.getActivity();
        mainActivity.showFragment(SignUpProWebView.class, null, true, false);
    }

    private void showBecomeProScreen() {
        MainActivity mainActivity = (MainActivity) fragment2.getActivity();
        mainActivity.showFragment(BecomeProFragment.class, null, true, false);
    }

    public void setTab(int position) {
        // Position 2 is the body composition tab, as postTrackerEvent shows. Its refresh event
        // makes BodyCompositionPresenter redraw, while any other tab sends dismiss, which hides
        // that chart.
        if (position == 2) {
            showUpgradePrompt();
            fragment2.hideSelectedBodyMetric();
            BodyMetricEvents.getInstance().publishRefresh();
        } else {
            updateProState();
            fragment2.showSelectedBodyMetric();
            BodyMetricEvents.getInstance().publishDismiss();
        }
        // Sent on every tab change, after the refresh or dismiss event.
        ProgressTrackerSubjects.getInstance().notifyCancelled();
        postTrackerEvent(position);
    }

    private void postTrackerEvent(int position) {
        String displayName = null;
        ScreenName screenName = null;

        // Positions outside 0 to 2 leave screenName null, so nothing is logged.
        switch (position) {
            case 0:
                screenName = ScreenName.PROGRESS_TRACKER_GRAPH;
                displayName = model2.getConnection().getNameFilter();
                break;
            case 1:
                screenName = ScreenName.PROGRESS_TRACKER_LIST;
                displayName = model2.getConnection().getNameFilter();
                break;
            case 2:
                screenName = ScreenName.PROGRESS_TRACKER_BODY_COMPOSITION;
                // Body composition uses the screen's localized name instead of the connection's
                // name filter.
                displayName = screenName.getLocalizedName();
                break;
        }

        if (screenName != null) {
            eventLogger.logEvent(new ScreenEvent(screenName, displayName));
        }
    }

    /**
     * Runs when BodyCompositionPresenter publishes a definition after a legend click. The
     * selection is committed before onMetricClicked, then the first page is shown.
     */
    private void saveMetric(BodyMetricDefinition definition) {
        model2.selectMetric(definition);
        model2.commitSelection();
        onMetricClicked(definition);
        fragment2.selectFirstPage();
    }

    private void subscribeToMetricDefinition() {
        Subscription subscription = BodyMetricEvents.getInstance().subscribeMetricDefinition(new Action1<BodyMetricDefinition>() {
            @Override
            public void call(BodyMetricDefinition definition) {
                saveMetric(definition);
            }
        });
        subscriptions2.add(subscription);
    }

    private void unsubscribeFromMetricDefinition() {
        for (Subscription subscription : subscriptions2) {
            if (!subscription.isUnsubscribed()) {
                subscription.unsubscribe();
            }
        }
        subscriptions2.clear();
    }
}
