package velrato.android.virtuagym.structure.presentation.screen.webpage.base.view;

import velrato.android.common.structure.domain.branding.PrimaryColor;

/**
 * The web page screen as WebPagePresenter drives it.
 */
public interface WebPageView {

    void loadUrl(String url);

    void showLoading(PrimaryColor primaryColor);

    void hideLoading();
}
