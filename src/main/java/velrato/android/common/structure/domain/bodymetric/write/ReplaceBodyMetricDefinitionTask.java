/*
 * Upserts a list of body metric definitions into the bodymetricdef table. Each definition is
 * converted to ContentValues by an injected mapper, and each row the replace call reports as
 * written counts as 1.
 */
package velrato.android.common.structure.domain.bodymetric.write;

import android.content.ContentValues;

import velrato.android.common.structure.data.db.async.SummingTask;
import velrato.android.common.structure.domain.model.bodymetricdefinition.BodyMetricDefinition;
import velrato.android.common.structure.domain.model.bodymetricdefinition.BodyMetricDefinitionMapper;
import velrato.android.common.structure.injection.AppComponentProvider;
import velrato.android.common.structure.injection.component.ApiProvider;

import java.util.List;

public class ReplaceBodyMetricDefinitionTask extends SummingTask<BodyMetricDefinition> {

    BodyMetricDefinitionMapper serializer;

    public ReplaceBodyMetricDefinitionTask(List<BodyMetricDefinition> list) {
        super(list);

        // Dagger fills the serializer field here, in the constructor, so it is set before any
        // countItem call reads it.
        ApiProvider.builder().applicationComponent(AppComponentProvider.getComponent()).build().inject(this);
    }

    @Override
    protected int countItem(BodyMetricDefinition definition) {
        return replaceRow(definition) > 0 ? 1 : 0;
    }

    private long replaceRow(BodyMetricDefinition definition) {
        ContentValues values = serializer.toContentValues(definition);
        // SQLiteDatabase.replace returns the new row id, or -1 on error, so only a positive result
        // counts. On a unique-key conflict it removes the old row and inserts the new one.
        return getDatabase().replace("bodymetricdef", null, values);
    }
}
