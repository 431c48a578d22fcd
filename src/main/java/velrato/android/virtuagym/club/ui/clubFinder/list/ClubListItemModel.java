/*
 * Wraps a ClubV1JsonModel for one list row. It copies the name, address, both logos, the location
 * and the opening hours when it is constructed, and keeps the original model so that click events
 * can hand it on. The thumbnail URL and the opening state are worked out on request from the
 * copied values.
 */
package velrato.android.virtuagym.club.ui.clubFinder.list;

import android.text.TextUtils;

import com.google.android.gms.maps.model.LatLng;

import velrato.android.common.structure.domain.api.club.ClubOpeningHours;
import velrato.android.common.structure.domain.api.club.jsonmodel.ClubV1JsonModel;
import velrato.android.common.structure.domain.model.club.openinghours.OpeningHours;
import velrato.android.virtuagym.Virtuagym;

import java.util.ArrayList;
import java.util.List;

public class ClubListItemModel {

    private final long id;
    private final String name;
    private final String fallbackLogo;
    private final String logo;
    private final String address;
    private final LatLng location;
    private List<OpeningHours> features = new ArrayList<>();
    private ClubOpeningHours openingHours;
    private ClubV1JsonModel model;

    public ClubListItemModel(ClubV1JsonModel club) {
        id = club.id;
        name = club.name;
        fallbackLogo = club.logo;
        logo = club.appLogo;
        address = club.address;
        // Each coordinate goes through Float, so it has only float precision before LatLng stores
        // it as a double.
        location = new LatLng(Float.valueOf(club.coordinates.latitude), Float.valueOf(club.coordinates.longitude));
        openingHours = new ClubOpeningHours(club.openingHours);
        model = club;
    }

    /**
     * Uses appLogo when it is present and falls back to logo; when both are empty the result is
     * null. For example, an empty appLogo and a logo of a.png give a path ending in
     * /thumb/clubapplogo/l/a.png on the domain from Virtuagym.getDomain().
     */
    public String getThumbnailUrl() {
        String logoUrl = null;
        if (!TextUtils.isEmpty(logo) || !TextUtils.isEmpty(fallbackLogo)) {
            String logoPath = TextUtils.isEmpty(logo) ? fallbackLogo : logo;
            logoUrl = "http://" + Virtuagym.getDomain() + "/thumb/clubapplogo/l/" + logoPath;
        }
        return logoUrl;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public String getOpeningHoursText() {
        return openingHours.getTodayOpeningHours();
    }

    /**
     * True whenever any opening periods exist, not based on the current time.
     */
    public boolean isOpen() {
        return openingHours.hasOpeningPeriods();
    }

    public ClubV1JsonModel getModel() {
        return model;
    }
}
