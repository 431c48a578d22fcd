/*
 * Binds the trailing tile holder's container, circle and amount views by id, so a missing view
 * fails during inject. mContainer needs no cast because its field is a plain View, while the image
 * and text fields are cast to their types. reset() sets all three back to null.
 */
package velrato.android.virtuagym.structure.presentation.widget.achievement.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import velrato.android.virtuagym.pro.informa.R;

public class AchievementWidgetAllViewHolder$$ViewInjector<T extends velrato.android.virtuagym.structure.presentation.widget.achievement.view.AchievementWidgetAllViewHolder> implements ButterKnife.Injector<T> {

  public void inject(ButterKnife.Finder finder, T target, Object source) {
    target.mContainer = finder.findRequiredView(source, R.id.container, "field 'mContainer'");
    target.mCircle = finder.castView(finder.<View>findRequiredView(source, R.id.circle, "field 'mCircle'"), R.id.circle, "field 'mCircle'");
    target.mAmount = finder.castView(finder.<View>findRequiredView(source, R.id.amount, "field 'mAmount'"), R.id.amount, "field 'mAmount'");
  }

  public void reset(T target) {
    target.mContainer = null;
    target.mCircle = null;
    target.mAmount = null;
  }
}
