/*
 * Shows user search results from a cursor in a RecyclerView, with every row built from one user
 * item layout. changeCursor puts in the new cursor, or the empty one when given null, makes the
 * user_id column the id column and refreshes the list. onBindViewHolder reads the row through
 * getUser and passes it to the holder. The click listener has to be set before holders are
 * created, because it is attached only in onCreateViewHolder.
 */
package velrato.android.virtuagym.ui.adapter;

import android.app.Activity;
import android.database.Cursor;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import velrato.android.virtuagym.db.UserInfo;
import velrato.android.virtuagym.pro.informa.R;
import velrato.android.virtuagym.ui.viewholder.UserViewHolder;

public class UserSearchAdapter extends CursorRecyclerAdapter<RecyclerView.ViewHolder> {

    private Activity activity;
    private UserViewHolder.OnItemClickListener clickListener;

    public UserSearchAdapter(Activity activity) {
        this.activity = activity;
    }

    public void setClickListener(UserViewHolder.OnItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.user_search_item, parent, false);
        UserViewHolder holder = new UserViewHolder(view);

        // Holders created while no listener is set never get one, even if setClickListener is
        // called later.
        if (clickListener != null) {
            holder.setItemClickListener(clickListener);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        UserInfo user = getUser(position);
        // A null user means the cursor could not reach this position, so the holder keeps whatever
        // it showed before.
        if (user != null) {
            ((UserViewHolder) holder).bind(user);
        }
    }

    @Nullable
    public UserInfo getUser(int position) {
        UserInfo userInfo = null;

        // moveToPosition returns false for positions outside the cursor, and then the method
        // returns null.
        if (cursor.moveToPosition(position)) {
            userInfo = new UserInfo();
            userInfo.userId = cursor.getInt(cursor.getColumnIndex("user_id"));
            userInfo.displayName = cursor.getString(cursor.getColumnIndex("user_displayname"));
            userInfo.avatar = cursor.getString(cursor.getColumnIndex("user_avatar"));
            // Only a stored value of exactly 1 counts as online; 0 and every other value read as
            // offline.
            userInfo.isOnline = cursor.getInt(cursor.getColumnIndex("is_online")) == 1;
        }
        return userInfo;
    }

    @Override
    public void changeCursor(Cursor cursor) {
        // A null cursor becomes the shared empty cursor, so getUser and item counting always have
        // a cursor to work with.
        this.cursor = cursor != null ? cursor : EMPTY_CURSOR;

        idColumn = this.cursor.getColumnIndex("user_id");

        notifyDataSetChanged();
    }
}
