/*
 * Shows one ranked user in a list row. bindUser loads the avatar thumbnail, fills the username,
 * rank and difference text, and makes the whole row open that user's challenge profile.
 */
package velrato.android.virtuagym.ui.viewholder;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import velrato.android.common.ui.NavigationListener;
import velrato.android.common.structure.presentation.image.GlideImageLoader;
import velrato.android.virtuagym.Virtuagym;
import velrato.android.virtuagym.db.RankedUser;
import velrato.android.virtuagym.pro.informa.R;
import velrato.android.virtuagym.ui.challenge.ChallengeUserProfile;

public class ChallengeRankedUserViewHolder extends RecyclerView.ViewHolder {

    @InjectView(R.id.username)
    TextView mUsername;
    @InjectView(R.id.rank)
    TextView mRank;
    @InjectView(R.id.user_profileimg)
    ImageView mProfileImage;
    @InjectView(R.id.dif)
    TextView mDif;

    public ChallengeRankedUserViewHolder(View itemView) {
        super(itemView);

        ButterKnife.inject(this, itemView);
    }

    public void bindUser(final RankedUser user, final Context context) {
        // Profile image
        String url = Virtuagym.getThumbUrl("activitystream/icon_xl", user.avatar);
        GlideImageLoader imageLoader = new GlideImageLoader(context);
        imageLoader.load(url).build().into(mProfileImage);
        // The click handler casts context to NavigationListener, so bindUser must receive a
        // context that implements it. The user id travels in the bundle under "user_id".
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putInt("user_id", user.userId);
                ((NavigationListener) context).showFragment(ChallengeUserProfile.class, bundle, true, false);
            }
        });
        mUsername.setText(user.username);
        // Concatenating with "" turns the numeric rank into text, because an int passed directly
        // to setText is read as a string resource id.
        mRank.setText("" + user.rank);
        // Joins the difference value and its label with one space; for example, 3 and "kg" shows
        // "3 kg".
        mDif.setText(user.difference + " " + user.differenceLabel);

    }
}
