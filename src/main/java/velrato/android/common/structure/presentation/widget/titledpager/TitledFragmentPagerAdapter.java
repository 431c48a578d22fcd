/*
 * A fragment pager adapter that keeps page titles and fragments in two SparseArrays keyed by
 * position. Both addPage overloads append at the key equal to the current size, so the keys stay
 * contiguous from 0 and the two arrays stay aligned. getItem, getCount and getPageTitle read
 * straight from them, and pages can only be added, never removed.
 */
package velrato.android.common.structure.presentation.widget.titledpager;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.util.SparseArray;

import java.util.List;

public class TitledFragmentPagerAdapter extends FragmentStatePagerAdapter {

    private SparseArray<String> titles = new SparseArray<>();
    private SparseArray<Fragment> fragments = new SparseArray<>();

    @Override
    public CharSequence getPageTitle(int position) {
        return getTitle(position);
    }

    public TitledFragmentPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    @Override
    public Fragment getItem(int position) {
        // Returns the stored instance rather than building a new one, and returns null for a
        // position that was never added.
        return fragments.get(position);
    }

    public int getCount() {
        return fragments.size();
    }

    public String getTitle(int position) {
        return titles.get(position);
    }

    public void addPage(String title, Fragment fragment) {
        // Using size as the key puts the first page at 0 and the second at 1.
        titles.append(titles.size(), title);
        fragments.append(fragments.size(), fragment);
    }

    public void addPages(List<TitledFragment> titledFragments) {
        for (TitledFragment titledFragment : titledFragments) {
            addPage(titledFragment);
        }
    }

    public void addPage(TitledFragment titledFragment) {
        titles.append(titles.size(), titledFragment.getTitle());
        fragments.append(fragments.size(), titledFragment.getFragment());
    }
}
