/*
 * Renders each BLEDeviceInfo in the scanner list as a row showing the device name. Rows are reused
 * through a view holder stored in the row's tag. Tapping a row hands that device to the listener
 * given at construction.
 */
package velrato.android.virtuagym.structure.presentation.widget.dialog.bleScanner;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import velrato.android.virtuagym.pro.informa.R;

import java.util.List;

public class BLEDeviceScannerResultsAdapter extends ArrayAdapter<BLEDeviceInfo> {

    public BLEDeviceScannerResultsAdapter(Context context, int layoutResourceId, List<BLEDeviceInfo> devices, OnDeviceClickListener onDeviceClickListener) {
        super(context, layoutResourceId, devices);
        this.listener = onDeviceClickListener;
    }

    /**
     * Shared by every row holder, and called with no null check when a row is tapped.
     */
    private final OnDeviceClickListener listener;

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BLEDeviceInfo item = getItem(position);

        // A recycled row already carries its holder in the tag, so inflating and injecting happen
        // once per row view.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.device_list_item, parent, false);
            convertView.setTag(new DeviceItemViewHolder(convertView));
        }

        DeviceItemViewHolder viewHolder = (DeviceItemViewHolder) convertView.getTag();
        // Rebinding replaces both the text and the click listener, so a reused row reports the
        // device now at that position, not the one it showed before.
        viewHolder.bind(item);

        return convertView;
    }

    /**
     * Receives the device whose row was tapped.
     */
    public interface OnDeviceClickListener {
        public void onDeviceClicked(BLEDeviceInfo device);
    }

    public class DeviceItemViewHolder {
        @InjectView(R.id.device_name)
        TextView mName;

        private final View itemView;

        public DeviceItemViewHolder(View itemView) {
            ButterKnife.inject(this, itemView);
            this.itemView = itemView;
        }

        public void bind(final BLEDeviceInfo deviceToShow) {
            setName(deviceToShow.getName());
            setClickListener(deviceToShow);
        }

        private void setName(String name) {
            mName.setText(name);
        }

        private void setClickListener(final BLEDeviceInfo deviceInfo) {
            // Captures the bound device, so each bind call creates a new listener for the current
            // item.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onDeviceClicked(deviceInfo);
                }
            });
        }
    }
}
