package velrato.android.virtuagym;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.multidex.MultiDex;
import android.support.v7.app.ActionBar;

import com.crashlytics.android.Crashlytics;
import com.facebook.FacebookSdk;

import velrato.android.common.AnalyticsUtils;
import velrato.android.common.AppPreferences;
import velrato.android.common.BaseApplication;
import velrato.android.common.net.VitalenceRequester;
import velrato.android.common.structure.injection.AppComponentProvider;
import velrato.android.virtuagym.injection.ComponentFactory;
import velrato.android.virtuagym.db.VelratoDbHelper;
import velrato.android.virtuagym.pro.informa.R;

import io.fabric.sdk.android.Fabric;

import mobidapt.android.common.util.Log2;

/**
 * main application class
 */
public class Virtuagym extends BaseApplication {

    // static instance singleton
    public static VelratoDbHelper dbHelper;

    public static Object holder;

    public String signupUrl;

    public Virtuagym() {
        // Names the preferences file and its key. This runs before onCreate, so prefs exist for
        // the static helpers.
        super("VirtuaGym.prefs", "PREFERENCES_SECRET");

        // disable logging
        Log2.enabled = false;
        AppPreferences.devMode = false;

        // set app-specific flavor / constants
        AppConfig.appFlavor = "informa";
        // The AppConfig defaults are overwritten here, during construction and before onCreate.
        AppConfig.brandedApp = true;
        AppConfig.buildId = 11309;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    public static void setHolder(Object holder) {
        Virtuagym.holder = holder;
    }

    public static String getLengthText() {
        float length = prefs.getFloat("profile.length");
        String text;

        if (Float.isNaN(length)) {
            text = "";
        } else {
            if (prefs.usesMetricLength()) {
                // Metric lengths are shown in metres: 180 cm gives 1.8.
                text = app.getString(R.string.user_length_metric, length / 100);
            } else {
                int feet = (int) (length / 12);
                int inches = (int) (length - (feet * 12));

                text = app.getString(R.string.user_length_imperial, feet, inches);
            }
        }
        return text;
    }

    /**
     * init the vitalence api and its credentials from the stored preferences
     *
     * @param background forwarded to the preferences
     */
    public static void initApi(boolean background) {
        // The background flag is forwarded to the preferences before the requester is built from
        // them.
        prefs.setTestMode(background);
        String host = app.getHostname();
        requester = new VitalenceRequester(app, R.string.vitalence_api_url, host, R.string.vitalence_api_key);
        // Credentials depend on the stored auth type. Any other type leaves the requester without
        // credentials.
        if ("authtype.facebook".equals(prefs.getAuthType())) {
            requester.useFacebookCredentials();
        } else if ("authtype.basicauth".equals(prefs.getAuthType())) {
            requester.setCredentials(prefs.getEmail(), prefs.getPassword());
        }

        ((Virtuagym) app).signupUrl = app.getString(R.string.signup_pro_url, host);
    }

    /**
     * @return true, if club plans (when any are stored), platform plans or plan creation are enabled
     */
    public static boolean hasPlanFeatures() {
        // Club plans are always queried, even when a later term alone decides the result.
        boolean hasClubPlans = dbHelper.hasClubPlans();
        Resources resources = app.getResources();
        // Club plans count only when some are stored. Platform plans or plan creation
        // count by themselves. Once a term is true, the flags after it are not read.
        return (prefs.getBooleanOrSetDefault("feature.enable_club_plans", resources.getBoolean(R.bool.feature_enable_club_plans_default)) && hasClubPlans)
                || prefs.getBooleanOrSetDefault("feature.enable_platform_plans", resources.getBoolean(R.bool.feature_enable_platform_plans_default))
                || prefs.getBooleanOrSetDefault("feature.enable_plan_creation", resources.getBoolean(R.bool.feature_enable_plan_creation_default));
    }

    public static int getStatusBarColor(Context context) {
        // -1 means no club color. A stored color that equals -1 also falls back to the resource
        // color.
        int clubColor = prefs.getIntOrSetDefault("primary_club.gradient_end", -1);
        if (clubColor != -1) {
            // The mask drops alpha, so the color is always opaque: 0x12AB34CD becomes "#AB34CD",
            // which parses to 0xFFAB34CD.
            return Color.parseColor(String.format("#%06X", (0xFFFFFF & clubColor)));
        } else if (prefs.hasPrimaryClub()) {
            return context.getResources().getColor(R.color.bg_status_bar_clubs);
        } else {
            return context.getResources().getColor(R.color.bg_status_bar);
        }
    }

    public static int getActionBarColor(Context context) {
        int clubColor = prefs.getIntOrSetDefault("primary_club.gradient_start", -1);
        if (clubColor != -1) {
            return Color.parseColor(String.format("#%06X", (0xFFFFFF & clubColor)));
        } else {
            return context.getResources().getColor(R.color.bg_action_bar);
        }
    }

    public static int getAccentColor(Context context) {
        int clubAccent = prefs.getIntOrSetDefault("primary_club.accent_color", -1);
        if (clubAccent != -1) {
            return Color.parseColor(String.format("#%06X", (0xFFFFFF & clubAccent)));
        } else {
            return context.getResources().getColor(R.color.accent);
        }
    }

    @Override
    public void onCreate() {
        // Crash reporting is set up first so failures later in startup are reported.
        Fabric.with(this, new Crashlytics());
        super.onCreate();
        // Set before initApi and the other static helpers, which all read app.
        app = this;
        MultiDex.install(this);

        // initialize analytics
        Context context = getBaseContext();
        AnalyticsUtils.init(context);
        // Must exist before the injector and hasPlanFeatures use it.
        dbHelper = new VelratoDbHelper(context, "virtuagym.db");
        dbHelper.getWritableDatabase();   // just to force onCreate() / onUpgrade()

        //setup the dependency injector with its DataComponents:
        AppComponentProvider.setComponent(ComponentFactory.createApplicationComponent(this));

        // Init facebook sdk
        FacebookSdk.sdkInitialize(getApplicationContext());

        // Runs last because it needs app, prefs and the hostname.
        initApi(false);
    }

    @Override
    public SQLiteDatabase getDatabase() {
        return dbHelper.getReadableDatabase();
    }

    public static String getThumbUrl(String size, String filename) {
        // Size "100x100" with "a.jpg" gives "<static host>/thumb/100x100/a.jpg".
        return app.getStaticHostname() + "/thumb/" + size + "/" + filename;
    }

    public void openFacebookPage(Activity activity) {
        if (!prefs.hasPrimaryClub()) {
            return;
        }

            String facebookUrl = prefs.getString("primary_club.facebook_url", null);
            if (facebookUrl != null) {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(facebookUrl)));
            }
    }

    /**
     * create a background color for the action bar according to the user's club or theme colors
     *
     * @param context the caller's context
     * @return background drawable
     */
    public static Drawable createBackground(Context context) {
        int background = getActionBarColor(context);
        return new ColorDrawable(background);
    }

    /**
     * applies our action bar style and settings to given actionBar
     *
     * @param bar     action bar instance
     * @param context activity, given to create color values
     */
    public static void applyActionBarStyle(ActionBar bar, Context context) {
        // The background follows the club gradient start color when one is stored.
        bar.setBackgroundDrawable(createBackground(context));
        bar.setDisplayShowTitleEnabled(false);
        bar.setDisplayShowTitleEnabled(true);
    }
}
