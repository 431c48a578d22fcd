/*
 * Injects a SignUpProWebView: its BaseFragment members go through the base injector, then its
 * eventLogger field receives the value from the EventLogger provider; create is a static shortcut
 * for the constructor.
 */
package velrato.android.virtuagym.ui;

import dagger.MembersInjector;
import javax.inject.Provider;
import velrato.android.common.ui.BaseFragment;
import velrato.android.virtuagym.structure.tracking.event.EventLogger;

public final class SignUpProWebViewMembersInjector
        implements MembersInjector<SignUpProWebView> {
    private final MembersInjector<BaseFragment> baseInjector;
    private final Provider<EventLogger> provider;

    /**
     * Both arguments are checked only by asserts, which do nothing unless Java assertions are
     * enabled.
     */
    public SignUpProWebViewMembersInjector(MembersInjector<BaseFragment> baseInjector, Provider<EventLogger> provider) {

        assert (baseInjector != null);
        this.baseInjector = baseInjector;
        assert (provider != null);
        this.provider = provider;
    }

    @Override
    public void injectMembers(SignUpProWebView signupFragment) {
        if (signupFragment == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Inherited members are filled before eventLogger is set.
        this.baseInjector.injectMembers(signupFragment);
        signupFragment.eventLogger = this.provider.get();
    }

    public static MembersInjector<SignUpProWebView> create(
            MembersInjector<BaseFragment> baseInjector, Provider<EventLogger> provider) {

        return new SignUpProWebViewMembersInjector(baseInjector, provider);
    }
}
