/*
 * Drives the workout player inside MainActivity. Each test logs in as a seed user and reaches a
 * day list, either through a dated /fitness/activity/date link or by adding an exercise from the
 * search screen. openPlayer then clicks the exercise's row and waits for the video frame. The
 * tests act on the player's views and dialogs and poll the database or the view tree; tagged
 * searches the fragment tree by tag, and dirty reads the dirty column of one actinst row. Many
 * steps mix idleFor with Thread.sleep because the player's loads run off the main thread.
 */
package velrato.android.virtuagym.ui;

import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.SystemClock;
import android.text.format.DateUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.VideoView;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import velrato.android.common.BaseApplication;
import velrato.android.common.structure.injection.AppComponentProvider;
import velrato.android.virtuagym.ApiServerTest;
import velrato.android.virtuagym.ApiTestSupport;
import velrato.android.virtuagym.Virtuagym;
import velrato.android.virtuagym.pro.informa.R;
import velrato.android.virtuagym.structure.presentation.screen.activity.player.view.metadata.strength.EditSetDialog;
import velrato.android.virtuagym.structure.presentation.widget.dialog.activity.ActivityInfoDialog;
import velrato.android.virtuagym.structure.presentation.screen.activity.player.view.metadata.strength.NewSetDialog;
import velrato.android.virtuagym.structure.presentation.screen.activity.player.view.metadata.strength.SetRepPicker;
import velrato.android.virtuagym.ui.workoutPlayer.dialog.BecomeProDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static velrato.android.virtuagym.ApiTestSupport.*;

@RunWith(RobolectricTestRunner.class)
public class WorkoutPlayerTest extends ApiServerTest {

    /**
     * The sync stores the video of a recently done exercise in the files dir;
     * the player plays that file, pauses, logs an edited and an added set (the history shows them)
     * and the next sync uploads the changed row.
     */
    @Test
    public void playerUsesStoredVideoAndLogsSets() throws Exception {
        // Sets SystemClock to the wall clock, so time read through it agrees with the
        // System.currentTimeMillis dates used in the day links.
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
        logInThroughAccess("anna@example.com", "anna1234");
        // This only names the file; its length is polled below, because the sync writes it.
        final File video = new File(BaseApplication.app.getFilesDir(), "push-up.mp4");
        // The sync after the login ends with the video step; a full sync runs it to its end.
        sync(AppComponentProvider.getComponent().syncApi().syncAll());
        waitFor(() -> video.length() > 0);
        // The stored video is compared as UTF-8 text with the body the server serves.
        assertEquals("video push-up.mp4", new String(Files.readAllBytes(video.toPath()), "UTF-8"));

        // One day back from now, formatted below as yyyy-MM-dd in the default time zone to pick
        // yesterday's day list.
        long yesterday = System.currentTimeMillis() - DateUtils.DAY_IN_MILLIS;
        MainActivity main = startMain(new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://127.0.0.1/fitness/activity/date/" + new SimpleDateFormat("yyyy-MM-dd").format(new Date(yesterday)))));
        openPlayer(main, "Push-up");
        // The first click on the frame starts playback and the second pauses it. Each click is
        // followed by an idle before isPlaying is read.
        main.findViewById(R.id.videoframe).performClick();
        idleFor(500);
        VideoView player = (VideoView) main.findViewById(R.id.video);
        // The shadow reports the URI set on the VideoView, which must be the stored file in the
        // files dir.
        assertEquals(Uri.fromFile(video).toString(), shadowOf(player).getVideoURIString());
        assertTrue(player.isPlaying());
        main.findViewById(R.id.videoframe).performClick();
        idleFor(500);
        assertFalse(player.isPlaying());

        ((ViewGroup) main.findViewById(R.id.sets)).getChildAt(0).performClick();
        idleFor(500);
        // The first row of the sets list was clicked, so the latest dialog should edit that set.
        // Setting the picker to 15 gives the "15 x" that the history is polled for later.
        Dialog edit = ShadowDialog.getLatestDialog();
        assertTrue(edit instanceof EditSetDialog);
        ((SetRepPicker) edit.findViewById(R.id.set_rep_picker)).setValue(15);
        edit.findViewById(R.id.button_ok).performClick();
        idleFor(500);
        // The add button opens NewSetDialog. Confirming it without changes adds the row that the
        // history is expected to show as Set 4.
        main.findViewById(R.id.add_set_fab).performClick();
        idleFor(500);
        Dialog added = ShadowDialog.getLatestDialog();
        assertTrue(added instanceof NewSetDialog);
        added.findViewById(R.id.button_ok).performClick();
        final View history = main.findViewById(R.id.activity_history_vertical_list);
        waitForAsTimePasses(() -> ApiTestSupport.laidOut(main) && findText(history, "Set 4") != null && findText(history, "15 x") != null);
        // A dirty value of 1 marks the local row as changed. After syncActivities the same row
        // must read 0, which is how the upload is checked.
        waitFor(() -> dirty(5003) == 1);

        sync(AppComponentProvider.getComponent().syncApi().syncActivities());
        assertEquals(0, dirty(5003));
    }

    /**
     * An exercise of today is played set by set as its video loops; between the sets the
     * rest countdown is paused and skipped, and after the last set the workout is completed.
     */
    @Test
    public void playedExerciseOfTodayIsCompleted() throws Exception {
        logInThroughAccess("demo@example.com", "demo1234");
        // Opens the search screen by its deep link before the search button is used.
        final MainActivity main = startMain(new Intent(Intent.ACTION_VIEW, Uri.parse("https://127.0.0.1/fitness/activity/search")));
        final View content = main.findViewById(R.id.content);
        // The search button sits in the fab holder. Its click brings up the SearchView that find
        // then locates in the decor view.
        main.fabHolder.findViewById(R.id.menu_item_search).performClick();
        idleFor(500);
        ActivityBrowserTest.find(main.getWindow().getDecorView(), android.support.v7.widget.SearchView.class).setQuery("pu", false);
        // Waiting until Squat is gone shows that the "pu" filter was applied, not just that
        // Push-up is listed.
        waitForAsTimePasses(() -> ApiTestSupport.laidOut(main) && findText(content, "Push-up") != null && findText(content, "Squat") == null);
        // Clicking the result's row adds the exercise, and the day list that today() opens next is
        // expected to contain Push-up.
        ActivityBrowserTest.parentRow(findText(content, "Push-up")).performClick();
        // The next sync fetches the video of the exercise just used.
        sync(AppComponentProvider.getComponent().syncApi().syncAll());
        idleFor(500);
        MainActivity day = today();
        openPlayer(day, "Push-up");

        day.findViewById(R.id.videoframe).performClick();
        idleFor(500);
        VideoView player = (VideoView) day.findViewById(R.id.video);
        java.util.Set<android.support.v4.app.Fragment> pauses = new java.util.HashSet<>();
        // At most 300 rounds. Each round either handles a newly shown rest dialog or ends one
        // playback by calling the completion listener directly, as if the video had reached its
        // end.
        for (int i = 0; i < 300 && tagged(day.getSupportFragmentManager(), "completed") == null; i++) {
            android.support.v4.app.DialogFragment pause = (android.support.v4.app.DialogFragment) tagged(day.getSupportFragmentManager(), "pause");
            // pauses holds every rest dialog already handled. A dialog still showing after its
            // skip click is not clicked again, and the round advances the video instead.
            if (pause != null && pause.getDialog() != null && pause.getDialog().isShowing() && !pauses.contains(pause)) {
                pause.getDialog().findViewById(R.id.button_pause).performClick();
                idleFor(200);
                pause.getDialog().findViewById(R.id.button_skip).performClick();
                pauses.add(pause);
            } else {
                shadowOf(player).getOnCompletionListener().onCompletion(null);
            }
            idleFor(200);
            // The player loads the next set and the totals in the background: let real time pass too.
            Thread.sleep(50);
        }
        // If all 300 rounds passed without the completed fragment appearing, the lookup returns
        // null and this instanceof check fails.
        assertTrue(tagged(day.getSupportFragmentManager(), "completed") instanceof WorkoutCompleted);
        assertFalse(pauses.isEmpty());
        // The summary counts the time of the exercise just done.
        assertTrue(tagged(day.getSupportFragmentManager(), "completed").getArguments().getInt("total_duration") > 0);
    }

    /**
     * A depth-first search. A fragment with the tag is returned at once; otherwise its child
     * manager is searched, but only when the fragment has a host. The result is null if the tag is
     * found nowhere in the tree.
     */
    private static android.support.v4.app.Fragment tagged(android.support.v4.app.FragmentManager manager, String tag) {
        for (android.support.v4.app.Fragment fragment : manager.getFragments()) {
            if (tag.equals(fragment.getTag())) {
                return fragment;
            }
            android.support.v4.app.Fragment found = fragment.getHost() == null ? null : tagged(fragment.getChildFragmentManager(), tag);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** An exercise the code marks pro-only asks a non-pro user to become pro. */
    @Test
    public void proExerciseIsBlockedForNonPro() throws Exception {
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
        logInThroughAccess("ben@example.com", "ben12345");
        final MainActivity main = startMain(new Intent(Intent.ACTION_VIEW, Uri.parse("https://127.0.0.1/fitness/activity/search")));
        final View content = main.findViewById(R.id.content);
        // Only waits for the exercise to be listed; no query is typed on this search screen.
        waitForAsTimePasses(() -> ApiTestSupport.laidOut(main) && findText(content, "Turkish get-up") != null);
        ActivityBrowserTest.parentRow(findText(content, "Turkish get-up")).performClick();
        idleFor(500);
        MainActivity day = today();
        openPlayer(day, "Turkish get-up");
        day.findViewById(R.id.videoframe).performClick();
        idleFor(500);
        // The two checks together show that the pro gate ran instead of playback: the latest
        // dialog is BecomeProDialog and the video is not playing.
        assertTrue(ShadowDialog.getLatestDialog() instanceof BecomeProDialog);
        assertFalse(((VideoView) day.findViewById(R.id.video)).isPlaying());
    }

    /**
     * The player's info button shows the exercise's instructions; its statistics tab shows
     * the earlier sets and its muscles tab highlights the exercise's muscle group.
     */
    @Test
    public void statisticsAndInfoOfAnExercise() throws Exception {
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
        logInThroughAccess("anna@example.com", "anna1234");
        long yesterday = System.currentTimeMillis() - DateUtils.DAY_IN_MILLIS;
        MainActivity main = startMain(new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://127.0.0.1/fitness/activity/date/" + new SimpleDateFormat("yyyy-MM-dd").format(new Date(yesterday)))));
        openPlayer(main, "Push-up");

        // The info button is a menu item, so it is clicked through the activity's shadow instead
        // of a view.
        shadowOf(main).clickMenuItem(R.id.action_instructions);
        idleFor(500);
        Dialog info = ShadowDialog.getLatestDialog();
        assertTrue(info instanceof ActivityInfoDialog);
        // The text is searched in the dialog's own decor view, because the dialog has a window
        // apart from the activity's.
        assertTrue(findText(info.getWindow().getDecorView(), "Place your hands shoulder-width apart.") != null);
        info.dismiss();

        final View history = main.findViewById(R.id.activity_history_vertical_list);
        // Waits for the history list to show the earlier sets and for the muscles container to get
        // children, which is how the highlight is checked.
        waitForAsTimePasses(() -> ApiTestSupport.laidOut(main) && findText(history, "Set 3") != null && findText(history, "10 x") != null);
        final ViewGroup front = (ViewGroup) main.findViewById(R.id.highlight_front_container);
        waitForAsTimePasses(() -> ApiTestSupport.laidOut(main) && front.getChildCount() > 0);
    }

    /** The day list of today, opened by its deep link. */
    private static MainActivity today() {
        // Formats new Date() in the default time zone to open today's day list, where the search
        // step added the exercise.
        return startMain(new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://127.0.0.1/fitness/activity/date/" + new SimpleDateFormat("yyyy-MM-dd").format(new Date()))));
    }

    /** Opens the player at the day list's row of the exercise. */
    private static void openPlayer(final MainActivity main, String exercise) throws Exception {
        final View content = main.findViewById(R.id.content);
        waitForAsTimePasses(() -> ApiTestSupport.laidOut(main) && findText(content, exercise) != null);
        // parentRow climbs from the matching text to the list row. performItemClick is given that
        // row's position and id, so the ListView's item listener runs as it would for a tap.
        View row = ActivityBrowserTest.parentRow(findText(content, exercise));
        ListView list = (ListView) row.getParent();
        int position = list.getPositionForView(row);
        list.performItemClick(row, position, list.getItemIdAtPosition(position));
        // The player's header still comes from a host that can't be reached; its failure
        // prepares the play button.
        waitForAsTimePasses(() -> ApiTestSupport.laidOut(main) && main.findViewById(R.id.videoframe) != null && main.findViewById(R.id.videoframe).isShown());
        // Thirty steps of idling and sleeping 100 ms each add about three seconds, so the header
        // load's failure has time to prepare the play button before the caller clicks it.
        for (int i = 0; i < 30; i++) {
            idleFor(100);
            Thread.sleep(100);
        }
    }

    private static int dirty(long actInstId) {
        Cursor cursor = Virtuagym.dbHelper.getReadableDatabase().rawQuery("SELECT dirty FROM actinst WHERE actinstid = ?", new String[] {"" + actInstId});
        // -1 means no row has that id; otherwise the value is the stored flag, such as the 1 and 0
        // the first test checks.
        int dirty = cursor.moveToFirst() ? cursor.getInt(0) : -1;
        cursor.close();
        return dirty;
    }
}
