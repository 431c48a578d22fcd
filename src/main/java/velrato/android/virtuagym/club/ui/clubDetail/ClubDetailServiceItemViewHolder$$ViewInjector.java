/*
 * Connects a service row's icon image view and text view to ClubDetailServiceItemViewHolder's
 * fields, failing on a missing or wrongly typed view, and clears them in reset. The text view is
 * looked up by the text id from the support design library's R class rather than from the app's
 * own.
 */
package velrato.android.virtuagym.club.ui.clubDetail;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import velrato.android.virtuagym.pro.informa.R;

public class ClubDetailServiceItemViewHolder$$ViewInjector<T extends ClubDetailServiceItemViewHolder> implements ButterKnife.Injector<T> {
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.icon, "field 'mIcon'");
        target.mIcon = finder.castView(view, R.id.icon, "field 'mIcon'");
        view = finder.findRequiredView(source, android.support.design.R.id.text, "field 'mText'");
        target.mText = finder.castView(view, android.support.design.R.id.text, "field 'mText'");
    }

    @Override public void reset(T target) {
        target.mIcon = null;
        target.mText = null;
    }
}
