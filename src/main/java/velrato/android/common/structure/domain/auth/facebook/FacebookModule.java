package velrato.android.common.structure.domain.auth.facebook;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Holds the Facebook login manager bindings a component builds, so the component's other bindings
 * can read them.
 */
public class FacebookModule {

    public MembersInjector<FacebookLoginManager> facebookLoginManagerMembersInjector;
    public MembersInjector<FacebookLoginManager> facebookLoginManagerInjector;
    public Provider<FacebookLoginManager> facebookLoginManagerProvider;
}
