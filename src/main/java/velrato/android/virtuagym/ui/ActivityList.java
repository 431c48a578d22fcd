/*
 * Shows activity instances one day per page in an endless day pager, where page index 1 of the
 * pager adapter is the shown day and indices 0 and 2 are its neighbours. Each page holds a
 * drag-sortable list fed by ActivityListAdapterOld2, whose cursor an ActivityListLoader queries
 * off the main thread and swaps in; reloads after syncs, edits and back stack changes all go
 * through updateList. Ticking rows fills selectedIds and opens a contextual action mode whose
 * items mark done or undone, delete, move or copy, then reload the pages. onCreate must find a
 * parameters bundle and inject dependencies before onCreateView builds the pager; onResume
 * subscribes to sync events, and onPause cancels them and stores the shown date.
 */
package velrato.android.virtuagym.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.util.LongSparseArray;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.view.ActionMode;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.text.format.Time;
import android.util.TimeFormatException;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.bumptech.glide.Glide;
import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.mobeta.android.dslv.DragSortCursorAdapter;
import com.mobeta.android.dslv.DragSortListView;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import velrato.android.common.ArrayByteConverter;
import velrato.android.common.BaseApplication;
import velrato.android.common.structure.data.measure.Moment;
import velrato.android.common.structure.domain.model.workout.WorkoutLoader;
import velrato.android.common.structure.domain.model.workout.WorkoutSaver;
import velrato.android.common.structure.domain.model.workout.WorkoutState;
import velrato.android.common.structure.domain.sync.SyncEventBus;
import velrato.android.common.structure.domain.sync.SyncListener;
import velrato.android.common.structure.injection.AppComponentProvider;
import velrato.android.common.structure.presentation.image.GlideImageLoader;
import velrato.android.common.ui.BaseFragment;
import velrato.android.virtuagym.DurationFormatter;
import velrato.android.virtuagym.Virtuagym;
import velrato.android.virtuagym.injection.DaggerFragmentComponent;
import velrato.android.virtuagym.di.module.ActivityModule;
import velrato.android.virtuagym.pro.informa.R;
import velrato.android.virtuagym.structure.domain.tooltip.Tooltip;
import velrato.android.virtuagym.structure.presentation.screen.workout.overview.view.WorkoutOverviewFragment;
import velrato.android.virtuagym.structure.presentation.widget.tooltip.TooltipController;
import velrato.android.virtuagym.structure.presentation.widget.tooltip.view.TooltipPositions.TooltipPosition;
import velrato.android.virtuagym.structure.tracking.event.EventLogger;
import velrato.android.virtuagym.structure.tracking.event.ScreenEvent;
import velrato.android.virtuagym.structure.tracking.name.ScreenName;
import velrato.android.virtuagym.ui.widgets.DatePickerFragment;
import velrato.android.virtuagym.ui.workoutPlayer.WorkoutPlayer;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.Set;

import mobidapt.android.common.ui.AnimationEndAdapter;
import mobidapt.android.common.util.DateFormats;
import mobidapt.android.common.util.Log2;
import mobidapt.android.common.util.StringUtils;
import mobidapt.android.view.InfinitePagerAdapter;
import mobidapt.android.view.InfiniteViewPager;

import rx.Subscription;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Registers itself as the contextual action mode callback in toggleSelection and as the tooltip
 * provider passed to showTooltips, so those callbacks work on this fragment's fields directly.
 */
public class ActivityList extends BaseFragment
	implements ActionMode.Callback, TooltipController.TooltipProvider {

	/**
	 * Bound by ButterKnife in onCreateView and set back to null by ButterKnife.reset in
	 * onDestroyView; showCursor checks it for null, so a load finishing after the view is gone
	 * changes nothing.
	 */
	@InjectView(R.id.pager)
	InfiniteViewPager viewPager;

	/**
	 * Day read from the activitycaldate parameter; getLong yields 0 when the key is missing, which
	 * builds a date from the epoch and skips the browser switch in onCreateView.
	 */
	private long dateMillis;
	/**
	 * One-shot request: the first showCursor to run, for whichever page, scrolls its list to the
	 * last row and clears this flag.
	 */
	private boolean scrollToBottom;
	/**
	 * Cleared right after the browser is opened, so building the view again does not repeat the
	 * navigation.
	 */
	private boolean switchToBrowser;
	private FloatingActionMenu fabMenu;
	private FloatingActionButton workoutButton;
	private FloatingActionButton exerciseButton;

	// Ids of the selected activity instances
	private Set<Long> selectedIds = new HashSet<>(4);

	// reference to the current ActionMode instance
	private ActionMode actionMode;
	/**
	 * Flipped by the toggle_all_none action and read by selectAll to decide whether to fill or
	 * empty the selection; it is reset to false when any other action item closes the mode.
	 */
	private boolean allChecked;
	/**
	 * Written by ActivityListLoader on its background thread, and only when it loads the shown
	 * day; onPrepareActionMode reads these two flags to choose which mark items appear.
	 */
	private boolean hasUndoneActivities;
	private boolean hasDoneActivities;

	/**
	 * Null until onCreateView runs; onPrepareOptionsMenu and the sync listener check for that
	 * before touching it.
	 */
	private InfinitePagerAdapter<ActivityDate> pagerAdapter;
	private boolean autoSyncEnabled;
	/**
	 * Created only while backStackListenerAdded is false; onPause removes it and clears the flag,
	 * so the next player opened from a row registers a fresh listener.
	 */
	private FragmentManager.OnBackStackChangedListener backStackListener;
	private boolean backStackListenerAdded;
	private Subscription syncSubscription;
	/**
	 * Day shown by the pager. It is set on page selection and by the today item, used for titles,
	 * done checks and player queries, and written back into parameters on pause.
	 */
	private ActivityDate currentDate;
	/**
	 * Flipped on each back stack change. Because pushing the player and popping it are two
	 * changes, it is true while the player is on top and false again after it closes. While it is
	 * true, the today item and the first tooltips are held back.
	 */
	private boolean backStackToggled;
	/**
	 * Limits showTooltips to one call per fragment instance.
	 */
	private boolean tooltipsShown;

	/**
	 * Host activity's FAB container; it is emptied before each inflate and in onDestroyView, so
	 * repeated setupFab calls after syncs leave only one menu.
	 */
	private ViewGroup menuContainer;

	/**
	 * List of the shown day, set by showCursor only when that page has rows. getTooltips anchors
	 * to its first two children, so it must be set before showTooltips runs.
	 */
	private DragSortListView sortList;

	/**
	 * This field and the four below are filled by the Dagger component, in onCreate and again in
	 * onCreateView.
	 */
	TooltipController tooltipManager;

	WorkoutSaver instanceUpdater;

	WorkoutLoader workoutLoader;

	GlideImageLoader imageLoader;

	SyncEventBus syncManager;

	EventLogger eventLogger;

	/**
	 * Restores parameters from saved state when the caller gave none. After that, parameters must
	 * be non-null, because its values are read at once.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (parameters == null && savedInstanceState != null && savedInstanceState.containsKey("parameters")) {
			parameters = savedInstanceState.getBundle("parameters");
		}

		dateMillis = parameters.getLong("activitycaldate");
		// Wraps dateMillis as a local calendar day, which becomes the pager's starting page.
		currentDate = new ActivityDate(dateMillis);
		scrollToBottom = parameters.getBoolean("extra_scroll_to_bottom", false);
		switchToBrowser = parameters.getBoolean("extra_switch_to_activity_browser", false);

		// Injection must come before the logEvent call below, because eventLogger is an
		// injected field.
		DaggerFragmentComponent.builder()
			.appComponent(AppComponentProvider.getInstance())
			.activityModule(new ActivityModule(getActivity()))
			.build().injectActivityList(this);

		eventLogger.logEvent(new ScreenEvent(ScreenName.CALENDAR_DAY));
	}

	/**
	 * Builds the pager view. When there is saved state, that whole bundle replaces parameters, so
	 * later writes such as the one in onPause go into it.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		if (savedInstanceState != null) {
			parameters = savedInstanceState;
		}
		setHasOptionsMenu(true);

		// Prepare layout for viewpager
		View viewFragment = inflater.inflate(R.layout.activity_planner_page, container, false);
		ButterKnife.inject(this, viewFragment);

		// Injects the same fields again, so tooltipManager and the other dependencies are in place
		// before setupFab and the pager use them.
		DaggerFragmentComponent.builder()
			.appComponent(AppComponentProvider.getInstance())
			.activityModule(new ActivityModule(getActivity()))
			.build().injectActivityList(this);

		// The FAB buttons read pagerAdapter only when they are clicked, so they can be set up
		// before the adapter is created.
		setupFab(inflater);

		// Set a pagerAdapter on the pager
		pagerAdapter = new ActivityPagerAdapter(getActivity(), currentDate);
		// The adapter starts at currentDate and loads each page through bindItem, which starts an
		// ActivityListLoader.
		viewPager.setAdapter(pagerAdapter);
		viewPager.setPageMargin(10);
		// Moves the title to the neighbouring day as soon as a swipe passes the halfway point,
		// before the page settles, and moves it back if the swipe reverses.
		viewPager.setOnInfinitePageChangeListener(new InfiniteViewPager.OnInfinitePageChangeListener() {

			// direction is the previous offset minus the latest one, computed at the end of the
			// prior callback, so it is positive while the offset shrinks; offset is the last
			// offset seen.
			public float direction;
			public float offset;
			// Holds whichever neighbour the title currently previews. At most one of the two is
			// set, and crossing back over halfway restores the item's own date instead of
			// previewing again.
			private ActivityDate previousDate;
			private ActivityDate nextDate;
			// Names for the scroll states 0, 1 and 2 that ViewPager reports, used only for
			// logging.
			String[] stateNames = new String[] {"IDLE", "DRAGGING", "SETTLING"};

			@Override
			public void onPageScrolled(Object item, float newOffset, int offsetPixels) {
				// A zero stored offset is seeded with this sample, so the first callback of a
				// swipe cannot count as a crossing.
				if (offset == 0) {
					offset = newOffset;
				}

				// Worked trace: samples 0.7, 0.6 and 0.4 leave direction at 0.1 after the second,
				// so the third, which drops past 0.5 with a positive direction, shows the item's
				// previous day. The check always uses the direction from the sample before.
				if (offset > 0.5 && newOffset < 0.5f && direction > 0) {
					Log2.verbose("ActivityList", "onPageScrolled: TRIGGER: TO LEFT");
					if (nextDate == null) {
						previousDate = ((ActivityDate) item).previousDay();
						updateTitle(previousDate);
					} else {
						Log2.verbose("ActivityList", "onPageScrolled: TRIGGER: SCROLL BACK TO LEFT");
						updateTitle(((ActivityDate) item));
						nextDate = null;
					}
				} else if (offset < 0.5f && newOffset > 0.5f && direction < 0) {
					Log2.verbose("ActivityList", "onPageScrolled: TRIGGER: TO RIGHT");
					if (previousDate == null) {
						nextDate = ((ActivityDate) item).nextDay();
						updateTitle(nextDate);
						getActivity().supportInvalidateOptionsMenu();
					} else {
						Log2.verbose("ActivityList", "onPageScrolled: TRIGGER: SCROLL BACK TO RIGHT");
						updateTitle(((ActivityDate) item));
						previousDate = null;
					}
				}
				direction = offset - newOffset;
				offset = newOffset;

				Log2.verbose("ActivityList", "onPageScrolled " + item + " offset=" + Math.round(newOffset * 100) / 100f + ", px=" + offsetPixels + ", scrolling " + (direction < 0 ? "LEFT" : "RIGHT"));
			}

			// A settled page commits its day: the preview state resets, the title and currentDate
			// follow the item, and the menu is rebuilt unless the fragment has no activity.
			@Override
			public void onPageSelected(Object item) {
				Log2.verbose("ActivityList", "onPageSelected " + item);
				direction = 0;
				nextDate = null;
				previousDate = null;
				updateTitle(((ActivityDate) item));
				currentDate = ((ActivityDate) item);
				FragmentActivity activity = getActivity();
				if (activity != null) {
					activity.supportInvalidateOptionsMenu();
				}
			}

			@Override
			public void onPageScrollStateChanged(int state) {
				Log2.verbose("ActivityList", "state " + stateNames[state]);

				// Once scrolling stops, any preview is dropped so the next swipe starts clean.
				if (state == ViewPager.SCROLL_STATE_IDLE) {
					direction = 0;
					nextDate = null;
					previousDate = null;
				}
			}
		});

		// Forwards straight to the activity browser with the same day, but only when asked to and
		// when a day was given.
		if (switchToBrowser && dateMillis != 0) {
			Bundle params = new Bundle();
			params.putLong("activitycaldate", dateMillis);
			navigator.showFragment(ActivityBrowser.class, params, true, false);
			switchToBrowser = false;
		}

		return viewFragment;
	}


	/**
	 * Puts the FAB menu into the host's container; as the cast shows, the host must be a
	 * MainActivity. The workout button is removed without plan features, and the menu takes the
	 * accent colour when a primary club is set.
	 */
	private void setupFab(LayoutInflater inflater) {
		menuContainer = ((MainActivity) getActivity()).fabHolder;
		menuContainer.removeAllViews();

		// Inflating with attachToRoot true returns the container itself, which is why the lookups
		// below search it.
		View view = inflater.inflate(R.layout.activity_fab, menuContainer, true);
		fabMenu = (FloatingActionMenu) view.findViewById(R.id.fab);
		workoutButton = (FloatingActionButton) view.findViewById(R.id.menu_item_workout);
		exerciseButton = (FloatingActionButton) view.findViewById(R.id.menu_item_exercise);

		if (!Virtuagym.hasPlanFeatures()) {
			fabMenu.removeMenuButton(workoutButton);
		}

		if (Virtuagym.prefs.hasPrimaryClub()) {
			fabMenu.setMenuButtonColorNormal(Virtuagym.getAccentColor(getActivity()));
			fabMenu.setMenuButtonColorPressed(Virtuagym.getAccentColor(getActivity()));
		}

		fabMenu.setClosedOnTouchOutside(true);
		// Any toggle of the menu hides the FAB tooltip.
		fabMenu.setOnMenuToggleListener(new FloatingActionMenu.OnMenuToggleListener() {
			@Override
			public void onMenuToggle(boolean opened) {
				tooltipManager.setTooltipVisible("activity_list_fab", false);
			}
		});

		setupFabClickListeners();
	}



	/**
	 * Both buttons pass the pager's current day in millis, under the same activitycaldate key this
	 * fragment reads in onCreate, and push the target fragment.
	 */
	private void setupFabClickListeners() {
		exerciseButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Bundle params = new Bundle();
				params.putLong("activitycaldate", pagerAdapter.getCurrentIndicator().time.toMillis(true));
				navigator.showFragment(ActivityBrowser.class, params, true, false);
			}
		});

		workoutButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Bundle params = new Bundle();
				params.putLong("activitycaldate", pagerAdapter.getCurrentIndicator().time.toMillis(true));

				navigator.showFragment(WorkoutOverviewFragment.class, params, true, false);
			}
		});
	}

	/**
	 * isToday starts true, so the today item stays hidden until the pager exists; after that it
	 * compares the pager's current day with today by date alone.
	 */
	@Override
	public void onPrepareOptionsMenu(Menu menu) {
		// Hide the items that don't apply to this screen
		menu.findItem(R.id.menu_save_as_workout).setVisible(false);
		menu.findItem(R.id.menu_add_activity).setVisible(false);
		menu.findItem(R.id.menu_add_workout).setVisible(false);

		// Hide the today button when today is shown
		boolean isToday = true;
		if (pagerAdapter != null) {
			ActivityDate currentDate = pagerAdapter.getCurrentIndicator();
			isToday = currentDate != null && currentDate.equals(new ActivityDate());
		}
		MenuItem todayMenuItem = menu.findItem(R.id.today);
		// The today item is shown only for another day and only while no player is on top; its
		// icon's drawable level becomes today's day of month, for example 17 on the 17th.
		todayMenuItem.setVisible(!isToday && !backStackToggled);
		if (!isToday) {
			todayMenuItem.getIcon().setLevel(Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
		}

		super.onPrepareOptionsMenu(menu);
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		inflater.inflate(R.menu.menu_activity_list, menu);
		super.onCreateOptionsMenu(menu, inflater);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean handled;
		// The today item jumps the pager to today and updates the title and menu at once, instead
		// of waiting for page callbacks.
		if (item.getItemId() == R.id.today) {
			currentDate = new ActivityDate();
			viewPager.setCurrentIndicator(currentDate);
			updateTitle(currentDate);
			getActivity().supportInvalidateOptionsMenu();
			handled = true;
		} else {
			handled = super.onOptionsItemSelected(item);
		}
		return handled;
	}

	/**
	 * Rereads the auto-sync setting and the title on each resume, and subscribes to sync
	 * completion until onPause cancels it.
	 */
	@Override
	public void onResume() {
		super.onResume();
		Log2.debug("ActivityList", "onResume: date=" + currentDate.toString());
		// autoSyncEnabled holds the auto-sync preference. bindView sets the pro badge only while it is
		// false.
		autoSyncEnabled = BaseApplication.shouldAutoSync();

		// Update the title
		updateTitle(currentDate);

		syncSubscription = syncManager.subscribeSyncListener(new SyncListener() {
			@Override
			public void onSyncFinished() {
				// After a sync, reloads the shown day first and then both neighbours, then
				// rebuilds the FAB, whose buttons and colour depend on plan features and club
				// settings.
				if (pagerAdapter != null) {
					updateList(1);
					updateList(0);
					updateList(2);
					setupFab(LayoutInflater.from(getContext()));
				}
			}
		});
	}

	@Override
	public void onPause() {
		super.onPause();

		// Saves the shown day so that a later onCreate starts on it; parameters must still exist
		// here.
		parameters.putLong("activitycaldate", currentDate.time.toMillis(true));

		// Clean up, remove the back stack listener from the activity
		if (backStackListener != null) {
			getActivity().getSupportFragmentManager().removeOnBackStackChangedListener(backStackListener);
			// With the flag cleared, the next player opened from a row adds a new listener.
			backStackListenerAdded = false;
		}

		// Kill the action mode
		if (actionMode != null) {
			// Ending the mode runs onDestroyActionMode, which clears the selection and reloads the
			// shown page.
			actionMode.finish();
		}

		// Cancel sync subscription
		if (syncSubscription != null && !syncSubscription.isUnsubscribed()) {
			syncSubscription.unsubscribe();
		}
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();

		// Refreshes tooltips and empties the host's FAB container before ButterKnife.reset nulls
		// viewPager; after that, pending page loads skip their binding.
		tooltipManager.refreshTooltips();
		menuContainer.removeAllViews();

		ButterKnife.reset(this);
	}

	/**
	 * Called by each page list's item listener. In action mode a tap flips the row's checkbox;
	 * otherwise it opens the workout player on top of this fragment at the tapped position.
	 */
	public void onListItemClick(ListView l, View v, int position, long id) {
		Log2.debug("ActivityList", "onListItemClick: position=" + position + ", id=" + id);

		Cursor cursor = (Cursor) l.getItemAtPosition(position);
		long rowId = cursor.getLong(cursor.getColumnIndex("_id"));
		Log2.debug("ActivityList", "onListItemClick: activityInstance rowId=" + rowId);

		if (actionMode != null) {
			String externalOrigin = cursor.getString(cursor.getColumnIndex("external_origin"));
			// Rows whose external_origin passes isNotEmpty are left alone; selectAll uses the same
			// test to skip rows.
			if (!StringUtils.isNotEmpty(externalOrigin)) {
				CheckBox checkBox = (CheckBox) v.findViewById(android.support.design.R.id.checkbox);
				boolean checked = !checkBox.isChecked();
				checkBox.setChecked(checked);
				// Selection then goes through toggleSelection, which ends the mode when the last
				// tick is removed.
				toggleSelection(checkBox, checked, rowId);
			}
		} else {
			tooltipManager.setTooltipVisible("activity_list_first_exercise", false);

			// The player gets the shown day's instance row numbers and activity definition ids,
			// both queried here on the main thread, plus the tapped position.
			WorkoutPlayer wp = WorkoutPlayer.newInstance(Virtuagym.dbHelper.getInstanceRowNumsForDay(currentDate.time.toMillis(true)), Virtuagym.dbHelper.getActDefIdsForDay(currentDate.time.toMillis(true)), position, false);

			// Use a transition during the switch
			FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
			transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);

			// Add the actual player Fragment
			transaction.add(R.id.content, wp);
			// The back stack entry is named after the player class; popping it is one of the
			// changes the listener below reacts to.
			transaction.addToBackStack(wp.getClass().getSimpleName());
			transaction.commit();

			registerBackStackListener();
		}
	}

	/**
	 * Adds one listener until onPause removes it. Each back stack change then reloads the shown
	 * page and title while the fragment is attached.
	 */
	private void registerBackStackListener() {
		if (!backStackListenerAdded) {
			// Reloads the current page whenever the back stack changes
			backStackListener = new FragmentManager.OnBackStackChangedListener() {
				@Override
				public void onBackStackChanged() {
					if (isAdded()) {
						updateList(1);
						updateTitle(currentDate);
						// Flipped on every back stack change
						backStackToggled = !backStackToggled;
					}
				}
			};
			getActivity().getSupportFragmentManager().addOnBackStackChangedListener(backStackListener);
			backStackListenerAdded = true;
		}
	}

	// Called when the action mode is created; startActionMode() was called
	@Override
	public boolean onCreateActionMode(ActionMode mode, Menu menu) {
		// Inflate a menu resource providing context menu items
		MenuInflater inflater = mode.getMenuInflater();
		inflater.inflate(R.menu.menu_activity_selected, menu);

		return true;
	}

	// Called each time the action mode is shown. Always called after onCreateActionMode, but
	// may be called multiple times if the mode is invalidated.
	@Override
	public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
		// Mark done appears only for days that have begun, meaning today or earlier, and that have
		// undone rows; mark undone appears whenever done rows exist. Both flags reflect the last
		// load of the shown day.
		boolean dayInPast = isInPast();
		menu.findItem(R.id.mark_done).setVisible(dayInPast && hasUndoneActivities);
		menu.findItem(R.id.mark_undone).setVisible(hasDoneActivities);

		return false; // Return false if nothing is done
	}

	// Called when the action mode concludes, it is complete, e.g. button click or back button pressed
	@Override
	public void onDestroyActionMode(ActionMode mode) {
		// bindView ticks checkboxes from selectedIds, so clearing it and reloading the shown page
		// leaves that page's boxes unticked.
		if (actionMode != null) {
			actionMode = null;
			selectedIds.clear();
			updateList(1);
		}
	}

	// Called when the user selects a contextual menu item
	@Override
	public boolean onActionItemClicked(final ActionMode mode, MenuItem item) {
		int id = item.getItemId();
		// Select-all keeps the mode open; every other item acts on the selection and then closes
		// the mode.
		if (id == R.id.toggle_all_none) {
			allChecked = !allChecked;
			item.setTitle(allChecked ? R.string.menu_uncheck_all : R.string.menu_check_all);
			selectAll();
		} else {
			// Work on a copy of the selection
			Set<Long> selectedCopy = new HashSet<>();
			// The copy matters because closing the mode clears selectedIds while the edits below,
			// some of them asynchronous, still need the ids.
			selectedCopy.addAll(selectedIds);
			if (id == R.id.mark_done) {
				setInstancesDone(selectedCopy, true);
			} else if (id == R.id.mark_undone) {
				setInstancesDone(selectedCopy, false);
			} else if (id == R.id.menu_delete) {
				// Delete runs in the background and reloads all three pages when it is done.
				new EditInstancesTask().setDeleteMode().execute(selectedCopy);
			} else if (id == R.id.menu_move) {
				moveInstances(selectedCopy);
			} else if (id == R.id.menu_copy) {
				copyInstances(selectedCopy);
			}
			// Action picked, so close the CAB
			mode.finish();
			actionMode = null;
			allChecked = false;
		}
		return true;
	}

	/**
	 * Sets the action bar title to the weekday and date in the device's locale, capitalized. It
	 * does nothing when the fragment is detached or has no action bar.
	 */
	private void updateTitle(ActivityDate date) {
		AppCompatActivity activity = ((AppCompatActivity)getActivity());
		if (activity != null) {
			ActionBar actionBar = activity.getSupportActionBar();
			if (actionBar != null) {
				actionBar.setTitle(StringUtils.capitalize(DateUtils.formatDateTime(getActivity(), date.time.toMillis(true), DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_WEEKDAY)));
			}
		}
	}

	/**
	 * offset is a pager page index: 1 is the shown day, and 0 and 2 are its neighbours. Each call
	 * starts a new loader that swaps a fresh cursor into that page's list.
	 */
	private void updateList(int offset) {
		ViewGroup pageView = pagerAdapter.getPageView(offset);
		ActivityDate futureDate = pagerAdapter.getIndicator(offset);

		Log2.debug("ActivityList", "updateList: for " + futureDate);

		new ActivityListLoader(futureDate, pageView).execute();
	}

	/**
	 * Each row view is looked up before the asynchronous save. The animation therefore plays on
	 * the row that was visible when the user acted, or is skipped if that row was off screen.
	 */
	private void setInstancesDone(final Set<Long> actInstIds, final boolean done) {
		for (final Long actInstId : actInstIds) {
			final View itemView = findViewForId(actInstId);

			if (done) {
				// Marking done loads the full workout state and saves it on an IO thread, then
				// delivers the saved count on the main thread.
				workoutLoader.loadWorkoutData(actInstId)
					.flatMap(new Func1<WorkoutState, Observable<Integer>>() {
						@Override
						public Observable<Integer> call(WorkoutState workoutState) {
							return instanceUpdater.saveWorkout(workoutState);
						}
					})
					.subscribeOn(Schedulers.io())
					.observeOn(AndroidSchedulers.mainThread())
					.subscribe(new Action1<Integer>() {
						@Override
						public void call(Integer result) {
							// A count above zero means something was saved; only then is the done
							// mark animated.
							boolean hasSavedActivities = result != null && result > 0;
							// Create animation to make the mark as done visible
							if (itemView != null && hasSavedActivities) {
								final View doneView = itemView.findViewById(R.id.done);
								Animation anim = AnimationUtils.loadAnimation(getActivity(), done ? R.anim.mark_activity_done : R.anim.mark_activity_notdone);
								anim.setAnimationListener(new AnimationEndAdapter() {
									@Override
									public void onAnimationEnd(Animation animation) {
										doneView.setVisibility(done ? View.VISIBLE : View.GONE);
									}
								});
								doneView.clearAnimation();
								// The mark is made visible before animating so the not-done
								// animation can play out; the end listener then sets the final
								// visibility.
								doneView.setVisibility(View.VISIBLE);
								doneView.startAnimation(anim);
							}

							// Reload
							updateList(1);
						}
					});
			} else {
				// Marking undone subscribes without choosing threads, so where this callback runs
				// depends on the observable that saveWorkoutAsNotDone returns.
				instanceUpdater.saveWorkoutAsNotDone(actInstId)
					.subscribe(new Action1<Integer>() {
						@Override
						public void call(Integer result) {
							boolean hasSavedActivities = result != null && result > 0;
							// Create animation to make the mark as done visible
							if (itemView != null && hasSavedActivities) {
								final View doneView = itemView.findViewById(R.id.done);
								Animation anim = AnimationUtils.loadAnimation(getActivity(), done ? R.anim.mark_activity_done : R.anim.mark_activity_notdone);
								anim.setAnimationListener(new AnimationEndAdapter() {
									@Override
									public void onAnimationEnd(Animation animation) {
										doneView.setVisibility(done ? View.VISIBLE : View.GONE);
									}
								});
								doneView.clearAnimation();
								doneView.setVisibility(View.VISIBLE);
								doneView.startAnimation(anim);
							}

							// Reload
							updateList(1);
						}
					});
			}
		}
	}

	/**
	 * Lets the user pick a target day. Once the counter built from the ids and that day emits, all
	 * three pages reload, whatever number it emitted.
	 */
	private void moveInstances(final Set<Long> ids) {
		DatePickerFragment.DateSelectedListener listener = new DatePickerFragment.DateSelectedListener() {
			@Override
			public void onDateSelected(long datestamp) {
				ActivityInstanceCounter counter = new ActivityInstanceCounter(ids, Moment.fromMillis(datestamp));
				counter.observeCount().subscribe(new Action1<Integer>() {
					@Override
					public void call(Integer unused) {
						updateList(1);
						updateList(0);
						updateList(2);
					}});
			}
		};
		new EditDatePickerFragment().setMoveMode().setDateListener(listener).show(getFragmentManager(), "datePicker");
	}

	/**
	 * Same flow as moveInstances, but with the picker in copy mode and ActivityCountLoader's
	 * loadCount awaited instead.
	 */
	private void copyInstances(final Set<Long> ids) {
		DatePickerFragment.DateSelectedListener listener = new DatePickerFragment.DateSelectedListener() {
			@Override
			public void onDateSelected(long datestamp) {
				ActivityCountLoader counter = new ActivityCountLoader(ids, Moment.fromMillis(datestamp));
				counter.loadCount().subscribe(new Action1<Integer>() {
					@Override
					public void call(Integer unused) {
						updateList(1);
						updateList(0);
						updateList(2);
					}});
			}
		};
		new EditDatePickerFragment().setCopyMode().setDateListener(listener).show(getFragmentManager(), "datePicker");
	}

	/**
	 * Select all (current day, not the others)
	 */
	public void selectAll() {
		// Rebuilds the selection from the shown page only, skipping externally sourced rows. When
		// allChecked is false the selection ends up empty. It runs on the main thread, which also
		// reads selectedIds and owns the list's views.
		getActivity().runOnUiThread(new Runnable() {
			public void run() {
				selectedIds.clear();
				ViewGroup vg = pagerAdapter.getPageView(1);
				// Reads ids and cursors from the shown page's list adapter, so only rows of that
				// day are ever selected.
				ListAdapter la = ((ListView) vg.findViewById(android.R.id.list)).getAdapter();
				if (allChecked) {
					for (int i = 0; i < la.getCount(); i++) {
						long id = la.getItemId(i);
						Cursor cursor = (Cursor) la.getItem(i);
						String externalOrigin = cursor.getString(cursor.getColumnIndexOrThrow("external_origin"));
						if (!StringUtils.isNotEmpty(externalOrigin)) {
							Log2.debug("ActivityList", "run: i=" + i + ", id=" + id);
							selectedIds.add(id);
						}
					}
				}

				// Refresh the list
				updateList(1);
			}
		});
	}

	/**
	 * Retrieves the visible list item view for the given row id.
	 *
	 * @param rowId The database ID of the instance
	 * @return The item view, or null if it is not visible
	 */
	public View findViewForId(long rowId) {
		// Scans the adapter items for the id, then maps the adapter index to a child index. With
		// first visible position 5, one header and a match at index 7, the child index is 7 - (5 -
		// 1) = 3.
		DragSortListView listView = getListView();
		ListAdapter listAdapter = listView.getAdapter();
		View itemView = null;
		for (int i = 0; i < listAdapter.getCount(); i++) {
			if (rowId == listAdapter.getItemId(i)) {

				int visiblePosition = listView.getFirstVisiblePosition() - listView.getHeaderViewsCount();

				// Get the view
				int childIndex = i - visiblePosition;
				// An index outside the attached children means the row is scrolled off screen, so
				// null is returned.
				if (childIndex >= 0 && childIndex < listView.getChildCount()) {
					itemView = listView.getChildAt(childIndex);
				} else {
					itemView = null;
				}
				break;
			}
		}
		return itemView;
	}

	/**
	 * True as soon as the shown day has begun, so today counts as past and future days do not.
	 */
	private boolean isInPast() {
		return System.currentTimeMillis() > DateFormats.getStartOfDay(currentDate.time.toMillis(true));
	}

	/**
	 * Runs on FlushReorderTask's background thread. getCursorPositions holds the cursor row shown
	 * at each list index; where that differs from the index, the item id gets its new 1-based
	 * place. For positions [1, 0, 2], indices 0 and 1 get places 1 and 2, and index 2 is not
	 * written.
	 */
	private LongSparseArray<Integer> collectReorderedPositions(DragSortCursorAdapter adapter) {
		tooltipManager.setTooltipVisible("activity_list_long_press", false);

		LongSparseArray<Integer> modifiedEntries = new LongSparseArray<Integer>();
		ArrayList<Integer> testIds = adapter.getCursorPositions();
		for (int i = 0; i < testIds.size(); i++) {
			Log2.debug("ActivityList", "modifiedEntries: index=" + (i + 1) + ", itemId=" + adapter.getItemId(i));
			if (testIds.get(i) != i) {
				modifiedEntries.put(adapter.getItemId(i), i + 1);
			}
		}
		return modifiedEntries;
	}

	/**
	 * Returns the list on pager page 1, which is the shown day.
	 */
	private DragSortListView getListView() {
		return (DragSortListView) pagerAdapter.getPageView(1).findViewById(android.R.id.list);
	}

	/**
	 * Handle the checking and unchecking of checkboxes. Checking ensures that the ActionMode is
	 * activated; unchecking results in the ActionMode stopping if nothing more is left checked.
	 *
	 * @param buttonView The check button item that was clicked
	 * @param isChecked  The new checked state
	 * @param id         The database ID of the instance to toggle selected state for
	 */
	private void toggleSelection(CompoundButton buttonView, boolean isChecked, long id) {
		if (isChecked) {
			selectedIds.add(id);
			if (actionMode == null) {
				// Start the CAB using the ActionMode.Callback defined above
				actionMode = ((AppCompatActivity) getActivity()).startSupportActionMode(this);
			}
		} else {
			selectedIds.remove(id);
			// Emptying the selection ends the mode; the field is nulled here as well, so a later
			// tick starts a new mode.
			if (selectedIds.size() == 0) {
				if (actionMode != null) {
					actionMode.finish();
				}
				actionMode = null;
			}
		}
		buttonView.invalidate();
	}

	/**
	 * Requires sortList to be set, which showCursor does before asking for tooltips. The FAB
	 * tooltip is always offered; the others anchor to the first or second visible row, and only
	 * when that row exists.
	 */
	@Override
	public ArrayList<Tooltip> getTooltips() {
		ArrayList<Tooltip> tooltips = new ArrayList<>();

		if (sortList.getChildAt(0) != null) {
			Tooltip tooltip = new Tooltip(
				"activity_list_first_exercise",
				getResources().getString(R.string.tooltip_activity_list_first_exercise),
				sortList.getChildAt(0),
				TooltipPosition.BOTTOM,
				true
			);
			tooltips.add(tooltip);
		}

		Tooltip tooltip = new Tooltip(
			"activity_list_fab",
			getResources().getString(R.string.tooltip_activity_list_fab),
			fabMenu.getMenuIconView(),
			TooltipPosition.TOP,
			true
		);
		tooltips.add(tooltip);

		if (sortList.getChildAt(1) != null) {
			tooltip = new Tooltip(
				"activity_list_long_press",
				getResources().getString(R.string.tooltip_workout_edit_long_press),
				sortList.getChildAt(1),
				TooltipPosition.BOTTOM,
				true
			);
			tooltips.add(tooltip);
		}

		if (sortList.getChildAt(0) != null) {
			tooltip = new Tooltip(
				"activity_list_picture",
				getResources().getString(R.string.tooltip_activity_list_first_exercise_picture),
				sortList.getChildAt(0).findViewById(R.id.thumbnail),
				TooltipPosition.BOTTOM,
				true
			);
			tooltips.add(tooltip);
		}

		if (sortList.getChildAt(0) != null) {
			tooltip = new Tooltip(
				"activity_list_checkbox",
				getResources().getString(R.string.tooltip_activity_list_first_exercise_checkbox),
				sortList.getChildAt(0).findViewById(android.support.design.R.id.checkbox),
				TooltipPosition.BOTTOM,
				true
			);
			tooltips.add(tooltip);
		}

		return tooltips;
	}

	/**
	 * Handles deleting of instances
	 */
	class EditInstancesTask extends AsyncTask<Set<Long>, Void, Void> {

		/**
		 * Applies an edit to a set of instance ids off the main thread. Only DELETE has a case, so
		 * setDeleteMode must be called before execute, because a switch on a null enum throws.
		 */
		private EditMode mode;
		private long dayStartMillis;

		@Override
		protected Void doInBackground(Set<Long>... params) {
			Log2.debug("ActivityList", "EditInstancesTask.doInBackground: mode=" + mode + ", " + params[0].size() + " instances");
			dayStartMillis = DateFormats.getStartOfDay(dayStartMillis) + 43200000; // 12 hours

			switch (mode) {
				case DELETE:
					// The set handed over is the selection copy, so clearing selectedIds in the
					// meantime does not affect it.
					Virtuagym.dbHelper.markActivityInstancesDeleted(params[0]);
					break;
			}
			return null;
		}

		public EditInstancesTask setDeleteMode() {
			mode = EditMode.DELETE;
			return this;
		}

		/**
		 * Called after the delete action finished, reloads the pages.
		 *
		 * @param unused This parameter is unused, but intrinsically passed on by AsyncTask; always null
		 */
		protected void onEditFinished(Void unused) {
			updateList(1);
			updateList(0);
			updateList(2);
		}

		@Override
		protected void onPostExecute(Void aVoid) {
			// Called on the main thread once the delete has finished; it reloads all three pages.
			onEditFinished(aVoid);
		}
	}

	private enum EditMode {
		MOVE,
		COPY,
		DELETE
	}

	/**
	 * Date picker used to move or copy the selected instances.
	 */
	public static class EditDatePickerFragment extends DatePickerFragment {

		/**
		 * Defaults to COPY; moveInstances and copyInstances set the mode explicitly through the
		 * chained setters before show.
		 */
		private EditMode mode = EditMode.COPY;
		private DateFormat dateFormat;

		@Override
		public Dialog onCreateDialog(Bundle savedInstanceState) {
			// Format for the button text
			dateFormat = DateFormat.getDateInstance(DateFormat.MEDIUM);

			// Default
			return super.onCreateDialog(savedInstanceState);
		}

		public EditDatePickerFragment setMoveMode() {
			mode = EditMode.MOVE;
			return this;
		}

		public EditDatePickerFragment setCopyMode() {
			mode = EditMode.COPY;
			return this;
		}
	}


	/**
	 * Cursor adapter for the activity instances of a single day
	 */
	class ActivityListAdapterOld2 extends DragSortCursorAdapter {
		/**
		 * Binds one cursor row per list item. Column indices are cached per cursor and looked up
		 * again on every changeCursor or swapCursor, so bindView never looks columns up by name.
		 */
		private LayoutInflater inflater;
		private int thumbnailColumn;
		private int nameColumn;
		private int idColumn, typeColumn;
		private Resources resources;
		// column indices for the cursor (performance optimization)
		private int repsColumn;
		private int stepsColumn;
		private int durationColumn;
		private StringBuilder subtitleBuilder = new StringBuilder();
		private int doneColumn;
		private int kcalColumn;
		private int instanceIdColumn;
		private int proColumn;
		private int noteColumn;
		private int externalOriginColumn;

		/**
		 * Pages create the adapter with a null cursor, which leaves every index at 0 until a
		 * loader swaps in the first cursor.
		 */
		public ActivityListAdapterOld2(Context context, Cursor c, int flags) {
			super(context, c, flags);
			inflater = LayoutInflater.from(context);
			resources = getResources();
			bindColumnIndices(c);
		}

		private void bindColumnIndices(Cursor c) {
			if (c != null) {
				// getColumnIndex returns -1 for the optional columns _id, actinstid, pro and
				// coach_note, while getColumnIndexOrThrow throws IllegalArgumentException if any
				// other column is missing.
				idColumn = c.getColumnIndex("_id");
				instanceIdColumn = c.getColumnIndex("actinstid");
				nameColumn = c.getColumnIndexOrThrow("name");
				thumbnailColumn = c.getColumnIndexOrThrow("thumbnail");
				typeColumn = c.getColumnIndexOrThrow("activitytype");
				repsColumn = c.getColumnIndexOrThrow("reps");
				stepsColumn = c.getColumnIndexOrThrow("steps");
				durationColumn = c.getColumnIndexOrThrow("duration");
				doneColumn = c.getColumnIndexOrThrow("done");
				kcalColumn = c.getColumnIndexOrThrow("kcal");
				proColumn = c.getColumnIndex("pro");
				noteColumn = c.getColumnIndex("coach_note");
				externalOriginColumn = c.getColumnIndexOrThrow("external_origin");
			}
		}

		@Override
		public void changeCursor(Cursor cursor) {
			Log2.debug("ActivityList", "ActivityListAdapterOld2.changeCursor: ");
			// Bind indices again whenever our cursor changes
			bindColumnIndices(cursor);
			// Indices are bound first so that rows bound with the new cursor read the right
			// columns; super.changeCursor also closes the old cursor.
			super.changeCursor(cursor);
		}

		@Override
		public Cursor swapCursor(Cursor c) {
			Log2.debug("ActivityList", "ActivityListAdapterOld2.swapCursor: ");
			// Bind indices again whenever our cursor changes
			bindColumnIndices(c);

			// Unlike changeCursor, swapCursor returns the old cursor without closing it.
			return super.swapCursor(c);
		}

		@Override
		public View newView(Context context, Cursor cursor, ViewGroup parent) {
			// A ViewHolder is made once per inflated row and kept as its tag for bindView.
			View workoutView = inflater.inflate(R.layout.activity_planner_page_item, parent, false);
			workoutView.setTag(new ViewHolder(workoutView));
			return workoutView;
		}

		@Override
		public boolean hasStableIds() {
			return true;
		}

		@Override
		public void bindView(View view, Context context, Cursor cursor) {
			Log2.debug("ActivityList", "ActivityListAdapterOld2.bindView: cursor=" + cursor + ":" + cursor.isClosed());
			final int actinst_id = cursor.getInt(instanceIdColumn);
			final long id = cursor.getLong(idColumn);
			final boolean done = cursor.getInt(doneColumn) != 0;
			String name = cursor.getString(nameColumn);

			Log2.verbose("ActivityList", "ActivityListAdapterOld2.bindView: " + id + ':' + name + ", instanceId=" + actinst_id + ", " + (done ? "" : "NOT ") + "done");

			ActivityList.ActivityListAdapterOld2.ViewHolder viewHolder = (ActivityList.ActivityListAdapterOld2.ViewHolder) view.getTag();

			viewHolder.titleView.setText(name);
			String thumbnail = cursor.getString(thumbnailColumn);

			// Get the correct default thumb, a different one depending on the exercise type
			int defaultThumb = R.drawable.img_activity_default_thumb_strength;
			// Activity type 0 gets the cardio placeholder; any other type gets the strength one.
			if (cursor.getInt(typeColumn) == 0) {
				defaultThumb = R.drawable.img_activity_default_thumb_cardio;
			}
			if (StringUtils.isNotEmpty(thumbnail)) {
				// A non-empty thumbnail is loaded from the static host, with the type's
				// placeholder shown while loading and on error.
				String thumbUrl = BaseApplication.app.getStaticHostname() + "/thumb//activity/thumb/hd/" + thumbnail;
				imageLoader.load(thumbUrl)
					.build()
					.placeholder(defaultThumb)
					.error(defaultThumb)
					.into(viewHolder.thumbnailView);
			} else {
				// A load that the row's earlier activity started would otherwise still land here.
				Glide.clear(viewHolder.thumbnailView);
				viewHolder.thumbnailView.setImageResource(defaultThumb);
			}

			// A tap on the thumbnail flips the done state, but only on days that have begun. done
			// is captured at bind time, so the flip is relative to the last loaded state.
			viewHolder.thumbnailView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Only works when the day is in the past
					boolean inPast = isInPast();

					if (inPast) {
						tooltipManager.setTooltipVisible("activity_list_picture", false);
						final Set<Long> actInstIds = new HashSet<>(10);
						actInstIds.add(id);
						setInstancesDone(actInstIds, !done);
					}
				}
			});

			// Show done status
			viewHolder.done.setVisibility(done ? View.VISIBLE : View.GONE);

			viewHolder.checkbox.setVisibility(View.VISIBLE);
			// The listener is removed before restoring the tick, so rebinding a recycled row does
			// not call toggleSelection with the id the old listener captured.
			viewHolder.checkbox.setOnCheckedChangeListener(null);
			// Ticks come from selectedIds, so a recycled row shows its own selection state.
			viewHolder.checkbox.setChecked(selectedIds.contains(id));
			viewHolder.checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
				@Override
				public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
					tooltipManager.setTooltipVisible("activity_list_checkbox", false);
					toggleSelection(buttonView, isChecked, id);
				}
			});

			// While autoSyncEnabled is true, the pro badge visibility is left as the layout or a recycled
			// row set it.
			if (!autoSyncEnabled) {
				// A pro value of 1 shows the badge; any other value hides it.
				boolean proActivity = cursor.getInt(proColumn) == 1;
				viewHolder.pro.setVisibility(proActivity ? View.VISIBLE : View.GONE);
			}

			// Fill in the second line of text
			subtitleBuilder.setLength(0);
			// Type 1 rows list one reps string per value from the blob, so a blob decoding to {10,
			// 8} gives two entries. Other types show steps when the count is above 0, and
			// otherwise the formatted duration.
			int[] reps = ArrayByteConverter.bytesToInts(cursor.getBlob(repsColumn));
			if (cursor.getLong(typeColumn) == 1L) {
				if (reps != null) {
					for (int rep : reps) {
						subtitleBuilder.append(resources.getString(R.string.reps, rep)).append(' ');
					}
				}
			} else {
				long steps = cursor.getLong(stepsColumn);
				if (steps > 0) {
					subtitleBuilder.append(getString(R.string.steps, steps)).append(' ');
				} else {
					long duration = cursor.getLong(durationColumn);
					subtitleBuilder.append(DurationFormatter.formatDuration(getResources(), duration)).append(' ');
				}
			}

			long kcal = cursor.getLong(kcalColumn);
			// Calories are appended only for done rows with a positive count.
			if (done && kcal > 0) {
				subtitleBuilder.append(getString(R.string.activity_kcals, kcal));
			}

			viewHolder.subtitle.setText(subtitleBuilder.toString());

			bindNoteVisibility(cursor, viewHolder);

			String externalOrigin = cursor.getString(externalOriginColumn);
			// The two recognized external_origin values show their source icon and hide the
			// checkbox; any other origin shows the checkbox.
			if (StringUtils.isNotEmpty(externalOrigin) && externalOrigin.equals("google_fit")) {
				viewHolder.externalImage.setVisibility(View.VISIBLE);
				viewHolder.checkbox.setVisibility(View.GONE);
				viewHolder.externalImage.setImageDrawable(context.getResources().getDrawable(R.drawable.google_fit_icon));
			} else if (StringUtils.isNotEmpty(externalOrigin) && externalOrigin.equals("healthkit")) {
				viewHolder.externalImage.setVisibility(View.VISIBLE);
				viewHolder.checkbox.setVisibility(View.GONE);
				viewHolder.externalImage.setImageDrawable(context.getResources().getDrawable(R.drawable.apple_health_icon_noborder));
			} else {
				viewHolder.externalImage.setVisibility(View.GONE);
				viewHolder.checkbox.setVisibility(View.VISIBLE);
			}
		}

		private void bindNoteVisibility(Cursor cursor, ActivityList.ActivityListAdapterOld2.ViewHolder viewHolder) {
			String note = cursor.getString(noteColumn);
			// An empty or null note hides the note marker.
			int noteVisibility = (TextUtils.isEmpty(note)) ? View.GONE : View.VISIBLE;
			viewHolder.note.setVisibility(noteVisibility);
		}

		@Override
		public void drop(int from, int to) {
			// After super.drop(from, to), the changed positions are written in the background.
			super.drop(from, to);
			// The new order is written by FlushReorderTask, which reads the adapter's positions
			// off the main thread.
			new FlushReorderTask().execute();
		}

		/**
		 * Fields are bound by the generated ViewHolder injector when the constructor calls
		 * ButterKnife.inject; done starts hidden until bindView sets it.
		 */
		class ViewHolder {
			@InjectView(R.id.thumbnail)
			ImageView thumbnailView;
			@InjectView(android.support.design.R.id.title)
			TextView titleView;
			@InjectView(R.id.external_source_image)
			ImageView externalImage;
			@InjectView(R.id.subtitle)
			TextView subtitle;
			@InjectView(android.support.design.R.id.checkbox)
			CheckBox checkbox;
			@InjectView(R.id.done)
			View done;
			@InjectView(R.id.pro)
			View pro;
			@InjectView(R.id.note)
			View note;

			public ViewHolder(View itemView) {
				ButterKnife.inject(this, itemView);
				done.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * Writes the dragged order of the shown page to the database, and only when at least one
	 * position moved.
	 */
	private class FlushReorderTask extends AsyncTask<Object, Void, Object> {
		@Override
		protected Object doInBackground(Object... params) {
			Log2.debug("ActivityList", "doInBackground: flushing reordered tasks");
			LongSparseArray<Integer> actinstList = collectReorderedPositions((DragSortCursorAdapter) getListView().getInputAdapter());
			if (actinstList.size() > 0) {
				Virtuagym.dbHelper.updateInstanceOrder(actinstList);
			}
			return null;
		}
	}

	/**
	 * Loads one day's rows: onPreExecute hides the empty view, doInBackground queries the cursor
	 * and the done count, and onPostExecute hands the cursor to the page's list.
	 */
	private class ActivityListLoader extends AsyncTask<Void, Void, Cursor> {
		private final ActivityDate date;
		private final ViewGroup container;

		private ActivityListLoader(ActivityDate date, ViewGroup container) {
			this.date = date;
			this.container = container;
		}

		@Override
		protected void onPreExecute() {
			// Hide the empty state as this will be shown again after loading is done
			container.findViewById(android.R.id.empty).setVisibility(View.GONE);
		}

		@Override
		protected Cursor doInBackground(Void... params) {
			Log2.debug("ActivityList", "ActivityListLoader.doInBackground: " + date);

			// The done flags track only the shown day, so loads of neighbouring pages leave them
			// alone.
			boolean isCurrentPage = isCurrentPage();
			if (isCurrentPage) {
				hasDoneActivities = false;
				hasUndoneActivities = false;
			}
			// Convert the given time to millis and load from the database
			Cursor cursor = Virtuagym.dbHelper.listActivitiesForDay(date.time.toMillis(true));
			long doneActivitiesCount = Virtuagym.dbHelper.countDoneActivitiesForDay(date.time.toMillis(true));
			if (isCurrentPage) {
				hasDoneActivities = doneActivitiesCount > 0;
				// The undone count is total rows minus done rows: 5 rows with 2 done set both
				// flags true, while 2 rows with 2 done leave hasUndoneActivities false.
				hasUndoneActivities = cursor.getCount() - doneActivitiesCount > 0;
			}
			Log2.debug("ActivityList", "ActivityListLoader.doInBackground: " + date + " found " + cursor.getCount() + " activities");
			return cursor;
		}


		/**
		 * Compares with pager page 1's day at call time, so the answer can differ between
		 * doInBackground and showCursor if the user swiped in between.
		 */
		private boolean isCurrentPage() {
			ActivityDate currentDate = pagerAdapter.getIndicator(1);
			return date.equals(currentDate);
		}

		@Override
		protected void onPostExecute(Cursor result) {
			showCursor(result);
		}

		protected void showCursor(Cursor cursor) {
			// A null viewPager means the view was reset, so a load that finishes late binds
			// nothing.
			if (viewPager != null) {
				DragSortListView list = (DragSortListView) container.findViewById(android.R.id.list);

				// Hide the loading state and show any empty state if there are no items
				container.findViewById(android.R.id.empty).setVisibility(cursor.getCount() > 0 ? View.GONE : View.VISIBLE);

				// The list adapter swaps in the new cursor after querying the database in a background thread
				((ActivityListAdapterOld2) list.getInputAdapter()).changeCursor(cursor);

				// This is needed for UI updates
				FragmentActivity activity = getActivity();
				if (activity != null) {
					activity.supportInvalidateOptionsMenu();
				}

				// Scroll to the bottom when requested
				if (scrollToBottom) {
					list.setSelection(cursor.getCount() - 1);
				}

				scrollToBottom = false;

				// Tooltips anchor to the shown day's rows, so they wait for a non-empty shown page
				// with no player on top, and they are shown once per fragment.
				if (cursor.getCount() > 0 && isCurrentPage() && !backStackToggled) {
					sortList = list;

					if (!tooltipsShown) {
						tooltipManager.showTooltips(ActivityList.this, "activity_list");
						tooltipsShown = true;
					}
				}
			}
		}
	}

	/**
	 * Encapsulates a specific date, it's basically a wrapper for a Time object.
	 */
	static class ActivityDate {
		/**
		 * Calendar day held as a Time; equals and hashCode compare the date-only RFC 3339 string,
		 * so the time of day does not affect them.
		 */
		private final Time time;

		/**
		 * Today at local midnight, normalized.
		 */
		ActivityDate() {
			time = new Time();
			time.setToNow();

			time.second = 0;
			time.minute = 0;
			time.hour = 0;
			time.normalize(true);
		}

		ActivityDate(ActivityDate other) {
			time = new Time(other.time);
		}

		/**
		 * The fields come from timestamp through set, so two timestamps on the same local day make
		 * equal dates.
		 */
		ActivityDate(long timestamp) {
			time = new Time();
			time.second = 0;
			time.minute = 0;
			time.hour = 0;
			time.set(timestamp);
			time.normalize(true);
		}

		/**
		 * parse3339 throws TimeFormatException on a bad string; parseDate catches it and falls
		 * back to today.
		 */
		ActivityDate(String date) {
			time = new Time();
			time.parse3339(date);
		}

		@Override
		public String toString() {
			// Date-only RFC 3339 format
			return time.format3339(true);
		}

		/**
		 * Works on a copy. normalize rolls day 0 back to the previous month's last day, so the
		 * first of a month yields the last day of the month before.
		 */
		public ActivityDate previousDay() {
			ActivityDate d = new ActivityDate(this);
			d.time.monthDay--;
			d.time.normalize(true);
			return d;
		}

		/**
		 * Also works on a copy; a month's last day plus one normalizes to the first day of the
		 * next month.
		 */
		public ActivityDate nextDay() {
			ActivityDate d = new ActivityDate(this);
			d.time.monthDay++;
			d.time.normalize(true);
			return d;
		}

		@Override
		public int hashCode() {
			return time.format3339(true).hashCode();
		}

		@Override
		public boolean equals(Object obj) {
			if (obj instanceof ActivityDate) {
				ActivityDate otherDate = (ActivityDate) obj;
				return otherDate.time.format3339(true).equals(this.time.format3339(true));
			} else {
				return false;
			}
		}
	}

	/**
	 * Supplies day pages to the infinite pager: neighbours are derived from the current indicator,
	 * createItem builds a page with an empty list, and bindItem starts that page's load.
	 */
	private class ActivityPagerAdapter extends InfinitePagerAdapter<ActivityDate> {

		private final LayoutInflater inflater;

		public ActivityPagerAdapter(Context context, ActivityDate selectedDate) {
			super(selectedDate);
			inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		}

		@Override
		public ActivityDate nextPageDate() {
			return getCurrentIndicator().nextDay();
		}

		@Override
		public ActivityDate previousPageDate() {
			return getCurrentIndicator().previousDay();
		}

		@Override
		public ViewGroup createItem(ActivityDate date) {
			Log2.debug("ActivityList", "PagerAdapter.createItem: date=" + date);

			ViewGroup itemView = (ViewGroup) inflater.inflate(R.layout.activity_planner, null);

			final DragSortListView list = (DragSortListView) itemView.findViewById(android.R.id.list);
			// Each page gets its own adapter, which starts with a null cursor until its loader
			// finishes.
			list.setAdapter(new ActivityListAdapterOld2(getActivity(), null, 0));
			list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View itemView, int position, long rowId) {
					// Forwards taps to onListItemClick, which reads the row from the list's
					// cursor.
					ActivityList.this.onListItemClick((ListView) parent, itemView, position, rowId);
				}
			});
			list.setChoiceMode(AbsListView.CHOICE_MODE_SINGLE);
			// Drag sorting is on for every page; a drop flushes the new order through
			// FlushReorderTask.
			list.setDragEnabled(true);

			// 100 dp converted to pixels, for example 200 at density 2.0, is used as bottom
			// padding; with clipToPadding off, rows scroll through that space instead of being cut
			// off at it.
			int sixPx = (int)(100 * getActivity().getResources().getDisplayMetrics().density);
			list.setPadding(0, 0, 0, sixPx);
			list.setClipToPadding(false);



			return itemView;
		}

		@Override
		public void bindItem(ActivityDate date, ViewGroup viewGroup) {
			Log2.debug("ActivityList", "PagerAdapter.bindItem: " + date);
			new ActivityListLoader(date, viewGroup).execute();
		}

		@Override
		public String formatDate(ActivityDate date) {
			// Returns the date-only RFC 3339 string, the same format that parseDate accepts.
			return date.toString();
		}

		/**
		 * A string that parse3339 rejects yields today instead of an exception.
		 */
		@Override
		public ActivityDate parseDate(final String string) {
			ActivityDate result;
			try {
				result = new ActivityDate(string);
			} catch (TimeFormatException e) {
				result = new ActivityDate();
			}
			return result;
		}


	}
}
