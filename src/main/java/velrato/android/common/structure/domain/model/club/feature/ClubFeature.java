package velrato.android.common.structure.domain.model.club.feature;

/**
 * Enum containing the keys of club features.
 */
public enum ClubFeature {
    /**
     * Keys are persisted in the "name" column of feature rows. Changing one makes stored rows fail
     * in fromKey.
     */
    QR_CODES("enable_qrcodes"),
    COMMUNITY("enable_community"),
    CHALLENGES("enable_challenges"),
    PROGRESS_TRACKER("enable_progress_tracker"),
    ACTIVITY_CALENDAR("enable_activity_calendar"),
    TRAINING("enable_training"),
    CLUB_PLANS("enable_club_plans"),
    PLATFORM_PLANS("enable_platform_plans"),
    PLAN_CREATION("enable_plan_creation"),
    CUSTOM_HOME_SCREEN("enable_custom_homescreen"),
    NUTRITION("enable_nutrition"),
    EXTRA_CALORIES("enable_extra_calories"),
    NEO_HEALTH_ONYX("enable_neo_health_onyx"),
    NEO_HEALTH_ONE("enable_neo_health_one"),
    CLUB_FINDER("enable_clubfinder");

    private String key;

    ClubFeature(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }

    /**
     * Returns the key, not the constant name, so string concatenation yields the stored key.
     */
    @Override
    public String toString() {
        return getKey();
    }

    /**
     * Returns the {@link ClubFeature} value belonging to the given key string.
     * @param key Key belonging to a certain enum value.
     * @return Enum value belonging to the given key.
     * @throws UnknownFeatureException Will be thrown if the given key is not recognized.
     */
    public static ClubFeature fromKey(String key) throws UnknownFeatureException {
        // Linear scan over all values. A null key never matches and ends in
        // UnknownFeatureException.
        for (ClubFeature feature : values()) {
            if (feature.getKey().equals(key)) {
                return feature;
            }
        }

        throw new UnknownFeatureException();
    }

    /**
     * Exception which gets thrown if the given feature key is not recognized.
     */
    static class UnknownFeatureException extends Exception {
    }
}
