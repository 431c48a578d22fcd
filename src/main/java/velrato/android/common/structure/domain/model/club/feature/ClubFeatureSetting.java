/*
 * Value object recording whether one ClubFeature is enabled for one club; its fields are set only
 * by the constructor and read through getters.
 */
package velrato.android.common.structure.domain.model.club.feature;

/**
 * Domain model for a feature setting.
 */
public class ClubFeatureSetting {
    private ClubFeature feature;
    private final long clubId;
    private final boolean enabled;

    public ClubFeatureSetting(ClubFeature feature, long clubId, boolean enabled) {
        this.feature = feature;
        this.clubId = clubId;
        this.enabled = enabled;
    }

    public ClubFeature getFeature() {
        return feature;
    }

    public long getClubId() {
        return clubId;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
