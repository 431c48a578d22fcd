/*
 * Base class for RecyclerView adapters backed by a Cursor. Rows are counted from the cursor,
 * turned into CursorModel objects by reflection and CursorModelLoader, and identified by the _ID
 * column for stable ids. changeCursor swaps the data and refreshes the list.
 */
package velrato.android.virtuagym.ui.adapter;

import android.database.Cursor;
import android.database.MatrixCursor;
import android.provider.BaseColumns;
import android.support.v7.widget.RecyclerView;

import velrato.android.virtuagym.db.CursorModel;
import velrato.android.virtuagym.db.CursorModelLoader;

public abstract class CursorRecyclerAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH>{

    /**
     * Has zero rows and a single _ID column, so the initial idColumn of 0 matches it before any
     * changeCursor call.
     */
    protected static final Cursor EMPTY_CURSOR = new MatrixCursor(new String[]{BaseColumns._ID});
    protected Cursor cursor = EMPTY_CURSOR;
    protected int idColumn = 0;

    public class ItemFactory<T> {
        private Class<T> itemClass;
        public ItemFactory(Class<T> tClass) {
            itemClass = tClass;
        }
        /**
         * Requires an accessible no-argument constructor on T.
         */
        public T create() throws IllegalAccessException, InstantiationException {
            return itemClass.newInstance();
        }
    }

    public CursorRecyclerAdapter() {
        super();
        this.setHasStableIds(true);
    }

    @Override
    public int getItemCount() {
        return cursor.getCount();
    }

    public <T extends CursorModel> T getItem(Class<T> tClass, int position) {
        T item = null;
        // A position the cursor cannot reach, or a failed instantiation, yields null.
        if(cursor.moveToPosition(position)) {
            try {
                ItemFactory<T> factory = new ItemFactory<>(tClass);
                T receiver = factory.create();
                item = (T) CursorModelLoader.load(receiver, cursor);
            } catch (InstantiationException | IllegalAccessException e) {
                e.printStackTrace();
            }
        }
        return item;
    }

    @Override
    public long getItemId(int position) {
        long itemId;
        // -1 means the cursor has no _ID column, so the position itself serves as the id.
        if(idColumn == -1) {
            itemId = position;
        } else {
            cursor.moveToPosition(position);
            itemId = cursor.getLong(idColumn);
        }
        return itemId;
    }

    public void changeCursor(Cursor cursor) {
        // Null becomes the empty cursor, and the index of _ID is looked up again for each new
        // cursor.
        this.cursor = cursor == null ? EMPTY_CURSOR : cursor;
        idColumn = this.cursor.getColumnIndex(BaseColumns._ID);
        notifyDataSetChanged();
    }
}
