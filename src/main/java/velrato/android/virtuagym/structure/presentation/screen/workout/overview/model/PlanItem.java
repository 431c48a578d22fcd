package velrato.android.virtuagym.structure.presentation.screen.workout.overview.model;

/**
 * Immutable row model for the workout lists. Each field is set once in the constructor and
 * afterwards only read through the getters.
 */
public class PlanItem {
    private long id;
    private String thumbnail;
    private String name;
    private long duration;
    private boolean isPublic;
    private long perWeek;
    private String imageUrl;

    public PlanItem(long id, String thumbnail, String name, long duration, boolean isPublic, long perWeek, String imageUrl) {
        this.id = id;
        this.thumbnail = thumbnail;
        this.name = name;
        this.duration = duration;
        this.isPublic = isPublic;
        this.perWeek = perWeek;
        this.imageUrl = imageUrl;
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

    public boolean isPublic() {
        return isPublic;
    }

    public long getPerWeek() {
        return perWeek;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
