/*
 * Turns a text into a QR code image, feeds it to the scanner fragment opened from the scanner link
 * and passes the scanner's result back to the main screen. scan chains these steps and returns the
 * main screen, so each test can check which fragment the scanned link opened.
 */
package velrato.android.virtuagym.structure.presentation.screen.scanner;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.welcu.android.zxingfragmentlib.BarCodeScannerFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import velrato.android.virtuagym.ApiServerTest;
import velrato.android.virtuagym.ApiTestSupport;
import velrato.android.virtuagym.pro.informa.R;
import velrato.android.virtuagym.ui.MainActivity;
import velrato.android.virtuagym.ui.workoutDetail.WorkoutDetail;
import velrato.android.virtuagym.ui.workoutPlayer.WorkoutPlayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static velrato.android.virtuagym.ApiTestSupport.idleFor;

/**
 * The QR scanner from its link (/fitness/qrscanner) with the camera allowed. The app's
 * activity link opens the player preview, its plan link the workout detail.
 */
@RunWith(RobolectricTestRunner.class)
public class QrScannerActivityTest extends ApiServerTest {

    /** A camera frame that shows the QR code of the given text. */
    private static Bitmap frameOf(String text) throws Exception {
        // The code is encoded at 200 by 200, matching the bitmap size, so each pixel copies one
        // cell of the matrix.
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 200, 200);
        Bitmap frame = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 200; x++) {
            for (int y = 0; y < 200; y++) {
                frame.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
            }
        }
        return frame;
    }

    /** Opens the scanner from its link, shows it the code and hands its answer back to the app. */
    private static MainActivity scan(String text) throws Exception {
        // Drains the activities started earlier, such as by the login, so the next started
        // activity read below is the one the scanner link starts.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // What the login opened before.
        }
        MainActivity main = ApiTestSupport.startMain(
                new Intent(Intent.ACTION_VIEW, Uri.parse("https://127.0.0.1/fitness/qrscanner")));
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(QrScannerActivity.class.getName(), intent.getComponent().getClassName());

        QrScannerActivity scanner = Robolectric.buildActivity(QrScannerActivity.class, intent).setup().get();
        BarCodeScannerFragment camera = (BarCodeScannerFragment)
                scanner.getSupportFragmentManager().findFragmentById(android.R.id.content);
        // The frame is decoded directly instead of coming from a camera preview, and the scanner
        // then finishes with its answer.
        camera.decodeFrame(frameOf(text));
        ApiTestSupport.waitForAsTimePasses(scanner::isFinishing);

        // The scanner's result code and intent are handed to the main screen as its activity
        // result would be.
        shadowOf(main).receiveResult(intent, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        idleFor(500);
        return main;
    }

    @Test
    public void appLinksOpenThePlayerPreviewAndTheWorkout() throws Exception {
        // The camera permission is granted first, so the scanner opens with the camera allowed.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ApiTestSupport.logInThroughAccess("demo@example.com", "demo1234");

        // The activity link ends on the workout player, and the plan link below ends on the
        // workout detail.
        MainActivity main = scan("virtuagym://activity/6");
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.content) instanceof WorkoutPlayer);

        main = scan("virtuagym://plan/201");
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.content) instanceof WorkoutDetail);
    }
}
