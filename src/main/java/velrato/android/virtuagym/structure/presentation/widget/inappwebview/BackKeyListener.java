/*
 * Steps the web view back through its history when it can and reports the press as handled;
 * otherwise it returns false so the press falls through.
 */
package velrato.android.virtuagym.structure.presentation.widget.inappwebview;

class BackKeyListener extends BackKeyHandler {

    private InAppWebViewImpl webView;

    public BackKeyListener(InAppWebViewImpl webView) {
        this.webView = webView;
    }

    @Override
    public boolean onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
            return true;
        }

        return false;
    }
}
