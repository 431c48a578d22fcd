/*
 * Shows one navigation tile with a logo, a label, a background colour and a text alignment. The
 * label and logo come from the NavigationItem, while the text shadow and alignment come from
 * shared preferences read on every bind. Taps on touch_view are forwarded, together with the
 * holder's adapter position, to an OnItemClickListener set through setListener.
 */
package velrato.android.virtuagym.ui.viewholder;

import android.app.Activity;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import velrato.android.common.structure.domain.model.club.navigationitem.NavigationItem;
import velrato.android.common.structure.presentation.image.GlideImageLoader;
import velrato.android.common.BaseApplication;
import velrato.android.virtuagym.Virtuagym;
import velrato.android.virtuagym.pro.informa.R;

/**
 * RecyclerView ViewHolder for Navigation items
 */
public class NavigationItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    @InjectView(R.id.item_avatar)
    public ImageView item_avatar;

    @InjectView(R.id.item_title)
    public TextView item_title;

    @InjectView(R.id.touch_view)
    public ImageView touch_view;

    @InjectView(R.id.text_background)
    public RelativeLayout text_background;

    public interface OnItemClickListener {
        public void onItemClick(View view, int position);
    }

    /**
     * Stays null until setListener is called; onClick checks for null, so taps before then do
     * nothing.
     */
    OnItemClickListener listener;

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public NavigationItemViewHolder(View view) {
        super(view);
        ButterKnife.inject(this, view);
    }

    public void bind(NavigationItem item, Activity activity) {
        String thumburl = Virtuagym.getThumbUrl("clubapplogo/l", item.getHomeScreenPicture());

        new GlideImageLoader(activity)
                .load(thumburl)
                .build()
                .into(item_avatar);

        item_title.setText(item.getHomeScreenLabel());

        if (item.getItemBackgroundColor() != null) {
            // The stored colour has no leading '#', which is added here; for example "FF0000"
            // becomes "#FF0000". Color.parseColor throws IllegalArgumentException for text it
            // cannot parse.
            itemView.setBackgroundColor(Color.parseColor("#" + item.getItemBackgroundColor()));
        } else {
            // The background is set explicitly in both branches, so a recycled row never keeps the
            // previous item's colour.
            itemView.setBackgroundColor(activity.getResources().getColor(R.color.transparent));
        }

        // The shadow background is used unless the preference is false; true is passed as the
        // default.
        if (BaseApplication.prefs.getBooleanOrSetDefault("primary_club.text_shadow_enabled", true)) {
            text_background.setBackgroundColor(activity.getResources().getColor(R.color.text_image_background));
        } else {
            text_background.setBackgroundColor(activity.getResources().getColor(R.color.transparent));
        }

        // Converts 16 dp to pixels, and the cast drops any fraction. For example, density 2.0
        // gives 32 px and density 1.5 gives 24 px.
        int padding = (int) (16 * activity.getResources().getDisplayMetrics().density);

        // Any value other than "left", "right" or "center" leaves the title's current padding and
        // gravity unchanged.
        switch (BaseApplication.prefs.getString("primary_club.horizontal_text_alignment", "left")) {
            case "left":
                item_title.setPadding(padding, 0, padding, 0);
                item_title.setGravity(Gravity.LEFT);
                break;
            case "right":
                item_title.setPadding(padding, 0, padding, 0);
                item_title.setGravity(Gravity.RIGHT);
                break;
            case "center":
                // Centred text gets no side padding, while left or right alignment keeps the 16 dp
                // inset on both sides.
                item_title.setPadding(0, 0, 0, 0);
                item_title.setGravity(Gravity.CENTER_HORIZONTAL);
                break;
            default:
                break;
        }

        // Only touch_view carries the click handler, and it is reattached on each bind.
        touch_view.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            // Passes the whole row view rather than the tapped touch_view, together with the
            // holder's position at the time of the tap.
            listener.onItemClick(itemView, getPosition());
        }
    }
}
