package velrato.android.common.ui;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import velrato.android.virtuagym.pro.informa.R;
import velrato.android.common.BaseApplication;

import mobidapt.android.common.util.Log2;

/**
 * Simple fragment for rendering a webpage. Shows a progress dialog, posted through a handler, while a page loads.
 */
public abstract class DFWebViewFragment extends BaseFragment {
	/**
	 * LOADING is set when a page starts and REDIRECTING when overrideUrlLoading restarts a load;
	 * onPageFinished only dismisses the dialog and reports success in LOADING.
	 */
	private static final int LOADING = 1;
	private static final int REDIRECTING = 2;

	protected WebView webView;
	protected ProgressDialog progressDialog;
	private Handler handler;
	private Runnable showProgressRunnable;
	private int loadState;
	private boolean javaScriptEnabled;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.webview, container, false);
		webView = (WebView) v.findViewById(R.id.browser);
		setHasOptionsMenu(true);

		handler = new Handler();
		showProgressRunnable = new ShowProgressRunnable();
		return v;
	}

	@Override
	public void onResume() {
		super.onResume();
		// Runs on every resume, so a setJavaScriptEnabled change takes effect at the next resume.
		BaseApplication.configureWebView(getActivity(), webView, javaScriptEnabled);

		webView.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				return DFWebViewFragment.this.overrideUrlLoading(view, url);
			}

			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				super.onPageStarted(view, url, favicon);
				loadState = LOADING;
				// Schedules only when no dialog is showing, so a chain of redirects does not stack
				// dialogs.
				if (progressDialog == null || !progressDialog.isShowing()) {
					schedulePendingProgress();
				}
			}

			@Override
			public void onPageFinished(WebView view, String url) {
				// Cancelling first means a page that finishes before the posted runnable runs
				// never shows a dialog.
				cancelPendingProgress();
				// A finish belonging to a redirected load is skipped; the next onPageStarted sets
				// LOADING again.
				if (loadState == LOADING) {
					dismissProgressDialog();
					onPageLoaded(view, url);
				}
			}

			@Override
			public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
				DFWebViewFragment.this.handleSslError(view, handler, error);
			}

			@Override
			public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
				DFWebViewFragment.this.handleLoadError(view, errorCode, description, failingUrl);
			}
		});

		String url = getUrl();
		Log2.debug("DFWebViewFragment", "onResume: loading url:" + url);
		// The url is loaded on every resume, not just on first creation.
		loadUrl(url);

		webView.setFocusableInTouchMode(true);
		webView.requestFocus();
		webView.setOnKeyListener(new View.OnKeyListener() {
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {

				// Only key-up is handled; back with no history returns false, so the activity
				// handles it.
				if (event.getAction() == KeyEvent.ACTION_UP) {
					if (keyCode == KeyEvent.KEYCODE_BACK) {
						if (webView.canGoBack()) {
							webView.goBack();
							return true;
						}
					}
				}
				return false;
			}
		});

	}

	public void loadUrl(String url) {
		webView.loadUrl(url);
	}

	/**
	 * Loads the url returned by getUrl() again.
	 */
	public void reloadUrl() {
		loadUrl(getUrl());
	}

	@Override
	public void onStop() {
		super.onStop();
		// The pending runnable is removed before dismissing, otherwise it could open a new dialog
		// after stop.
		cancelPendingProgress();
		dismissProgressDialog();
	}

	private void cancelPendingProgress() {
		handler.removeCallbacks(showProgressRunnable);
	}

	private void schedulePendingProgress() {
		// A zero delay still goes through the queue and runs after the current callback returns,
		// so a finish in between can cancel it.
		handler.postDelayed(showProgressRunnable, 0);
	}

	public void setJavaScriptEnabled(boolean javaScriptEnabled) {
		this.javaScriptEnabled = javaScriptEnabled;
	}

	/**
	 * Show a progress dialog for page loading.
	 */
	public void showProgressDialog() {
		// The runnable can fire after the fragment is detached; without this check getActivity()
		// and getString would fail.
		if (isAdded()) {
			progressDialog = ProgressDialog.show(getActivity(), "", getString(R.string.loading), true, true, null);
		}
	}

	public void dismissProgressDialog() {
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
		// Cleared even when not showing, so the next onPageStarted check schedules a fresh dialog.
		progressDialog = null;
	}

	/**
	 * Handle Ssl errors. Subclasses can override this method to change the behaviour as required.
	 */
	public void handleSslError(WebView view, SslErrorHandler handler, SslError error) {
		// By default any SSL error cancels the load.
		handler.cancel();
	}

	/**
	 * Handle load errors. Subclasses can override this method to change the behaviour as required.
	 */
	public void handleLoadError(WebView view, int errorCode, String description, String failingUrl) {
		dismissProgressDialog();
	}

	/**
	 * Override this method to customise how urls are loaded in the webview.
	 *
	 * @return true to indicate that the url was overriden to be loaded. false to allow default loadUrl to occur.
	 */
	public boolean overrideUrlLoading(WebView view, String url) {
		// Marks the load as redirected so onPageFinished for the replaced page does nothing;
		// returning true stops the WebView from loading the url itself.
		loadState = REDIRECTING;
		loadUrl(url);
		return true;
	}

	/**
	 * Override this method if you need to run some code when the webview has successfully loaded.
	 *
	 * @param view WebView
	 * @param url String
	 */
	protected void onPageLoaded(WebView view, String url) {
	}

	/**
	 * Runnable that shows a browser progress dialog.
	 */
	class ShowProgressRunnable implements Runnable {
		@Override
		public void run() {
			showProgressDialog();
		}
	}

	protected abstract String getUrl();
}
