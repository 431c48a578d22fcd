package velrato.android.common.structure.domain.api.club.requester;

import velrato.android.common.structure.domain.model.club.Club;

import java.util.List;

import rx.Observable;

/**
 * Loads the clubs of the user.
 */
public interface ClubApi {
    Observable<List<Club>> getClubs();
}
