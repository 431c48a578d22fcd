/*
 * Shows one user's profile header in a RecyclerView: name, location, avatar, an optional stats
 * row, and either the viewer's own follower counts or follow and like buttons for someone else.
 * The constructor wires the views through ButterKnife. bind must then run before any click, since
 * the click methods and tasks read the userInfo, activity and listener it stores. Follow and like
 * changes go through AsyncTasks that send a PUT to the user's endpoint and, on success, change the
 * bound UserInfo in place before refreshing the buttons. Taps on the count areas open a
 * UserListDialog on the activity's fragment manager.
 */
package velrato.android.virtuagym.ui.viewholder;

import android.app.Activity;
import android.app.FragmentManager;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.graphics.drawable.TransitionDrawable;
import android.os.AsyncTask;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import velrato.android.common.BaseApplication;
import velrato.android.common.UnitConverter;
import velrato.android.common.net.VitalenceRequester;
import velrato.android.common.structure.domain.ProfilePreferences;
import velrato.android.common.structure.injection.AppComponentProvider;
import velrato.android.common.structure.presentation.image.GlideImageLoader;
import velrato.android.virtuagym.Virtuagym;
import velrato.android.virtuagym.db.UserInfo;
import velrato.android.virtuagym.injection.AchievementViewHolderComponent;
import velrato.android.virtuagym.pro.informa.R;
import velrato.android.virtuagym.structure.presentation.widget.achievement.view.AchievementWidget;
import velrato.android.virtuagym.ui.UserListDialog;

import java.util.Locale;

import mobidapt.android.common.ui.CircularImageView;

import org.json.JSONException;
import org.json.JSONObject;

public class ProfileInfoViewHolder extends RecyclerView.ViewHolder {

    @InjectView(R.id.user_profileimg)
    CircularImageView mUserAvatar;

    @InjectView(R.id.name)
    TextView mUserName;

    @InjectView(R.id.location)
    TextView mLocation;

    @InjectView(R.id.stats_profile_calories)
    TextView mStatsProfileCalories;

    @InjectView(R.id.stats_profile_distance)
    TextView mStatsProfileDistance;

    @InjectView(R.id.stats_profile_awards)
    TextView mStatsProfileAwards;

    @InjectView(R.id.stats_profile_time)
    TextView mStatsProfileTime;

    @InjectView(R.id.stats_profile_distance_caption)
    TextView mStatsProfileDistanceCaption;

    @InjectView(R.id.follow_button)
    Button mFollowButton;

    @InjectView(R.id.like_button)
    Button mLikeButton;

    @InjectView(R.id.like_button_disabled)
    Button mLikeButtonDisabled;

    @InjectView(R.id.stats_holder)
    LinearLayout mStatsHolder;

    @InjectView(R.id.kcal_image)
    ImageView mStatsKcalImage;

    @InjectView(R.id.time_image)
    ImageView mStatsTimeImage;

    @InjectView(R.id.distance_image)
    ImageView mStatsDistanceImage;

    @InjectView(R.id.points_image)
    ImageView mStatsPointsImage;

    @InjectView(R.id.achievements)
    AchievementWidget mAchievementWidget;
    @InjectView(R.id.achievement_shadow)
    View mAchievementShadow;

    @InjectView(R.id.own_profile_followers)
    LinearLayout mOwnProfilerFollowers;

    @InjectView(R.id.following_nr)
    TextView mNrFollowing;

    @InjectView(R.id.followers_nr)
    TextView mNrFollowers;

    @InjectView(R.id.profile_likes_nr)
    TextView mNrLikes;

    /**
     * Set by bind and read by the click handlers and LikeTask, so these act on whichever user the
     * holder shows when they run.
     */
    private UserInfo userInfo;

    private AvatarListener listener;
    private Activity activity;
    /**
     * Read by updateCounts for the own-profile numbers. This class never assigns it, so it must be
     * filled before a bind for the current user.
     */
    ProfilePreferences userProfile;

    /**
     * Each of the three list handlers builds a URL for the bound user that asks for at most 200
     * entries, then opens it in a dialog titled by the given string resource.
     */
    @OnClick(R.id.followers_holder)void onClickedFollowers() {
        showUserList(BaseApplication.requester.buildUrl("/user/" + userInfo.userId + "/followers", "max_results=200"), R.string.profile_followers);
    }
    @OnClick(R.id.following_holder)void onClickedFollowing() {
        showUserList(BaseApplication.requester.buildUrl("/user/" + userInfo.userId + "/following", "max_results=200"), R.string.profile_following);
    }
    @OnClick(R.id.profile_likes_holder)void onClickedLikes() {
        showUserList(BaseApplication.requester.buildUrl("/user/" + userInfo.userId + "/likes", "max_results=200"), R.string.profile_likes);
    }

    /**
     * Your own avatar and someone else's go to different callbacks. The second gets the avatar
     * view and the raw userInfo.avatar value, not the thumbnail URL built in bind.
     */
    @OnClick(R.id.user_profileimg) void onClickedProfileImage() {
        if(userInfo.userId == Virtuagym.prefs.getUserId()){
            listener.onOwnAvatarClicked();
        }else{
            listener.onAvatarClicked(mUserAvatar, userInfo.avatar);
        }
    }

    public ProfileInfoViewHolder(View view) {
        super(view);

        // ButterKnife must fill the view fields first. The component call then injects this
        // holder's remaining members from the application component.
        ButterKnife.inject(this, view);
        AchievementViewHolderComponent.builder().applicationComponent(AppComponentProvider.getComponent()).build().inject(this);
    }

    /**
     * Visibility and listeners are set explicitly because a recycled holder keeps whatever the
     * previous bind left. bitmapAvatar may be null; then only the Glide load sets the avatar.
     */
    public void bind(final UserInfo userInfo, Activity activity, AvatarListener listener, Bitmap bitmapAvatar) {
        this.userInfo = userInfo;
        this.listener = listener;
        this.activity = activity;

        // Placeholder, error and fallback all use this resource. It is picked from
        // BaseApplication.prefs.isMale(), not from the shown user's data.
        int defaultImageResource = R.drawable.img_profile_default_male;

        if (!BaseApplication.prefs.isMale()) {
            defaultImageResource = R.drawable.img_profile_default_female;
        }

        // Large-thumbnail path on the static host, with userInfo.avatar appended as is.
        final String avatarUrl = BaseApplication.app.getStaticHostname() + "/thumb/userpic/l/" + userInfo.avatar;
        new GlideImageLoader(this.activity).load(avatarUrl).centerCrop().placeholder(defaultImageResource).error(defaultImageResource).fallback(defaultImageResource).listener(
                new RequestListener<String, GlideDrawable>() {
                    @Override
                    public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                        // Returning false lets Glide handle the failure itself, so the error
                        // drawable is shown.
                        return false;
                    }
                    @Override
                    public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                        // Set the drawable directly instead of letting the loader animate it in
                        mUserAvatar.setImageDrawable(resource.getCurrent());
                        // Returning true tells Glide the resource was handled here, so Glide does
                        // not also set it on the target.
                        return true;
                    }
                }).into(mUserAvatar);

        mUserName.setText(userInfo.displayName);

        updateLocation(userInfo);

        // A -1 in either calories or distance hides the whole stats row. activeTime and awards are
        // not checked.
        if (userInfo.calories != -1 && userInfo.distance != -1) {
            mStatsHolder.setVisibility(View.VISIBLE);

            long calories = userInfo.calories;
            // Zero or negative values print a literal 0 instead of being formatted. The same rule
            // applies to time, distance and awards below.
            mStatsProfileCalories.setText(calories > 0 ? UnitConverter.formatNumber(calories, true) : "0");

            long activeTime = userInfo.activeTime;
            mStatsProfileTime.setText(activeTime > 0 ? UnitConverter.formatNumber(activeTime, true) : "0");

            final boolean useMetric = BaseApplication.prefs.usesMetricLength();
            long distance = userInfo.distance;
            // Caption and value follow the same unit preference. With metric off, distance goes
            // through kmToMiles before formatting.
            mStatsProfileDistanceCaption.setText(useMetric ? R.string.stats_profile_distance_new : R.string.stats_profile_distance_new_imp);
            mStatsProfileDistance.setText(distance > 0 ?
                    UnitConverter.formatNumber(useMetric ? distance : UnitConverter.kmToMiles(distance), true)
                    : "0");

            long awards = userInfo.awards;
            mStatsProfileAwards.setText(awards > 0 ? UnitConverter.formatNumber(awards, true) : "0");
        } else {
            mStatsHolder.setVisibility(View.GONE);
        }

        // Own profile means the bound user id equals the logged-in user id from preferences, the
        // same test onClickedProfileImage makes.
        boolean isCurrentUser = userInfo.userId == Virtuagym.prefs.getUserId();
        if (isCurrentUser) {
            showOwnProfile();
        } else {

            hideAchievements();
            // socialEnabled 1 shows the follow and like controls and 0 hides them. Any other value
            // leaves both buttons as they were.
            if (userInfo.socialEnabled == 1) {
                mFollowButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        new FollowTask().execute();
                    }
                });

                mFollowButton.setText(userInfo.followedByMe ? R.string.social_user_profile_unfollow : R.string.social_user_profile_follow);
                if (userInfo.followedByMe) {
                    // Index 0 of getCompoundDrawables is the left drawable, which must be a
                    // TransitionDrawable. A 10 ms transition snaps it to the followed state, while
                    // resetTransition below shows the unfollowed first layer.
                    TransitionDrawable trans = (TransitionDrawable) mFollowButton.getCompoundDrawables()[0];
                    trans.setCrossFadeEnabled(true);
                    trans.startTransition(10);
                } else {
                    ((TransitionDrawable) mFollowButton.getCompoundDrawables()[0]).resetTransition();
                }

                // Runs before the visibility line below, which sets mLikeButton again to the same
                // state updateLikeButton chose.
                updateLikeButton(userInfo);

                mLikeButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Taps on an already liked profile do nothing, so LikeTask only starts
                        // while likedByMe is false.
                        if (!userInfo.likedByMe) {
                            new LikeTask().execute();
                        }
                    }
                });

                mFollowButton.setVisibility(View.VISIBLE);
                mLikeButton.setVisibility(userInfo.likedByMe ? View.GONE : View.VISIBLE);
            } else if(userInfo.socialEnabled == 0){
                mFollowButton.setVisibility(View.GONE);
                mLikeButton.setVisibility(View.GONE);
            }

            mOwnProfilerFollowers.setVisibility(View.GONE);
            // Stats sit below the button row for other users and below the follower counts for
            // your own profile.
            alignStatsBelow(R.id.buttons_holder);
        }
        // Applied after the Glide request starts, replacing whatever the avatar view shows at this
        // moment.
        if (bitmapAvatar != null) {
            mUserAvatar.setImageBitmap(bitmapAvatar);
        }
        // Runs on every bind, so the stats icons take the accent color for both profile kinds,
        // even when the stats row is hidden.
        tintStatsIcons();
    }

    private void hideAchievements() {
        mAchievementWidget.setVisibility(View.GONE);
        mAchievementShadow.setVisibility(View.GONE);
    }

    /**
     * Hides all three social buttons, the disabled like button included, then shows the follower
     * counts block and moves the stats below it.
     */
    private void showOwnProfile(){
        mFollowButton.setVisibility(View.GONE);
        mLikeButton.setVisibility(View.GONE);
        mLikeButtonDisabled.setVisibility(View.GONE);

        mOwnProfilerFollowers.setVisibility(View.VISIBLE);
        alignStatsBelow(R.id.own_profile_followers);
        updateCounts();
    }

    /**
     * Replaces the stats holder's layout params with new ones, so only MATCH_PARENT width,
     * WRAP_CONTENT height and this one BELOW rule apply. The parent must be a RelativeLayout for
     * them to take effect.
     */
    private void alignStatsBelow(int viewId){
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.BELOW, viewId);
        mStatsHolder.setLayoutParams(layoutParams);
    }

    private void updateCounts(){
        int accentColor = Virtuagym.getAccentColor(this.activity);
        mNrFollowing.setTextColor(accentColor);
        mNrFollowers.setTextColor(accentColor);
        mNrLikes.setTextColor(accentColor);

        // Concatenating with an empty string turns each number into text; 12 followers shows as
        // 12.
        mNrFollowing.setText(userProfile.getFollowing() + "");
        mNrFollowers.setText(userProfile.getFollowers() + "");
        mNrLikes.setText(userProfile.getLikes()+ "");
    }

    private void tintStatsIcons() {
        int accentColor = Virtuagym.getAccentColor(this.activity);
        // SRC_ATOP keeps each icon's alpha shape and paints it in the accent color.
        mStatsKcalImage.setColorFilter(accentColor, PorterDuff.Mode.SRC_ATOP);
        mStatsTimeImage.setColorFilter(accentColor, PorterDuff.Mode.SRC_ATOP);
        mStatsDistanceImage.setColorFilter(accentColor, PorterDuff.Mode.SRC_ATOP);
        mStatsPointsImage.setColorFilter(accentColor, PorterDuff.Mode.SRC_ATOP);
    }

    /**
     * Writes the country first, then the city. For example, countryCode DE and city Berlin give
     * the country's name in the default locale followed by ", Berlin". A null city is also written
     * back to userInfo as an empty string.
     */
    private void updateLocation(UserInfo userInfo) {
        String city = userInfo.city;
        String country = "";
        // An empty city gets no separator, so only the country remains.
        if (city != null && !city.equals("")) {
            city = ", " + city;
        }
        if (userInfo.countryCode != null) {
            // A Locale with an empty language and only a region is used here just for
            // getDisplayCountry.
            Locale locale = new Locale("", userInfo.countryCode);
            country = locale.getDisplayCountry();
        }
        if (userInfo.city == null) {
            userInfo.city = "";
            city = "";
        }
        mLocation.setText(country + city);
    }

    /**
     * Each call builds a new dialog, gives it the list URL and the resolved title, and shows it
     * with an empty tag.
     */
    private void showUserList(String url, int title) {
        FragmentManager fm = activity.getFragmentManager();
        UserListDialog userList = new UserListDialog();
        userList.setBaseUrl(url);
        userList.setTitle(activity.getString(title));
        userList.show(fm, "");
    }

    /**
     * Toggles following. It sends 1 when not yet followed and 0 to unfollow. The local flag and
     * the icon flip only on a successful response. The label is reapplied either way. Both steps
     * use the userInfo bound when the task was created.
     */
    class FollowTask extends AsyncTask<Void, Void, VitalenceRequester.VitalenceResponse> {
        /**
         * Captured when the task is constructed on the click, so a later rebind of the holder does
         * not change which user's follow state is sent.
         */
        private final UserInfo info = userInfo;

        @Override
        protected VitalenceRequester.VitalenceResponse doInBackground(Void... params) {

            JSONObject data = new JSONObject();
            // Example: followedByMe true sends follow 0, and false sends 1.
            int push = info.followedByMe ? 0 : 1;
            try {
                data.put("follow", push);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            VitalenceRequester apiClient = BaseApplication.requester;
            return apiClient.put(apiClient.buildUrl("/user/" + info.userId + "/follow"), data.toString());
        }

        protected void onPostExecute(VitalenceRequester.VitalenceResponse response) {

            if (response.isSuccess()) {
                info.followedByMe = !info.followedByMe;
                // If the holder now shows another UserInfo, only the captured object's flag
                // changes. The button now belongs to the new user, so it is left alone, label
                // included.
                if (info != userInfo) {
                    return;
                }

                TransitionDrawable trans = (TransitionDrawable) mFollowButton.getCompoundDrawables()[0];
                trans.setCrossFadeEnabled(true);

                if (userInfo.followedByMe) {
                    // 300 ms cross-fade to the followed layer, or back to the first layer when
                    // unfollowing.
                    trans.startTransition(300);
                } else {
                    trans.reverseTransition(300);
                }
            }
            // Reads the holder's current userInfo. On a failed response it rewrites the unchanged
            // label.
            mFollowButton.setText(userInfo.followedByMe ? R.string.social_user_profile_unfollow : R.string.social_user_profile_follow);
        }
    }

    /**
     * Both like buttons get the same text. When liked, the count goes through a format string and
     * only the disabled button shows. When not liked, the text is the count plus the thumbs-up
     * label and only the active button shows.
     */
    private void updateLikeButton(UserInfo userInfo) {
        String amountString;

        if (userInfo.likedByMe) {
            amountString = activity.getResources().getString(R.string.social_user_profile_thumbs_up_amount, userInfo.likeCount);
        } else {
            amountString = userInfo.likeCount + " " + activity.getResources().getString(R.string.social_user_profile_thumbs_up);
        }

        mLikeButton.setText(amountString);
        mLikeButtonDisabled.setText(amountString);
        if (userInfo.likedByMe) {
            mLikeButton.setVisibility(View.GONE);
            mLikeButtonDisabled.setVisibility(View.VISIBLE);
        } else {
            mLikeButton.setVisibility(View.VISIBLE);
            mLikeButtonDisabled.setVisibility(View.GONE);
        }
    }

    class LikeTask extends AsyncTask<Void, Void, VitalenceRequester.VitalenceResponse> {
        /**
         * The value sent, kept so onPostExecute can compare it with the current flag.
         */
        private int push;

        @Override
        protected VitalenceRequester.VitalenceResponse doInBackground(Void... params) {

            JSONObject data = new JSONObject();
            // Read from the holder's current userInfo when the background work starts, unlike
            // FollowTask, which uses the reference captured at construction.
            push = userInfo.likedByMe ? 0 : 1;
            try {
                data.put("like", push);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            VitalenceRequester apiClient = BaseApplication.requester;
            return apiClient.put(apiClient.buildUrl("/user/" + userInfo.userId + "/like"), data.toString());
        }

        protected void onPostExecute(VitalenceRequester.VitalenceResponse response) {
            final int DELTA = 1;

            // Updates only on success, and only if the flag does not already match what was sent,
            // so the count moves once per state change. Example: likedByMe false and likeCount 4
            // send 1. Success sets likedByMe true and likeCount 5, and a second success carrying 1
            // leaves both as they are.
            if (response.isSuccess() && userInfo.likedByMe != (push == 1)) {
                userInfo.likedByMe = push == 1;
                userInfo.likeCount += userInfo.likedByMe ? DELTA : -DELTA;
            }

            // Runs on failure too, redrawing the buttons from the unchanged data.
            updateLikeButton(userInfo);
        }
    }

    /**
     * Implemented by the code that binds the holder. onClickedProfileImage calls exactly one of
     * these per tap.
     */
    public interface AvatarListener{
        public void onOwnAvatarClicked();
        public void onAvatarClicked(ImageView imageView, String profileImageUri);
    }
}
