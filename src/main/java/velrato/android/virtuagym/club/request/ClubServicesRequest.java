/*
 * Builds an authenticated request to club/services for page 1, passing the club id and
 * from_superclub=1 as query parameters.
 */
package velrato.android.virtuagym.club.request;

import velrato.android.common.BaseApplication;
import velrato.android.virtuagym.network.AuthHeaders;

public class ClubServicesRequest extends AuthHeaders {

    public ClubServicesRequest(long clubId){
        url(BaseApplication.requester.buildUrlWithPage("club/services", 1, "club_id=" + clubId, "from_superclub=1"));
    }
}
