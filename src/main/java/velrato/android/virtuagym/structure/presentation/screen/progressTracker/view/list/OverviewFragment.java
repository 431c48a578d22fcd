/*
 * List fragment that supplies its base class with a presenter and an adapter. Both are injected in
 * onCreate through the shared progress tracker component.
 */
package velrato.android.virtuagym.structure.presentation.screen.progressTracker.view.list;

import android.os.Bundle;
import android.support.annotation.Nullable;

import velrato.android.common.structure.presentation.progresstracker.list.ListPresenter;
import velrato.android.common.structure.presentation.progresstracker.view.list.ProgressTrackerAdapter;
import velrato.android.common.structure.presentation.progresstracker.view.list.ProgressTrackerListFragment;
import velrato.android.virtuagym.structure.presentation.screen.progressTracker.view.ProgressTrackerFragment;

public class OverviewFragment extends ProgressTrackerListFragment {

    /**
     * Both fields are set by OverviewFragmentMembersInjector. The getters return null until
     * onCreate has run.
     */
    ListPresenter presenter;
    ProgressTrackerAdapter adapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ProgressTrackerFragment.getComponent(getActivity()).inject(this);
    }

    @Override
    public ListPresenter getPresenter() {
        return presenter;
    }

    @Override
    public ProgressTrackerAdapter getAdapter() {
        return adapter;
    }
}
