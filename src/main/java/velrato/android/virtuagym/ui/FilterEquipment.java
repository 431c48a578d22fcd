/*
 * Shows a scrollable, selectable list of equipment names to filter on. On resume a loader queries
 * the database off the main thread, and updateEquipmentList splits comma-joined entries, drops
 * empties and duplicates, adds a "none" entry and gives the adapter a sorted two-column
 * MatrixCursor. The adapter puts an extra All row at position 0, so every cursor access is shifted
 * by one. Tapping a row highlights it, stores it in selectedEquipment and posts a NameHolder on
 * the event bus, with null for the All row.
 */
package velrato.android.virtuagym.ui;

import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import velrato.android.virtuagym.BusProvider;
import velrato.android.virtuagym.Virtuagym;
import velrato.android.virtuagym.model.NameHolder;
import velrato.android.virtuagym.pro.informa.R;
import velrato.android.virtuagym.ui.adapter.CursorRecyclerAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.SortedSet;
import java.util.TreeSet;

/**
 * Lists the available equipment to filter on. It gets the list of available equipments
 * from the database and shows this in a scrollable list.
 */
public class FilterEquipment extends Fragment implements LoaderManager.LoaderCallbacks {

	@InjectView(R.id.equipment_list)
	RecyclerView equipmentList;

	private CursorRecyclerAdapter adapter;
	/**
	 * Name of the highlighted row; null stands for the All row, and it is compared with
	 * TextUtils.equals both when binding and on clicks.
	 */
	private String selectedEquipment = null;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.equipment_list, container, false);
		// Fills equipmentList, which onActivityCreated uses right after, so it must run before the
		// view is returned.
		ButterKnife.inject(this, v);
		return v;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		equipmentList.setLayoutManager(new LinearLayoutManager(getActivity()));
		adapter = new EquipmentAdapter();
		equipmentList.setAdapter(adapter);
	}

	@Override
	public void onResume() {
		super.onResume();
		// On later resumes the existing loader with id 0 is reused and may hand back its last
		// cursor, which updateEquipmentList has to cope with.
		getLoaderManager().initLoader(0, null, this);
	}

	@Override
	public Loader<Cursor> onCreateLoader(int id, Bundle args) {
		return new mobidapt.android.common.util.loader.SimpleCursorLoader(getActivity()) {
			@Override
			public Cursor loadInBackground() {
				// Runs on a background thread; only the first column of this cursor is read later.
				return Virtuagym.dbHelper.getActivityEquipment();
			}
		};
	}

	public void updateEquipmentList(Loader<Cursor> loader, Cursor mCursor) {
		// The TreeSet removes duplicates across rows: rows "Mat" and "Mat, Bench" give {Bench,
		// Mat}.
		SortedSet<String> equipments = new TreeSet<>();
		// The loader hands its cursor again when the screen starts again. It was read and closed
		// on the first delivery, and the list built from it is still shown.
		if (mCursor.isClosed()) {
			return;
		}
		while (mCursor.moveToNext()) {
			String equipmentStr = mCursor.getString(0);
			if (TextUtils.isEmpty(equipmentStr)) {
				continue;
			}
			// An entry may hold multiple equipments (separated by comma)
			if (equipmentStr.indexOf(',') > 0) {
				Collections.addAll(equipments, equipmentStr.split(", "));
			} else {
				equipments.add(equipmentStr);
			}
		}
		// Closing the cursor here is what the isClosed check above relies on when the same cursor
		// is delivered again.
		mCursor.close();

		// Added to the set, so the "none" label is sorted among the names and appears once even if
		// the database holds the same text.
		equipments.add(getResources().getString(R.string.activitysearch_filter_equipment_none));

		List<String> equipmentsList = new ArrayList<>();
		equipmentsList.addAll(equipments);
		Collections.sort(equipmentsList);
		// _id holds the index as a string: names [Bench, Mat] become rows (0, Bench) and (1, Mat),
		// shown at adapter positions 1 and 2 below All.
		MatrixCursor matrixCursor = new MatrixCursor(new String[]{"_id", "equipment"});
		for (int i = 0; i < equipmentsList.size(); i++) {
			matrixCursor.addRow(new Object[]{Long.toString(i), equipmentsList.get(i)});
		}
		adapter.changeCursor(matrixCursor);
	}

	@Override
	public void onLoadFinished(Loader loader, Object data) {
		updateEquipmentList(loader, (Cursor) data);
	}

	@Override
	public void onLoaderReset(Loader loader) {
		// Drops the adapter's cursor once the loader's data is no longer valid.
		adapter.changeCursor(null);
	}

	/**
	 * Adapter over the MatrixCursor from updateEquipmentList with an All row in front; it reads
	 * the cursor and idColumn fields it inherits.
	 */
	class EquipmentAdapter extends CursorRecyclerAdapter {

		@Override
		public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
			bindItemViewHolder((EquipmentItemViewHolder) holder, position);
		}

		@Override
		public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			return createItemViewHolder(parent, viewType);
		}

		public EquipmentItemViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
			View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.equipment_list_item, parent, false);
			return new EquipmentItemViewHolder(v);
		}

		public void bindItemViewHolder(final EquipmentItemViewHolder holder, int position) {
			// Stays null for the All row, so All is the highlighted row while nothing is selected.
			String equipment = null;

			// First item is always 'All'
			if (position == 0) {
				holder.text.setText(getString(R.string.activitysearch_filter_equipment_all));
			} else {
				// Shifted by one for the All row: adapter position 3 reads cursor row 2.
				cursor.moveToPosition(position - 1);
				equipment = cursor.getString(cursor.getColumnIndex("equipment"));
				holder.text.setText(equipment);
			}

			// Recycled rows are set to transparent unless their name matches selectedEquipment.
			int color = TextUtils.equals(equipment, selectedEquipment) ? getResources().getColor(R.color.selected_color_primary) : Color.TRANSPARENT;
			holder.itemView.setBackgroundColor(color);

			// Final copy of this row's name for the anonymous click listener to capture.
			final String clickedEquipment = equipment;
			holder.itemView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Tapping the already selected row turns it transparent; the row selected
					// before keeps its colour until it is bound again, since only this view is
					// recoloured.
					int backgroundColor = Color.TRANSPARENT;
					if (!TextUtils.equals(clickedEquipment, selectedEquipment)) {
						backgroundColor = getResources().getColor(R.color.selected_color_primary);
					}
					holder.itemView.setBackgroundColor(backgroundColor);
					// Always becomes the tapped name, even on a repeat tap of the same row.
					selectedEquipment = clickedEquipment;

					// Post the selected equipment on the event bus
					BusProvider.getBus().post(new NameHolder(clickedEquipment));
				}
			});
		}

		@Override
		public int getItemCount() {
			// Add one to the items to provide for an "All" row
			return super.getItemCount() + 1;
		}

		/**
		 * Item id is either equipment row id, or the position for the 'All' row or when there is no id column
		 *
		 * @param position Position
		 *
		 * @return Id
		 */
		@Override
		public long getItemId(int position) {
			// Position 0 (All) returns 0, and so does every position when the cursor has no id
			// column.
			if (idColumn == -1 || position == 0) {
				return position;
			}
			// Reads the row one above, matching the shift in bindItemViewHolder.
			cursor.moveToPosition(position - 1);
			return cursor.getLong(idColumn);
		}
	}

	class EquipmentItemViewHolder extends RecyclerView.ViewHolder {

		@InjectView(android.support.design.R.id.text)
		TextView text;

		public EquipmentItemViewHolder(View itemView) {
			super(itemView);
			ButterKnife.inject(this, itemView);
		}
	}

	/**
	 * Only updates the field; rows show the new selection the next time they are bound.
	 */
	public void setSelectedEquipment(String equipment) {
		this.selectedEquipment = equipment;
	}
}
