/*
 * Writes clubs to the local database through ClubSave, ClubDelete and ClubTableClear, each exposed
 * as an Observable<Integer>. Before a save, any incoming club whose id equals the stored primary
 * club id is handed to PrimaryClubPreferences. That way the primary club's stored settings follow
 * the new data.
 */
package velrato.android.common.structure.domain.club.query;

import velrato.android.common.BaseApplication;
import velrato.android.common.structure.data.db.SelectionHelper;
import velrato.android.common.structure.domain.clubsettings.PrimaryClubPreferences;
import velrato.android.common.structure.domain.club.write.ClubDelete;
import velrato.android.common.structure.domain.club.write.ClubSave;
import velrato.android.common.structure.domain.club.write.ClubTableClear;
import velrato.android.common.structure.domain.model.club.Club;
import velrato.android.common.structure.domain.model.club.ClubStub;

import java.util.List;

import rx.Observable;

public class ClubWriter extends SelectionHelper {

    private final ClubStub clubModel = new ClubStub();
    private final PrimaryClubPreferences currentClubUpdater = new PrimaryClubPreferences();

    public Observable<Integer> saveClubs(List<Club> clubs) {
        // This runs synchronously when saveClubs is called, so preferences are updated even if the
        // returned Observable is never subscribed.
        applyCurrentClub(clubs);
        return new ClubSave(clubs).observe();
    }

    public void applyCurrentClub(List<Club> clubs) {
        for (Club club : clubs) {
            // The primary club id is read again on each pass through the loop. If the list is
            // empty or no id matches, preferences are left unchanged.
            if (club.getId() == BaseApplication.prefs.getPrimaryClubId()) {
                currentClubUpdater.save(club);
            }
        }
    }

    public Observable<Integer> removeClubs(List<Club> clubs) {
        return new ClubDelete(clubs).observe();
    }

    public Observable<Integer> deleteAllClubs() {
        return new ClubTableClear().observe();
    }
}
