/*
 * Activity that shows a URL in an in-app web view under a titled toolbar. createIntent packs the
 * URL and title as extras; onCreate reads them back, injects views and the presenter, connects web
 * view page events to the presenter, then attaches itself so the presenter loads the URL. Loading
 * events from the page show or hide a dialog in the brand colour. A reported success calls
 * onClose, which subclasses override to add their own finish step.
 */
package velrato.android.virtuagym.structure.presentation.screen.webpage.base.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.InjectView;

import velrato.android.common.structure.domain.branding.PrimaryColor;
import velrato.android.common.structure.injection.AppComponentProvider;
import velrato.android.common.structure.injection.ActivityModule;
import velrato.android.common.structure.presentation.activity.BaseActivity;
import velrato.android.common.structure.presentation.widget.toolbar.BrandAwareToolbar;
import velrato.android.common.ui.dialog.LoadingDialog;
import velrato.android.virtuagym.injection.ActivityComponentImpl;
import velrato.android.virtuagym.pro.informa.R;
import velrato.android.virtuagym.structure.presentation.screen.webpage.base.presenter.WebPagePresenter;
import velrato.android.virtuagym.structure.presentation.widget.inappwebview.InAppWebView;
import velrato.android.virtuagym.structure.presentation.widget.inappwebview.InAppWebViewClient;

public class WebPageActivity extends BaseActivity implements WebPageView {

    /**
     * WebPageRegisterActivity writes these same key strings as literals, so renaming either key
     * means changing it there too.
     */
    private static final String EXTRA_URL = "extra_url";
    private static final String EXTRA_TITLE = "extra_title";

    @InjectView(R.id.toolbar) BrandAwareToolbar mToolbar;
    @InjectView(R.id.in_app_web_view) InAppWebView mWebView;

    private LoadingDialog loadingDialog;

    WebPagePresenter presenter;

    public static Intent createIntent(Context context, String url, String title) {
        Intent intent = new Intent(context, WebPageActivity.class);
        intent.putExtra(EXTRA_URL, url);
        intent.putExtra(EXTRA_TITLE, title);
        return intent;
    }

    @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_web_page);

        // Views must be bound before setupWebView and the toolbar calls use them. Dependencies
        // must be injected before attachView below, or presenter would still be null.
        injectViews();
        injectDependencies();

        // The client is installed before attachView triggers loadUrl, so the first page's start
        // and finish events already reach the presenter.
        setupWebView();

        String url = getIntent().getStringExtra(EXTRA_URL);
        String title = getIntent().getStringExtra(EXTRA_TITLE);

        mToolbar.setTitle(title);
        setSupportActionBar(mToolbar);
        displayBackArrow(mToolbar);

        // The presenter keeps this activity as its view and at once calls back into loadUrl with
        // the URL from the extras.
        presenter.attachView(this, url);
    }

    private void injectViews() {
        ButterKnife.inject(this);
    }

    /**
     * Protected so a subclass can run its own component's inject method. That method must still
     * fill presenter, or onCreate fails at attachView.
     */
    protected void injectDependencies() {
        ActivityComponentImpl.builder()
                .appComponent(AppComponentProvider.getAppComponent())
                .activityModule(new ActivityModule(this)).build()
                .injectWebPageActivity(this);
    }

    private void setupWebView() {
        InAppWebViewClient inAppWebViewClient = new InAppWebViewClient(new InAppWebView.Callbacks() {
            @Override public void onPageStarted() {
                presenter.startLoading();
            }

            @Override public void onPageFinished() {
                presenter.stopLoading();
            }

            // Routed through the overridable onClose, so WebPageRegisterActivity can add its
            // success dialog here.
            @Override public void onSuccess() {
                onClose();
            }
        });
        mWebView.setInAppWebViewClient(inAppWebViewClient);
    }

    @Override public void loadUrl(String url) {
        mWebView.loadUrl(url);
    }

    /**
     * Each call dismisses any earlier dialog and creates a new one.
     */
    @Override public void showLoading(PrimaryColor primaryColor) {
        hideLoading();
        loadingDialog = new LoadingDialog(this, R.string.loading);
        loadingDialog.setTextColor(primaryColor.getColor());
        loadingDialog.show();
    }

    /**
     * The null check and reset make repeated calls harmless, including the call that showLoading
     * makes before any dialog exists.
     */
    @Override public void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    /**
     * The base version only removes a loading dialog that is still showing; subclasses call it
     * first and then add their own behaviour.
     */
    protected void onClose() {
        hideLoading();
    }
}
