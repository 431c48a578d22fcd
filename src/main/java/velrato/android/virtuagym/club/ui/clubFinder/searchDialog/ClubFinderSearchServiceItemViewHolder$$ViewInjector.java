/*
 * Looks up a service row's icon and check box by id in the row view and stores them in the view
 * holder's fields. It fails with the field's name in the message when either view is missing or
 * has the wrong type. The view holder's constructor triggers inject; reset clears both fields.
 */
package velrato.android.virtuagym.club.ui.clubFinder.searchDialog;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import butterknife.ButterKnife;

import velrato.android.virtuagym.pro.informa.R;

public class ClubFinderSearchServiceItemViewHolder$$ViewInjector<T extends ClubFinderSearchServiceItemViewHolder> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.icon, "field 'mIcon'");
        target.mIcon = (ImageView) finder.castView(view, R.id.icon, "field 'mIcon'");
        view = finder.findRequiredView(source, android.support.design.R.id.checkbox, "field 'checkBox'");
        target.checkBox = (CheckBox) finder.castView(view, android.support.design.R.id.checkbox, "field 'checkBox'");
    }

    @Override
    public void reset(T target) {
        target.mIcon = null;
        target.checkBox = null;
    }
}
