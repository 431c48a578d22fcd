/*
 * Binds the widget's RecyclerView field and wires clicks on the root view to onWidgetClicked()
 * through a debouncing listener; a missing view fails during inject. reset() clears mList only,
 * and the root's click listener stays set.
 */
package velrato.android.virtuagym.structure.presentation.widget.achievement.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import velrato.android.virtuagym.pro.informa.R;

public class AchievementWidget$$ViewInjector<T extends velrato.android.virtuagym.structure.presentation.widget.achievement.view.AchievementWidget> implements ButterKnife.Injector<T> {

  /**
   * target is final so the anonymous click listener can capture it.
   */
  public void inject(ButterKnife.Finder finder, final T target, Object source) {
    target.mList = finder.castView(finder.<View>findRequiredView(source, R.id.list, "field 'mList'"), R.id.list, "field 'mList'");
    View view;
    view = finder.findRequiredView(source, R.id.root, "method 'onWidgetClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onWidgetClicked();
        }
      });
  }

  public void reset(T target) {
    target.mList = null;
  }
}
