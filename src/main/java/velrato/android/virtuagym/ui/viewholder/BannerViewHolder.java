/*
 * Rotates a pager of banners loaded through a LoaderManager. loadBanners starts a
 * BannerCursorLoader under loader id 8, and its finished cursor goes to the CursorPagerAdapter.
 * Auto scrolling is turned on only when more than one banner arrives. The scroll task runs on a
 * Handler and reschedules itself until setAutoScroll removes it.
 */
package velrato.android.virtuagym.ui.viewholder;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import velrato.android.virtuagym.pro.informa.R;
import velrato.android.virtuagym.ui.BannerCursorLoader;
import velrato.android.virtuagym.ui.CursorPagerAdapter;

public class BannerViewHolder extends RecyclerView.ViewHolder implements LoaderManager.LoaderCallbacks {

    ViewPager bannersPager;
    Context context;
    CursorPagerAdapter.ItemClickListener adapterListener;
    CursorPagerAdapter adapter;

    Handler handler = new Handler();

    /**
     * Advances one page every 5000 ms and wraps from the last page to the first; with three
     * banners max is 2, so page 2 goes back to 0.
     */
    private Runnable autoScrollTask = new Runnable() {
        @Override
        public void run() {
            int max = adapter.getCount() - 1;
            int current = bannersPager.getCurrentItem();

            if (current < max) {
                bannersPager.setCurrentItem(current + 1);
            } else {
                bannersPager.setCurrentItem(0);
            }

            handler.postDelayed(this, 5000);
        }
    };

    public BannerViewHolder(View v, Context context, FragmentManager fM, CursorPagerAdapter.ItemClickListener listener) {
        super(v);

        bannersPager = (ViewPager) v.findViewById(R.id.banners_pager);
        this.context = context;
        this.adapterListener = listener;

        adapter = new CursorPagerAdapter(fM, adapterListener);

        bannersPager.setAdapter(adapter);
    }

    public void loadBanners(LoaderManager manager) {
        // forceLoad is called on the loader that initLoader returns, so a load is requested even
        // when that loader already exists.
        manager.initLoader(8, null, this).forceLoad();
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        return new BannerCursorLoader(context);
    }

    @Override
    public void onLoadFinished(Loader loader, Object data) {
        onBannersLoaded(loader, (Cursor) data);
    }

    public void onBannersLoaded(Loader<Cursor> loader, Cursor data) {
        if (loader.getId() == 8) {
            //disable autoScroll when there is only one banner
            setAutoScroll(data.getCount() > 1);

            adapter.swapCursor(data);
        }
    }

    @Override
    public void onLoaderReset(Loader loader) {

    }

    protected void setAutoScroll(boolean b) {
        // Removing any pending run first keeps at most one scroll task queued, so repeated loads
        // do not speed up the rotation.
        handler.removeCallbacks(autoScrollTask);
        if (b) {
            handler.postDelayed(autoScrollTask, 5000);
        }
    }

}
