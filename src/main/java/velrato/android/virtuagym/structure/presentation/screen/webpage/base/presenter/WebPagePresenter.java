/*
 * Holds the web page screen's view and the injected brand colour. attachView stores the view and
 * asks it to load the URL at once. startLoading and stopLoading turn page events into showing or
 * hiding the view's loading dialog.
 */
package velrato.android.virtuagym.structure.presentation.screen.webpage.base.presenter;

import velrato.android.common.structure.domain.branding.PrimaryColor;
import velrato.android.virtuagym.structure.presentation.screen.webpage.base.view.WebPageView;

public class WebPagePresenter {

    private WebPageView view;

    /**
     * Filled by WebPagePresenterMembersInjector before attachView runs. showLoading hands it to
     * the view, which reads its colour.
     */
    PrimaryColor primaryColor;

    public void attachView(WebPageView view, String url) {
        this.view = view;
        loadUrl(url);
    }

    private void loadUrl(String url) {
        view.loadUrl(url);
    }

    public void startLoading() {
        showLoading();
    }

    public void stopLoading() {
        hideLoading();
    }

    private void showLoading() {
        view.showLoading(primaryColor);
    }

    private void hideLoading() {
        view.hideLoading();
    }

}
