/*
 * Drives paged loading for a RecyclerView: on each scroll it reads the visible count, the total
 * count and the first visible position, and asks an OnLoadMoreListener for the next page when the
 * end is near. The loading flag and previousTotal record whether the last request has produced new
 * items. Growth of the item count clears the flag and advances currentPage. Nothing is attached
 * until setLoadMoreListener is called.
 */
package velrato.android.virtuagym.ui;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

public class EndlessScrollListener {
    /**
     * Starts true so the first scroll treats the existing items as page 1 already loaded: any
     * count above 0 clears the flag and moves currentPage to 2.
     */
    private boolean loading = true;
    private int visibleItemCount, totalItemCount, firstVisibleItem;

    private int previousTotal;
    private int currentPage = 1;
    private int pendingTotal;

    private int visibleThreshold = 5;

    private RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    private RecyclerView.OnScrollListener scrollListener;

    private OnLoadMoreListener loadMoreListener;

    public EndlessScrollListener(RecyclerView recyclerView, LinearLayoutManager layoutManager, int visibleThreshold) {
        this.recyclerView = recyclerView;
        this.layoutManager = layoutManager;
        this.visibleThreshold = visibleThreshold;
    }

    /**
     * Sets a pending total. While it is non-zero, scrolling near it loads the page derived from it;
     * set it to 0 to turn this off.
     */
    public void setPendingTotal(int total) {
        this.pendingTotal = total;
    }

    public void setLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;

        // A new scroll listener is built on every call and replaces the previous one on the
        // RecyclerView.
        scrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                visibleItemCount = EndlessScrollListener.this.recyclerView.getChildCount();
                totalItemCount = EndlessScrollListener.this.layoutManager.getItemCount();
                firstVisibleItem = EndlessScrollListener.this.layoutManager.findFirstVisibleItemPosition();

                if (loading) {
                    checkLoadFinished();

                    if (shouldLoadMore()) {
                        // Assume we just loaded more items...
                        previousTotal = totalItemCount;
                        // Integer division happens before rounding: a pendingTotal of 47 with 10
                        // visible children gives 4, so page 5 is requested.
                        currentPage = Math.round(pendingTotal / visibleItemCount) + 1;
                        pendingTotal = 0;

                        // ...then, load more.
                        loadMore();
                    }
                }
                // With 40 items, 10 visible, first visible position 26 and threshold 5, 30 <= 31,
                // so a page is requested; lists shorter than the threshold never trigger.
                if (!loading && (totalItemCount - visibleItemCount) <= (firstVisibleItem + visibleThreshold)
                    && totalItemCount >= visibleThreshold) {
                    loadMore();
                }
            }
        };

        recyclerView.setOnScrollListener(scrollListener);
    }

    private void checkLoadFinished() {
        if (totalItemCount > previousTotal) {
            loading = false;
            previousTotal = totalItemCount;

            // Advances once per observed growth, so the next loadMore asks for the page after the
            // one that just arrived.
            currentPage++;
        }
    }

    private boolean shouldLoadMore() {
        return pendingTotal != 0 && pendingTotal - visibleItemCount <= firstVisibleItem + visibleThreshold;
    }

    private void loadMore() {
        loadMoreListener.onLoadMore(currentPage);
        loading = true;
    }

    /**
     * pendingTotal and the attached listeners are left as they are.
     */
    public void reset() {
        visibleItemCount = 0;
        totalItemCount = 0;
        firstVisibleItem = 0;
        currentPage = 1;
        previousTotal = 0;
        loading = true;
    }

    public interface OnLoadMoreListener {
        void onLoadMore(int currentPageNumber);
    }
}
