/*
 * Opens the developer settings from the access screen's developer button and checks that its two
 * check boxes and the user id field write the dev.* prefs.
 */
package velrato.android.virtuagym.structure.presentation.screen.devsettings;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import velrato.android.common.BaseApplication;
import velrato.android.virtuagym.pro.informa.R;
import velrato.android.virtuagym.structure.presentation.screen.access.view.AccessActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The developer settings, opened by the access screen's developer button (the screen hides
 * that button and no menu entry selects menu_developer_settings); its switches write the dev.*
 * prefs.
 */
@RunWith(RobolectricTestRunner.class)
public class DevSettingsActivityTest {

    @Test
    public void switchesWriteTheDevPrefs() {
        AccessActivity access = Robolectric.buildActivity(AccessActivity.class).setup().get();
        // The click only requests the next activity, so the started intent is read off the shadow
        // and must name the settings screen.
        access.findViewById(R.id.dev_settings_button).performClick();
        Intent intent = shadowOf(access).getNextStartedActivity();
        assertEquals(DevSettingsActivity.class.getName(), intent.getComponent().getClassName());

        // The settings screen is built from that same intent, so it starts as the button would
        // start it.
        DevSettingsActivity dev = Robolectric.buildActivity(DevSettingsActivity.class, intent).setup().get();
        ((CheckBox) dev.findViewById(R.id.devsettings_use_test)).performClick();
        ((CheckBox) dev.findViewById(R.id.devsettings_account_act_as_user)).performClick();
        ((EditText) dev.findViewById(R.id.devsettings_act_as_user_id)).setText("1002");

        assertTrue(BaseApplication.prefs.getBoolean("dev.usetest", false));
        assertTrue(BaseApplication.prefs.getBoolean("dev.act_as_user", false));
        // The text 1002 typed into the field is stored as the int 1002, not as a string.
        assertEquals(1002, BaseApplication.prefs.getInt("dev.act_as_user_id", 0));
    }
}
