package velrato.android.common.club;

import android.database.Cursor;
import android.text.TextUtils;

import velrato.android.common.structure.data.db.CursorHelper;

/**
 * The stored club details that a club screen starts from, read from one row of the club table.
 * Opening periods and services stay JSON text here and are parsed by the screen's model.
 */
public class ClubInitParams {

    public String name;
    public String coverImage;
    public String hoursNotes;
    public String classesLink;
    public String email;
    public String address;
    public String phone;
    public String website;
    public String facebookPage;
    public String openingPeriodsJson;
    public String servicesJson;
    public String scheduleUrl;
    public String hostname;
    public int portalGroupId;

    /**
     * classes_link is read twice: into classesLink for the club screen's schedule row and into
     * scheduleUrl for the schedule screen.
     */
    public void loadFromCursor(Cursor cursor) {
        name = CursorHelper.getString(cursor, "name");
        coverImage = CursorHelper.getString(cursor, "club_info_cover_image");
        hoursNotes = CursorHelper.getString(cursor, "hours_notes");
        classesLink = CursorHelper.getString(cursor, "classes_link");
        email = CursorHelper.getString(cursor, "email");
        address = CursorHelper.getString(cursor, "formatted_address");
        phone = CursorHelper.getString(cursor, "phone");
        website = CursorHelper.getString(cursor, "website");
        facebookPage = CursorHelper.getString(cursor, "facebook_page");
        openingPeriodsJson = CursorHelper.getString(cursor, "hours");
        servicesJson = CursorHelper.getString(cursor, "services");
        scheduleUrl = CursorHelper.getString(cursor, "classes_link");
        hostname = CursorHelper.getString(cursor, "domain");
        portalGroupId = CursorHelper.getInt(cursor, "portal_group_id");
    }

    public boolean hasOpeningPeriods() {
        return !TextUtils.isEmpty(openingPeriodsJson);
    }

    public boolean hasServices() {
        return !TextUtils.isEmpty(servicesJson);
    }
}
