/*
 * Shows a dialog that scans for Bluetooth LE devices and lists those with a name, optionally
 * filtered by a regex. When the dialog is attached, it builds the list adapter and begins the
 * scan. The scan starts only after location is on (Android M and later) and a one-second poll sees
 * Bluetooth enabled, and it stops after ten seconds. Scan results are posted to the main thread,
 * removed if they repeat an address, and added to the shared device list. When the dialog is
 * detached, polling and the scan stop. Dismissing also turns Bluetooth off three seconds later.
 */
package velrato.android.virtuagym.structure.presentation.widget.dialog.bleScanner;

import android.annotation.TargetApi;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;

import butterknife.ButterKnife;
import butterknife.InjectView;

import velrato.android.common.structure.data.logging.AppLogger;
import velrato.android.common.ui.dialog.base.CancelDialog;
import velrato.android.virtuagym.BusProvider;
import velrato.android.virtuagym.Virtuagym;
import velrato.android.virtuagym.pro.informa.R;
import velrato.android.virtuagym.structure.domain.model.connection.neohealth.bluetooth.BluetoothHelper;
import velrato.android.virtuagym.structure.presentation.widget.dialog.EnableLocationDialog;
import velrato.android.virtuagym.structure.presentation.widget.dialog.LocationSettingsListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class BLEDeviceScannerDialog extends CancelDialog {

    @InjectView(R.id.progress)
    ProgressBar mLoadingIndicator;

    @InjectView(R.id.device_scanner_list)
    ListView mDeviceList;

    /**
     * Backing list for the adapter, only changed on the main thread by the scan callback; each
     * entry has a unique address.
     */
    private List<BLEDeviceInfo> devices = new ArrayList<>();
    private final BluetoothHelper connectionHelper;
    private BLEDeviceScannerResultsAdapter.OnDeviceClickListener deviceClickListener;
    private BLEDeviceScannerResultsAdapter adapter;

    /**
     * Lets dismiss() skip stopScan when no scan is running. beginScan sets it and stopScan clears
     * it.
     */
    private boolean isScanning;
    private BluetoothAdapter.LeScanCallback scanCallback;
    /**
     * Kept so unregister can cancel a pending Bluetooth poll; it stays null when the location
     * dialog was shown instead.
     */
    private Handler pollHandler;

    /**
     * Regex that must match the whole device name; null or empty lists every named device.
     */
    private String nameFilter;

    public BLEDeviceScannerDialog(Context context, String nameFilter, BLEDeviceScannerResultsAdapter.OnDeviceClickListener onDeviceClickListener) {
        super(context);
        setTitle(R.string.device_scanning_title);
        setTextColor(Virtuagym.getAccentColor(context));

        this.connectionHelper = new BluetoothHelper(context);
        this.deviceClickListener = onDeviceClickListener;
        this.nameFilter = nameFilter;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.my_devices_scanner;
    }

    @Override
    protected void initContent() {
        // Views are injected here, before onAttachedToWindow uses mDeviceList and
        // mLoadingIndicator.
        ButterKnife.inject(this);
        BusProvider.getBus().register(this);
    }

    @Override
    public void onAttachedToWindow() {
        // The adapter must exist before scanning, because the scan callback rebuilds it from the
        // same devices list.
        setupAdapter();

        prepareScan();
        super.onAttachedToWindow();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // unregister stops polling and scanning and leaves the event bus that initContent
        // registered with.
        unregister();
    }

    @Override
    protected void applyTextColor() {
        super.applyTextColor();
        // Tints the spinner with the same colour the dialog uses for its text.
        mLoadingIndicator.getIndeterminateDrawable().setColorFilter(getTextColor(), PorterDuff.Mode.SRC_IN);
    }

    private void unregister() {
        if (pollHandler != null) {
            // Passing null removes every runnable this handler posted, which ends the Bluetooth
            // poll loop.
            pollHandler.removeCallbacksAndMessages(null);
        }
        stopScan();
        BusProvider.getBus().unregister(this);
    }

    private void prepareScan() {
        scanCallback = new DeviceScanCallback(nameFilter);
        startScanWhenReady();
    }

    private void startScanWhenReady() {
        connectionHelper.enableBluetooth();

        // On M and later, a scan is only started once location is on. Otherwise the location
        // dialog is shown, and nothing here retries the scan.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !isLocationEnabled()) {
            // On M+, ask the user to turn on location first.
            showEnableLocationDialog();
        } else {
            // Check every second until Bluetooth is enabled, then start scanning.
            final Handler handler = pollHandler = new Handler();
            // First check runs after 1000 ms, so even with Bluetooth already on, scanning starts
            // about one second after attach.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {

                    if (connectionHelper.isBluetoothEnabled()) {
                        beginScan();
                    } else {
                        // Re-posts itself on the same handler, so unregister can still cancel it:
                        // it checks again at 1 s, 2 s, 3 s until enabled.
                        handler.postDelayed(this, 1000);
                    }
                }
            }, 1000);
        }
    }

    private void beginScan() {
        isScanning = true;
        connectionHelper.startScan(scanCallback);
        mLoadingIndicator.setVisibility(View.VISIBLE);
        // Each scan runs for at most 10 seconds from here.
        scheduleScanTimeout();
    }

    private void scheduleScanTimeout() {
        // This handler is not the pollHandler, so unregister does not remove it; after 10000 ms it
        // stops the scan and hides the spinner.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                stopScan();
                mLoadingIndicator.setVisibility(View.GONE);
            }
        }, 10000);
    }

    private void stopScan() {
        isScanning = false;
        connectionHelper.stopScan(scanCallback);
    }

    @TargetApi(Build.VERSION_CODES.M)
    private boolean isLocationEnabled() {
        // Starts at 0 so that a missing setting counts as LOCATION_MODE_OFF, which is 0, and
        // reports location as disabled.
        int locationMode = 0;
        try {
            locationMode = Settings.Secure.getInt(this.getContext().getContentResolver(), Settings.Secure.LOCATION_MODE);
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }

        return locationMode != Settings.Secure.LOCATION_MODE_OFF;
    }

    @TargetApi(23)
    public void showEnableLocationDialog() {
        // Neither button calls startScanWhenReady, so a scan does not begin from this dialog's
        // choices.
        LocationSettingsListener locationSettingsListener = new LocationSettingsListener() {
            @Override
            public void onOkClicked(Dialog dialog) {
                super.onOkClicked(dialog);
                dismiss();
            }

            @Override
            public void onCancelClicked(Dialog dialog) {
                super.onCancelClicked(dialog);
                cancel();
            }
        };

        EnableLocationDialog enableLocationDialog = new EnableLocationDialog(getContext());
        enableLocationDialog.setListener(locationSettingsListener);
        enableLocationDialog.show();
    }

    private void setupAdapter() {
        // Builds a new adapter around the same devices list each time, which also refreshes the
        // list view after a device is added.
        adapter = new BLEDeviceScannerResultsAdapter(getContext(), R.layout.device_list_item, devices, deviceClickListener);
        mDeviceList.setAdapter(adapter);
    }

    @Override
    public void dismiss() {
        // Stops only a running scan. The 10-second timeout may already have stopped it.
        if (isScanning) {
            stopScan();
        }
        // Turn Bluetooth off again after a delay
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                connectionHelper.disableBluetooth();
            }
        }, 3000);

        super.dismiss();
    }

    /**
     * Filters and collects scan results into the enclosing dialog's devices list.
     */
    class DeviceScanCallback implements BluetoothAdapter.LeScanCallback {
        private String nameFilter;

        public DeviceScanCallback(String nameFilter) {
            this.nameFilter = nameFilter;
        }

        @Override
        public void onLeScan(final BluetoothDevice device, final int rssi, byte[] scanRecord) {
            // onLeScan may be called off the main thread, so all list and adapter work is posted
            // to the main looper.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    AppLogger.logDebug("name :" + device.getName());
                    AppLogger.logDebug("address :" + device.getAddress());
                    AppLogger.logDebug("bluetoothClass :" + device.getBluetoothClass());
                    AppLogger.logDebug("bondState :" + device.getBondState());
                    AppLogger.logDebug("type :" + device.getType());
                    AppLogger.logDebug("uuids :" + Arrays.toString(device.getUuids()));
                    AppLogger.logDebug("----------------");

                    // Both a missing name and the literal text "null" count as no name, and such
                    // devices are never shown.
                    boolean deviceHasName = !TextUtils.isEmpty(device.getName()) && !device.getName().equals("null");
                    boolean hasNameFilter = !TextUtils.isEmpty(nameFilter);

                    /**
                     * We show the device iff
                     * - the device has a name
                     * and
                     * - either no filter is present, or the present filter matches the device's name
                     */
                    if (deviceHasName && (!hasNameFilter || device.getName().matches(nameFilter))) {
                        // Make sure device is not yet in our list
                        for (int i = 0; i < devices.size(); i++) {
                            // Linear search by address: a device reported many times during the
                            // scan is added only once, with the name from its first report.
                            if (devices.get(i).getAddress().equals(device.getAddress())) {
                                // Skip device present.
                                return;
                            }
                        }

                        // Add device to list
                        BLEDeviceInfo info = new BLEDeviceInfo(device.getName(), device.getAddress());
                        devices.add(info);
                        // Example: filter "Scale.*" accepts "Scale 01", while filter "Scale"
                        // rejects it because matches needs the whole name to match.
                        setupAdapter();
                    }
                }
            });
        }
    }
}
