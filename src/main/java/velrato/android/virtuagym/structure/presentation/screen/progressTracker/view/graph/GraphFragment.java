/*
 * Graph fragment that supplies its base class with a presenter, which is injected in onCreate. On
 * the first value it applies the given colour to the value text, the delta text and the graph's
 * line, fill and points. The second and third values leave the display unchanged.
 */
package velrato.android.virtuagym.structure.presentation.screen.progressTracker.view.graph;

import android.os.Bundle;
import android.support.annotation.Nullable;

import velrato.android.common.structure.presentation.progresstracker.graph.GraphPresenter;
import velrato.android.common.structure.presentation.progresstracker.view.graph.ProgressTrackerGraphFragment;
import velrato.android.virtuagym.structure.presentation.screen.progressTracker.view.ProgressTrackerFragment;

public class GraphFragment extends ProgressTrackerGraphFragment {

    /**
     * Set by GraphFragmentMembersInjector during onCreate. getPresenter returns null before that.
     */
    GraphPresenter presenter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ProgressTrackerFragment.getComponent(getActivity()).inject(this);
    }

    @Override
    public GraphPresenter getPresenter() {
        return presenter;
    }

    @Override
    public void onFirstValue(int color) {
        // The base class handles the value first. The lines below then apply the same colour to
        // every visible part of the graph.
        super.onFirstValue(color);
        getValueView().setTextColor(color);
        getDeltaView().setTextColor(color);
        getGraph().setLineColor(color);
        getGraph().setFillColor(color);
        getGraph().setPointColor(color);
    }

    /**
     * The second and third values are left empty on purpose, so only the first value colours the
     * graph.
     */
    @Override
    public void onSecondValue(int color) {}

    @Override
    public void onThirdValue(int color) {}
}
