/*
 * Builds an authenticated request whose URL is the club/ path plus the club id, requested as page
 * 1 through the shared requester.
 */
package velrato.android.virtuagym.club.request;

import velrato.android.common.BaseApplication;
import velrato.android.virtuagym.network.AuthHeaders;

public class ClubRequest extends AuthHeaders {

    public ClubRequest(long clubId){
        url(BaseApplication.requester.buildUrlWithPage("club/" + clubId, 1));
    }
}
