/*
 * Opens a pro-account upgrade page in a WebView with the user signed in. On each resume it resets
 * the WebView and chooses a start page. That page is either the primary club's stored pro link,
 * turned into an auto-login URL, or a general sign-up URL built from the app's domain. HTTP
 * authentication requests get the stored email and password only when the requesting host matches
 * one of the start URLs. In the sign-up case, loads of the payment redirect URL are intercepted to
 * record success or failure, flag the user as pro on success, and show a result dialog that leads
 * back to the front page.
 */
package velrato.android.virtuagym.ui;

import android.app.Dialog;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.HttpAuthHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import javax.inject.Inject;

import velrato.android.common.AnalyticsUtils;
import velrato.android.common.BaseApplication;
import velrato.android.common.structure.injection.AppComponentProvider;
import velrato.android.common.ui.BaseFragment;
import velrato.android.common.ui.dialog.ChoiceDialog;
import velrato.android.common.ui.dialog.base.OkDialog.OkListener;
import velrato.android.virtuagym.Virtuagym;
import velrato.android.virtuagym.injection.DaggerFragmentComponent;
import velrato.android.virtuagym.di.module.ActivityModule;
import velrato.android.virtuagym.pro.informa.R;
import velrato.android.virtuagym.structure.tracking.event.EventLogger;
import velrato.android.virtuagym.structure.tracking.event.ScreenEvent;
import velrato.android.virtuagym.structure.tracking.name.ScreenName;

public class SignUpProWebView extends BaseFragment {

    @Inject
    EventLogger eventLogger;

    private WebView webView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to finish before eventLogger is used on the next line. The screen event is
        // logged once per fragment creation, not on every resume.
        DaggerFragmentComponent.newBuilder()
                .appComponent(AppComponentProvider.get())
                .activityModule(new ActivityModule(getActivity()))
                .build().injectSignUpProWebView(this);
        eventLogger.logEvent(new ScreenEvent(ScreenName.PRO_CLUB));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.webview, container, false);
        webView = (WebView) v.findViewById(R.id.browser);
        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(R.string.signup_pro_title);

        // Setup is repeated on every resume, so the title, WebView state, client and start page
        // are rebuilt each time the fragment comes back.
        BaseApplication.resetWebView(getActivity(), webView);

        // Whether the key is present, not what it holds, picks this branch.
        if (BaseApplication.prefs.hasPref("primary_club.pro_link")) {
            final String proLink = BaseApplication.prefs.getStringOrNull("primary_club.pro_link");
            final String startUrl = BaseApplication.getAutoLoginUrl(getActivity(), proLink);
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
                    // Credentials go only to the host of the auto-login URL or of the raw pro
                    // link. Any other host gets the default WebViewClient handling.
                    if (isHostOf(host, startUrl, proLink)) {
                        handler.proceed(BaseApplication.app.getUserEmail(), BaseApplication.app.getUserPassword());
                    } else {
                        super.onReceivedHttpAuthRequest(view, handler, host, realm);
                    }
                }
            });
            webView.loadUrl(startUrl);
        } else {
            // The sign-up URL is a string resource formatted with the app's domain.
            final String signUpUrl = getString(R.string.signup_pro_url, BaseApplication.app.getDomain());
            webView.setWebViewClient(new WebViewClient() {

                @Override
                public void onReceivedHttpAuthRequest(WebView view,
                                                      HttpAuthHandler handler, String host, String realm) {
                    // This event is sent on every authentication request, before the host check,
                    // rather than when the page loads.
                    AnalyticsUtils.sendEventWithMetrics("SignupPro",
                            "SignupProStart", null, 0L);
                    if (isHostOf(host, signUpUrl)) {
                        handler.proceed(BaseApplication.app.getUserEmail(), BaseApplication.app.getUserPassword());
                    } else {
                        super.onReceivedHttpAuthRequest(view, handler, host, realm);
                    }
                }

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    boolean handled;
                    // Example: a URL with the payment redirect prefix whose success parameter
                    // equals "1" counts as success. Any other value, or no parameter at all,
                    // counts as failure.
                    if (url.startsWith(getString(R.string.payment_redirect))) {
                        // This URL is a success/fail message. Track it and show a dialog afterwards.
                        boolean success = "1".equals(Uri.parse(url).getQueryParameter(
                                getString(R.string.payment_param_success)));

                        if (success) {
                            trackSuccess();
                            markAsProUser();
                        } else {
                            trackFailure();
                        }
                        showResultDialog(success);

                        // Returning true stops the WebView from loading the redirect page itself.
                        handled = true;
                    } else {
                        // Called when the url gets loaded inside the webview
                        handled = super.shouldOverrideUrlLoading(view, url);
                    }
                    return handled;
                }

                private void showResultDialog(boolean success) {
                    OkListener listener = new OkListener() {
                        @Override
                        public void onButtonClicked(Dialog dialog) {
                            dialog.dismiss();
                            // The front page is shown only after the user confirms the dialog,
                            // whichever result it reported.
                            navigator.showFragment(FrontPageFragmentsHolder.class, null, false, true);
                        }
                    };

                    int titleRes, messageRes;
                    if (success) {
                        titleRes = R.string.signup_pro_success;
                        messageRes = R.string.signup_pro_success_message;
                    } else {
                        titleRes = R.string.signup_pro_failed;
                        messageRes = R.string.signup_pro_failed_message;
                    }

                    ChoiceDialog dialog = new ChoiceDialog(getContext(), titleRes, messageRes);
                    dialog.setListener(listener);
                    dialog.setTextColor(Virtuagym.getAccentColor(getContext()));
                    dialog.show();
                }

                private void markAsProUser() {
                    // Sets the pro flag in local preferences right after a successful payment.
                    BaseApplication.prefs.setBoolean("profile.prouser", true);
                }

                private void trackFailure() {
                    AnalyticsUtils.sendEventWithMetrics("SignupPro",
                            "SignupProFailed", null, 0L);
                }

                private void trackSuccess() {
                    AnalyticsUtils.sendEventWithMetrics("SignupPro",
                            "SignupProSuccess", null, 0L);
                }
            });

            webView.loadUrl(signUpUrl);
        }
    }

    /**
     * Compares hosts without regard to case. A null host, or a null URL in the list, never
     * matches, and an empty list returns false. Example: host "pro.example" matches a URL whose
     * parsed host is "PRO.EXAMPLE".
     */
    private static boolean isHostOf(String host, String... urls) {
        if (host == null) {
            return false;
        }
        for (String url : urls) {
            if (url != null && host.equalsIgnoreCase(Uri.parse(url).getHost())) {
                return true;
            }
        }
        return false;
    }
}
