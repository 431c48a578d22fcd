/*
 * Loads the activity instances of each plan, groups them into per-day sections on the plan, and
 * emits the plans again in their input order. call starts one activity load per plan and zips
 * them; as each load emits, PlanDefinitionGroupingFunc sets the plan's sections and appends it to
 * the shared sortedPlans list in the order loads finish. Once every load has emitted,
 * PlanDefinitionSortFunc sorts sortedPlans by each plan's position in the input list and returns
 * that list.
 */
package velrato.android.common.structure.domain.plan;

import android.support.annotation.NonNull;

import rx.Observable;
import rx.functions.Func1;
import rx.functions.FuncN;
import velrato.android.common.structure.domain.db.activity.ActivityInstanceQuery;
import velrato.android.common.structure.domain.model.activity.ActivityInstance;
import velrato.android.common.structure.domain.model.plandefinition.PlanDefinition;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;


class PlanDefinitionSorter implements Func1<List<PlanDefinition>, Observable<List<PlanDefinition>>> {
    /**
     * Filled by the grouping step in whatever order loads finish and reordered by the sort step;
     * the zip emits this same list object.
     */
    private List<PlanDefinition> sortedPlans = new ArrayList<PlanDefinition>();
    private ActivityInstanceQuery activityLoader;

    public PlanDefinitionSorter(ActivityInstanceQuery activityLoader) {
        this.activityLoader = activityLoader;
    }

    @Override
    public Observable<List<PlanDefinition>> call(List<PlanDefinition> planDefinitions) {
        // An empty input is returned at once through just, without building a zip over no sources.
        if (planDefinitions.isEmpty()) {
            return Observable.just(planDefinitions);
        } else {
            return combine(planDefinitions);
        }
    }

    // Waits for the activities of every plan, then restores the original plan order
    @NonNull
    private Observable<List<PlanDefinition>> combine(List<PlanDefinition> planDefinitions) {
        return Observable.zip(loadActivities(planDefinitions), new PlanDefinitionSortFunc(planDefinitions));
    }

    private List<Observable<PlanDefinition>> loadActivities(List<PlanDefinition> planDefinitions) {
        List<Observable<PlanDefinition>> activities = new ArrayList<Observable<PlanDefinition>>();
        // Source i belongs to plan i, but results are gathered through sortedPlans rather than by
        // zip position.
        for (int i = 0; i < planDefinitions.size(); i++) {
            PlanDefinition planDefinition = planDefinitions.get(i);
            activities.add(
                activityLoader.loadForPlan(planDefinition)
                        .map(new PlanDefinitionGroupingFunc(planDefinition))
            );
        }
        return activities;
    }

    class PlanDefinitionSortFunc implements FuncN {
        private List<PlanDefinition> planDefinitions;

        public PlanDefinitionSortFunc(List<PlanDefinition> planDefinitions) {
            this.planDefinitions = planDefinitions;
        }

        @Override
        public List<PlanDefinition> call(Object... args) {
            // The zipped values in args are not read; the result comes from sortedPlans, which
            // holds each plan appended by the grouping step once every source has emitted.
            sortPlans();
            return sortedPlans;
        }

        private void sortPlans() {
            Collections.sort(sortedPlans, new PlanDefinitionIndexComparator(planDefinitions));
        }
    }

    class PlanDefinitionIndexComparator implements Comparator<PlanDefinition> {
        private List<PlanDefinition> order;

        public PlanDefinitionIndexComparator(List<PlanDefinition> order) {
            this.order = order;
        }

        @Override
        public int compare(PlanDefinition lhs, PlanDefinition rhs) {
            // Order is the position in the input list: input [A, B, C] finishing as [C, A, B]
            // gives indexes 2, 0, 1 and sorts back to [A, B, C]. indexOf uses equals, so two equal
            // plans get the index of the first.
            int index1 = order.indexOf(lhs);
            int index2 = order.indexOf(rhs);
            return (index1 < index2 ? -1 : (index1 == index2 ? 0 : 1));
        }
    }

    private class PlanDefinitionGroupingFunc implements Func1<List<ActivityInstance>, PlanDefinition> {
        private PlanDefinition planDefinition;

        public PlanDefinitionGroupingFunc(PlanDefinition planDefinition) {
            this.planDefinition = planDefinition;
        }

        @Override
        public PlanDefinition call(List<ActivityInstance> activityInstances) {
            // The plan object itself is changed: its sections are replaced, then it is appended to
            // sortedPlans and passed on.
            List<List<ActivityInstance>> sortedActivities = groupByDay(activityInstances);
            planDefinition.setSections(sortedActivities);
            sortedPlans.add(planDefinition);
            return planDefinition;
        }

        // The index of each section in the result is the day id of its activities
        private List<List<ActivityInstance>> groupByDay(List<ActivityInstance> activityInstances) {
            // Activities are bucketed by day id, keeping their input order inside each day.
            Map<Integer, List<ActivityInstance>> buckets = new HashMap<Integer, List<ActivityInstance>>();
            for (int i = 0; i < activityInstances.size(); i++) {
                ActivityInstance activityInstance = activityInstances.get(i);
                int dayNumber = activityInstance.getDayId();
                // A new list is made each pass but kept only when the day is seen for the first
                // time; otherwise the existing bucket is reused.
                List<ActivityInstance> bucket = new ArrayList<ActivityInstance>();
                if (buckets.containsKey(dayNumber)) {
                    bucket = buckets.get(dayNumber);
                }
                bucket.add(activityInstance);
                buckets.put(dayNumber, bucket);
            }
            List<List<ActivityInstance>> sections = new ArrayList<List<ActivityInstance>>();
            // Sections are read by day id from 0 up to the highest day id, and a day without
            // activities gets an empty section: days 0 and 2 give [day 0, [], day 2].
            int lastDay = buckets.isEmpty() ? -1 : Collections.max(buckets.keySet());
            // With no activities lastDay is -1 and the plan gets an empty section list; buckets
            // with a day id below 0 are never read by this loop, so their activities stay out of
            // the sections.
            for (int i = 0; i <= lastDay; i++) {
                List<ActivityInstance> bucket = buckets.get(i);
                sections.add(bucket != null ? bucket : new ArrayList<ActivityInstance>());
            }
            return sections;
        }
    }
}
