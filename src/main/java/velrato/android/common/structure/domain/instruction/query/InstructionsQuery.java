/*
 * Loads the instruction tags stored for an activity definition. It builds a SELECT on the
 * "instructions" table filtered by "actdefid", runs it as a CursorQuery observable, and maps the
 * cursor to a list of Tag objects with the injected row mapper.
 */
package velrato.android.common.structure.domain.instruction.query;

import velrato.android.common.structure.data.db.CursorListMapper;
import velrato.android.common.structure.data.db.QueryBuilder;
import velrato.android.common.structure.data.db.async.CursorQuery;
import velrato.android.common.structure.domain.model.activitydefinition.ActivityDefinition;
import velrato.android.common.structure.domain.model.tag.Tag;

import java.util.List;

import rx.Observable;

public class InstructionsQuery {
    /**
     * Injected row mapper. It must be set before queryInstructions is called, because query hands
     * it to CursorListMapper.
     */
    InstructionCursorMapper instructionMapper;

    /**
     * Matches on the definition's activity id, the same key the inserter writes into "actdefid". A
     * definition with no stored instructions is expected to produce an empty list.
     */
    public Observable<List<Tag>> queryInstructions(ActivityDefinition activityDefinition) {
        long activityDefinitionId = activityDefinition.getActivityId();

        return query(new QueryBuilder()
                .selectAll()
                .from("instructions")
                .where("actdefid")
                .equalTo(activityDefinitionId)
                .build());
    }

    private Observable<List<Tag>> query(QueryBuilder.Query query) {
        return new CursorQuery(query).observe()
                .map(new CursorListMapper(instructionMapper));
    }
}
