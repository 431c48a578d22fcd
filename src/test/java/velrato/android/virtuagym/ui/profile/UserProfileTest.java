package velrato.android.virtuagym.ui.profile;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import rx.Observable;
import velrato.android.common.structure.data.api.response.ApiResponse;
import velrato.android.common.structure.domain.model.userprofile.Profile;
import velrato.android.common.structure.domain.sync.SyncService;
import velrato.android.common.structure.injection.AppComponentProvider;
import velrato.android.virtuagym.ApiServerTest;
import velrato.android.virtuagym.ApiTestSupport;
import velrato.android.virtuagym.Virtuagym;
import velrato.android.virtuagym.db.UserInfo;
import velrato.android.virtuagym.di.module.ActivityModule;
import velrato.android.virtuagym.injection.DaggerFragmentComponent;
import velrato.android.virtuagym.pro.informa.R;
import velrato.android.virtuagym.ui.MainActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static velrato.android.virtuagym.ApiTestSupport.sync;
import static velrato.android.virtuagym.ApiTestSupport.waitFor;

/**
 * Another user's profile, opened from the stream, followed and liked; a
 * profile opened afterwards shows what the server then holds.
 */
@RunWith(RobolectricTestRunner.class)
public class UserProfileTest extends ApiServerTest {

    private FragmentActivity activity;

    /** Logs in as the app does after the access screen. */
    @Before
    public void logIn() throws Exception {
        ApiTestSupport.logIn("demo@example.com", "demo1234");
        ApiTestSupport.syncChain();
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    /** Opens the profile as a tap on a user's avatar in the stream does (SocialUpdateViewHolder). */
    private static UserProfile openProfile(int userId, final String name) throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Bundle bundle = new Bundle();
        bundle.putInt("user_id", userId);
        main.showFragment(UserProfile.class, bundle, true, false);
        shadowOf(Looper.getMainLooper()).idle();
        final UserProfile profile = (UserProfile) main.getSupportFragmentManager().findFragmentByTag("UserProfile");
        waitFor(() -> name.equals(String.valueOf(profile.mCollapsingToolbarLayout.getTitle()))
                && profile.getView().findViewById(R.id.follow_button) != null);
        return profile;
    }

    @Test
    public void followAndLikeAreKeptByTheServer() throws Exception {
        UserProfile profile = openProfile(1003, "Ben Carter");
        final Button follow = (Button) profile.getView().findViewById(R.id.follow_button);
        final View like = profile.getView().findViewById(R.id.like_button);
        final View liked = profile.getView().findViewById(R.id.like_button_disabled);
        final String unfollowText = activity.getString(R.string.social_user_profile_unfollow);
        assertEquals(activity.getString(R.string.social_user_profile_follow), follow.getText().toString());
        assertEquals(View.VISIBLE, like.getVisibility());

        follow.performClick();
        waitFor(() -> unfollowText.equals(follow.getText().toString()));
        like.performClick();
        waitFor(() -> liked.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, like.getVisibility());

        UserProfile reopened = openProfile(1003, "Ben Carter");
        assertEquals(unfollowText, ((Button) reopened.getView().findViewById(R.id.follow_button)).getText().toString());
        assertEquals(View.VISIBLE, reopened.getView().findViewById(R.id.like_button_disabled).getVisibility());
        assertEquals(View.GONE, reopened.getView().findViewById(R.id.like_button).getVisibility());
        assertEquals("Thumbs up: 1, yours included",
                ((Button) reopened.getView().findViewById(R.id.like_button_disabled)).getText().toString());
    }

    private static <T> T first(Observable<T> observable) throws Exception {
        return sync(observable).getOnNextEvents().get(0);
    }

    /**
     * A new avatar picked on the own profile is uploaded, stored in the profile and sent with
     * the settings sync; the profile as the server then gives it shows it. Native
     * graphics, so that the photo is encoded as a real JPEG.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void uploadedAvatarIsTheProfilesAvatar() throws Exception {
        // The profile screen as it is created.
        UserProfile profile = new UserProfile();
        DaggerFragmentComponent.builder()
                .appComponent(AppComponentProvider.getAppComponent())
                .activityModule(new ActivityModule(activity))
                .build()
                .inject(profile);

        // A picked photo is uploaded; the answer names the stored file.
        Bitmap picture = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.rgb(200, 60, 30));
        ApiResponse response = first(profile.profileImageApi.upload(picture));
        String fileName = new JSONObject(response.getBody()).getJSONObject("result").getString("filename");
        assertTrue(fileName, fileName.endsWith(".jpg"));

        // The screen stores it as the avatar, then asks for the settings sync.
        Profile user = first(profile.profileDataSource.loadProfile());
        user.setAvatar(fileName);
        first(profile.profileRepository.saveProfile(user));
        profile.syncManager.syncSettings();
        Intent sync = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(SyncService.SyncAction.SETTINGS_SYNC.toString(), sync.getAction());
        // What SyncService runs for it.
        first(AppComponentProvider.getComponent().syncApi().syncClubAndActivities());
        assertEquals(fileName, first(profile.profileDataSource.loadProfile()).getAvatar());

        // The profile as the server gives it, fetched as the profile screen fetches a user.
        profile.new FetchUserTask(Virtuagym.app.getUserId()).doInBackground();
        java.lang.reflect.Field userInfo = UserProfile.class.getDeclaredField("userInfo");
        userInfo.setAccessible(true);
        assertEquals(fileName, ((UserInfo) userInfo.get(profile)).avatar);
    }
}
