/*
 * Shows a swipeable month calendar in which each day cell displays up to four activity icons read
 * from the local database. An infinite pager keeps month pages keyed by YearMonth; when a page is
 * bound, a background loader is started with the loader id equal to that page's adapter index, and
 * when it finishes populateCalendar finds the same page by that id and fills the day cells. The
 * action bar title follows the swipe as the page crosses its midpoint, and a month that stays
 * selected for two seconds is logged as a screen event. Finished syncs and the "current month"
 * menu action restart the loaders for the previous, current and next pages.
 */
package velrato.android.virtuagym.ui;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.AsyncTaskLoader;
import android.support.v4.content.Loader;
import android.support.v4.util.LongSparseArray;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.text.format.DateUtils;
import android.text.format.Time;
import android.util.Log;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import velrato.android.common.BaseApplication;
import velrato.android.common.structure.injection.AppComponentProvider;
import velrato.android.common.structure.domain.sync.SyncEventBus;
import velrato.android.common.structure.domain.sync.SyncListener;
import velrato.android.common.ui.BaseFragment;
import velrato.android.virtuagym.Virtuagym;
import velrato.android.virtuagym.di.module.ActivityModule;
import velrato.android.virtuagym.injection.DaggerFragmentComponent;
import velrato.android.virtuagym.pro.informa.R;
import velrato.android.virtuagym.structure.tracking.event.EventLogger;
import velrato.android.virtuagym.structure.tracking.event.ScreenEvent;
import velrato.android.virtuagym.structure.tracking.name.ScreenName;

import mobidapt.android.common.util.DateFormats;
import mobidapt.android.common.util.Log2;
import mobidapt.android.common.util.StringUtils;
import mobidapt.android.view.InfinitePagerAdapter;
import mobidapt.android.view.InfiniteViewPager;

import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Subscription;
import rx.functions.Action1;

/**
 * Fragment that owns the pager, the loaders and the options menu; it acts as its own LoaderManager
 * callback, so every loader it starts reports back here.
 */
public class ActivityCalendar extends BaseFragment implements LoaderManager.LoaderCallbacks {

    /**
     * Injected in onCreate; it must be set before onResume subscribes to sync results.
     */
    @Inject
    SyncEventBus syncManager;

    /**
     * Used by MonthSelectAction when a month view event fires after the delay.
     */
    @Inject
    EventLogger eventLogger;

    private CalendarPagerAdapter pagerAdapter;
    private InfiniteViewPager pager;
    /**
     * Live only between onResume and onPause, so sync results arriving while paused trigger no
     * reload.
     */
    private Subscription syncSubscription;
    /**
     * Holds the one pending delayed month event; replacing it cancels the previous timer.
     */
    private Subscription monthSubscription;
    private View rootView;
    /**
     * Month that was current when the view was created or last resumed; it is the target of the
     * "current month" menu action.
     */
    private YearMonth currentMonth;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Dependency injection runs before any view or lifecycle callback that reads the injected
        // fields.
        DaggerFragmentComponent.builder()
                .appComponent(AppComponentProvider.getAppComponent())
                .activityModule(new ActivityModule(getActivity()))
                .build().injectActivityCalendar(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.calendar, container, false);

        // Needed so onCreateOptionsMenu and onPrepareOptionsMenu are called for this fragment.
        setHasOptionsMenu(true);


        pager = (InfiniteViewPager) rootView.findViewById(R.id.pager);
        currentMonth = new YearMonth();

        // The adapter starts on the month of today and creates neighbouring months on demand
        // through getPreviousKey and getNextKey.
        pagerAdapter = new CalendarPagerAdapter(getActivity(), currentMonth);
        pager.setAdapter(pagerAdapter);

        pager.setPageMargin(10);
        // Moves the title to the neighbouring month as soon as a drag passes the page midpoint,
        // before the page is selected, and puts it back if the drag reverses.
        pager.setOnInfinitePageChangeListener(new InfiniteViewPager.OnInfinitePageChangeListener() {
            // Set when a drag has already moved the title forward; a later crossing the other way
            // is then read as a scroll back.
            private YearMonth nextMonth;
            // Set when a drag has already moved the title backward, in the same way as nextMonth.
            private YearMonth previousMonth;
            public float lastOffset;
            public float scrollDelta;

            @Override
            public void onPageScrolled(Object key, float offset, int pixels) {
                // On the first callback of a drag (lastOffset still 0) the current offset is taken
                // as the start, so no midpoint crossing is seen yet.
                if (lastOffset == 0)
                    lastOffset = offset;

                // Offset fell from above 0.5 to below 0.5 and the previous step was also
                // decreasing (scrollDelta holds the last step, positive when the offset goes
                // down). For example lastOffset 0.6, offset 0.4 and scrollDelta 0.1 selects this
                // branch.
                if (lastOffset > 0.5 && offset < 0.5 && scrollDelta > 0) {
                    Log2.v("ActivityCalendar", "onPageScrolled: TRIGGER: TO LEFT");
                    if (nextMonth == null) {
                        // normal scroll
                        previousMonth = ((YearMonth) key).previousMonth();
                        updateTitle(previousMonth);
                    } else {
                        // scrolled back
                        Log2.v("ActivityCalendar", "onPageScrolled: TRIGGER: SCROLL BACK TO LEFT");
                        updateTitle((YearMonth) key);
                        nextMonth = null;
                    }
                } else if (lastOffset < 0.5 && offset > 0.5 && scrollDelta < 0) {
                    Log2.v("ActivityCalendar", "onPageScrolled: TRIGGER: TO RIGHT");
                    if (previousMonth == null) {
                        // normal scroll
                        nextMonth = ((YearMonth) key).nextMonth();
                        updateTitle(nextMonth);
                    } else {
                        // scrolled back
                        Log2.v("ActivityCalendar", "onPageScrolled: TRIGGER: SCROLL BACK TO RIGHT");
                        updateTitle((YearMonth) key);
                        previousMonth = null;
                    }
                }

                // scrollDelta is updated after the checks, so the next callback compares against
                // this step's direction.
                scrollDelta = lastOffset - offset;
                lastOffset = offset;

                Log2.v("ActivityCalendar", "onPageScrolled " + key + " offset=" + (Math.round(offset * 100) / 100.0f) + ", px=" + pixels + ", scrolling " + ((scrollDelta < 0) ? "LEFT" : "RIGHT"));
            }

            @Override
            public void onPageSelected(Object key) {
                Log2.d("ActivityCalendar", "onPageSelected " + key.toString());
                // A settled selection resets the direction and both crossing markers, so the next
                // drag starts clean.
                scrollDelta = 0;

                nextMonth = null;
                previousMonth = null;

                YearMonth month = (YearMonth) key;
                updateTitle(month);
                // Refreshes the menu so the "current month" item is shown or hidden for the new
                // page.
                getActivity().supportInvalidateOptionsMenu();
                month.saveTo(new Bundle());

                // Restarts the two-second timer, so quick swipes past a month never log it.
                scheduleMonthEvent(month);
            }

            @Override
            public void onPageStateChanged(int state) {
                Log2.v("ActivityCalendar", "state " + String.valueOf(state));
                // When the pager comes to rest without a new selection (for example a drag that
                // snapped back), the same state is reset as in onPageSelected.
                if (state == ViewPager.SCROLL_STATE_IDLE) {
                    scrollDelta = 0;
                    nextMonth = null;
                    previousMonth = null;
                }
            }
        });

        // Sets the title right away, since no page callback has fired yet.
        updateTitle(currentMonth);

        // log the month view event after a delay
        scheduleMonthEvent(currentMonth);
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Refreshes the reference month on each resume, so the menu action and icon follow the
        // real date if it changed while paused.
        currentMonth = new YearMonth();
        getActivity().supportInvalidateOptionsMenu();

        // Each finished sync reloads the three visible pages so new activity data shows up.
        syncSubscription = syncManager.subscribeResults(new SyncListener() {
            @Override
            public void onSyncFinished() {
                restartLoaders();
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // Unsubscribes only a subscription that is still active; a second pause or a missing
        // subscription is a no-op.
        if (syncSubscription != null && !syncSubscription.isUnsubscribed()) {
            syncSubscription.unsubscribe();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Loader ids 0, 1 and 2 stand for the previous, current and next pages, the same ids that
     * populateCalendar uses to find the page view.
     */
    private void restartLoaders() {
        // reload all 3 loaders
        getLoaderManager().restartLoader(1, ((YearMonth) pagerAdapter.getCurrentIndicator()).saveTo(new Bundle()), this);
        getLoaderManager().restartLoader(2, pagerAdapter.getNextMonth().saveTo(new Bundle()), this);
        getLoaderManager().restartLoader(0, pagerAdapter.getPreviousMonth().saveTo(new Bundle()), this);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_activity_calendar, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Jumps the pager back to currentMonth, sets the title and menu directly, and reloads all
        // three pages' icons.
        if (item.getItemId() == R.id.current_month) {
            pager.setCurrentIndicator(currentMonth);
            updateTitle(currentMonth);
            getActivity().supportInvalidateOptionsMenu();
            restartLoaders();
            return true;
        } else {
            return super.onOptionsItemSelected(item); // pass on to parent to handle
        }
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // if we've already scrolled away from the current month, there's no point
        // to having  the "current month" icon any more, so hide it
        boolean currentMonth = true;
        if (pagerAdapter != null) {
            YearMonth month = (YearMonth) pagerAdapter.getCurrentIndicator();
            // Compares against a fresh YearMonth for today rather than the field, so the check
            // uses the date at the time the menu is prepared.
            currentMonth = month != null && month.equals(new YearMonth());
        }
        MenuItem item = menu.findItem(R.id.current_month);
        item.setVisible(!currentMonth);
        if (!currentMonth) {
            // update current date icon (goes back to current month)
            Time now = new Time();
            now.setToNow();
            // The drawable level is set to the day of the month (1 to 31) so the icon can show
            // today's date.
            item.getIcon().setLevel(now.monthDay);
        }
    }

    /**
     * Builds a Time for day 1 of the month at midnight and formats it as full month name plus
     * year, capitalized, for the action bar.
     */
    public void updateTitle(YearMonth month) {
        Time time = new Time();
        time.year = month.year;
        time.month = month.month;
        normalizeToDay(time);

        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(StringUtils.capitalize(time.format("%B %Y")));
    }

    /**
     * Key string used by the adapter for page titles; parseMonth reverses it.
     */
    String monthKey(YearMonth month) {
        return month.toString();
    }

    /**
     * Expects the "year-month" form written by YearMonth.toString.
     */
    YearMonth parseMonth(String month) {
        return new YearMonth(month);
    }

    /**
     * The loader id is the page's index in the adapter; if the month is not among the adapter's
     * pages (-1) nothing is loaded.
     */
    private void loadMonth(YearMonth month) {
        int monthId = pagerAdapter.indexOf(month);
        if (monthId != -1) {
            Bundle args = month.saveTo(new Bundle());
            getLoaderManager().restartLoader(monthId, args, ActivityCalendar.this);
        }
    }

    /**
     * Clears the time of day and marks the value as all-day before normalize, so day arithmetic
     * such as monthDay++ or monthDay -= 7 rolls over into the right month and year.
     */
    private static void normalizeToDay(Time time) {
        time.second = time.minute = time.hour = 0;
        time.allDay = true;
        time.normalize(true);
    }

    @Override
    public Loader<LongSparseArray<List<Pair<String, Boolean>>>> onCreateLoader(int id, Bundle args) {
        // The month comes back from the bundle written by YearMonth.saveTo.
        final YearMonth month = new YearMonth(args);
        Log2.d("ActivityCalendar", "onCreateLoader: (id=" + id + ") " + month);
        return new ActivityLoader(getActivity(), month) ;
    }

    @Override
    public void onLoadFinished(Loader loader, Object o) {
        LongSparseArray<List<Pair<String, Boolean>>> activities = (LongSparseArray<List<Pair<String, Boolean>>>) o;
        populateCalendar((Loader<LongSparseArray<List<Pair<String, Boolean>>>>)loader, activities);
    }

    /**
     * Walks the 6x7 grid of the page whose index equals the loader id and looks up each cell by
     * the local-midnight millis that fillDays stored as the date tag; cells with no entry have
     * their icons cleared.
     */
    public void populateCalendar(Loader<LongSparseArray<List<Pair<String, Boolean>>>> loader, LongSparseArray<List<Pair<String, Boolean>>> studio_activities) {
        YearMonth month = ((ActivityLoader) loader).month;
        int id = loader.getId();
        Log2.d("ActivityCalendar", "onLoadFinished: found " + studio_activities.size() + " days with activities for " + month + " (id=" + id + ")");
        // The per-day listing is built only when verbose logging is on.
        if (Log2.isLoggable("ActivityCalendar", Log.VERBOSE)) {
            for (int i = 0; i < studio_activities.size(); i++) {
                long millis = studio_activities.keyAt(i);
                Log2.d("ActivityCalendar", "onLoadFinished: " + DateFormats.formatDate(millis) + ", " + studio_activities.get(millis).size() + " icons");
            }
        }

        ViewGroup calendar = pagerAdapter.getPageView(id);
        for (int week = 0; week < 6; week++) {
            // Child 0 of the month view is the weekday header row, so week rows start at child 1.
            ViewGroup weekRow = (ViewGroup) calendar.getChildAt(week + 1);
            for (int day = 0; day < 7; day++) {
                Log2.v("ActivityCalendar", "onLoadFinished: " + month);
                View dayView = weekRow.getChildAt(day);
                DayViewHolder dayHolder = getDayHolder(dayView);
                Long date = (Long) dayHolder.dateView.getTag();
                // Exact key lookup; it works only because fillDays and the database query both use
                // midnight millis for each day.
                if (studio_activities.indexOfKey(date) >= 0) {
                    List<Pair<String, Boolean>> icons = studio_activities.get(date);
                    Log2.v("ActivityCalendar", "onLoadFinished: " + DateFormats.formatDate(date) + " " + icons.size() + " icons");
                    setIcons(icons, dayHolder);
                } else {
                    Log2.v("ActivityCalendar", "onLoadFinished: " + DateFormats.formatDate(date) + " nothing");
                    dayHolder.clear();
                }
            }
        }

        // don't need the loader anymore
        getLoaderManager().destroyLoader(id);
    }

    @Override
    public void onLoaderReset(Loader loader) {
        Log2.d("ActivityCalendar", "onLoaderReset: ");
    }

    /**
     * The icon dock is inflated lazily the first time a day has icons, so empty days never carry
     * the extra views.
     */
    private void setIcons(List<Pair<String, Boolean>> icons, DayViewHolder dayHolder) {
        if (dayHolder.icons == null) {
            Log2.v("ActivityCalendar", "setIcons: inflating stub...");
            RelativeLayout icondock = (RelativeLayout)dayHolder.iconStub.inflate();
            dayHolder.icons = new ImageView[4];
            // The dock is assumed to hold at least four ImageView children, in order.
            for (int i = 0; i < 4; i++) dayHolder.icons[i] = (ImageView) icondock.getChildAt(i);
        }

        // Fills slots in list order; with more than four entries the rest are not shown, and slots
        // past the end of the list are blanked.
        for (int i = 0; i < dayHolder.icons.length; i++) {
            ImageView icon = dayHolder.icons[i];
            if (i < icons.size()) {
                Pair<String, Boolean> params = icons.get(i);
                icon.setTag(params.first);
                // The type string picks the icon family and the Boolean picks its "done" variant;
                // any other type string gets the plain cardio icon.
                icon.setImageResource("cardio".equals(params.first) ? (params.second ? R.drawable.ic_calendar_cardio_done : R.drawable.ic_calendar_cardio) :
                        "strength".equals(params.first) ? (params.second ? R.drawable.ic_calendar_strength_done : R.drawable.ic_calendar_strength) :
                                "nutrition".equals(params.first) ? (params.second ? R.drawable.ic_calendar_nutrition_done : R.drawable.ic_calendar_nutrition):
                                "task".equals(params.first) ? (params.second ? R.drawable.ic_calendar_task_done : R.drawable.ic_calendar_task) :
                                        R.drawable.ic_calendar_cardio);
            } else {
                icon.setTag(null);
                icon.setImageBitmap(null);
            }
        }
    }

    private void scheduleMonthEvent(YearMonth month) {
        // Cancels a pending timer, so the event is logged only for a month that stays selected for
        // the full delay.
        if (monthSubscription != null) {
            if (!monthSubscription.isUnsubscribed()) {
                monthSubscription.unsubscribe();
            }
            monthSubscription = null;
        }

        // The timer callback is delivered on the main thread.
        monthSubscription = Observable.timer(2L, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MonthSelectAction(month));
    }

    /**
     * Logs the calendar month screen event for a fixed month once the timer fires.
     */
    class MonthSelectAction implements Action1 {
        private YearMonth yearMonth;

        public MonthSelectAction(YearMonth month) {
            yearMonth = month;
        }

        @Override
        public void call(Object o) {
            // Uses the month field as stored (0 to 11, as in Time) and pads it to two digits, so
            // month 3 gives "03-" followed by the year.
            String month = (yearMonth.month < 10 ? "0" : "") + yearMonth.month;
            String name = month +  "-" + yearMonth.year;

            eventLogger.logEvent(new ScreenEvent(ScreenName.CALENDAR_MONTH, name));
        }
    }

    /**
     * Caches the date text view and icon stub on the day view's tag so each grid cell is looked up
     * only once.
     */
    private DayViewHolder getDayHolder(View dayView) {
        DayViewHolder dayHolder = (DayViewHolder) dayView.getTag();
        if (dayHolder == null) {
            dayHolder = new DayViewHolder();
            dayHolder.dateView = (TextView) dayView.findViewById(R.id.date);
            dayHolder.iconStub = (ViewStub) dayView.findViewById(R.id.iconstub);
            dayView.setTag(dayHolder);
        }
        return dayHolder;
    }

    /**
     * Loads the activity icons per day for the whole 42-day grid of one month off the main thread.
     */
    static class ActivityLoader extends AsyncTaskLoader {
        private final YearMonth month;

        public ActivityLoader(Context context, YearMonth month) {
            super(context);
            this.month = month;
        }

        @Override
        protected void onStartLoading() {
            Log2.d("ActivityCalendar", "onStartLoading: " + month);
            // There is no cached result, so each start runs a fresh background load.
            forceLoad();
        }

        @Override
        public Object loadInBackground() {
            return loadActivities();
        }

        public LongSparseArray<List<Pair<String, Boolean>>> loadActivities() {
            Time startTime = month.getGridStart();
            Time endTime = new Time(startTime);
            // Six weeks of seven days from the grid start cover every cell shown on the page,
            // including the leading and trailing days of the neighbouring months.
            endTime.monthDay += 6 * 7;
            endTime.normalize(true);

            Log2.d("ActivityCalendar",
                    "loadInBackground: " +
                            " from=" + DateFormats.formatDate(startTime.toMillis(true)) +
                            " to=" + DateFormats.formatDate(endTime.toMillis(true)));
            // The database is queried with the start and end millis of the grid range; the result
            // maps day millis to that day's icon list.
            return Virtuagym.dbHelper.getActivityIconsPerDay(startTime.toMillis(false), endTime.toMillis(false));
        }
    }

    /**
     * Month value with year and a 0-based month (0 to 11), as used by android.text.format.Time; it
     * serves as the pager key.
     */
    class YearMonth {
        public int year;
        public int month;

        /**
         * Defaults to the month of the current local date.
         */
        public YearMonth() {
            Time time = new Time();
            time.setToNow();
            year = time.year;
            month = time.month;
        }

        public YearMonth(YearMonth copy) {
            year = copy.year;
            month = copy.month;
        }

        /**
         * Parses "year-month"; input without a hyphen or with non-numeric parts throws.
         */
        public YearMonth(String yearMonth) {
            String[] parts = yearMonth.split("-");
            year = Integer.parseInt(parts[0]);
            month = Integer.parseInt(parts[1]);
        }

        public YearMonth(Bundle b) {
            year = b.getInt("year");
            month = b.getInt("month");
        }

        /**
         * Finds the first day shown in the grid: day 1 of the month moved back to the first day of
         * the week.
         */
        public Time getGridStart() {
            Time time = new Time();
            time.year = year;
            time.month = month;
            time.monthDay = 1;
            normalizeToDay(time);

            // figure out where calendar grid starts
            if(BaseApplication.getFirstDayOfWeek() == Calendar.MONDAY) {
                // Time.weekDay counts from Sunday as 0, so (weekDay + 6) % 7 is the number of days
                // back to Monday. If day 1 is a Wednesday (weekDay 3) the grid starts 2 days
                // earlier.
                time.monthDay -= (time.weekDay + 6) % 7;
                // When day 1 is already a Monday, one full week of the previous month is shown
                // first.
                if(time.weekDay == Time.MONDAY) time.monthDay -= 7;
            } else {
                time.monthDay -= time.weekDay;
                // Same rule when weeks start on Sunday: a month starting on Sunday gets a whole
                // leading week from the previous month.
                if(time.weekDay == Time.SUNDAY) time.monthDay -= 7;
            }
            normalizeToDay(time);
            return time;
        }

        @Override
        public String toString() {
            // Pads the 0-based month to two digits, so the string round-trips through the String
            // constructor.
            return year + "-" + (month < 10 ? "0" : "") + month;
        }

        public YearMonth previousMonth() {
            YearMonth prev = new YearMonth(this);
            // From January (month 0) it goes to December (month 11) of the previous year.
            if (month == 0) {
                prev.year--;
                prev.month = 11;
            } else {
                prev.month--;
            }
            return prev;
        }

        public YearMonth nextMonth() {
            YearMonth next = new YearMonth(this);
            // From December (month 11) it goes to January (month 0) of the next year.
            if (month == 11) {
                next.year++;
                next.month = 0;
            } else {
                next.month++;
            }
            return next;
        }

        @Override
        public boolean equals(Object o) {
            // Equal when both year and month match.
            if (o instanceof YearMonth)
                return ((YearMonth) o).year == year && ((YearMonth) o).month == month;
            return false;
        }

        public Bundle saveTo(Bundle b) {
            b.putInt("year", year);
            b.putInt("month", month);
            return b;
        }
    }

    /**
     * View references cached per grid cell; icons stays null until the icon stub is inflated.
     */
    static class DayViewHolder {
        public TextView dateView;
        public ImageView[] icons;
        private ViewStub iconStub;

        public void clear() {
            // Before the stub is inflated there is nothing to clear.
            if (icons != null) {
                for (ImageView icon : icons) {
                    icon.setTag(null);
                    icon.setImageBitmap(null);
                }
            }
        }
    }

    /**
     * Builds and rebinds month pages for the infinite pager, using YearMonth values as keys and
     * moving one month at a time in either direction.
     */
    private class CalendarPagerAdapter extends InfinitePagerAdapter {
        private final LayoutInflater inflater;

        public CalendarPagerAdapter(Context context, YearMonth currentMonth) {
            super(currentMonth);
            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        private void setWeekdayHeaders(View view) {
            // Column 0 is the configured first day of the week, so headers and day cells use the
            // same column order.
            final int firstDayOfWeek = BaseApplication.getFirstDayOfWeek();
            ViewGroup weekDays = (ViewGroup) ((ViewGroup) view).getChildAt(0);
            for (int i = 0; i < 7; i++) {
                // With Monday (Calendar.MONDAY is 2) as first day, column 0 gives 2 (Monday),
                // column 5 gives 7 (Saturday) and column 6 gives 1 (Sunday).
                int day = (i + firstDayOfWeek -1) % 7 + 1; // mod 7 returns 0...6, but we want 1...7
                String weekDay = DateUtils.getDayOfWeekString(day, DateUtils.LENGTH_LONG);
                // fall back to the abbreviated weekday when the full name is longer than 4 characters
                if (weekDay.length() > 4)
                    weekDay = DateUtils.getDayOfWeekString(day, DateUtils.LENGTH_MEDIUM);

                ((TextView) weekDays.getChildAt(i)).setText(StringUtils.capitalize(weekDay));
            }
        }

        /**
         * A new page gets headers and day cells but no loader; icons are loaded when the page is
         * bound.
         */
        public ViewGroup createItem(YearMonth month) {
            Log2.d("ActivityCalendar", "PagerAdapter.createItem: " + month);
            View view = inflater.inflate(R.layout.calendar_month, null);
            setWeekdayHeaders(view);
            fillDays(month, (ViewGroup) view);
            return (ViewGroup) view;
        }

        /**
         * Refills the day cells of a reused page for its new month, clearing old icons, then
         * starts that month's loader.
         */
        public void bindItem(YearMonth month, ViewGroup view) {
            Log2.d("ActivityCalendar", "PagerAdapter.bindItem: " + month);
            fillDays(month, view);
            ActivityCalendar.this.loadMonth(month);
        }

        private void fillDays(YearMonth month, ViewGroup view) {

            final int firstDayOfWeek = BaseApplication.getFirstDayOfWeek();

            // The grid always covers 42 consecutive days from the first day of the week on or
            // before day 1.
            Time time = month.getGridStart();
            Time now = new Time();
            now.setToNow();

            // fill calendar grid
            for (int week = 0; week < 6; week++) {
                ViewGroup weekRow = (ViewGroup) view.getChildAt(week + 1);
                for (int dayPos = 0; dayPos < 7; dayPos++) {
                    // Calendar weekday of this column, same mapping as in setWeekdayHeaders, used
                    // to pick the weekend background.
                    final int day = (dayPos + firstDayOfWeek - 1) % 7 + 1; // mod 7 returns 0...6, but we want 1...7

                    View dayView = weekRow.getChildAt(dayPos);
                    DayViewHolder dayHolder = getDayHolder(dayView);
                    // Old icons are cleared first, since reused pages still show the previous
                    // month's icons until the loader returns.
                    dayHolder.clear();
                    // Today's cell gets its own background; every other day gets the weekend or
                    // weekday background.
                    if (now.year == time.year && now.month == time.month && now.monthDay == time.monthDay) {
                        dayView.setBackgroundResource(R.drawable.calendar_day_bg_today);
                    } else {
                        dayView.setBackgroundResource((day == Calendar.SATURDAY || day == Calendar.SUNDAY) ? R.drawable.calendar_day_bg_weekend : R.drawable.calendar_day_bg_weekday);
                        dayView.setClickable(true);
                    }
                    TextView dateView = (TextView) dayView.findViewById(R.id.date);
                    dateView.setText("" + time.monthDay);
                    // Days outside the page's month are drawn in the other-month colour.
                    dateView.setTextColor(getResources().getColor(time.month == month.month ? R.color.calendar_day_number_current_month : R.color.calendar_day_number_other_month));
                    time.second = time.minute = time.hour = 0;
                    long millis = time.toMillis(true); //ms based on local time
                    // This local-midnight millis value is the key populateCalendar uses to match
                    // the loaded icons to this cell.
                    dateView.setTag(millis);

                    // Each cell gets its own bundle, so the click handler opens the activity list
                    // for exactly this date.
                    final Bundle args = new Bundle();
                    args.putLong("activitycaldate", millis);

                    dayView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            navigator.showFragment(ActivityList.class, args, true, false);
                        }
                    });

                    // Moves to the next day; normalizing rolls day 32 and the like over into the
                    // next month.
                    time.monthDay++;
                    normalizeToDay(time);
                }
            }
        }

        public YearMonth getNextMonth() {
            // Both neighbours are worked out from the page the pager currently shows.
            return ((YearMonth) getCurrentIndicator()).nextMonth();
        }

        public YearMonth getPreviousMonth() {
            return ((YearMonth) getCurrentIndicator()).previousMonth();
        }

        @Override
        public String getPageTitle(Object key) {
            return monthKey((YearMonth) key);
        }

        @Override
        public Object getItemForKey(String key) {
            return parseMonth(key);
        }

        @Override
        public ViewGroup instantiateItem(Object key) {
            return createItem((YearMonth) key);
        }

        @Override
        public void bindItem(Object key, ViewGroup v) {
            bindItem((YearMonth) key, v);
        }

        @Override
        public Object getPreviousKey() {
            return getPreviousMonth();
        }

        @Override
        public Object getNextKey() {
            return getNextMonth();
        }
    }
}
