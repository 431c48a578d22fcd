/*
 * Declares four overloads, all named inject, one per progress tracker fragment type. The compiler
 * picks the overload from the argument's declared type, so an argument typed as none of these four
 * classes or their subclasses does not compile.
 */
package velrato.android.virtuagym.injection;

import velrato.android.virtuagym.structure.presentation.screen.progressTracker.view.ProgressTrackerFragment;
import velrato.android.virtuagym.structure.presentation.screen.progressTracker.view.list.OverviewFragment;
import velrato.android.virtuagym.structure.presentation.screen.progressTracker.view.graph.GraphFragment;
import velrato.android.virtuagym.structure.presentation.screen.progressTracker.view.bodycomposition.BodyCompositionFragment;

public interface ProgressTrackerInjector {
    void inject(ProgressTrackerFragment progressTrackerFragment);
    void inject(GraphFragment graphFragment);
    void inject(OverviewFragment overviewFragment);
    void inject(BodyCompositionFragment bodyCompositionFragment);
}
