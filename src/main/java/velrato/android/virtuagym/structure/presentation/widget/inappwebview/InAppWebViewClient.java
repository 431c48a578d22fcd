/*
 * Forwards a WebView's page start and finish events to optional InAppWebView.Callbacks, and
 * intercepts the success URL scheme so it reports success instead of loading the page.
 */
package velrato.android.virtuagym.structure.presentation.widget.inappwebview;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class InAppWebViewClient extends WebViewClient {

    private InAppWebView.Callbacks callbacks;

    public InAppWebViewClient(InAppWebView.Callbacks callbacks) {
        this.callbacks = callbacks;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);

        // Callbacks may be null; in that case page events go only to the base class.
        if (callbacks != null) {
            callbacks.onPageStarted();
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);

        if (callbacks != null) {
            callbacks.onPageFinished();
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Prefix match, so any URL starting with this scheme and path counts, query included;
        // returning true stops the WebView from loading it.
        if (url.startsWith("exampleapp://success")) {
            callbacks.onSuccess();
            return true;
        } else {
            return super.shouldOverrideUrlLoading(view, url);
        }
    }
}
