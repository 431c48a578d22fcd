/*
 * Binds a device row holder's name text view to the view with that id in the row, and clears the
 * field again on reset.
 */
package velrato.android.virtuagym.structure.presentation.widget.dialog.bleScanner;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import velrato.android.virtuagym.pro.informa.R;

public class BLEDeviceScannerResultsAdapter$DeviceItemViewHolder$$ViewInjector<T extends BLEDeviceScannerResultsAdapter.DeviceItemViewHolder> implements ButterKnife.Injector<T> {

  @Override
  public void inject(ButterKnife.Finder finder, final T target, Object source) {
    target.mName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.device_name, "field 'mName'"), R.id.device_name, "field 'mName'");
  }

  @Override
  public void reset(T target) {
    target.mName = null;
  }
}
