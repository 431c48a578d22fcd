package velrato.android.virtuagym.ui.workoutDetail;

import android.text.format.DateUtils;

import velrato.android.common.structure.data.logging.AppLogger;
import velrato.android.common.structure.data.measure.Moment;
import velrato.android.common.structure.domain.model.activity.ActivityInstance;
import velrato.android.common.structure.domain.db.activity.ActivityInstanceStore;
import velrato.android.common.structure.injection.AppComponentProvider;
import velrato.android.virtuagym.Virtuagym;
import velrato.android.virtuagym.db.actinst.ActInstCopier;
import velrato.android.virtuagym.injection.VirtuagymComponent;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.functions.FuncN;
import rx.schedulers.Schedulers;

/**
 * Plans a workout plan's days onto the enabled weekdays between start and end date, cycling
 * through the plan's workout days.
 */
public class WorkoutScheduler {

    ActivityInstanceStore repository;

    private long planId;

    private Moment startDate;
    private Moment endDate;

    /**
     * Weekdays use Calendar.DAY_OF_WEEK numbering, 1 to 7 starting at Sunday.
     */
    private final Set<Integer> enabledWeekdays = new HashSet<>(7);
    private int weekOffset = 0;

    WorkoutScheduler(long startDateMillis, long endDateMillis, long planId, Set<Integer> weekdays) {

        this.startDate = Moment.fromMillis(startDateMillis);
        this.endDate = Moment.fromMillis(endDateMillis);
        this.planId = planId;

        enabledWeekdays.addAll(weekdays);

        // This fills repository, which ResultMapper needs before schedule() is subscribed.
        VirtuagymComponent.builder().applicationComponent(AppComponentProvider.getComponent()).build().inject(this);
    }

    public Observable<Integer> schedule() {

        // Generation runs on the io scheduler, and the saveAll results arrive on the main thread.
        return Observable.create(new ScheduleGenerator())
                .flatMap(new ResultMapper())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    class ScheduleGenerator implements Observable.OnSubscribe<List<ActivityInstance>> {

        private int workoutCount;

        @SuppressWarnings("unchecked")
        @Override
        public void call(final Subscriber<? super List<ActivityInstance>> subscriber) {

            final List<Integer> weekdays = new ArrayList<>(7);
            int firstDayOfWeek = Calendar.getInstance().getFirstDayOfWeek();

            // generate a list of weekdays, using the first day of week as starting point
            // e.g. "monday" starts the week and will be at the beginning of the list
            for (int i = 0; i < 7; i++) {
                // With Monday (2) as the first day, i = 0..6 yields 2, 3, 4, 5, 6, 7, 1.
                int weekday = i + firstDayOfWeek - 1;
                weekday = (weekday % 7) + 1; // go back to 1 if past Saturday

                // add weekday if weekly schedule wants workouts on that day
                if (enabledWeekdays.contains(weekday)) {
                    weekdays.add(weekday);
                }
            }

            workoutCount = Virtuagym.dbHelper.countPlanDays(planId);

            // walk from the start date towards the end date, one day per round
            Moment startDateDuplicate = startDate;

            int currentDay = 0;
            int workoutDay = 0; // workout "day 1, day 2 etc"

            List<Observable<List<ActivityInstance>>> scheduleEvents = new ArrayList<>();

            // try to plan workout occurrence for each day, once per week starting from start date, until end date has been hit
            while (!startDateDuplicate.isAfter(endDate)) {

                // With no workout days or no enabled weekdays, nothing is planned and the loop
                // ends at once.
                if (workoutCount == 0 || weekdays.size() <= 0) {
                    break;
                }

                // Only the next expected weekday matches, so workouts are placed in week order
                // without skipping ahead.
                int weekday = weekdays.get(currentDay);

                int dow = startDateDuplicate.toCalendar().get(Calendar.DAY_OF_WEEK);

                if (dow == weekday) {
                    // weekly schedule wants a workout to be planned on this weekday
                    String day = DateUtils.getDayOfWeekString(weekday, DateUtils.LENGTH_MEDIUM);
                    AppLogger.logDebug("scheduleWorkout: " + startDate.toDate() + ", workoutday=" + workoutDay + ", weekday=" + day);

                    // plan the current workout on this date
                    boolean isPast = startDateDuplicate.isBefore(Moment.now());

                    ActInstCopier actInstCopier = new ActInstCopier(planId, workoutDay, startDateDuplicate, isPast);

                    final Observable<List<ActivityInstance>> scheduleEvent = actInstCopier.load();
                    scheduleEvents.add(scheduleEvent);

                    // advance to the next workout by day and sequence
                    // next workout might make it to a later week or workout "day 2"
                    currentDay = (currentDay + 1) % enabledWeekdays.size();
                    // This cycles through the plan's days. With 3 workout days the sequence is 0,
                    // 1, 2, 0, 1.
                    workoutDay = (workoutDay + 1) % workoutCount;
                }

                // round is over, advance to the next day
                Calendar calendar = startDateDuplicate.toCalendar();
                // Adding one day at a time means every date from start to end is checked.
                calendar.add(Calendar.DAY_OF_YEAR, 1);
                startDateDuplicate = Moment.fromMillis(calendar.getTimeInMillis());
            }

            // All planned copies are combined into one list and emitted to the original
            // subscriber.
            Observable.create(new ScheduleMerger(scheduleEvents)).subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).subscribe(subscriber);
        }
    }

    private class ResultMapper implements Func1<List<ActivityInstance>, Observable<? extends Integer>> {

        @Override
        public Observable<? extends Integer> call(List<ActivityInstance> resultList) {

            // Each merged list is saved in a single saveAll call.
            return repository.saveAll(resultList);
        }
    }

    class ScheduleMerger implements Observable.OnSubscribe<List<ActivityInstance>> {

        private List<Observable<List<ActivityInstance>>> observables;

        public ScheduleMerger(final List<Observable<List<ActivityInstance>>> observables) {

            this.observables = observables;
        }

        @Override
        public void call(Subscriber<? super List<ActivityInstance>> subscriber) {

            FuncN rxZipResultMapper = new FuncN() {

                @Override
                public Object call(Object... args) {
                    return merge(args);
                }

                public List<ActivityInstance> merge(Object... results) {
                    List<ActivityInstance> instances = new ArrayList<>();

                    for (Object o : results) {
                        List<ActivityInstance> singleResult = (List<ActivityInstance>) o;
                        // Results are appended in the order the days were planned.
                        instances.addAll(singleResult);
                    }
                    return instances;
                }
            };

            // zip emits once every copy observable has emitted, passing all results to the merger
            // together.
            final Observable<List<ActivityInstance>> zip = Observable.zip(observables, rxZipResultMapper);
            zip.subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).subscribe(subscriber);
        }
    }
}
