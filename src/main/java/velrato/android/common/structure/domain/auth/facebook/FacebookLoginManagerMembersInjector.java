/*
 * Fills a FacebookLoginManager's activity and callbackManager fields from their providers. A null
 * instance is rejected with a NullPointerException before anything is set. The static create
 * method only wraps the constructor.
 */
package velrato.android.common.structure.domain.auth.facebook;

import android.app.Activity;

import com.facebook.CallbackManager;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class FacebookLoginManagerMembersInjector implements MembersInjector<FacebookLoginManager> {
  private final Provider<Activity> activityProvider;

  private final Provider<CallbackManager> callbackManagerProvider;

  public FacebookLoginManagerMembersInjector(
      Provider<Activity> activityProvider, Provider<CallbackManager> callbackManagerProvider) {
	// These checks run only when Java assertions are enabled, so otherwise a null provider fails
	// later, at injection.
	assert activityProvider != null;
    this.activityProvider = activityProvider;
    assert callbackManagerProvider != null;
    this.callbackManagerProvider = callbackManagerProvider;
  }

  @Override
  public void injectMembers(FacebookLoginManager instance) {
	 if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The activity given here is the one the SDK login starts from. The callback manager must be
    // the same one that the activity feeds its results into.
    instance.activity = activityProvider.get();
    instance.callbackManager = callbackManagerProvider.get();
  }

  public static MembersInjector<FacebookLoginManager> create(
      Provider<Activity> activityProvider, Provider<CallbackManager> callbackManagerProvider) {
	 return new FacebookLoginManagerMembersInjector(activityProvider, callbackManagerProvider);
  }
}
