/*
 * Analytics event for a screen view. Its name is the screen's toString, with the "screen_" or
 * "varscreen_" prefix, and its params carry the screen's display name as "internalName" and an
 * optional "displayName".
 */
package velrato.android.virtuagym.structure.tracking.event;

import android.text.TextUtils;

import velrato.android.virtuagym.structure.tracking.name.ScreenName;

import java.util.HashMap;
import java.util.Map;

public class ScreenEvent extends AnalyticsEvent {

    private ScreenName screen;
    private String displayName;

    /**
     * Uses the screen's localized name, which is null for screens declared without one, so
     * "displayName" is then omitted from the params.
     */
    public ScreenEvent(ScreenName screen) {
        this.screen = screen;
        this.displayName = screen.getLocalizedName();
    }

    /**
     * A caller-supplied display name takes the place of the localized name.
     */
    public ScreenEvent(ScreenName screen, String displayName) {
        this.screen = screen;
        this.displayName = displayName;
    }

    @Override
    protected String getEventName() {
        return screen.toString();
    }

    @Override
    protected Map<String, Object> getParams() {
        Map<String, Object> params = new HashMap<>();
        String internalName = screen.getDisplayName();
        if (!TextUtils.isEmpty(internalName)) {
            params.put("internalName", internalName);
        }
        if (!TextUtils.isEmpty(displayName)) {
            params.put("displayName", displayName);
        }
        return params;
    }

}
