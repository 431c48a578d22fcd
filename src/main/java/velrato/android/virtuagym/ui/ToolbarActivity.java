/*
 * Base activity that switches between its default toolbar field and a custom toolbar passed to
 * setupToolbar, and styles the status bar per API level. toolbarAttached records which of the two
 * is the support action bar. setupToolbar hides the default and installs the custom one,
 * restoreToolbar reverses it, and each does nothing when already in that state. The toolbar field
 * is not assigned here, so it must be non-null before onResume, setupToolbar or restoreToolbar
 * run. Permission results are also republished on PermissionEventBus.
 */
package velrato.android.virtuagym.ui;

import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import velrato.android.common.structure.presentation.activity.BaseActivity;
import velrato.android.common.structure.presentation.permissions.PermissionEventBus;
import velrato.android.common.structure.presentation.permissions.PermissionResult;
import velrato.android.virtuagym.Virtuagym;
import velrato.android.virtuagym.pro.informa.R;

public abstract class ToolbarActivity extends BaseActivity {

    protected Toolbar toolbar;
    protected boolean toolbarAttached = false;

    @Override
    protected void onResume() {
        super.onResume();

        // Styling is reapplied on every resume, but only while the default toolbar is the action
        // bar.
        if (!toolbarAttached) {
            Virtuagym.applyActionBarStyle(getSupportActionBar(), this);
            applyStatusBarStyle();

            // The layout flags set in applyStatusBarStyle draw content under the status bar, so the
            // toolbar is pushed down by the status bar height.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                toolbar.setPadding(0, getStatusBarHeight(), 0, 0);
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean returnValue;

        // The home or up item acts as back; all other items go to the superclass.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            returnValue = true;
        } else {
            returnValue = super.onOptionsItemSelected(item);
        }

        return returnValue;
    }

    /**
     * Hides the default Toolbar and attaches the given one as the support action bar.
     */
    public void setupToolbar(Toolbar customToolbar, boolean needsMenuButton) {
        // Once a custom toolbar is attached, later calls are ignored until restoreToolbar runs.
        if (!toolbarAttached) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                applyStatusBarStyle();
            }

            toolbar.setVisibility(View.GONE);
            toolbarAttached = true;
            setSupportActionBar(customToolbar);
            ActionBar ab = getSupportActionBar();
            ab.setDisplayHomeAsUpEnabled(true);
            ab.setDisplayShowHomeEnabled(true);

            // The menu icon is shown when needsMenuButton is true, otherwise a back arrow.
            if (needsMenuButton) {
                ab.setHomeAsUpIndicator(R.drawable.ic_menu_white_24dp);
            } else {
                ab.setHomeAsUpIndicator(R.drawable.ic_arrow_back_white_24dp);
            }
        }
    }

    /**
     * Restores the default Toolbar as the support action bar.
     */
    public void restoreToolbar() {
        if (toolbarAttached) {
            toolbarAttached = false;
            toolbar.setVisibility(View.VISIBLE);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                toolbar.setPadding(0, getStatusBarHeight(), 0, 0);
            }

            setSupportActionBar(toolbar);
            Virtuagym.applyActionBarStyle(getSupportActionBar(), this);

            // With toolbarAttached now false, this reapplies the status bar style on Lollipop and
            // later.
            refreshStatusBarPadding();
        }
    }

    protected void refreshStatusBarPadding() {
        if (!toolbarAttached) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                applyStatusBarStyle();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionResult content = new PermissionResult(requestCode, permissions, grantResults);
        PermissionEventBus.getInstance().post(content);
    }

    public int getStatusBarHeight() {
        int result = 0;
        // Reads the platform's status_bar_height dimension. getIdentifier returns 0 when it is not
        // found, and the height then stays 0.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    private void applyStatusBarStyle() {
        // The translucent status flag is turned on only on KitKat before Lollipop. From KitKat on,
        // the layout flags draw content behind the status bar. From Lollipop on, the translucent
        // flag is cleared and the bar gets statusBarColor instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            setTranslucentStatusBar(true);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            setTranslucentStatusBar(false);
            getWindow().setStatusBarColor(getResources().getColor(R.color.statusBarColor));
        }
    }

    private void setTranslucentStatusBar(boolean on) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window win = getWindow();
            WindowManager.LayoutParams winParams = win.getAttributes();
            final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
            if (on) {
                winParams.flags |= bits;
            } else {
                winParams.flags &= ~bits;
            }
            // setAttributes is what applies the changed flags to the window.
            win.setAttributes(winParams);
        }
    }

}
