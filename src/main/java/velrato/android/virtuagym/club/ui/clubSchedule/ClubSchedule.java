/*
 * Shows a club's class schedule as a web page and tracks which screen and class the user views.
 * The page address starts from the club's schedule link, which onCreateView takes from saved state
 * or from the database. getUrl then adds an optional class guid, a week date picked from the menu
 * and an event type, and wraps the result in an auto-login URL. After a class-detail page loads,
 * injected JavaScript reads the class name and calls back into ClassNameInterface, which logs it.
 * The fragment stays registered on the event bus from onCreate to onDestroy and removes itself
 * when the back stack changes.
 */
package velrato.android.virtuagym.club.ui.clubSchedule;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.squareup.otto.Subscribe;

import velrato.android.common.BaseApplication;
import velrato.android.common.structure.injection.AppComponentProvider;
import velrato.android.common.ui.DFWebViewFragment;
import velrato.android.virtuagym.BusProvider;
import velrato.android.virtuagym.Virtuagym;
import velrato.android.virtuagym.injection.DaggerFragmentComponent;
import velrato.android.virtuagym.di.module.ActivityModule;
import velrato.android.virtuagym.pro.informa.R;
import velrato.android.virtuagym.structure.tracking.event.EventLogger;
import velrato.android.virtuagym.structure.tracking.event.ScreenEvent;
import velrato.android.virtuagym.structure.tracking.name.ScreenName;
import velrato.android.virtuagym.ui.BackStackTracker;
import velrato.android.virtuagym.ui.widgets.DatePickerFragment;

import java.util.Calendar;

import mobidapt.android.common.util.DateFormats;

public class ClubSchedule extends DFWebViewFragment {

    EventLogger eventLogger;

    /**
     * Empty means no week is chosen. Once the date picker is used, it holds "/week/" plus the
     * formatted date, and getUrl inserts it into the URL path.
     */
    private String specificDate = "";
    private String classesLink;
    private String eventGuid;
    private String eventType;
    /**
     * Zero selects the user's primary club in getDefaultUrl. Set it before onCreateView runs
     * without saved state, because that is the only place it affects the link.
     */
    private int clubId = 0;

    /**
     * JavaScript must be enabled for the javascript: URL run in onPageLoaded to work.
     */
    public ClubSchedule() {
        setJavaScriptEnabled(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BusProvider.getBus().register(this);
        // Injection fills eventLogger, so it has to run before the screen event below is logged.
        DaggerFragmentComponent.builder()
                .appComponent(AppComponentProvider.getAppComponent())
                .activityModule(new ActivityModule(getActivity()))
                .build()
                .inject(this);

        eventLogger.logEvent(new ScreenEvent(ScreenName.SCHEDULE));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Restores the state written by onSaveInstanceState, so the keys must match the ones used
        // there. Only a fresh start asks the database for the default link.
        if (savedInstanceState != null) {
            classesLink = savedInstanceState.getString("extra_classes_link");
            specificDate = savedInstanceState.getString("extra_specific_date");
            eventType = savedInstanceState.getString("extra_event_type");
            clubId = savedInstanceState.getInt("extra_club_id");
            eventGuid = savedInstanceState.getString("extra_event_guid");
        } else {
            classesLink = getDefaultUrl();
        }

        setupActionBar();

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();

        // The bridge is added only on SDK levels above JELLY_BEAN_MR1. On older levels, the call
        // made in onPageLoaded has no INTERFACE object to reach.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR1) {
            webView.addJavascriptInterface(new ClassNameInterface(), "INTERFACE");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BusProvider.getBus().unregister(this);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("extra_classes_link", classesLink);
        outState.putString("extra_specific_date", specificDate);
        outState.putString("extra_event_type", eventType);
        outState.putString("extra_event_guid", eventGuid);
        outState.putInt("extra_club_id", clubId);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_club_events, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        Calendar c = Calendar.getInstance();
        // Sets the date icon's level to today's day of month, so the drawable can vary with the
        // date; on the 14th the level is 14.
        menu.findItem(R.id.datepicker).getIcon().setLevel(c.get(Calendar.DAY_OF_MONTH));
        super.onPrepareOptionsMenu(menu);
    }

    // Eventbus event when the backstack got popped.
    @Subscribe
    public void onBackStackPopped(BackStackTracker.BackStackChangedEvent backStackChangedEvent) {
        // Any back stack change removes this fragment from the activity, whatever the event
        // carries.
        getActivity().getSupportFragmentManager().beginTransaction()
                .remove(this)
                .commit();
    }

    @Override
    protected void onPageLoaded(WebView view, String url) {
        super.onPageLoaded(view, url);

        // On a class-detail page, the script reads the value attribute of the element with id
        // class_name and passes it to ClassNameInterface.getClassName.
        if (url.contains("classes/class")) {
            view.loadUrl("javascript:window.INTERFACE.getClassName(document.getElementById('class_name').getAttribute('value'));");
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean wasHandled;

        if (item.getItemId() == R.id.datepicker) {
            new DatePickerFragment().setDateListener(new DatePickerFragment.DateSelectedListener() {
                @Override
                public void onDateSelected(long selectedDateTimestamp) {
                    String selectedDate = DateFormats.formatDate(selectedDateTimestamp);
                    // A picked day formatted as D gives "/week/D"; reloadUrl then loads the page
                    // again.
                    specificDate = "/week/" + selectedDate;
                    reloadUrl();
                }
            }).show(getFragmentManager(), "datePicker");
            wasHandled = true;
        } else {
            wasHandled = super.onOptionsItemSelected(item);
        }

        return wasHandled;
    }

    /**
     * Builds the page address from classesLink. With specificDate "/week/D", "a/schedule?x=1"
     * becomes "a/schedule/week/D?x=1" and "a/schedule" becomes "a/schedule/week/D". The date
     * branch starts again from classesLink, so a class guid added first is not kept when a date is
     * set. The event type is appended with "&", and the result is passed through getAutoLoginUrl.
     */
    @Override
    protected String getUrl() {
        String url = classesLink;

        if (!TextUtils.isEmpty(eventGuid)) {
            url = addClassGuid(classesLink);
        }

        if (specificDate.length() > 0) {
            // Check if the classes link already has extra parameters.
            int paramDelimiterPosition = classesLink.indexOf('?');

            if (paramDelimiterPosition != -1) {
                // It does have extra parameters!
                url = classesLink.substring(0, paramDelimiterPosition) + specificDate + classesLink.substring(paramDelimiterPosition);
            } else {
                // It doesn't have extra parameters. This can just be appended.
                url = classesLink + specificDate;
            }
        }

        if (!TextUtils.isEmpty(eventType)) {
            url += String.format("&event_type=%s", eventType);
        }

        return BaseApplication.getAutoLoginUrl(getActivity(), url);
    }

    /**
     * Inserts "/class/" plus eventGuid after the first "/classes". With guid G, "a/classes?b"
     * splits into ["a", "?b"] and gives "a/classes/class/G?b". A link without "/classes" gives the
     * link plus "/classes/class/G". Any later "/classes" occurrences are dropped, because the
     * pieces are joined without them.
     */
    @NonNull
    private String addClassGuid(String classesLink) {
        String[] split = classesLink.split("/classes");
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < split.length; i++) {
            stringBuilder.append(split[i]);
            if (i == 0) {
                stringBuilder.append("/classes");
                stringBuilder.append("/class/" + eventGuid);
            }
        }

        return stringBuilder.toString();
    }

    public void setEventType(String eventType) {
        this.eventType = eventType;
    }

    public void setClubId(int clubId) {
        this.clubId = clubId;
    }

    public void setEventGuid(String eventGuid) {
        this.eventGuid = eventGuid;
    }

    /**
     * The host activity must be an AppCompatActivity with an action bar. setHasOptionsMenu is what
     * makes this fragment's menu callbacks run.
     */
    private void setupActionBar() {
        ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        actionBar.setTitle(R.string.clubinfo_schedule);
        setHasOptionsMenu(true);
    }

    class ClassNameInterface {
        @JavascriptInterface
        public void getClassName(String className) {
           eventLogger.logEvent(new ScreenEvent(ScreenName.CLASS_DETAIL, className));
        }
    }

    protected String getDefaultUrl() {
        // A zero clubId falls back to the primary club id from preferences. A null schedule link
        // is returned unchanged; otherwise "&single_club=1" is appended.
        String url = Virtuagym.dbHelper.getClub(clubId == 0 ? Virtuagym.prefs.getPrimaryClubId() : clubId).scheduleUrl;
        if (url != null) {
            url += "&single_club=1";
        }
        return url;
    }
}
