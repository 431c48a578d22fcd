package velrato.android.virtuagym.structure.presentation.widget.achievement;

import dagger.MembersInjector;
import dagger.internal.Factory;

/**
 * Dagger factory: it creates AchievementWidget2 with its no-argument constructor and then runs its
 * members injector.
 */
public final class AchievementWidgetFactory implements Factory<AchievementWidget2> {
  private final MembersInjector<AchievementWidget2> membersInjector;

  public AchievementWidgetFactory(MembersInjector<AchievementWidget2> membersInjector) {  
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public AchievementWidget2 get() {  
    AchievementWidget2 instance = new AchievementWidget2();
    // Injection comes after construction, so injected fields are unset inside the constructor.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<AchievementWidget2> create(MembersInjector<AchievementWidget2> membersInjector) {  
      return new AchievementWidgetFactory(membersInjector);
  }

}
