/*
 * Builds an Achievement from the current row of a Cursor by reading the AchievementInstance and
 * the AchievementDefinition from that same row. The two mapper fields are filled by
 * AchievementMembersInjector, which AchievementProvider runs on each new mapper. A mapper created
 * without that step has null fields, and fromCursor fails.
 */
package velrato.android.common.structure.domain.model.achievement;

import android.database.Cursor;

import velrato.android.common.structure.data.BaseTable;
import velrato.android.common.structure.domain.model.achievementdefinition.AchievementDefinition;
import velrato.android.common.structure.domain.model.achievementdefinition.AchievementDefinitionMapper;
import velrato.android.common.structure.domain.model.achievementinstance.AchievementInstance;
import velrato.android.common.structure.domain.model.achievementinstance.AchievementInstanceMapper;

public class AchievementCursorMapper extends BaseTable implements BaseTable.CursorMapper {

    AchievementInstanceMapper recordMapper;
    AchievementDefinitionMapper definitionMapper;

    @Override
    public Object fromCursor (Cursor cursor) {
        return toAchievement(cursor);
    }

    public Achievement toAchievement (Cursor cursor) {
        AchievementInstance instance = recordMapper.readInstance(cursor);
        AchievementDefinition definition = definitionMapper.readDefinition(cursor);

        return new Achievement(instance, definition);
    }
}
