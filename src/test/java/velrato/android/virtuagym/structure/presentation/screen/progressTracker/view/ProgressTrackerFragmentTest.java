package velrato.android.virtuagym.structure.presentation.screen.progressTracker.view;

import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import java.util.Arrays;
import java.util.HashSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import velrato.android.common.BaseApplication;
import velrato.android.common.structure.domain.sync.SyncTimestamps;
import velrato.android.common.structure.injection.AppComponentProvider;
import velrato.android.virtuagym.ApiServerTest;
import velrato.android.virtuagym.ApiTestSupport;
import velrato.android.virtuagym.Virtuagym;
import velrato.android.virtuagym.pro.informa.R;
import velrato.android.virtuagym.ui.MainActivity;
import velrato.android.virtuagym.ui.SignUpProWebView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * The progress tracker opened by its link for the weight; a weight logged with the FAB's
 * "log manually" shows in the list and is uploaded by the next body metric sync; a list entry is
 * edited and deleted through the list's action mode; a pro-only metric stays behind the pro check.
 */
@RunWith(RobolectricTestRunner.class)
public class ProgressTrackerFragmentTest extends ApiServerTest {

    private static long query(String sql) {
        Cursor cursor = Virtuagym.dbHelper.getReadableDatabase().rawQuery(sql, null);
        long value = cursor.moveToFirst() && !cursor.isNull(0) ? cursor.getLong(0) : -1;
        cursor.close();
        return value;
    }

    /** Opens the tracker by its link for the weight, as a deep link does. */
    private static MainActivity openWeightTracker() {
        return ApiTestSupport.startMain(new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://127.0.0.1/fitness/progresstracker/weight")));
    }

    @Test
    public void weightLoggedOnTheTrackerIsListedAndUploaded() throws Exception {
        ApiTestSupport.logInThroughAccess("demo@example.com", "demo1234");
        MainActivity main = openWeightTracker();
        Fragment tracker = main.getSupportFragmentManager().findFragmentById(R.id.content);
        assertTrue(String.valueOf(tracker), tracker instanceof ProgressTrackerFragment);
        assertNotNull(ApiTestSupport.findText(tracker.getView(), "Weight"));

        main.findViewById(R.id.menu_item_log_manually).performClick();
        ApiTestSupport.idleFor(100);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) ((ViewGroup) dialog.findViewById(R.id.number_picker)).getChildAt(0)).setText("72.5");
        dialog.findViewById(R.id.button_ok).performClick();
        ApiTestSupport.waitFor(() -> query("SELECT count(*) FROM bodymetrics WHERE type = 'weight'"
                + " AND value = 72.5 AND metricid IS NULL") == 1);

        showList(main, tracker);
        assertNotNull(ApiTestSupport.findText(tracker.getView().findViewById(R.id.tracker_list), "72.5 kg"));

        ApiTestSupport.sync(AppComponentProvider.getComponent().syncApi().syncBodymetrics());
        ApiTestSupport.waitFor(() -> query("SELECT metricid FROM bodymetrics WHERE type = 'weight'") > 0);
        // The server sends again what changed in the second of the last sync stamp, and the
        // download runs alongside the upload: a sync a second later moves the stamp past the upload.
        Thread.sleep(1100);
        ApiTestSupport.sync(AppComponentProvider.getComponent().syncApi().syncBodymetrics());

        // A tapped row opens the action mode: its Edit stores the new value for that day.
        tapEntry(main, tracker, "72.5 kg", "Edit");
        dialog = ShadowDialog.getLatestDialog();
        ((EditText) ((ViewGroup) dialog.findViewById(R.id.number_picker)).getChildAt(0)).setText("74.5");
        dialog.findViewById(R.id.button_ok).performClick();
        ApiTestSupport.waitFor(() -> query("SELECT count(*) FROM bodymetrics WHERE type = 'weight'") == 1
                && query("SELECT count(*) FROM bodymetrics WHERE type = 'weight' AND value = 74.5") == 1);
        ApiTestSupport.sync(AppComponentProvider.getComponent().syncApi().syncBodymetrics());
        ApiTestSupport.waitFor(() -> query("SELECT metricid FROM bodymetrics WHERE type = 'weight'") > 0);

        // Delete, confirmed, only marks the uploaded row; the next sync sends the deletion and drops it.
        main = openWeightTracker();
        tracker = main.getSupportFragmentManager().findFragmentById(R.id.content);
        showList(main, tracker);
        tapEntry(main, tracker, "74.5 kg", main.getString(R.string.delete));
        ShadowDialog.getLatestDialog().findViewById(R.id.button_ok).performClick();
        ApiTestSupport.waitFor(() -> query("SELECT deleted FROM bodymetrics WHERE type = 'weight'"
                + " AND metricid IS NOT NULL") == 1);
        ApiTestSupport.sync(AppComponentProvider.getComponent().syncApi().syncBodymetrics());
        ApiTestSupport.waitFor(() -> query("SELECT count(*) FROM bodymetrics WHERE deleted = 1") == 0);

        // The server kept one entry for the day through the edit, so a full download does not
        // bring the value from before the edit back.
        SyncTimestamps.clearTimestamp(SyncTimestamps.SyncType.BODYMETRIC);
        ApiTestSupport.sync(AppComponentProvider.getComponent().syncApi().syncBodymetrics());
        ApiTestSupport.waitFor(() -> SyncTimestamps.readTimestamp(SyncTimestamps.SyncType.BODYMETRIC).getSeconds() > 0);
        assertEquals(0, query("SELECT count(*) FROM bodymetrics WHERE value = 72.5 AND deleted = 0"));
    }

    @Test
    public void legendOfTheGraphOpensTheTimeFrameChoice() throws Exception {
        ApiTestSupport.logInThroughAccess("demo@example.com", "demo1234");
        MainActivity main = openWeightTracker();
        Fragment tracker = main.getSupportFragmentManager().findFragmentById(R.id.content);
        tracker.getView().findViewById(R.id.legend).performClick();
        ApiTestSupport.idleFor(100);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void metricsTickedInTheMoreListAreKeptWhenTheListIsLeft() throws Exception {
        ApiTestSupport.logInThroughAccess("demo@example.com", "demo1234");
        MainActivity main = openWeightTracker();
        Fragment tracker = main.getSupportFragmentManager().findFragmentById(R.id.content);
        main.findViewById(R.id.body_metric_selected_container).performClick();
        // The drawer's slide needs drawing, which does not run here: it ends open as it would.
        DrawerLayout drawer = (DrawerLayout) tracker.getView().findViewById(R.id.drawer_layout);
        drawer.openDrawer(Gravity.END, false);
        ApiTestSupport.idleFor(500);
        View metrics = tracker.getView().findViewById(R.id.metric_list);

        // Ticked, then the list is left by ending its action mode: the choice is kept.
        tapRow(main, metrics, main.getString(R.string.bodymetricslist_more));
        tapRow(main, metrics, "Waist");
        main.findViewById(R.id.action_mode_close_button).performClick();
        ApiTestSupport.idleFor(100);
        assertEquals(new HashSet<>(Arrays.asList("fat", "waist", "weight")), BaseApplication.prefs.getSelectedMetrics());

        // Ticked, then the drawer is closed: the choice is dropped.
        tapRow(main, metrics, main.getString(R.string.bodymetricslist_more));
        tapRow(main, metrics, "Height");
        drawer.closeDrawer(Gravity.END, false);
        ApiTestSupport.idleFor(100);
        assertEquals(new HashSet<>(Arrays.asList("fat", "waist", "weight")), BaseApplication.prefs.getSelectedMetrics());
    }

    @Test
    public void proOnlyMetricSendsANonProUserToTheProSignUp() throws Exception {
        ApiTestSupport.logInThroughAccess("demo@example.com", "demo1234");
        // The pro-only body water among the account's chosen metrics, as a former pro would have it.
        BaseApplication.prefs.setSelectedMetrics(new HashSet<>(Arrays.asList("weight", "fat", "bodywater")));
        MainActivity main = ApiTestSupport.startMain(new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://127.0.0.1/fitness/progresstracker/bodywater")));
        assertNotNull(ApiTestSupport.findText(main.getWindow().getDecorView(), "Body water"));

        main.findViewById(R.id.menu_item_log_manually).performClick();
        ApiTestSupport.idleFor(500);
        Fragment shown = main.getSupportFragmentManager().findFragmentById(R.id.content);
        // A club member goes to the club's pro sign-up, not to the add dialog.
        assertTrue(String.valueOf(shown), shown instanceof SignUpProWebView);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog == null || dialog.findViewById(R.id.number_picker) == null);
    }

    /** Turns the tracker to its list page and lays the screen out as the next frame would. */
    private static void showList(MainActivity main, Fragment tracker) {
        ((ViewPager) tracker.getView().findViewById(R.id.pager)).setCurrentItem(1);
        ApiTestSupport.idleFor(500);
        ApiTestSupport.laidOut(main);
    }

    /** Lays the screen out and taps the row of the list that shows the text. */
    private static void tapRow(MainActivity main, View list, String text) {
        ApiTestSupport.laidOut(main);
        View row = ApiTestSupport.findText(list, text);
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        row.performClick();
        ApiTestSupport.idleFor(100);
    }

    /** Taps the list row showing the value, then the action mode's button with the label. */
    private static void tapEntry(MainActivity main, Fragment tracker, String value, String action) {
        tapRow(main, tracker.getView().findViewById(R.id.tracker_list), value);
        // The action mode bar shows with a fade that the paused Choreographer never starts.
        main.findViewById(R.id.action_mode_bar).setVisibility(View.VISIBLE);
        ApiTestSupport.laidOut(main);
        ApiTestSupport.findText(main.getWindow().getDecorView(), action).performClick();
        ApiTestSupport.idleFor(100);
    }
}
