/*
 * Shows navigation items from a cursor and, when banners are enabled, one banner row after them.
 * Items use view type 0 and are mapped from their cursor row by NavigationItemMapper. The banner
 * row gets its own view type, the id Long.MAX_VALUE and a BannerViewHolder that loads banners
 * through the activity's loader manager. Clicking an item logs an ActionEvent with the item's home
 * screen label and then calls the ItemSelectedListener.
 */
package velrato.android.virtuagym.ui.adapter;

import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import velrato.android.common.structure.injection.AppComponentProvider;
import velrato.android.common.structure.domain.model.club.navigationitem.NavigationItem;
import velrato.android.common.structure.domain.model.club.navigationitem.NavigationItemMapper;
import velrato.android.virtuagym.pro.informa.R;
import velrato.android.virtuagym.structure.tracking.event.ActionEvent;
import velrato.android.virtuagym.structure.tracking.event.EventLogger;
import velrato.android.virtuagym.structure.tracking.name.ActionName;
import velrato.android.virtuagym.ui.CursorPagerAdapter;
import velrato.android.virtuagym.ui.MainActivity;
import velrato.android.virtuagym.ui.viewholder.BannerViewHolder;
import velrato.android.virtuagym.ui.viewholder.NavigationItemViewHolder;

public class NavigationAdapter extends CursorRecyclerAdapter<RecyclerView.ViewHolder>
        implements NavigationItemViewHolder.OnItemClickListener {

    /**
     * Must be set before any item is clicked, because onItemClick calls it without a null check.
     */
    private ItemSelectedListener listener;
    private MainActivity activity;
    private FragmentManager fragmentManager;
    private final NavigationItemMapper navigationItemMapper;
    private final EventLogger eventLogger;
    /**
     * Read by getItemCount and getItemViewType; after changing it the list needs a notify call.
     */
    private boolean bannersEnabled = false;
    private int itemLayoutResId = R.layout.navigation_grid_item;

    /**
     * Read only when the banner holder is created, so set it before that row is first shown.
     */
    CursorPagerAdapter.ItemClickListener bannerClickListener;

    public void setBannersEnabled(boolean bannersEnabled) {
        this.bannersEnabled = bannersEnabled;
    }

    public void setListener(ItemSelectedListener listener) {
        this.listener = listener;
    }

    public interface ItemSelectedListener {
        void onNavigationItemSelected(NavigationItem item);
    }

    public NavigationAdapter(MainActivity activity, FragmentManager fragmentManager) {
        this.activity = activity;
        this.fragmentManager = fragmentManager;
        this.navigationItemMapper = new NavigationItemMapper();
        this.eventLogger = new EventLogger(AppComponentProvider.getInstance().getContext());
    }

    public void setBannerClickListener(CursorPagerAdapter.ItemClickListener listener) {
        bannerClickListener = listener;
    }

    @Override
    public int getItemCount() {
        // Example: 5 cursor rows with banners on give 6 rows, and position 5 is the banner.
        int itemCount = super.getItemCount();
        itemCount += bannersEnabled ? 1 : 0;
        return itemCount;
    }

    @Override
    public long getItemId(int position) {
        // Positions past the cursor rows belong to the banner, which keeps the fixed id
        // Long.MAX_VALUE.
        return position < super.getItemCount() ? super.getItemId(position) : Long.MAX_VALUE;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // The banner case value must match the one returned by getItemViewType; every other type
        // becomes a navigation item row.
        switch (viewType) {
            // Banner row view type
            case -2147483647:
                View bannerView = LayoutInflater.from(activity).inflate(R.layout.banners_item, parent, false);
                holder = new BannerViewHolder(bannerView, activity, fragmentManager, bannerClickListener);
                break;
            default:
                View view = LayoutInflater.from(activity).inflate(itemLayoutResId, parent, false);
                holder = new NavigationItemViewHolder(view);
                ((NavigationItemViewHolder) holder).setListener(this);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Type 0 is a navigation item; any other type is the banner.
        if (holder.getItemViewType() == 0) {
            final NavigationItemViewHolder navigationItemHolder = (NavigationItemViewHolder) holder;
            final NavigationItem navigationItem = getNavigationItem(position);

            navigationItemHolder.bind(navigationItem, activity);
        } else {
            final BannerViewHolder bannerHolder = (BannerViewHolder) holder;
            bannerHolder.loadBanners(activity.getSupportLoaderManager());
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        NavigationItem navigationItem = getNavigationItem(position);

        // The event is logged before the listener runs.
        String label = navigationItem.getHomeScreenLabel();
        ActionEvent event = new ActionEvent(ActionName.MENU_CHS_ITEM, label);
        eventLogger.logEvent(event);

        listener.onNavigationItemSelected(navigationItem);
    }


    public NavigationItem getNavigationItem(int position) {
        // Moves the shared cursor, so the position must be a row index below the cursor count.
        cursor.moveToPosition(position);
        return new NavigationItemMapper().fromCursor(cursor);
    }

    @Override
    public int getItemViewType(int position) {
        // Example: with 5 cursor rows, positions 0 to 4 are type 0, and position 5 gets the banner
        // type only while bannersEnabled is true.
        return position < super.getItemCount() || !bannersEnabled ? 0 : -2147483647;
    }
}
