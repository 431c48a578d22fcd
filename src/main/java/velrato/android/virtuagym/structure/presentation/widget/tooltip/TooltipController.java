/*
 * Shows one tooltip at a time from a provider's list, cycling through it per user and keeping the
 * last shown index in preferences under a key built from the user identifier. showTooltips stores
 * the list and scans from the index after the saved one. The first tooltip whose shouldShow is
 * true has its index saved, is tracked and is shown, and its dismissal starts the scan again from
 * the next index. refreshTooltips and setTooltipVisible act on the stored list and do nothing
 * before showTooltips has run. A preference flag read once in the constructor turns all public
 * methods into no-ops.
 */
package velrato.android.virtuagym.structure.presentation.widget.tooltip;

import velrato.android.virtuagym.Virtuagym;
import velrato.android.virtuagym.structure.domain.tooltip.Tooltip;
import velrato.android.virtuagym.structure.domain.tooltip.TooltipAnalytics;

import java.util.ArrayList;

public class TooltipController {

    private ArrayList<Tooltip> tooltips;
    private boolean enabled;

    public TooltipController() {
        // Read once per instance, with true as the default, so later preference changes don't
        // affect an existing controller.
        enabled = Virtuagym.prefs.getBooleanOrSetDefault("profile.tooltip_enalbled", true);
    }

    /**
     * Takes the tooltips of the given provider and shows the next one for the given userIdentifier.
     */
    public void showTooltips(TooltipProvider tooltipProvider, String userIdentifier) {
        if (!enabled) {
            return;
        }
        // The saved index belongs to the user, not to this list, so an index beyond a shorter new
        // list is wrapped to 0 by getNextIndex.
        this.tooltips = tooltipProvider.getTooltips();
        showTooltip(userIdentifier);
    }

    /**
     * Updates all tooltips.
     */
    public void refreshTooltips() {
        if (!enabled) {
            return;
        }
        if (tooltips != null) {
            for (Tooltip tooltip : this.tooltips) {
                tooltip.update();
            }
        }
    }

    /**
     * Tracks a view of the tooltip, then sets the visibility of the matching tooltips and updates them.
     */
    public void setTooltipVisible(String tooltipIdentifier, boolean isVisible) {
        if (!enabled) {
            return;
        }

        if (tooltips == null) {
            return;
        }

        // Tracked before the lookup, with a times-shown count of 0, even when no tooltip has this
        // identifier.
        TooltipAnalytics.trackTooltipEvent("view", tooltipIdentifier, 0);
        for (Tooltip tooltip : this.tooltips) {
            if (tooltip.getTooltipId().equals(tooltipIdentifier)) {
                tooltip.setVisible(isVisible);
                tooltip.update();
            }
        }
    }

    private void showTooltip(String userIdentifier) {
        int i = getNextIndex(userIdentifier);
        // The scan does not wrap. With three tooltips and saved index 1, only index 2 is tried; if
        // it should not show, nothing is saved and the next call tries index 2 again.
        while (i < tooltips.size()) {
            final Tooltip tooltip = tooltips.get(i);
            if (tooltip.shouldShow()) {
                // Saved before showing, so the dismiss callback's scan starts after this tooltip.
                saveCurrentIndex(userIdentifier, i);
                trackTooltip(tooltip);
                setDismissListener(userIdentifier, tooltip);
                break;
            }
            i++;
        }
    }

    private void setDismissListener(final String userIdentifier, final Tooltip tooltip) {
        tooltip.show(new Tooltip.DismissListener() {
            @Override
            public void onDismiss() {
                // Always show next tooltip when the previous is dismissed
                showTooltip(userIdentifier);
            }
        });
    }

    private void trackTooltip(Tooltip tooltip) {
        TooltipAnalytics.trackTooltipEvent("view", tooltip.getTooltipId(), tooltip.getTimesShown());
    }

    /**
     * Lookup current tooltip shown for this user and return the next one,
     * starting again at the first one after the last.
     */
    private int getNextIndex(String userIdentifier) {
        // With nothing stored, -1 gives 0; a saved index at the end, e.g. 1 in a two-item list,
        // also wraps to 0.
        int index = getCurrentIndex(userIdentifier) + 1;
        if (index >= tooltips.size()) {
            index = 0;
        }
        return index;
    }

    private int getCurrentIndex(String userIdentifier) {
        String key = buildIndexKey(userIdentifier);
        return Virtuagym.prefs.getInt(key, -1);
    }

    private void saveCurrentIndex(String userIdentifier, int value) {
        String key = buildIndexKey(userIdentifier);
        Virtuagym.prefs.setInt(key, value);
    }

    private String buildIndexKey(String userIdentifier) {
        // User "42" gives the key "tooltip.42.current_index".
        return String.format("%s%s%s", "tooltip.", userIdentifier, ".current_index");
    }

    /**
     * showTooltips reads the list once per call; the controller keeps that reference for later
     * refreshes.
     */
    public interface TooltipProvider {

        ArrayList<Tooltip> getTooltips();

    }

}
