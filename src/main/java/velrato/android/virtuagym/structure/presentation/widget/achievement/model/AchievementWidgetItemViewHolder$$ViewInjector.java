/*
 * Binds the item row holder's two image views by id from the given source and casts each to its
 * field's type, so a missing or mistyped view fails during inject. reset() sets both fields back
 * to null so the holder no longer refers to those views.
 */
package velrato.android.virtuagym.structure.presentation.widget.achievement.model;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import velrato.android.virtuagym.pro.informa.R;

public class AchievementWidgetItemViewHolder$$ViewInjector<T extends velrato.android.virtuagym.structure.presentation.widget.achievement.model.AchievementWidgetItemViewHolder> implements ButterKnife.Injector<T> {

  public void inject(ButterKnife.Finder finder, T target, Object source) {
    target.mThumb = finder.castView(finder.<View>findRequiredView(source, R.id.thumb, "field 'mThumb'"), R.id.thumb, "field 'mThumb'");
    target.mNewIndicator = finder.castView(finder.<View>findRequiredView(source, R.id.new_indicator, "field 'mNewIndicator'"), R.id.new_indicator, "field 'mNewIndicator'");
  }

  public void reset(T target) {
    target.mThumb = null;
    target.mNewIndicator = null;
  }
}
