/*
 * Feeds a RecyclerView with navigation menu rows. onCreateViewHolder inflates the side_menu_item
 * layout into a NavigationMenuItemViewHolder, and onBindViewHolder passes the item at that row's
 * position to the holder's bind. The list given to setItems is the only data source, so
 * getItemCount and binding both read it.
 */
package velrato.android.virtuagym.structure.presentation.widget.navigationmenu.view;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import velrato.android.virtuagym.pro.informa.R;
import velrato.android.virtuagym.structure.presentation.widget.navigationmenu.model.NavigationMenuItem;

import java.util.ArrayList;
import java.util.List;

public class NavigationMenuAdapter extends RecyclerView.Adapter {
    private List<NavigationMenuItem> items = new ArrayList<>();

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only returns what inflateItemViewHolder
        // builds, which is always a NavigationMenuItemViewHolder.
        bindItemViewHolder((NavigationMenuItemViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateItemViewHolder(parent, viewType);
    }

    public NavigationMenuItemViewHolder inflateItemViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself. Parent is still
        // passed so the row gets layout params that fit it.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.side_menu_item, parent, false);
        
        return new NavigationMenuItemViewHolder(itemView);
    }

    public void bindItemViewHolder(NavigationMenuItemViewHolder itemViewHolder, int position) {
        itemViewHolder.bind(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setItems(List<NavigationMenuItem> items) {
        // The caller's list is kept by reference, not copied. A null list would make the next
        // getItemCount call throw. notifyDataSetChanged makes the RecyclerView rebind every
        // visible row.
        this.items = items;
        notifyDataSetChanged();
    }
}
