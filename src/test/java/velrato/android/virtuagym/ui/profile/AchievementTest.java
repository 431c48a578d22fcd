package velrato.android.virtuagym.ui.profile;

import android.content.Intent;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import velrato.android.common.structure.presentation.screen.achievement.view.AchievementActivity;
import velrato.android.common.structure.presentation.widget.achievement.AchievementDialog;
import velrato.android.virtuagym.ApiServerTest;
import velrato.android.virtuagym.ApiTestSupport;
import velrato.android.virtuagym.Virtuagym;
import velrato.android.virtuagym.pro.informa.R;
import velrato.android.virtuagym.ui.MainActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The own profile's achievement widget, as anna, who has reached two achievements (three
 * exercises done, two posts written): a tap on a new one shows its dialog and marks it viewed,
 * and the widget opens the overview of the four synced achievements.
 */
@RunWith(RobolectricTestRunner.class)
public class AchievementTest extends ApiServerTest {

    /**
     * The shown widget's items that show the new-achievement mark; the widget is looked up on each
     * call, as the profile's list may bind its header row again while it loads.
     */
    private static int newItems(MainActivity main) {
        View widget = main.findViewById(R.id.achievements);
        if (widget == null) {
            return -1;
        }
        RecyclerView list = (RecyclerView) widget.findViewById(R.id.list);
        int count = 0;
        for (int i = 0; i < list.getChildCount(); i++) {
            View mark = list.getChildAt(i).findViewById(R.id.new_indicator);
            count += mark != null && mark.getVisibility() == View.VISIBLE ? 1 : 0;
        }
        return count;
    }

    /** Opens the own profile with a tap on the drawer's header. */
    private static void openProfile(final MainActivity main) throws Exception {
        DrawerLayout drawer = (DrawerLayout) main.findViewById(R.id.drawer_layout);
        drawer.openDrawer(Gravity.LEFT, false);
        ApiTestSupport.idleFor(500);
        main.findViewById(R.id.profile_inner_container).performClick();
        ApiTestSupport.idleFor(100);
        drawer.closeDrawer(Gravity.LEFT, false);
        ApiTestSupport.waitForAsTimePasses(() -> main.findViewById(R.id.achievements) != null);
    }

    private static int viewed() {
        android.database.Cursor cursor = Virtuagym.dbHelper.getReadableDatabase()
                .rawQuery("SELECT count(*) FROM achievement_instance WHERE viewed = 1", null);
        cursor.moveToFirst();
        int count = cursor.getInt(0);
        cursor.close();
        return count;
    }

    @Test
    public void newAchievementShowsItsDialogAndTheWidgetOpensTheOverview() throws Exception {
        ApiTestSupport.logInThroughAccess("anna@example.com", "anna1234");
        final MainActivity main = ApiTestSupport.startMain(null);
        openProfile(main);
        ApiTestSupport.waitForAsTimePasses(() -> newItems(main) == 2);
        RecyclerView list = (RecyclerView) main.findViewById(R.id.achievements).findViewById(R.id.list);

        View first = null;
        for (int i = 0; first == null; i++) {
            if (list.getChildAt(i).findViewById(R.id.new_indicator).getVisibility() == View.VISIBLE) {
                first = list.getChildAt(i);
            }
        }
        first.performClick();
        ApiTestSupport.waitForAsTimePasses(() -> viewed() == 1);
        assertTrue(ShadowDialog.getLatestDialog() instanceof AchievementDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();

        // The profile opened again shows the viewed achievement as no longer new.
        ApiTestSupport.tapDrawerItem(main, R.string.menu_app_landingpage);
        openProfile(main);
        ApiTestSupport.waitForAsTimePasses(() -> newItems(main) == 1);

        main.findViewById(R.id.achievements).findViewById(R.id.root).performClick();
        Intent overview = shadowOf(main).getNextStartedActivity();
        assertEquals(AchievementActivity.class.getName(), overview.getComponent().getClassName());
        AchievementActivity achievements = Robolectric.buildActivity(AchievementActivity.class, overview).setup().get();
        final RecyclerView grid = (RecyclerView) achievements.findViewById(R.id.grid);
        ApiTestSupport.waitForAsTimePasses(() -> grid.getAdapter().getItemCount() == 4);
    }
}
