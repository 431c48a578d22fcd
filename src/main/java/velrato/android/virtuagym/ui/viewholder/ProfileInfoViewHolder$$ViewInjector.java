/*
 * Binds a ProfileInfoViewHolder to its layout. inject looks up each required view by resource id
 * in source, casts it to the type of the matching holder field and stores it. It also attaches
 * debounced click listeners that forward to the holder's click methods. reset sets every stored
 * view field back to null. Fields and listeners are wired in one pass, so the holder's fields are
 * usable only after inject returns, and inject must run before any click can reach the holder.
 */
package velrato.android.virtuagym.ui.viewholder;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import velrato.android.virtuagym.pro.informa.R;

/**
 * The type parameter T lets one injector fill any subclass of ProfileInfoViewHolder, since it only
 * touches fields and methods declared there.
 */
public class ProfileInfoViewHolder$$ViewInjector<T extends ProfileInfoViewHolder> implements ButterKnife.Injector<T>{
    /**
     * Every lookup goes through finder, which resolves ids against source; the holder's
     * constructor passes its item view. findRequiredView throws instead of returning null for an
     * absent id, and the quoted description names the field or method that needed it. A layout
     * missing any of these ids therefore stops binding here.
     */
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // One lookup serves both the avatar field and its click handler, which is why the
        // description names both.
        view = finder.findRequiredView(source, R.id.user_profileimg, "field 'mUserAvatar' and method 'onClickedProfileImage'");
        target.mUserAvatar = finder.castView(view, R.id.user_profileimg, "field 'mUserAvatar'");
        // DebouncingOnClickListener drops further clicks until the main thread runs a re-enable it
        // posts after the first click, so a quick double tap reaches the holder once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    android.view.View v
            ) {
                // Calls the holder's method directly. The holder must already be bound, because
                // onClickedProfileImage reads both userInfo and listener.
                target.onClickedProfileImage();
            }
        });
        // The remaining fields follow the same find-then-cast pattern. castView fails if the view
        // is not of the field's declared type, for example a non-TextView under R.id.name.
        view = finder.findRequiredView(source, R.id.name, "field 'mUserName'");
        target.mUserName = finder.castView(view, R.id.name, "field 'mUserName'");
        view = finder.findRequiredView(source, R.id.location, "field 'mLocation'");
        target.mLocation = finder.castView(view, R.id.location, "field 'mLocation'");
        view = finder.findRequiredView(source, R.id.stats_profile_calories, "field 'mStatsProfileCalories'");
        target.mStatsProfileCalories = finder.castView(view, R.id.stats_profile_calories, "field 'mStatsProfileCalories'");
        view = finder.findRequiredView(source, R.id.stats_profile_distance, "field 'mStatsProfileDistance'");
        target.mStatsProfileDistance = finder.castView(view, R.id.stats_profile_distance, "field 'mStatsProfileDistance'");
        view = finder.findRequiredView(source, R.id.stats_profile_awards, "field 'mStatsProfileAwards'");
        target.mStatsProfileAwards = finder.castView(view, R.id.stats_profile_awards, "field 'mStatsProfileAwards'");
        view = finder.findRequiredView(source, R.id.stats_profile_time, "field 'mStatsProfileTime'");
        target.mStatsProfileTime = finder.castView(view, R.id.stats_profile_time, "field 'mStatsProfileTime'");
        view = finder.findRequiredView(source, R.id.stats_profile_distance_caption, "field 'mStatsProfileDistanceCaption'");
        target.mStatsProfileDistanceCaption = finder.castView(view, R.id.stats_profile_distance_caption, "field 'mStatsProfileDistanceCaption'");
        view = finder.findRequiredView(source, R.id.follow_button, "field 'mFollowButton'");
        target.mFollowButton = finder.castView(view, R.id.follow_button, "field 'mFollowButton'");
        view = finder.findRequiredView(source, R.id.like_button, "field 'mLikeButton'");
        target.mLikeButton = finder.castView(view, R.id.like_button, "field 'mLikeButton'");
        view = finder.findRequiredView(source, R.id.like_button_disabled, "field 'mLikeButtonDisabled'");
        target.mLikeButtonDisabled = finder.castView(view, R.id.like_button_disabled, "field 'mLikeButtonDisabled'");
        view = finder.findRequiredView(source, R.id.stats_holder, "field 'mStatsHolder'");
        target.mStatsHolder = finder.castView(view, R.id.stats_holder, "field 'mStatsHolder'");
        view = finder.findRequiredView(source, R.id.kcal_image, "field 'mStatsKcalImage'");
        target.mStatsKcalImage = finder.castView(view, R.id.kcal_image, "field 'mStatsKcalImage'");
        view = finder.findRequiredView(source, R.id.time_image, "field 'mStatsTimeImage'");
        target.mStatsTimeImage = finder.castView(view, R.id.time_image, "field 'mStatsTimeImage'");
        view = finder.findRequiredView(source, R.id.distance_image, "field 'mStatsDistanceImage'");
        target.mStatsDistanceImage = finder.castView(view, R.id.distance_image, "field 'mStatsDistanceImage'");
        view = finder.findRequiredView(source, R.id.points_image, "field 'mStatsPointsImage'");
        target.mStatsPointsImage = finder.castView(view, R.id.points_image, "field 'mStatsPointsImage'");
        view = finder.findRequiredView(source, R.id.achievements, "field 'mAchievementWidget'");
        target.mAchievementWidget = finder.castView(view, R.id.achievements, "field 'mAchievementWidget'");
        // The shadow field is declared as plain View, so the found view is stored without a
        // castView step.
        view = finder.findRequiredView(source, R.id.achievement_shadow, "field 'mAchievementShadow'");
        target.mAchievementShadow = view;
        view = finder.findRequiredView(source, R.id.own_profile_followers, "field 'mOwnProfilerFollowers'");
        target.mOwnProfilerFollowers = finder.castView(view, R.id.own_profile_followers, "field 'mOwnProfilerFollowers'");
        view = finder.findRequiredView(source, R.id.following_nr, "field 'mNrFollowing'");
        target.mNrFollowing = finder.castView(view, R.id.following_nr, "field 'mNrFollowing'");
        view = finder.findRequiredView(source, R.id.followers_nr, "field 'mNrFollowers'");
        target.mNrFollowers = finder.castView(view, R.id.followers_nr, "field 'mNrFollowers'");
        view = finder.findRequiredView(source, R.id.profile_likes_nr, "field 'mNrLikes'");
        target.mNrLikes = finder.castView(view, R.id.profile_likes_nr, "field 'mNrLikes'");
        // The followers, following and likes holder views only receive listeners. No field keeps
        // them, so reset has nothing to clear for them.
        view = finder.findRequiredView(source, R.id.followers_holder, "method 'onClickedFollowers'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    android.view.View v
            ) {
                target.onClickedFollowers();
            }
        });
        view = finder.findRequiredView(source, R.id.following_holder, "method 'onClickedFollowing'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    android.view.View v
            ) {
                target.onClickedFollowing();
            }
        });
        view = finder.findRequiredView(source, R.id.profile_likes_holder, "method 'onClickedLikes'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    android.view.View v
            ) {
                target.onClickedLikes();
            }
        });
    }

    /**
     * Drops the holder's view references. Listeners set in inject stay on those views and still
     * reference target.
     */
    @Override public void reset(T target) {
        target.mUserAvatar = null;
        target.mUserName = null;
        target.mLocation = null;
        target.mStatsProfileCalories = null;
        target.mStatsProfileDistance = null;
        target.mStatsProfileAwards = null;
        target.mStatsProfileTime = null;
        target.mStatsProfileDistanceCaption = null;
        target.mFollowButton = null;
        target.mLikeButton = null;
        target.mLikeButtonDisabled = null;
        target.mStatsHolder = null;
        target.mStatsKcalImage = null;
        target.mStatsTimeImage = null;
        target.mStatsDistanceImage = null;
        target.mStatsPointsImage = null;
        target.mAchievementWidget = null;
        target.mAchievementShadow = null;
        target.mOwnProfilerFollowers = null;
        target.mNrFollowing = null;
        target.mNrFollowers = null;
        target.mNrLikes = null;
    }
}
