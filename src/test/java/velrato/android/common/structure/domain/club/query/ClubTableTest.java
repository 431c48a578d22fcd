/*
 * Each test gets a fresh SQLite database holding only the club table that ClubTable.createTable
 * makes, then writes rows built by club and reads the constraints from SQLiteDatabase's return
 * values.
 */
package velrato.android.common.structure.domain.club.query;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/**
 * The club table as the app creates it: one row per club id, and name and domain required.
 */
@RunWith(RobolectricTestRunner.class)
public class ClubTableTest {

    private SQLiteDatabase db;

    @Before
    public void setUp() {
        // A null path makes an in-memory database, so no rows carry over between tests; tearDown
        // closes it.
        db = SQLiteDatabase.create(null);
        ClubTable.createTable(db);
    }

    @After
    public void tearDown() {
        db.close();
    }

    private static ContentValues club(long id, String name, String domain) {
        ContentValues values = new ContentValues();
        values.put("id", id);
        values.put("name", name);
        values.put("domain", domain);
        return values;
    }

    @Test
    public void keepsOneRowPerClubId() {
        db.insertOrThrow("club", null, club(11309, "Club", "club.example"));
        // replace runs INSERT OR REPLACE, so a count of 1 afterwards shows the same id replaced
        // the row instead of adding one.
        db.replace("club", null, club(11309, "Club renamed", "club.example"));

        Cursor cursor = db.rawQuery("SELECT name FROM club WHERE id = ?", new String[]{"11309"});
        assertEquals(1, cursor.getCount());
        cursor.moveToFirst();
        assertEquals("Club renamed", cursor.getString(0));
        cursor.close();
    }

    @Test
    public void refusesAClubWithoutNameOrDomain() {
        // insert returns -1 when a constraint rejects the row, where insertOrThrow would throw.
        assertEquals(-1, db.insert("club", null, club(1, null, "club.example")));
        assertEquals(-1, db.insert("club", null, club(2, "Club", null)));
        // On success insert returns the new row id, which is positive, so the check is reduced to
        // 1 or 0.
        assertEquals(1, db.insert("club", null, club(3, "Club", "club.example")) > 0 ? 1 : 0);
    }
}
