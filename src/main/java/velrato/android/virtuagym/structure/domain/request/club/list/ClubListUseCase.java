/*
 * Supplies the club list. A branded build fetches clubs through a BrandedClubIdRequest built from
 * AppConfig.buildId, and any other build uses the inherited getClubs.
 */
package velrato.android.virtuagym.structure.domain.request.club.list;

import android.support.annotation.NonNull;

import velrato.android.common.structure.domain.api.club.requester.ClubApi;
import velrato.android.common.structure.domain.api.club.requester.ClubApiDefinition;
import velrato.android.common.structure.domain.model.club.Club;
import velrato.android.virtuagym.AppConfig;
import velrato.android.virtuagym.structure.domain.request.club.branded.BrandedClubIdRequest;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

/**
 * Use case to get hold of the list of clubs.
 */
public class ClubListUseCase extends ClubApiDefinition implements ClubApi {

    @Inject
    public ClubListUseCase() {

    }

    @Override
    public Observable<List<Club>> getClubs() {
        // AppConfig.brandedApp is read on every call, so a change to that static flag takes effect
        // on the next getClubs without rebuilding this object.
        return isBrandedApp() ? loadBrandedClubs() : super.getClubs();
    }

    private boolean isBrandedApp() {
        return AppConfig.brandedApp;
    }

    @NonNull
    private Observable<List<Club>> loadBrandedClubs() {
        int branding = AppConfig.buildId;
        return fetchClubs(new BrandedClubIdRequest(branding));
    }
}
