/*
 * Turns each cursor row into an ActivityItem and binds it through a ViewHolder kept as the row
 * view's tag. Selection state lives in the adapter and is shared by all holders. Checkbox changes
 * route through toggleSelection, which updates selectedIds, posts a bus event and may flip
 * inSelectionMode. A flip calls notifyDataSetChanged, which rebinds every visible row so its click
 * listener and checked state match the new state. Item taps outside selection mode post an
 * IdNamePair instead.
 */
package velrato.android.virtuagym.ui;

import android.content.Context;
import android.database.Cursor;
import android.support.v4.widget.CursorAdapter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import velrato.android.common.BaseApplication;
import velrato.android.common.structure.presentation.image.GlideImageLoader;
import velrato.android.virtuagym.BusProvider;
import velrato.android.virtuagym.model.IdHolder;
import velrato.android.virtuagym.model.IdNamePair;
import velrato.android.virtuagym.model.SelectedEvent;
import velrato.android.virtuagym.pro.informa.R;

import mobidapt.android.common.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Cursor-backed adapter for the activity planner page. Items can be selected through their
 * checkbox; once at least one item is selected, tapping an item toggles its checkbox instead of
 * opening it.
 */
public class ActivityBrowserAdapter extends CursorAdapter {

    private LayoutInflater inflater;
    private boolean proHidden;
    private boolean inSelectionMode;
    /**
     * Activity ids are stored as strings, so every add, remove and contains goes through
     * String.valueOf.
     */
    private List<String> selectedIds;

    public ActivityBrowserAdapter(Context context, Cursor c, int flags) {
        super(context, c, flags);
        selectedIds = new ArrayList<>();
        inflater = LayoutInflater.from(context);
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        // The view is not attached here because the list attaches it itself. The holder stored as
        // the tag lets bindView reuse the looked-up views.
        View view = inflater.inflate(R.layout.activity_planner_page_item, parent, false);
        view.setTag(new ViewHolder(view));
        return view;
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        // The cursor is already positioned on the row being bound, so a fresh ActivityItem
        // snapshot is read from it for every bind.
        ViewHolder holder = (ViewHolder) view.getTag();
        holder.bind(new ActivityItem(cursor));
    }

    public void setProHidden(boolean proHidden) {
        this.proHidden = proHidden;
        // Rebinds the visible rows so bindPro re-evaluates every badge.
        notifyDataSetChanged();
    }

    private void toggleSelection(boolean shouldSelect, ActivityItem item) {
        Object activityClick;
        // Selecting posts a SelectedEvent and deselecting posts an IdHolder, both carrying the
        // activity id.
        if (shouldSelect) {
            activityClick = new SelectedEvent(item.activityId);
            selectedIds.add(String.valueOf(item.activityId));
        } else {
            activityClick = new IdHolder(item.activityId);
            selectedIds.remove(String.valueOf(item.activityId));
        }
        BusProvider.getBus().post(activityClick);

        updateSelectionMode();
    }

    // Only refreshes when entering (first selection) or leaving (last deselection) selection mode.
    private void updateSelectionMode() {
        if (selectedIds.size() == 0) {
            inSelectionMode = false;
            notifyDataSetChanged();
        } else if (selectedIds.size() == 1) {
            inSelectionMode = true;
            notifyDataSetChanged();
        }
    }

    /**
     * Copies the row's values, so the listeners that hold an item still see them after the cursor
     * moves on.
     */
    class ActivityItem {
        public long activityId;
        public String thumbnailUrl;
        public String primaryMuscle;
        public String name;
        public int activityType;
        private int proFlag;

        public ActivityItem(Cursor cursor) {
            readFromCursor(cursor);
        }

        private void readFromCursor(Cursor cursor) {
            activityId = getLongColumn(cursor, "actdefid");
            thumbnailUrl = getStringColumn(cursor, "thumbnail");
            primaryMuscle = getStringColumn(cursor, "musc_prim");
            name = getStringColumn(cursor, "name");
            activityType = getIntColumn(cursor, "activitytype");
            proFlag = getIntColumn(cursor, "pro");
        }

        public boolean isPro() {
            // Only a stored 1 counts as pro; 0 or any other value does not.
            return proFlag == 1;
        }

        private long getLongColumn(Cursor cursor, String columnName) {
            return cursor.getLong(cursor.getColumnIndex(columnName));
        }

        private String getStringColumn(Cursor cursor, String columnName) {
            return cursor.getString(cursor.getColumnIndex(columnName));
        }

        private int getIntColumn(Cursor cursor, String columnName) {
            return cursor.getInt(cursor.getColumnIndex(columnName));
        }
    }

    class ViewHolder {
        @InjectView(R.id.thumbnail) ImageView thumbnailView;
        @InjectView(android.support.design.R.id.title) TextView titleView;
        @InjectView(R.id.subtitle) TextView subtitle;
        @InjectView(R.id.pro) View pro;
        @InjectView(R.id.done) View done;
        @InjectView(android.support.design.R.id.checkbox) CheckBox checkbox;
        private final View itemView;

        /**
         * Injection has to run before any field is used. done and the checkbox visibility are set
         * only once here, since bind never changes them.
         */
        public ViewHolder(View itemView) {
            ButterKnife.inject(this, itemView);
            this.itemView = itemView;
            done.setVisibility(View.GONE);
            showCheckbox();
        }

        private void showCheckbox() {
            checkbox.setVisibility(View.VISIBLE);
        }

        public void bind(ActivityItem model) {
            bindThumbnail(model);
            bindPro(model);
            bindTitle(model);
            bindSubtitle(model);
            bindClick(model);
            bindCheckbox(model);
        }

        private void bindThumbnail(ActivityItem model) {
            String url = model.thumbnailUrl;
            int placeholder;
            // Activity type 0 uses the cardio placeholder, all others the strength one.
            if (model.activityType == 0) {
                placeholder = R.drawable.img_activity_default_thumb_cardio;
            } else {
                placeholder = R.drawable.img_activity_default_thumb_strength;
            }
            if (StringUtil.isNotEmpty(url)) {
                String urlThumbnail = BaseApplication.app.getStaticHostname() + "/thumb/" + "/activity/thumb/hd/" + url;
                new GlideImageLoader(itemView.getContext())
                        .load(urlThumbnail)
                        .fitCenter()
                        .placeholder(placeholder)
                        .error(placeholder)
                        .into(thumbnailView);
            } else {
                // Setting the placeholder explicitly also replaces any image left over from the
                // row this recycled view showed before.
                thumbnailView.setImageResource(placeholder);
            }
        }

        private void bindPro(ActivityItem model) {
            // The badge is only visible for pro items while pro items are not hidden.
            pro.setVisibility(!proHidden && model.isPro() ? View.VISIBLE : View.GONE);
        }

        private void bindTitle(ActivityItem model) {
            titleView.setText(model.name);
        }

        private void bindSubtitle(ActivityItem model) {
            // A whitespace-only muscle such as "  " counts as empty and clears the subtitle to
            // null.
            boolean hasSecondaryText = !TextUtils.isEmpty(model.primaryMuscle) && model.primaryMuscle.trim().length() > 0;
            subtitle.setText(hasSecondaryText ? model.primaryMuscle : null);
        }

        private void bindClick(ActivityItem model) {
            // When the mode flips, the refresh rebinds every row, so each row's listener is
            // swapped between toggling and opening.
            if (inSelectionMode) {
                itemView.setOnClickListener(new CheckboxToggleListener(checkbox));
            } else {
                itemView.setOnClickListener(new ItemClickListener(model));
            }
        }

        private void bindCheckbox(ActivityItem model) {
            boolean checked = selectedIds.contains(String.valueOf(model.activityId));
            // The listener is detached first so that setChecked on a recycled view does not call
            // toggleSelection for the item the row showed before.
            checkbox.setOnCheckedChangeListener(null);
            checkbox.setChecked(checked);
            checkbox.setOnCheckedChangeListener(new CheckedChangeListener(model));

        }
    }

    /**
     * Flipping the checkbox fires its CheckedChangeListener, so a tap in selection mode takes the
     * same toggleSelection path as a direct check.
     */
    class CheckboxToggleListener implements View.OnClickListener {
        private CheckBox checkBox;

        public CheckboxToggleListener(CheckBox checkBox) {
            this.checkBox = checkBox;
        }

        @Override
        public void onClick(View v) {
            checkBox.setChecked(!checkBox.isChecked());
        }
    }

    class ItemClickListener implements View.OnClickListener {

        private ActivityItem item;

        public ItemClickListener(ActivityItem item) {
            this.item = item;
        }

        @Override
        public void onClick(View view) {
            BusProvider.getBus().post(new IdNamePair(item.activityId, item.name));
        }
    }

    class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {

        private ActivityItem item;

        public CheckedChangeListener(ActivityItem model) {
            this.item = model;
        }

        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
            // b is the new checked state: true selects the item and false deselects it.
            toggleSelection(b, item);
        }
    }
}
