/*
 * Fills the injectable fields of a CoachClientUpsert that already exists; it never constructs the
 * task itself. Fields declared on the SummingTask<CoachClient> superclass are set first through
 * the delegated injector, and then valuesMapper is set from its provider. The static create method
 * is the factory the dependency graph uses to obtain this injector.
 */
package velrato.android.common.structure.domain.coachclient;

import javax.inject.Provider;

import dagger.MembersInjector;
import velrato.android.common.structure.data.db.async.SummingTask;
import velrato.android.common.structure.domain.model.coach.client.CoachClient;
import velrato.android.common.structure.domain.model.coach.client.CoachClientTable;

public final class CoachClientUpsertFactory implements MembersInjector<CoachClientUpsert> {
    private final MembersInjector<SummingTask<CoachClient>> membersInjector;
    private final Provider<CoachClientTable> valuesMapperProvider;

    public CoachClientUpsertFactory(
            MembersInjector<SummingTask<CoachClient>> membersInjector,
            Provider<CoachClientTable> valuesMapperProvider) {
        // These asserts only run when Java assertions are enabled; otherwise a null argument is
        // stored and fails later, inside injectMembers.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert valuesMapperProvider != null;
        this.valuesMapperProvider = valuesMapperProvider;
    }

    @Override
    public void injectMembers(CoachClientUpsert instance) {
        // A null target fails here with a clear message rather than at the field write below.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        membersInjector.injectMembers(instance);
        // The provider is asked on every injection, so whether tasks share one mapper depends on
        // that provider's scope.
        instance.valuesMapper = valuesMapperProvider.get();
    }

    public static MembersInjector<CoachClientUpsert> create(
            MembersInjector<SummingTask<CoachClient>> membersInjector,
            Provider<CoachClientTable> valuesMapperProvider) {
        return new CoachClientUpsertFactory(membersInjector, valuesMapperProvider);
    }
}
