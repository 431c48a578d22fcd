/*
 * Binds the fragment's list, save button and image for ButterKnife, and wires the save click.
 * inject finds each view by id in the inflated layout, casts it to its field type, and gives the
 * button a listener that calls onSaveButtonClicked. reset sets the three fields to null.
 */
package velrato.android.virtuagym.structure.presentation.screen.neohealth.onyx.measurement.result.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import velrato.android.virtuagym.pro.informa.R;

public class MeasurementFragment$$ViewInjector<T extends velrato.android.virtuagym.structure.presentation.screen.neohealth.onyx.measurement.result.view.MeasurementFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    target.mMeasurementList = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.device_measurement_list, "field 'mMeasurementList'"), R.id.device_measurement_list, "field 'mMeasurementList'");
    View view;
    view = (View) finder.findRequiredView(source, R.id.device_measurement_save, "field 'mSaveButton' and method 'onSaveButtonClicked'");
    target.mSaveButton = (Button) finder.castView(view, R.id.device_measurement_save, "field 'mSaveButton'");
    // DebouncingOnClickListener drops further clicks until the main thread has run its re-enable
    // post, so a burst of taps within the same frame calls onSaveButtonClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onSaveButtonClicked();
      }
    });
    // This id comes from the support design library's R class, not the app's, so the layout must
    // use that id for the image.
    target.mImageView = (ImageView) finder.castView((View) finder.findRequiredView(source, android.support.design.R.id.image, "field 'mImageView'"), android.support.design.R.id.image, "field 'mImageView'");
  }

  @Override public void reset(T target) {
    target.mMeasurementList = null;
    target.mSaveButton = null;
    target.mImageView = null;
  }
}
