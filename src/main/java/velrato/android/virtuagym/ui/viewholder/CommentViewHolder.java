/*
 * Fills one comment row with the commenter's name, an avatar loaded through Glide, a relative time
 * and the comment text. Tapping the avatar opens that user's profile, so the Context passed to
 * bind must be a MainActivity.
 */
package velrato.android.virtuagym.ui.viewholder;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import velrato.android.virtuagym.Virtuagym;
import velrato.android.virtuagym.db.Comment;
import velrato.android.virtuagym.pro.informa.R;
import velrato.android.virtuagym.ui.MainActivity;
import velrato.android.virtuagym.ui.profile.UserProfile;
import velrato.android.common.structure.presentation.image.GlideImageLoader;

public class CommentViewHolder extends RecyclerView.ViewHolder {
    public ImageView avatarView;
    public TextView usernameView;
    public TextView timeView;
    public TextView commentView;

    public CommentViewHolder(View itemView, int type) {
        super(itemView);

        usernameView = (TextView) itemView.findViewById(R.id.username);
        avatarView = (ImageView) itemView.findViewById(R.id.user_profileimg);
        timeView = (TextView) itemView.findViewById(R.id.time);
        commentView = (TextView) itemView.findViewById(R.id.comment);
    }

    public void bind(final Comment comment, final Context context) {
        usernameView.setText(comment.displayName);

        String profileimg_url = Virtuagym.getThumbUrl("activitystream/icon_xl", comment.avatar);
        new GlideImageLoader(context).load(profileimg_url).build().into(avatarView);

        // A new listener is set on every bind, replacing the one for the comment this recycled row
        // showed before.
        avatarView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putInt("user_id", comment.userId);
                ((MainActivity) context).showFragment(UserProfile.class, bundle, true, false);
            }
        });

        // make named readable times
        CharSequence timestring;
        long now_time = System.currentTimeMillis();

        // The timestamp is treated as seconds and scaled to milliseconds with a long literal, so
        // the product is computed as a long. A minimum resolution of 0 lets very recent comments
        // show seconds.
        timestring = DateUtils.getRelativeTimeSpanString(comment.timestamp * 1000L, now_time, 0, DateUtils.FORMAT_ABBREV_RELATIVE);
        timeView.setText(timestring);

        commentView.setText(comment.comment);
    }

}
