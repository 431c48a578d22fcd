/*
 * Builds an authenticated club search request for a club id inside a bounding box given by north
 * and south latitudes and east and west longitudes, plus a set of service filters.
 */
package velrato.android.virtuagym.club.request;

import velrato.android.common.BaseApplication;
import velrato.android.virtuagym.network.AuthHeaders;

import java.util.ArrayList;

public class ClubSearchRequest extends AuthHeaders {

    public ClubSearchRequest(long clubId, double northLatitude, double southLatitude, double eastLongitude, double westLongitude, ArrayList<String> services) {
        String url = BaseApplication.requester.buildUrlWithPage("club/search", 1,
                "club_id=" + clubId, "north_latitude=" + northLatitude, "south_latitude=" + southLatitude,
                "east_longitude=" + eastLongitude, "west_longitude=" + westLongitude);
        String servicesQuery = "";
        // Each service adds its own services[] parameter, so ["a","b"] appends
        // "&services[]=a&services[]=b". An empty list adds nothing, and values are appended
        // exactly as given.
        for (int i = 0; i < services.size(); i++) {
            servicesQuery += "&services[]=" + services.get(i);
        }

        url(url + servicesQuery);
    }
}
