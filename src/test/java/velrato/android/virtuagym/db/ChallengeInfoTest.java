/*
 * Creates the challenge table in a fresh database and saves challenges through ChallengeInfo's own
 * save method. It then reads the rows back with raw SQL, so a second save of the same challenge_id
 * must leave a single row that holds the later values.
 */
package velrato.android.virtuagym.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/**
 * The challenge table as the app creates it, keyed by challenge_id.
 */
@RunWith(RobolectricTestRunner.class)
public class ChallengeInfoTest {

    private SQLiteDatabase db;

    @Before
    public void setUp() {
        // SQLiteDatabase.create(null) opens an in-memory database, so each test starts with an
        // empty table and never touches the app's database file.
        db = SQLiteDatabase.create(null);
        ChallengeInfo.createTable(db);
    }

    @After
    public void tearDown() {
        db.close();
    }

    /**
     * Every text field gets a value, empty where the test has no use for it; only the id and the
     * progress differ between calls.
     */
    private static ChallengeInfo challenge(int id, int progressPercent) {
        ChallengeInfo challenge = new ChallengeInfo();
        challenge.challengeId = id;
        challenge.name = "Run 100 km";
        challenge.description = "";
        challenge.summary = "";
        challenge.unit = "km";
        challenge.rewardImage = "";
        challenge.rewardName = "";
        challenge.avatar = "";
        challenge.type = "distance";
        challenge.goalValue = 100;
        challenge.progressPercent = progressPercent;
        return challenge;
    }

    @Test
    public void savingAChallengeAgainReplacesItsRow() {
        challenge(7, 10).saveToDatabase(db);
        challenge(7, 80).saveToDatabase(db);
        challenge(8, 5).saveToDatabase(db);

        // The three saves use ids 7, 7 and 8 and give two rows. Ordering by id puts challenge 7
        // first, and its progress reads 80 from the second save, not 10.
        Cursor cursor = db.rawQuery("SELECT challenge_id, progress_perc FROM challenge ORDER BY challenge_id", null);
        assertEquals(2, cursor.getCount());
        cursor.moveToFirst();
        assertEquals(7, cursor.getInt(0));
        assertEquals(80, cursor.getInt(1));
        cursor.close();
    }
}
