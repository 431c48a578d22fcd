/*
 * Shows one of four screens by replacing whatever occupies the content container of the given
 * activity. Each public method builds a fresh fragment and passes it to showFragment with back
 * stack enabled, so Back returns to the previous screen. The fragment manager is captured once in
 * the constructor, so an instance stays tied to that activity.
 */
package velrato.android.virtuagym.structure.domain.deeplink;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import velrato.android.virtuagym.pro.informa.R;
import velrato.android.virtuagym.structure.presentation.screen.connectionoverview.base.view.ConnectionOverviewFragment;
import velrato.android.virtuagym.structure.presentation.screen.neohealth.one.setting.view.SettingsFragmentOne;
import velrato.android.virtuagym.structure.presentation.screen.neohealth.onyx.measurement.measure.view.MeasureFragment;
import velrato.android.virtuagym.structure.presentation.screen.neohealth.onyx.setting.view.SettingsFragmentOnyx;

public class FragmentNavigator {

    private final FragmentManager fragmentManager;
    private final FragmentActivity activity;

    public FragmentNavigator(FragmentActivity activity) {
        this.fragmentManager = activity.getSupportFragmentManager();
        this.activity = activity;
    }

    public void showSettings() {
        SettingsFragmentOne fragment = new SettingsFragmentOne();
        showFragment(fragment, true);
    }

    public void showOnyxSettings() {
        SettingsFragmentOnyx fragment = new SettingsFragmentOnyx();
        showFragment(fragment, true);
    }

    public void showMeasure() {
        MeasureFragment measureFragment = new MeasureFragment();
        showFragment(measureFragment, true);
    }

    public void showConnections() {
        ConnectionOverviewFragment connectionOverviewFragment = new ConnectionOverviewFragment();
        showFragment(connectionOverviewFragment, true);
    }

    /**
     * Replaces the content with a fade transition. The optional back-stack entry is named after
     * the fragment's simple class name, for example MeasureFragment.
     */
    private void showFragment(Fragment fragment, boolean addToBackStack) {
        FragmentTransaction fragmentTransaction =
                fragmentManager
                        .beginTransaction()
                        .replace(R.id.content, fragment)
                        .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);

        if (addToBackStack) {
            fragmentTransaction.addToBackStack(fragment.getClass().getSimpleName());
        }

        // An IllegalStateException is swallowed, so a call made after the activity has saved its
        // state shows nothing and raises no error.
        try {
            fragmentTransaction.commit();
        } catch (IllegalStateException ise) {
            // Commit after onSaveInstanceState; nothing we can do about it at this point.
        }
    }
}
