package velrato.android.virtuagym.structure.presentation.screen.workout.overview.model;

/**
 * Immutable row model for the workout lists. Each field is set once in the constructor and
 * afterwards only read through the getters.
 */
public class PlanItem {
    private long id;
    private String name;
    private String description;
    private long timestamp;
    private boolean isPublic;
    private long size;
    private String imageUrl;

    public PlanItem(long id, String name, String description, long timestamp, boolean isPublic, long size, String imageUrl) {
        this.id = id;
        this.name = name;
        this.description = description;
        this.timestamp = timestamp;
        this.isPublic = isPublic;
        this.size = size;
        this.imageUrl = imageUrl;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public boolean isPublic() {
        return isPublic;
    }

    public long getSize() {
        return size;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
