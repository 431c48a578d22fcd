package velrato.android.virtuagym.structure.domain.model.connection.neohealth;

import android.text.TextUtils;

import velrato.android.virtuagym.structure.domain.model.connection.Connection;

public abstract class NeoHealthConnection extends Connection {

    public abstract String getAddress();
    public abstract String getNameFilter();
    public abstract String getShopUrl();
    public abstract String[] getSensorIds();
    public abstract int getImageResId();
    public abstract int getNameResId();

    /**
     * Checks only that getAddress() is neither null nor empty. The shop URL, name filter and sensor IDs
     * are not checked.
     */
    public boolean isConfigured() {
        return !TextUtils.isEmpty(getAddress());
    }

}
