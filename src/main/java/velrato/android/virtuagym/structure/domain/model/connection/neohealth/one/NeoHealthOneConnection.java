/*
 * Describes a step and sleep tracker connected over Bluetooth LE. It supplies fixed sensor ids,
 * image and name resources, and a device name pattern. It keeps the MAC address, last sync time,
 * device name and daily step target in `Virtuagym.prefs` under `device.neo_health_one.` keys.
 * Whether the device is offered depends on Bluetooth LE support and, when the user has a primary
 * club, on that club's features. Names are stored with a `NEO-` prefix and shown without it, so
 * the stored name is at most 14 characters.
 */
package velrato.android.virtuagym.structure.domain.model.connection.neohealth.one;

import android.content.pm.PackageManager;
import android.os.Build;

import velrato.android.common.structure.data.measure.Moment;
import velrato.android.common.structure.domain.ProfilePreferences;
import velrato.android.common.structure.domain.model.club.ClubFeatures;
import velrato.android.common.structure.presentation.resources.ResourceProvider;
import velrato.android.virtuagym.Virtuagym;
import velrato.android.virtuagym.pro.informa.R;

public class NeoHealthOneConnection extends velrato.android.virtuagym.structure.domain.model.connection.neohealth.NeoHealthConnection {

    /**
     * These four fields must be assigned before `isAvailable` or `getShopUrl` is called, since
     * both dereference them.
     */
    ClubFeatures club;

    PackageManager packageManager;

    ProfilePreferences userSettings;

    ResourceProvider resourceResolver;

    public NeoHealthOneConnection() {
        super();
    }

    @Override
    public String[] getSensorIds() {
        return new String[]{"steps", "steps_distance", "steps_kcal", "hours_active", "hours_sleep"};
    }

    @Override
    public int getImageResId() {
        return R.drawable.neo_health_one;
    }

    public int getDetailImageResource() {
        return R.drawable.neo_health_one_detail;
    }

    @Override
    public int getNameResId() {
        return R.string.neo_health_one_full_name;
    }

    @Override
    public String getAddress() {
        return Virtuagym.prefs.getStringOrNull("device.neo_health_one.mac_address");
    }

    @Override
    public Moment getLastSync() {
        // Returns the moment at millis 0 when no sync has been stored yet.
        return Moment.fromMillis(Virtuagym.prefs.getLong("device.neo_health_one.last_sync", 0L));
    }

    /**
     * `lastSync` must be non-null because its millis are read directly.
     */
    public void setLastSync(Moment lastSync) {
        Virtuagym.prefs.setLong("device.neo_health_one.last_sync", lastSync.getMillis());
    }

    @Override
    public String getNameFilter() {
        // The pattern accepts names that start with `NH-` or `NEO-`, followed by anything.
        return "(NH-|NEO-).*";
    }

    @Override
    public String getShopUrl() {
        return resourceResolver.getString(R.string.neo_health_one_buy_url);
    }

    @Override
    public boolean isAvailable() {

        // Without Bluetooth LE the device is never available. A user without a primary club always
        // gets it. Otherwise the club's feature flag decides.
        if (!hasBluetoothLe()) {
            return false;
        } else if (!userSettings.hasPrimaryClub()) {
            return true;
        } else {
            return club.isNeoHealthOneEnabled();
        }
    }

    private boolean hasBluetoothLe() {
        // Below `JELLY_BEAN_MR2`, false is returned without querying the package manager.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2 ?
                packageManager.hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE) : false;
    }

    /**
     *
     * @return the maximum length of the NEO-Health One's name, without the prefix.
     */
    public int getNameMaxLength() {
        // 14 minus the 4 characters of `NEO-` gives 10.
        return 14 - "NEO-".length();
    }

    /**
     *
     * @return the NEO-Health One's name, including its prefix (e.g. NH- or NEO-).
     */
    public String getName() {
        return Virtuagym.prefs.getString("device.neo_health_one.name", getDefaultName());
    }

    private String getDefaultName() {
        return String.format("%s%s", "NEO-", "Unknown");
    }

    /**
     *  This is the version that should be shown to the user, without prefixes.
     */
    public String getDisplayName() {
        // Removes every `NH-` or `NEO-` occurrence, not just a leading one. For example, the
        // default `NEO-Unknown` becomes `Unknown`, while a stored `NH-ABCDEFGHIJK` leaves 11
        // characters and yields an empty string.
        String name = getName().replaceAll("(NH-|NEO-)", "");
        if (name.length() > getNameMaxLength()) {
            return "";
        }
        return name;
    }

    /**
     * Handle custom names: they are stored with the NEO- prefix.
     * NOTE: the prefix is only prepended after validation.
     * @param name is the name without the prefix.
     * @return true if it was stored, false if there was a problem.
     */
    public boolean setName(String name) {

        // A null name, an empty name or one longer than 10 characters stores nothing and returns
        // false. For example, `Runner` is stored as `NEO-Runner`.
        if (isValidName(name)) {
            name = String.format("%s%s", "NEO-", name);
            Virtuagym.prefs.setString("device.neo_health_one.name", name);
            return true;
        }
        return false;

    }

    private boolean isValidName(String name) {
        return name != null && !name.equals("") && name.length() <= getNameMaxLength();
    }

    public boolean hasCustomName() {
        // Setting the name `Unknown` stores `NEO-Unknown`, which equals the default, so it does
        // not count as custom.
        return !getName().equals(getDefaultName());
    }

    public int getDailyTarget() {
        // Defaults to 10000 when nothing is stored.
        return Virtuagym.prefs.getInt("device.neo_health_one.daily_target", 10000);
    }

    public boolean hasDailyTarget() {
        // A stored zero or negative target means there is no target.
        return getDailyTarget() > 0;
    }

    public void setDailyTarget(int dailyTarget) {
        // Any int is stored unchecked, including zero or negatives.
        Virtuagym.prefs.setInt("device.neo_health_one.daily_target", dailyTarget);
    }
}
