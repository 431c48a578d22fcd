package velrato.android.common.structure.presentation.progresstracker.presenter;

import velrato.android.common.structure.domain.counter.ApiClient;
import velrato.android.common.structure.domain.counter.Message2;
import velrato.android.common.structure.domain.counter.TertiaryDomainService;

public class MetricCountsPublisher {

    Message2 firstCountSource;
    ApiClient secondCountSource;
    TertiaryDomainService thirdCountSource;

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
        listener.onFirstValue(firstCountSource.getCount());
        listener.onSecondValue(secondCountSource.getCount());
        listener.onThirdValue(thirdCountSource.getCount());
    }

    public interface ValueListener {

        void onFirstValue(int firstCount);

        void onSecondValue(int secondCount);

        void onThirdValue(int thirdCount);
    }
}
