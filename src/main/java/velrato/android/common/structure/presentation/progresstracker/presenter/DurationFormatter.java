/*
 * Splits a float value into duration parts with the injected splitter and prints them through a
 * DurationFormat pattern.
 */
package velrato.android.common.structure.presentation.progresstracker.presenter;

import velrato.android.common.structure.domain.conversion.Duration;

public class DurationFormatter {

    velrato.android.common.structure.domain.conversion.DurationFormatter durationSplitter;

    public String formatDuration(float entryValue, DurationFormat format) {
        Duration d = durationSplitter.format(entryValue);
        // Seconds are reduced modulo 60, so 125 prints as 05.
        return String.format(format.getPattern(), d.getHours(), d.getMinutes(),
                d.getSeconds() % 60, d.getHundredths());
    }
}
