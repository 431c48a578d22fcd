/*
 * Writes a list of achievement definitions to achievement_definition with one REPLACE per item.
 * Each item counts 1 when the write returns a positive row id and 0 otherwise.
 */
package velrato.android.common.structure.domain.db.achievementdefinition.operation;

import velrato.android.common.structure.injection.AppComponentProvider;
import velrato.android.common.structure.injection.component.ApiProvider;
import velrato.android.common.structure.data.db.async.SummingTask;
import velrato.android.common.structure.domain.model.achievementdefinition.AchievementDefinition;
import velrato.android.common.structure.domain.model.achievementdefinition.AchievementDefinitionMapper;

import java.util.List;

public class SaveAchievementDefinition extends SummingTask<AchievementDefinition> {
    AchievementDefinitionMapper converter;

    public SaveAchievementDefinition(List<AchievementDefinition> definitions) {
        super(definitions);
        // Injection happens inside the constructor because countItem dereferences converter, so
        // the field must be set before the task processes any item.
        ApiProvider.builder().appComponent(AppComponentProvider.get()).build().inject(this);
    }

    @Override
    protected int countItem(AchievementDefinition definition) {
        // SQLiteDatabase.replace returns the new row id, or -1 on error. For example, -1 counts 0
        // and a row id of 7 counts 1.
        return replaceRow(definition) > 0 ? 1 : 0;
    }

    private long replaceRow(AchievementDefinition definition) {
        return getDatabase().replace("achievement_definition",
                null,
                converter.toContentValues((definition)));
    }
}
