/*
 * Reads achievement instances that are not marked deleted, joined with their definitions and
 * newest achieved first, and exposes them as an RxJava stream of Achievement lists.
 * getAchievementList builds the SQL, query wraps it in a CursorQuery, and each value that
 * CursorQuery emits is mapped into a list by a CursorListMapper around the injected mapper.
 */
package velrato.android.common.structure.domain.access.achievement;

import java.util.List;

import javax.inject.Inject;

import velrato.android.common.structure.data.db.CursorListMapper;
import velrato.android.common.structure.data.db.DatabaseListQuery;
import velrato.android.common.structure.data.db.QueryBuilder;
import velrato.android.common.structure.data.db.async.CursorQuery;
import velrato.android.common.structure.domain.model.achievement.Achievement;
import velrato.android.common.structure.domain.model.achievement.AchievementCursorMapper;
import rx.Observable;

public class AchievementListQuery extends DatabaseListQuery {
  /**
   * Must be set before getAchievementList is called, because query reads it when it builds the
   * CursorListMapper.
   */
  @Inject
  AchievementCursorMapper mapper;

  public Observable<List<Achievement>> getAchievementList() {
    return query(new QueryBuilder()
        .append("SELECT d.*, i.* FROM achievement_instance i INNER JOIN achievement_definition d ON i.ach_id = d.ach_id WHERE i.deleted = 0 ORDER BY i.timestamp_achieved DESC")
        .build());
  }

  private Observable<List<Achievement>> query(QueryBuilder.Query query) {
    CursorQuery cursorQuery = new CursorQuery(query);
    return cursorQuery.observe()
        .map(new CursorListMapper<Achievement>(mapper));
  }
}
