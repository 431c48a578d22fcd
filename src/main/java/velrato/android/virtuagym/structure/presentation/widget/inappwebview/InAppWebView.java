package velrato.android.virtuagym.structure.presentation.widget.inappwebview;

/**
 * A web view inside the app. Page loads are reported through an InAppWebViewClient.
 */
public interface InAppWebView {

    void setInAppWebViewClient(InAppWebViewClient webViewClient);

    void loadUrl(String url);

    /**
     * Told when a page starts and finishes loading, and when the page reports success, after which
     * the web view may be closed.
     */
    interface Callbacks {

        void onPageStarted();

        void onPageFinished();

        void onSuccess();
    }
}
