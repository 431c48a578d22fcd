/*
 * Converts ActivityDefinition between three forms: API JSON models, database rows read through a
 * Cursor, and ContentValues for writing rows. toContentValues and toActivityDefinition mirror each
 * other over the same column names. Both store booleans as 1/0, key lists as comma-joined strings,
 * default reps as a byte blob via ArrayByteConverter, and type and difficulty as their integer
 * codes. fromJson and toActivityDefinition turn unknown type or difficulty codes into the mapper's
 * checked exceptions, while fromJsonList drops failing entries instead of failing the whole list.
 * Tags come only from JSON; they are neither written to nor read from a row.
 */
package velrato.android.common.structure.domain.model.activitydefinition;

import android.content.ContentValues;
import android.database.Cursor;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import velrato.android.common.ArrayByteConverter;
import velrato.android.common.structure.data.BaseTable;
import velrato.android.common.structure.data.api.jsonModel.InvalidJsonModelException;
import velrato.android.common.structure.data.db.CursorHelper;
import velrato.android.common.structure.data.db.InvalidCursorException;
import velrato.android.common.structure.domain.api.activitydefinition.jsonmodel.ActivityDefinitionJsonModel;
import velrato.android.common.structure.domain.model.tag.Tag;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ActivityDefinitionMapper extends BaseTable implements
        BaseTable.CursorMapper,
        BaseTable.JsonMapper2<ActivityDefinitionJsonModel, ActivityDefinition> {

    @Override
    public Object fromCursor(Cursor cursor) throws InvalidCursorException {
        return toActivityDefinition(cursor);
    }

    /**
     * Generates cv's for an {@link ActivityDefinition}.
     *
     * @param model The activity definition to get cv's for.
     * @return The cv's.
     */
    public ContentValues toContentValues(ActivityDefinition model) {
        ContentValues cv = new ContentValues();

        // An empty key list becomes null here and returns as an empty list through splitList, so
        // empty and missing lists round-trip to the same result.
        String equipmentKeysCsv = joinList(model.getEquipmentKeys());
        String musclePrimaryKeysCsv = joinList(model.getMusclePrimaryKeys());
        String muscleSecondaryKeysCsv = joinList(model.getMuscleSecondaryKeys());

        // Each key here must match the column name read back in toActivityDefinition, or that
        // field is lost on the round trip.
        cv.put("actdefid", model.getActivityId());
        cv.put("name", model.getName());
        cv.put("name_safe", model.getNameSafe());
        cv.put("url_id", model.getUrlId());
        cv.put("addable", model.isAddable() ? 1 : 0);
        cv.put("search", model.getSearch());
        // Type and difficulty must be non-null here. Definitions built by this mapper always have
        // them, because fromValue throws instead of returning null.
        cv.put("activitytype", model.getType().getValue());
        cv.put("difficulty", model.getDifficulty().getValue());
        cv.put("equipment", model.getEquipment());
        cv.put("equipment_keys", equipmentKeysCsv);
        cv.put("musc_prim", model.getMusclePrimary());
        cv.put("musc_prim_keys", musclePrimaryKeysCsv);
        cv.put("musc_sec", model.getMuscleSecondary());
        cv.put("musc_sec_keys", muscleSecondaryKeysCsv);
        cv.put("def_duration", model.getDefaultDuration());
        cv.put("video", model.getVideoUrl());
        // getStillUrl substitutes its default path for null, so the "still" column never receives
        // null from this method.
        cv.put("still", model.getStillUrl());
        cv.put("thumbnail", model.getThumbnailUrl());
        cv.put("ord", model.getOrder());
        cv.put("gps", model.usesGps() ? 1 : 0);
        cv.put("met", model.getMet());
        // A null club id is put as null; on read, toActivityDefinition treats 0 as no club.
        cv.put("club_id", model.getClubId());
        cv.put("pro", model.isPro() ? 1 : 0);
        cv.put("usesweights", model.usesWeights() ? 1 : 0);
        cv.put("readonly", model.isReadOnly() ? 1 : 0);
        cv.put("is_class", model.isClass() ? 1 : 0);
        cv.put("hasdistance", model.hasDistance() ? 1 : 0);
        cv.put("def_reps", ArrayByteConverter.intListToBytes(model.getDefaultReps()));
        cv.put("rest_period", model.getRestPeriod());
        cv.put("rest_after_exercise", model.getRestAfterExercise());
        cv.put("youtube_id", model.getYoutubeId());

        return cv;
    }


    @NonNull
    @Override
    public List<ActivityDefinition> fromJsonList(List<ActivityDefinitionJsonModel> jsonModels) {
        // The capacity is only a size hint; the result is shorter when entries fail. A null
        // jsonModels throws here.
        List<ActivityDefinition> models = new ArrayList<>(jsonModels.size());
        for (int i = 0; i < jsonModels.size(); i++) {
            try {
                models.add(fromJson(jsonModels.get(i)));
            } catch (InvalidJsonModelException e) {
                // A failed entry is printed and skipped. For example, 10 models with one unknown
                // type code yield 9 definitions, with no error reported to the caller.
                e.printStackTrace();
            }
        }

        return models;
    }

    public ActivityDefinition fromJson(ActivityDefinitionJsonModel model) throws InvalidJsonModelException {
        ActivityDefinition actDef;
        try {
            // Both codes are resolved before anything is built, so an unknown code throws without
            // creating a partial definition.
            ActivityDefinition.Type activityType = ActivityDefinition.Type.fromValue(model.type);
            ActivityDefinition.Difficulty activityDifficulty = ActivityDefinition.Difficulty.fromValue(model.difficulty);
            List<Tag> tags = new ArrayList<>();

            // Each string in model.instructions becomes a Tag; null instructions give an empty tag
            // list.
            if (model.instructions != null) {
                for (String tagName : model.instructions) {
                    tags.add(new Tag(tagName));
                }
            }

            actDef = new ActivityDefinition(
                    model.id,
                    model.name,
                    model.urlId,
                    model.addable == 1,
                    model.searchfield,
                    activityType,
                    activityDifficulty,
                    model.equipment,
                    model.equipmentKeys,
                    model.primaryMuscleGroups,
                    model.primaryMuscleGroupsKeys,
                    model.secondaryMuscleGroups,
                    model.secondaryMuscleGroupsKeys,
                    model.duration,
                    model.video,
                    model.img,
                    model.thumb,
                    model.order,
                    model.gpsTrackable == 1,
                    model.met,
                    model.clubId,
                    model.pro == 1,
                    model.usesWeights == 1,
                    model.readOnly == 1,
                    model.isClass == 1,
                    model.hasDistance == 1,
                    model.reps,
                    model.restPeriod,
                    model.restAfterExercise,
                    model.youtubeId
            );

            // Tags are set after construction because the constructor has no tags parameter.
            actDef.setTags(tags);

        } catch (ActivityDefinition.Type.UnknownActivityDefinitionType | ActivityDefinition.Difficulty.UnknownActivityDefinitionDifficulty e) {
            // Either unknown-code exception is wrapped, so callers handle a single checked type.
            throw new InvalidJsonModelException(e);
        }
        return actDef;
    }

    /**
     * For example, ["a","b"] becomes "a,b", while null or an empty list becomes null rather than
     * "". A key that itself contains a comma comes back as two keys after splitList.
     */
    private String joinList(List<String> list) {
        String listCsv = null;
        if (list != null && !list.isEmpty()) {
            listCsv = TextUtils.join(",", list);
        }
        return listCsv;
    }

    /**
     * For example, "a,b" becomes ["a","b"], and null or "" becomes an empty list. String.split
     * drops trailing empty parts, so "a,b," also gives ["a","b"], while "a,,b" keeps an empty
     * middle element.
     */
    private List<String> splitList(String csv) {
        ArrayList<String> list = new ArrayList<>();
        if (!TextUtils.isEmpty(csv)) {
            Collections.addAll(list, csv.split(","));
        }
        return list;
    }

    public ActivityDefinition toActivityDefinition(Cursor cursor) throws InvalidCursorException {
        // A null result from bytesToInts leaves defaultReps as an empty list instead of failing.
        int[] parsedDefaultReps = ArrayByteConverter.bytesToInts(CursorHelper.getBlob(cursor, "def_reps"));
        List<Integer> defaultReps = new ArrayList<>();
        if (parsedDefaultReps != null) {
            for (int defaultRep : parsedDefaultReps) {
                defaultReps.add(defaultRep);
            }
        }

        ActivityDefinition activityDefinition;
        try {
            List<String> equipmentKeys = splitList(CursorHelper.getString(cursor, "equipment_keys"));
            List<String> muscleKeysPrimary = splitList(CursorHelper.getString(cursor, "musc_prim_keys"));
            List<String> muscleKeysSecondary = splitList(CursorHelper.getString(cursor, "musc_sec_keys"));
            // A stored 0 is read as no club, so a real club id of 0 cannot be represented and
            // reads back as null.
            Long clubId = CursorHelper.getLong(cursor, "club_id") == 0 ?
                    null : CursorHelper.getLong(cursor, "club_id");
            activityDefinition = new ActivityDefinition(
                    CursorHelper.getLong(cursor, "actdefid"),
                    CursorHelper.getString(cursor, "name"),
                    CursorHelper.getString(cursor, "url_id"),
                    CursorHelper.getBoolean(cursor, "addable"),
                    CursorHelper.getString(cursor, "search"),
                    ActivityDefinition.Type.fromValue(CursorHelper.getInt(cursor, "activitytype")),
                    ActivityDefinition.Difficulty.fromValue(CursorHelper.getInt(cursor, "difficulty")),
                    CursorHelper.getString(cursor, "equipment"),
                    equipmentKeys,
                    CursorHelper.getString(cursor, "musc_prim"),
                    muscleKeysPrimary,
                    CursorHelper.getString(cursor, "musc_sec"),
                    muscleKeysSecondary,
                    CursorHelper.getLong(cursor, "def_duration"),
                    CursorHelper.getString(cursor, "video"),
                    CursorHelper.getString(cursor, "still"),
                    CursorHelper.getString(cursor, "thumbnail"),
                    CursorHelper.getInt(cursor, "ord"),
                    CursorHelper.getBoolean(cursor, "gps"),
                    CursorHelper.getFloat(cursor, "met"),
                    clubId,
                    CursorHelper.getBoolean(cursor, "pro"),
                    CursorHelper.getBoolean(cursor, "usesweights"),
                    CursorHelper.getBoolean(cursor, "readonly"),
                    CursorHelper.getBoolean(cursor, "is_class"),
                    CursorHelper.getBoolean(cursor, "hasdistance"),
                    defaultReps,
                    CursorHelper.getInt(cursor, "rest_period"),
                    CursorHelper.getInt(cursor, "rest_after_exercise"),
                    CursorHelper.getString(cursor, "youtube_id"));
        } catch (ActivityDefinition.Type.UnknownActivityDefinitionType | ActivityDefinition.Difficulty.UnknownActivityDefinitionDifficulty e) {
            throw new InvalidCursorException(e);
        }
        return activityDefinition;
    }
}
