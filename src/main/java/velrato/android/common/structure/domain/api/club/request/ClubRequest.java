package velrato.android.common.structure.domain.api.club.request;

import velrato.android.common.structure.data.api.request.BodyRequest;

/**
 * Fetches the clubs of the user.
 */
public class ClubRequest extends BodyRequest {
    @Override
    protected String getUrl() {
        return "user/current/clubs";
    }
}
