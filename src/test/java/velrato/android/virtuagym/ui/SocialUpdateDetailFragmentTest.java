/*
 * Runs the update detail screen against the local test server without the ApiServerTest base.
 * Before each test it starts the server, logs in, syncs and builds a bare FragmentActivity to host
 * the helper tasks, and it stops the server after each test. loadUpdate runs SocialUpdatesTask for
 * the user's own stream and picks one row by id from the cursor the task hands back. openDetail
 * turns that update into JSON in a bundle and starts SocialUpdateDetailActivity with it. One test
 * sends a comment and reloads the stream to see the comment fields; the other likes the update and
 * reads the stored likers.
 */
package velrato.android.virtuagym.ui;

import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import velrato.android.virtuagym.ApiTestSupport;
import velrato.android.virtuagym.Virtuagym;
import velrato.android.virtuagym.db.SocialUpdate;
import velrato.android.virtuagym.pro.informa.R;
import velrato.android.virtuagym.task.LikeTask;
import velrato.android.virtuagym.task.SocialUpdatesTask;
import velrato.android.virtuagym.ui.adapter.SocialUpdateAdapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static velrato.android.virtuagym.ApiTestSupport.await;
import static velrato.android.virtuagym.ApiTestSupport.waitFor;

/**
 * The detail screen of an update opened from the stream: writing a comment and the
 * reloaded comments, and the users who like the update.
 */
@RunWith(RobolectricTestRunner.class)
public class SocialUpdateDetailFragmentTest {

    /**
     * A plain host whose context is used by the tasks, the adapter and the detail intent. It is
     * rebuilt for every test in logIn.
     */
    private FragmentActivity activity;

    /** Each test starts from the server's seed. */
    @Before
    public void logIn() throws Exception {
        // The server is started here rather than by a base class, so it is paired with stopServer
        // in the @After method.
        ApiTestSupport.startServer();
        ApiTestSupport.logIn("demo@example.com", "demo1234");
        ApiTestSupport.syncChain();
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    @After
    public void stopServer() {
        ApiTestSupport.stopServer();
    }

    /** The user's own stream, as the home stream loads it. */
    private SocialUpdate loadUpdate(int id) throws Exception {
        final AtomicReference<Cursor> loaded = new AtomicReference<>();
        SocialUpdatesTask task = new SocialUpdatesTask(new View(activity), 1, new SocialUpdateAdapter(activity), 0);
        task.setContent("buddies_self");
        task.setOwnerId(Virtuagym.app.getUserId());
        // The callback stores the task's cursor in the AtomicReference, and await(loaded) then
        // waits for that value before the rows are read.
        task.setCallback(loaded::set);
        task.execute();
        Cursor cursor = await(loaded);
        SocialUpdate found = null;
        // Walks every row and keeps the last one with the id. The result is null when no row
        // matches, and the cursor is closed in both cases.
        while (cursor.moveToNext()) {
            SocialUpdate update = (SocialUpdate) new SocialUpdate().fromCursor(cursor);
            if (update.id == id) {
                found = update;
            }
        }
        cursor.close();
        return found;
    }

    /** Opens the detail screen as UpdateStreamFragment.onItemClick does. */
    private SocialUpdateDetailFragment openDetail(SocialUpdate update) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("open_comment", false);
        // The update travels as Gson JSON, so every field the detail reads has to survive a Gson
        // round trip.
        bundle.putString("update", new Gson().toJson(update));
        SocialUpdateDetailActivity detail = Robolectric.buildActivity(SocialUpdateDetailActivity.class,
                SocialUpdateDetailActivity.createIntent(activity, bundle)).setup().get();
        // The fragment is read from R.id.content after setup, so the activity must have added it
        // by the end of its start.
        return (SocialUpdateDetailFragment) detail.getSupportFragmentManager().findFragmentById(R.id.content);
    }

    @Test
    public void commentIsSentAndTheCommentsReload() throws Exception {
        // The result of this first load is discarded; only the state seen by the second load is
        // checked.
        loadUpdate(7001);
        // Seen before: the update is no longer new, and still takes comments.
        SocialUpdate update = loadUpdate(7001);
        assertFalse(update.isNew);
        final SocialUpdateDetailFragment detail = openDetail(update);
        assertEquals(View.VISIBLE, detail.mNewCommentHolder.getVisibility());

        detail.mCommentEditText.setText("Well done, Anna!");
        detail.mSendCommentButton.performClick();
        // Polls until the adapter holds two items and the send button is enabled again, then
        // checks that the input was cleared.
        waitFor(() -> detail.commentsList.getAdapter().getItemCount() == 2 && detail.mSendCommentButton.isEnabled());
        assertEquals("", detail.mCommentEditText.getText().toString());

        // The stream, loaded again, tells of the comment.
        SocialUpdate reloaded = loadUpdate(7001);
        assertEquals(1, reloaded.commentCount);
        assertEquals("Well done, Anna!", reloaded.lastComment);
        assertEquals("Demo User", reloaded.commenterName);
        assertEquals(1001, reloaded.commenterId);
    }

    @Test
    public void likersOfTheUpdateAreListed() throws Exception {
        SocialUpdate update = loadUpdate(7001);
        // onFinished sets this to true, and await blocks on it, so the like task has finished
        // before the detail opens.
        final AtomicReference<Boolean> liked = new AtomicReference<>();
        new LikeTask(update, new LikeTask.LikeCallback() {
            @Override
            public void onUpdated() {
            }

            @Override
            public void onFinished() {
                liked.set(true);
            }
        }, activity).execute();
        await(liked);

        openDetail(update);
        // The users table is filled after the detail opens, so its row count is polled before the
        // rows are read.
        waitFor(() -> {
            Cursor users = Virtuagym.dbHelper.getUsers();
            int count = users.getCount();
            users.close();
            return count > 0;
        });
        Cursor users = Virtuagym.dbHelper.getUsers();
        List<String> likers = new ArrayList<>();
        while (users.moveToNext()) {
            // Each row becomes id:name, so the whole list can be compared as one string.
            likers.add(users.getInt(users.getColumnIndex("user_id")) + ":" + users.getString(users.getColumnIndex("user_displayname")));
        }
        users.close();
        assertEquals("[1001:Demo User]", likers.toString());
    }
}
