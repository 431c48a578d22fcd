/*
 * Shows one navigation menu entry as an icon and a label and forwards taps on it. The constructor
 * binds both views. bind then sets and tints the icon, sets the label text, and installs a
 * listener that posts the entry to the shared NavigationMenuBus.
 */
package velrato.android.virtuagym.structure.presentation.widget.navigationmenu.view;

import android.graphics.PorterDuff;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import velrato.android.virtuagym.pro.informa.R;
import velrato.android.virtuagym.structure.presentation.widget.navigationmenu.NavigationMenuBus;
import velrato.android.virtuagym.structure.presentation.widget.navigationmenu.model.NavigationMenuItem;

public class NavigationMenuItemViewHolder extends RecyclerView.ViewHolder {

    @InjectView(R.id.menu_entry_icon)
    ImageView mImageView;

    @InjectView(R.id.menu_entry_label)
    TextView mTextView;

    public NavigationMenuItemViewHolder(View itemView) {
        super(itemView);
        ButterKnife.inject(this, itemView);
    }

    public void bind(final NavigationMenuItem menuItem) {
        // bindIcon reads the label's current text color, which setting new text does not change,
        // so running it before bindLabel gives the same tint.
        bindIcon(menuItem);
        bindLabel(menuItem);
        bindClickListener(menuItem);
    }

    private void bindClickListener(final NavigationMenuItem menuItem) {
        // Each bind replaces the earlier listener, so a recycled row reports only the entry it
        // currently shows.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NavigationMenuBus.getInstance().selectItem(menuItem);
            }
        });
    }

    private void bindIcon(NavigationMenuItem menuItem) {
        mImageView.setImageResource(menuItem.getIconResId());
        // Tint the icon with the label's text color
        mImageView.setColorFilter(mTextView.getCurrentTextColor(), PorterDuff.Mode.SRC_ATOP);
    }

    private void bindLabel(NavigationMenuItem menuItem) {
        mTextView.setText(menuItem.getLabel());
    }

}
