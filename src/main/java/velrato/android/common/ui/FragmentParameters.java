/*
 * Lets a navigator hand a fragment its parameters bundle and fragment class.
 */
package velrato.android.common.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;

public interface FragmentParameters {
	public void setParameters(Bundle parameters);

	public void setFragmentClass(Class<? extends Fragment> clazz);
}
