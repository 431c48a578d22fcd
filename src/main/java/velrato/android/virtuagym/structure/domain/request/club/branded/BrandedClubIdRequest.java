/*
 * Extends the club request so its URL also carries the club id as the branded_app_club_id query
 * parameter. For clubId 42, the parent URL gains branded_app_club_id=42.
 */
package velrato.android.virtuagym.structure.domain.request.club.branded;

import android.net.Uri;

import velrato.android.common.structure.domain.api.club.request.ClubRequest;

public class BrandedClubIdRequest extends ClubRequest {
    private int clubId;

    public BrandedClubIdRequest(int clubId) {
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
