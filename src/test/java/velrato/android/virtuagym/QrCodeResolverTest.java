package velrato.android.virtuagym;

import android.os.Looper;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import rx.observers.TestSubscriber;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static velrato.android.virtuagym.ApiTestSupport.waitFor;

/**
 * A scanned QR code whose text is no app link is looked up in the server's mapping table,
 * as the QR scanner screen resolves it.
 */
@RunWith(RobolectricTestRunner.class)
public class QrCodeResolverTest extends ApiServerTest {

    /** Resolves a scanned text and collects what the scanner screen would get. */
    private static List<QrCodeResolver.ResolvedLink> resolve(String text) throws Exception {
        final TestSubscriber<QrCodeResolver.ResolvedLink> subscriber = new TestSubscriber<>();
        QrCodeResolver.resolveQrCode(new Result(text, null, null, BarcodeFormat.QR_CODE), Virtuagym.dbHelper)
                .subscribe(subscriber);
        waitFor(() -> !subscriber.getOnNextEvents().isEmpty());
        // Anything else the stream emits would reach the screen as well.
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        return subscriber.getOnNextEvents();
    }

    @Test
    public void mappedCodeResolvesToItsActivity() throws Exception {
        ApiTestSupport.logIn("demo@example.com", "demo1234");

        List<QrCodeResolver.ResolvedLink> links = resolve("RF-BIKE-01");
        assertEquals(1, links.size());
        assertEquals("activity", links.get(0).type);
        assertEquals(6, links.get(0).id);

        List<QrCodeResolver.ResolvedLink> unknown = resolve("RF-TREADMILL-99");
        assertEquals(1, unknown.size());
        assertNull(unknown.get(0));
    }
}
