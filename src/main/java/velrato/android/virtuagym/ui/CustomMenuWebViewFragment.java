/*
 * Shows a menu web page described by the "url", "title" and "auth_method" parameters. The
 * parameters are restored from saved state when they are not supplied. onResume enables JavaScript
 * and cookies and sets the action bar title. getUrl wraps the URL in an auto-login URL for two
 * auth methods.
 */
package velrato.android.virtuagym.ui;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.CookieManager;

import velrato.android.common.BaseApplication;
import velrato.android.common.ui.DFWebViewFragment;

public class CustomMenuWebViewFragment extends DFWebViewFragment {

    private String url;
    private String title = "";
    private String authMethod;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // After the fragment is recreated, the parameters come back from the "parameters" bundle
        // that was saved in state.
        if (parameters == null && savedInstanceState != null && savedInstanceState.containsKey("parameters")) {
            parameters = savedInstanceState.getBundle("parameters");
        }

        // Keys that are missing default to an empty string; without any parameters, url and
        // authMethod stay null.
        if (parameters != null) {
            url = parameters.getString("url", "");
            title = parameters.getString("title", "");
            authMethod = parameters.getString("auth_method", "");
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        webView.getSettings().setJavaScriptEnabled(true);

        CookieManager.getInstance().setAcceptCookie(true);

        ((AppCompatActivity)getActivity()).getSupportActionBar().setTitle(title);
    }

    @Override
    protected String getUrl() {
        // For example, "autologin" or "vgbasicauth" returns the auto-login URL, while any other
        // value, including "", returns the plain url.
        if (authMethod.equals("vgbasicauth") ||
                authMethod.equals("autologin")) {
            return BaseApplication.getAutoLoginUrl(getActivity(), this.url);
        }
        return url;
    }
}
