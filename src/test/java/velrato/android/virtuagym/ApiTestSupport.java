package velrato.android.virtuagym;

import android.content.Context;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Consumer;
import java.util.function.Predicate;

import apiserver.ApiServer;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import rx.Observable;
import rx.observers.TestSubscriber;
import velrato.android.common.BaseApplication;
import velrato.android.common.structure.domain.sync.SyncService;
import velrato.android.common.structure.injection.AppComponentProvider;
import velrato.android.virtuagym.pro.informa.R;
import velrato.android.virtuagym.structure.presentation.screen.access.view.AccessActivity;
import velrato.android.virtuagym.ui.MainActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the tests against the stand-in API server share: the server on the port the app's test
 * settings name, the login as the app does it, and waits bounded in time while the main looper
 * runs.
 */
public final class ApiTestSupport {

    /** A wait takes at most this many steps of 50 ms (15 s). */
    private static final int WAIT_STEPS = 300;

    private static ApiServer server;

    private ApiTestSupport() {
    }

    public static void startServer() {
        server = ApiServer.start(ApiServer.DEFAULT_PORT);
    }

    public static void stopServer() {
        server.stop();
    }

    /**
     * Logs in as the app does after the access screen: stored credentials and the requester built
     * from them.
     */
    public static void logIn(String email, String password) {
        BaseApplication.prefs.setString("profile.authtype", "authtype.basicauth");
        BaseApplication.prefs.setEmail(email);
        BaseApplication.prefs.setPassword(password);
        Virtuagym.initApi(false);
    }

    /**
     * Logs in on the access screen as a user does and runs the after-login sync (SyncService)
     * that the screen starts, until the sync is over and the screen goes on to the next one (the
     * returned screen).
     */
    public static AccessActivity logInThroughAccess(String email, String password) throws Exception {
        final AccessActivity access = Robolectric.buildActivity(AccessActivity.class).setup().get();
        ((TextView) access.findViewById(R.id.email)).setText(email);
        ((TextView) access.findViewById(R.id.password)).setText(password);
        access.findViewById(R.id.login_button).performClick();
        waitFor(() -> shadowOf(access).peekNextStartedService() != null);
        Intent sync = shadowOf(access).getNextStartedService();
        runSyncService(sync);
        waitFor(() -> shadowOf(access).peekNextStartedActivity() != null);
        return access;
    }

    /**
     * Runs a started SyncService intent until the service stops itself. Its sync goes on in the
     * background after its first events; one left running posts its events to the static bus and
     * writes into the test that follows.
     */
    public static void runSyncService(Intent sync) throws Exception {
        final SyncService service = Robolectric.buildIntentService(SyncService.class, sync).create().handleIntent().get();
        waitFor(() -> shadowOf(service).isStoppedBySelf());
        // Its last event reaches the listeners on the main thread with the next turn of the looper.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Starts MainActivity with the given intent (null: as the launcher does). The Choreographer is
     * paused, since endless animations would keep idle() busy; time moves with {@link #idleFor}.
     */
    public static MainActivity startMain(Intent intent) {
        return startMainScreen(intent).get();
    }

    /** As {@link #startMain}, with the controller that takes the screen through its lifecycle. */
    public static ActivityController<MainActivity> startMainScreen(Intent intent) {
        ShadowChoreographer.setPaused(true);
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class, intent).setup();
        idleFor(500);
        return screen;
    }

    /**
     * Starts MainActivity with the given intent (null: as the launcher does), runs a user's step
     * on it (null: none), and gives the classes of the fragments that the step (without one: the
     * start) puts into R.id.content; then ends that MainActivity. A crash inside the screen that
     * opens belongs to that screen and is only printed here.
     */
    public static List<Class<?>> contentShownBy(Intent intent, Consumer<MainActivity> step) {
        final List<Class<?>> shown = new ArrayList<>();
        ShadowChoreographer.setPaused(true);
        ActivityController<MainActivity> mainController = Robolectric.buildActivity(MainActivity.class, intent);
        mainController.get().getSupportFragmentManager().registerFragmentLifecycleCallbacks(
                new FragmentManager.FragmentLifecycleCallbacks() {
                    @Override
                    public void onFragmentPreAttached(FragmentManager fm, Fragment f, Context context) {
                        if (f.getId() == R.id.content) {
                            shown.add(f.getClass());
                        }
                    }
                }, false);
        try {
            mainController.setup();
            idleFor(500);
            if (step != null) {
                shown.clear();
                step.accept(mainController.get());
                idleFor(500);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        // Ends it, and lets what that screen still had queued run out.
        for (int i = 0; i < 3; i++) {
            try {
                if (i == 0) {
                    mainController.pause().stop().destroy();
                }
                idleFor(500);
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }
        return shown;
    }

    /**
     * Taps a drawer entry as a user does: opens the drawer, clicks the row that shows the label,
     * and lets the drawer finish closing (its animation needs drawing, which does not run here).
     */
    public static void tapDrawerItem(MainActivity main, int labelRes) {
        DrawerLayout drawer = (DrawerLayout) main.findViewById(R.id.drawer_layout);
        drawer.openDrawer(Gravity.LEFT, false);
        idleFor(500);
        RecyclerView list = (RecyclerView) main.findViewById(R.id.menu_list);
        View row = null;
        for (int i = 0; row == null && i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            idleFor(100);
            row = findText(list, main.getString(labelRes));
        }
        assertTrue("no drawer entry " + main.getString(labelRes), row != null);
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        row.performClick();
        // The bus hands the item to MainActivity on the main thread, which stores it before the close.
        idleFor(100);
        drawer.closeDrawer(Gravity.LEFT, false);
        idleFor(500);
    }

    /** The shown view that displays the given text, or null. */
    public static View findText(View view, String text) {
        return findView(view, v -> v.isShown() && v instanceof TextView && text.contentEquals(((TextView) v).getText()));
    }

    /** The first view of the tree (the view itself, then its children in order) that matches, or null. */
    public static View findView(View view, Predicate<View> match) {
        if (match.test(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findView(((ViewGroup) view).getChildAt(i), match);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * A GATT service as a Bluetooth device offers it: a notifying characteristic with its
     * descriptor, and a characteristic to write to.
     */
    public static BluetoothGattService gattService(UUID service, UUID notify, UUID descriptor, UUID write) {
        BluetoothGattService gattService = new BluetoothGattService(service, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        BluetoothGattCharacteristic notifying = new BluetoothGattCharacteristic(notify,
                BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ);
        notifying.addDescriptor(new BluetoothGattDescriptor(descriptor, BluetoothGattDescriptor.PERMISSION_WRITE));
        gattService.addCharacteristic(notifying);
        gattService.addCharacteristic(new BluetoothGattCharacteristic(write,
                BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE));
        return gattService;
    }

    /** The page at the address loads from the stand-in (HTTP 200), as a web view would load it. */
    public static void assertServed(String url) throws Exception {
        HttpURLConnection page = (HttpURLConnection) new URL(url).openConnection();
        assertEquals(url, 200, page.getResponseCode());
        page.disconnect();
    }

    /**
     * Measures and lays out the window as a drawn frame does; after some other tests in the same
     * run the paused Choreographer's frames no longer lay out new views. Always true.
     */
    public static boolean laidOut(android.app.Activity activity) {
        View decor = activity.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(decor.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(decor.getHeight(), View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, decor.getWidth(), decor.getHeight());
        return true;
    }

    /** Lets the main looper's clock move on by the given milliseconds. */
    public static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The payment, user and club sync after a login, which stores the profile and the primary club. */
    public static TestSubscriber<Long> syncChain() throws Exception {
        return sync(AppComponentProvider.getComponent().syncApi().syncChain());
    }

    /** Runs a sync as SyncService does: it is over with its first value (or an error). */
    public static <T> TestSubscriber<T> sync(Observable<T> sync) throws Exception {
        final TestSubscriber<T> subscriber = new TestSubscriber<>();
        sync.subscribe(subscriber);
        waitFor(() -> !subscriber.getOnNextEvents().isEmpty() || !subscriber.getOnErrorEvents().isEmpty());
        subscriber.unsubscribe();
        subscriber.assertNoErrors();
        return subscriber;
    }

    public static void waitFor(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < WAIT_STEPS && !condition.call(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue("timed out", condition.call());
    }

    /** Lets the main looper's time pass with the real time, for the club finder's delayed steps. */
    public static void waitForAsTimePasses(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < WAIT_STEPS && !condition.call(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
        assertTrue("timed out", condition.call());
    }

    /** Waits until a callback has set the result. */
    public static <T> T await(AtomicReference<T> result) throws Exception {
        waitFor(() -> result.get() != null);
        return result.get();
    }
}
