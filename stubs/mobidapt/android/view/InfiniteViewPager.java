// Stands in for the mobidapt helper library (the vendor's own, not served).
package mobidapt.android.view;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * A ViewPager that pages endlessly through the indicators of its {@link InfinitePagerAdapter}. It
 * stays on the middle of the adapter's three pages: once a swipe to a neighbour has settled, that
 * neighbour's indicator becomes the current one, the pages are bound again and the pager returns
 * to the middle page without animation.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class InfiniteViewPager extends ViewPager {

    /**
     * Receives the paging events, with the indicators in place of page numbers. The scroll state
     * is reported under two names; override the one you need.
     */
    public abstract static class OnInfinitePageChangeListener {

        /**
         * @param indicator the current indicator, during the whole swipe
         * @param offset    the ViewPager offset: rising from 0 towards the next page, falling from
         *                  1 towards the previous page
         * @param pixels    the offset in pixels
         */
        public abstract void onPageScrolled(Object indicator, float offset, int pixels);

        /**
         * A swipe has settled on another indicator, which is now the current one.
         */
        public abstract void onPageSelected(Object indicator);

        /**
         * @param state one of ViewPager.SCROLL_STATE_IDLE, _DRAGGING and _SETTLING
         */
        public void onPageStateChanged(int state) {
        }

        public void onPageScrollStateChanged(int state) {
        }
    }

    private OnInfinitePageChangeListener listener;
    private boolean recentering;

    public InfiniteViewPager(Context context) {
        super(context);
        init();
    }

    public InfiniteViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // All three pages stay in place, so a page is only bound again when its indicator changes.
        setOffscreenPageLimit(2);
        addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (!recentering && listener != null && getAdapter() != null) {
                    listener.onPageScrolled(getInfiniteAdapter().getCurrentIndicator(), positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (state == SCROLL_STATE_IDLE && getAdapter() != null && getCurrentItem() != 1) {
                    InfinitePagerAdapter adapter = getInfiniteAdapter();
                    adapter.setCurrentIndicator(adapter.getIndicator(getCurrentItem()));
                    recenter();
                    if (listener != null) {
                        listener.onPageSelected(adapter.getCurrentIndicator());
                    }
                }
                if (listener != null) {
                    listener.onPageStateChanged(state);
                    listener.onPageScrollStateChanged(state);
                }
            }
        });
    }

    public void setOnInfinitePageChangeListener(OnInfinitePageChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void setAdapter(PagerAdapter adapter) {
        super.setAdapter(adapter);
        recenter();
    }

    /**
     * Shows the indicator on the middle page, with its neighbours on either side.
     */
    public void setCurrentIndicator(Object indicator) {
        getInfiniteAdapter().setCurrentIndicator(indicator);
        recenter();
    }

    private InfinitePagerAdapter getInfiniteAdapter() {
        return (InfinitePagerAdapter) getAdapter();
    }

    private void recenter() {
        recentering = true;
        setCurrentItem(1, false);
        recentering = false;
    }
}
