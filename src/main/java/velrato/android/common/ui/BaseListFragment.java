/*
 * ListFragment counterpart of BaseFragment with the same behavior: it stores the parameters and
 * fragment class from FragmentParameters, casts its host activity to NavigationListener, tracks
 * each start as a screen named after the concrete class, and saves the parameters bundle with its
 * state.
 */
package velrato.android.common.ui;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.ListFragment;
import android.util.Log;

import velrato.android.common.AnalyticsUtils;
import velrato.android.common.BaseApplication;

import java.lang.reflect.Field;

public class BaseListFragment extends ListFragment implements FragmentParameters {

	protected Bundle parameters;
	protected NavigationListener navigator;
	protected Class<? extends Fragment> fragmentClass;

	@Override
	public void setParameters(Bundle parameters) {
		this.parameters = parameters;
	}

	@Override
	public void setFragmentClass(Class<? extends Fragment> clazz) {
		fragmentClass = clazz;
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// Throws ClassCastException if the host activity does not implement NavigationListener.
		navigator = (NavigationListener) activity;
	}

	@Override
	public void onStart() {
		super.onStart();

		AnalyticsUtils.trackScreen(getClass().getSimpleName());
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);

		if (parameters != null) {
			// Written under the "parameters" key only when parameters were set; nothing here reads
			// it back.
			outState.putBundle("parameters", parameters);
		}
	}

	// Clears the private child fragment manager through reflection.
	@Override
	public void onDetach() {
		super.onDetach();

		try {
			Field childFragmentManager = Fragment.class.getDeclaredField("mChildFragmentManager");
			childFragmentManager.setAccessible(true);
			childFragmentManager.set(this, null);
		} catch (Exception e) {
			// Any reflection failure is logged under the DFListFragment tag and reported, and
			// detach otherwise completes normally.
			Log.e("DFListFragment", "onDetach: ", e);
			BaseApplication.reportError(e);
		}
	}
}
