/*
 * Contract a host activity implements so fragments can show another fragment, optionally on the
 * back stack or under a parent fragment, and can navigate back.
 */
package velrato.android.common.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;

public interface NavigationListener {
	public void showFragment(Class<? extends Fragment> clazz, Bundle parameters, boolean addToBackStack, boolean tabFragment);

	public void showFragmentWithParent(Class<? extends Fragment> clazz, Class<? extends Fragment> parent, Bundle parameters, boolean addToBackStack, boolean animationsEnabled);

	public void navigateBack();
}
