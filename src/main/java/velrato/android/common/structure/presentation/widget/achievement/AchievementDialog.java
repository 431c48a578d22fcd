/*
 * Shows one achievement in an OK dialog. The constructor stores the achievement and injects the
 * image loader. The OkDialog hooks getContentLayoutId and initContent supply the layout, then find
 * its views and fill them. An achieved entry shows its image, description and date; an unachieved
 * one shows a two-slice progress pie with its percentage and a hint text. The achievement must be
 * set before initContent runs, and imageLoader before showThumbnail.
 */
package velrato.android.common.structure.presentation.widget.achievement;

import android.content.Context;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import velrato.android.virtuagym.pro.informa.R;
import velrato.android.common.structure.injection.AppComponentProvider;
import velrato.android.common.structure.injection.component.ComponentBuilder;
import velrato.android.common.structure.data.measure.Moment;
import velrato.android.common.structure.domain.model.achievement.Achievement;
import velrato.android.common.structure.presentation.image.GlideImageLoader;
import velrato.android.common.ui.PieChart;
import velrato.android.common.ui.dialog.base.OkDialog;

public class AchievementDialog extends OkDialog {

    /**
     * Package-private so AchievementDialogMembersInjector can assign it; it stays null until
     * injectDependencies runs.
     */
    GlideImageLoader imageLoader;

    private ImageView thumbImage;
    private PieChart chart;
    private PieChart percentageHolder;
    private TextView percentageText;
    private TextView percentageSign;
    private TextView nameText;
    private TextView messageText;
    private TextView achievedOnText;

    private Achievement achievement;

    public AchievementDialog(Context context, Achievement achievement) {
        super(context);

        // Every bind method reads this field and none checks it for null.
        this.achievement = achievement;

        injectDependencies();
        setTitle(R.string.dialog_achievement_title);
    }

    /**
     * Injects imageLoader through the app component. showThumbnail needs imageLoader set.
     */
    private void injectDependencies() {
        ComponentBuilder.getAppComponentBuilder()
                .appComponent(AppComponentProvider.getAppComponent())
                .build()
                .inject(this);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.dialog_achievement;
    }

    @Override
    protected void initContent() {
        // Views must be bound before the content, because each bind method writes to fields that
        // bindViews sets.
        bindViews();
        bindContent();
    }

    private void bindViews() {
        // Each cast assumes the layout holds a view of that type under that id; a mismatch throws
        // ClassCastException.
        thumbImage = (ImageView) findViewById(R.id.thumb);
        chart = (PieChart) findViewById(R.id.chart);
        percentageHolder = (PieChart) findViewById(R.id.percentage_holder);
        percentageText = (TextView) findViewById(R.id.percentage);
        percentageSign = (TextView) findViewById(R.id.percentage_sign);
        nameText = (TextView) findViewById(R.id.name);
        messageText = (TextView) findViewById(R.id.message);
        achievedOnText = (TextView) findViewById(R.id.achieved_on);
    }

    private void bindContent() {
        bindThumbAndChart();
        bindName();
        bindMessage();
        bindAchievedOn();
    }

    /**
     * The thumbnail and the chart share one spot. Each branch shows its own views and hides the
     * others with INVISIBLE, which keeps their space in the layout.
     */
    private void bindThumbAndChart() {
        if (achievement.isAchieved()) {
            showThumbnail();
        } else {
            showProgressChart();
        }
    }

    /**
     * Shown for unachieved achievements, with the progress percentage.
     */
    private void showProgressChart() {
        // The same value feeds both the slices and the label, so the text and the chart agree.
        int percentage = achievement.getProgressPercent();

        thumbImage.setVisibility(View.INVISIBLE);
        chart.setVisibility(View.VISIBLE);
        percentageHolder.setVisibility(View.VISIBLE);
        percentageText.setVisibility(View.VISIBLE);
        percentageSign.setVisibility(View.VISIBLE);

        // Two slices that sum to 100. For example, 30 percent gives slices of 30 and 70.
        float[] values = {100f, 0f};
        values[0] = percentage;
        values[1] = 100 - percentage;

        chart.setValues(PieChart.toValues(values));
        chart.setColors(Achievement.gradientColors);
        chart.setSizeInDp(80);
        // invalidate asks for a redraw after the values, colors and size have changed.
        chart.invalidate();

        // A single value of 100 gives one full-circle slice in the default colors, drawn at 64 dp
        // against the chart's 80 dp.
        float[] borderValues = {100f};
        percentageHolder.setValues(PieChart.toValues(borderValues));
        percentageHolder.setColors(Achievement.defaultColors);
        percentageHolder.setSizeInDp(64);
        percentageHolder.invalidate();

        percentageText.setText(String.valueOf(percentage));
    }

    private void showThumbnail() {
        chart.setVisibility(View.INVISIBLE);
        percentageHolder.setVisibility(View.INVISIBLE);
        percentageText.setVisibility(View.INVISIBLE);
        percentageSign.setVisibility(View.INVISIBLE);

        thumbImage.setVisibility(View.VISIBLE);
        // Relies on imageLoader from injectDependencies; the loader's builder loads the image URL
        // into thumbImage.
        imageLoader.load(achievement.getImageUrl())
                .build()
                .into(thumbImage);
    }

    private void bindName() {
        nameText.setText(achievement.getName());
    }

    /**
     * Achieved entries show the description and unachieved ones the hint text, the same split as
     * bindThumbAndChart.
     */
    private void bindMessage() {
        if (achievement.isAchieved()) {
            showAchievedMessage();
        } else {
            showUnachievedMessage();
        }
    }

    private void showAchievedMessage() {
        messageText.setText(achievement.getDescription());
    }

    private void showUnachievedMessage() {
        messageText.setText(achievement.getHintText());
    }

    /**
     * GONE rather than INVISIBLE, so the line takes no space for unachieved entries.
     */
    private void bindAchievedOn() {
        if (achievement.isAchieved()) {
            // The formatted date fills the placeholder in the achieved_on string.
            String message = getContext().getResources().getString(
                    R.string.achieved_on,
                    formatDate(achievement.getAchievedAt())
            );
            achievedOnText.setText(message);
            achievedOnText.setVisibility(View.VISIBLE);
        } else {
            achievedOnText.setVisibility(View.GONE);
        }
    }

    /**
     * Starts from the device's locale date format, then swaps in the today or yesterday text when
     * the moment falls on one of those days. For example, a date two days back keeps the formatted
     * date.
     */
    private String formatDate(Moment date) {
        String formattedDate = DateFormat.getDateFormat(getContext()).format(date.toDate());

        if (date.isToday()) {
            formattedDate = getContext().getResources().getString(R.string.today);
        } else if (date.isYesterday()) {
            formattedDate = getContext().getResources().getString(R.string.yesterday);
        }

        return formattedDate;
    }

}
