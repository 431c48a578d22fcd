package velrato.android.virtuagym.ui;

import velrato.android.common.ui2.BaseFragment;
import velrato.android.virtuagym.structure.tracking.event.EventLogger;

/**
 * Injects a SignUpProWebView: BaseFragment members first, then presenter from the EventLogger
 * provider.
 */
public final class SignUpProWebViewMembersInjector
        implements b.a_2<SignUpProWebView> {
    private final b.a_2<BaseFragment> baseInjector;
    private final c.a.a_2<EventLogger> provider;

    public SignUpProWebViewMembersInjector(b.a_2<BaseFragment> baseInjector, c.a.a_2<EventLogger> provider) {

        assert (baseInjector != null);
        this.baseInjector = baseInjector;
        assert (provider != null);
        this.provider = provider;
    }

    @Override
    public void a(SignUpProWebView signupFragment) {
        if (signupFragment == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Base members must be set before the subclass field, which is assigned last.
        this.baseInjector.a(signupFragment);
        signupFragment.presenter = this.provider.a();
    }

    public static b.a_2<SignUpProWebView> create(
            b.a_2<BaseFragment> baseInjector, c.a.a_2<EventLogger> provider) {

        return new SignUpProWebViewMembersInjector(baseInjector, provider);
    }
}
