/*
 * Feeds a RecyclerView with MeasurementItem rows. setMeasurements swaps in a list and tells the
 * view to redraw. onCreateViewHolder inflates one measurement_list_item row per holder.
 * onBindViewHolder passes the item at a position to MeasurementAdapterViewHolder.bind. The row
 * count is the list's size, so the adapter starts with an empty list and shows nothing until
 * setMeasurements runs.
 */
package velrato.android.virtuagym.structure.presentation.screen.neohealth.onyx.measurement.result.view;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import velrato.android.virtuagym.pro.informa.R;
import velrato.android.virtuagym.structure.presentation.screen.neohealth.onyx.measurement.result.mapping.MeasurementItem;

import java.util.ArrayList;
import java.util.List;

public class MeasurementAdapter extends RecyclerView.Adapter {

    private List<MeasurementItem> measurements = new ArrayList<>();

    public void setMeasurements(List<MeasurementItem> measurements) {
        // The list is kept by reference, not copied; passing null would make getItemCount throw
        // when the view redraws.
        this.measurements = measurements;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The cast holds because onCreateViewHolder only ever returns MeasurementAdapterViewHolder
        // instances.
        bindViewHolder((MeasurementAdapterViewHolder) viewHolder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return inflateViewHolder(viewGroup, viewType);
    }

    public MeasurementAdapterViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.measurement_list_item, parent, false);
        return new MeasurementAdapterViewHolder(view);
    }

    public void bindViewHolder(MeasurementAdapterViewHolder holder, int position) {
        MeasurementItem measurementItem = measurements.get(position);
        holder.bind(measurementItem);
    }

    @Override
    public int getItemCount() {
        return measurements.size();
    }

}
