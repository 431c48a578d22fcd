/*
 * Renders one achievement cell: the constructor finds the child views and injects the publisher
 * and image loader, and bind stores the item, installs a click listener that publishes it, sets
 * its name and shows either the earned thumbnail or a progress pie. The two display modes toggle
 * the same five views between visible and invisible, so each bind fully overwrites the previous
 * item's state when a holder is recycled.
 */
package velrato.android.common.structure.presentation.screen.achievement.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import velrato.android.common.R;
import velrato.android.common.structure.injection.AppComponentProvider;
import velrato.android.common.structure.injection.component.ComponentBuilder;
import velrato.android.common.structure.domain.model.achievement.Achievement;
import velrato.android.common.structure.presentation.image.GlideImageLoader;
import velrato.android.common.structure.presentation.screen.achievement.AchievementPublisher;
import velrato.android.common.ui.PieChart;

public class AchievementViewHolder extends RecyclerView.ViewHolder {

    AchievementPublisher publisher;
    GlideImageLoader imageLoader;

    /**
     * Replaced on each bind; the click listener reads this field at click time, so it publishes
     * the achievement currently bound.
     */
    private Achievement achievement;

    private ImageView thumbnail;
    private TextView nameView;
    private PieChart chart;
    private PieChart percentageChart;
    private TextView percentageView;
    private TextView percentageSignView;

    public AchievementViewHolder(View itemView) {
        super(itemView);

        thumbnail = (ImageView) itemView.findViewById(R.id.ach_thumb);
        nameView = (TextView) itemView.findViewById(R.id.ach_name);
        chart = (PieChart) itemView.findViewById(R.id.chart);
        percentageChart = (PieChart) itemView.findViewById(R.id.percentage_holder);
        percentageView = (TextView) itemView.findViewById(R.id.percentage);
        percentageSignView = (TextView) itemView.findViewById(R.id.percentage_sign);

        // Runs once per holder, after the view lookups; publisher and imageLoader are null until
        // this call.
        injectDependencies();
    }

    private void injectDependencies() {
        // Each holder builds its own component from the app component, with no activity module, to
        // fill publisher and imageLoader.
        ComponentBuilder.builder()
                .appComponent(AppComponentProvider.getAppComponent())
                .build()
                .inject(this);
    }

    public void bind(Achievement item) {
        achievement = item;
        setupClick();
        bindName();
        bindProgress();
    }

    private void setupClick() {
        itemView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                publisher.publish(achievement);
            }
        });
    }

    private void bindName() {
        nameView.setText(achievement.getName());
    }

    private void bindProgress() {
        // Achieved items show the image; all others show the progress chart.
        if (achievement.isAchieved()) {
            showThumbnail();
        } else {
            showChart();
        }
    }

    private void showChart(){
        // The progress is used directly as a percentage, expected to be 0..100. Example: 40
        // gives slices 40 and 60 and the label "40".
        int percentage = achievement.getProgressPercent();

        // INVISIBLE rather than GONE keeps the cell's layout size the same in both modes.
        thumbnail.setVisibility(View.INVISIBLE);

        chart.setVisibility(View.VISIBLE);
        percentageChart.setVisibility(View.VISIBLE);
        percentageView.setVisibility(View.VISIBLE);
        percentageSignView.setVisibility(View.VISIBLE);

        // Both slots are overwritten right below, so the initializer values are never read.
        float[] chartValues = {100f, 0f};
        chartValues[0] = percentage;
        chartValues[1] = 100 - percentage;
        // Two slices, completed share and remainder, drawn at 80 dp with the gradient colors;
        // invalidate forces a redraw with the new values.
        chart.setValues(PieChart.toValues(chartValues));
        chart.setColors(Achievement.gradientColors);
        chart.setSizeInDp(80);
        chart.invalidate();

        // The inner chart is one full slice of 100 at 64 dp in the default colors, the same for
        // every item whatever its progress.
        float[] completeValue = {100f};
        percentageChart.setValues(PieChart.toValues(completeValue));
        percentageChart.setColors(Achievement.defaultColors);
        percentageChart.setSizeInDp(64);
        percentageChart.invalidate();

        percentageView.setText(String.valueOf(percentage));
    }

    private void showThumbnail() {
        chart.setVisibility(View.INVISIBLE);
        percentageChart.setVisibility(View.INVISIBLE);
        percentageView.setVisibility(View.INVISIBLE);
        percentageSignView.setVisibility(View.INVISIBLE);

        thumbnail.setVisibility(View.VISIBLE);

        // dontAnimate is requested so the image appears without a transition.
        imageLoader.load(achievement.getImageUrl()).dontAnimate().into(thumbnail);
    }
}
