/*
 * Answers on/off questions about app features by reading each flag from BaseApplication.prefs.
 * Most getters pass a boolean from the app's resources as the fallback, so a flag that was never
 * stored takes its built-in default. The context given to the constructor is used only to look up
 * those resources. Apart from that context the object holds no state, so every call goes back to
 * the preferences.
 */
package velrato.android.common.structure.domain.model.club;

import android.content.Context;
import android.text.TextUtils;

import velrato.android.virtuagym.pro.informa.R;
import velrato.android.common.BaseApplication;

public class ClubFeatures {

    private Context context;

    public ClubFeatures(Context context) {

        this.context = context;
    }

    public boolean isPlanCreationEnabled() {

        return BaseApplication.prefs.getBooleanOrSetDefault("feature.enable_plan_creation",
                getBooleanResource(R.bool.feature_enable_plan_creation_default));
    }

    public boolean isClubPlansEnabled() {

        return BaseApplication.prefs.getBooleanOrSetDefault("feature.enable_club_plans",
                getBooleanResource(R.bool.feature_enable_club_plans_default));
    }

    public boolean isPlatformPlansEnabled() {

        return BaseApplication.prefs.getBooleanOrSetDefault("feature.enable_platform_plans",
                getBooleanResource(R.bool.feature_enable_platform_plans_default));
    }

    /**
     * These two flags have no resource default and depend only on getBoolean.
     */
    public boolean isNeoHealthOneEnabled() {

        return BaseApplication.prefs.getBoolean("feature.enable_neo_health_one");
    }

    public boolean isNeoHealthOnyxEnabled() {

        return BaseApplication.prefs.getBoolean("feature.enable_neo_health_onyx");
    }

    public boolean isNutritionEnabled() {

        return BaseApplication.prefs.getBooleanOrSetDefault("feature.enable_nutrition",
                getBooleanResource(R.bool.feature_enable_nutrition_default));
    }

    public boolean isChallengesEnabled() {

        return BaseApplication.prefs.getBooleanOrSetDefault("feature.enable_challenges",
                getBooleanResource(R.bool.feature_enable_challenges_default));
    }

    public boolean isProgressTrackerEnabled() {

        return BaseApplication.prefs.getBooleanOrSetDefault("feature.enable_progress_tracker",
                getBooleanResource(R.bool.feature_enable_progress_tracker_default));
    }

    public boolean isClubPickerEnabled() {

        return BaseApplication.prefs.getBooleanOrSetDefault("feature.enable_club_picker",
                getBooleanResource(R.bool.feature_enable_club_finder_default));
    }

    /**
     * Delegates wholly to the preferences object; no key or default is chosen here.
     */
    public boolean isCommonFeatureEnabled() {

        return BaseApplication.prefs.isCommonFeatureEnabled();
    }

    /**
     * Resolves a boolean resource through the stored context; an id missing from the app's
     * resources makes Resources throw NotFoundException, so every id passed here must exist.
     */
    private boolean getBooleanResource(int resId) {

        return context.getResources().getBoolean(resId);
    }

    public boolean hasAffiliateShopLink() {
        // True only when a non-empty link is stored; TextUtils.isEmpty treats both null and "" as
        // empty, so an absent key (null default) gives false.
        return !TextUtils.isEmpty(BaseApplication.prefs.getString("primary_club.neo_health_affiliate_club_shop_link", (String) null));
    }
}
