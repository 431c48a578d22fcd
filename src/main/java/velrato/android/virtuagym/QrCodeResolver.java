/*
 * Turns a scanned barcode result into a stream that emits one ResolvedLink or null. Results that
 * are not text QR codes go straight to null. QR codes using the virtuagym scheme are decoded from
 * their host and path without a network call. Any other text is looked up through the API's
 * mapping endpoint on BaseApplication.requester. Both lookups run on the io scheduler and deliver
 * on the Android main thread, so callers subscribe there and treat null as not found.
 */
package velrato.android.virtuagym;

import android.net.Uri;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;

import org.json.JSONArray;
import org.json.JSONObject;

import velrato.android.common.BaseApplication;
import velrato.android.common.net.VitalenceRequester;
import velrato.android.common.structure.data.logging.AppLogger;
import velrato.android.virtuagym.db.VelratoDbHelper;

import mobidapt.android.common.util.Log2;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public abstract class QrCodeResolver {

    /**
     * @return true if the result is a QR code that contains text
     */
    public static boolean isQrCode(Result result) {
        // Null-safe: a null result, a non-QR format or a QR code without text all return false.
        return result != null && result.getBarcodeFormat() == BarcodeFormat.QR_CODE
                && result.getText() != null;
    }

    // returns the number following the first character of the path, or 0
    private static long parseId(String path) {
        long result = 0;
        // A path needs at least one character after the leading one; shorter paths return 0.
        if (path != null && path.length() >= 2) {
            try {
                // For example, "/42" yields 42, while "/abc" fails parsing, is logged, and leaves
                // the result at 0.
                result = Long.valueOf(path.substring(1));
            } catch (NumberFormatException e) {
                Log2.debug("QRCodeUtils", "getId: wrong number format '" + path + "'");
            }
        }
        return result;
    }

    /**
     * resolves a QR code and returns its stream.
     * - resolves qr codes using the virtuagym: scheme from the code itself
     * - resolves other qr codes by looking up their text in the api's mapping table
     * - emits null, when code is not valid / not found
     */
    public static Observable<ResolvedLink> resolveQrCode(final Result result, final VelratoDbHelper dbHelper) {
        Observable<ResolvedLink> stream;
        // Invalid input is answered with a ready stream that emits null at once, without any
        // scheduling.
        if (!isQrCode(result)) {
            stream = Observable.just((ResolvedLink) null);
        } else {

            final String text = result.getText();
            final Uri uri = Uri.parse(text);

            if ("virtuagym".equals(uri.getScheme())) {

                // deeplink qr code, so return it
                stream = Observable.create(new Observable.OnSubscribe<ResolvedLink>() {
                    @Override
                    public void call(Subscriber<? super ResolvedLink> subscriber) {
                        String host = uri.getHost();
                        ResolvedLink link = null;
                        // Hosts other than "activity" and "plan" leave link null, which is then
                        // emitted.
                        if ("activity".equals(host)) {
                            link = new ResolvedLink("activity", parseId(uri.getPath()));
                        } else if ("plan".equals(host)) {
                            link = new ResolvedLink("plan", parseId(uri.getPath()));
                        }
                        subscriber.onNext(link);
                    }
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            } else {

                // look the code's text up in the api's mapping table
                stream = Observable.create(new Observable.OnSubscribe<ResolvedLink>() {
                    @Override
                    public void call(Subscriber<? super ResolvedLink> subscriber) {

                        // The raw code text becomes the external_id parameter used to build the
                        // URL for page 1 of "mapping".
                        String params = "external_id=" + text;

                        String url = BaseApplication.requester.buildUrlWithPage("mapping", 1, new String[]{params});
                        VitalenceRequester.VitalenceResponse vr = BaseApplication.requester.get(url);

                        // Only a successful response whose result is a JSON array is read;
                        // anything else falls through to emit null.
                        if (vr.isSuccess() && vr.isArrayResult()) {
                            try {
                                // Only the first entry counts; an empty array throws here, and the
                                // exception is logged and null is emitted.
                                JSONObject first = ((JSONArray) vr.result).getJSONObject(0);
                                String type = first.getString("type");
                                // The id comes as a string and is parsed, so a non-numeric id also
                                // ends in the catch and a null emission.
                                Integer id = Integer.valueOf(first.getString("id"));
                                // Only mappings of type "activity" resolve; any other type,
                                // including "plan", results in null.
                                if ("activity".equals(type)) {
                                    subscriber.onNext(new ResolvedLink("activity", id));
                                    return;
                                }
                            } catch (Exception e) {
                                AppLogger.logException(e);
                            }
                        }
                        // This is reached after a failed request, an unusable payload or an
                        // unmatched type; the earlier return keeps a successful lookup from also
                        // emitting null.
                        subscriber.onNext(null);
                    }
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            }
        }
        return stream;
    }


    /**
     * Result of a lookup: type is "activity" or "plan", and id is 0 when a deeplink path has no
     * parsable number.
     */
    public static class ResolvedLink {
        public String type;
        public long id;

        public ResolvedLink(String type, long id) {
            this.type = type;
            this.id = id;
        }
    }
}
