/*
 * Fills one club row from a ClubListItemModel: it loads the thumbnail, sets the name and address,
 * shows or hides the opening hours, and attaches a click listener that posts
 * ClubListItemClickEvent on the bus. Because holders are recycled, every bind sets each view
 * again, including the visibility and a new click listener that replaces the old one. This way no
 * data from the row that used the holder before remains.
 */
package velrato.android.virtuagym.club.ui.clubFinder.list;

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

public class ClubFinderListItemViewHolder extends RecyclerView.ViewHolder {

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

    public ClubFinderListItemViewHolder(View view) {
        super(view);
        // Fills the annotated fields through the generated binder for this class.
        ButterKnife.inject(this, view);
    }

    public void bind(final ClubListItemModel model) {
        // The URL is null when the club has no logo.
        loadThumbnail(model.getThumbnailUrl());
        setName(model.getName());
        setAddress(model.getAddress());
        bindOpeningHours(model);
        bindClickListener(model);
    }

    private void loadThumbnail(String url) {
        new GlideImageLoader(thumbView.getContext()).load(url).dontAnimate().into(thumbView);
    }

    private void setName(String name) {
        nameView.setText(name);
    }

    private void setAddress(String address) {
        addressView.setText(address);
    }

    /**
     * isOpen only means the club has opening periods; when it does but today's text is empty, the
     * row shows the closed string.
     */
    private void bindOpeningHours(ClubListItemModel model) {
        if (model.isOpen()) {
            String openingHoursText = model.getOpeningHoursText();
            if (!TextUtils.isEmpty(openingHoursText)) {
                openingHoursView.setText(openingHoursText);
            } else {
                openingHoursView.setText(itemView.getResources().getString(R.string.closed));
            }
            openingHoursContainer.setVisibility(View.VISIBLE);
        } else {
            // GONE also removes the container's space from the row layout.
            openingHoursContainer.setVisibility(View.GONE);
        }
    }

    private void bindClickListener(final ClubListItemModel model) {
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The captured model is the one from this bind, so a recycled holder posts its
                // current club.
                BusProvider.getBus().post(new ClubListItemClickEvent(model));
            }
        });
    }

}
