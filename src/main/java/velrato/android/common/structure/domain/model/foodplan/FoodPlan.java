/*
 * Holds a food plan: daily calorie and macronutrient targets, a start and end date, work and sleep
 * inputs, the chosen Diet, a preferred weight, a dirty flag, and creation and edit moments. The
 * constructor sets everything and only getters follow. FoodPlanMapper builds plans from a cursor
 * or a JSON model and turns them back into ContentValues. It stores the Diet only as its key and
 * the weight only as its number.
 */
package velrato.android.common.structure.domain.model.foodplan;

import velrato.android.common.structure.data.measure.Moment;
import velrato.android.common.structure.data.measure.WeightValue;

public class FoodPlan {

    /**
     * Row id, written to the "id" column rather than _ID.
     */
    private final long id;
    private final int calories;
    private final int protein;
    private final int fats;
    private final int carbs;
    private final int dailyNeed;
    private final Moment startDate;
    private final Moment endDate;
    private final int workhours;
    private final int workdays;
    private final int sleeptime;
    private final int activeType;
    private final int workType;
    private final Moment timestampCreated;
    private final Moment timestampEdit;
    /**
     * diet, prefWeight and dirty are not final, but no setter is declared here, so they keep their
     * constructor values.
     */
    private Diet diet;
    private WeightValue prefWeight;
    /**
     * True only when read from a row with dirty set; false for every plan built from JSON.
     */
    private boolean dirty;

    /**
     * Arguments are stored without checks. toContentValues dereferences diet, prefWeight and all
     * four moments, so those must be non-null before a plan is written.
     */
    public FoodPlan(long id, Diet diet, WeightValue prefWeight, int calories, int protein, int fats, int carbs, int dailyNeed, Moment startDate, Moment endDate, int workhours, int workdays, int sleeptime, int activeType, int workType, boolean dirty, Moment timestampCreated, Moment timestampEdit) {
        this.id = id;
        this.diet = diet;
        this.prefWeight = prefWeight;
        this.calories = calories;
        this.protein = protein;
        this.fats = fats;
        this.carbs = carbs;
        this.dailyNeed = dailyNeed;
        this.startDate = startDate;
        this.endDate = endDate;
        this.workhours = workhours;
        this.workdays = workdays;
        this.sleeptime = sleeptime;
        this.activeType = activeType;
        this.workType = workType;
        this.dirty = dirty;
        this.timestampCreated = timestampCreated;
        this.timestampEdit = timestampEdit;
    }

    public long getId() {
        return id;
    }

    public Diet getDiet() {
        return diet;
    }

    public WeightValue getPrefWeight() {
        return prefWeight;
    }

    public int getCalories() {
        return calories;
    }

    public int getProtein() {
        return protein;
    }

    public int getFats() {
        return fats;
    }

    public int getCarbs() {
        return carbs;
    }

    public int getDailyNeed() {
        return dailyNeed;
    }

    public Moment getStartDate() {
        return startDate;
    }

    public Moment getEndDate() {
        return endDate;
    }

    public int getWorkhours() {
        return workhours;
    }

    public int getWorkdays() {
        return workdays;
    }

    public int getSleeptime() {
        return sleeptime;
    }

    public int getActiveType() {
        return activeType;
    }

    public int getWorkType() {
        return workType;
    }

    public Moment getTimestampCreated() {
        return timestampCreated;
    }

    public Moment getTimestampEdit() {
        return timestampEdit;
    }

    public boolean isDirty() {
        return dirty;
    }
}
