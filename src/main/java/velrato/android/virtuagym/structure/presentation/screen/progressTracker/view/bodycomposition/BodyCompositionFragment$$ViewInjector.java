/*
 * Binds the fragment's five view fields and unbinds them again. inject finds each required view in
 * the source by resource id and then casts it to the field's type. reset sets every field back to
 * null.
 */
package velrato.android.virtuagym.structure.presentation.screen.progressTracker.view.bodycomposition;

import android.view.View;

import butterknife.ButterKnife;

import velrato.android.virtuagym.pro.informa.R;

public class BodyCompositionFragment$$ViewInjector<T extends BodyCompositionFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The string names the field. ButterKnife puts it in the error it raises when no view with
    // this id exists in the source.
    view = finder.findRequiredView(source, R.id.chart, "field 'mChart'");
    target.mChart = finder.castView(view, R.id.chart, "field 'mChart'");
    view = finder.findRequiredView(source, R.id.water, "field 'mWater'");
    target.mWater = finder.castView(view, R.id.water, "field 'mWater'");
    // This id comes from the design support library's R class, not the app's R. It matches the id
    // in the @InjectView annotation on mInfo.
    view = finder.findRequiredView(source, android.support.design.R.id.info, "field 'mInfo'");
    target.mInfo = finder.castView(view, android.support.design.R.id.info, "field 'mInfo'");
    view = finder.findRequiredView(source, R.id.list, "field 'mList'");
    target.mList = finder.castView(view, R.id.list, "field 'mList'");
    view = finder.findRequiredView(source, R.id.callout, "field 'mCallOut'");
    target.mCallOut = finder.castView(view, R.id.callout, "field 'mCallOut'");
  }

  /**
   * After reset, the fragment holds no reference to any of these views. It must not use them until
   * inject runs again.
   */
  @Override public void reset(T target) {
    target.mChart = null;
    target.mWater = null;
    target.mInfo = null;
    target.mList = null;
    target.mCallOut = null;
  }
}
