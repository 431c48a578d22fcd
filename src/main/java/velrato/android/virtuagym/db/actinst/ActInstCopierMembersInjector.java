/*
 * Dagger members injector that assigns ActInstCopier's repository and calculator fields from two
 * providers. ActInstCopier's constructor reaches it through the component's inject call.
 */
package velrato.android.virtuagym.db.actinst;

import dagger.MembersInjector;
import javax.inject.Provider;
import velrato.android.common.structure.domain.model.workout.WorkoutEstimator;
import velrato.android.common.structure.domain.model.workout.WorkoutLoader;

public final class ActInstCopierMembersInjector implements MembersInjector<ActInstCopier> {
  private final Provider<WorkoutLoader> repositoryProvider;
  private final Provider<WorkoutEstimator> calculatorProvider;

  public ActInstCopierMembersInjector(Provider<WorkoutLoader> repositoryProvider, Provider<WorkoutEstimator> calculatorProvider) {  
    // These checks only run when JVM assertions are enabled; otherwise null providers are accepted
    // here and fail later in injectMembers.
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert calculatorProvider != null;
    this.calculatorProvider = calculatorProvider;
  }

  @Override
  public void injectMembers(ActInstCopier instance) {  
    // A null target is rejected with an explicit NullPointerException before any provider is asked
    // for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection calls get() on the provider, so whether copiers share a loader depends on the
    // provider's scope.
    instance.repository = repositoryProvider.get();
    instance.calculator = calculatorProvider.get();
  }

  public static MembersInjector<ActInstCopier> create(Provider<WorkoutLoader> repositoryProvider, Provider<WorkoutEstimator> calculatorProvider) {  
    return new ActInstCopierMembersInjector(repositoryProvider, calculatorProvider);
  }
}
