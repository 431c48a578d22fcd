/*
 * Reads and writes three developer options in BaseApplication.prefs under fixed keys: two boolean
 * flags and an act-as-user id, where a stored 0 means no id is set.
 */
package velrato.android.common.structure.presentation.screen.devsettings.model;

import velrato.android.common.BaseApplication;

public class DevSettings {

    public boolean isUsetest() {
        return BaseApplication.prefs.getBooleanOrSetDefault("dev.usetest", false);
    }

    public boolean isActAsUser() {
        return BaseApplication.prefs.getBooleanOrSetDefault("dev.act_as_user", false);
    }

    /**
     * A stored 0 maps to null, so an unset key (read with default 0) and an explicit 0 both come
     * back as no id.
     */
    public Integer getActAsUserId() {
        int actAsUserId = BaseApplication.prefs.getInt("dev.act_as_user_id", 0);
        if (actAsUserId == 0) {
            return null;
        } else {
            return actAsUserId;
        }
    }

    public void setUsetest(boolean useTest) {
        BaseApplication.prefs.setBoolean("dev.usetest", useTest);
    }

    public void setActAsUser(boolean isActAsUser) {
        BaseApplication.prefs.setBoolean("dev.act_as_user", isActAsUser);
    }

    /**
     * Integer.parseInt throws NumberFormatException for null, empty, non-numeric or
     * out-of-int-range text. For example, "abc" stores 0, so getActAsUserId returns null, while
     * "42" stores 42.
     */
    public void setActAsUserId(String actAsUserId) {
        int id = 0;
        try {
            id = Integer.parseInt(actAsUserId);
        } catch (NumberFormatException e) {
            // Not a number: store 0, which means no user id is set
        }
        BaseApplication.prefs.setInt("dev.act_as_user_id", id);
    }
}
