/*
 * Loads, for the five metric types in allMetricKeys, the latest BodyMetric of each type from the
 * query repository and each type's definition from the definition store, and keeps the results in
 * instance lists. The work is done by RxJava observables built with Observable.create; loadAll
 * combines both loads with zip, and loadEntries reloads only the entries. Map callbacks fill the
 * lists as side effects when a result arrives. The getters, label lookups and has* checks
 * therefore see data only after the caller has subscribed to a load observable and it has emitted.
 * Getters return the live lists, which the next load clears.
 */
package velrato.android.virtuagym.structure.presentation.screen.progressTracker.presenter.model;

import android.support.annotation.Nullable;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.functions.Func2;
import velrato.android.common.structure.data.db.InvalidCursorException;
import velrato.android.common.structure.data.logging.AppLogger;
import velrato.android.common.structure.domain.bodymetric.BodyMetricQuery;
import velrato.android.common.structure.domain.bodymetricdefinition.BodyMetricDefinitionStore;
import velrato.android.common.structure.domain.model.bodymetric.BodyMetric;
import velrato.android.common.structure.domain.model.bodymetric.BodyMetricUnitConverter;
import velrato.android.common.structure.domain.model.bodymetricdefinition.BodyMetricDefinition;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import rx.functions.FuncN;
import rx.schedulers.Schedulers;

public class ProgressTrackerLoader {

    /**
     * Order matters here: both inner zips build one observable per key in this order, so the
     * emitted lists follow it. hasAllEntries compares against this array's length, which is five.
     */
    public static final String[] allMetricKeys = new String[]{"weight", "fat", "muscle_perc",
            "bonemass_percent", "bodywater"};

    /**
     * These are the core composition types; entries of these types also go into
     * compositionEntries, while weight and bodywater entries do not.
     */
    public static final List<String> compositionKeys = Arrays.asList("fat", "muscle_perc", "bonemass_percent");
    /**
     * These are the core types plus bodywater; entries of these types also go into trackedEntries.
     */
    public static final List<String> extendedCompositionKeys = Arrays.asList("fat", "muscle_perc", "bonemass_percent", "bodywater");

    BodyMetricQuery repository;
    BodyMetricDefinitionStore dataSource;
    BodyMetricUnitConverter valueConverter;

    /**
     * This list is replaced as a whole on each definitions load; clearEntries does not touch it.
     */
    private List<BodyMetricDefinition> definitions;
    /**
     * Holds every non-null entry loaded, of any of the five types.
     */
    private List<BodyMetric> entries;
    private List<BodyMetric> compositionEntries;
    private List<BodyMetric> trackedEntries;

    /**
     * Starts with empty lists so the getters and has* checks return empty lists or false, not
     * null, before any load. The injected fields are still null at this point.
     */
    public ProgressTrackerLoader() {
        this.definitions = new ArrayList<>();
        this.entries = new ArrayList<>();
        this.compositionEntries = new ArrayList<>();
        this.trackedEntries = new ArrayList<>();
    }

    // Loads the definitions and the latest entries together.
    public Observable<Boolean> loadAll() {
        // Clearing happens when loadAll is called, not when its observable is subscribed, so
        // subscribing twice to the same returned observable appends each entry twice.
        clearEntries();
        // zip emits only once both loads have emitted. The combiner ignores both flags and returns
        // true, so the result only signals that the pair has arrived.
        Observable<Boolean> loadMetricsAndDefinitions = Observable.zip(loadDefinitions(), loadMetricEntries(), new Func2<Boolean, Boolean, Boolean>() {
            @Override
            public Boolean call(Boolean loadedMetricDefinitions, Boolean loadedMetricEntries) {
                return true;
            }
        });
        loadMetricsAndDefinitions.subscribeOn(Schedulers.io());
        loadMetricsAndDefinitions.observeOn(AndroidSchedulers.mainThread());
        return loadMetricsAndDefinitions;
    }

    private void clearEntries() {
        entries.clear();
        compositionEntries.clear();
        trackedEntries.clear();
    }

    public Observable<Boolean> loadEntries() {
        // Definitions stay as last loaded; only the three entry lists are reset before reloading.
        clearEntries();
        return loadMetricEntries();
    }

    private Observable<Boolean> loadDefinitions() {
        Observable<List<BodyMetricDefinition>> definitionsObservable = observeDefinitions(allMetricKeys);
        return definitionsObservable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .map(new Func1<List<BodyMetricDefinition>, Boolean>() {
            @Override
            public Boolean call(List<BodyMetricDefinition> bodyMetricDefinitions) {
                // This replaces the reference rather than copying, so the list from the
                // definitions zip becomes the loader's list.
                definitions = bodyMetricDefinitions;
                return true;
            }
        });
    }

    private Observable<Boolean> loadMetricEntries() {
        Observable<List<BodyMetric>> metricEntriesObservable = observeEntries(allMetricKeys);
        return metricEntriesObservable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .map(new Func1<List<BodyMetric>, Boolean>() {
            @Override
            public Boolean call(List<BodyMetric> bodyMetrics) {
                // Sorting example: a fat entry lands in trackedEntries, compositionEntries and
                // entries; a bodywater entry lands in trackedEntries and entries; a weight entry
                // lands only in entries. Null items are skipped, so entries can hold fewer than
                // five items.
                for (BodyMetric bodyMetric : bodyMetrics) {
                    if (bodyMetric != null) {
                        String type = bodyMetric.getType();
                        if (extendedCompositionKeys.contains(type)) {
                            trackedEntries.add(bodyMetric);
                        }

                        if (compositionKeys.contains(type)) {
                            compositionEntries.add(bodyMetric);
                        }
                        entries.add(bodyMetric);
                    }
                }
                return true;
            }
        });
    }

    public List<BodyMetric> getCompositionEntries() {
        return compositionEntries;
    }

    public List<BodyMetric> getTrackedEntries() {
        return trackedEntries;
    }

    /**
     * Does a linear search of the loaded entries and returns the first weight entry, or null
     * before a load or when no weight entry was loaded.
     */
    @Nullable
    public BodyMetric getWeightEntry() {
        for (BodyMetric entry : entries) {
            if (entry.getType().equals("weight")) {
                return entry;
            }
        }
        return null;
    }

    /**
     * Queries the definition store directly instead of the cached definitions, so it needs no
     * prior load. A cursor failure is logged and null is returned.
     */
    public BodyMetricDefinition getWeightDefinition() {
        BodyMetricDefinition weightDefinition = null;
        try {
            weightDefinition = dataSource.findByType("weight");
        } catch (InvalidCursorException e) {
            AppLogger.logException(e);
        }
        return weightDefinition;
    }

    /**
     * Observable.create defers the repository calls until subscription, and each subscription runs
     * them again.
     */
    private Observable<List<BodyMetric>> observeEntries(String... metricKeys) {
        return Observable.create(new MetricEntriesOnSubscribe(metricKeys));
    }

    private Observable<List<BodyMetricDefinition>> observeDefinitions(String... metricKeys) {
        return Observable.create(new MetricDefinitionsOnSubscribe(metricKeys));
    }

    public float getEntryValue(BodyMetric entry) {
        return valueConverter.convertForDisplay(entry);
    }

    /**
     * Converts the first loaded bodywater entry for display, and returns 0f when no bodywater
     * entry is loaded.
     */
    public float getBodyWaterValue() {
        for (BodyMetric entry : entries) {
            if (entry.getType().equals("bodywater")) {
                return valueConverter.convertForDisplay(entry);
            }
        }
        return 0f;
    }

    public String getFatLabel() {
        return getLabel("fat");
    }

    public String getMuscleLabel() {
        return getLabel("muscle_perc");
    }

    public String getBoneMassLabel() {
        return getLabel("bonemass_percent");
    }

    public String getBodyWaterLabel() {
        return getLabel("bodywater");
    }

    /**
     * type may be any metric type, not only fat; the first match wins and "" is returned
     * when nothing matches.
     */
    private String getLabel(String type) {
        String label = "";
        for (BodyMetricDefinition definition : definitions) {
            if (definition.getType().equals(type)) {
                label = definition.getName();
                break;
            }
        }
        return label;
    }

    /**
     * Does the reverse of getLabel: an exact match on the definition name, where the first match
     * wins. It returns null when no loaded definition has that name or when definitions have not
     * been loaded.
     */
    public BodyMetricDefinition findDefinitionByLabel(String label) {
        for (BodyMetricDefinition definition : definitions) {
            if (definition.getName().equals(label)) {
                return definition;
            }
        }
        return null;
    }

    /**
     * True when at least one fat, muscle or bone-mass entry was loaded.
     */
    public boolean hasCompositionEntries() {
        return getCompositionEntries().size() > 0;
    }

    /**
     * Counts loaded entries, not types: with all five keys but a null bodywater item, size is 4
     * and the result is false.
     */
    public boolean hasAllEntries() {
        return allMetricKeys.length == entries.size();
    }

    // Emits the latest entry of each given metric type as one list.
    class MetricEntriesOnSubscribe implements Observable.OnSubscribe<List<BodyMetric>> {
        private String[] metricKeys;

        public MetricEntriesOnSubscribe(String... metricKeys) {
            this.metricKeys = metricKeys;
        }

        /**
         * Zips one latest-entry observable per key. The nth combined list holds the nth emission
         * from each source, in key order, and each list is handed to the outer subscriber with
         * onNext.
         */
        @Override
        public void call(final Subscriber<? super List<BodyMetric>> subscriber) {
            List<Observable<BodyMetric>> entryObservables = createEntryObservables(metricKeys);
            Observable<List<BodyMetric>> entriesObservable = Observable.zip(entryObservables,
                    new FuncN<List<BodyMetric>>() {
                        @Override
                        public List<BodyMetric> call(Object... args) {
                            return collectEntries(args);
                        }

                        public List<BodyMetric> collectEntries(Object... args) {
                            List<BodyMetric> entries = new ArrayList<>();
                            for (Object argument : args) {
                                // The cast holds because each zipped source emits BodyMetric; a
                                // null item passes through here and is filtered later in
                                // loadMetricEntries.
                                entries.add((BodyMetric) argument);
                            }
                            return entries;
                        }

                    });
            entriesObservable.observeOn(Schedulers.io());
            entriesObservable.subscribeOn(Schedulers.io());
            entriesObservable.subscribe(new Action1<List<BodyMetric>>() {
                @Override
                public void call(List<BodyMetric> entries) {
                    subscriber.onNext(entries);
                }
            });
        }

        /**
         * Creates one repository observable per key, in key order, which fixes the order of the
         * zip arguments.
         */
        private List<Observable<BodyMetric>> createEntryObservables(String... metricKeys) {
            List<Observable<BodyMetric>> observables = new ArrayList<>();
            for (String metricKey : metricKeys) {
                observables.add(repository.observeLatestByType(metricKey));
            }
            return observables;
        }
    }

    // Emits the definition of each given metric type as one list.
    private class MetricDefinitionsOnSubscribe implements Observable.OnSubscribe<List<BodyMetricDefinition>> {
        private String[] metricKeys;

        public MetricDefinitionsOnSubscribe(String... metricKeys) {
            this.metricKeys = metricKeys;
        }

        /**
         * Has the same shape as the entries version: it zips one definition lookup per key and
         * forwards each combined list with onNext.
         */
        @Override
        public void call(final Subscriber<? super List<BodyMetricDefinition>> subscriber) {
            List<Observable<BodyMetricDefinition>> definitionObservables =
                    createDefinitionObservables(metricKeys);
            Observable<List<BodyMetricDefinition>> definitionsObservable = Observable.zip(
                    definitionObservables,
                    new FuncN<List<BodyMetricDefinition>>() {
                        @Override
                        public List<BodyMetricDefinition> call(Object... args) {
                            return collectDefinitions(args);
                        }

                        public List<BodyMetricDefinition> collectDefinitions(Object... args) {
                            List<BodyMetricDefinition> definitions = new ArrayList<>();
                            for (Object argument : args) {
                                definitions.add((BodyMetricDefinition) argument);
                            }
                            return definitions;
                        }
                    });
            definitionsObservable.observeOn(Schedulers.io());
            definitionsObservable.subscribeOn(Schedulers.io());
            definitionsObservable.subscribe(new Action1<List<BodyMetricDefinition>>() {
                @Override
                public void call(List<BodyMetricDefinition> entries) {
                    subscriber.onNext(entries);
                }
            });
        }

        private List<Observable<BodyMetricDefinition>> createDefinitionObservables(String... metricKeys) {
            List<Observable<BodyMetricDefinition>> observableDefinitions = new ArrayList<>();
            // metricKey is final so the anonymous OnSubscribe can capture it.
            for (final String metricKey : metricKeys) {
                observableDefinitions.add(Observable.create(new Observable.OnSubscribe<BodyMetricDefinition>() {
                    @Override
                    public void call(Subscriber<? super BodyMetricDefinition> subscriber) {
                        try {
                            // Each inner observable does a lookup per subscription and emits the
                            // single result. On InvalidCursorException it prints the stack trace
                            // and emits nothing, so zip produces no list for that round and
                            // definitions are not replaced.
                            subscriber.onNext(dataSource.findByType(metricKey));
                        } catch (InvalidCursorException e) {
                            e.printStackTrace();
                        }
                    }
                }));
            }
            return observableDefinitions;
        }
    }
}
