package velrato.android.common.structure.presentation.progresstracker.presenter;

import velrato.android.common.structure.domain.branding.PrimaryColor;
import velrato.android.common.structure.domain.branding.AccentColor;
import velrato.android.common.structure.domain.branding.TertiaryDomainService;

public class MetricCountsPublisher {

    AccentColor accentColor;
    PrimaryColor primaryColor;
    TertiaryDomainService tertiaryDomainService;

    private ValueListener listener;

    /**
     * Setting the listener pushes all three counts at once, in order first, second, third. The
     * listener must be non-null and the sources already injected.
     */
    public void setListener(ValueListener listener) {
        this.listener = listener;
        pushCounts();
    }

    private void pushCounts() {
        listener.onFirstValue(accentColor.getColor());
        listener.onSecondValue(primaryColor.getColor());
        listener.onThirdValue(tertiaryDomainService.getColor());
    }

    public interface ValueListener {

        void onFirstValue(int firstCount);

        void onSecondValue(int secondCount);

        void onThirdValue(int thirdCount);
    }
}
