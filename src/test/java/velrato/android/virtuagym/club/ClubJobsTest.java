package velrato.android.virtuagym.club;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.webkit.WebView;
import android.widget.DatePicker;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

import velrato.android.virtuagym.ApiTestSupport;
import velrato.android.virtuagym.club.ui.clubSchedule.ClubSchedule;
import velrato.android.virtuagym.pro.informa.R;
import velrato.android.virtuagym.ui.MainActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The club jobs from the app's start: club info (J30), the class schedule (J31), switching clubs
 * (J32) and the club web pages (J34), as the demo user, member of club 11309.
 */
@RunWith(RobolectricTestRunner.class)
public class ClubJobsTest {

    private static final String CLASSES = "http://127.0.0.1:8765/classes";

    @BeforeClass
    public static void startServer() {
        ApiTestSupport.startServer();
    }

    @AfterClass
    public static void stopServer() {
        ApiTestSupport.stopServer();
    }

    @Before
    public void logIn() throws Exception {
        ApiTestSupport.logInThroughAccess("demo@example.com", "demo1234");
    }

    private static Fragment content(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.content);
    }

    /** The page the shown web view loads, which must then load for the logged-in user. */
    private static String loadedPage(MainActivity main) throws Exception {
        String url = shadowOf((WebView) main.findViewById(R.id.browser)).getLastLoadedUrl();
        String prefix = "http://127.0.0.1:8765/autologin?key=ZGVtb0BleGFtcGxlLmNvbTpkZW1vMTIzNA%3D%3D&redirect=";
        assertTrue(url, url.startsWith(prefix));
        HttpURLConnection page = (HttpURLConnection) new URL(url).openConnection();
        assertEquals(200, page.getResponseCode());
        page.disconnect();
        return java.net.URLDecoder.decode(url.substring(prefix.length()), "UTF-8");
    }

    private static MainActivity openLink(String link) {
        return ApiTestSupport.startMain(new Intent(Intent.ACTION_VIEW, Uri.parse("https://127.0.0.1" + link)));
    }

    /** J31: the drawer's Schedule, the date picker, the home FAB's book-class item and the links. */
    @Test
    public void scheduleFromTheDrawerTheFabAndTheLinks() throws Exception {
        MainActivity main = ApiTestSupport.startMain(null);
        main.findViewById(R.id.menu_item_book_class).performClick();
        ApiTestSupport.idleFor(500);
        assertTrue(content(main) instanceof ClubSchedule);
        assertEquals(CLASSES + "?club_id=11309&single_club=1", loadedPage(main));

        main = ApiTestSupport.startMain(null);
        ApiTestSupport.tapDrawerItem(main, R.string.menu_app_schedule);
        assertEquals(CLASSES + "?club_id=11309&single_club=1", loadedPage(main));
        shadowOf(main).clickMenuItem(R.id.datepicker);
        ApiTestSupport.idleFor(500);
        AlertDialog dialog = (AlertDialog) ((DialogFragment) main.getSupportFragmentManager()
                .findFragmentByTag("datePicker")).getDialog();
        ((DatePicker) dialog.findViewById(R.id.date_picker)).updateDate(2026, 11, 24);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ApiTestSupport.idleFor(500);
        assertEquals(CLASSES + "/week/2026-12-24?club_id=11309&single_club=1", loadedPage(main));

        main = openLink("/fitness/club/schedule/spinning");
        assertEquals(CLASSES + "?club_id=11309&single_club=1&event_type=spinning", loadedPage(main));
        main = openLink("/fitness/club/11309/schedule_event/c4f1");
        assertEquals(CLASSES + "/class/c4f1?club_id=11309&single_club=1", loadedPage(main));
    }
}
