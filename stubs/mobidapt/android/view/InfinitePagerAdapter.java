// Stands in for the mobidapt helper library (the vendor's own, not served).
package mobidapt.android.view;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

/**
 * Adapter of an {@link InfiniteViewPager}: three pages around a current indicator (a day, a month
 * ...). Page 0 shows the previous indicator, page 1 the current one and page 2 the next one.
 * Moving to another indicator keeps the three page views and binds each to its new indicator.
 * <p>
 * Subclasses bind a page in {@link #bindItem} and give the rest under either of two names:
 * createItem or instantiateItem (a new page view), nextPageDate or getNextKey, previousPageDate or
 * getPreviousKey, formatDate or getPageTitle (indicator to text), parseDate or getItemForKey (text
 * to indicator). Each of a pair calls the other, so a subclass overrides one of them.
 */
public abstract class InfinitePagerAdapter<T> extends PagerAdapter {

    private static final int PAGE_COUNT = 3;

    private final Object[] indicators = new Object[PAGE_COUNT];
    private final ViewGroup[] pages = new ViewGroup[PAGE_COUNT];

    public InfinitePagerAdapter(T initialIndicator) {
        indicators[1] = initialIndicator;
    }

    /**
     * Fills the page view with the content of the indicator.
     */
    public abstract void bindItem(T indicator, ViewGroup view);

    public ViewGroup createItem(T indicator) {
        return instantiateItem(indicator);
    }

    public ViewGroup instantiateItem(T indicator) {
        return createItem(indicator);
    }

    /**
     * The indicator after the current one.
     */
    public T nextPageDate() {
        return getNextKey();
    }

    public T getNextKey() {
        return nextPageDate();
    }

    /**
     * The indicator before the current one.
     */
    public T previousPageDate() {
        return getPreviousKey();
    }

    public T getPreviousKey() {
        return previousPageDate();
    }

    public String formatDate(T indicator) {
        return getPageTitle(indicator);
    }

    public String getPageTitle(T indicator) {
        return formatDate(indicator);
    }

    public T parseDate(String text) {
        return getItemForKey(text);
    }

    public T getItemForKey(String text) {
        return parseDate(text);
    }

    @SuppressWarnings("unchecked")
    public T getCurrentIndicator() {
        return (T) indicators[1];
    }

    /**
     * The indicator of page 0, 1 or 2.
     */
    @SuppressWarnings("unchecked")
    public T getIndicator(int page) {
        if (indicators[page] == null) {
            // The neighbours are asked for when first needed, once the subclass is fully built.
            indicators[0] = previousPageDate();
            indicators[2] = nextPageDate();
        }
        return (T) indicators[page];
    }

    /**
     * The page (0, 1 or 2) that shows the indicator, or -1.
     */
    public int indexOf(T indicator) {
        for (int page = 0; page < PAGE_COUNT; page++) {
            if (getIndicator(page).equals(indicator)) {
                return page;
            }
        }
        return -1;
    }

    /**
     * The view of page 0, 1 or 2, made when first asked for.
     */
    public ViewGroup getPageView(int page) {
        if (pages[page] == null) {
            pages[page] = createItem(getIndicator(page));
        }
        return pages[page];
    }

    /**
     * Makes the indicator the current one and binds the page views made so far to the new
     * indicators.
     */
    public void setCurrentIndicator(T indicator) {
        indicators[1] = indicator;
        indicators[0] = previousPageDate();
        indicators[2] = nextPageDate();
        for (int page = 0; page < PAGE_COUNT; page++) {
            if (pages[page] != null) {
                bindItem(getIndicator(page), pages[page]);
            }
        }
    }

    @Override
    public int getCount() {
        return PAGE_COUNT;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ViewGroup view = getPageView(position);
        if (view.getParent() == null) {
            container.addView(view);
        }
        bindItem(getIndicator(position), view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
