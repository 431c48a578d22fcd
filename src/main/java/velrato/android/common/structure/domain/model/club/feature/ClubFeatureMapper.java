/*
 * Translates club feature flags between three forms: the club JSON model from the API, rows of the
 * club features table, and ContentValues for inserting those rows. toClubFeatures expands one JSON
 * model into one ClubFeatureSetting per feature. fromCursor reads one stored row back, and map
 * lets BaseTable's cursor mapping reuse fromCursor. Rows are keyed by the feature's key string, so
 * the key written by toContentValues must be one that ClubFeature.fromKey recognises when the row
 * is read again.
 */
package velrato.android.common.structure.domain.model.club.feature;

import android.content.ContentValues;
import android.database.Cursor;

import velrato.android.common.structure.data.BaseTable;
import velrato.android.common.structure.data.db.CursorHelper;
import velrato.android.common.structure.data.db.InvalidCursorException;
import velrato.android.common.structure.data.logging.AppLogger;
import velrato.android.common.structure.domain.api.club.jsonmodel.ClubFeatureJsonModel;
import velrato.android.common.structure.domain.api.club.jsonmodel.ClubV0JsonModel;

import java.util.ArrayList;
import java.util.List;

public class ClubFeatureMapper extends BaseTable implements BaseTable.CursorMapper<ClubFeatureSetting> {

    public ClubFeatureSetting map(Cursor cursor) throws InvalidCursorException {
        return fromCursor(cursor);
    }

    /**
     * Always returns exactly fourteen settings, each stamped with the JSON model's club id. Twelve
     * come from the boolean fields of the features object and two are derived from the featureKeys
     * list. The result is a ClubFeatureList, so it behaves as a plain ArrayList in insertion
     * order.
     */
    public List<ClubFeatureSetting> toClubFeatures(ClubV0JsonModel clubV0JsonModel) {
        ClubFeatureList clubFeatureList = new ClubFeatureList(clubV0JsonModel.clubId);

        ClubFeatureJsonModel clubFeatureJsonModel = clubV0JsonModel.features;
        clubFeatureList.addFeature(ClubFeature.QR_CODES, clubFeatureJsonModel.qrCodes);
        clubFeatureList.addFeature(ClubFeature.COMMUNITY, clubFeatureJsonModel.community);
        clubFeatureList.addFeature(ClubFeature.CHALLENGES, clubFeatureJsonModel.challenges);
        clubFeatureList.addFeature(ClubFeature.PROGRESS_TRACKER, clubFeatureJsonModel.progressTracker);
        clubFeatureList.addFeature(ClubFeature.TRAINING, clubFeatureJsonModel.training);
        clubFeatureList.addFeature(ClubFeature.CLUB_PLANS, clubFeatureJsonModel.clubPlans);
        clubFeatureList.addFeature(ClubFeature.PLATFORM_PLANS, clubFeatureJsonModel.platformPlans);
        clubFeatureList.addFeature(ClubFeature.PLAN_CREATION, clubFeatureJsonModel.planCreation);
        clubFeatureList.addFeature(ClubFeature.CUSTOM_HOME_SCREEN, clubFeatureJsonModel.customHomeScreen);
        clubFeatureList.addFeature(ClubFeature.NUTRITION, clubFeatureJsonModel.nutrition);
        clubFeatureList.addFeature(ClubFeature.EXTRA_CALORIES, clubFeatureJsonModel.extraCalories);
        clubFeatureList.addFeature(ClubFeature.CLUB_FINDER, clubFeatureJsonModel.clubFinder);

        // The two health features are decided by membership in the featureKeys string list rather
        // than by the features object. For example, featureKeys ["neo_health_one"] gives ONYX
        // disabled and ONE enabled.
        List<String> featureKeys = clubV0JsonModel.featureKeys;
        if (featureKeys != null) {
            clubFeatureList.addFeature(ClubFeature.NEO_HEALTH_ONYX, featureKeys.contains("neo_health_onyx"));
            clubFeatureList.addFeature(ClubFeature.NEO_HEALTH_ONE, featureKeys.contains("neo_health_one"));
        } else {
            // Without feature keys these features are treated as disabled.
            clubFeatureList.addFeature(ClubFeature.NEO_HEALTH_ONYX, false);
            clubFeatureList.addFeature(ClubFeature.NEO_HEALTH_ONE, false);
        }

        return clubFeatureList;
    }

    /**
     * Converts a given {@link ClubFeatureSetting} object into a {@link ContentValues} object
     * for db-inserts.
     * @param clubFeature Feature setting which should be convert to content values.
     * @return A content values object representing the given feature setting.
     */
    public ContentValues toContentValues(ClubFeatureSetting clubFeature) {
        ContentValues contentValues = new ContentValues();

        // The enum's key is stored rather than its constant name, so fromCursor can rebuild the
        // value with ClubFeature.fromKey.
        contentValues.put("name", clubFeature.getFeature().getKey());
        contentValues.put("club_id", clubFeature.getClubId());
        contentValues.put("enabled", clubFeature.isEnabled());

        return contentValues;
    }

    /**
     * Converts a database cursor which references a database row in the club features table
     * into a {@link ClubFeatureSetting} domain object.
     * @param cursor A database cursor which references a database row in the club features table.
     * @return A new feature setting object.
     */
    public ClubFeatureSetting fromCursor(Cursor cursor) throws InvalidCursorException {
        try {
            // If the name column holds a key that no enum value has, fromKey throws. The exception
            // is logged and rethrown as InvalidCursorException with the original as its cause, so
            // the caller gets an exception instead of a null setting.
            final ClubFeature feature = ClubFeature.fromKey(CursorHelper.getString(cursor, "name"));
            return new ClubFeatureSetting(
                    feature,
                    CursorHelper.getLong(cursor, "club_id"),
                    CursorHelper.getBoolean(cursor, "enabled")
            );
        } catch (ClubFeature.UnknownFeatureException e) {
            AppLogger.logException(e);
            throw new InvalidCursorException(e);
        }
    }

    /**
     * Remembers one club id, so each addFeature call needs only the feature and its flag.
     * addFeature is private but the enclosing mapper can still call it because this is an inner
     * class.
     */
    class ClubFeatureList extends ArrayList<ClubFeatureSetting> {
        private int clubId;

        public ClubFeatureList(int clubId) {
            this.clubId = clubId;
        }

        /**
         * Returns the result of ArrayList.add, which is always true; toClubFeatures ignores it.
         */
        private boolean addFeature(ClubFeature clubFeature, boolean enabled) {
            return add(new ClubFeatureSetting(clubFeature, clubId, enabled));
        }
    }
}
