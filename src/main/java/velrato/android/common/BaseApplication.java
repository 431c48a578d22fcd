/*
 * Abstract Application base whose onCreate publishes the instance, its assets and an
 * AppPreferences built from a named private preferences file and key into static fields. The
 * static helpers here and AppPreferences read those fields, so they need onCreate to have run.
 * Around those preferences it builds auto-login and site URLs from the stored auth type and club
 * domain, and chooses live or test hosts. It also reads network state, decides whether auto-sync
 * may run, resets WebView settings and cookies, and keeps last-sync times in a separate
 * preferences file. Subclasses supply the database.
 */
package velrato.android.common;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.crashlytics.android.Crashlytics;
import com.facebook.AccessToken;

import java.net.URLEncoder;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import velrato.android.common.net.VitalenceRequester;
import velrato.android.common.structure.data.logging.AppLogger;
import velrato.android.virtuagym.pro.informa.R;
import mobidapt.android.common.web.BasicAuthUtils;
import mobidapt.android.common.util.Log2;

public abstract class BaseApplication extends Application {

    /**
     * Fixed-size lists from Arrays.asList: add or remove throws UnsupportedOperationException.
     */
    public static final List<String> readPermissions =
            Arrays.asList("email", "user_birthday", "user_location");
    public static final List<String> publishPermissions =
            Arrays.asList("publish_actions");
    /**
     * app, assets and prefs are assigned in onCreate and are null before it runs.
     */
    public static BaseApplication app;
    public static AppPreferences prefs;
    public static AssetManager assets;
    public static VitalenceRequester requester;
    public static Drawable defaultIcon;
    private final String prefsName;
    private final String encryptionKey;

    public BaseApplication(String prefsName, String encryptionKey) {
        super();
        this.prefsName = prefsName;
        this.encryptionKey = encryptionKey;
    }

    public static void reportError(Throwable e) {
        Crashlytics.logException(e);
    }

    //CLEAR
    public static void clearPrimaryClub() {
        // Drops the cached icon and every primary_club. key, including the club domain, so
        // getDomain falls back to the default domain afterwards.
        defaultIcon = null;
        BaseApplication.prefs.clearPrefix(AppPreferences.PRIMARY_CLUB_PREFIX);
    }


    /**
     * Fills the autologin_url resource with the domain, a credential parameter and the URL-encoded
     * path. Basic auth adds key= with BasicAuthUtils' encoding of the stored email and password,
     * and Facebook auth adds the current access token. For any other type, or when there is no
     * Facebook token, the parameter is empty.
     */
    public static String getAutoLoginUrl(Context context, String path) {
        String loginPostfix = "";
        if (AppPreferences.AUTHTYPE_BASIC.equals(prefs.getAuthType())) {
            loginPostfix = "key="
                    + URLEncoder.encode(
                    BasicAuthUtils.encodeCredentials(prefs.getEmail(), prefs.getPassword()));
        } else if (AppPreferences.AUTHTYPE_FACEBOOK.equals(prefs.getAuthType()) &&
                AccessToken.getCurrentAccessToken() != null) {
            loginPostfix = "fb_access_token="
                    + URLEncoder.encode(AccessToken.getCurrentAccessToken().getToken());
        }
        String autoLoginUrl = context.getString(R.string.autologin_url,
                getDomain(),
                loginPostfix,
                URLEncoder.encode(path));
        return autoLoginUrl;
    }

    /**
     * Returns the ConnectivityManager type of the active network, or -1 when there is none or it
     * is not connected; hasNetworkConnection relies on that -1.
     */
    public static int getActiveNetworkType() {
        ConnectivityManager manager = (ConnectivityManager) app.getSystemService(
                Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        return (info == null) ? -1 : (info.isConnected() ? info.getType() : -1);
    }

    public static String getDomain() {
        final String domain;
        // A stored primary-club domain takes priority; without one, the live or test default
        // domain resource is chosen by isTestMode.
        if (prefs.hasPref(AppPreferences.PRIMARY_CLUB_DOMAIN)) {
            domain = prefs.getStringOrNull(AppPreferences.PRIMARY_CLUB_DOMAIN);
        } else {
            domain = app.getString(prefs.isTestMode() ?
                    R.string.default_domain_test :
                    R.string.default_domain);
        }
        return domain;
    }

    public static void openWebsite(Activity activity) {
        String url;
        // Registered users get the auto-login URL for the site root; everyone else gets the plain
        // http URL of the domain.
        if (prefs.isRegistered()) {
            url = getAutoLoginUrl(activity, "");
        } else {
            url = "http://" + getDomain();
        }
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    public static void resetWebView(Context context, WebView view) {
        configureWebView(context, view, true);
    }

    //WEBVIEW
    public static void configureWebView(Context context, WebView view, boolean enableJavaScript) {
        view.clearCache(true);

        WebSettings settings = view.getSettings();
        settings.setJavaScriptEnabled(enableJavaScript);
        settings.setSupportMultipleWindows(false);

        CookieSyncManager.createInstance(context);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.removeAllCookie();
        cookieManager.setAcceptCookie(true);
    }

    public static boolean shouldAutoSync() {
        // Sync is allowed only when the user is registered, a connected network exists and the
        // acount_error flag is unset. The checks run in that order, and the first one that fails
        // is logged.
        boolean shouldSync = true;
        if (!prefs.isRegistered()) {
            shouldSync = false;
            Log2.debug("VelratoAppBase", "triggerAutoSync: NO: not registered");
        } else if (!hasNetworkConnection()) {
            shouldSync = false;
            Log2.debug("VelratoAppBase", "triggerAutoSync: NO: no network connectivity");
        } else {
            Log2.debug("VelratoAppBase", "triggerAutoSync: have network connectivity");
            if (prefs.getBoolean("acount_error")) {
                shouldSync = false;
                Log2.warn("VelratoAppBase", "triggerAutoSync: NO: account-error flag was set");
            } else {
                Log2.debug("VelratoAppBase", "triggerAutoSync: account error flag not set");
            }
        }
        return shouldSync;
    }

    public static boolean hasNetworkConnection() {
        return getActiveNetworkType() != -1;
    }

    public static boolean isFacebookAuth() {
        return AppPreferences.AUTHTYPE_FACEBOOK.equals(prefs.getAuthType());
    }

    public String getHostname() {
        // Test hosts need isTestMode, which in turn needs the static devMode switch as well as the
        // stored flag.
        return getString(prefs.isTestMode() ?
                R.string.hostname_test :
                R.string.hostname_live);
    }

    public String getStaticHostname() {
        return getString(prefs.isTestMode() ?
                R.string.hostname_static_test :
                R.string.hostname_static_live);
    }

    //USER
    public String getUserEmail() {
        return prefs.getEmail();
    }

    public long getLastSyncTime(String key) {
        // Last-sync times live in their own private file, so clearing profile prefixes leaves them
        // intact; a missing key reads as 0.
        SharedPreferences sp = getSharedPreferences("VelratoApp.LastSync", MODE_PRIVATE);
        return sp.getLong(key, 0);
    }

    @Deprecated
    public String getUserPassword() {
        return prefs.getPassword();
    }

    public int getUserId() {
        // Unregistered users get 1. A registered user with no stored id also gets 1, and that 1 is
        // written back.
        if (prefs.isRegistered()) {
            return prefs.getIntOrSetDefault("profile.userid", 1);
        } else {
            return 1;
        }
    }

    public void clearLastSync(String key) {
        // commit removes the entry synchronously, so a following getLastSyncTime already reads 0.
        SharedPreferences.Editor edit =
                getSharedPreferences("VelratoApp.LastSync", MODE_PRIVATE).edit();
        edit.remove(key).commit();
    }

    public abstract SQLiteDatabase getDatabase();

    public void setLastSyncTime(String key, long timestamp) {
        SharedPreferences.Editor edit =
                getSharedPreferences("VelratoApp.LastSync", MODE_PRIVATE).edit();
        // commit makes the timestamp visible to getLastSyncTime as soon as this returns.
        edit.putLong(key, timestamp).commit();
    }

    //FIRST_DAY_OF_WEEK
    public static int getFirstDayOfWeek() {
        // Follows the default locale, for example Calendar.SUNDAY (1) in the US and
        // Calendar.MONDAY (2) in much of Europe.
        Calendar cal = Calendar.getInstance();
        return cal.getFirstDayOfWeek();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        AppLogger.logDebug("onCreate: locale=" + Locale.getDefault());
        AppLogger.logDebug("onCreate: timezone=" + TimeZone.getDefault());
        app = this;
        assets = getAssets();
        assets = getAssets();

        // The file name and encryption key come from the subclass constructor; prefs has to be set
        // here before any static helper dereferences it.
        SharedPreferences preferences = getSharedPreferences(prefsName, MODE_PRIVATE);
        prefs = new AppPreferences(preferences, encryptionKey);
    }
}
