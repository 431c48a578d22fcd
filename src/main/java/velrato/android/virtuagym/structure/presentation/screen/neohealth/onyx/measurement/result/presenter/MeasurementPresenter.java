/*
 * Shows the metrics of one received measurement and lets the user save it. Call attachView first:
 * it stores the fragment, passes the fragment's arguments to the interactor, and then sends four
 * things to the view: the filtered metric list, the title, the detail icon and the accent-coloured
 * save button. save() later asks the interactor to save the measurement and store the default
 * metric, then replaces the screen with the progress tracker. The interactor and accentColor
 * fields must be set from outside before attachView runs; MeasurementPresenterMembersInjector does
 * this.
 */
package velrato.android.virtuagym.structure.presentation.screen.neohealth.onyx.measurement.result.presenter;

import velrato.android.common.structure.domain.branding.AccentColor;
import velrato.android.virtuagym.pro.informa.R;
import velrato.android.virtuagym.structure.presentation.screen.neohealth.onyx.measurement.result.mapping.MeasurementItem;
import velrato.android.virtuagym.structure.presentation.screen.neohealth.onyx.measurement.result.mapping.MeasurementResultPresenter;
import velrato.android.virtuagym.structure.presentation.screen.neohealth.onyx.measurement.result.view.MeasurementFragment;
import velrato.android.virtuagym.structure.presentation.screen.progressTracker.view.ProgressTrackerFragment;
import velrato.android.virtuagym.ui.MainActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MeasurementPresenter {

    /**
     * Whitelist of the metrics we show
     */
    private final static List<String> allowedMetrics = Arrays.asList(
            "weight",
            "fat",
            "visceral",
            "muscle_perc",
            "daily_calorie_advice",
            "bonemass",
            "bodywater"
    );


    MeasurementResultPresenter interactor;

    AccentColor accentColor;

    private MeasurementFragment view;

    public void attachView(MeasurementFragment view) {
        this.view = view;
        // This runs before the calls below so the interactor already holds the arguments when
        // those calls ask it for the metrics and the icon.
        interactor.readArguments(this.view.getArguments());

        loadMeasurements();

        showNewDataTitle();

        showImage();

        showButtonColor();
    }

    private void showNewDataTitle() {
        view.setTitle(view.getString(R.string.new_data_received));
    }

    private void loadMeasurements() {
        List<MeasurementItem> measurements = interactor.getMetrics();

        List<MeasurementItem> visibleMeasurements = new ArrayList<>();
        // Keeps only items whose key is in allowedMetrics, in the interactor's order; for example,
        // keys weight, bmi and fat give a list of weight and fat. An empty metric list gives an
        // empty visible list, and the adapter then shows no rows.
        for (int i = 0; i < measurements.size(); i++) {
            MeasurementItem measurementItem = measurements.get(i);
            if (allowedMetrics.contains(measurementItem.getKey())) {
                visibleMeasurements.add(measurementItem);
            }
        }

        view.setMeasurements(visibleMeasurements);
    }

    private void showImage() {
        view.setImage(interactor.getDetailIconResId());
    }

    private void showButtonColor() {
        view.setSaveButtonColor(accentColor.getColor());
    }

    public void save() {
        // Saves first, then stores the default metric, then navigates. The navigation casts the
        // host activity to MainActivity, so this must only run while the fragment is attached to
        // one.
        interactor.saveMeasurement();
        interactor.storeDefaultMetric();

        ((MainActivity) view.getActivity()).showFragment(ProgressTrackerFragment.class, null, false, true);
    }

}
