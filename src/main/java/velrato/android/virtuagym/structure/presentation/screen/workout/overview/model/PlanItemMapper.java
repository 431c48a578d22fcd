/*
 * Converts a list of PlanDefinition into a new ArrayList of PlanItem, copying seven values one to
 * one and keeping the input order.
 */
package velrato.android.virtuagym.structure.presentation.screen.workout.overview.model;

import velrato.android.common.structure.domain.model.plandefinition.PlanDefinition;

import java.util.ArrayList;
import java.util.List;

public class PlanItemMapper {

    public ArrayList<PlanItem> mapAll(List<PlanDefinition> plans) {
        ArrayList<PlanItem> items = new ArrayList<>();
        // An empty input gives an empty list, and a null list throws on size().
        for (int i = 0; i < plans.size(); i++) {
            items.add(map(plans.get(i)));
        }

        return items;
    }

    private PlanItem map(PlanDefinition plan) {
        return new PlanItem(
                plan.getPlanId(),
                plan.getThumbnail(),
                plan.getName(),
                plan.getDuration(),
                plan.isPro(),
                plan.getPerWeek(),
                plan.getEquipment());
    }
}
