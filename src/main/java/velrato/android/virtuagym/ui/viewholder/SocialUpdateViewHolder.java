/*
 * Base holder for the social update feed cards, which subclasses extend with extra content. The
 * constructor looks up the shared card views. bind fills in the poster, the relative time,
 * deep-linked text, the like and comment counts and an optional latest comment. setupLikers runs a
 * UserTask that loads the users who liked the update; when it finishes, the like count and likers
 * line are rewritten. The like and comment listeners are read during bind, so they must be set
 * before it runs. The clicked flag connects the deep link span with the card click handler.
 */
package velrato.android.virtuagym.ui.viewholder;

import android.app.Activity;
import android.app.FragmentManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import velrato.android.common.BaseApplication;
import velrato.android.common.structure.presentation.image.GlideImageLoader;
import velrato.android.common.ui.NavigationListener;
import velrato.android.virtuagym.Virtuagym;
import velrato.android.virtuagym.db.SocialUpdate;
import velrato.android.virtuagym.db.UserInfo;
import velrato.android.virtuagym.pro.informa.R;
import velrato.android.virtuagym.structure.domain.deeplink.DeepLinkRouter;
import velrato.android.virtuagym.task.UserTask;
import velrato.android.virtuagym.ui.LinkSpan;
import velrato.android.virtuagym.ui.MainActivity;
import velrato.android.virtuagym.ui.UserListDialog;
import velrato.android.virtuagym.ui.adapter.CommentsAdapter;
import velrato.android.virtuagym.ui.adapter.UserSearchAdapter;
import velrato.android.virtuagym.ui.profile.UserProfile;

public class SocialUpdateViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public CardView cardView;

    public ImageView avatar;
    public TextView userName;
    public TextView timeView;
    public TextView mainText;
    public View onlineCircle;

    public Button likeButton;
    public Button commentButton;
    public Button likersButton;
    public LinearLayout commentedByHolder;
    public LinearLayout commentHolder;
    public LinearLayout commentIncludeHolder;

    UpdateClickListener clickListener;
    OnClickListener likeClickListener;
    OnClickListener commentClickListener;
    public boolean expanded = false;
    /**
     * Set when a deep link in the main text is followed and cleared on each bind; while it is set,
     * onClick ignores card taps.
     */
    private boolean clicked = false;
    public int viewType;

    public SocialUpdateViewHolder(View itemView, int type) {
        super(itemView);

        viewType = type;

        // this special view type has none of the card views
        if (type == -2147483647) {
            // Returning here leaves every view field null, and bind reads them, so bind needs a
            // holder built with another type.
            return;
        }

        cardView = (CardView) itemView.findViewById(R.id.card);

        userName = (TextView) itemView.findViewById(R.id.username);
        avatar = (ImageView) itemView.findViewById(R.id.user_profileimg);
        onlineCircle = itemView.findViewById(R.id.online_circle);
        timeView = (TextView) itemView.findViewById(R.id.time);
        mainText = (TextView) itemView.findViewById(R.id.main_text);

        likeButton = (Button) itemView.findViewById(R.id.like_btn);
        commentButton = (Button) itemView.findViewById(R.id.comment_btn);
        likersButton = (Button) itemView.findViewById(R.id.likers_btn);

        commentedByHolder = (LinearLayout) itemView.findViewById(R.id.commented_by_holder);
        commentHolder = (LinearLayout) itemView.findViewById(R.id.comment_holder);
        commentIncludeHolder = (LinearLayout) itemView.findViewById(R.id.comment_include_holder);

        // The card reports item clicks through onClick, and bind wires the main text to the same
        // handler.
        cardView.setOnClickListener(this);
    }

    public void setClickListener(UpdateClickListener listener) {
        clickListener = listener;
    }

    public void setLikeClickListener(OnClickListener listener) {
        likeClickListener = listener;
    }

    public void setCommentClickListener(OnClickListener listener) {
        commentClickListener = listener;
    }

    @Override
    public void onClick(View view) {
        // Once a deep link has been followed, card taps open nothing until the next bind clears
        // the flag.
        if (clickListener != null && !clicked) {
            clickListener.onItemClick(itemView, getPosition(), false);
        }
    }

    public void bind(final SocialUpdate update, final Activity activity, boolean showComment) {
        userName.setText(update.username);

        // these are reset here because the layout View is recycled
        clicked = false;

        String urlImg;
        urlImg = Virtuagym.getThumbUrl("activitystream/icon_xl", update.userAvatar);
        new GlideImageLoader(activity).load(urlImg).build().into(avatar);

        // A single listener opens the poster's profile from both the avatar and the name; the
        // activity must implement NavigationListener.
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putInt("user_id", update.userId);

                ((NavigationListener)activity).showFragment(UserProfile.class, bundle, true, false);
            }
        };

        avatar.setOnClickListener(onClickListener);
        userName.setOnClickListener(onClickListener);

        CharSequence timestring;
        long now_time = System.currentTimeMillis();

        // timestamp is scaled from seconds to milliseconds as a long; FORMAT_ABBREV_RELATIVE gives
        // the short relative form.
        timestring = DateUtils.getRelativeTimeSpanString(update.timestamp*1000L, now_time, 0, DateUtils.FORMAT_ABBREV_RELATIVE);

        timeView.setText(timestring);

        mainText.setText(update.text);

        //handle deeplinks
        mainText.setOnClickListener(this);

        // The text is linkified only when link text exists and DeepLinkRouter accepts the parsed
        // link; otherwise the text stays plain and taps reach onClick.
        if (update.linkText != null && DeepLinkRouter.isDeepLink(Uri.parse(update.link))) {
            LinkSpan.linkify(mainText, update.linkText, new LinkSpan.LinkClickListener() {
                @Override
                public void onLinkClicked() {
                    clicked = true;
                    DeepLinkRouter.handleDeepLink(Uri.parse(update.link), (AppCompatActivity) activity, true);
                }
            });
        }

        // The counts are turned into strings because setText with an int would be read as a string
        // resource id.
        likeButton.setText("" + update.likeCount);
        commentButton.setText(""+update.commentCount);

        // bind never changes the likers button's visibility, so it comes from earlier setupLikers
        // calls on this view; while that button is visible the comment button stays hidden, even
        // for commentable updates.
        if (update.commentable && likersButton.getVisibility() != View.VISIBLE) {
            commentButton.setVisibility(View.VISIBLE);
        } else {
            commentButton.setVisibility(View.GONE);
        }

        if (likeClickListener != null) {
            likeButton.setOnClickListener(likeClickListener);
        }

        // A liked value of exactly 1 selects the blue thumb icon; any other value selects the
        // black one.
        if (update.liked == 1) {
            likeButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_thumb_up_blue_18dp, 0, 0, 0);
        } else {
            likeButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_thumb_up_black_18dp, 0, 0, 0);
        }

        if (commentClickListener != null) {
            commentButton.setOnClickListener(commentClickListener);
        } else {
            // Without a dedicated comment listener, the tap goes to the card listener with
            // isComment true, so clickListener must already be set.
            commentButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    clickListener.onItemClick(itemView, getPosition(), true);
                }
            });
        }

        //remove old comments
        commentedByHolder.removeAllViews();
        commentHolder.removeAllViews();

        if (update.lastComment != null && showComment) {
            View commentedBy = LayoutInflater.from(activity).inflate(R.layout.commented_by, null);

            TextView name = (TextView) commentedBy.findViewById(R.id.commenter_name);
            name.setText(update.commenterName);
            // This cast needs a MainActivity, while the avatar listener needs a
            // NavigationListener, so the activity must be both.
            name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("user_id", update.commenterId);
                    ((MainActivity)activity).showFragment(UserProfile.class, bundle, true, false);
                }
            });

            commentedByHolder.addView(commentedBy);

            // A comment row holder is created for view type 1 and bound to the latest comment, and
            // its itemView is placed inside the card.
            CommentViewHolder commentHolderH = (CommentViewHolder) CommentsAdapter.createViewHolder(activity, 1);
            commentHolderH.bind(update.getLastComment(), activity);
            commentHolder.addView(commentHolderH.itemView);

            commentIncludeHolder.setVisibility(View.VISIBLE);
        } else {
            commentIncludeHolder.setVisibility(View.GONE);
        }
    }

    public void setupLikers(final Activity activity, final SocialUpdate update) {
        final UserSearchAdapter userAdapter = new UserSearchAdapter(activity);
        // The preview asks for up to 101 likers from update/<id>/likes, or from message/<id>/likes
        // for messages; the dialog opened by the likers button asks for up to 200.
        UserTask userTask = new UserTask(itemView, userAdapter, BaseApplication.requester.buildUrl((update.isMessage ? "message/" : "update/") + update.id + "/likes", new String[] {"max_results=101"}));
        likersButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FragmentManager fm = activity.getFragmentManager();
                UserListDialog d = new UserListDialog();
                d.setBaseUrl(BaseApplication.requester.buildUrl((update.isMessage ? "/message/" : "/update/") + update.id + "/likes", new String[]{"max_results=200"}));
                d.setTitle(activity.getString(R.string.social_people_that_like_this));
                d.show(fm, "");
            }
        });

        userTask.setCallback(new UserTask.UserCallback() {
            @Override
            public void onFinished() {
                    // The like count on screen is replaced with the number of likers loaded, not
                    // update.likeCount.
                    int nbEntries = userAdapter.getItemCount();
                    UserInfo user1 = userAdapter.getUser(0);
                    UserInfo user2 = userAdapter.getUser(1);

                    likeButton.setText(""+ nbEntries);

                    // The likers line is shown only when at least one user is present.
                    // Otherwise its text is cleared.
                    if (user1 != null) {
                        likersButton.setVisibility(View.VISIBLE);
                        commentButton.setVisibility(View.GONE);

                        String names;

                        // With five likers this joins user1, user2, the "and" string and the
                        // social_others plural for 3, and the result is passed into the
                        // social_liked_this plural chosen for quantity 5; one or two likers list
                        // names only.
                        if (nbEntries == 1) {
                            names = user1.getDisplayName(activity);
                        } else if (nbEntries == 2) {
                            names = user1.getDisplayName(activity) + " " + activity.getResources().getString(R.string.social_people_that_like_this_and) + " " + user2.getDisplayName(activity);
                        } else {
                            names = user1.getDisplayName(activity) + ", " + user2.getDisplayName(activity) + " " + activity.getResources().getString(R.string.social_people_that_like_this_and) + " " + activity.getResources().getQuantityString(R.plurals.social_others, nbEntries - 2, ""+(nbEntries - 2));
                        }

                        likersButton.setText(activity.getResources().getQuantityString(R.plurals.social_liked_this, nbEntries, names));
                    } else {
                        likersButton.setText("");
                    }
            }
        });

        // The callback is attached before execute, so the finish handler is in place when the task
        // completes.
        userTask.execute();
    }

    /**
     * isComment is true only for the fallback comment button tap and false for card taps.
     */
    public interface UpdateClickListener {
        void onItemClick(View view, int position, boolean isComment);
    }
}
