package velrato.android.virtuagym.injection;

import velrato.android.virtuagym.structure.presentation.screen.progressTracker.view.ProgressTrackerFragment;
import velrato.android.virtuagym.structure.presentation.screen.progressTracker.view.list.OverviewFragment;
import velrato.android.virtuagym.structure.presentation.screen.progressTracker.view.graph.GraphFragment;
import velrato.android.virtuagym.structure.presentation.screen.progressTracker.view.bodycomposition.BodyCompositionFragment;

/**
 * Injection for the progress tracker fragments: the main one plus the overview, graph and body
 * composition fragments.
 */
public interface ProgressTrackerInjector {
    void injectProgressTrackerFragment(ProgressTrackerFragment progressTrackerFragment);
    void injectGraphFragment(GraphFragment graphFragment);
    void injectOverviewFragment(OverviewFragment overviewFragment);
    void injectBodyCompositionFragment(BodyCompositionFragment bodyCompositionFragment);
}
