/*
 * Builds a new bus on every get(), but the subjects it wraps are static and so are shared by all
 * buses.
 */
package velrato.android.virtuagym.structure.presentation.widget.achievement;

import dagger.MembersInjector;
import dagger.internal.Factory;

/**
 * Dagger factory: it creates AchievementWidgetBus with its no-argument constructor and then runs its
 * members injector.
 */
public final class AchievementWidgetBusFactory implements Factory<AchievementWidgetBus> {
  private final MembersInjector<AchievementWidgetBus> membersInjector;

  public AchievementWidgetBusFactory(MembersInjector<AchievementWidgetBus> membersInjector) {  
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public AchievementWidgetBus get() {  
    // Injection runs after construction, so injected fields are not available inside the
    // constructor.
    AchievementWidgetBus instance = new AchievementWidgetBus();
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<AchievementWidgetBus> create(MembersInjector<AchievementWidgetBus> membersInjector) {  
      return new AchievementWidgetBusFactory(membersInjector);
  }

}
