/*
 * Converts PlanDefinition between database rows, ContentValues for writing rows, API JSON models,
 * and the JSON body sent back to the API. The cursor and JSON paths both turn stored integers into
 * Difficulty and Goal, and wrap an unknown value into the exception type of that path. Sections
 * only come from JSON, through activityMapper, so a plan read from a cursor has an empty section
 * list. The written ContentValues carry neither sections nor the local id.
 */
package velrato.android.common.structure.domain.model.plandefinition;

import android.content.ContentValues;
import android.database.Cursor;
import android.support.annotation.NonNull;

import velrato.android.common.structure.data.BaseTable;
import velrato.android.common.structure.data.api.jsonModel.InvalidJsonModelException;
import velrato.android.common.structure.data.db.CursorHelper;
import velrato.android.common.structure.data.db.InvalidCursorException;
import velrato.android.common.structure.domain.api.activity.jsonmodel.ActivityJsonModel;
import velrato.android.common.structure.domain.api.plandefinition.body.PlanDefinitionJsonBody;
import velrato.android.common.structure.domain.api.plandefinition.jsonmodel.PlanDefinitionJsonModel;
import velrato.android.common.structure.domain.model.activity.ActivityInstance;
import velrato.android.common.structure.domain.model.activity.ActivityMapper;

import java.util.ArrayList;
import java.util.List;

public class PlanDefinitionMapper implements BaseTable.CursorMapper, BaseTable.JsonMapper2<PlanDefinitionJsonModel, PlanDefinition> {

    /**
     * Package-private so that PlanDefinitionMapperMembersInjector can set it. It is null until
     * then, and mapSections calls it for every activity.
     */
    ActivityMapper activityMapper;

    /**
     * The untyped CursorMapper entry point, which returns the same PlanDefinition that fromCursor
     * gives.
     */
    public Object mapCursor(Cursor data) throws InvalidCursorException {
        return fromCursor(data);
    }

    /**
     * Reads the cursor's current row by column name. "ord" holds the order and "descr" the
     * description, matching the keys toContentValues writes. Passing null for sections gives the
     * plan an empty list.
     */
    public PlanDefinition fromCursor(Cursor data) throws InvalidCursorException {
        try {
            return new PlanDefinition(
                    CursorHelper.getLong(data, "_id"),
                    CursorHelper.getLong(data, "planid"),
                    CursorHelper.getString(data, "name"),
                    CursorHelper.getLong(data, "modified"),
                    CursorHelper.getLong(data, "ord"),
                    CursorHelper.getString(data, "thumbnail"),
                    CursorHelper.getString(data, "descr"),
                    PlanDefinition.Difficulty.fromValue(CursorHelper.getInt(data, "difficulty")),
                    CursorHelper.getLong(data, "duration"),
                    PlanDefinition.Goal.fromValue(CursorHelper.getInt(data, "goal")),
                    CursorHelper.getString(data, "equipment"),
                    CursorHelper.getLong(data, "repeat"),
                    CursorHelper.getBoolean(data, "pro"),
                    CursorHelper.getLong(data, "perweek"),
                    CursorHelper.getBoolean(data, "is_custom"),
                    CursorHelper.getBoolean(data, "is_public"),
                    CursorHelper.getLong(data, "clubid"),
                    CursorHelper.getBoolean(data, "deleted"),
                    null
            );
        } catch (PlanDefinition.Difficulty.UnknownPlanDefinitionDifficulty | PlanDefinition.Goal.UnknownPlanDefinitionGoal e) {
            // An unknown difficulty or goal in the row becomes an InvalidCursorException with the
            // original as its cause.
            throw new InvalidCursorException(e);
        }
    }

    @NonNull
    @Override
    public List<PlanDefinition> fromJsonList(List<PlanDefinitionJsonModel> planDefinitionApiModels) {
        // A model that fails to convert is skipped after its stack trace is printed, so the result
        // keeps the input order but can be shorter. For example, three models where the second has
        // goal 0 give two plans.
        List<PlanDefinition> planDefinitions = new ArrayList<>();

        for (int i = 0; i < planDefinitionApiModels.size(); i++) {
            try {
                planDefinitions.add(fromJsonModel(planDefinitionApiModels.get(i)));
            } catch (InvalidJsonModelException e) {
                e.printStackTrace();
            }
        }

        return planDefinitions;
    }

    @NonNull
    public PlanDefinition fromJsonModel(PlanDefinitionJsonModel json) throws InvalidJsonModelException {
        // Sections are built before the enum conversion, so they are discarded when difficulty or
        // goal is unknown.
        List<List<ActivityInstance>> sections = mapSections(json);

        try {
            // A JSON plan has no local row yet, so localId is -1. The pro, custom, public and
            // deleted flags are true only when their integer is exactly 1, so 2 maps to false.
            return new PlanDefinition(
                    -1,
                    json.id,
                    json.name,
                    json.timestampEdit,
                    json.order,
                    json.thumb,
                    json.description,
                    PlanDefinition.Difficulty.fromValue(json.difficulty),
                    json.duration,
                    PlanDefinition.Goal.fromValue(json.goal),
                    json.equipment,
                    json.repeatNr,
                    json.pro == 1,
                    json.daysPerWeek,
                    json.isCustom == 1,
                    json.isPublic == 1,
                    json.clubId,
                    json.deleted == 1,
                    sections
            );
        } catch (PlanDefinition.Difficulty.UnknownPlanDefinitionDifficulty | PlanDefinition.Goal.UnknownPlanDefinitionGoal e) {
            // The same wrapping as the cursor path, but with InvalidJsonModelException, which
            // fromJsonList catches.
            throw new InvalidJsonModelException(e);
        }
    }

    @NonNull
    private List<List<ActivityInstance>> mapSections(PlanDefinitionJsonModel jsonModel) {
        // A null actDays gives an empty list. Each inner JSON list becomes one section with its
        // activities in the same order.
        List<List<ActivityInstance>> sections = new ArrayList<>();
        List<List<ActivityJsonModel>> sectionsJson = jsonModel.actDays;
        if (sectionsJson != null) {
            for (int i = 0; i < sectionsJson.size(); i++) {
                List<ActivityJsonModel> sectionJson = sectionsJson.get(i);
                List<ActivityInstance> section = new ArrayList<>();
                for (int j = 0; j < sectionJson.size(); j++) {
                    section.add(activityMapper.fromJson(sectionJson.get(j)));
                }
                sections.add(section);
            }
        }
        return sections;
    }

    public ContentValues toContentValues(PlanDefinition planDefinition) {
        // The local id is left out, so the row id is not set here. Booleans go in as 1 or 0, and
        // goal and difficulty as their integers, which fromCursor turns back into constants. Goal
        // and difficulty must be non-null, since getValue is called on them.
        ContentValues values = new ContentValues();

        values.put("planid", planDefinition.getPlanId());
        values.put("name", planDefinition.getName());
        values.put("clubid", planDefinition.getClubId());
        values.put("thumbnail", planDefinition.getThumbnail());
        values.put("goal", planDefinition.getGoal().getValue());
        values.put("duration", planDefinition.getDuration());
        values.put("difficulty", planDefinition.getDifficulty().getValue());
        values.put("descr", planDefinition.getDescription());
        values.put("repeat", planDefinition.getRepeat());
        values.put("pro", planDefinition.isPro() ? 1 : 0);
        values.put("perweek", planDefinition.getPerWeek());
        values.put("is_custom", planDefinition.isCustom() ? 1 : 0);
        values.put("is_public", planDefinition.isPublic() ? 1 : 0);
        values.put("equipment", planDefinition.getEquipment());
        values.put("ord", planDefinition.getOrder());
        values.put("modified", planDefinition.getModified());
        values.put("deleted", planDefinition.isDeleted() ? 1 : 0);

        return values;
    }

    public PlanDefinitionJsonBody toApiModel(PlanDefinition plan) {
        // Only name, goal, duration and sections are sent. The other fields stay local.
        return new PlanDefinitionJsonBody(plan.getName(), plan.getGoal(), plan.getDuration(), plan.getSections());
    }
}
