package velrato.android.common.structure.presentation.progresstracker.presenter;

import velrato.android.common.structure.domain.conversion.Duration;

public class DurationFormatter {

    velrato.android.common.structure.domain.duration.DurationFormatter durationSplitter;

    public String formatDuration(float entryValue, DurationFormat format) {
        // Splits the float into parts. The pattern needs four integer arguments in this order.
        Duration d = durationSplitter.format(entryValue);
        return String.format(format.getPattern(), d.getHours(), d.getMinutes(),
                d.getSeconds(), d.getHundredths());
    }
}
