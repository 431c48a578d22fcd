/*
 * Pages through the rows of a Cursor, building one BannerFragment per row from its id, title,
 * image and link columns. swapCursor replaces the cursor and notifies the pager; because
 * getItemPosition always reports POSITION_NONE, every page is rebuilt after a swap. saveState
 * returns null and restoreState ignores its input, so adapter state is neither saved nor restored.
 */
package velrato.android.virtuagym.ui;

import android.database.Cursor;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.View;

import mobidapt.android.common.util.StringUtils;

public class CursorPagerAdapter extends FragmentStatePagerAdapter {

    public interface ItemClickListener {
        void onItemClick(long id, String link, String appLink, String appLinkData, String title);
    }

    private Cursor cursor;
    private ItemClickListener clickListener;

    public CursorPagerAdapter(FragmentManager fm, ItemClickListener clickListener) {
        super(fm);

        this.clickListener = clickListener;
    }

    @Override
    public int getCount() {
        // No cursor means no pages.
        return cursor == null ? 0 : cursor.getCount();
    }

    @Override
    public Fragment getItem(int position) {
        if(cursor != null) {
            // Moves the shared cursor, so each call reads the row at position; columns are looked
            // up by name on every call.
            this.cursor.moveToPosition(position);
            final long id = cursor.getLong(cursor.getColumnIndex("id"));
            final String link = cursor.getString(cursor.getColumnIndex("link"));
            final String appLink = cursor.getString(cursor.getColumnIndex("app_link"));
            final String appLinkData = cursor.getString(cursor.getColumnIndex("app_link_data"));
            final String title = cursor.getString(cursor.getColumnIndex("title"));

            BannerFragment fragment = new BannerFragment();

            // A click handler is set only when a listener exists and the row has a non-empty
            // app_link or link. A row with only a title and image gets a null handler.
            if (clickListener != null && (StringUtils.isNotEmpty(appLink) || StringUtils.isNotEmpty(link))) {
                fragment.setClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        clickListener.onItemClick(id, link, appLink, appLinkData, title);
                    }
                });
            } else {
                fragment.setClickListener(null);
            }

            final Bundle args = new Bundle();
            args.putString("title", title);
            args.putString("image", cursor.getString(cursor.getColumnIndex("image")));
            args.putString("link", link);
            args.putString("app_link", appLink);
            args.putString("app_link_data", appLinkData);
            fragment.setArguments(args);
            return fragment;
        } else {
            return null;
        }
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
        //nothing here.
    }

    @Override
    public Parcelable saveState() {
        return null;
    }

    /**
     * Returns the previous cursor without closing it, so the caller owns it. Passing the current
     * cursor again returns it and skips the notify.
     */
    public Cursor swapCursor(Cursor c) {
        if(cursor == c) {
            return cursor;
        }

        final Cursor old = cursor;
        cursor = c;
        try {
            // An IllegalStateException from the notify is swallowed; the new cursor stays in place
            // either way.
            notifyDataSetChanged();
        } catch (IllegalStateException e) {
        }

        return old;
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
