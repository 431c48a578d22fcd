/*
 * Holds the Context it was created with and offers it as a FragmentActivity by casting. It also
 * builds a TimeFrameSelector from the ChartRangeOptions it is given. The module therefore expects
 * to be created with a FragmentActivity.
 */
package velrato.android.common.structure.injection;

import android.content.Context;
import android.support.v4.app.FragmentActivity;

import java.util.Arrays;
import java.util.List;

import dagger.Module;
import dagger.Provides;

/**
 * A module wrapping the Activity context.
 */
@Module
public class ContextModule {
    private Context context;

    public ContextModule(Context context) {
        this.context = context;
    }

    Context getContext() {
        return context;
    }

    @Provides
    FragmentActivity provideActivity() {
        // An application or service context throws ClassCastException here; a null context passes
        // the cast and is rejected by ContextActivityFactory.
        return (FragmentActivity) context;
    }

    @Provides
    velrato.android.common.structure.presentation.progresstracker.model.timeframe.TimeFrameSelector provideTimeFrameSelector(velrato.android.common.structure.presentation.progresstracker.model.timeframe.ChartRangeOptions options) {
        // The selector's ranges come in this fixed order: year, three months, month, then all
        // time; Arrays.asList yields a fixed-size list.
        List<velrato.android.common.structure.presentation.progresstracker.model.timeframe.DateRange> items = Arrays.asList(options.createYearRange(), options.createThreeMonthRange(), options.createMonthRange(), options.createAllTimeRange());
        return new velrato.android.common.structure.presentation.progresstracker.model.timeframe.TimeFrameSelector(items);
    }

}
