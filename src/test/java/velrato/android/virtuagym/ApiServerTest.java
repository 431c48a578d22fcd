package velrato.android.virtuagym;

import org.junit.AfterClass;
import org.junit.BeforeClass;

/**
 * A test class against the stand-in API server: the server runs while the class's tests do, on the
 * port the app's test settings name.
 */
public abstract class ApiServerTest {

    @BeforeClass
    public static void startServer() {
        ApiTestSupport.startServer();
    }

    @AfterClass
    public static void stopServer() {
        ApiTestSupport.stopServer();
    }
}
