package velrato.android.virtuagym;

import android.os.Looper;

import java.time.Duration;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;

import apiserver.ApiServer;
import rx.Observable;
import rx.observers.TestSubscriber;
import velrato.android.common.BaseApplication;
import velrato.android.common.structure.injection.AppComponentProvider;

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
