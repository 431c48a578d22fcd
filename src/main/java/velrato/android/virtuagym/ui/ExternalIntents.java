/*
 * Static helpers start system activities for email, dialing, web pages and contacts from a given
 * Context. One instance method opens a website using the Context injected into the context field.
 */
package velrato.android.virtuagym.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import mobidapt.android.common.util.ContactUtils;

/**
 * Wrapper class for common intents.
 */
public class ExternalIntents {

    /**
     * Set by ExternalIntentsMembersInjector and read only by the instance openWebsite(String).
     */
    Context context;

    public static void sendEmail(Context context, String email){
        Intent i = new Intent(Intent.ACTION_SEND);
        i.setType("plain/text");
        i.putExtra(Intent.EXTRA_EMAIL, new String[] {email});
        context.startActivity(Intent.createChooser(i, ""));
    }

    public static void dialPhone(Context context, String number){
        // The number is placed after "tel: " and parsed into the URI for ACTION_DIAL, which opens
        // the dialer without placing the call.
        Uri phone = Uri.parse(String.format("tel: %s", number));
        context.startActivity(new Intent(Intent.ACTION_DIAL).setData(phone));
    }

    public static void openWebsite(Context context, String url){
        Uri uri = Uri.parse(url);

        if(uri.getScheme() == null){
            uri = Uri.parse("http://" + url);
        }

        context.startActivity(new Intent(Intent.ACTION_VIEW).setData(uri));
    }

    public static void contact(Activity activity, String email) {
        if(ContactUtils.isSupported(activity, email)){
            ContactUtils.open(activity, email);
        } else {
            ContactUtils.openFallback(activity, email);
        }
    }

    public void openWebsite(String url) {
        openWebsite(context, url);
    }
}
