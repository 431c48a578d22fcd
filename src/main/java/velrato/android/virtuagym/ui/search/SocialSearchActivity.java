/*
 * Hosts a two-page search, members on page 0 and groups on page 1, and returns the picked item to
 * the caller as JSON. onCreate injects dependencies, builds the pager and tabs, and opens the page
 * named by the "selected_tab" extra. The toolbar SearchView feeds typed text through a 400 ms
 * debounce into search, which forwards the query to the current page's fragment. The pager adapter
 * creates each fragment with a click listener that serializes the tapped user or group with Gson
 * and finishes through finishWithResult. It also keeps usersFragment and groupsFragment pointing
 * at the live fragments, and every page selection is logged as a screen event.
 */
package velrato.android.virtuagym.ui.search;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.MenuItemCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.google.gson.Gson;

import velrato.android.common.structure.injection.AppComponentProvider;
import velrato.android.common.structure.injection.ActivityModule;
import velrato.android.virtuagym.Virtuagym;
import velrato.android.virtuagym.db.GroupInfo;
import velrato.android.virtuagym.db.UserInfo;
import velrato.android.virtuagym.injection.ActivityComponentImpl;
import velrato.android.virtuagym.pro.informa.R;
import velrato.android.virtuagym.structure.tracking.event.EventLogger;
import velrato.android.virtuagym.structure.tracking.event.ScreenEvent;
import velrato.android.virtuagym.structure.tracking.name.ScreenName;
import velrato.android.virtuagym.ui.SearchGroupsFragment;
import velrato.android.virtuagym.ui.SearchUsersFragment;
import velrato.android.virtuagym.ui.ToolbarActivity;
import velrato.android.virtuagym.ui.viewholder.GroupViewHolder;
import velrato.android.virtuagym.ui.viewholder.UserViewHolder;

public class SocialSearchActivity extends ToolbarActivity implements SearchView.OnQueryTextListener {

    @InjectView(R.id.pager)
    ViewPager mPager;
    @InjectView(R.id.tabs)
    TabLayout mTabs;

    private SearchPagerAdapter pagerAdapter;

    /** Search */
    private SearchView searchView;
    /**
     * Handler bound to the looper of the thread that constructs the activity; onQueryTextChange
     * posts searchRunnable to it, and onQueryTextChange and onDestroy remove it again.
     */
    private Handler handler = new Handler();
    /**
     * The single pending debounced search, if any; each keystroke replaces it, so only the latest
     * query runs.
     */
    private Runnable searchRunnable;
    /**
     * Set by the pager adapter when it builds or restores each page. It stays null until that page
     * has been instantiated.
     */
    SearchUsersFragment usersFragment;
    SearchGroupsFragment groupsFragment;

    /**
     * Replaced in onCreate by the "selected_tab" extra. Only "members" and "groups" select a page;
     * any other value leaves the pager on its first page and logs no initial screen event.
     */
    private String selectedTab = "";

    /**
     * Assigned by SocialSearchActivityMembersInjector during the component injection at the start
     * of onCreate.
     */
    EventLogger eventLogger;

    /**
     * Builds the launch intent. initialTag should be "members" or "groups"; for example,
     * createIntent(ctx, "groups") opens page 1 and logs the group-search screen.
     */
    public static Intent createIntent(Context context, String initialTag) {
        Intent intent = new Intent(context, SocialSearchActivity.class);
        intent.putExtra("selected_tab", initialTag);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection must run before the tab selection below, because that code reads eventLogger.
        ActivityComponentImpl.builder().appComponent(AppComponentProvider.get()).activityModule(new ActivityModule(this)).build().injectSocialSearchActivity(this);
        // The layout must contain the pager, tabs and toolbar ids that ButterKnife.inject and
        // setupActionBar look up next.
        setContentView(R.layout.social_search_holder);

        ButterKnife.inject(this);
        setupActionBar();
        selectedTab = getIntent().getStringExtra("selected_tab");

        pagerAdapter = new SearchPagerAdapter(getSupportFragmentManager());
        mPager.setAdapter(pagerAdapter);
        // setupWithViewPager fills the tab strip from the adapter, using getPageTitle for each of
        // its two pages.
        mTabs.setupWithViewPager(mPager);

        // Colours each direct child of the tab layout with the same colour helper used for the
        // action bar.
        for (int t = 0; t < mTabs.getChildCount(); t++) {
            mTabs.getChildAt(t).setBackgroundColor(Virtuagym.getActionBarColor(this));
        }

        // The initial screen event is logged here rather than by the listener below, because that
        // listener is registered only after these setCurrentItem calls and so never sees them.
        if (selectedTab.equals("members")) {
            mPager.setCurrentItem(0);
            eventLogger.logEvent(new ScreenEvent(ScreenName.USER_SEARCH));
        } else if (selectedTab.equals("groups")) {
            mPager.setCurrentItem(1);
            eventLogger.logEvent(new ScreenEvent(ScreenName.GROUP_SEARCH));
        }

        // Logs a screen event for each later page change: position 0 as user search, position 1 as
        // group search.
        mPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (position == 0) {
                    eventLogger.logEvent(new ScreenEvent(ScreenName.USER_SEARCH));
                } else if (position == 1) {
                    eventLogger.logEvent(new ScreenEvent(ScreenName.GROUP_SEARCH));
                }
                super.onPageSelected(position);
            }
        });
    }

    /**
     * Requires R.id.toolbar in the layout. The title is cleared, leaving the up button and the
     * search action added in onCreateOptionsMenu.
     */
    private void setupActionBar(){
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowHomeEnabled(true);
        actionBar.setHomeButtonEnabled(true);
        actionBar.setTitle("");
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.menu_activity_search, menu);

        MenuItem searchItem = menu.findItem(R.id.search);
        // The search item's action view is a support SearchView, and this activity receives both
        // its submit and its text-change events.
        searchView = (SearchView) MenuItemCompat.getActionView(searchItem);
        searchView.setQueryHint(getString(R.string.activitysearch_searchbox_hint));
        searchView.setOnQueryTextListener(this);

        // Reaches the SearchView's inner text field by its design-library id so typed text is
        // drawn in white.
        TextView searchText = (TextView) searchView.findViewById(android.support.design.R.id.search_src_text);
        searchText.setTextColor(Color.WHITE);

        return true;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        search(query);
        // Returning false lets the SearchView also run its default submit handling after search
        // has dispatched the query.
        return false;
    }

    /**
     * Sends the query to the visible page's fragment: 0 goes to usersFragment, 1 to
     * groupsFragment, and any other index does nothing. A null mPager, before views are bound,
     * skips the search entirely.
     */
    private void search(String query) {
        if (mPager != null) {
            switch (mPager.getCurrentItem()) {
                case 0:
                    usersFragment.search(query);
                    break;
                case 1:
                    groupsFragment.search(query);
                    break;
            }
        }
    }

    @Override
    public boolean onQueryTextChange(final String query) {
        // Cancels the previous pending search so only the last text typed is searched. For
        // example, typing "a" then "ab" 200 ms apart runs search("ab") once, 400 ms after the
        // second keystroke.
        if (searchRunnable != null) {
            handler.removeCallbacks(searchRunnable);
        }

        // We create a Runnable here that acts as our timer. Once the required delay has passed, we call the search method and pass the search query.
        searchRunnable = new Runnable() {
            @Override
            public void run() {
                search(query);
            }
        };
        handler.postDelayed(searchRunnable, 400l);
        // Returning false leaves the SearchView's own handling of the text change in place.
        return false;
    }

    @Override
    protected void onDestroy() {
        // Removes a pending debounced search so it cannot reach the fragments after the activity
        // is destroyed.
        if (searchRunnable != null) {
            handler.removeCallbacks(searchRunnable);
        }
        super.onDestroy();
    }

    /**
     * Inner adapter with a fixed two pages. It writes each created or restored fragment into the
     * activity's usersFragment and groupsFragment fields, which search and the click listeners
     * read.
     */
    public class SearchPagerAdapter extends FragmentStatePagerAdapter {

        public SearchPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * Position 0 gets the members title; every other position falls through to the groups
         * title.
         */
        @Override
        public CharSequence getPageTitle(int p) {
            String title;
            switch (p) {
                case 0:
                    title = getResources().getString(R.string.search_tab_members);
                    break;
                default:
                    title = getResources().getString(R.string.search_tab_groups);
                    break;
            }
            return title;
        }

        /**
         * Creates a fresh fragment for a page. Position 0 gives a users search with
         * setFollowingOnly(true); any other position gives a group search with
         * setPostSearch(true). Each click listener reads its fragment's adapter at the tapped
         * position, serializes the item under "userInfo" or "group", and finishes with result 601
         * or 602.
         */
        @Override
        public Fragment getItem(int p) {
            switch (p) {
                case 0:
                    usersFragment = new SearchUsersFragment();
                    usersFragment.setFollowingOnly(true);
                    usersFragment.setItemClickListener(new UserViewHolder.OnItemClickListener() {
                        @Override
                        public void onItemClick(View v, int position) {
                            UserInfo userInfo = usersFragment.adapter.getUser(position);
                            Intent data = new Intent();
                            Gson gson = new Gson();
                            data.putExtra("userInfo", gson.toJson(userInfo));
                            finishWithResult(data, 601);
                        }
                    });
                    return usersFragment;
                default:
                    groupsFragment = new SearchGroupsFragment();
                    groupsFragment.setPostSearch(true);
                    groupsFragment.setItemClickListener(new GroupViewHolder.GroupClickListener() {
                        @Override
                        public void onItemClick(View v, int position) {
                            GroupInfo groupInfo = groupsFragment.adapter.getItem(GroupInfo.class, position);
                            Intent data = new Intent();
                            Gson gson = new Gson();
                            data.putExtra("group", gson.toJson(groupInfo));
                            finishWithResult(data, 602);
                        }
                    });
                    return groupsFragment;
            }

        }

        /**
         * The base class may return a fragment restored from saved state without calling getItem,
         * so the fields are refreshed from whatever it returns, keeping search pointed at the
         * fragment actually shown.
         */
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Object item = super.instantiateItem(container, position);
            if (item instanceof SearchUsersFragment) {
                usersFragment = (SearchUsersFragment) item;
            } else if (item instanceof SearchGroupsFragment) {
                groupsFragment = (SearchGroupsFragment) item;
            }
            return item;
        }

        /**
         * Fixed page count. search, getPageTitle and getItem only tell apart positions 0 and 1.
         */
        @Override
        public int getCount() {
            return 2;
        }

        /**
         * Any exception from the base restore is caught and logged at debug level, with fallback
         * text when the exception carries no message, so the activity keeps starting.
         */
        @Override
        public void restoreState(Parcelable state, ClassLoader loader) {
            // Restoring the pager state may fail; log it instead of crashing
            try {
                super.restoreState(state, loader);
            } catch (Exception e) {
                Log.d("SearchPagePagerAdapter", e.getMessage() == null ? "restoreState failed" : e.getMessage());
            }
        }
    }

    /**
     * Sets the result on the parent activity when this one is embedded in one, otherwise on
     * itself, and then finishes. Callers pass 601 for a picked user and 602 for a picked group.
     */
    private void finishWithResult(Intent data, int resultCode) {
        if (getParent() == null) {
            setResult(resultCode, data);
        } else {
            getParent().setResult(resultCode, data);
        }
        finish();
    }

}
