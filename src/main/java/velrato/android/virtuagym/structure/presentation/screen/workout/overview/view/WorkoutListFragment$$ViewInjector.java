/*
 * Binds the list fragment's recycler view and no-content view from the inflated layout by id,
 * failing at inject time if either id is missing, and sets both fields back to null on reset.
 */
package velrato.android.virtuagym.structure.presentation.screen.workout.overview.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import velrato.android.virtuagym.pro.informa.R;
import velrato.android.virtuagym.structure.presentation.widget.nocontent.NoContentView;

public class WorkoutListFragment$$ViewInjector<T extends WorkoutListFragment> implements ButterKnife.Injector<T> {
    public void inject(ButterKnife.Finder finder, T target, Object source) {
        target.mRecyclerView = finder.castView((View) finder.findRequiredView(source, R.id.list, "field 'mRecyclerView'"), R.id.list, "field 'mRecyclerView'");
        target.mNoContent = finder.castView((View) finder.findRequiredView(source, R.id.no_content, "field 'mNoContent'"), R.id.no_content, "field 'mNoContent'");
    }

    public void reset(T target) {
        target.mRecyclerView = null;
        target.mNoContent = null;
    }
}
