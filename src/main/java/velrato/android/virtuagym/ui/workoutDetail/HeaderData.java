/*
 * Carries the values the header view holder displays; the Integer fields may be null, and the
 * holder hides the duration when either the duration or the weekly count is missing. The
 * background color is set separately and stays 0, meaning unset, until then.
 */
package velrato.android.virtuagym.ui.workoutDetail;

class HeaderData {

    public Integer level;
    public String equipment;
    public Integer durationSeconds;
    public Integer workoutsPerWeek;
    public String description;

    private int backgroundColor;

    public HeaderData(Integer level, String equipment, Integer durationSeconds, Integer workoutsPerWeek, String description) {
        this.level = level;
        this.equipment = equipment;
        this.durationSeconds = durationSeconds;
        this.workoutsPerWeek = workoutsPerWeek;
        this.description = description;
    }

    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }
}
