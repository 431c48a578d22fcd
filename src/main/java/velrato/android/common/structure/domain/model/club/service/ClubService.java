/*
 * Wraps one club service taken from a JSON model, copying its id, name and image path. getImageUrl
 * turns the path into a full image URL.
 */
package velrato.android.common.structure.domain.model.club.service;

import velrato.android.common.BaseApplication;
import velrato.android.common.structure.domain.api.club.jsonmodel.ClubServiceJsonModel;

public class ClubService {
    private final String serviceId;
    private final String name;
    private final String imagePath;

    public ClubService(ClubServiceJsonModel service) {
        serviceId = service.serviceId;
        name = service.name;
        imagePath = service.imagePath;
    }

    public String getName() {
        return name;
    }

    public String getImageUrl() {
        // The URL is built on each call from the domain BaseApplication returns at that moment,
        // followed by the club_services image folder and the stored path.
        return String.format("http://%s/images/club_services/%s", BaseApplication.getDomain(), imagePath);
    }
}
