/*
 * Printf patterns for durations; H_M_S_HS turns 1, 2, 3 and 4 into 01:02:03.04.
 */
package velrato.android.common.structure.presentation.progresstracker.presenter;

public enum DurationFormat {
    H_M_S_HS("%02d:%02d:%02d.%02d");

    private String pattern;

    DurationFormat(String pattern) {
        this.pattern = pattern;
    }

    public String getPattern() {
        return pattern;
    }
}
