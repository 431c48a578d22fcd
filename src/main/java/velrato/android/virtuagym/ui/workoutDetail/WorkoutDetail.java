/*
 * Shows one workout plan from the local database and lets the user schedule, edit, copy or delete
 * it. onCreate takes planId and the calendar day from saved state or arguments and injects its
 * collaborators. Each onResume restarts loader 1, whose background load copies the plan row into
 * fields and the list header; bindWorkoutData then fills the title, cover image and day-sectioned
 * activity list. The fields that load sets drive the options menu, the floating schedule menu and
 * both copy tasks. Item clicks arrive on the event bus, and a finished sync rebuilds the FAB and
 * reloads.
 */
package velrato.android.virtuagym.ui.workoutDetail;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;
import android.support.v7.graphics.Palette;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.squareup.otto.Subscribe;

import velrato.android.common.structure.data.measure.Moment;
import velrato.android.common.structure.domain.plan.PlanDefinitionQuery;
import velrato.android.common.structure.domain.sync.SyncEventBus;
import velrato.android.common.structure.domain.sync.SyncListener;
import velrato.android.common.structure.injection.AppComponentProvider;
import velrato.android.common.structure.presentation.image.GlideImageLoader;
import velrato.android.common.ui.BaseFragment;
import velrato.android.virtuagym.BusProvider;
import velrato.android.virtuagym.Virtuagym;
import velrato.android.virtuagym.injection.DaggerFragmentComponent;
import velrato.android.virtuagym.di.module.ActivityModule;
import velrato.android.virtuagym.pro.informa.R;
import velrato.android.virtuagym.structure.tracking.event.ActionEvent;
import velrato.android.virtuagym.structure.tracking.event.EventLogger;
import velrato.android.virtuagym.structure.tracking.event.ScreenEvent;
import velrato.android.virtuagym.structure.tracking.name.ActionName;
import velrato.android.virtuagym.structure.tracking.name.ScreenName;
import velrato.android.virtuagym.structure.domain.tooltip.Tooltip;
import velrato.android.virtuagym.structure.presentation.screen.workout.overview.view.WorkoutOverviewFragment;
import velrato.android.virtuagym.structure.presentation.widget.tooltip.TooltipController;
import velrato.android.virtuagym.structure.presentation.widget.tooltip.bubble.TooltipBubble;
import velrato.android.virtuagym.ui.ActivityCalendar;
import velrato.android.virtuagym.ui.ActivityList;
import velrato.android.virtuagym.ui.DividerItemDecoration;
import velrato.android.virtuagym.ui.EditWorkout;
import velrato.android.virtuagym.ui.MainActivity;
import velrato.android.virtuagym.ui.ToolbarActivity;
import velrato.android.virtuagym.ui.WorkoutScheduleDialog;
import velrato.android.virtuagym.ui.workoutPlayer.WorkoutPlayer;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

import mobidapt.android.common.util.CursorUtils;
import mobidapt.android.common.util.DateFormats;
import mobidapt.android.common.util.loader.AsyncCursorLoader;

import rx.Subscription;
import rx.functions.Action1;
import rx.functions.Func1;

/**
 * Acts as the cursor loader's callback and as a tooltip provider, and receives list item clicks
 * through the bus registration made in onCreate.
 */
public class WorkoutDetail extends BaseFragment implements LoaderManager.LoaderCallbacks, TooltipController.TooltipProvider {

    /**
     * These four views are filled by ButterKnife.inject in onCreateView and nulled by
     * ButterKnife.reset in onDestroyView.
     */
    @InjectView(R.id.toolbar)
    protected Toolbar mToolbar;

    @InjectView(R.id.collapsing_toolbar)
    public CollapsingToolbarLayout mCollapsingToolbarLayout;

    @InjectView(R.id.cover_image)
    public ImageView mCoverImage;

    @InjectView(R.id.workout_activity_list)
    protected RecyclerView mActivityList;

    /**
     * This container belongs to the host MainActivity, not to this fragment's layout, so its
     * contents outlive the fragment's view unless removed in onDestroyView.
     */
    private ViewGroup fabContainer;
    private FloatingActionMenu fabMenu;

    /**
     * Start-of-day millis used as the schedule date. It comes from the "activitycaldate" argument
     * or saved state and defaults to today's day start.
     */
    private long activityCalDate;
    /**
     * Set by the background loader from the plan row and read later by the title, analytics, cover
     * image URL, schedule dialog and copy naming.
     */
    private String workoutName, thumbnail;
    private long planId;
    private int perWeek;
    /**
     * True only when the plan row has is_custom equal to 1 and no clubid. It controls the copy and
     * delete menu items and whether an edit replaces the original plan.
     */
    private boolean isCustomPlan;

    /**
     * Holds the dialog shown during scheduling; dismissProgress resets it to null, so at most one
     * reference is kept.
     */
    private volatile ProgressDialog progressDialog;

    private WorkoutDetailAdapter adapter;
    /**
     * Lives from onResume to onPause, so sync results are handled only while the fragment is
     * resumed.
     */
    private Subscription syncSubscription;

    @Inject EventLogger analyticsTracker;
    @Inject SyncEventBus syncManager;
    @Inject GlideImageLoader imageLoader;
    @Inject TooltipController tooltipHelper;

    @Override
    public void onLoadFinished(Loader loader, Object data) {
        // The loader delivers a raw Object, and the cast relies on onCreateLoader always producing
        // a cursor loader.
        bindWorkoutData(loader, (Cursor) data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);

        // After recreation, the saved bundle replaces the original arguments, so the
        // "activitycaldate" and "plan_id" values written in onSaveInstanceState win.
        if (savedInstanceState != null) {
            parameters = savedInstanceState;
        }
        // A missing "plan_id" yields 0, which later makes copyWorkout open the editor directly
        // instead of duplicating.
        activityCalDate = parameters.getLong("activitycaldate", DateFormats.getDayStart(System.currentTimeMillis()));
        planId = parameters.getLong("plan_id");

        // Paired with the unregister in onDestroy; this is what routes ActivityRef events to
        // onWorkoutDetailItemClicked.
        BusProvider.getBus().register(this);

        // Injection happens here, before onCreateView and onViewCreated use the image loader and
        // tooltip helper.
        DaggerFragmentComponent.builder()
                .appComponent(AppComponentProvider.getAppComponent())
                .activityModule(new ActivityModule(getActivity()))
                .build()
                .injectWorkoutDetail(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.workout_detail, container, false);
        ButterKnife.inject(this, rootView);

        ((ToolbarActivity) getActivity()).setupToolbar(mToolbar, false);

        // The collapsing toolbar needs its scrim colours before any scrolling; onSyncFinished
        // applies them again after a sync.
        applyScrimColors();

        // 100 dp converted to pixels; at a density of 2.0 this gives 200 px of bottom padding on
        // the list.
        mActivityList.setPadding(0, 0, 0, (int)(100 * getResources().getDisplayMetrics().density));
        mActivityList.setLayoutManager(new LinearLayoutManager(getActivity()));

        // The adapter is created before the first load so the loader can set its header and
        // bindWorkoutData can hand it the cursor.
        adapter = new WorkoutDetailAdapter();
        mActivityList.setAdapter(adapter);
        mActivityList.addItemDecoration(new DividerItemDecoration(getActivity(), 1));

        // Also sets fabMenu, which getTooltips needs when onViewCreated asks for tooltips.
        setupFab(inflater);

        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The helper calls back into getTooltips, which anchors its bubble on the FAB menu icon
        // built in setupFab.
        tooltipHelper.showTooltips(this, "workout_detail");
    }

    @Override
    public void onResume() {
        super.onResume();
        // The loader ignores its bundle and reads the planId field, so passing null here and
        // parameters elsewhere gives the same load.
        getLoaderManager().restartLoader(1, null, this);

        syncSubscription = syncManager.subscribeSyncListener(new SyncListener() {
            @Override
            public void onSyncFinished() {
                // A sync can finish after the fragment is detached; the guard avoids touching
                // getActivity, views and the loader manager then.
                if (isAdded()) {
                    applyScrimColors();

                    // always recreate the fab menu after a sync
                    setupFab(LayoutInflater.from(getContext()));

                    // Reloading after a sync picks up plan rows the sync may have changed.
                    getLoaderManager().restartLoader(1, parameters, WorkoutDetail.this);
                }
            }
        });

    }

    @Override
    public void onPause() {
        super.onPause();
        // Unsubscribing here stops onSyncFinished from running while paused.
        if (syncSubscription != null && !syncSubscription.isUnsubscribed()) {
            syncSubscription.unsubscribe();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Writing both values lets onCreate restore them in place of the original arguments.
        outState.putLong("activitycaldate", activityCalDate);
        outState.putLong("plan_id", planId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register in onCreate, so bus events stop once the fragment is destroyed.
        BusProvider.getBus().unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Closes any scheduling dialog before the view goes away; scheduleWorkout's later dismiss
        // then finds nothing to close.
        dismissProgress();
        // The shared FAB holder would otherwise keep this fragment's menu visible on the next
        // screen.
        fabContainer.removeAllViews();
        tooltipHelper.refreshTooltips();
        ((ToolbarActivity) getActivity()).restoreToolbar();
        ButterKnife.reset(this);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // All items are inflated here; onPrepareOptionsMenu then hides copy and delete for plans
        // that are not custom.
        inflater.inflate(R.menu.menu_workout_details_custom, menu);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // Visibility depends on isCustomPlan, which is set once the plan has been loaded.
        menu.findItem(R.id.menu_copy).setVisible(isCustomPlan);
        // Before the first load finishes isCustomPlan is false, so both items start hidden until
        // the menu is invalidated in bindWorkoutData.
        menu.findItem(R.id.menu_delete).setVisible(isCustomPlan);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_edit:
                // Non-pro users editing a plan that is not custom may keep only one custom plan,
                // so an existing one must be replaced first.
                if (!Virtuagym.prefs.isProUser() && !isCustomPlan) {
                    // no pro: max 1 own workout
                    Cursor customPlans = PlanDefinitionQuery.queryCustomPlans(false, null);
                    // The count is taken before the cursor is read and closed. Only the first
                    // custom plan's row is copied into importedPlan.
                    int amountOfCustomPlans = customPlans.getCount();
                    final ContentValues importedPlan = new ContentValues();
                    if (customPlans.moveToNext()) {
                        CursorUtils.cursorRowToContentValues(customPlans, importedPlan);
                    }
                    customPlans.close();
                    // With one or more existing custom plans the user must confirm replacing the
                    // first one; with none the copy goes ahead directly.
                    if (amountOfCustomPlans > 0) {
                        showNonProEditDialog(importedPlan);
                    } else {
                        copyWorkout();
                    }
                } else {
                    copyWorkout();
                }
                return true;
            // Starts the numbered copy in the background and navigates to the overview right away,
            // without waiting for the task's result.
            case R.id.menu_copy:
                // setup the data
                new RenamePlanCopyTask().execute(planId);
                navigator.showFragmentWithParent(WorkoutOverviewFragment.class, null, parameters, true, false);

                return true;
            case R.id.menu_delete:
                showDeleteConfirmDialog();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    private void applyScrimColors() {
        // Both colours come from the current activity, so this runs again after a sync to pick up
        // changed colours.
        mCollapsingToolbarLayout.setContentScrimColor(Virtuagym.getActionBarColor((Context) getActivity()));
        mCollapsingToolbarLayout.setStatusBarScrimColor(Virtuagym.getStatusBarColor((Context) getActivity()));
    }

    /**
     * Asks a non-pro user to replace their existing custom plan before editing this one.
     */
    private void showNonProEditDialog(final ContentValues importedPlan) {

        // Are you sure about that?
        AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity());
        // Choosing yes deletes the plan whose "planid" value was copied from the first custom-plan
        // row; no just closes the dialog.
        dialog.setMessage(R.string.workout_only_one_non_pro_edit_plan);
        dialog.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

                // delete the old entry and start edit mode
                WorkoutDetailTask deleteTask = new WorkoutDetailTask();
                deleteTask.setListener(new WorkoutDetailTask.OnFinishListener() {
                    @Override
                    public void onFinished() {
                        copyWorkout();
                    }
                });
                // Editing starts only from onFinished, so the old custom plan is gone before the
                // copy is made.
                deleteTask.execute(importedPlan.getAsLong("planid"));
            }
        });
        dialog.setNegativeButton(android.R.string.no, null);
        dialog.show();
    }

    private void copyWorkout() {
        // A stored plan (id above 0) is duplicated first, and SavePlanCopyTask then opens the
        // editor on the new id; otherwise the editor gets the id as is.
        if (planId > 0) {
            new SavePlanCopyTask().execute(planId);
        } else {
            // plan not stored yet: edit it directly
            openEditWorkout(planId);
        }
    }

    /**
     * when the user wants to delete the workout
     */
    private void showDeleteConfirmDialog() {
        // Are you sure about that?
        AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity());
        dialog.setTitle(R.string.workout_confirm_delete);
        dialog.setPositiveButton(R.string.dialog_button_delete_confirm, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // delete the workout
                WorkoutDetailTask deleteTask = new WorkoutDetailTask();
                // After the delete task finishes, the fragment navigates back instead of showing a
                // plan that no longer exists.
                deleteTask.setListener(new WorkoutDetailTask.OnFinishListener() {
                    @Override
                    public void onFinished() {
                        ((MainActivity) getActivity()).navigateBack();
                    }
                });
                deleteTask.execute(planId);
            }
        });
        dialog.setNegativeButton(R.string.dialog_button_cancel, null);
        dialog.show();
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        // The anonymous loader runs loadCursor in loadInBackground, so the plan lookup and the
        // field updates below happen off the main thread.
        return new AsyncCursorLoader(getActivity().getApplicationContext()) {

            @Override
            public Cursor loadCursor() {
                Cursor c;
                ContentValues planData = Virtuagym.dbHelper.getPlanInfo(planId);
                // An unknown plan id yields a null cursor, and bindWorkoutData then skips all
                // binding.
                if (planData == null) {
                    // invalid plan id
                    c = null;
                } else {
                    // header
                    workoutName = planData.getAsString("name");
                    // These fields are written during the load and read later by bindWorkoutData
                    // and the menu, FAB and copy code.
                    thumbnail = planData.getAsString("thumbnail");
                    perWeek = planData.getAsInteger("perweek");
                    // Example: is_custom 1 with clubid null gives true; is_custom 1 with any
                    // clubid gives false; a missing is_custom gives false without calling
                    // getAsInteger.
                    isCustomPlan = (planData.get("is_custom") != null &&
                            planData.getAsInteger("is_custom") == 1 &&
                            planData.get("clubid") == null);
                    final HeaderData headerData = new HeaderData(
                            planData.getAsInteger("difficulty"),
                            planData.getAsString("equipment"),
                            planData.getAsInteger("duration"),
                            planData.getAsInteger("perweek"),
                            planData.getAsString("descr"));
                    // The header is built from the same row: difficulty, equipment, duration,
                    // perweek and description.
                    adapter.setHeader(headerData);

                    // workouts per week
                    c = Virtuagym.dbHelper.listActivitiesForPlan(planId);
                }

                return c;
            }

            @Override
            public Object loadInBackground() {
                return loadCursor();
            }
        };
    }

    public void bindWorkoutData(Loader<Cursor> cursorLoader, Cursor cursor) {
        if (cursor != null) {
            // workoutName was set by the load that produced this cursor, so title and analytics
            // match the shown plan.
            mCollapsingToolbarLayout.setTitle(workoutName);
            // Invalidating the menu reruns onPrepareOptionsMenu, so copy and delete now reflect
            // the loaded isCustomPlan.
            analyticsTracker.logEvent(new ScreenEvent(ScreenName.WORKOUT_DETAIL, workoutName));

            // menu actions are depending on the loaded data
            getActivity().supportInvalidateOptionsMenu();

            // The cover URL is a fixed prefix followed by the thumbnail value from the plan row.
            String imageURI = "https://static.cdn.example/thumb/plan/cover/hd/" + thumbnail;
            RequestListener<String, GlideDrawable> toolbarColorListener = new RequestListener<String, GlideDrawable>() {
                @Override
                public boolean onException(Exception e, String s, Target<GlideDrawable> glideDrawableTarget, boolean b) {
                    // Returning false leaves the failure to Glide, which then shows the error
                    // drawable set below.
                    return false;
                }

                @Override
                public boolean onResourceReady(GlideDrawable resource, String s, Target<GlideDrawable> glideDrawableTarget, boolean b, boolean b2) {
                    // The loaded drawable is drawn onto a bitmap because Palette works on bitmaps.
                    Drawable drawable = resource.getCurrent();
                    Canvas c = null;
                    Bitmap bitmap = null;

                    int drawableWidth = drawable.getIntrinsicWidth();
                    // Bitmap.createBitmap rejects a width or height of 0, so a drawable without an
                    // intrinsic size is rendered as 1 by 1 pixels.
                    if (drawableWidth <= 0) {
                        drawableWidth = 1;
                    }

                    int drawableHeight = drawable.getIntrinsicHeight();
                    if (drawableHeight <= 0) {
                        drawableHeight = 1;
                    }

                    bitmap = Bitmap.createBitmap(drawableWidth, drawableHeight, Bitmap.Config.ARGB_8888);

                    c = new Canvas(bitmap);
                    drawable.setBounds(0, 0, c.getWidth(), c.getHeight());
                    drawable.draw(c);

                    // Palette generation runs asynchronously, and its result can arrive after the
                    // view has been destroyed.
                    Palette.from(bitmap).generate(new Palette.PaletteAsyncListener() {
                        public void onGenerated(Palette palette) {
                            // mActivityList is nulled by ButterKnife.reset in onDestroyView, so
                            // this check skips updating the header once the view is gone.
                            if (mActivityList != null) {
                                // The header takes the image's dark muted colour, with a fixed
                                // grey when the palette has none.
                                adapter.setHeaderValue(palette.getDarkMutedColor(Color.parseColor("#424242")));
                            }
                        }
                    });

                    // Returning false lets Glide put the image into mCoverImage as usual; this
                    // listener only reads the colour.
                    return false;
                }
            };

            // The default plan thumbnail covers all three states: loading, cross-fade start and
            // failure.
            imageLoader.load(imageURI)
                    .centerCrop()
                    .dontAnimate()
                    .placeholder(R.drawable.img_workoutplan_default_thumb)
                    .crossFade(R.drawable.img_workoutplan_default_thumb)
                    .error(R.drawable.img_workoutplan_default_thumb)
                    .listener(toolbarColorListener)
                    .into(mCoverImage);

            // organize the days into sections
            List<WorkoutDetailAdapter.DaySection> daySections = new ArrayList<WorkoutDetailAdapter.DaySection>();
            // -1 differs from any day id, so the first row always opens a section. Rows are
            // grouped only when rows with the same dayid are next to each other.
            int prevDayId = -1;
            for (int i = 0; i < cursor.getCount(); i++) {
                cursor.moveToPosition(i);

                int currentDayId = cursor.getInt(cursor.getColumnIndexOrThrow("dayid"));
                if (currentDayId != prevDayId) {
                    // new day detected, new section required here
                    WorkoutDetailAdapter.DaySection section = new WorkoutDetailAdapter.DaySection(i + 1, currentDayId + 1);
                    // Example: dayids 0, 0, 1 give sections (1, 1) at row 0 and (3, 2) at row 2;
                    // each value is the row index or day id plus one.
                    daySections.add(section);
                }

                prevDayId = currentDayId;
            }

            // more than one day involved, display sections
            if (daySections.size() > 1) {
                // A plan whose rows all share one day gets no section headers.
                adapter.setSections(daySections);
            }

            // The adapter takes the cursor as its data source for the activity rows.
            adapter.changeCursor(cursor);

        }
    }

    @Override
    public void onLoaderReset(Loader loader) {
    }

    @Subscribe
    public void onWorkoutDetailItemClicked(WorkoutDetailItemViewHolder.ActivityRef ref) {

        // activity not in the database: reload the plan
        boolean loadFromServer = Virtuagym.dbHelper.getActivityInstance(Long.valueOf(ref.getActivityId())) == null;

        if (loadFromServer) {
            getLoaderManager().restartLoader(1, parameters, this);
        } else {
            final ArrayList<Integer> activityIds = new ArrayList<Integer>();
            final ArrayList<Integer> activityDefIds = new ArrayList<Integer>();
            activityIds.add(ref.getActivityId());
            activityDefIds.add(ref.getActivityDefId());

            // The player is built for exactly one activity and its definition, in read-only mode.
            final WorkoutPlayer player = WorkoutPlayer.newReadonlyInstance(activityIds, activityDefIds, 0, true);

            // The fragment transaction is posted to run later rather than inside the bus callback.
            new Handler().post(new Runnable() {
                @Override
                public void run() {
                    getActivity().getSupportFragmentManager().beginTransaction()
                            .replace(R.id.content, player)
                            .addToBackStack(player.getClass().getSimpleName())
                            .commit();
                }
            });
        }
    }

    private void setupFab(LayoutInflater inflater) {
        // The host activity's FAB holder is cleared first, so each call, including the one after a
        // sync, leaves exactly one menu.
        fabContainer = ((MainActivity) getActivity()).fabHolder;
        fabContainer.removeAllViews();

        // activityCalDate can still be 0 if a stored value was 0, so scheduling falls back to
        // today's start.
        if (activityCalDate == 0) {
            activityCalDate = DateFormats.getDayStart(System.currentTimeMillis());
        }

        View view = inflater.inflate(R.layout.workout_detail_fab, fabContainer, true);

        fabMenu = (FloatingActionMenu) view.findViewById(R.id.fab);
        final FloatingActionButton repeatedFab = (FloatingActionButton) view.findViewById(R.id.menu_item_workout_schedule_repeated);
        final FloatingActionButton onceFab = (FloatingActionButton) view.findViewById(R.id.menu_item_workout_schedule_once);

        if (Virtuagym.prefs.hasPrimaryClub()) {
            fabMenu.setMenuButtonColorNormal(Virtuagym.getAccentColor(getActivity()));
            fabMenu.setMenuButtonColorPressed(Virtuagym.getAccentColor(getActivity()));
        }

        fabMenu.setClosedOnTouchOutside(true);
        fabMenu.setOnMenuButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tooltipHelper.setTooltipVisible("workout_detail_fab", false);
                // A plan done once a week opens the small menu with once and repeated options; any
                // other perWeek goes straight to the schedule dialog.
                if (perWeek == 1) {
                    fabMenu.open(true);
                } else {
                    showScheduleDialog();
                }
            }
        });

        repeatedFab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showScheduleDialog();
            }
        });

        onceFab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Scheduling once uses the weekday of activityCalDate with start and end both set
                // to that day, so exactly one date is covered.
                Set<Integer> weekdays = new HashSet<Integer>(1);

                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(activityCalDate);

                int weekday = calendar.get(Calendar.DAY_OF_WEEK);
                weekdays.add(weekday);
                long end = activityCalDate;
                long start = activityCalDate;
                scheduleWorkout(weekdays, start, end);
            }
        });
    }

    private void scheduleWorkout(Set<Integer> weekdays, final long start, long end) {
        showProgress();
        // The progress dialog stays up until the scheduler emits, and the emitted count is then
        // swapped for the plan's total day count.
        new WorkoutScheduler(start, end, planId, weekdays).schedule()
                .map(new Func1<Integer, Integer>() {
                    @Override
                    public Integer call(Integer nrOfDaysScheduled) {
                        return Virtuagym.dbHelper.countPlanDays(planId);
                    }
                })
                .subscribe(new Action1<Integer>() {
                    @Override
                    public void call(Integer dayCount) {
                        // Analytics logs the add using workoutName from the last load.
                        dismissProgress();
                        analyticsTracker.logEvent(new ActionEvent(ActionName.WORKOUT_ADD, workoutName));

                        final Bundle calendarBundle = new Bundle();
                        calendarBundle.putLong("activitycaldate", start);

                        // if today was in the selection, switch to the list
                        if (dayCount == 1 && Moment.fromMillis(start).isToday()) {
                            // Only a single-day plan scheduled starting today opens the activity
                            // list scrolled to the bottom; every other case opens the calendar at
                            // the start date.
                            calendarBundle.putBoolean("extra_scroll_to_bottom", true);
                            // close this chain and add list to our stack
                            navigator.showFragment(ActivityList.class, calendarBundle, false, true);
                        } else {
                            // close this chain and add calendar to our stack
                            navigator.showFragment(ActivityCalendar.class, calendarBundle, false, true);
                        }
                    }
                });
    }

    private void showScheduleDialog() {
        // The dialog receives the current date, plan, name and perWeek, and its confirm button
        // hands the chosen days and range to scheduleWorkout.
        final WorkoutScheduleDialog dialog = WorkoutScheduleDialog.newInstance(activityCalDate, planId, workoutName, perWeek);
        dialog.positiveListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                scheduleWorkout(dialog.selectedDays, dialog.startDate, dialog.endDate);
            }
        };
        // Shown through the child fragment manager, allowing state loss, so a late commit does not
        // throw.
        WorkoutScheduleDialog.showAllowingStateLoss(getChildFragmentManager(), dialog);
    }

    @Override
    public ArrayList<Tooltip> getTooltips() {
        ArrayList<Tooltip> tooltips = new ArrayList<>();
        // The bubble is anchored to fabMenu's icon, so setupFab must have run before tooltips are
        // requested.
        Tooltip tooltip = new Tooltip(
                "workout_detail_fab",
                getResources().getString(R.string.tooltip_workout_details_fab),
                fabMenu.getMenuIconView(),
                TooltipBubble.TooltipPosition.TOP,
                true);
        tooltips.add(tooltip);
        return tooltips;
    }

    /**
     * Open this plan for editing
     */
    private void openEditWorkout(long planId) {
        Bundle arguments = new Bundle();
        arguments.putLong("plan_id", planId);
        // The editor opens with the overview screen as its parent.
        navigator.showFragmentWithParent(EditWorkout.class, WorkoutOverviewFragment.class, arguments, true, false);

    }

    /**
     * Hide the progress dialog
     */
    public void dismissProgress() {
        // dismiss the progress dialog if there is one
        if (progressDialog != null && progressDialog.isShowing()) {
            // The isShowing check avoids dismissing a dialog that is already closed.
            progressDialog.dismiss();
        }
        progressDialog = null;
    }

    /**
     * Display progress dialog
     */
    public void showProgress() {
        // ProgressDialog.show needs an attached activity, so no dialog is created once the
        // fragment is detached.
        if (isAdded()) {
            progressDialog = ProgressDialog.show(getActivity(), "", getString(R.string.workout_schedule_progress), true, false, null);
        }
    }

    /**
     * Runs copyPlanInBackground off the main thread, then opens the editor on the returned id in
     * onPostExecute.
     */
    class SavePlanCopyTask extends AsyncTask<Long, Void, Long> {

        @Override
        protected Long doInBackground(Long... params) {
            return copyPlanInBackground(params);
        }

        @Override
        protected void onPostExecute(Long planId) {
            openCopiedPlan(planId);
        }

        /**
         * Copy the workout in a background task
         */
        protected Long copyPlanInBackground(Long... planId) {
            // duplicate a plan to a new entry in the database
            long newPlanID = Virtuagym.dbHelper.nextCustomPlanId();

            // Only the first id passed to execute is used.
            long oldPlanId = planId[0];
            // A null name is passed to the duplicate, unlike RenamePlanCopyTask, which passes a
            // numbered name.
            Virtuagym.dbHelper.duplicatePlan(oldPlanId, newPlanID, null);
            if (isCustomPlan) {
                // A custom plan is replaced by its copy, while a stock plan keeps its original.
                Virtuagym.dbHelper.deletePlan(oldPlanId);
            }
            // The fragment now refers to the new plan, so later loads and schedules use the copy.
            WorkoutDetail.this.planId = newPlanID;
            return newPlanID;
        }

        /**
         * Start the edit plan fragment with the new ID
         */
        protected void openCopiedPlan(Long planId) {
            // Called from onPostExecute, so navigation happens on the main thread.
            openEditWorkout(planId);
        }
    }

    /**
     * Copies the plan under a numbered name.
     */
    class RenamePlanCopyTask extends AsyncTask<Long, Void, Long> {

        @Override
        protected Long doInBackground(Long... params) {
            // Unlike SavePlanCopyTask, this task does not override onPostExecute and keeps the
            // original plan.
            return duplicateWithSuffix(params);
        }

        /**
         * Copy the workout in a background task
         */
        protected Long duplicateWithSuffix(Long... planId) {
            // duplicate a plan to a new entry in the database
            long newPlanID = Virtuagym.dbHelper.nextCustomPlanId();

            long oldPlanId = planId[0];

            // Example: if countPlansByName returns 2 for "Legs", the copy is named "(3) Legs".
            int copyCount = Virtuagym.dbHelper.countPlansByName(workoutName);
            String copyName = "(" + (copyCount + 1) + ") " + workoutName;

            Virtuagym.dbHelper.duplicatePlan(oldPlanId, newPlanID, copyName);

            return newPlanID;
        }
    }
}
