/*
 * Displays one club row. bind copies a ClubSwitcherItem's logo, name, address, selection state and
 * opening hours into the views bound in the constructor. It also sets a click listener that posts
 * the club's id as a ClubSelectedEvent on the bus, for ClubSwitcher to handle.
 */
package velrato.android.virtuagym.club.ui.clubSwitcher;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import velrato.android.common.structure.presentation.image.GlideImageLoader;
import velrato.android.virtuagym.BusProvider;
import velrato.android.virtuagym.pro.informa.R;

/**
 * ViewHolder for ClubSwitcherAdapter items.
 */
class ClubSwitcherItemViewHolder extends RecyclerView.ViewHolder {

    @InjectView(R.id.club_thumb)
    ImageView thumbView;

    @InjectView(R.id.club_name)
    TextView nameView;

    @InjectView(R.id.club_address)
    TextView addressView;

    @InjectView(R.id.club_opening_hours)
    TextView openingHoursView;

    @InjectView(R.id.club_opening_hours_container)
    View openingHoursContainer;

    public ClubSwitcherItemViewHolder(View v) {
        super(v);
        ButterKnife.inject(this, v);
    }

    public void bind(ClubSwitcherItem item) {
        loadThumb(item.getLogoUrl());
        setName(item.getName());
        setAddress(item.getAddress());
        // Every bind sets the listener again, so a recycled holder posts the id of the club it now
        // shows.
        setClubClickListener(item.getId());
        setHighlighted(item.isSelected());
        setOpeningHours(item.getOpeningHours());
    }

    private void loadThumb(String thumb) {
        // A new loader is made for every bind. dontAnimate shows the logo without a transition
        // animation.
        GlideImageLoader glideImageLoader = new GlideImageLoader(itemView.getContext());

        //noinspection ResourceType
        glideImageLoader.load(thumb).dontAnimate().into(thumbView);
    }

    private void setName(String name) {
        nameView.setText(name);
    }

    private void setAddress(String address) {
        addressView.setText(address);
    }

    /**
     * Both branches set the visibility because holders are reused. An empty or null value hides
     * the whole container instead of leaving the previous club's hours showing.
     */
    private void setOpeningHours(String openingHours) {
        if (!TextUtils.isEmpty(openingHours)) {
            openingHoursView.setText(openingHours);
            openingHoursContainer.setVisibility(View.VISIBLE);
        } else {
            openingHoursContainer.setVisibility(View.GONE);
        }
    }

    private void setClubClickListener(final long clubId) {
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BusProvider.getBus().post(new ClubSelectedEvent(clubId));
            }
        });
    }

    /**
     * Both states are set explicitly, so a reused row never keeps another club's highlight.
     */
    private void setHighlighted(boolean selected) {
        if (selected) {
            itemView.setBackgroundColor(itemView.getResources().getColor(R.color.selected_color_primary));
        } else {
            itemView.setBackgroundColor(itemView.getResources().getColor(android.R.color.white));
        }
    }
}
