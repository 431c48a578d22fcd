/*
 * Binds the views and click handlers of SocialUpdatesFragment. The spinner and the join-group card
 * are looked up, cast and stored on target. The card and the join_groups view each get a
 * debouncing listener that calls their fragment method. reset nulls only the two fields.
 */
package velrato.android.virtuagym.ui;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.Spinner;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import velrato.android.virtuagym.pro.informa.R;

public class SocialUpdatesFragment$$ViewInjector<T extends velrato.android.virtuagym.ui.SocialUpdatesFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.updates_selection, "field 'mUpdatesSelectionSpinner'");
    target.mUpdatesSelectionSpinner = (Spinner) finder.castView(view, R.id.updates_selection, "field 'mUpdatesSelectionSpinner'");
    view = (View) finder.findRequiredView(source, R.id.join_group_card, "field 'mGroupCard' and method 'onClickCard'");
    target.mGroupCard = (CardView) finder.castView(view, R.id.join_group_card, "field 'mGroupCard'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.onClickCard();
        }
      });
    // join_groups has no field: the view is fetched only to attach its click handler.
    view = (View) finder.findRequiredView(source, R.id.join_groups, "method 'onClickJoinGroups'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.onClickJoinGroups();
        }
      });
  }

  /**
   * Only the two bound fields are cleared; both click listeners remain on their views.
   */
  @Override public void reset(T target) {
    target.mUpdatesSelectionSpinner = null;
    target.mGroupCard = null;
  }
}
