// Stands in for the mobidapt helper library (the vendor's own, not served).
package mobidapt.android.common.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/**
 * Writing an e-mail to an address.
 */
public class ContactUtils {

    /**
     * True when a mail app can write to the address.
     */
    public static boolean isSupported(Activity activity, String email) {
        return IntentUtils.isIntentAvailable(activity, createMailIntent(email));
    }

    /**
     * Opens a mail app on a new message to the address.
     */
    public static void open(Activity activity, String email) {
        activity.startActivity(createMailIntent(email));
    }

    /**
     * Offers a choice of apps that can send the address on.
     */
    public static void openFallback(Activity activity, String email) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_EMAIL, new String[] {email});
        intent.putExtra(Intent.EXTRA_TEXT, email);
        activity.startActivity(Intent.createChooser(intent, email));
    }

    private static Intent createMailIntent(String email) {
        return new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", email, null));
    }
}
