/*
 * Lays out a workout's detail list as one header row at position 0, day-section rows at positions
 * kept as keys in a SparseArray, and activity rows from the inherited cursor in the remaining
 * positions. Each adapter position maps to a cursor row by subtracting the header and every
 * section key below it. getItemViewType, createHolder and bindHolder agree on type 1 for the
 * header and type 2 for a section. setSections must run before layout so the section keys exist,
 * and setHeader before the header binds, or the header row is left unfilled.
 */
package velrato.android.virtuagym.ui.workoutDetail;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import velrato.android.virtuagym.pro.informa.R;
import velrato.android.virtuagym.ui.adapter.CursorRecyclerAdapter;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

class WorkoutDetailAdapter extends CursorRecyclerAdapter {

    private HeaderData header;
    /**
     * Maps adapter position to section; filled only by setSections, whose keys already include the
     * shift caused by earlier sections.
     */
    private SparseArray<DaySection> sectionItems = new SparseArray<>();

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        this.bindHolder((ViewHolderBase) viewHolder, i);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return this.createHolder(viewGroup, i);
    }

    public ViewHolderBase createHolder(ViewGroup parent, int viewType) {
        ViewHolderBase viewHolder;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        // view type 1 is the header, 2 a day section, anything else an activity item
        switch (viewType) {

            case 1:
                View headerView = inflater.inflate(R.layout.workout_detail_list_header, parent, false);
                viewHolder = new WorkoutDetailHeaderItemViewHolder(headerView);
                break;

            case 2:
                View sectionView = inflater.inflate(R.layout.divider_section, parent, false);
                viewHolder = new DaySectionViewHolder(sectionView);
                break;

            default:
                View itemView = inflater.inflate(R.layout.workout_detail_list_item, parent, false);
                viewHolder = new WorkoutDetailItemViewHolder(itemView);
                break;
        }
        return viewHolder;
    }

    public void bindHolder(ViewHolderBase genericHolder, int position) {

        switch (genericHolder.getItemViewType()) {

            case 1:
                // Without header data the header row is left as inflated.
                if (header != null) {
                    WorkoutDetailHeaderItemViewHolder holder = (WorkoutDetailHeaderItemViewHolder) genericHolder;
                    holder.bindHeader(header);
                }
                break;

            case 2:
                DaySectionViewHolder holder = (DaySectionViewHolder) genericHolder;
                DaySection daySection = sectionItems.get(position);
                holder.bindDay(daySection);
                break;

            default:
                try {
                    // Example with sections keyed at 1 and 5: position 6 has two section keys
                    // below it, so 6 - 2 - 1 gives cursor row 3; the minus one skips the header.
                    int cursorPosition = position - countSectionsBefore(position) - 1;
                    cursor.moveToPosition(cursorPosition);
                    ActivityItemData item = new ActivityItemData(cursor);
                    ((WorkoutDetailItemViewHolder) genericHolder).bind(item);
                } catch (IllegalStateException e) {
                    // cursor is not usable anymore; skip binding
                }
                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        int itemViewType;

        // non-DB related stuff. all of this comes first
        if (position == 0) {
            itemViewType = 1;

        } else if (isSectionPosition(position)){
            itemViewType = 2;

        } else {
            // Cursor rows take the base adapter's type, which createHolder handles in its default
            // branch as an activity item.
            itemViewType = super.getItemViewType(position);
        }
        return itemViewType;
    }

    @Override
    public int getItemCount() {

        int itemCount = 0;

        try {
            // The added one is the header row, counted even when the cursor is empty.
            itemCount = cursor.getCount() + sectionItems.size() + 1;
        } catch (IllegalStateException e){
            // cursor is not usable anymore; report an empty list
        }
        return itemCount;
    }

    @Override
    public long getItemId(int position) {
        long id;

        if (idColumn == -1) {

            // If the Cursor has an invalid ID column, we can't use the database ID.
            // So let's use the normal positions instead.
            id = position;

        } else if (position == 0) {
            id = 1;

        } else if (isSectionPosition(position)) {
            // Sections count down from Integer.MAX_VALUE by their index in key order, so the
            // second section gets Integer.MAX_VALUE - 1.
            id = Integer.MAX_VALUE - sectionItems.indexOfKey(position);

        } else {
            try {
                int cursorPosition = position - countSectionsBefore(position) - 1;

                cursor.moveToPosition(cursorPosition);

                id = cursor.getLong(idColumn);

            } catch (Exception e) {
                // If the cursor can't be read, the id is derived from the position instead, still
                // below the section range.
                id = Integer.MAX_VALUE - 100 - position;
            }
        }
        return id;
    }

    private int countSectionsBefore(int position) {
        int countInt = 0;

        // Scans every adapter position and calls getItemCount each round, so the cost of one call
        // grows with the list length.
        for (int i = 0; i < getItemCount(); i++) {

            DaySection daySection = sectionItems.get(i);

            // This compares the section's row key, not its start before it was shifted.
            if (daySection != null && i < position) {
                countInt++;
            }
        }
        return countInt;
    }

    private boolean isSectionPosition(int position) {
        return sectionItems.get(position) != null;
    }

    public void setHeader(HeaderData header) {

        this.header = header;
    }

    /**
     * Notifies the whole list, but only once a header has been set; before that the color is
     * dropped.
     */
    public void setHeaderValue(int color) {

        if (this.header != null) {

            this.header.setBackgroundColor(color);
            notifyDataSetChanged();
        }
    }

    public void setSections(List<DaySection> sectionTexts) {
        sectionItems.clear();

        // Sorts the caller's list in place, ascending by start.
        Collections.sort(sectionTexts, new Comparator<DaySection>() {
            public int compare(DaySection s1, DaySection s2) {
                return compareByStart(s1, s2);
            }

            public int compareByStart(DaySection section1, DaySection section2) {
                return section1.start == section2.start ? 0 : section1.start < section2.start ? -1 : 1;
            }

        });

        int count = 0;

        for (DaySection section : sectionTexts) {
            // Each earlier section pushes later ones down by one row: starts 1 and 4 become keys 1
            // and 5.
            section.sortedPosition = section.start + count;

            // Keys rise strictly even for equal starts, since count grows by one per section,
            // which matches SparseArray.append's case of adding at the end.
            sectionItems.append(section.sortedPosition, section);
            count++;
        }
    }

    /**
     * start is the row before shifting, day the number shown in the label, and sortedPosition the
     * key setSections assigned.
     */
    static class DaySection {

        public int start;
        private int day;
        public int sortedPosition;

        public DaySection(int start, int day) {
            this.start = start;
            this.day = day;
        }

        public int getDay() {
            return day;
        }
    }

    abstract static class ViewHolderBase extends RecyclerView.ViewHolder {
        public ViewHolderBase(View itemView) {
            super(itemView);
        }
    }

    class DaySectionViewHolder extends ViewHolderBase {

        @InjectView(R.id.section_text)
        TextView sectionTextView;

        public DaySectionViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }

        public void bindDay(DaySection daySection) {
            Context context = itemView.getContext();
            sectionTextView.setText(context.getString(R.string.workoutdetails_day, daySection.getDay()));
        }
    }

}
