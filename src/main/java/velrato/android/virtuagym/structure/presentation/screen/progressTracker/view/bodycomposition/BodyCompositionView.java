package velrato.android.virtuagym.structure.presentation.screen.progressTracker.view.bodycomposition;

import velrato.android.virtuagym.structure.presentation.screen.progressTracker.presenter.model.BodyCompositionItem;
import velrato.android.virtuagym.structure.presentation.screen.progressTracker.view.bodycomposition.chart.ChartSegment;

import java.util.List;

/**
 * The body composition tab as BodyCompositionPresenter drives it: the chart, the water circle in
 * its middle, the callout for a selected segment, the info text and the legend list.
 */
public interface BodyCompositionView {

    void updateWaterCircleSize();

    void showChart(List<ChartSegment> chartSegments);

    void showList(List<BodyCompositionItem> data);

    void animateWater(float water);

    void showWaterCaption(float percentage);

    void clearWaterCaption();

    void setWeightText(String weight);

    void showCallOut(float x, float y);

    void setCallOutPrimaryValue(String primary);

    void setCallOutSecondaryValue(String secondary);

    void hideCallOut();

    String getTissueLabel();

    int getTissueColor();

    int getFatColor();

    int getBoneMassColor();

    int getMuscleColor();

    int getBodyWaterColor();

    void hideInfo();

    void showInfo();

    void hideChart();

    void resetWater();
}
