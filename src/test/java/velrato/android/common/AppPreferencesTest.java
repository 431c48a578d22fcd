package velrato.android.common;

import android.content.Context;
import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;

/**
 * The credentials the app keeps encrypted in its preferences, with the key the Application gives
 * them.
 */
@RunWith(RobolectricTestRunner.class)
public class AppPreferencesTest {

    private static SharedPreferences stored() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("VirtuaGym.prefs", Context.MODE_PRIVATE);
    }

    @Test
    public void credentialsAreStoredEncryptedAndReadBack() {
        BaseApplication.prefs.setEmail("anna@example.com");
        BaseApplication.prefs.setPassword("pass word 1234");

        String storedEmail = stored().getString("profile.email", null);
        assertNotEquals("anna@example.com", storedEmail);
        assertFalse(storedEmail.contains("anna"));
        assertNotEquals("pass word 1234", stored().getString("profile.password", null));

        assertEquals("anna@example.com", BaseApplication.prefs.getEmail());
        assertEquals("pass word 1234", BaseApplication.prefs.getPassword());
        // The same key text reads it again, as after a restart of the app.
        assertEquals("pass word 1234", new AppPreferences(stored(), "PREFERENCES_SECRET").getPassword());
    }

    @Test
    public void valuesThatDoNotDecryptAreReturnedAsStored() {
        // A value stored without encryption is taken as it is.
        stored().edit().putString("profile.email", "anna@example.com").commit();
        assertEquals("anna@example.com", BaseApplication.prefs.getEmail());

        // Another key can't decrypt the password; the stored text is handed back instead.
        BaseApplication.prefs.setPassword("pass word 1234");
        assertNotEquals("pass word 1234", new AppPreferences(stored(), "another key").getPassword());
    }
}
