/*
 * Builds ActivityPlayerPresenter instances: each get call constructs a new presenter with its
 * no-argument constructor and then fills its fields through the supplied members injector, so
 * every presenter is injected before anyone receives it.
 */
package velrato.android.virtuagym.structure.presentation.screen.activity.player.presenter;

public final class PresenterFactory implements dagger.internal.Factory<ActivityPlayerPresenter> {
    private final dagger.MembersInjector<ActivityPlayerPresenter> membersInjector;

    @Override
    public ActivityPlayerPresenter get() {
      return createPresenter();
    }

    public PresenterFactory(dagger.MembersInjector<ActivityPlayerPresenter> membersInjector) {
      assert membersInjector != null;
      this.membersInjector = membersInjector;
    }

    public ActivityPlayerPresenter createPresenter() {
      ActivityPlayerPresenter instance = new ActivityPlayerPresenter();
      // Injection runs only after construction, so the presenter's constructor cannot yet use any
      // injected field.
      membersInjector.injectMembers(instance);
      return instance;
    }

    public static dagger.internal.Factory<ActivityPlayerPresenter> create(dagger.MembersInjector<ActivityPlayerPresenter> membersInjector) {
      return new PresenterFactory(membersInjector);
    }

}
