package velrato.android.virtuagym.structure.presentation.screen.progressTracker.presenter.model;

/**
 * One row of the body composition legend: a label, its formatted value and the colour of its
 * circle. A clickable item opens its metric when tapped.
 */
public class BodyCompositionItem {

    private final String label;
    private final String value;
    private final int circleColor;
    private final boolean clickable;

    public BodyCompositionItem(String label, String value, int circleColor) {
        this(label, value, circleColor, true);
    }

    public BodyCompositionItem(String label, String value, int circleColor, boolean clickable) {
        this.label = label;
        this.value = value;
        this.circleColor = circleColor;
        this.clickable = clickable;
    }

    public String getLabel() {
        return label;
    }

    public String getDescription() {
        return label;
    }

    public String getValue() {
        return value;
    }

    public int getCircleColor() {
        return circleColor;
    }

    public boolean isClickable() {
        return clickable;
    }
}
