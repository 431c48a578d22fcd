/*
 * Looks up the dialog's service list and search field by their ids in the inflated view and stores
 * them in the fragment's fields. It fails with the field's name in the message when a view is
 * missing or has another type. ButterKnife.inject in ClubFinderSearch.onCreateDialog runs inject,
 * and ButterKnife.reset in onDestroyView runs reset.
 */
package velrato.android.virtuagym.club.ui.clubFinder.searchDialog;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import velrato.android.virtuagym.pro.informa.R;

public class ClubFinderSearch$$ViewInjector<T extends ClubFinderSearch> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.club_services_list, "field 'mServiceList'");
        target.mServiceList = (RecyclerView) finder.castView(view, R.id.club_services_list, "field 'mServiceList'");
        view = finder.findRequiredView(source, R.id.search_field, "field 'mEditText'");
        target.mEditText = (EditText) finder.castView(view, R.id.search_field, "field 'mEditText'");
    }

    @Override
    public void reset(T target) {
        target.mServiceList = null;
        target.mEditText = null;
    }
}
