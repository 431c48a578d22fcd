/*
 * Fills one user row from a UserInfo: the constructor looks up the three views once and makes the
 * holder the row's click handler, bind sets them for each user, and setItemClickListener decides
 * where clicks go.
 */
package velrato.android.virtuagym.ui.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import velrato.android.common.structure.presentation.image.GlideImageLoader;
import velrato.android.virtuagym.Virtuagym;
import velrato.android.virtuagym.db.UserInfo;
import velrato.android.virtuagym.pro.informa.R;

/**
 * One user row: avatar, name and online sign. A click reports the row's adapter position to the
 * OnItemClickListener.
 */
public class UserViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    ImageView avatarView;
    TextView nameView;
    View onlineView;
    OnItemClickListener listener;

    public UserViewHolder(View itemView) {
        super(itemView);

        avatarView = (ImageView) itemView.findViewById(R.id.user_profileimg);
        nameView = (TextView) itemView.findViewById(R.id.username);
        onlineView = itemView.findViewById(R.id.online_circle);
        itemView.setOnClickListener(this);
    }

    public void setItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void bind(UserInfo user) {
        // The avatar URL comes from the user's avatar field at the "activitystream/icon_xl" size,
        // and each bind starts its own image load into the reused avatar view.
        String url = Virtuagym.getThumbUrl("activitystream/icon_xl", user.avatar);
        new GlideImageLoader(itemView.getContext()).load(url).build().into(avatarView);

        nameView.setText(user.displayName);

        // online_circle is optional in the layout
        if (onlineView != null) {
            onlineView.setVisibility(user.isOnline ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onClick(View view) {
        // Clicks before a listener is set are ignored
        int position = getAdapterPosition();
        // getAdapterPosition is NO_POSITION when the row no longer stands for an adapter item,
        // such as right after removal, so such clicks are dropped.
        if (listener != null && position != RecyclerView.NO_POSITION) {
            listener.onItemClick(itemView, position);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
