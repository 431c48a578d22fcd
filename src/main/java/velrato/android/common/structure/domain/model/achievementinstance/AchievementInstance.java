package velrato.android.common.structure.domain.model.achievementinstance;

import velrato.android.common.structure.data.measure.Moment;

/**
 * A user's state on one achievement: its progress in percent, when it was achieved and whether the
 * user has seen it. The id is the id of the AchievementDefinition.
 */
public class AchievementInstance {

    private final long id;
    private final int progress;
    private final boolean deleted;
    private final Moment timestamp;
    private final boolean viewed;

    public AchievementInstance(long id, int progress, boolean deleted, Moment timestamp, boolean viewed) {
        this.id = id;
        this.progress = progress;
        this.deleted = deleted;
        this.timestamp = timestamp;
        this.viewed = viewed;
    }

    public long getId() {
        return id;
    }

    public long getAchievementId() {
        return id;
    }

    public int getProgress() {
        return progress;
    }

    /**
     * The progress, shown as a percentage.
     */
    public int getProgressPercent() {
        return progress;
    }

    public boolean isDeleted() {
        return deleted;
    }

    public Moment getTimestamp() {
        return timestamp;
    }

    /**
     * When the achievement was achieved; 0 millis while it is not.
     */
    public Moment getAchievedAt() {
        return timestamp;
    }

    public boolean isViewed() {
        return viewed;
    }

    public boolean isSeen() {
        return viewed;
    }
}
