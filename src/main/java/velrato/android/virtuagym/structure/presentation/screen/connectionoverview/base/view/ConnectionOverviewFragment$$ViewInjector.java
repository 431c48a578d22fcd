/*
 * Binds the fragment's mList field to the connection_list RecyclerView in its layout, failing if
 * that id is missing, and reset clears the field again.
 */
package velrato.android.virtuagym.structure.presentation.screen.connectionoverview.base.view;

import android.view.View;

import butterknife.ButterKnife;

import velrato.android.virtuagym.pro.informa.R;

public class ConnectionOverviewFragment$$ViewInjector<T extends ConnectionOverviewFragment> implements ButterKnife.Injector<T> {
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.connection_list, "field 'mList'");
        target.mList = finder.castView(view, R.id.connection_list, "field 'mList'");
    }

    @Override public void reset(T target) {
        target.mList = null;
    }
}
