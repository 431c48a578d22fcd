/*
 * Binds rows of an activity cursor to items of a drag-sortable list, showing each activity's name,
 * thumbnail, done marker, optional checkbox and a one-line stats summary. Column positions are
 * looked up once per cursor in bindColumnIndices, which the constructor, changeCursor and
 * swapCursor all call, so bindView can read by index. Ticked rows are kept as row ids in
 * checkedIds, which outlives rebinding and view recycling. Checkboxes are shown only while an
 * OnItemCheckedListener is set, and each toggle updates the set before telling that listener.
 */
package velrato.android.virtuagym.ui;

import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.mobeta.android.dslv.DragSortCursorAdapter;

import velrato.android.common.ArrayByteConverter;
import velrato.android.common.BaseApplication;
import velrato.android.common.structure.presentation.image.GlideImageLoader;
import velrato.android.virtuagym.DurationFormatter;
import velrato.android.virtuagym.pro.informa.R;

import mobidapt.android.common.util.Logger;
import mobidapt.android.common.util.StringUtil;

import java.util.HashSet;
import java.util.Set;

public class ActivityListAdapter extends DragSortCursorAdapter {

    public LayoutInflater inflater;

    /**
     * One builder is reused by every bindView call and emptied at the start of each summary, which
     * relies on rows being bound on a single thread.
     */
    private StringBuilder summaryBuilder = new StringBuilder();

    /**
     * Column indices into the current cursor, refreshed whenever the cursor changes; a null cursor
     * leaves them at their previous values.
     */
    private int instanceIdColumn;
    private int durationColumn;
    private int nameColumn;
    private int thumbnailColumn;
    private int doneColumn;
    private int stepsColumn;
    private int repsColumn;
    private int kcalColumn;
    private int idColumn;
    private int activityTypeColumn;
    private Resources resources;

    public interface OnItemCheckedListener {
        public void onItemChecked(CompoundButton buttonView, long itemId, boolean checked);
    }

    private OnItemCheckedListener checkListener;
    /**
     * Holds the _id values of ticked rows, so ticks follow the data rather than the recycled item
     * views.
     */
    private Set<Long> checkedIds = new HashSet<Long>(4);

    /**
     * Returns a copy, so callers can iterate or change it while the adapter keeps adding and
     * removing ids.
     */
    public Set<Long> getCheckedIds() {
        Set ids = new HashSet();
        ids.addAll(checkedIds);
        return ids;
    }

    public void clearChecked() {
        checkedIds.clear();
        notifyDataSetChanged();
    }

    /**
     * Replaces the selection with the id of every row now in the cursor, so ids of rows no longer
     * present are dropped. notifyDataSetChanged then rebinds the visible rows so their checkboxes
     * show the new state.
     */
    public void checkAll() {
        checkedIds.clear();
        int count = getCount();
        for (int i=0;i<count;++i) {
            checkedIds.add(getItemId(i));
        }
        notifyDataSetChanged();
    }

    public ActivityListAdapter(Context context, Cursor c, int flags) {
        super(context, c, flags);

        resources = context.getResources();
        inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        bindColumnIndices(c);
    }

    @Override
    public void changeCursor(Cursor cursor) {
        super.changeCursor(cursor);
        bindColumnIndices(cursor);
    }

    @Override
    public Cursor swapCursor(Cursor newCursor) {
        // The indices are read from the incoming cursor here before the base class swaps it in;
        // changeCursor does the same after its super call.
        bindColumnIndices(newCursor);
        return super.swapCursor(newCursor);
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    public void setOnItemCheckedListener(OnItemCheckedListener listener) {
        this.checkListener = listener;
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        View view = inflater.inflate(R.layout.activity_planner_page_item, parent, false);
        view.setTag(new ViewHolder(view));
        return view;
    }

    @Override
    public void bindView(View view, final Context context, final Cursor cursor) {

        // Captured as final so the checkbox listener created below acts on the row bound now.
        final long id = cursor.getLong(idColumn);

        int instanceId = cursor.getInt(instanceIdColumn);
        Logger.log("ActivityListAdapter", "bindView: instanceId="+instanceId);

        ViewHolder holder = (ViewHolder)view.getTag();

        // Set name
        holder.titleView.setText(cursor.getString(nameColumn));

        // Show image
        String thumbnail = cursor.getString(thumbnailColumn);

        int defaultThumb;
        int activityType = cursor.getInt(activityTypeColumn);
        // Type 0 gets the cardio placeholder and any other value the strength one. The choice is
        // used both when no thumbnail name is stored and as the placeholder and error image while
        // the remote thumbnail loads.
        if (activityType == 0) {
            defaultThumb = R.drawable.img_activity_default_thumb_cardio;
        } else {
            defaultThumb = R.drawable.img_activity_default_thumb_strength;
        }
        if (StringUtil.isNotEmpty(thumbnail)) {
            // Load actual image
            String imageUrl = BaseApplication.app.getStaticHostname()+"/thumb//activity/thumb/hd/"+thumbnail;
            GlideImageLoader loader = new GlideImageLoader(mContext);
            loader.load(imageUrl)
                    .centerCrop()
                    .placeholder(defaultThumb)
                    .error(defaultThumb)
                    .into(holder.thumbnailView);
        } else {
            holder.thumbnailView.setImageResource(defaultThumb);
        }

        // Show/hide done view
        boolean done = cursor.getInt(doneColumn) != 0;
        holder.doneView.setVisibility(done ? View.VISIBLE : View.GONE);

        // Show/hide checkbox view
        holder.checkBox.setVisibility(checkListener != null ? View.VISIBLE : View.GONE);
        // The new listener is attached before setChecked below, so a change event fired by
        // setChecked updates checkedIds for this row's id, not for the row the recycled view
        // showed before.
        if (checkListener != null) {
            holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        checkedIds.add(id);
                    } else {
                        checkedIds.remove(id);
                    }
                    checkListener.onItemChecked(buttonView, id, isChecked);
                    buttonView.invalidate();
                }
            });
        }
        // The tick is restored from checkedIds because a recycled CheckBox still holds the
        // previous row's state.
        holder.checkBox.setChecked(checkedIds.contains(id));

        summaryBuilder.setLength(0);

        // Set stats summary
        int[] reps = ArrayByteConverter.bytesToInts(cursor.getBlob(repsColumn));
        if (reps != null && reps.length > 0) {
            for (int repCount : reps) {
                summaryBuilder.append(resources.getString(R.string.reps, repCount)).append(' ');
            }

        } else {
            long steps = cursor.getLong(stepsColumn);
            if (steps > 0) {
                summaryBuilder.append(context.getString(R.string.steps, steps)).append(' ');
            } else {
                long duration = cursor.getLong(durationColumn);
                summaryBuilder.append(DurationFormatter.formatDuration(resources, duration)).append(' ');
            }
        }

        long kcal = cursor.getLong(kcalColumn);
        // Calories are appended only for rows marked done with a positive kcal value; rows not
        // done never show a calorie figure.
        if (done && kcal > 0) {
            summaryBuilder.append(context.getString(R.string.activity_kcals, kcal));
        }

        holder.subtitleView.setText(summaryBuilder.toString());
    }

    /**
     * Caches the child views of one inflated item, stored by newView as the view's tag, so
     * bindView avoids repeated lookups.
     */
    class ViewHolder {

        public ImageView thumbnailView;
        public TextView titleView;
        public TextView subtitleView;
        public View doneView;
        public CheckBox checkBox;

        public ViewHolder(View view) {
            thumbnailView = (ImageView)view.findViewById(R.id.thumbnail);
            titleView = (TextView)view.findViewById(android.support.design.R.id.title);
            subtitleView = (TextView)view.findViewById(R.id.subtitle);
            doneView = view.findViewById(R.id.done);
            // The done marker starts hidden; bindView then shows or hides it per row.
            doneView.setVisibility(View.GONE);
            checkBox = (CheckBox)view.findViewById(android.support.design.R.id.checkbox);
        }
    }

    /**
     * _id and actinstid use getColumnIndex, which yields -1 when the column is missing. Every
     * other column must exist, or getColumnIndexOrThrow throws IllegalArgumentException.
     */
    private void bindColumnIndices(Cursor cursor) {
        if (cursor != null) {
            idColumn = cursor.getColumnIndex("_id");
            instanceIdColumn = cursor.getColumnIndex("actinstid");
            nameColumn = cursor.getColumnIndexOrThrow("name");
            thumbnailColumn = cursor.getColumnIndexOrThrow("thumbnail");
            activityTypeColumn = cursor.getColumnIndexOrThrow("activitytype");
            repsColumn = cursor.getColumnIndexOrThrow("reps");
            stepsColumn = cursor.getColumnIndexOrThrow("steps");
            durationColumn = cursor.getColumnIndexOrThrow("duration");
            doneColumn = cursor.getColumnIndexOrThrow("done");
            kcalColumn = cursor.getColumnIndexOrThrow("kcal");
        }
    }
}
