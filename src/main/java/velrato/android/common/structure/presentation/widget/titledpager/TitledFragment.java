/*
 * Holds a title and a fragment, set once in the constructor, for
 * TitledFragmentPagerAdapter.addPage to unpack.
 */
package velrato.android.common.structure.presentation.widget.titledpager;

import android.support.v4.app.Fragment;

public class TitledFragment {
    private String title;
    private Fragment fragment;

    public TitledFragment(String title, Fragment fragment) {
        this.title = title;
        this.fragment = fragment;
    }

    public String getTitle() {
        return title;
    }

    public Fragment getFragment() {
        return fragment;
    }
}
