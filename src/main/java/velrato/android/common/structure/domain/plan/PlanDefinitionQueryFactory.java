package velrato.android.common.structure.domain.plan;

/**
 * Each call to a() builds a new PlanDefinitionQuery and fills its fields. Nothing is cached.
 */
public final class PlanDefinitionQueryFactory implements b.a.a_2 {

    @Override
    public Object a() {
        return createPlanDefinitionQuery();
    }

    private final b.a_2<PlanDefinitionQuery> membersInjector;

    public PlanDefinitionQueryFactory(b.a_2<PlanDefinitionQuery> membersInjector) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
    }

    public PlanDefinitionQuery createPlanDefinitionQuery() {
        PlanDefinitionQuery query = new PlanDefinitionQuery();
        // The fields are package-private and stay null until the members injector has run.
        membersInjector.a(query);
        return query;
    }

    public static b.a.a_2<PlanDefinitionQuery> create(b.a_2<PlanDefinitionQuery> membersInjector) {
        return new PlanDefinitionQueryFactory(membersInjector);
    }
}
