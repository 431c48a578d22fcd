/*
 * Wires the scanner dialog's loading indicator and device list fields to the views with the
 * matching ids in the given source, and sets both fields back to null on reset.
 */
package velrato.android.virtuagym.structure.presentation.widget.dialog.bleScanner;

import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

import velrato.android.virtuagym.pro.informa.R;

public class BLEDeviceScannerDialog$$ViewInjector<T extends BLEDeviceScannerDialog> implements ButterKnife.Injector<T> {

  @Override
  public void inject(ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView fails, naming the quoted field, when the id is not in the source, so
    // injection stops there instead of leaving the field null.
    target.mLoadingIndicator = (ProgressBar) finder.castView((View) finder.findRequiredView(source, R.id.progress, "field 'mLoadingIndicator'"), R.id.progress, "field 'mLoadingIndicator'");
    target.mDeviceList = (ListView) finder.castView((View) finder.findRequiredView(source, R.id.device_scanner_list, "field 'mDeviceList'"), R.id.device_scanner_list, "field 'mDeviceList'");
  }

  @Override
  public void reset(T target) {
    target.mLoadingIndicator = null;
    target.mDeviceList = null;
  }
}
