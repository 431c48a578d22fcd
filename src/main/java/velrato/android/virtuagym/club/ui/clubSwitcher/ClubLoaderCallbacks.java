/*
 * Loads the stored clubs for the club switcher. onCreateLoader returns a cursor loader over the
 * database's clubs, and onLoadFinished hands the finished cursor to buildClubList. buildClubList
 * copies each row into a ClubSwitcherItem, working out today's opening hours and a logo. It then
 * posts the list as a ClubListEvent on the bus, where ClubSwitcher's subscriber receives it.
 */
package velrato.android.virtuagym.club.ui.clubSwitcher;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;
import android.text.TextUtils;

import com.bluelinelabs.logansquare.LoganSquare;

import velrato.android.common.structure.data.db.CursorHelper;
import velrato.android.common.structure.domain.api.club.ClubOpeningHours;
import velrato.android.common.structure.domain.api.club.jsonmodel.ClubOpeningPeriodJsonModel;
import velrato.android.virtuagym.BusProvider;
import velrato.android.virtuagym.Virtuagym;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import mobidapt.android.common.util.loader.SimpleCursorLoader;

/**
 * Callbacks that create the loader for the clubs and turn its result into club items.
 */
class ClubLoaderCallbacks implements LoaderManager.LoaderCallbacks {

    private Context context;

    public ClubLoaderCallbacks(Context context) {
        this.context = context;
    }

    /**
     * The loader id and bundle are ignored, and loadInBackground just returns the database cursor
     * from loadCursor.
     */
    @Override
    public Loader<Cursor> onCreateLoader(int i, Bundle bundle) {
        return new SimpleCursorLoader(context) {
            @Override
            public Object loadInBackground() {
                return loadCursor();
            }

            @Override
            public Cursor loadCursor() {
                return Virtuagym.dbHelper.getClubs();
            }

        };
    }

    @Override
    public void onLoadFinished(Loader loader, Object o) {
        buildClubList(loader, (Cursor) o);
    }

    /**
     * Nothing needs releasing here, because the items copy values out of the cursor and keep no
     * reference to it.
     */
    @Override
    public void onLoaderReset(Loader loader) {
    }

    /**
     * Builds the club list from the given Cursor, then sends it over to be displayed.
     * @param loader The loader that delivered the cursor
     * @param cursor The cursor from which the clubs will be read
     */
    public void buildClubList(Loader<Cursor> loader, Cursor cursor) {
        List<ClubSwitcherItem> clubs = new ArrayList<>();

        // Rewinds to before the first row, so every row is read even if the cursor was moved
        // earlier.
        cursor.moveToPosition(-1);
        while (cursor.moveToNext()) {
            ClubOpeningHours clubOpeningHours = null;
            String openingHours = null;
            // The "hours" column holds a JSON list of opening periods. When it is empty or fails
            // to parse, openingHours stays null and the row hides its hours.
            String openingHoursJson = CursorHelper.getString(cursor, "hours");
            if (!TextUtils.isEmpty(openingHoursJson)) {
                try {
                    List<ClubOpeningPeriodJsonModel> openingPeriods = LoganSquare.parseList(openingHoursJson, ClubOpeningPeriodJsonModel.class);
                    clubOpeningHours = new ClubOpeningHours(openingPeriods);
                    openingHours = clubOpeningHours.getTodayOpeningHours();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            // The "print_logo" column is preferred, falling back to "logo" when it is null or
            // empty.
            String clubLogo = CursorHelper.getString(cursor, "print_logo");
            if (TextUtils.isEmpty(clubLogo)) {
                clubLogo = CursorHelper.getString(cursor, "logo");
            }

            clubs.add(new ClubSwitcherItem(
                    CursorHelper.getLong(cursor, "id"),
                    clubLogo,
                    CursorHelper.getString(cursor, "name"),
                    CursorHelper.getString(cursor, "formatted_address"),
                    openingHours
            ));
        }

        // Send the created club list back to the fragment
        BusProvider.getBus().post(new ClubListEvent(clubs));
    }
}
