/*
 * Hosts a single social update detail screen in its own activity, with a toolbar and an up button.
 * createIntent packs the caller's arguments into an extra bundle. onCreate hands that bundle to a
 * new SocialUpdateDetailFragment placed in the content container. The NavigationListener methods
 * lead into the six-argument showFragment, which creates or reuses a fragment by its class's
 * simple name, passes it parameters and swaps it into the same container.
 */
package velrato.android.virtuagym.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;

import velrato.android.common.ui.FragmentParameters;
import velrato.android.common.ui.NavigationListener;
import velrato.android.virtuagym.pro.informa.R;

public class SocialUpdateDetailActivity extends ToolbarActivity implements NavigationListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowHomeEnabled(true);
        actionBar.setHomeButtonEnabled(true);

        refreshStatusBarPadding();

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        SocialUpdateDetailFragment fragment = new SocialUpdateDetailFragment();
        // The key must match the one used in createIntent; without that extra the fragment gets
        // null arguments.
        fragment.setArguments(getIntent().getBundleExtra("extra_bundle"));
        transaction.replace(R.id.content, fragment);
        transaction.commit();
    }

    @Override
    public void onPause() {
        super.onPause();

        // Prevent the fade animations when leaving this activity
        overridePendingTransition(0, 0);
    }

    public static Intent createIntent(FragmentActivity activity, Bundle args) {
        Intent intent = new Intent(activity, SocialUpdateDetailActivity.class);
        intent.putExtra("extra_bundle", args);

        return intent;
    }

    @Override
    public void showFragment(Class<? extends Fragment> clazz, Bundle params, boolean addToBackStack, boolean clearBackStack) {
        showFragmentWithParent(clazz, null, params, addToBackStack, clearBackStack);
    }

    @Override
    public void showFragmentWithParent(Class<? extends Fragment> clazz, Class<? extends Fragment> parentClass, Bundle params, boolean addToBackStack, boolean clearBackStack) {
        showFragment(clazz, parentClass, params, addToBackStack, clearBackStack, false);
    }

    @Override
    public void navigateBack() {

    }

    public void showFragment(Class<? extends Fragment> clazz, Class<? extends Fragment> parentClazz, Bundle params, boolean addToBackStack, boolean clearBackStack, boolean useTabAnimation) {
        // The simple class name serves as the fragment tag, the lookup key and the back-stack
        // name.
        String tag = clazz.getSimpleName();
        Fragment fragment;

        FragmentManager fragmentManager = getSupportFragmentManager();

        if (clearBackStack) {
            clearBackStack(fragmentManager);
        }

        fragment = fragmentManager.findFragmentByTag(tag);
        // Clearing the back stack always makes a new instance, even when a fragment with this tag
        // is still found. Whatever createFragmentForTag returns must implement FragmentParameters,
        // because it is cast on the next line.
        if (fragment == null || clearBackStack) {
            fragment = MainActivity.createFragmentForTag(tag);
        }
        ((FragmentParameters)fragment).setParameters(params);

        Fragment mainFragment = fragmentManager.findFragmentById(R.id.content);
        // Nothing is committed when the requested fragment is already showing, though its
        // parameters were still updated above.
        if (mainFragment != fragment) {

            if (parentClazz != null) {
                ((FragmentParameters)fragment).setFragmentClass(parentClazz);
            }

            // the actual showing of the newly requested fragment
            FragmentTransaction transaction = fragmentManager.beginTransaction();

            // Doing a remove here AND a replace below.

            if (mainFragment != null) {
                transaction.remove(mainFragment);
            }

            transaction.replace(R.id.content, fragment, tag);

            if (addToBackStack) {
                // The toolbar is restored only when this transaction goes onto the back stack.
                restoreToolbar();
                transaction.addToBackStack(tag);
            }
            transaction.commit();
        }
    }

    public void clearBackStack(FragmentManager fragmentManager) {
        // popBackStack is asynchronous, so the count read by the loop condition does not drop
        // while the loop runs, and one pop is requested for each entry.
        for (int i = 0; i < fragmentManager.getBackStackEntryCount(); i++) {
            fragmentManager.popBackStack();
        }
    }
}
