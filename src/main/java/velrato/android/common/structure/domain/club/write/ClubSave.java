/*
 * Stores each given club by deleting any row with its id and inserting a fresh row built by the
 * injected ClubMapper. The constructor injects converter through the application component, so it
 * is set before any countItem call. Each club counts 1 if its insert succeeded and 0 otherwise.
 */
package velrato.android.common.structure.domain.club.write;

import velrato.android.common.structure.injection.AppComponentProvider;
import velrato.android.common.structure.injection.component.ApiProvider;
import velrato.android.common.structure.data.db.async.SummingTask;
import velrato.android.common.structure.domain.model.club.Club;
import velrato.android.common.structure.domain.model.club.ClubMapper;

import java.util.List;

import javax.inject.Inject;

public class ClubSave extends SummingTask<Club> {

    @Inject ClubMapper converter;

    public ClubSave(List<Club> clubs) {
        super(clubs);

        ApiProvider.builder().appComponent(AppComponentProvider.get()).build().inject(this);
    }

    @Override
    protected int countItem(Club item) {
        // SQLiteDatabase.insert returns the new row id, or -1 on error, so only a positive value
        // counts as one saved club.
        return replaceClub(item) > 0 ? 1 : 0;
    }

    // Removes any existing row for this club before inserting it again.
    private long replaceClub(Club club) {
        long clubId = club.getId();
        getDatabase().delete("club",
                buildSelection("id", clubId),
                buildSelectionArgs(clubId));
        return getDatabase().insert("club", null, converter.toContentValues(club));
    }

}
