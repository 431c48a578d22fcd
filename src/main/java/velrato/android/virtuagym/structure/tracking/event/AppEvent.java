/*
 * Analytics event for app lifecycle moments such as first open or resume. Its params live in one
 * mutable map per instance, so values added through putParam, putSubscriptionType or putUserId
 * before logging accumulate with the "internalName" entry that getParams adds.
 */
package velrato.android.virtuagym.structure.tracking.event;

import android.text.TextUtils;

import velrato.android.common.BaseApplication;
import velrato.android.virtuagym.structure.tracking.name.AppName;

import java.util.HashMap;
import java.util.Map;

public class AppEvent extends AnalyticsEvent {

    private AppName app;
    /**
     * getParams returns this map itself, not a new one, and repeated calls only overwrite the same
     * "internalName" key.
     */
    Map<String, Object> params = new HashMap<>();

    public AppEvent(AppName app) {
        this.app = app;
    }

    @Override
    protected String getEventName() {
        return app.toString();
    }

    @Override
    protected Map<String, Object> getParams() {
        String internalName = app.getDisplayName();
        if (!TextUtils.isEmpty(internalName)) {
           params.put("internalName", internalName);
        }
        return params;
    }

    public void putParam(String key, Object value) {
        params.put(key, value);
    }

    public void putSubscriptionType() {
        // With false as the default, a user not marked pro is reported as "standard".
        boolean isProUser = BaseApplication.prefs.getBooleanOrSetDefault("profile.prouser", false);
        String subscriptionType = isProUser ? "pro" : "standard";
        putParam("subscriptionType", subscriptionType);
    }

    public void putUserId() {
        int userId = BaseApplication.prefs.getUserId();
        // A user id of zero or less is left out rather than sent.
        if (userId > 0) {
            putParam("userId", userId);
        }
    }

}
