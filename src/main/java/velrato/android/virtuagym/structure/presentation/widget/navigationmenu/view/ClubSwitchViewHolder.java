/*
 * Shows one club in a list row and reports taps on it. The constructor binds the four annotated
 * views; after that, bind fills them from a ClubViewModel. It loads the icon, tints the icon
 * background with the club color, sets the name and opening hours, and installs a click listener
 * that sends the club to the shared NavigationMenuBus. A reused row can be bound again; each call
 * redraws every view and replaces the listener.
 */
package velrato.android.virtuagym.structure.presentation.widget.navigationmenu.view;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import velrato.android.virtuagym.pro.informa.R;
import velrato.android.virtuagym.structure.presentation.widget.navigationmenu.NavigationMenuBus;

public class ClubSwitchViewHolder extends RecyclerView.ViewHolder {

    @InjectView(R.id.club_icon_background)
    RelativeLayout mClubIconBackground;

    @InjectView(R.id.club_icon)
    ImageView mClubIcon;

    @InjectView(R.id.club_name)
    TextView mClubName;

    @InjectView(R.id.club_opening_hours)
    TextView mClubOpeningHours;

    public ClubSwitchViewHolder(View itemView) {
        super(itemView);
        // Must run before bind, since every bind step reads the injected view fields.
        ButterKnife.inject(this, itemView);
    }

    public void bind(ClubViewModel item) {
        loadIcon(item);
        applyBackgroundColor(item);
        setName(item);
        setOpeningHours(item);
        bindClickListener(item);
    }

    private void loadIcon(ClubViewModel item) {
        // The icon source is item.getIconUrl(). DiskCacheStrategy.SOURCE caches the original
        // downloaded data rather than resized results.
        Glide.with(itemView.getContext())
            .load(item.getIconUrl())
            .fitCenter()
            .diskCacheStrategy(DiskCacheStrategy.SOURCE)
            .into(mClubIcon);
    }

    private void applyBackgroundColor(ClubViewModel item) {
        Drawable drawableBackground = mClubIconBackground.getBackground();
        // The color must be bare hex with no leading '#', e.g. "FF5722" becomes "#FF5722".
        // Color.parseColor throws IllegalArgumentException on anything unparsable, including
        // "#null".
        int color = Color.parseColor("#" + item.getColor());
        // mutate gives this background its own drawable state, so the tint does not spread to
        // other views built from the same resource; SRC_IN keeps the shape's alpha and replaces
        // its color.
        drawableBackground.mutate().setColorFilter(color, PorterDuff.Mode.SRC_IN);
    }

    private void setName(ClubViewModel item) {
        mClubName.setText(item.getName());
    }

    private void setOpeningHours(ClubViewModel item) {
        mClubOpeningHours.setText(item.getOpeningHours());
    }

    private void bindClickListener(final ClubViewModel item) {
        // item is captured as final, so a tap reports the club most recently bound to this row.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NavigationMenuBus.getInstance().selectClub(item);
            }
        });
    }
}
