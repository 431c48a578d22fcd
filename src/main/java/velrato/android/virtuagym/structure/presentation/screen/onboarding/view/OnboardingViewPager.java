/*
 * A ViewPager whose adapter is always an OnboardingPagerAdapter, with navigation guarded by page
 * completion. A page counts as completed when its submit() returns true. goToNextPage advances
 * only after that check, and it widens the adapter's visible prefix before scrolling so the next
 * page exists. Scrolls are posted, so setCurrentItem runs on a later pass of the UI thread.
 */
package velrato.android.virtuagym.structure.presentation.screen.onboarding.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

import velrato.android.virtuagym.structure.presentation.screen.onboarding.view.page.OnboardingPage;

import java.util.List;

public class OnboardingViewPager extends ViewPager {
    public OnboardingViewPager(Context context) {
        super(context);
    }

    public OnboardingViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public OnboardingPagerAdapter getAdapter() {
        return (OnboardingPagerAdapter) super.getAdapter();
    }

    public void goToNextPage() {
        if (isCurrentPageCompleted()) {
            int nextPage = getCurrentItem() + 1;
            if (nextPage < getTotalCount()) {
                getAdapter().showPagesUpTo(nextPage);
                scrollToPage(nextPage);
            }
        }
    }

    private int getTotalCount() {
        return getAdapter().getPageCount();
    }

    public boolean isOnLastPage() {
        // Compares against all pages, not just the visible ones: with three pages this is true
        // only at index 2.
        return getCurrentItem() == getTotalCount() - 1;
    }

    private void scrollToPage(final int page) {
        post(new Runnable() {
            @Override
            public void run() {
                setCurrentItem(page, true);
            }
        });
    }

    public boolean allPagesCompleted() {
        // Checks only the pages the adapter currently exposes, calling submit() on each, and stops
        // at the first false.
        for (int i = 0; i < getAdapter().getCount(); i++) {
            if (!isPageCompleted(i)) {
                return false;
            }
        }
        return true;
    }

    public void setPages(List<OnboardingPage> pagerFragments) {
        // The offscreen limit is set to the page count so every page's fragment stays alive while
        // moving between pages.
        setOffscreenPageLimit(pagerFragments.size());
        getAdapter().setPages(pagerFragments);
    }

    private boolean isCurrentPageCompleted() {
        return isPageCompleted(getCurrentItem());
    }

    private boolean isPageCompleted(int i) {
        return getAdapter().getPage(i).submit();
    }

    public void goToFirstIncompletePage() {
        for (int i = 0; i < getAdapter().getCount(); i++) {
            if (!isPageCompleted(i)) {
                scrollToPage(i);
                break;
            }
        }
    }
}
