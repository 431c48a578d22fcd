/*
 * Loads a stored session or a bare activity definition as a WorkoutState through RxJava
 * observables. A session id goes to the instance query; DefinitionResolver then fetches that
 * instance's definition, the instructions query attaches tags to it, and the pair is wrapped in a
 * WorkoutState. loadWorkout adds a merge step for states without weighted sets and delivers
 * results on the Android main thread, while loadWorkoutData stays on io threads. loadTotals runs
 * loadWorkoutData for each session in turn and sums the estimator's calorie and duration figures.
 */
package velrato.android.common.structure.domain.model.workout;

import android.support.annotation.Nullable;

import velrato.android.common.structure.domain.db.activity.ActivityInstanceQuery;
import velrato.android.common.structure.domain.db.activitydefinition.ActivityDefinitionQuery;
import velrato.android.common.structure.domain.instruction.query.InstructionsQuery;
import velrato.android.common.structure.domain.model.activity.ActivityInstance;
import velrato.android.common.structure.domain.model.activitydefinition.ActivityDefinition;
import velrato.android.common.structure.domain.model.tag.Tag;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Provides an interface for the loading of workout details ({@link WorkoutState}).
 */
public class WorkoutLoader {
    ActivityInstanceQuery workoutRepository;
    ActivityDefinitionQuery activityDefinitionRepository;
    InstructionsQuery workoutTipsRepository;
    ActivityMerger workoutUpdater;
    /**
     * All five collaborators are set by WorkoutLoaderMembersInjector and stay null until
     * injectMembers has run on this loader.
     */
    WorkoutEstimator workoutEstimator;

    public WorkoutLoader() {
    }

    public Observable<WorkoutState> loadWorkout(long sessionId) {
        return loadWorkoutData(sessionId).flatMap(new Func1<WorkoutState, Observable<WorkoutState>>() {
            @Override
            public Observable<WorkoutState> call(WorkoutState w) {
                if (w != null) {
                    // A state with at least one set weighing more than zero passes through
                    // unchanged; otherwise the merger's observable supplies the emitted state.
                    return w.hasWeightedSets() ? Observable.just(w) : workoutUpdater.merge(w);
                } else {
                    // A missing definition reaches this point as a null state and is forwarded as
                    // a null item, not as an error.
                    return Observable.just(null);
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<WorkoutState> loadWorkoutData(long sessionId) {
        // Subscription and delivery both stay on io threads, so loadWorkout and loadTotals can
        // keep chaining work before any switch to the main thread.
        return workoutRepository.loadByRowId(sessionId).flatMap(new DefinitionResolver()).subscribeOn(Schedulers.io()).observeOn(Schedulers.io());
    }

    public Observable<WorkoutState> loadWorkoutByDefinition(long activityDefinitionId) {
        // This method adds no schedulers of its own, and the state it builds has a null instance,
        // so only the definition-based getters on it have data.
        return activityDefinitionRepository.getById(activityDefinitionId).flatMap(new Func1<ActivityDefinition, Observable<WorkoutState>>() {
            @Override
            public Observable<WorkoutState> call(final ActivityDefinition activityDefinition) {
                if (activityDefinition != null) {
                    return workoutTipsRepository.queryInstructions(activityDefinition).map(new Func1<List<Tag>, WorkoutState>() {
                        @Override
                        public WorkoutState call(List<Tag> tags) {
                            // The tags are written into the definition object before that object
                            // is wrapped.
                            activityDefinition.setTags(tags);
                            return new WorkoutState(null, activityDefinition);
                        }
                    });
                } else {
                    return Observable.just(null);
                }
            }
        });
    }

    public Observable<List<Integer>> loadTotals(List<Integer> sessionIds) {
        // Index 0 accumulates calories and index 1 accumulates seconds; the array lets the
        // anonymous mappers below add to the running totals.
        final int[] totals = new int[2];

        List<Observable<WorkoutState>> observables = new ArrayList<>();
        for (Integer sessionId : sessionIds) {
            observables.add(loadWorkoutData(sessionId)
                    .map(new Func1<WorkoutState, WorkoutState>() {
                        @Override
                        public WorkoutState call(WorkoutState w) {
                            // Null states, which come from missing definitions, are skipped and
                            // add nothing to either total.
                            if (w != null) {
                                totals[0] += workoutEstimator.calculateSessionCalories(w);
                                totals[1] += workoutEstimator.getSessionDuration(w);
                            }
                            return w;
                        }
                    }));
        }

        // concat subscribes to the per-session observables one after another, and toList emits
        // only after all of them complete, so the totals are final when this map reads them; the
        // list itself is discarded. Example: sessions giving 100 and 50 calories and 600 and 300
        // seconds yield [150, 900].
        return Observable.concat(Observable.from(observables)).toList().map(new Func1<Object, List<Integer>>() {
            @Override
            public List<Integer> call(Object o) {
                return Arrays.asList(totals[0], totals[1]);
            }
        });
    }

    /**
     * Runs once for each emitted instance: it keeps the instance and the definition it finds in
     * fields, so the inner tag mapper can build the state from both.
     */
    class DefinitionResolver implements Func1<ActivityInstance, Observable<WorkoutState>> {
        private ActivityInstance workout;
        private ActivityDefinition activityDefinition;

        @Nullable
        @Override
        public Observable<WorkoutState> call(ActivityInstance activityInstance) {
            workout = activityInstance;

            // The instance's definition id decides which definition is loaded.
            long activityDefinitionId = activityInstance.getDefinitionId();
            return activityDefinitionRepository.getById(activityDefinitionId).flatMap(new Func1<ActivityDefinition, Observable<WorkoutState>>() {
                @Override
                public Observable<WorkoutState> call(ActivityDefinition definition) {
                    if (definition != null) {
                        activityDefinition = definition;
                        return workoutTipsRepository.queryInstructions(definition).map(new Func1<List<Tag>, WorkoutState>() {
                            @Override
                            public WorkoutState call(List<Tag> tags) {
                                activityDefinition.setTags(tags);
                                return new WorkoutState(workout, activityDefinition);
                            }
                        });
                    } else {
                        return Observable.just(null);
                    }
                }
            });
        }
    }
}
