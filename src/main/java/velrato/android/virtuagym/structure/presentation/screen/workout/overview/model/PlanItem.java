/*
 * Value holder for one plan row in the overview lists. It is filled once through the constructor
 * and has no setters. The mapper builds it from a PlanDefinition.
 */
package velrato.android.virtuagym.structure.presentation.screen.workout.overview.model;

public class PlanItem {
    private long id;
    private String thumbnail;
    private String name;
    private long duration;
    /**
     * Drives the presenter's click gating: a pro item opens the workout detail only when the plan
     * feature is enabled, while a non-pro item always opens it.
     */
    private boolean isPro;
    private long perWeek;
    private String equipment;

    public PlanItem(long id, String thumbnail, String name, long duration, boolean isPro, long perWeek, String equipment) {
        this.id = id;
        this.thumbnail = thumbnail;
        this.name = name;
        this.duration = duration;
        this.isPro = isPro;
        this.perWeek = perWeek;
        this.equipment = equipment;
    }

    public long getId() {
        return id;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getName() {
        return name;
    }

    public long getDuration() {
        return duration;
    }

    public boolean isPro() {
        return isPro;
    }

    public long getPerWeek() {
        return perWeek;
    }

    public String getEquipment() {
        return equipment;
    }
}
