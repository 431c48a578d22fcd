/*
 * Wires a SearchView's text, submit and focus events to a SearchFabView, which does the actual
 * searching and display. setSearchFabView must be called before any event arrives or reset runs,
 * since every handler goes through searchFabView.
 */
package velrato.android.virtuagym.structure.presentation.widget.fab;

import android.support.v7.widget.SearchView;
import android.view.View;

import velrato.android.common.structure.domain.branding.AccentColor;
import velrato.android.virtuagym.db.VelratoDbHelper;

/**
 * Links a SearchView to a SearchFabView. brand must be injected before setSearchFabView, which passes
 * it on.
 */
public class SearchFabController {

    /**
     * Set by SearchFabControllerInjector, which is why it is package-private.
     */
    AccentColor brand;
    private SearchFabView searchFabView;

    public void setSearchFabView(SearchFabView searchFabView) {
        this.searchFabView = searchFabView;
        searchFabView.applyColor(brand);
    }

    /**
     * Search is closed only when the query holds at most one character.
     */
    private void maybeCloseSearch() {
        if (searchFabView.getSearchQueryLength() <= 1) {
            searchFabView.collapseSearch();
        }
    }

    public void setSearchView(SearchView searchView) {
        // Both text callbacks return true, telling the SearchView the event was handled here.
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                onSearchSubmitted();
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                searchFor(newText);
                return true;
            }
        });
        searchView.setOnQueryTextFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                // Focus loss is the only trigger for closing, and a query longer than one
                // character keeps the search open.
                if (!hasFocus) {
                    maybeCloseSearch();
                }
            }
        });
    }

    private void onSearchSubmitted() {
        searchFabView.hideKeyboard();
        searchFabView.clearSearchFocus();
    }

    private void searchFor(String textToFind) {
        // Length rules apply to the sanitized text: "ab" is searched, "a" is ignored and leaves
        // the previous results, and an empty string passes null to the view.
        textToFind = VelratoDbHelper.sanitizeSearchText(textToFind);
        if (textToFind.length() >= 2) {
            searchFabView.searchFor(textToFind);
        } else if (textToFind.length() == 0) {
            searchFabView.searchFor(null);
        }
    }

    /**
     * Requires setSearchFabView to have run first.
     */
    public void reset() {
        // Collapsing before expanding reopens the search from whatever state it was in, then the
        // keyboard is raised for new input.
        searchFabView.collapseSearch();
        searchFabView.expandSearch();
        searchFabView.showKeyboard();
    }

    /**
     * Implemented by the view that hosts the search; the controller only calls these methods and
     * reads the current query length.
     */
    public interface SearchFabView {

        void applyColor(AccentColor brand);

        void expandSearch();

        void clearSearchFocus();

        void showKeyboard();

        void hideKeyboard();

        void collapseSearch();

        void searchFor(String textToFind);

        int getSearchQueryLength();
    }

}
