/*
 * Runs the three definition preloaders together. Once each one has emitted, it stores a preload
 * time in preferences and logs the durations. preload zips the three Observables with
 * PreloadCompletionAction and subscribes with a LoggingSubscriber on the IO scheduler.
 * shouldPreload reads the same preference key that the action writes, so it turns false after the
 * first successful combined run. The three preloader fields must be set, which
 * PreloadRunnerMembersInjector does, before preload is called.
 */
package velrato.android.virtuagym.structure.domain.preload;

import java.util.Locale;

import velrato.android.common.BaseApplication;
import velrato.android.common.structure.data.logging.AppLogger;
import velrato.android.common.structure.data.transform.LoggingSubscriber;

import rx.Observable;
import rx.functions.Func3;
import rx.schedulers.Schedulers;

public class PreloadRunner {


    ActivityDefinitionPreloader activityDefinitionPreloader;
    BodyMetricDefinitionPreloader bodyMetricDefinitionPreloader;
    PlanDefinitionPreloader planDefinitionPreloader;

    public PreloadRunner() {    }

    public void preload() {
        Observable<Long> activityDefinitionPreloadObservable = activityDefinitionPreloader.preload();
        Observable<Long> bodyMetricDefinitionPreloadObservable = bodyMetricDefinitionPreloader.preload();
        Observable<Long> planDefinitionPreloadObservable = planDefinitionPreloader.preload();


        // zip pairs one item from each source. If any preloader completes without emitting, the
        // completion action never runs and no timestamp is saved.
        Observable preloadCombinedObservable = Observable.zip(activityDefinitionPreloadObservable,
                bodyMetricDefinitionPreloadObservable,
                planDefinitionPreloadObservable,
                new PreloadCompletionAction());

        preloadCombinedObservable
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new LoggingSubscriber());
    }

    public boolean shouldPreload() {
        final String PREF_KEY_PRELOAD_TIMESTAMP = "preload_timestamp";
        // The key must match the one in saveTimestamp. A missing key defaults to 0, so before any
        // completed preload this returns true.
        return BaseApplication.prefs.getLong(PREF_KEY_PRELOAD_TIMESTAMP, 0L) == 0L;
    }


    /**
     * Runs once all preloaders have emitted: stores the preload time and logs the durations.
     */
    class PreloadCompletionAction implements Func3<Long, Long, Long, Object> {

        /**
         * Baseline for the total duration logged in logExecutionTimes.
         */
        private final long startTimeMillis;

        public PreloadCompletionAction() {
            this.startTimeMillis = System.currentTimeMillis();
        }


        @Override
        public Object call(Long activityDefinitionResultTimeMs, Long bodyMetricResultTimeMs, Long planDefinitionResultTimeMs) {
            // Saved before logging, so the preference is updated even if a later log call throws.
            saveTimestamp();
            logExecutionTimes(activityDefinitionResultTimeMs, bodyMetricResultTimeMs, planDefinitionResultTimeMs);

            // This null is the single item the zipped Observable hands to LoggingSubscriber.
            return null;
        }

        private void saveTimestamp() {
            final String PREF_KEY_PRELOAD_TIMESTAMP = "preload_timestamp";
            BaseApplication.prefs.setLong(PREF_KEY_PRELOAD_TIMESTAMP,
                    System.currentTimeMillis());
        }

        private void logExecutionTimes(Long activityDefinitionResultTimeMs, Long bodyMetricResultTimeMs, Long planDefinitionResultTimeMs) {
            logExecutionTime("activity definitions", activityDefinitionResultTimeMs);
            logExecutionTime("bodymetric definitions", bodyMetricResultTimeMs);
            logExecutionTime("plan definitions", planDefinitionResultTimeMs);
            // Measured from this action's construction; for example, a start at 1000 and a run at
            // 4500 logs total : 3500ms.
            logExecutionTime("total", System.currentTimeMillis() - startTimeMillis);
        }

        private void logExecutionTime(String prefix, long executionTimeMs) {
            final String msg = "Execution time %s : %dms";
            // Locale.ENGLISH fixes number formatting regardless of the device locale.
            AppLogger.logDebug(String.format(Locale.ENGLISH, msg, prefix, executionTimeMs));
        }
    }
}
