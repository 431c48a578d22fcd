package velrato.android.common.structure.domain.model.achievement;

import android.graphics.Color;

import velrato.android.common.BaseApplication;
import velrato.android.common.structure.data.measure.Moment;
import velrato.android.common.structure.domain.model.achievementdefinition.AchievementDefinition;
import velrato.android.common.structure.domain.model.achievementinstance.AchievementInstance;

/**
 * Pairs a user's AchievementInstance with its AchievementDefinition. Progress, id and achieved time
 * come from the instance; name, description, image and hint text come from the definition.
 */
public class Achievement {
    public static int[] gradientColors = {Color.parseColor("#1397fd"), Color.parseColor("#d9d5d4")};
    public static int[] defaultColors = {Color.parseColor("#ece8e7")};

    private final AchievementInstance instance;
    private final AchievementDefinition definition;

    public Achievement(AchievementInstance instance, AchievementDefinition definition) {
        this.instance = instance;
        this.definition = definition;
    }

    /**
     * Get the name of this achievement.
     *
     * @return The name.
     */
    public String getName() {
        return definition.getName();
    }

    /**
     * Get the user's progress on this achievement, in percent.
     *
     * @return The progress percentage.
     */
    public int getProgressPercent() {
        return instance.getProgressPercent();
    }

    /**
     * Get the url for the image representing this achievement.
     *
     * @return The url.
     */
    public String getImageUrl() {
        String imageUrl;
        // Unachieved achievements share one placeholder image, whatever their definition says.
        if (isAchieved()) {
            imageUrl = definition.getImageFileName();
        } else {
            imageUrl = "not_achieved.png";
        }

        // For example, the file "run.png" gives <static host>/images/achievements/run.png.
        return BaseApplication.app.getStaticHostname() + "/images/achievements/" + imageUrl;
    }

    /**
     * Get the description of this achievement.
     *
     * @return The description.
     */
    public String getDescription() {
        return definition.getDescription();
    }

    /**
     * Get the moment this achievement was achieved.
     *
     * @return The moment.
     */
    public Moment getAchievedAt() {
        return instance.getAchievedAt();
    }

    /**
     * Indicates whether this achievement has been achieved.
     *
     * @return The result.
     */
    public boolean isAchieved() {
        // Achieved only when the achieved time is after the epoch; 0 or negative millis mean not
        // achieved.
        return getAchievedAt().getMillis() > 0;
    }

    /**
     * Get the hint text of this achievement: how to achieve it.
     *
     * @return The hint text.
     */
    public String getHintText() {
        return definition.getHintText();
    }

    /**
     * Get the id of this achievement.
     *
     * @return The id.
     */
    public long getId() {
        return instance.getId();
    }

    /**
     * Indicates whether this achievement was achieved after the achievements were last visited
     * and has not been seen yet.
     *
     * @return The result.
     */
    public boolean isUnseen() {
        // With no stored visit the default is 0, so every achieved instance not marked seen counts
        // as unseen. isAfter is strict: an achievement achieved exactly at the last visit is not
        // unseen.
        Moment achievementsLastVisited = Moment.fromMillis(BaseApplication.prefs.getLong("achievements_last_visited", 0L));
        return getAchievedAt().isAfter(achievementsLastVisited) && !instance.isSeen();
    }
}
