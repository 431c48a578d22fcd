/*
 * Holds the app's local SQLite database. It creates the schema, migrates it one version step at a
 * time, and offers the reads and writes the app uses for activity instances (actinst), activity
 * definitions, plans, clubs, banners, navigation items and social data. An actinst row is either a
 * day entry with a timestamp or a plan template entry with a planid and a NULL timestamp, and most
 * actinst queries choose one kind by that test. New instances are filled by fillInstanceValues
 * from the latest earlier instance and the definition's defaults, and two cached compiled
 * statements place them after the existing ones. Writes set dirty=1 and a fresh modified time, and
 * several deletes only set deleted=1. Methods that return a Cursor leave it open, so the caller
 * must close it.
 */
package velrato.android.virtuagym.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.MatrixCursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDoneException;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;
import android.support.annotation.NonNull;
import android.support.v4.util.LongSparseArray;
import android.text.TextUtils;
import android.util.Pair;

import velrato.android.common.ArrayByteConverter;
import velrato.android.common.BaseApplication;
import velrato.android.common.club.ClubInitParams;
import velrato.android.common.structure.data.logging.AppLogger;
import velrato.android.common.structure.data.measure.WeightUnit;
import velrato.android.common.structure.data.measure.WeightValue;
import velrato.android.common.structure.domain.db.achievementdefinition.AchievementDefinitionTable;
import velrato.android.common.structure.domain.db.achievementinstance.AchievementInstanceTable;
import velrato.android.common.structure.domain.db.activitydefinition.ActivityDefinitionTable;
import velrato.android.common.structure.domain.banner.BannerTable;
import velrato.android.common.structure.domain.bodymetricdefinition.BodyMetricDefinitionTable;
import velrato.android.common.structure.domain.club.query.ClubTable;
import velrato.android.common.structure.domain.clubfeature.ClubFeatureTable;
import velrato.android.common.structure.domain.coachclient.CoachClientTable;
import velrato.android.common.structure.domain.homescreen.CustomHomeScreenTable;
import velrato.android.common.structure.domain.db.instruction.InstructionQuery;
import velrato.android.common.structure.domain.navigationitem.NavigationItemTable;
import velrato.android.common.structure.domain.plan.PlanDefinitionQuery;
import velrato.android.common.structure.domain.plan.PlanTable;
import velrato.android.common.structure.domain.profile.UserInfoTable;
import velrato.android.common.structure.domain.model.activity.ExerciseSet;
import velrato.android.common.structure.domain.model.activitydefinition.ActivityDefinition;
import velrato.android.common.structure.domain.model.workout.WorkoutEstimator;
import velrato.android.common.structure.domain.sync.SyncTimestamps;
import velrato.android.virtuagym.Virtuagym;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.SortedSet;
import java.util.TreeSet;
import java.util.UUID;

import mobidapt.android.common.util.DateFormats;
import mobidapt.android.common.util.DatabaseHelpers;
import mobidapt.android.common.util.Log2;

/**
 * SQLiteOpenHelper opens the file lazily on the first getReadableDatabase or getWritableDatabase
 * call. On that call it runs onCreate for a new file or onUpgrade when the stored version is lower
 * than DATABASE_VERSION.
 */
public class VelratoDbHelper extends SQLiteOpenHelper {

	private static final String TAG = "VelratoDB";

    // Compiled SQLiteStatements for fast re-use
	private SQLiteStatement dayOrderStatement;
	/**
	 * Each next...Order method compiles its statement on its first call, against the database
	 * passed in then. Later calls reuse it and only rebind the parameters, which is why those
	 * methods are synchronized.
	 */
	private SQLiteStatement planOrderStatement;
	
	/**
	 * Raising this makes the framework call onUpgrade on existing databases. onUpgrade runs one
	 * switch case per version step, so each new version needs a matching case there, and onCreate
	 * must build the same final schema for fresh installs.
	 */
	private static final int DATABASE_VERSION = 69;

	/**
	 * The null cursor factory makes queries return the framework's default cursors.
	 */
	public VelratoDbHelper(Context context, String dbName) {
		super(context, dbName, null, DATABASE_VERSION);
	}

    /**
     * Builds the full current schema in one pass for a fresh database. Nothing here runs the
     * upgrade steps, so the columns that onUpgrade adds step by step must also appear in these
     * create statements.
     */
    @Override
	public void onCreate(SQLiteDatabase db) {
		Log2.info(TAG, "onCreate: ");
		// In actinst, _id is the local row id and actinstid is the server id, which stays null
		// until synced. A NULL timestamp marks a plan template row. ord orders rows within a day
		// or plan, and dirty/modified track unsent local changes.
		String actInstanceCreate =
				"create table actinst ("
				+ "_id integer primary key autoincrement,"
				+ "actinstid integer,"
				+ "actdefid integer not null,"
				+ "ord integer,"
				+ "done integer,"
				+ "kcal real,"
                + "coach_note text,"
				+ "dirty integer,"
				+ "deleted integer,"
				+ "timestamp integer,"
				+ "modified integer not null,"
				+ "reps blob,"
				+ "weights blob,"
				+ "distance real,"
				+ "speed real,"
				+ "duration integer,"
				+ "inst_rest_period integer,"
				+ "inst_rest_after_exercise integer,"
				+ "steps integer,"
				+ "planid integer,"
				+ "planinstid integer,"
                + "external_activity_id text,"
                + "external_origin text,"
				+ "client_id text,"
				+ "dayid integer,"
				+ "dayname text"
				+ ");";
        // The table must be created before its indexes, so the order of these statements matters.
        // Unlike executeSql, executeAll lets any SQL error propagate, so a failure aborts
        // onCreate.
        executeAll(db, actInstanceCreate,
		             "create index actinst_actdefid_idx on actinst (actdefid);",
		             "create index actinst_planid_idx on actinst (planid);",
		             "create index actinst_timestamp_idx on actinst (timestamp);");

        // Instruction table and index statements come from InstructionQuery, so their schema is
        // defined there rather than here.
        executeAll(db, InstructionQuery.CREATE_TABLE, InstructionQuery.CREATE_INDEX);


        // Same bodymetrics definition as upgrade step 4, including the manual column that step 55
        // adds to older databases.
        executeAll(db,
                "create table bodymetrics ("
                        + "_id integer primary key autoincrement,"
                        + "metricid text,"
                        + "type text not null,"
                        + "value real not null,"
                        + "unit text,"
                        + "modified integer not null,"
                        + "timestamp integer not null,"
                        + "deleted integer not null,"
                        + "dirty integer,"
                        + "manual INTEGER NOT NULL DEFAULT(1)"
                        + ");",
                "create index bodymetrics_idx on bodymetrics (metricid);",
                "create index bodymetrics_type_idx on bodymetrics (type);");

        // The remaining tables are created by their own table classes. Each class owns its schema,
        // and the upgrade steps call the same methods when they introduce a table.
        UserInfoTable.createTable(db);
        ActivityDefinitionTable.create(db);
        PlanTable.createTable(db);
        BodyMetricDefinitionTable.createTable(db);
		SocialUpdate.createTable(db);
		GroupInfo.createTable(db);
		ChallengeInfo.createTable(db);
		ChallengeRankingInfo.createTable(db);
        ClubTable.createTable(db);
        ClubFeatureTable.createTable(db);
        BannerTable.createTable(db);
        CustomHomeScreenTable.createTable(db);
        NavigationItemTable.createTable(db);
        CoachClientTable.createTable(db);
		AchievementDefinitionTable.createTable(db);
		AchievementInstanceTable.createTable(db);

    }

	/**
	 * Only logs the stored schema version on each open, after the framework's default open
	 * handling.
	 */
	@Override
	public void onOpen(SQLiteDatabase db) {
		super.onOpen(db);
		Log2.info(TAG, "onOpen: version=" + db.getVersion());
	}

	/**
	 * Called with the stored and target versions. Steps run inside one transaction, and every
	 * intermediate step is applied in turn.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Only the five tables listed in dropAllTables are dropped before onCreate runs its full
		// create list.
		if (newVersion <= oldVersion) {
            // No upgrade. Drop everything and re-create.
            dropAllTables(db);
            onCreate(db);
            return;
        }

		Log2.warning(TAG, "onUpgrade: Upgrade needed: old version=" + oldVersion + ", new version=" + newVersion);

        // One ContentValues is shared by the steps that update rows, so each of those steps clears
        // it first so that no earlier column leaks into its update.
        final ContentValues args = new ContentValues();

		// All steps share a single transaction. The changes are committed together only after the
		// loop reaches setTransactionSuccessful.
		db.beginTransaction();
		// Each pass applies the step that reaches version ii+1. For example, upgrading from 40 to
		// 69 runs cases 41 through 69 in ascending order.
		for (int ii=oldVersion; ii<newVersion; ++ii) {
			int finalVersion = ii+1;

			Log2.verbose(TAG, "onUpgrade: upgrading database from version " + oldVersion + " to version "
					+ finalVersion);

			// Step numbers with no case, such as 26, fall to default, which only logs a warning.
			switch (finalVersion) {
			// actinst is dropped and re-created here with the columns of that time. The later
			// steps add the rest with alter table.
			case 4:
				db.execSQL("create table bodymetrics (" +
					"_id integer primary key autoincrement," +
					"metricid text," +
					"type text not null," +
					"value real not null," +
					"unit text," +
					"modified integer not null," +
					"timestamp integer not null," +
					"deleted integer not null," +
					"dirty integer," +
					"manual INTEGER NOT NULL DEFAULT(1)" +
					");");

				db.execSQL("drop table if exists actinst");
				db.execSQL("create table actinst (" +
					"_id integer primary key autoincrement," +
					"actinstid integer," +
					"actdefid integer not null," +
					"ord integer," +
					"done integer," +
					"kcal real," +
					"dirty integer," +
					"deleted integer," +
					"timestamp integer," +
					"modified integer not null," +
					"reps blob," +
					"weights blob," +
					"distance real," +
					"speed real," +
					"duration integer," +
					"planid integer," +
					"planinstid integer" +
					");");

			break;
			case 5:
				// Each lastsync row is read as a name in column 0 and a time in column 1. The
				// times are moved into the application's last-sync store before the table is
				// dropped.
				Cursor lastSyncCursor = db.query("lastsync", null, null, null, null, null, null);
				while (lastSyncCursor.moveToNext()) {
					String thing = lastSyncCursor.getString(0);
					long time = lastSyncCursor.getLong(1);
					BaseApplication.app.setLastSyncTime(thing, time);
				}
				lastSyncCursor.close();
				
				// get rid of this table, use AppConfig from now on:
				db.execSQL("drop table if exists lastsync");

			break;
			case 6:
			case 7:
				// Template rows (NULL timestamp) get done, kcal, dirty and modified set to 0.
				args.clear();
				args.put("done", 0);
				args.put("kcal", 0);
				args.put("dirty", 0);
				args.put("modified", 0);
				db.update("actinst", args, "timestamp is null", null);
			break;
			
			// Steps 8 to 10 share one action, so an upgrade crossing several of them re-creates
			// the club table once per step.
			case 8:
			case 9:
			case 10:
				// drop and re-create the club table:
				db.execSQL("drop table if exists club");
                ClubTable.createTable(db);
                break;
			case 11:
				// Adds the rest and readonly/distance columns. The two -1 preferences are stored
				// for the rest-period settings.
				db.execSQL("alter table actinst add column inst_rest_period integer");
				db.execSQL("alter table actinst add column inst_rest_after_exercise integer");
				db.execSQL("alter table activitydef add column rest_period integer");
				db.execSQL("alter table activitydef add column rest_after_exercise integer");
				db.execSQL("alter table actinst add column steps integer");
				db.execSQL("alter table activitydef add column readonly integer");
				db.execSQL("alter table activitydef add column hasdistance integer");
				BaseApplication.prefs.setInt("restperiod.afterexercise", -1);
				BaseApplication.prefs.setInt("restperiod.betweensets", -1);
			break;
			case 12:
				db.execSQL("alter table activitydef add column musc_prim_keys text");
				db.execSQL("alter table activitydef add column musc_sec_keys text");
			break;
			case 13:
				// several attributes of instances should be null, not -1:
				args.clear();
                args.putNull("inst_rest_after_exercise");
				db.update("actinst", args, "inst_rest_after_exercise=-1", null);

                args.clear();
				args.putNull("inst_rest_period");
				db.update("actinst", args, "inst_rest_period=-1", null);
			break;
			case 14:
				// skip
			break;
			case 15:
                // skip
            break;
            case 16:
				// preloadDef club_id
				executeSql(db, "alter table activitydef" +
						" add column club_id integer");
			break;
			case 17:
				// preloadDef is_class
				executeSql(db, "alter table activitydef" +
						" add column is_class integer");
                break;
			case 18:
				// no action needed, skip
			break;
            // Each of steps 19 to 24 drops and rebuilds the club table. It also clears the primary
            // club and its club last-sync entry, so that club data is fetched again.
            case 19:
            case 20:
            case 21:
            case 22:
            case 23:
            case 24:
                // we just clear and recreate the club table.
                DatabaseHelpers.dropTable(db, "club");
                ClubTable.createTable(db);
                BaseApplication.clearPrimaryClub();
                BaseApplication.app.clearLastSync("primary_club.club");
                break;
            case 25:
                // custom plans
				executeSql(db, "alter table plan" +
						" add column is_custom integer");
				// The two updates after the column adds give existing plans is_custom=0 and
				// is_public=1.
				executeSql(db, "alter table plan" +
						" add column is_public integer");
                executeSql(db, "update plan set is_custom=0");
                executeSql(db, "update plan set is_public=1");
			break;
            // actinst is emptied, and its three indexes plus dayid/dayname are added. executeSql
            // logs and skips any statement that fails, such as an index that already exists.
            case 27:
            case 28:
                // Remove the planactinst table and clear the activity instances:
                DatabaseHelpers.dropTable(db, "planactinst");
                DatabaseHelpers.truncateTable(db, "actinst");
                executeSql(db, "create index actinst_actdefid_idx on actinst (actdefid);");
                executeSql(db, "create index actinst_planid_idx on actinst (planid);");
                executeSql(db, "create index actinst_timestamp_idx on actinst (timestamp);");
                executeSql(db, "alter table actinst add column dayid integer");
                executeSql(db, "alter table actinst add column dayname text");

            break;

            case 29:
                executeSql(db, "alter table plan add column timestamp integer");
                executeSql(db, "alter table plan add column modified integer");
                executeSql(db, "alter table plan add column deleted integer");

            break;

            case 30:
            case 31:
                executeSql(db, "alter table club add column mapimg text");
                BaseApplication.app.clearLastSync("club");
                break;

			case 32:
				// The same fixed millisecond value goes to the preload preference, the activitydef
				// last-sync time, and the new modified column of every activitydef row.
				setPreloadTimestamp(1394806823000L);
				BaseApplication.app.setLastSyncTime("activitydef", 1394806823000L);

				executeSql(db, "alter table activitydef add column modified integer");
                ContentValues actdefUpdate = new ContentValues();
                actdefUpdate.put("modified", 1394806823000L);
				db.update("activitydef", actdefUpdate, null, null);

                DatabaseHelpers.createIndex(db, "activitydef", new String[] { "modified" });

				// Reuses actdefUpdate, so every plan row also gets that same modified value. Step
				// 29 added the plan column.
				db.update("plan", actdefUpdate, null, null);
                DatabaseHelpers.createIndex(db, "plan", new String[] { "modified" });

                DatabaseHelpers.createIndex(db, "plan", new String[] { "timestamp" });

                DatabaseHelpers.createIndex(db, "plan", new String[] { "lastused" });

                DatabaseHelpers.createIndex(db, "plan", new String[] { "equipment" });

				break;
			// Steps 33 and 34 share one new preload timestamp, so crossing both writes it twice
			// with the same value.
			case 33:
			case 34:
                setPreloadTimestamp(1395137534000L);
                break;
            case 35:
                // banner + youtube
                BannerTable.createTable(db);

                // Adds the YouTube and addable columns. Indexes on actdefid, name and addable
                // follow for the definition searches.
                executeSql(db, "alter table activitydef add column youtube_id text");
                executeSql(db, "alter table activitydef add column addable integer");

                DatabaseHelpers.createIndex(db, "activitydef", new String[] { "actdefid" });
                DatabaseHelpers.createIndex(db, "activitydef", new String[] { "name" });
                DatabaseHelpers.createIndex(db, "activitydef", new String[] { "addable" });


                break;
            case 36:
                setPreloadTimestamp(1398268375000L);
                break;

			case 37:
                executeSql(db, "alter table activitydef add column url_id text");
                break;
            case 38:
                // one more preload db change
                setPreloadTimestamp(1398935855000L);
                break;

            case 39:
                DatabaseHelpers.dropTable(db, "clubevent");
                DatabaseHelpers.dropTable(db, "clubeventschedule");
                break;
            case 40:
                BodyMetricDefinitionTable.createTable(db);
                break;

            case 41:
                BaseApplication.app.clearLastSync("plan");
                executeSql(db, "alter table plan add column clubid integer");
                DatabaseHelpers.createIndex(db, "plan", new String[] { "clubid" });
                break;

            case 42:
            case 43:
                executeSql(db, "alter table club add column club_info_cover_image TEXT");
                executeSql(db, "alter table club add column city TEXT");
                executeSql(db, "alter table club add column lang TEXT");
                executeSql(db, "alter table club add column android_application_id TEXT");
                executeSql(db, "alter table club add column ios_app_id TEXT");
                break;

			case 44:
				SocialUpdate.createTable(db);
				GroupInfo.createTable(db);
				ChallengeInfo.createTable(db);
				ChallengeRankingInfo.createTable(db);
                UserInfoTable.createTable(db);
				break;

            // Adds name_safe along with the equipment columns. Step 46 adds name_safe again, and
            // executeSql logs that failure and the upgrade continues.
            case 45:
                executeSql(db, "alter table activitydef add column equipment TEXT");
                executeSql(db, "alter table activitydef add column equipment_keys TEXT");
                executeSql(db, "alter table activitydef add column name_safe TEXT");
                break;

            case 46:
                executeSql(db, "alter table activitydef add column name_safe TEXT");
                break;

            case 47:
                NavigationItemTable.createTable(db);
                break;

            case 48:
                executeSql(db, "alter table club add column portal_group_id integer");
                BaseApplication.app.setLastSyncTime("club", 0);
                break;

            case 49:
                executeSql(db, "alter table club add column accent_color INTEGER");
                executeSql(db, "alter table actinst add column coach_note TEXT");
                BaseApplication.app.setLastSyncTime("club", 0);
                BaseApplication.app.setLastSyncTime("navigation_item", 0);
                break;

            case 50:
                // The primary club id is read from preferences at upgrade time and concatenated
                // into the update. WHERE 1 matches every row.
                executeSql(db, "alter table navigation_item add column club_id INTEGER");
                // Existing navigation items are assigned to the current club.
                executeSql(db, "update navigation_item SET club_id = "
                    + BaseApplication.prefs.getPrimaryClubId() + " WHERE 1");
                break;

			case 51:
				BaseApplication.app.setLastSyncTime("activitydef", 0);
				break;

			case 52:
				BaseApplication.prefs.removePref("usersettings.selected_metric_2");
				BaseApplication.app.setLastSyncTime("bodymetrics", 0);
				break;

			case 53:
				// default selected period
				BaseApplication.prefs.setInt("usersettings.selected_period", 0);
				break;

            case 54:
                executeSql(db, "alter table club add column services TEXT");
                executeSql(db, "alter table club add column print_logo TEXT");
                BaseApplication.app.setLastSyncTime("club", 0);
                break;

            case 55:
				// Databases that passed step 4 or were built by onCreate already have manual, so
				// this alter then fails, gets logged, and is ignored.
				executeSql(db, "alter table bodymetrics add column manual INTEGER NOT NULL DEFAULT(1)");
				break;

			case 56:
				SyncTimestamps.clearTimestamp(SyncTimestamps.SyncType.ACTIVITY_DEFINITION_CLUB);
				break;

            case 57:
            case 58:
            case 59:
            case 60:
            case 61:
                // skipped, no action needed for these
                break;

            case 62:
                // Both tables are emptied before their new NOT NULL columns are added. The cleared
                // timestamps make the next sync fetch activities, definitions and plans again.
                executeSql(db, "DELETE FROM fitgroup");
                executeSql(db, "DELETE FROM challenge");
                executeSql(db, "alter table fitgroup add column pending_invitation INTEGER NOT NULL DEFAULT(0)");
                executeSql(db, "alter table challenge add column summary TEXT NOT NULL DEFAULT('')");
                // in addition, reset some last syncs so that the data is synced next time:
                SyncTimestamps.clearTimestamp(SyncTimestamps.SyncType.ACTIVITY);
				SyncTimestamps.clearTimestamp(SyncTimestamps.SyncType.ACTIVITY_DEFINITION_CLUB);
				SyncTimestamps.clearTimestamp(SyncTimestamps.SyncType.ACTIVITY_DEFINITION);
                SyncTimestamps.clearTimestamp(SyncTimestamps.SyncType.PLAN_DEFINITION);
                SyncTimestamps.clearTimestamp(SyncTimestamps.SyncType.BODYMETRIC_DEFINITION);
                break;
            case 63:
                // No migration action needed.
            break;
			case 64:
				SyncTimestamps.clearTimestamp(SyncTimestamps.SyncType.PLAN_DEFINITION);
                SyncTimestamps.clearTimestamp(SyncTimestamps.SyncType.PLAN_DEFINITION_MINE);
                SyncTimestamps.clearTimestamp(SyncTimestamps.SyncType.PLAN_DEFINITION_CLUB);
            break;
            case 65:
                executeSql(db, "alter table actinst add column external_origin TEXT");
                executeSql(db, "alter table actinst add column external_activity_id TEXT");
            break;
            case 66:
                SyncTimestamps.clearTimestamp(SyncTimestamps.SyncType.CLUB);
            break;
			case 67:
				SyncTimestamps.clearTimestamp(SyncTimestamps.SyncType.PLAN_DEFINITION);
                SyncTimestamps.clearTimestamp(SyncTimestamps.SyncType.PLAN_DEFINITION_MINE);
                SyncTimestamps.clearTimestamp(SyncTimestamps.SyncType.PLAN_DEFINITION_CLUB);
			break;

            case 68:
                SyncTimestamps.clearTimestamp(SyncTimestamps.SyncType.ACTIVITY);
                SyncTimestamps.clearTimestamp(SyncTimestamps.SyncType.ACTIVITY_DEFINITION_CLUB);
                SyncTimestamps.clearTimestamp(SyncTimestamps.SyncType.ACTIVITY_DEFINITION);
                SyncTimestamps.clearTimestamp(SyncTimestamps.SyncType.CLUB);
                SyncTimestamps.clearTimestamp(SyncTimestamps.SyncType.PLAN_DEFINITION_CLUB);
                SyncTimestamps.clearTimestamp(SyncTimestamps.SyncType.BANNER);
                ClubFeatureTable.createTable(db);
                CustomHomeScreenTable.createTable(db);
				executeSql(db, "alter table club add column superclub_id INTEGER");
            break;

			case 69:
				SyncTimestamps.clearTimestamp(SyncTimestamps.SyncType.CLUB);
				AchievementDefinitionTable.createTable(db);
				AchievementInstanceTable.createTable(db);
                executeSql(db, "alter table actinst add column client_id TEXT");
				executeSql(db, "alter table club add column affiliate_shop_link TEXT");
				break;

			// Only logs. Both missing step numbers and any step above 69 come here, and the loop
			// goes on to the next step.
			default:
				Log2.warning(TAG, "onUpgrade: hit default branch!");
				break;
			}
		}
		// Marking success after the loop commits every step at once.
		db.setTransactionSuccessful();
		db.endTransaction();
	}

    /**
     * Runs one statement without bind arguments. A failure is logged and ignored, which is why the
     * upgrade steps use it for alters that may already have been applied.
     */
    public static boolean executeSql(SQLiteDatabase db, String sql) {
        return executeSqlWithArgs(db, sql, null);
    }

    /**
     * @return true if executing the statement failed
     */
    public static boolean executeSqlWithArgs(SQLiteDatabase db, String sql, Object[] args) {

        // Stays false unless execSQL throws.
        boolean hadError = false;

        try {
            if (args != null) {
                db.execSQL(sql, args);
            }
            else {
                db.execSQL(sql);
            }
        }
        catch (Exception e) {
            // Log and ignore the error:
            AppLogger.logException(e);
            // Every exception type is caught and logged through AppLogger, and the call reports
            // the failure only through this flag.
            hadError = true;
        }

        return hadError;
    }

	/**
	 * Stores the value in application preferences under "preload_timestamp".
	 */
	private void setPreloadTimestamp(long timestamp) {
		BaseApplication.prefs.setLong("preload_timestamp", timestamp);
	}

	/**
	 * True when getClub finds a club row with this id.
	 */
	public boolean hasClub(long id) {
        return getClub(id) != null;
    }
    /**
     * Queries club by its id column (not _id) and loads the first matching row into a new
     * ClubInitParams. Returns null when no row matches.
     */
    public ClubInitParams getClub(long id) {
        ClubInitParams club = null;
        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor = db.query("club", null, "id=?", new String[]{ String.valueOf(id)}, null, null, null);

        if (cursor.moveToNext()) {
            club = new ClubInitParams();
            club.loadFromCursor(cursor);
        }

        cursor.close();
        return club;
    }

    /**
     * Returns one more than the highest ord among template rows (NULL timestamp) of the plan. An
     * empty plan gives MAX NULL, which simpleQueryForLong reads as 0, so the first entry gets ord
     * 1.
     */
    private synchronized long nextPlanOrder(SQLiteDatabase db, long planId) {
        if (planOrderStatement == null) {
            planOrderStatement = db.compileStatement("select max(ord) from actinst where timestamp IS NULL and planid==?");
        }
        planOrderStatement.bindLong(1, planId);
        long nextOrder = planOrderStatement.simpleQueryForLong() + 1;
        return nextOrder;
    }

    /**
     * Returns one more than the highest ord among instances from the start to the end of the given
     * day. For example, rows with ord 1, 2 and 5 give 6. Rows marked deleted still count, because
     * the query does not filter on deleted.
     */
    private synchronized long nextDayOrder(SQLiteDatabase db, long timestamp) {
        if (dayOrderStatement == null) {
            dayOrderStatement = db.compileStatement("select max(ord) from actinst where timestamp>=? and timestamp<=?");
        }
        dayOrderStatement.bindLong(1, DateFormats.startOfDay(timestamp));
        dayOrderStatement.bindLong(2, DateFormats.endOfDay(timestamp));
        long nextOrder = dayOrderStatement.simpleQueryForLong() + 1;
        return nextOrder;
    }

	/**
	 * Drops just these five tables by name. "if exists" keeps a missing table from raising an
	 * error.
	 */
	private void dropAllTables(SQLiteDatabase db) {
		for (String table : new String[] { "plan", "activitydef", "instructions", "actinst", "bodymetrics" }) {
		    db.execSQL("drop table if exists "+table);
		}
	}
	
	
	/**
	 * Runs the statements in the given order without catching errors, so a failing statement stops
	 * the rest.
	 */
	private void executeAll(SQLiteDatabase db, String... sqls) {
		for (String statement : sqls) {
			db.execSQL(statement);
		}
	}
	
	
	
	/**
	 * @param activityDefId
	 * @param params
	 * @return the defaults from the activity definition
	 */
	private ContentValues loadActivityDefDefaults(long activityDefId, ContentValues params) {
		// Only the listed columns are loaded. When no definition row matches, params comes
		// back unchanged.
		if (params == null) {
			params = new ContentValues();
		}

		// Reads type, default duration and reps, MET and the two rest values of the definition.
		// def_reps comes back as the raw blob stored in the column.
		String[] columns = new String[] { "activitytype", "def_duration", "def_reps", "met", "rest_period", "rest_after_exercise" };
		String condition = "actdefid=?";
		String[] conditionArgs = new String[] { ""+activityDefId };

		Cursor cursor = getReadableDatabase().query("activitydef",
				                                    columns,
                                                    condition, conditionArgs, null, null, null);

		// activitytype is copied from the matched row unconditionally. The other columns are
		// copied only when non-null, so callers can test their absence with getAsInteger or
		// getAsFloat returning null.
		if(cursor.moveToFirst()) {
			params.put("activitytype", cursor.getInt(0));
			if (!cursor.isNull(1)) {
				params.put("def_duration", cursor.getLong(1));
			}
			if (!cursor.isNull(2)) {
				params.put("def_reps", cursor.getBlob(2));
			}
			if (!cursor.isNull(3)) {
				params.put("met", cursor.getFloat(3));
			}
			if (!cursor.isNull(4)) {
				params.put("rest_period", cursor.getInt(4));
			}
			if (!cursor.isNull(5)) {
				params.put("rest_after_exercise", cursor.getInt(5));
			}
		}

		cursor.close();

		return params;
	}


	/**
	 * @param activityDefId
	 * @param params
	 * @return most recent activity instance values
	 */
	private ContentValues loadLatestInstanceValues(long activityDefId, ContentValues params) {
		// Finds the most recently modified non-deleted instance of this definition that is not
		// part of a plan. longForQuery reads the first row's _id, and any exception is treated as
		// finding none.
		long lastActInstId;

		try {
			lastActInstId = DatabaseHelpers.longForQuery(getReadableDatabase(),
                    "select _id from actinst where actdefid=? and deleted=0 and planid is null order by modified desc",
                    new String[] { "" + activityDefId });
		}
		catch (Exception e) {
			lastActInstId = 0;
		}
		// Zero stands for no usable instance, so params comes back unchanged and callers fall back
		// to definition defaults.
		if (lastActInstId > 0) {
			loadInstanceValues(lastActInstId, params);
		}
		return params;
	}


	/**
	 * @param instanceRecordId
	 * @return a map of params specified by this actinstance
	 */
	private ContentValues loadInstanceValues(long instanceRecordId, ContentValues params) {
		// Copies the editable values of one actinst row into params. Only non-null columns are
		// put, except actdefid, which is always copied when the row exists.
		String[]      columns   = new String[] { "actdefid", "ord", "duration", "distance", "speed", "reps", "weights", "inst_rest_period", "inst_rest_after_exercise", "coach_note" };
		String        condition = "_id=?";
		String[]      args      = new String[] { ""+instanceRecordId };
		Cursor        cursor    = getReadableDatabase().query("actinst", columns, condition, args, null, null, null);

		if (params == null) {
			params = new ContentValues();
		}

		// When no row has this _id, nothing is added and params is returned as given.
		if (cursor.moveToFirst()) {
			params.put("actdefid", cursor.getLong(0));

			if (!cursor.isNull(1)) params.put("ord", cursor.getInt(1));
			if (!cursor.isNull(2)) params.put("duration", cursor.getLong(2));
			if (!cursor.isNull(3)) params.put("distance", cursor.getFloat(3));
			if (!cursor.isNull(4)) params.put("speed", cursor.getFloat(4));
			if (!cursor.isNull(5)) params.put("reps", cursor.getBlob(5));
			if (!cursor.isNull(6)) params.put("weights",cursor.getBlob(6));

			if (!cursor.isNull(7)) params.put("inst_rest_period", cursor.getInt(7));
			if (!cursor.isNull(8)) params.put("inst_rest_after_exercise", cursor.getInt(8));
            if (!cursor.isNull(9)) params.put("coach_note", cursor.getString(cursor.getColumnIndex("coach_note")));
		}

		cursor.close();
		
		return params;
	}
	
	
	/**
	 * Collects the _id values from queryRowNumsForDay, in ord order, and closes the cursor.
	 */
	public ArrayList<Integer> getInstanceRowNumsForDay(long ts) {
		Cursor cursor = queryRowNumsForDay(ts);		
		ArrayList<Integer> items = new ArrayList<>();
		
		while (cursor.moveToNext()) {
			items.add(cursor.getInt(0));
		}
		cursor.close();

		return items;
	}


	/**
	 * Returns the definition ids of the day's non-deleted instances, in ord order. A definition
	 * used twice that day appears twice.
	 */
	public ArrayList<Integer> getActDefIdsForDay(long dayTimestamp) {
		long from  = DateFormats.startOfDay(dayTimestamp);
		long until = DateFormats.endOfDay(dayTimestamp);
		String[] columns    = new String[] { "actdefid" };
		String condition    = "timestamp>=? and timestamp<=? and deleted=0";
		String[] args       = new String[] { ""+from, ""+until };
		String sortOrder    = "ord ASC";
		Cursor cursor       = getReadableDatabase().query("actinst", columns, condition, args, null, null, sortOrder);
		ArrayList<Integer> ids = new ArrayList<>();
		while (cursor.moveToNext()) {
			ids.add(cursor.getInt(0));
		}
		cursor.close();
		
		return ids;
	}
	
	
	
	/**
	 * Matches non-deleted rows whose timestamp lies between the day's start and end, inclusive.
	 * Returns only _id, sorted by ord. The caller must close the cursor.
	 */
	public Cursor queryRowNumsForDay(long dayTimestamp) {
		long from = DateFormats.startOfDay(dayTimestamp);
		long to   = DateFormats.endOfDay(dayTimestamp);

        String localTimeField = "timestamp";

		String querySelectFields = "_id";
		String queryCompareFields = String.format("%s >= ? AND %s <= ? AND %s = 0",
                localTimeField, localTimeField, "deleted");

		Cursor cursor = getReadableDatabase().query("actinst",
				new String[] { querySelectFields },
				queryCompareFields,
				new String[]{String.valueOf(from), String.valueOf(to)},
				null,
				null,
				"ord ASC");

		Log2.info(TAG, String.format("getActivityRowNumsForDay: found %d activities for %s",
				cursor.getCount(), DateFormats.formatDay(dayTimestamp)));

		return cursor;
	}

	
	/**
	 * The condition is used as raw SQL with no bind arguments, so callers build it with any
	 * literals already escaped. Results are sorted most recently used first, then by ord
	 * descending, then by name.
	 */
	private Cursor queryFilteredActivityDefinitions(String condition) {
		Log2.info(TAG, "listFilteredActivityDefinitions: condition=" + condition);
		
		String   table    = "activitydef";
		String[] columns  = new String[] { "_id", "actdefid", "name", "thumbnail", "pro", "equipment", "equipment_keys",
                                           "activitytype", "gps", "musc_prim", "musc_prim_keys" };
		String groupBy    = null;
		String having     = null;
		String   orderBy  = String.format("%s DESC, %s DESC, %s ASC", "lastused", "ord", "name");
		return getReadableDatabase().query(table, columns, condition, null, groupBy, having, orderBy);
	}

	/**
	 * Fills params for a new actinst row. Values come from lastValues first, then the definition's
	 * defaults, then fixed fallbacks, and activitytype decides whether duration/distance/speed or
	 * reps/weights are set. A definition row must exist, since activitytype is unboxed
	 * unconditionally.
	 */
	private void fillInstanceValues(ContentValues params, long activityDefId, long timestamp, long ord, boolean done, float userWeightKg, ContentValues lastValues) {
		ContentValues actDefDefaults;

		params.put("actdefid",  activityDefId);
		params.put("timestamp", timestamp);
		params.put("deleted",   0);
		params.put("done",      done ? 1 : 0);
		// modified and dirty=1 mark the row as a local change to send. The random client_id gives
		// it its own identity before the server assigns actinstid.
		params.put("modified",  System.currentTimeMillis());
		params.put("dirty",     1);
        params.put("client_id", UUID.randomUUID().toString());
		params.put("ord",       ord);

		// Loads the definition's defaults into a fresh ContentValues, so the caller's params are
		// not touched.
		actDefDefaults = loadActivityDefDefaults(activityDefId, new ContentValues());

		// Set rest period
		int restPeriod;

		// The definition's rest_period is consulted only when lastValues is non-null. With
		// lastValues null, as for plan instances, the value is always 30.
		if (lastValues != null && lastValues.getAsInteger("inst_rest_period") != null) {
			restPeriod = lastValues.getAsInteger("inst_rest_period");
		}
		else if (lastValues != null && actDefDefaults.getAsInteger("rest_period") != null) {
			restPeriod = actDefDefaults.getAsInteger("rest_period");
		}
		else {
			restPeriod = 30;
		}
		params.put("inst_rest_period", restPeriod);

		// Set rest after exercise
		int restAfterExercise;

		// Same order as for the rest period, with 45 as the fallback. A null lastValues gives 45
		// directly.
		if (lastValues != null && lastValues.getAsInteger("inst_rest_after_exercise") != null) {
			restAfterExercise = lastValues.getAsInteger("inst_rest_after_exercise");
		}
		else if (lastValues != null && actDefDefaults.getAsInteger("rest_after_exercise") != null) {
			restAfterExercise = actDefDefaults.getAsInteger("rest_after_exercise");
		}
		else {
			restAfterExercise = 45;
		}
		params.put("inst_rest_after_exercise", restAfterExercise);

        // activitytype 0 is handled as time-based and anything else as repetition-based.
        int activityType = actDefDefaults.getAsInteger("activitytype");

		// Depending on the activity type, we have different default per-exercise values.
		if (activityType == 0) { // Time-based activity.
			// Duration is taken from the last instance, then def_duration, then 1800 seconds.
			Integer duration; // Default: 30 min
			Float   distance;
			Float   speed;

			if (lastValues != null) {
				duration = lastValues.getAsInteger("duration");
			}
			else duration = null;

			if (duration == null) {
				duration = actDefDefaults.getAsInteger("def_duration");
			}
			if (duration == null) {
				duration = 1800;
			}
			// Stored clamped to 20..7200. For example, a last duration of 10 is stored as 20,
			// while the calorie estimate below is passed the duration as found.
			params.put("duration", clampLong(duration, 20L, 7200L));
			
			
			if (lastValues != null) {
				distance = lastValues.getAsFloat("distance");
			}
			else distance = null;
			
			// Distance is written only when a positive last value exists, clamped to the
			// definition limits. Otherwise the column stays unset, and so NULL on insert.
			if (distance != null && distance > 0) {
                params.put("distance", clampFloat(distance, ActivityDefinition.MIN_INCREMENT, ActivityDefinition.MAX_DISTANCE));
			}
			
			if (lastValues != null) {
				speed = lastValues.getAsFloat("speed");
			}
			else speed = null;

			if (speed != null && speed > 0) {
                // The upper bound is the speed editor's maximum.
                params.put("speed", clampFloat(speed, ActivityDefinition.MIN_INCREMENT, ActivityDefinition.DEFAULT_WEIGHT * 10));
			}

			// Calories are estimated only for instances created as done, from the user weight,
			// duration and the definition's MET. met must be present in the defaults here, since
			// it is unboxed.
			if (done) {
                float met = actDefDefaults.getAsFloat("met");
                float kcal = WorkoutEstimator.estimateCalories(userWeightKg, duration, met);
				params.put("kcal", kcal);
			}
		}
		else { // repetition-based activity
			// Reps come from the last instance's blob, then the definition's def_reps, then
			// DEFAULT_REPS converted to bytes.
			byte[] repArr;
			
			if (lastValues != null) {
				repArr = lastValues.getAsByteArray("reps");
			}
			else repArr = null;

			if (repArr == null) {
				repArr = actDefDefaults.getAsByteArray("def_reps");
			}
			if (repArr == null) {
                repArr = ArrayByteConverter.intsToBytes(ActivityDefinition.DEFAULT_REPS);
            }
			params.put("reps", repArr);

			byte[] weights = null;
			
			// weights is always stored as NULL for a new repetition instance, even when the last
			// instance had weights.
			params.put("weights", weights);

			// The reps blob is decoded back to ints to build one ExerciseSet per set. These sets
			// feed only the duration estimate below.
			int[] reps = ArrayByteConverter.bytesToInts(repArr);

            List<ExerciseSet> sets = new ArrayList<>();
            for (int rep : reps) {
                // Weight of 0 in the user's unit.
                ExerciseSet set = new ExerciseSet(rep, new WeightValue(0, Virtuagym.prefs.usesMetricWeight() ? WeightUnit.KG : WeightUnit.LBS));
                sets.add(set);
            }

			// For done instances, the duration is estimated from 30 and the sets, and calories are
			// then estimated from that duration, the user weight and the MET.
			if (done) {
                float met = actDefDefaults.getAsFloat("met");
				float kcal = WorkoutEstimator.estimateCalories(userWeightKg,
                        WorkoutEstimator.estimateWorkoutDuration(30, sets), met);
				
				params.put("kcal", kcal);
			}
		}
	}

	/**
	 * Returns value limited to the range min..max. For example, clampLong(9000, 20, 7200) gives
	 * 7200 and clampLong(5, 20, 7200) gives 20. If min exceeds max, the result is always max.
	 */
	public static long clampLong(long value, long min, long max) {
		return Math.min(Math.max(value, min), max);
	}

	/**
	 * Float version of clampLong with the same min-then-max order.
	 */
	public static float clampFloat(float value, float min, float max) {
		return Math.min(Math.max(value, min), max);
	}

	/**
	 * Physically deletes each listed row through Virtuagym.dbHelper inside one outer transaction.
	 * Unlike markActivityInstancesDeleted, it leaves no deleted flag for a sync to pick up.
	 */
	public void deleteActivityInstances(Set<Long> rowNums) {
		
		SQLiteDatabase db = getWritableDatabase();
		db.beginTransaction();

		for (Long rowId : rowNums) {
			Virtuagym.dbHelper.deleteActivityInstanceByRecordId(rowId);
		}

		db.setTransactionSuccessful();
		db.endTransaction();
	}

	
	/**
	 * Deletes one actinst row by local _id and returns how many rows went.
	 */
	public int deleteActivityInstanceByRecordId(long rowNum) {
		SQLiteDatabase db = getWritableDatabase();
		db.beginTransaction();

		int deletes = db.delete("actinst", "_id=?", new String[] { rowNum + "" });
		// The transaction is marked successful only when exactly one row was deleted. When this
		// runs inside a caller's transaction on the same database, an unmarked inner transaction
		// makes Android roll back the enclosing one as well.
		if (deletes != 1) {
			Log2.info(TAG, "deleteActivityInstanceByRecordId: expected 1 delete, but got " + deletes);
		}
		else {
			db.setTransactionSuccessful();
		}

		db.endTransaction();
		
		return deletes;
	}

	/**
	 * Returns the full row positioned on its first record, which the caller must close. Returns
	 * null when no row has this _id.
	 */
	public Cursor getActivityInstance(Long id) {
		Cursor cursor = getReadableDatabase().query("actinst",
				                                    null,
				                                    "_id=?",
				                                    new String[]{"" + id},
				                                    null, null, null);
		if (cursor.moveToFirst()) {
			return cursor;
		} else {
			return null;
		}
	}

	/**
	 * Copies every column of the plan row with this planid into a ContentValues. The size check
	 * turns "no row found" into null.
	 */
	public ContentValues getPlanInfo(long planId) {
		Log2.info(TAG, "getPlanInfo: planId=" + planId);
		ContentValues info = new ContentValues();
		
		SQLiteDatabase db = getReadableDatabase();
		String   table   = "plan";
		String[] columns = null;
		String condition = "planid=?";
		String[] args    = new String[] { ""+planId };
		
		Cursor cursor = db.query(table, columns, condition, args, null, null, null);
					
		if (cursor.moveToNext()) {
			DatabaseHelpers.cursorRowToContentValues(cursor, info);
		}

		cursor.close();
		
		return (info.size() != 0) ? info : null;
	}
	
	/**
	 * Builds an in-memory cursor with one row per upcoming day that has open instances: a
	 * timestamp, the count of such instances, and one randomly chosen thumbnail.
	 */
	public Cursor getDayThumbnails(long timestamp, int daysAhead) {
		MatrixCursor   thumbnails   = new MatrixCursor(new String[] { "timestamp", "COUNT", "thumbnail"});
		SQLiteDatabase db           = getReadableDatabase();
        Cursor actInstances;


		String thumbnail;
		
		// Groups non-deleted, not-done instances from the start of the given day onward by local
		// calendar date, derived from the millisecond timestamp divided by 1000. The bare
		// timestamp column then holds one row's timestamp from each group, as SQLite picks it.
		actInstances = db.query("actinst",
				                new String[] { "timestamp", "COUNT(actinst._id)" },
				                "deleted IS NOT 1 AND done IS NOT 1 AND timestamp>=?",
				                new String[] { String.valueOf(DateFormats.startOfDay(timestamp)) },
				                "DATE(timestamp/1000,'unixepoch','localtime')",
				                null,
                "timestamp");

		// daysAhead limits the groups examined, not the rows output. A skipped group still
		// advances ii, because continue runs the ++ii update.
		for (int ii=0; actInstances.moveToNext() && ii<daysAhead; ++ii) {
			long rowTime = actInstances.getLong(0);

			try {
			// Picks a random thumbnail among open instances with exactly that timestamp. No match
			// raises SQLiteDoneException, and the day is then left out.
			thumbnail = DatabaseHelpers.stringForQuery(db, "SELECT activitydef.thumbnail FROM actinst,activitydef  "
					+ "WHERE actinst.actdefid=activitydef.actdefid AND done IS NOT 1 "
					+ "AND actinst.timestamp=?  ORDER BY random() LIMIT 1",
					new String[] { String.valueOf(rowTime) });
			} catch (SQLiteDoneException e){
			continue;
			}
			thumbnails.addRow(new Object[] { rowTime, actInstances.getLong(1), thumbnail });
		}
		actInstances.close();
		return thumbnails;
	}

	/**
     * Creates an activity instance for the given activity definition in the given plan day.
     * @param activityDefId
     * @param planId
     * @param dayId
     * @return the id of the newly created plan instance
     */
	public long instantiatePlanActivityInstance(long activityDefId, long planId, int dayId) {
		Log2.info(TAG, "instantiatePlanActivityInstance: creating new instance for custom plan, activity id=" + activityDefId);



		SQLiteDatabase db = getWritableDatabase();
		
		ContentValues params = new ContentValues();
		
		params.put("planid", planId);
		// Template instances get no lastValues, so rest values are 30 and 45 and durations and
		// reps come from the definition. done=false means no kcal, and ord follows the plan's
		// current highest.
		fillInstanceValues(params, activityDefId, 0, nextPlanOrder(db, planId), false, 0, null);
		// Removing timestamp leaves the column NULL, which is the test plan queries use to find
		// template rows.
		params.remove("timestamp");
		params.put("dayid", dayId);

		db.beginTransaction();
		long actInstId  = db.insert("actinst", null, params);

		db.setTransactionSuccessful();
		db.endTransaction();
		
		return actInstId;
	}
	
	/**
	 * Creates a day instance for the given time, seeded from the latest earlier instance of the
	 * same definition. Returns the new row id, or -1 when the insert fails.
	 */
	public long instantiateActivity(long activityDefId, long timestampInDay, boolean done, float userWeightKg) {
		Log2.info(TAG, "instantiateActivity: creating new instance for activity id=" + activityDefId
				+ " date=" + DateFormats.formatDateTime(timestampInDay));
		
		SQLiteDatabase db = getWritableDatabase();
		ContentValues params = new ContentValues();
		
		// Set last instance of given activity ID to use as defaults for this instance:
		ContentValues lastValues = loadLatestInstanceValues(activityDefId, new ContentValues());
		
		// The ord comes from nextDayOrder before the transaction starts, so the new entry lands
		// after all existing entries of that day.
		fillInstanceValues(params, activityDefId, timestampInDay, nextDayOrder(db, timestampInDay), done, userWeightKg, lastValues);
		
		// Insert and lastused update are committed together, and only when the insert returned a
		// positive id. On failure the transaction ends uncommitted.
		db.beginTransaction();
		long actInstId  = db.insert("actinst", null, params);

		if (actInstId > 0) {
			Log2.info(TAG, "createActivityInstanceForDay: created activityInstance, local id=" + actInstId);

			// mark the activity definition as last used now
			ContentValues actDefParams = new ContentValues();
			actDefParams.put("lastused", System.currentTimeMillis());
			
			// Setting lastused to now moves this definition to the top of
			// queryFilteredActivityDefinitions, which sorts by lastused first.
			int rows = db.update("activitydef", actDefParams,
					"actdefid=?",
					new String[] { ""+activityDefId });
			if (rows != 1) {
				Log2.warning(TAG, "setLastUsedForActivity: expected 1 update, but got " + rows);
			}
			db.setTransactionSuccessful();
		} else {
			Log2.warning(TAG, "createActivityInstanceForDay: could not create instance for activity!");
		}

		db.endTransaction();
		
		return actInstId;
	}
	
	
	/**
	 * Counts non-deleted instances between the day's start and end that have done=1.
	 */
	public long countDoneActivitiesForDay(long day) {
		long from    = DateFormats.startOfDay(day);
		long to      = DateFormats.endOfDay(day);
		long countDone = DatabaseUtils.longForQuery(getReadableDatabase(), 
				"select count(*) "
				+ " from actinst where timestamp>=? and timestamp<=? and done=1 and deleted=0",
				new String[] { String.valueOf(from),
					           String.valueOf(to) });
		return countDone;
	}
	

	public Cursor listActivitiesForDay(long day) {
		Log2.info(TAG, "listActivitiesForDay: date=" + DateFormats.formatDateTime(day));
		
		long from   = DateFormats.startOfDay(day);
		long to     = DateFormats.endOfDay(day);
		
		Log2.debug(TAG, "listActivitiesForDay: find activities between "
				+ DateFormats.formatDateTime(from) + " and " + DateFormats.formatDateTime(to));

		// The inner join drops instances whose actdefid has no activitydef row. Rows come back in
		// the day's ord order, and the caller must close the cursor.
		Cursor cursor = getReadableDatabase().rawQuery("select "
				+ "actinst._id, actinst.actinstid, actinst.planid, actinst.reps, actinst.weights, actinst.duration, actinst.done, actinst.kcal, "
                + "actinst.coach_note, actinst.steps, actinst.external_origin,"
				+ " activitydef.name, activitydef.actdefid, activitydef.thumbnail, activitydef.pro, activitydef.activitytype"
				+ " from actinst, activitydef where timestamp>=? and timestamp<=? and deleted=0 and actinst.actdefid=activitydef.actdefid "
				+ "order by actinst.ord ASC",
				new String[] { String.valueOf(from), String.valueOf(to) });
		return cursor;
	}

	
	public Cursor listActivitiesForPlan(long planId) {
		// Selects the plan's non-deleted template rows (NULL timestamp) joined to their
		// definitions, sorted by dayid and then ord within each day.
		Cursor cursor = getReadableDatabase().rawQuery("select "
				+ "actinst._id, actinst.actinstid, actinst.reps, actinst.weights, actinst.duration, actinst.done, actinst.kcal, actinst.steps, "
                + "actinst.dayid, actinst.dayname,"
				+ " activitydef.name, activitydef.actdefid, activitydef.thumbnail, activitydef.pro, activitydef.activitytype"
				+ " from actinst, activitydef "
				+ "where actinst.planid=? and timestamp IS NULL and deleted=0 and actinst.actdefid=activitydef.actdefid "
				+ "order by actinst.dayid,actinst.ord",
                new String[]{"" + planId});

		Log2.info(TAG, "listActivitiesForPlan: count=" + cursor.getCount());
		return cursor;
	}

    /**
     * Builds a raw condition for queryFilteredActivityDefinitions. Each non-null argument adds a
     * filter; the method returns early once no later argument needs handling. With all three null,
     * only the base condition applies.
     */
    public Cursor searchActivityDefinitions(String searchTerm, String muscle, String equipment) {
        // A superclub id of 0 in preferences means no superclub, and then only the primary club's
        // and club-less definitions match.
        long superclubId = BaseApplication.prefs.getLong("primary_club.superclub_id", 0);
        boolean superclubExists = superclubId != 0;

        // Addable, writable activities without a club or of the primary club or its superclub.
        String condition = "readonly=0"
                        + " AND addable=1"
                        + " AND (club_id IS NULL OR club_id = " + Virtuagym.prefs.getPrimaryClubId()
                        + (superclubExists ? " OR club_id = " + superclubId : "") + ")";


        Cursor cursor;
        if (null == searchTerm && null == equipment && null == muscle) {
            cursor = queryFilteredActivityDefinitions(condition);
        }
        else {
            if (searchTerm != null) {
                // Only letters, digits and spaces are kept before the term goes into the LIKE
                // text. For example, "push-up" becomes "pushup", and no quote character reaches
                // the SQL.
                searchTerm = searchTerm.toString().replaceAll("[^A-Za-z0-9 ]", "");
                String words = " AND (name_safe LIKE '%" + searchTerm + "%'"
                        + " OR search LIKE '%" + searchTerm + "%')";
                condition += words;
                // With only a search term given, the query runs right away with the
                // name_safe/search filter.
                if (equipment == null && muscle == null) {
                    cursor = queryFilteredActivityDefinitions(condition);
                    return cursor;
                }
            }

            if (equipment != null) {
                String equip;
                // An empty string selects definitions with no equipment. A non-empty value is
                // matched as a substring inside a double-quoted literal, with any double quote
                // doubled.
                if (TextUtils.isEmpty(equipment)) {
                    equip = " AND (equipment IS NULL)";
                } else {
                    equip = " AND (equipment LIKE " + "\"%" + equipment.replace("\"", "\"\"") + "%\")";
                }
                condition += equip;
                if (muscle == null) {
                    cursor = queryFilteredActivityDefinitions(condition);
                    return cursor;
                }
            }

            // muscle is never null here, because every path with a null muscle has already
            // returned. A non-empty value is matched as a substring with single quotes doubled.
            if (!TextUtils.isEmpty(muscle)) {
                String muscles = " AND (musc_prim_keys LIKE " + "'%" + muscle.replace("'", "''") + "%'" + ")";
                condition += muscles;
            } else {
                // Reached only for an empty muscle string, where LIKE '%%' matches every non-null
                // value, so this clause accepts every row.
                String muscles = " AND (musc_prim_keys LIKE " + "'%" + muscle + "%'" + " OR musc_prim_keys IS NULL" + ")";
                condition += muscles;
            }

            cursor = queryFilteredActivityDefinitions(condition);
        }
        return cursor;
    }


	/**
	 * Returns, keyed by start-of-day time, a list of icon type and done-flag pairs for the
	 * non-deleted instances between the two times.
	 */
	public LongSparseArray<List<Pair<String, Boolean>>> getActivityIconsPerDay(long startTime, long endTime) {
		LongSparseArray<List<Pair<String, Boolean>>> activityIconsPerDay = new LongSparseArray<>();
		
		Log2.info(TAG, "listActivityIconsPerDayInPeriod: start=" + DateFormats.formatDateTime(startTime)
				+ ", end=" + DateFormats.formatDateTime(endTime));
		// DISTINCT works on type, timestamp and done together. Two instances of the same type with
		// the same timestamp and done state give one icon.
		Cursor cursor = getReadableDatabase().rawQuery("select distinct activitytype,timestamp,done from actinst,activitydef "
				+ "where actinst.actdefid=activitydef.actdefid and timestamp>=? and timestamp<=? and deleted=0",
				new String[] { startTime + "", endTime + "" });

		Log2.info(TAG, "listActivityIconsPerDayInPeriod: found " + cursor.getCount() + " activities in period.");

		while (cursor.moveToNext()) {
			
			// Rows are grouped by the start of their local day, so all entries of one day share a
			// key.
			long day = DateFormats.startOfDay(cursor.getLong(1));
			
			List<Pair<String, Boolean>> iconsPerDay = activityIconsPerDay.get(day);

			if (iconsPerDay == null) {
				iconsPerDay = new ArrayList<>();
				activityIconsPerDay.put(day, iconsPerDay);
			}

			// icon type and whether the activity is done
			final String type = cursor.getInt(0) == 0 ? "cardio" : "strength";
			iconsPerDay.add(new Pair<>(type, cursor.getInt(2) == 1));
		}
		cursor.close();
		Log2.info(TAG, "listActivityIconsPerDayInPeriod: found " + activityIconsPerDay.size() + " days with activities.");
		return activityIconsPerDay;
	}

	/**
	 * Empties both challenge tables and clears the "challenge" last-sync entry in one transaction.
	 */
	public void deleteAllChallenges() {
		SQLiteDatabase db = getWritableDatabase();

		db.beginTransaction();
		int deletedChallenges = db.delete("challenge", null, null);
		Log2.info(TAG, "deleteAllChallenges: deleted " + deletedChallenges + " Challenges");
		int deletedChallengeRankings = db.delete("challenge_ranking", null, null);
		Log2.info(TAG, "deleteAllChallenges: deleted " + deletedChallengeRankings + " ChallengeRankingInfo");

		BaseApplication.app.clearLastSync("challenge");

		db.setTransactionSuccessful();
		db.endTransaction();
	}


	/**
	 * Soft-deletes the listed instances, flagging them dirty so the deletion is sent on the next
	 * sync.
	 */
	public void markActivityInstancesDeleted(Set<Long> rowNums) {
		Log2.info(TAG, "markActivityinstancesDeleted: marking " + rowNums.size()
				+ " activityinstances " + rowNums + " as deleted");

		ContentValues args = new ContentValues();
		args.put("deleted", 1);
		args.put("dirty", 1);
		args.put("modified", System.currentTimeMillis());

		SQLiteDatabase db = getWritableDatabase();

		db.beginTransaction();

		int rows;
		for (Long rowNum : rowNums) {
			// The deleted=0 condition makes a row that is already deleted update 0 rows, which is
			// then logged as unexpected.
			rows = db.update("actinst", args, "_id=? and deleted=0", new String[] { "" + rowNum });
			if (rows != 1) {
				Log2.warning(TAG, "markActivityinstancesDeleted: expected 1 update, but got " + rows);
			}
		} 
		// physically remove deleted instances that have no server id:
		db.delete("actinst", "actinstid is null and deleted=1", null);
		db.setTransactionSuccessful();
		db.endTransaction();
	}


    /**
     * Maps local _id to new ord and writes each pair with the same compiled statement, setting a
     * fresh modified time and dirty=1 per row.
     */
    public void updateInstanceOrder(LongSparseArray<Integer> orderMap) {

        SQLiteDatabase db = getWritableDatabase();
        // The statement is compiled once and rebound for each entry, then closed after the
        // transaction ends.
        SQLiteStatement s = db.compileStatement("update actinst set ord=?, modified=?, dirty=1 where _id=?");

        db.beginTransaction();
        for (int ii = 0; ii < orderMap.size(); ++ii) {
            Long _id = orderMap.keyAt(ii);
            Integer order = orderMap.valueAt(ii);

            s.bindLong(1, order);
            s.bindLong(2, System.currentTimeMillis());
            s.bindLong(3, _id);
            s.execute();
            Log2.info(TAG,  "updateInstanceOrder: id=" + _id + ", order=" + order);
        }
        db.setTransactionSuccessful();
        db.endTransaction();
        s.close();
    }


    /**
     * Removes a plan and its template instances. Day instances that reference the plan keep their
     * rows, since both branches restrict to NULL timestamps.
     */
    public void deletePlan(long localPlanId) {

        SQLiteDatabase db = getWritableDatabase();
        db.beginTransaction();

        String whereOneId = "planid=?";
        String[] whereArgs = new String[] { String.valueOf(localPlanId) };
        if (localPlanId < 0) {
            // This is a custom plan, it will not exist on the server, so we do a physical delete.
            db.delete("plan", whereOneId, whereArgs);
            // and also of its plan activity instances:
            db.delete("actinst", "planid=? AND timestamp IS NULL", whereArgs);
        }
        else {
            // Server-known plans only get deleted=1 on the plan and its template rows. dirty and
            // modified are left unchanged here.
            ContentValues setDeleted = new ContentValues();
            setDeleted.put("deleted", 1);
            db.update("plan", setDeleted, whereOneId, whereArgs);
            db.update("actinst", setDeleted, "planid=? AND timestamp IS NULL", whereArgs);
        }

        db.setTransactionSuccessful();
        db.endTransaction();
    }


    /**
     * Copies a plan row under destPlanId as a custom plan, then copies its template instances.
     * Nothing happens when the source plan is missing.
     */
    public void duplicatePlan(long srcPlanId, long destPlanId, String replaceName) {
        SQLiteDatabase db = getWritableDatabase();
        String[] whereArgs = new String[] { String.valueOf(srcPlanId) };
        Cursor cursor = db.query("plan", null, "planid=?", whereArgs,
                null, null, null);

        if (cursor.moveToNext()) {
            long now = System.currentTimeMillis();
            ContentValues values = new ContentValues();

            db.beginTransaction();

            // _id and lastused are removed so the copy gets a new local row id and no use time.
            // The name is replaced only when replaceName is non-null.
            DatabaseUtils.cursorRowToContentValues(cursor, values);
            values.remove("_id");
            values.remove("lastused");
            values.put("planid", destPlanId);
            values.put("modified", now);
            values.put("is_custom", 1);
            if (replaceName != null) {
                values.put("name", replaceName);
            }
            db.insert("plan", null, values);

            // We have a plan duplicated as a custom plan, now we also duplicate its activity instances:
            Cursor instances = db.query("actinst", null, "planid=? AND timestamp IS NULL", whereArgs, null, null, null);
            while (instances.moveToNext()) {
                values.clear();
                DatabaseUtils.cursorRowToContentValues(instances, values);
                values.remove("_id");
                values.remove("actinstid");
                values.put("planid", destPlanId);
                values.put("client_id", UUID.randomUUID().toString());
                values.put("modified", now);

                db.insert("actinst", null, values);
            }
            instances.close();

            db.setTransactionSuccessful();
            db.endTransaction();
        }
        cursor.close();
    }


    /**
     * @return one less than the smallest negative custom plan id.
     */
    public long nextCustomPlanId() {
        SQLiteDatabase db    = getReadableDatabase();

        // MIN over no rows is NULL, which longForQuery reads as 0, so the first custom plan gets
        // -1. For example, existing ids -1 and -3 give -4.
        long min = DatabaseUtils.longForQuery(
                db,
                "SELECT MIN(planid) FROM plan WHERE is_custom==1 AND planid<0",
                null);
        return min - 1;
    }


    /**
     * LIKE '%name' counts non-deleted plans whose name ends with name, ignoring ASCII case. For
     * example, "copy" matches "My Copy" but not "Copy 2".
     */
    public int countPlansByName(String name) {
        return (int) DatabaseHelpers.longForQuery(
            getReadableDatabase(),
            "SELECT COUNT(1) FROM plan WHERE deleted IS NOT 1 AND name LIKE ?",
            new String[] { "%" + name });
    }


    /**
     * Selects the banners of the club and its superclub that are valid at the given time.
     * Pro banners are left out for non-pro users.
     */
    public Cursor getBanners(long nowTimeStamp, boolean isPro) {
        // The superclub id is read the same way as in searchActivityDefinitions, with 0 meaning
        // none.
        long superclubId = BaseApplication.prefs.getLong("primary_club.superclub_id", 0);
        boolean superclubExists = superclubId != 0;

        String strTimeStamp = String.valueOf(nowTimeStamp);
        // A NULL valid_from or valid_till leaves that side of the window open. Both placeholders
        // are bound to the same time.
        String query = "deleted IS NOT 1 "
                + " AND image IS NOT NULL"
                + " AND (club_id = " + Virtuagym.prefs.getPrimaryClubId()
                + (superclubExists ? " OR club_id = " + superclubId : "") + ")"
                + " AND (valid_from IS NULL OR ?>=valid_from)"
                + " AND (valid_till IS NULL OR ?<=valid_till)";

        if (!isPro) {
            // We are free users, so don't give us PRO Banners!
            query += " AND (app_link IS NULL OR app_link!='pro')";
        }

        // Returns the newest banners first. The caller must close the cursor.
        return getReadableDatabase().query(
                "banner",
                null,
                query,
                new String[]{strTimeStamp, strTimeStamp},
                null,
                null,
                "created DESC");
    }


    /**
     * Selects the first 10 activity definitions of type 1 by order.
     * @return returns Activities. This Cursor only holds name, thumbnail and actdefid.
     */
    public Cursor getTopActivities(long clubId) {
        // clubId is not part of the query, so every club's definitions of type 1 are candidates.
        return getReadableDatabase().query(
                "activitydef",
                new String[]{"name", "thumbnail", "actdefid"},
                "activitytype=1",
                null,
                null,
                null,
                "ord DESC", "10");
    }


    /**
     * Selects the first 100 activity definitions of type 1 by order.
     * @return returns Activities. This Cursor only holds name, thumbnail and actdefid.
     */
    public Cursor getMoreTopActivities(long clubId) {
        // Same query as getTopActivities with a limit of 100.
        return getReadableDatabase().query(
                "activitydef",
                new String[]{"name", "thumbnail", "actdefid"},
                "activitytype=1",
                null,
                null,
                null,
                "ord DESC", "100");
    }


    /**
     * Returns whether the Activity Instance with the row num is Pro or Free.
     * @param rowNum
     * @return True if it is a Pro Activity. False if it is not
     */
    public boolean isProActivity(int rowNum) {
        Log2.info(TAG, "isProActivity: rowNum=" + rowNum);

        // Joins on the definition id to read the pro flag of the instance's definition.
        Cursor cursor = getReadableDatabase().rawQuery(
            "select activitydef.pro from actinst, activitydef"
            + " where actinst._id=? and actinst.actdefid=activitydef.actdefid",
            new String[] { rowNum + "" });

        boolean isPro = false;

        // The last row read decides the result. No row, such as an unknown _id, leaves the result
        // false.
        while (cursor.moveToNext()) {
            // There should only be one entry.
            isPro = cursor.getInt(0) == 1;
        }

        cursor.close();

        return isPro;
    }

    /**
     * A NULL done counts as not done, because the test is done IS NOT 1.
     */
    public boolean hasUndoneActivitiesToday() {
        long now = System.currentTimeMillis();
        long startToday = DateFormats.startOfDay(now);
        long endToday = DateFormats.endOfDay(now);

        long countActivities = DatabaseHelpers.longForQuery(
                getReadableDatabase(),
                "SELECT COUNT(1)"
                        + " FROM actinst"
                        + " WHERE timestamp>=?"
                        + " AND timestamp<=?"
                        + " AND deleted=0"
                        + " AND done IS NOT 1",
                new String[] { startToday + "", endToday + "" });

        return countActivities > 0;
    }

	/**
	 * Counts distinct dayid values among the plan's template rows. Rows with NULL dayid add
	 * nothing, since COUNT DISTINCT skips NULL.
	 */
	public int countPlanDays(long planId) {
		return (int) DatabaseHelpers.longForQuery(
                getReadableDatabase(),
                "select count(distinct dayid) from actinst where planid=? and timestamp is null",
				new String[] { String.valueOf(planId) });
	}

    /**
     * A null cursor and an empty one both count as no club plans.
     */
    public boolean hasClubPlans() {
        Cursor plansCursor = PlanDefinitionQuery.queryClubPlans(false, null);
        boolean hasPlans = plansCursor != null && plansCursor.getCount() > 0;
        if (plansCursor != null) {
            plansCursor.close();
        }
        return hasPlans;
    }

    /**
     * Writes go through getReadableDatabase, which SQLiteOpenHelper opens writable unless it can
     * only open read-only. Each item saves itself.
     */
    public void saveSocialUpdates(List<SocialUpdate> socialUpdates) {
        SQLiteDatabase db = getReadableDatabase();
        for (SocialUpdate socialUpdate : socialUpdates) {
            socialUpdate.save(db);
        }
    }

    public void saveGroups(List<GroupInfo> groups) {
        SQLiteDatabase db = getReadableDatabase();
        for (GroupInfo group : groups) {
            group.save(db);
        }
    }

    /**
     * Gets the navigation items of a club that are visible on the home screen.
     * @param isProUser If this User is a Pro User
     * @param clubId The Club the Items are for
     * @return A cursor with all navigation items where all columns are filled
     */
    public Cursor getNavigationItems(boolean isProUser, long clubId) {
        // The ids are concatenated into the SQL. pro_only 0 matches everyone, and pro users also
        // get pro_only 1; free users compare against 2. For example, an item with pro_only 1 is
        // shown only to pro users.
        String query = "SELECT * FROM navigation_item"
                + " WHERE club_id = " + clubId
                + " AND home_screen_visible = 1"
                + " AND deleted = 0 AND ("
                + "pro_only = 0 OR pro_only = " + (isProUser ? "1" : "2")
                + ") AND app_link IS NOT NULL"
                + " ORDER BY home_screen_order ASC";
        return getReadableDatabase().rawQuery(query, null);
    }

    /**
     * Whether the database has navigation items with home screen visibility enabled.
     *
     * @return True if the current club has navigation items on the home screen.
     */
    public boolean hasHomeScreenNavItems() {
        // Same filter as getNavigationItems for the primary club, without the pro test. Only the
        // row count is used.
        Cursor cursor = getReadableDatabase().rawQuery("SELECT * FROM navigation_item"
                + " WHERE home_screen_visible = 1 AND "
                + "deleted = 0 AND "
                + "app_link IS NOT NULL"
                + " AND club_id = " + Virtuagym.prefs.getPrimaryClubId()
                + " ORDER BY home_screen_order ASC", null);
        boolean hasItems = cursor.getCount() > 0;
        cursor.close();
        return hasItems;
    }

	/**
	 * Removes groups of the given type that the user has not joined. Joined groups stay.
	 */
	public void deleteFitgroupsByType(int localGroupType) {
		getReadableDatabase().execSQL("DELETE FROM fitgroup WHERE local_group_type = " + localGroupType + " AND joined = 0");
	}

    /**
     * WHERE 1 matches every row, so the whole user_info table is emptied.
     */
    public void deleteUserInfo() {
        getReadableDatabase().execSQL("DELETE FROM user_info WHERE 1");
    }

	/**
	 * Saves each user through its own save method on the helper's database.
	 */
	public void saveUsers(List<UserInfo> userInfo) {
		SQLiteDatabase db = getReadableDatabase();
		for (UserInfo user : userInfo) {
			user.save(db);
		}
	}

	/**
	 * skipJoined=true saves only challenges not joined; false saves all of them.
	 */
	public void saveChallenges(List<ChallengeInfo> challenges, boolean skipJoined) {
		SQLiteDatabase db = getReadableDatabase();
		for (ChallengeInfo challenge : challenges) {
			if (skipJoined && !challenge.joined) {
				challenge.saveToDatabase(db);
			} else if (!skipJoined) {
				challenge.saveToDatabase(db);
			}
		}
	}

	/**
	 * A myGroups value of -1 drops the allowed_to_post filter. Any other value must equal that
	 * column.
	 */
	public Cursor getFitgroups(int type, int myGroups) {
		return getReadableDatabase().rawQuery(
			"SELECT * FROM fitgroup"
			+ " WHERE local_group_type = " + type
            + " "
            + (myGroups == -1 ? "" : "AND allowed_to_post = " + myGroups)
            + " ORDER BY name ASC", null);
	}

    /**
     * Returns every joined group sorted by name.
     */
    public Cursor getJoinedFitgroups() {
        return getReadableDatabase().rawQuery(
                "SELECT * FROM fitgroup"
                        + " WHERE joined = 1"
                        + " ORDER BY name ASC", null);
    }

    /**
     * Joined groups come first, then larger groups. WHERE 1 stands in when myGroups is -1.
     */
    public Cursor getFitgroupsOrdered(int myGroups) {
        return getReadableDatabase().rawQuery(
                "SELECT DISTINCT group_id, * FROM fitgroup"
                        + " WHERE " + (myGroups == -1 ? "1" : (" allowed_to_post = " + myGroups))
                        + " ORDER BY joined DESC, nr_members DESC ", null);
    }




    /**
     * The trimmed phrase is wrapped in % and quoted by sqlEscapeString before being concatenated,
     * so it matches anywhere in joined group names.
     */
    public Cursor searchJoinedFitgroups(String searchPhrase, int myGroups) {
        return getReadableDatabase().rawQuery(
                "SELECT * FROM fitgroup"
                        + " WHERE joined = 1 AND "
                        + (myGroups == -1 ? "" : ("allowed_to_post = " + myGroups + " AND "))
                        + "name LIKE " + DatabaseHelpers.sqlEscapeString("%" + searchPhrase.trim() + "%")
                        + " ORDER BY name ASC", null);
    }

    /**
     * Substring match on display names, trimmed and quoted the same way as in
     * searchJoinedFitgroups.
     */
    public Cursor searchUsers(String searchTerm) {
        return getReadableDatabase().rawQuery("SELECT * FROM user_info"
                + " WHERE user_displayname LIKE " + DatabaseHelpers.sqlEscapeString("%" + searchTerm.trim() + "%")
                + " ORDER BY user_displayname ASC", null);
    }

    /**
     * Online users come first.
     */
    public Cursor getUsers() {
        return getReadableDatabase().rawQuery("SELECT * FROM user_info"
                        + " WHERE 1"
                        + " ORDER BY is_online DESC", null);
    }

	/**
	 * Joined challenges come first.
	 */
	public Cursor getChallenges() {
		return getReadableDatabase().rawQuery("SELECT * FROM challenge"
				+ " WHERE 1"
				+ " ORDER BY joined DESC", null);
	}

	/**
	 * Returns one stream type's updates, highest update_order first.
	 */
	public Cursor getSocialUpdates(int streamType) {
		return getReadableDatabase().rawQuery(
			"SELECT * FROM socialupdate"
            + " WHERE stream_type = " + streamType
            + " ORDER BY update_order DESC", null);
	}

    /**
     * Clears only the given stream type's updates.
     */
    public void deleteSocialUpdates(int streamType) {
        getReadableDatabase().execSQL("DELETE FROM socialupdate WHERE stream_type = " + streamType);
    }

	/**
	 * Returns the distinct raw equipment strings of definitions, without splitting lists as
	 * getPlanEquipment does.
	 */
	public Cursor getActivityEquipment() {
		return getReadableDatabase().query(true, "activitydef", new String[] { "equipment" }, null, null, null, null, null, null);
    }
    /**
     * Distinct plan equipment strings pass through toEquipmentCursor, which splits, merges and
     * sorts them.
     */
    public Cursor getPlanEquipment() {
        return toEquipmentCursor(getReadableDatabase().query(true, "plan", new String[]{"equipment"}, null, null, null, null, null, null));
    }

    @NonNull
    private MatrixCursor toEquipmentCursor(Cursor cursor) {
        SortedSet<String> equipmentSet = new TreeSet<>();

        while (cursor.moveToNext()) {
            String str = cursor.getString(0);
            if (!TextUtils.isEmpty(str)) {
                // Only a comma after the first character triggers a split, and the split is on ",
                // " exactly. "Barbell, Bench" gives two entries, but "Barbell,Bench" stays one.
                // The TreeSet removes duplicates and sorts the names.
                int index = str.indexOf(',');
                if (index > 0) {
                    Collections.addAll(equipmentSet, str.split(", "));
                }
                else {
                    equipmentSet.add(str);
                }
            }
        }
        cursor.close();

        // _id is the position in sorted order, written as a string, since cursor adapters need an
        // _id column.
        MatrixCursor equipmentCursor = new MatrixCursor(new String[]{"_id", "equipment"});
        int i = 0;

        for (String equipStr : equipmentSet) {
            equipmentCursor.addRow(new Object[]{Long.toString(i), equipStr});
            i++;
        }

        return equipmentCursor;
    }

    /**
     * Keeps letters, digits and spaces and collapses runs of spaces. For example, "push-up  bar!"
     * becomes "pushup bar". Null is returned unchanged.
     */
    public static String sanitizeSearchText(String constraint) {
        if (constraint != null) {
            constraint = constraint.replaceAll("[^A-Za-z0-9 ]", "").replaceAll(" +", " ");
        }
        return constraint;
    }

    public Cursor getInstanceHistoryReps(long actDefId, boolean descending) {
        String order = (descending) ? "DESC" : "ASC";
        // AND binds tighter than OR, so rows qualify when done=1 or when timestamped today. Only
        // rows with reps are returned. order is always ASC or DESC.
        return getReadableDatabase().rawQuery("SELECT actinst._id, actinst.actinstid, actinst.reps, actinst.weights, actinst.timestamp FROM actinst "
                        + "WHERE actinst.actdefid = ? AND deleted = 0 AND (done = 1 OR timestamp >= ? AND timestamp <= ?)"
                        + " AND actinst.reps IS NOT NULL ORDER BY timestamp " + order,
                new String[]{String.valueOf(actDefId),
                        String.valueOf(DateFormats.startOfDay(System.currentTimeMillis())),
                        String.valueOf(DateFormats.endOfDay(System.currentTimeMillis()))});
    }

    public Cursor getInstanceHistoryDuration(long actDefId, boolean descending) {
        String order = (descending) ? "DESC" : "ASC";
        // Same selection as getInstanceHistoryReps, but returns the time-based columns and does
        // not require reps.
        return getReadableDatabase().rawQuery("SELECT actinst._id, actinst.actinstid, actinst.duration, actinst.distance, actinst.kcal, actinst.speed, actinst.timestamp" +
                        " FROM actinst WHERE actinst.actdefid = ? AND deleted = 0 AND (done = 1 OR timestamp >= ? AND timestamp <= ?) ORDER BY timestamp " + order,
                new String[]{String.valueOf(actDefId),
                        String.valueOf(DateFormats.startOfDay(System.currentTimeMillis())),
                        String.valueOf(DateFormats.endOfDay(System.currentTimeMillis()))});
    }

    /**
     * Returns the primary and secondary muscle keys of one definition, matched by its server id.
     */
    public Cursor getActivityMuscles(long actDefId) {
        return getReadableDatabase().rawQuery("SELECT activitydef._id, activitydef.actdefid, activitydef.musc_prim_keys, activitydef.musc_sec_keys FROM activitydef"
                + " WHERE activitydef.actdefid = ?", new String[]{String.valueOf(actDefId)});
    }

    /**
     * Returns the type and weight-use flag of one definition, matched by actdefid.
     */
    public Cursor getActivityTypeInfo(long actDefId) {
        return getReadableDatabase().rawQuery("SELECT activitydef._id, activitydef.actdefid, activitydef.activitytype, activitydef.usesweights FROM activitydef"
                + " WHERE activitydef.actdefid = ?", new String[]{String.valueOf(actDefId)});
    }

    /**
     * Returns every club sorted by name, with the display columns only.
     */
    public Cursor getClubs() {
       return getReadableDatabase().query("club", new String[] {"_id", "id", "logo", "print_logo",
               "name", "formatted_address", "hours"},  null, null, null, null, "name");
    }
}
