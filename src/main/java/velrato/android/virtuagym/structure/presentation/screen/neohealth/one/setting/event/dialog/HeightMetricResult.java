/*
 * Carries the LengthValue from the height picker over the event bus; the presenter's subscriber
 * hands it to the user profile as the new length.
 */
package velrato.android.virtuagym.structure.presentation.screen.neohealth.one.setting.event.dialog;

import velrato.android.common.structure.data.measure.LengthValue;

public class HeightMetricResult {

    private LengthValue height;

    public HeightMetricResult(LengthValue height) {
        this.height = height;
    }

    public LengthValue getHeight() {
        return height;
    }
}
