/*
 * Wraps a parsed club JSON model in a ClubDetailModel and returns it as a ClubDetailResult, which
 * ClubFetcher posts on the event bus when a club request succeeds.
 */
package velrato.android.virtuagym.club.callback;

import velrato.android.common.structure.domain.api.club.jsonmodel.ClubV1JsonModel;
import velrato.android.virtuagym.club.ui.clubDetail.ClubDetailModel;

public class ClubDetailFetcher extends ClubFetcher {

    public class ClubDetailResult extends ClubResult<ClubDetailModel> {
        private final ClubDetailModel club;

        public ClubDetailResult(ClubDetailModel club) {
            this.club = club;
        }

        public ClubDetailModel getClub() {
            return this.club;
        }
    }

    @Override
    public ClubResult toResult(ClubV1JsonModel club) {
        return createResult(club);
    }

    /**
     * toResult delegates here, so a caller holding this concrete fetcher gets the narrower
     * ClubDetailResult type without a cast.
     */
    public ClubDetailResult createResult(ClubV1JsonModel club) {
        return new ClubDetailResult(new ClubDetailModel(club));
    }
}
