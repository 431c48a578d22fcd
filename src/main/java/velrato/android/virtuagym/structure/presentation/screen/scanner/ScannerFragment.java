/*
 * Adds error feedback to the barcode scanner fragment: an image that appears for two seconds, plus
 * a long snackbar. Both use views found in the scanner layout when the view is created. The show
 * methods need onCreateView to have run first, since the view fields are null before that.
 */
package velrato.android.virtuagym.structure.presentation.screen.scanner;

import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.welcu.android.zxingfragmentlib.BarCodeScannerFragment;
import velrato.android.virtuagym.pro.informa.R;

public class ScannerFragment extends BarCodeScannerFragment {

    private ImageView unknownQrCodeView;
    private RelativeLayout snackbarContainer;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Made clickable so taps on the scanner view are consumed there and don't reach views
        // beneath it.
        view.setClickable(true);

        unknownQrCodeView = (ImageView) view.findViewById(R.id.unknown_qrcode);
        snackbarContainer = (RelativeLayout) view.findViewById(R.id.snackbar_container);

        return view;
    }

    /**
     * Showing the image schedules a hide after 2000 ms. Each call posts its own hide, so the
     * earliest one to expire hides the image.
     */
    public void showUnknownQrCode(boolean show) {
        unknownQrCodeView.setVisibility(show ? View.VISIBLE : View.GONE);

        if (show)
            hideUnknownQrCodeDelayed();
    }

    private void hideUnknownQrCodeDelayed() {
        unknownQrCodeView.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (unknownQrCodeView != null) {
                    unknownQrCodeView.setVisibility(View.GONE);
                }
            }
        }, 2000);
    }

    /**
     * The image is shown before the snackbar, so it still appears if the snackbar fails. Any
     * exception from making or showing the snackbar is dropped.
     */
    public void showErrorMessage(int messageId) {
        showUnknownQrCode(true);

        try {
            Snackbar.make(snackbarContainer, messageId, Snackbar.LENGTH_LONG).show();
        } catch (Exception e) {
            // Failures to show the snackbar are ignored
        }
    }
}
