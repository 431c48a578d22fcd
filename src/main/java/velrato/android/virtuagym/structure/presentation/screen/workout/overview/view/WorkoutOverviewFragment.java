/*
 * Coordinates the workout overview screen. onCreate injects WorkoutOverviewPresenter and
 * SearchFabController. onCreateView restores the saved query and the selected date and binds
 * views. onViewCreated attaches this view to both presenters, and onDestroyView detaches and
 * unbinds. Most public methods are view operations the presenters call. Menu selections, filter
 * changes and search text flow back to WorkoutOverviewPresenter.
 */
package velrato.android.virtuagym.structure.presentation.screen.workout.overview.view;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.MenuItemCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.SearchView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.github.clans.fab.FloatingActionButton;

import velrato.android.common.structure.domain.branding.AccentColor;
import velrato.android.common.structure.domain.branding.PrimaryColor;
import velrato.android.common.structure.injection.AppComponentProvider;
import velrato.android.common.structure.presentation.widget.titledpager.TitledFragment;
import velrato.android.common.structure.presentation.widget.titledpager.TitledFragmentPagerAdapter;
import velrato.android.common.ui.BaseFragment;
import velrato.android.virtuagym.injection.DaggerFragmentComponent;
import velrato.android.virtuagym.di.module.ActivityModule;
import velrato.android.virtuagym.pro.informa.R;
import velrato.android.virtuagym.structure.presentation.screen.workout.overview.presenter.WorkoutOverviewPresenter;
import velrato.android.virtuagym.structure.presentation.widget.fab.SearchFabController;
import velrato.android.virtuagym.ui.widgets.WorkoutFilterDialog;

import java.util.List;

import mobidapt.android.common.util.DateFormats;

/**
 * Hosts the workout list tabs in a ViewPager, with a search action in the menu and a floating
 * button driven by SearchFabController. Most decisions go through WorkoutOverviewPresenter.
 */
public class WorkoutOverviewFragment extends BaseFragment implements WorkoutOverviewView, SearchFabController.SearchFabView, WorkoutFilterDialog.FilterChangeListener {

    @InjectView (R.id.tabs) TabLayout mTabLayout;
    @InjectView (R.id.pager) ViewPager mViewPager;
    @InjectView (R.id.fab) FloatingActionButton mFab;

    /**
     * Injected in onCreate and attached in onViewCreated, so it must not be used before the view
     * exists.
     */
    WorkoutOverviewPresenter presenter;

    private MenuItem searchMenuItem;
    private SearchView searchView;
    /**
     * Last search text; it is saved under extra_query and, when non-empty, put back into the
     * SearchView by setupSearch.
     */
    private String query;

    /**
     * The currently opened workout day
     */
    private long selectedDate;
    /**
     * Drives the search field and floating button; it receives this view in onViewCreated and the
     * SearchView whenever the menu is built.
     */
    SearchFabController fabPresenter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DaggerFragmentComponent.builder()
            .appComponent(AppComponentProvider.getAppComponent())
            .activityModule(new ActivityModule(getActivity()))
            .build()
            .injectWorkoutOverviewFragment(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // On recreation the saved bundle replaces parameters, so the date below is read from the
        // saved state as well.
        if (savedInstanceState != null) {
            parameters = savedInstanceState;
            query = parameters.getString("extra_query", null);
        }

        if (parameters != null) {
            // When the key is absent, or parameters is null, the date falls back to
            // DateFormats.getStartOfDay of the current time.
            selectedDate = parameters.getLong("activitycaldate", DateFormats.getStartOfDay(System.currentTimeMillis()));
        } else {
            selectedDate = DateFormats.getStartOfDay(System.currentTimeMillis());
        }

        View view = inflater.inflate(R.layout.workout_overview, container, false);
        ButterKnife.inject(this, view);

        // Keeps two pages on each side alive off-screen, so with three tabs every tab fragment
        // stays created while switching between them.
        mViewPager.setOffscreenPageLimit(2);

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Attached only after ButterKnife has bound the views, because view methods such as
        // setTabFragments and hideTabs use mTabLayout and mViewPager.
        presenter.attachView(this);
        fabPresenter.setSearchFabView(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Presenter start and stop are paired with resume and pause rather than with the
        // fragment's own onStart and onStop.
        presenter.onStart();
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.onStop();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only the query is written here, and it is null when no search was made.
        outState.putString("extra_query", query);
    }

    @Override
    public void onDestroyView() {
        // Detaching comes first so the presenter stops calling into views that ButterKnife.reset
        // is about to null; listeners added through addPageChangeListener are removed as well.
        presenter.detachView();
        mViewPager.clearOnPageChangeListeners();
        ButterKnife.reset(this);
        super.onDestroyView();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_workout_overview, menu);
        // setupSearch must run after the menu is inflated because it looks up R.id.search in that
        // menu.
        setupSearch(menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override public boolean onOptionsItemSelected(final MenuItem item) {
        // The presenter sees every menu item first; items it does not handle fall through to the
        // base class.
        if (presenter.handleMenuItem(item)) {
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Requires the host activity to be an AppCompatActivity with a support action bar; otherwise
     * the cast or the setTitle call fails.
     */
    @Override
    public void setTitle(int titleId) {
        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(titleId);
    }

    @Override
    public void setTabColor(final PrimaryColor primaryColor) {
        mTabLayout.setBackgroundColor(primaryColor.getColor());
    }

    @Override
    public void enableOptionsMenu() {
        // Android calls onCreateOptionsMenu only after this is called, so searchMenuItem and
        // searchView stay null until the presenter enables the menu.
        setHasOptionsMenu(true);
    }

    @Override
    public void hideTabs() {
        mTabLayout.setVisibility(View.GONE);
    }

    @Override
    public TabLayout getTabLayout() {
        return mTabLayout;
    }

    @Override
    public void showTabs() {
        mTabLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void showFilterDialog(WorkoutFilterDialog dialog) {
        // This fragment becomes the dialog's listener, so a filter change calls onFiltersChanged,
        // which asks the presenter to refresh.
        FragmentManager fm = getActivity().getSupportFragmentManager();

        dialog.setListener(this);
        dialog.show(fm, dialog.getClass().getSimpleName());
    }

    @Override
    public void setTabFragments(List<TitledFragment> tabs) {
        // An empty list is rejected before any adapter is built, so the pager keeps whatever pages
        // it had.
        if (tabs.isEmpty()) {
            throw new IllegalArgumentException("Tabs can't be empty");
        }
        // The child fragment manager ties the tab fragments to this fragment's lifecycle, and each
        // call builds a fresh adapter that replaces the previous one.
        TitledFragmentPagerAdapter adapter = new TitledFragmentPagerAdapter(getChildFragmentManager());

        for (int i = 0; i < tabs.size(); i++) {
            adapter.addPage(tabs.get(i));
        }
        mViewPager.setAdapter(adapter);
        // setupWithViewPager rebuilds the tabs from the adapter's page titles and keeps tab
        // selection in step with page swipes.
        mTabLayout.setupWithViewPager(mViewPager);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void applyColor(AccentColor colors) {
        int color = colors.getColor();
        // Using one color for the normal, ripple and pressed states means the button shows no
        // color change when pressed.
        mFab.setColorNormal(color);
        mFab.setColorRipple(color);
        mFab.setColorPressed(color);
    }

    @Override
    public long getSelectedDate() {
        return selectedDate;
    }

    @OnClick(R.id.fab)
    public void onFabClicked() {
        // The button only resets the search state through SearchFabController; the rest is up to
        // the controller.
        fabPresenter.reset();
    }

    @Override
    public void expandSearch() {
        MenuItemCompat.expandActionView(searchMenuItem);
    }

    @Override
    public void collapseSearch() {
        MenuItemCompat.collapseActionView(searchMenuItem);
    }

    @Override
    public void onFiltersChanged() {
        // Filter changes are not applied here; the presenter is asked to publish a refresh.
        presenter.publishRefresh();
    }

    @Override
    public void clearSearchFocus() {
        searchView.clearFocus();
    }

    @Override
    public int getSearchQueryLength() {
        // Called by SearchFabController; it throws if called before setupSearch has assigned
        // searchView.
        return searchView.getQuery().length();
    }

    @Override
    public void searchFor(final String query) {
        // The query is stored before publishing so onSaveInstanceState keeps the latest text.
        this.query = query;
        presenter.publishQuery(query);
    }

    @Override
    public void showKeyboard() {
        View v = getActivity().getCurrentFocus();
        // Without a focused view there is no window token to use, so the call does nothing.
        if (v != null) {
            ((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInputFromInputMethod(v.getWindowToken(), 0);
        }
    }

    @Override
    public void hideKeyboard() {
        View v = getActivity().getCurrentFocus();
        if (v != null) {
            ((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    @Override
    public void addPageChangeListener(final ViewPager.SimpleOnPageChangeListener listener) {
        // Listeners build up across calls until onDestroyView clears them all at once.
        mViewPager.addOnPageChangeListener(listener);
    }

    private void setupSearch(final Menu menu) {
        // The SearchView is the action view of the menu item, so it is looked up again every time
        // the menu is built.
        searchMenuItem = menu.findItem(R.id.search);
        searchView = (SearchView) MenuItemCompat.getActionView(searchMenuItem);
        searchView.setQueryHint(getString(R.string.activitysearch_searchbox_hint));

        // The controller is handed the new SearchView each time the menu is recreated.
        fabPresenter.setSearchView(searchView);

        // Restores a saved search by expanding the action view and setting the text without
        // submitting it. Focus and the keyboard are then dropped, so restoring does not pop up the
        // keyboard.
        if (!TextUtils.isEmpty(query)) {
            expandSearch();
            searchView.setQuery(query, false);
            clearSearchFocus();
            hideKeyboard();
        }
    }
}
