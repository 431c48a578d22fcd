/*
 * Holds one club's detail data for the detail screen, built either from init parameters that carry
 * JSON strings or from a v1 JSON model. Both constructors copy the plain fields, build the service
 * list and wrap the opening periods in ClubOpeningHours, which then answers the opening-period
 * getters. The has methods treat null and empty strings alike through TextUtils.isEmpty.
 */
package velrato.android.virtuagym.club.ui.clubDetail;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.bluelinelabs.logansquare.LoganSquare;
import com.google.android.gms.maps.model.LatLng;

import velrato.android.common.club.ClubInitParams;
import velrato.android.common.structure.domain.api.club.ClubOpeningHours;
import velrato.android.common.structure.domain.api.club.jsonmodel.ClubOpeningPeriodJsonModel;
import velrato.android.common.structure.domain.api.club.jsonmodel.ClubServiceJsonModel;
import velrato.android.common.structure.domain.api.club.jsonmodel.ClubV1JsonModel;
import velrato.android.common.structure.domain.model.club.openinghours.OpeningHours;
import velrato.android.common.structure.domain.model.club.service.ClubService;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ClubDetailModel {

    private final String name;
    private final String address;
    /**
     * Set only by the v1 constructor, so it stays null for a model built from ClubInitParams.
     */
    private LatLng location;

    private final String email;
    private final String phone;
    private final String website;
    /**
     * Starts empty and is only appended to, so getServices never returns null, even when no
     * services were given or parsing failed.
     */
    private List<ClubService> services = new ArrayList<>();

    private final String classesLink;
    private final String coverImage;
    private final String hoursNotes;
    /**
     * Both constructors build it, so getOpeningPeriods, getOpeningPeriodsText and
     * hasOpeningPeriods delegate to it without a null check.
     */
    private ClubOpeningHours openingPeriods;
    private final String facebookPage;
    /**
     * Stays -1 unless the v1 constructor sets it from the JSON id.
     */
    private long clubId = -1;

    public ClubDetailModel(ClubInitParams clubInitParams) {
        classesLink = clubInitParams.classesLink;
        email = clubInitParams.email;
        coverImage = clubInitParams.coverImage;
        address = clubInitParams.address;
        website = clubInitParams.website;
        phone = clubInitParams.phone;
        name = clubInitParams.name;
        hoursNotes = clubInitParams.hoursNotes;
        facebookPage = clubInitParams.facebookPage;

        // This empty default means that, when there are no periods or the JSON cannot be parsed,
        // ClubOpeningHours is still built from an empty list rather than from null.
        List<ClubOpeningPeriodJsonModel> clubs = new ArrayList<>();

        if (clubInitParams.hasOpeningPeriods()) {
            try {
                // A parse failure is only printed, and construction continues with the empty list.
                clubs = LoganSquare.parseList(clubInitParams.openingPeriodsJson, ClubOpeningPeriodJsonModel.class);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        if (clubInitParams.hasServices()) {
            try {
                // parseList throws before any service is added, so on an IOException the service
                // list stays empty rather than partly filled.
                List<ClubServiceJsonModel> services = LoganSquare.parseList(clubInitParams.servicesJson, ClubServiceJsonModel.class);
                for (int i = 0; i < services.size(); i++) {
                    this.services.add(new ClubService(services.get(i)));
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        // Built last so that it sees either the parsed periods or the empty default.
        openingPeriods = new ClubOpeningHours(clubs);
    }

    /**
     * The v1 model has no classes link, cover image or Facebook page: its address fills the
     * classes link and its description the cover image. Its hours text becomes the hours notes.
     */
    public ClubDetailModel(ClubV1JsonModel clubV1JsonModel) {
        clubId = clubV1JsonModel.id;
        name = clubV1JsonModel.name;
        email = clubV1JsonModel.email;
        phone = clubV1JsonModel.phone;
        website = clubV1JsonModel.website;
        address = clubV1JsonModel.address;
        // Each coordinate passes through Float, so it keeps only float precision before LatLng
        // widens it to double.
        location = new LatLng(Float.valueOf(clubV1JsonModel.location.latitude), Float.valueOf(clubV1JsonModel.location.longitude));
        classesLink = clubV1JsonModel.address;
        coverImage = clubV1JsonModel.description;
        hoursNotes = clubV1JsonModel.hours;
        facebookPage = null;
        // The JSON opening periods are handed over as they are, with no null check here.
        openingPeriods = new ClubOpeningHours(clubV1JsonModel.openingPeriods);
        // A missing services array leaves the list empty.
        if (clubV1JsonModel.services != null) {
            for (int i = 0; i < clubV1JsonModel.services.size(); i++) {
                services.add(new ClubService(clubV1JsonModel.services.get(i)));
            }
        }
    }

    public long getClubId() {
        return clubId;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public LatLng getLocation() {
        return location;
    }

    public List<OpeningHours> getOpeningPeriods() {
        return openingPeriods.getOpeningPeriods();
    }

    public String getOpeningPeriodsText() {
        // Today's text comes from ClubOpeningHours, not from the stored hours notes.
        return openingPeriods.getTodayOpeningHours();
    }

    public String getEmail() {
        return email;
    }

    public String getPhone() {
        return phone;
    }

    public String getWebsite() {
        return website;
    }

    /**
     * Returns the live list held by this model, so changes made by a caller show up here.
     */
    @NonNull
    public List<ClubService> getServices() {
        return services;
    }

    public String getClassesLink() {
        return classesLink;
    }

    public String getCoverImage() {
        return coverImage;
    }

    public String getHoursNotes() {
        return hoursNotes;
    }

    public String getFacebookPage() {
        return facebookPage;
    }

    public boolean hasAddress() {
        return !TextUtils.isEmpty(address);
    }

    /**
     * Delegates to ClubOpeningHours and is separate from hasHoursNotes, which checks the free-text
     * notes.
     */
    public boolean hasOpeningPeriods() {
        return openingPeriods.hasOpeningPeriods();
    }

    public boolean hasHoursNotes() {
        return !TextUtils.isEmpty(hoursNotes);
    }

    public boolean hasEmail() {
        return !TextUtils.isEmpty(email);
    }

    public boolean hasWebsite() {
        return !TextUtils.isEmpty(website);
    }

    public boolean hasPhone() {
        return !TextUtils.isEmpty(phone);
    }

    /**
     * The address is not counted. This is true only when email, website and phone are all empty or
     * null.
     */
    public boolean hasNoContacts() {
        return !hasEmail() && !hasWebsite() && !hasPhone();
    }

    public boolean hasFacebookPage() {
        // Always false for a v1-built model, because its Facebook page is set to null.
        return !TextUtils.isEmpty(facebookPage);
    }

    public boolean hasClassesLink() {
        // For a v1-built model this is true whenever the club has an address.
        return !TextUtils.isEmpty(classesLink);
    }
}
