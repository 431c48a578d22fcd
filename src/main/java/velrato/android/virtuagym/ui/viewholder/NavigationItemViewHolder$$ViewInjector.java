/*
 * Binds the four views of a navigation item layout to the fields of a NavigationItemViewHolder by
 * resource id, and clears them again. inject looks up each required view through the Finder and
 * casts it to the field's type. reset nulls the same four fields.
 */
package velrato.android.virtuagym.ui.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import velrato.android.virtuagym.pro.informa.R;

public class NavigationItemViewHolder$$ViewInjector<T extends NavigationItemViewHolder> implements ButterKnife.Injector<T> {
  /**
   * findRequiredView throws when an id is missing, so the layout must contain all four ids.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_avatar, "field 'item_avatar'");
    target.item_avatar = finder.<ImageView>castView(view, R.id.item_avatar, "field 'item_avatar'");
    view = finder.findRequiredView(source, R.id.item_title, "field 'item_title'");
    target.item_title = finder.<TextView>castView(view, R.id.item_title, "field 'item_title'");
    view = finder.findRequiredView(source, R.id.touch_view, "field 'touch_view'");
    target.touch_view = finder.<ImageView>castView(view, R.id.touch_view, "field 'touch_view'");
    view = finder.findRequiredView(source, R.id.text_background, "field 'text_background'");
    target.text_background = finder.<RelativeLayout>castView(view, R.id.text_background, "field 'text_background'");
  }

  /**
   * Nulls exactly the fields inject assigned.
   */
  @Override public void reset(T target) {
    target.item_avatar = null;
    target.item_title = null;
    target.touch_view = null;
    target.text_background = null;
  }
}
