/*
 * Shows one group entry with its picture, its name and, when the layout has one, a joined marker.
 * Clicks go through onClick, which passes the adapter position to the GroupClickListener given to
 * setListener. The layout decides the click target: a touch_view overlay when it is present,
 * otherwise the whole row.
 */
package velrato.android.virtuagym.ui.viewholder;

import android.content.Context;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import velrato.android.virtuagym.Virtuagym;
import velrato.android.virtuagym.db.GroupInfo;
import velrato.android.virtuagym.pro.informa.R;
import velrato.android.common.structure.presentation.image.GlideImageLoader;

public class GroupViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    ImageView joinedSignView;
    ImageView touchView;
    GroupClickListener listener;
    ImageView avatarView;
    TextView titleView;

    public void setListener(GroupClickListener listener) {
        this.listener = listener;
    }

    public GroupViewHolder(View itemView) {
        super(itemView);

        avatarView = (ImageView) itemView.findViewById(R.id.group_avatar);
        titleView = (TextView) itemView.findViewById(R.id.group_title);
        joinedSignView = (ImageView) itemView.findViewById(R.id.joined_sign);
        touchView = (ImageView) itemView.findViewById(R.id.touch_view);

        // findViewById returns null when the layout lacks touch_view, and then the whole row takes
        // clicks, so one holder class serves both kinds of layout.
        if (touchView != null) {
            touchView.setOnClickListener(this);
        } else {
            itemView.setOnClickListener(this);
        }
    }

    public void bind(GroupInfo group, Context context) {
        String group_url = Virtuagym.getThumbUrl("stream/imagexl", group.picture);
        new GlideImageLoader(context).load(group_url).build().into(avatarView);

        titleView.setText(group.name);

        // transition name for a shared element transition of the group image
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // setTransitionName exists only from Lollipop on; the group id makes each name unique,
            // for example group 42 gives GroupImage42.
            avatarView.setTransitionName("GroupImage" + group.id);
        }

        if (joinedSignView != null) {
            if (group.joined) {
                joinedSignView.setVisibility(View.VISIBLE);
            } else {
                joinedSignView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onClick(View view) {
        int position = getAdapterPosition();
        // Clicks are dropped when the holder no longer has an adapter position, for example after
        // removal; the listener receives itemView rather than the tapped view.
        if (listener != null && position != RecyclerView.NO_POSITION) {
            listener.onItemClick(itemView, position);
        }
    }

    public interface GroupClickListener {
        void onItemClick(View view, int position);
    }
}
