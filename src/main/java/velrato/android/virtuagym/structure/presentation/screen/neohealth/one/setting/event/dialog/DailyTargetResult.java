/*
 * Carries the daily step target from the target dialog over the event bus; it is 0 when the typed
 * input did not parse.
 */
package velrato.android.virtuagym.structure.presentation.screen.neohealth.one.setting.event.dialog;

public class DailyTargetResult {

    private int target;

    public DailyTargetResult(int target) {
        this.target = target;
    }

    public int getTarget() {
        return target;
    }
}
