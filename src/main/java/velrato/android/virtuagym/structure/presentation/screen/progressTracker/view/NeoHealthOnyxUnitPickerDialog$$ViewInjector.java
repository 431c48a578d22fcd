/*
 * Binds the banner view in the dialog's layout to onBannerClicked through a debouncing click
 * listener, so taps that come close together do not fire several times. findRequiredView throws if
 * the layout has no view with that id, and reset has nothing to clear because no fields are bound.
 */
package velrato.android.virtuagym.structure.presentation.screen.progressTracker.view;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import velrato.android.virtuagym.pro.informa.R;

public class NeoHealthOnyxUnitPickerDialog$$ViewInjector<T extends NeoHealthOnyxUnitPickerDialog> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.neo_health_banner, "method 'onBannerClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onBannerClicked();
        }
      });
  }

  @Override public void reset(T target) {
  }
}
