/*
 * WebView set up for in-app pages: both constructors make it focusable, attach a back key listener
 * that walks the page history, and enable JavaScript. loadUrl passes only URLs that URLUtil
 * accepts on to the WebView and logs any other URL as an exception. setInAppWebViewClient installs
 * the client that reports page events.
 */
package velrato.android.virtuagym.structure.presentation.widget.inappwebview;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.URLUtil;
import android.webkit.WebSettings;
import android.webkit.WebView;

import velrato.android.common.structure.data.logging.AppLogger;

public class InAppWebViewImpl extends WebView implements InAppWebView {

    public InAppWebViewImpl(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    public InAppWebViewImpl(Context context) {
        super(context);
        initialize();
    }

    private void initialize() {
        setupTouchFocus();
        enableJavaScript();
    }

    private void enableJavaScript() {
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
    }

    @Override
    public void setInAppWebViewClient(InAppWebViewClient webViewClient) {
        setWebViewClient(webViewClient);
    }

    private void setupTouchFocus() {
        // Focus in touch mode together with requestFocus lets the view receive key events, which
        // the back key listener relies on.
        setFocusableInTouchMode(true);
        requestFocus();
        setOnKeyListener(new BackKeyListener(this));
    }

    @Override
    public void loadUrl(String url) {
        if (URLUtil.isValidUrl(url)) {
            super.loadUrl(url);
        } else {
            reportInvalidUrl(url);
        }
    }

    private void reportInvalidUrl(String url) {
        AppLogger.logException(new Throwable("Invalid url : " + url));
    }
}
