/*
 * Lists what the application-wide graph exposes to child components: context, database, account
 * and API access, branding colors, units, platform services, the event bus, an HTTP client and
 * profile preferences. In the components here, child providers call context, accentColor,
 * primaryColor and syncApi on every get and throw NullPointerException when the result is null.
 */
package velrato.android.common.structure.injection.component;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.database.sqlite.SQLiteDatabase;

import com.squareup.otto.Bus;

import okhttp3.OkHttpClient;
import velrato.android.common.structure.data.StringWrapper;
import velrato.android.common.structure.data.auth.AccountRepository;
import velrato.android.common.structure.data.measure.DistanceUnit;
import velrato.android.common.structure.data.measure.SpeedUnit;
import velrato.android.common.structure.data.measure.WeightUnit;
import velrato.android.common.structure.domain.ProfilePreferences;
import velrato.android.common.structure.domain.account.AccountType;
import velrato.android.common.structure.domain.api.auth.requester.AppApi;
import velrato.android.common.structure.domain.branding.AccentColor;
import velrato.android.common.structure.domain.branding.PrimaryColor;
import velrato.android.common.structure.domain.branding.TertiaryDomainService;
import velrato.android.common.structure.domain.sync.SyncApi;
import velrato.android.common.structure.domain.units.DisplayUnit;
import velrato.android.common.structure.domain.units.MeasurementSystem;
import velrato.android.common.structure.presentation.resources.ResourceProvider;

/**
 * The application-wide component. The other components take it as their parent and read these
 * objects from it; the getX methods return the same objects as their short-named twins.
 */
public interface ApplicationComponent {
    /**
     * Read by the Context factories in both builders; a null return makes them throw.
     */
    Context context();

    Context getContext();

    SQLiteDatabase database();

    SQLiteDatabase getDatabase();

    AccountType accountType();

    AccountType getAccountType();

    AccountRepository accountRepository();

    AccountRepository getAccountRepository();

    AppApi appApi();

    AppApi getAppApi();

    /**
     * Backs the accent color providers used by the achievement presenter and by the brand-aware
     * check box and edit text.
     */
    AccentColor accentColor();

    AccentColor getAccentColor();

    /**
     * Has no getX twin; ComponentBuilder reads it for the brand-aware toolbar.
     */
    PrimaryColor primaryColor();

    TertiaryDomainService tertiaryDomainService();

    ResourceProvider resourceProvider();

    ResourceProvider getResourceProvider();

    DisplayUnit displayUnit();

    DisplayUnit getDisplayUnit();

    MeasurementSystem measurementSystem();

    MeasurementSystem getMeasurementSystem();

    StringWrapper stringWrapper();

    StringWrapper getStringWrapper();

    SpeedUnit speedUnit();

    SpeedUnit getSpeedUnit();

    DistanceUnit distanceUnit();

    DistanceUnit getDistanceUnit();

    WeightUnit weightUnit();

    WeightUnit getWeightUnit();

    PackageManager packageManager();

    AssetManager assetManager();

    /**
     * Read by the SyncApi factory in DaggerAppComponent when it injects SyncService.
     */
    SyncApi syncApi();

    BluetoothAdapter bluetoothAdapter();

    Bus eventBus();

    OkHttpClient getHttpClient();

    ProfilePreferences userProfile();
}
