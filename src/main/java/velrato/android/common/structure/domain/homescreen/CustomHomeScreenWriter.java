/*
 * Entry point for changing stored custom home screen settings. Each method builds a new store task
 * and returns its observe() result, an Observable of the count that task reports.
 */
package velrato.android.common.structure.domain.homescreen;

import java.util.Arrays;
import java.util.List;

import velrato.android.common.structure.domain.homescreen.store.CustomHomeScreenDeleter;
import velrato.android.common.structure.domain.homescreen.store.CustomHomeScreenInserter;
import velrato.android.common.structure.domain.model.club.customhomescreen.ClubSettings;
import rx.Observable;

public class CustomHomeScreenWriter {

    public Observable<Integer> saveClub(ClubSettings settings) {
        // Wraps the single item in a one-element list, so single and bulk saves go through the
        // same inserter.
        return saveClubs(Arrays.asList(settings));
    }

    public Observable<Integer> saveClubs(List<ClubSettings> settings) {
        return new CustomHomeScreenInserter(settings).observe();
    }

    public Observable<Integer> clearAll() {
        // Removes every club's settings, not one club's.
        return new CustomHomeScreenDeleter().observe();
    }
}
