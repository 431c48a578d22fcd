/*
 * Describes the Onyx scale as a NeoHealthConnection: the sensor ids it reports, its images, name
 * and shop link, and whether it can be offered to the user. Its MAC, last sync time and daily
 * activity level live in the app preferences under device.neo_health_onyx keys, the same keys
 * OnyxGattConnector writes when saving or clearing a device. isAvailable combines a Bluetooth LE
 * feature check with the club setting.
 */
package velrato.android.virtuagym.structure.domain.model.connection.neohealth.onyx.device;

import android.content.pm.PackageManager;
import android.os.Build;

import velrato.android.common.BaseApplication;
import velrato.android.common.structure.data.measure.Moment;
import velrato.android.common.structure.domain.ProfilePreferences;
import velrato.android.common.structure.domain.model.club.ClubFeatures;
import velrato.android.common.structure.presentation.resources.ResourceProvider;
import velrato.android.virtuagym.Virtuagym;
import velrato.android.virtuagym.pro.informa.R;
import velrato.android.virtuagym.structure.presentation.screen.neohealth.onyx.setting.model.ActivityLevel;

public class OnyxDevice extends velrato.android.virtuagym.structure.domain.model.connection.neohealth.NeoHealthConnection {

    PackageManager packageManager;

    ProfilePreferences user;

    ClubFeatures club;

    ResourceProvider resources;

    @Override
    public String[] getSensorIds() {
        // Twelve ids, with a new array returned on every call.
        return new String[]{"weight", "bmi", "fat", "fat_free_mass", "fat_mass", "visceral", "muscle_perc",
                "musclemass", "metabolicrate", "bonemass_percent", "bonemass", "bodywater"};
    }

    @Override
    public int getImageResId() {
        return R.drawable.neo_health_onyx;
    }

    public int getDetailIconResId(){ return R.drawable.neo_health_onyx_detail; }

    @Override
    public int getNameResId() {
        return R.string.neo_health_onyx_full_name;
    }

    @Override
    public String getAddress() {
        // Reads the key that OnyxGattConnector.saveDevice writes and clearDevice resets.
        return Virtuagym.prefs.getStringOrNull("device.neo_health_onyx.mac_address");
    }

    @Override
    public Moment getLastSync() {
        // Uses 0 millis when no sync has been stored.
        long epoch = Virtuagym.prefs.getLong("device.neo_health_onyx.last_sync", 0);
        return Moment.fromMillis(epoch);
    }

    public void setLastSync(Moment lastSync) {
        // OnyxGattConnector calls this for every received packet.
        Virtuagym.prefs.setLong("device.neo_health_onyx.last_sync", lastSync.getMillis());
    }

    @Override
    public String getNameFilter() {
        return "Onyx Scale";
    }

    @Override
    public String getShopUrl() {
        return resources.getString(R.string.neo_health_onyx_buy_url);
    }

    @Override
    public boolean isAvailable() {
        // Bluetooth LE is required; with no primary club that alone decides, otherwise the club
        // must also have Onyx enabled. Example: LE present but a primary club without the feature
        // gives false.
        return hasBluetoothLe() && (!user.hasPrimaryClub() || club.isNeoHealthOnyxEnabled());
    }

    private boolean hasBluetoothLe() {
        // Below API 18 (JELLY_BEAN_MR2) the result is always false and FEATURE_BLUETOOTH_LE is
        // never queried.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            return packageManager.hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE);
        }
        return false;
    }

    /**
     * The saved activity level; falls back to LEVEL_TWO and stores it when the saved one is unknown.
     */
    public ActivityLevel getDailyTarget() {
        // The stored id defaults to 1 when nothing has been saved.
        int savedLevel = velrato.android.common.BaseApplication.prefs.getInt("device.neo_health_onyx.daily_target", 1);
        ActivityLevel target = ActivityLevel.fromId(savedLevel);
        if (target == null) {
            target = ActivityLevel.LEVEL_TWO;
            // Writing the fallback back means later reads skip this branch.
            setDailyTarget(target);
        }
        return target;
    }

    public void setDailyTarget(ActivityLevel target) {
        // Stores the id rather than the enum, so getDailyTarget converts it back through fromId.
        BaseApplication.prefs.setInt("device.neo_health_onyx.daily_target", target.getId());
    }
}
