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
     * Setting the listener pushes all three colors at once, in order first, second, third. The
     * listener must be non-null and the sources already injected.
     */
    public void setListener(ValueListener listener) {
        this.listener = listener;
        pushColors();
    }

    private void pushColors() {
        listener.onFirstValue(accentColor.getColor());
        listener.onSecondValue(primaryColor.getColor());
        listener.onThirdValue(tertiaryDomainService.getColor());
    }

    public interface ValueListener {

        void onFirstValue(int firstColor);

        void onSecondValue(int secondColor);

        void onThirdValue(int thirdColor);
    }
}
