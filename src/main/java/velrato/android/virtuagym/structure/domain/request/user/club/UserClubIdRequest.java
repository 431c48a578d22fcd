/*
 * Adds a club id to the current-user request URL as the branded_app_club_id query parameter. The
 * appId goes unchanged to CurrentUserRequest, and clubId is fixed at construction.
 */
package velrato.android.virtuagym.structure.domain.request.user.club;

import android.net.Uri;

import velrato.android.common.structure.data.StringWrapper;
import velrato.android.common.structure.domain.api.user.request.CurrentUserRequest;

public class UserClubIdRequest extends CurrentUserRequest {
    private final int clubId;

    public UserClubIdRequest(StringWrapper appId, int clubId) {
        super(appId);
        this.clubId = clubId;
    }

    @Override
    protected String getUrl() {
        Uri url = Uri.parse(super.getUrl());
        Uri.Builder builder = url.buildUpon();
        builder.appendQueryParameter("branded_app_club_id", String.valueOf(clubId));

        return builder.build().toString();
    }
}
