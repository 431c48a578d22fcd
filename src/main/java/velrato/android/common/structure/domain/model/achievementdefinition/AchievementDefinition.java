package velrato.android.common.structure.domain.model.achievementdefinition;

/**
 * What an achievement is: its name, image, points and the texts shown before and after it is
 * achieved. The same for every user; AchievementInstance holds a user's progress on it.
 */
public class AchievementDefinition {

    private final long id;
    private final String name;
    private final String urlId;
    private final String thumb;
    private final boolean hidden;
    private final int points;
    private final String type;
    private final String achievedMessage;
    private final String hint;

    public AchievementDefinition(long id, String name, String urlId, String thumb, boolean hidden,
                                 int points, String type, String achievedMessage, String hint) {
        this.id = id;
        this.name = name;
        this.urlId = urlId;
        this.thumb = thumb;
        this.hidden = hidden;
        this.points = points;
        this.type = type;
        this.achievedMessage = achievedMessage;
        this.hint = hint;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getUrlId() {
        return urlId;
    }

    public String getThumb() {
        return thumb;
    }

    /**
     * The image file under /images/achievements/ on the static host.
     */
    public String getImageFileName() {
        return thumb;
    }

    public boolean isHidden() {
        return hidden;
    }

    public int getPoints() {
        return points;
    }

    public String getType() {
        return type;
    }

    public String getAchievedMessage() {
        return achievedMessage;
    }

    /**
     * Shown once the achievement is achieved.
     */
    public String getDescription() {
        return achievedMessage;
    }

    public String getHint() {
        return hint;
    }

    /**
     * Shown while the achievement is not achieved yet: how to achieve it.
     */
    public String getHintText() {
        return hint;
    }
}
