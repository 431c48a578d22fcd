/*
 * Supplies onboarding page fragments to the pager while exposing only a growing prefix of them.
 * pages holds every page, but getCount reports lastVisiblePageIndex + 1, so the pager can reach
 * only pages up to that index. showPagesUpTo extends that prefix.
 */
package velrato.android.virtuagym.structure.presentation.screen.onboarding.view;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import velrato.android.virtuagym.structure.presentation.screen.onboarding.view.page.OnboardingPage;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unused")
class OnboardingPagerAdapter extends FragmentStatePagerAdapter {
    private List<OnboardingPage> pages = new ArrayList<>();
    private int lastVisiblePageIndex = 0;

    @Override
    public Fragment getItem(int position) {
        return getPage(position);
    }

    public OnboardingPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public int getCount() {
        return lastVisiblePageIndex + 1;
    }

    public OnboardingPage getPage(int i) {
        return pages.get(i);
    }

    public void setPages(List<OnboardingPage> pages) {
        this.pages = pages;
        notifyDataSetChanged();
    }

    public int getPageCount() {
        return pages.size();
    }

    /**
     * Makes the pages up until "pageIndex" visible. All others remain hidden.
     *
     * @param pageIndex The last page that should be made visible.
     */
    public void showPagesUpTo(int pageIndex) {
        // The prefix only grows and only within the list. With three pages and index 0 visible,
        // showPagesUpTo(2) exposes all three, while a later showPagesUpTo(1) or showPagesUpTo(5)
        // changes nothing.
        if (pageIndex > lastVisiblePageIndex && pageIndex < pages.size()) {
            lastVisiblePageIndex = pageIndex;
            notifyDataSetChanged();
        }
    }
}
