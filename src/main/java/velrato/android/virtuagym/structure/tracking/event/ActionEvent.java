/*
 * Analytics event for a user action. Its name is the action's toString, for example
 * "action_club_add", and its params carry the action's display name under "internalName" plus an
 * optional caller-supplied "displayName".
 */
package velrato.android.virtuagym.structure.tracking.event;

import android.text.TextUtils;

import velrato.android.virtuagym.structure.tracking.name.ActionName;

import java.util.HashMap;
import java.util.Map;

public class ActionEvent extends AnalyticsEvent {

    private ActionName action;
    private String displayName;

    public ActionEvent(ActionName action, String displayName) {
        this.action = action;
        this.displayName = displayName;
    }

    @Override
    protected String getEventName() {
        return action.toString();
    }

    @Override
    protected Map<String, Object> getParams() {
        Map<String, Object> params = new HashMap<>();
        String internalName = action.getDisplayName();
        // Empty or null strings are skipped, so a key only appears when it has a value.
        if (!TextUtils.isEmpty(internalName)) {
            params.put("internalName", internalName);
        }
        if (!TextUtils.isEmpty(displayName)) {
            params.put("displayName", displayName);
        }
        return params;
    }

}
