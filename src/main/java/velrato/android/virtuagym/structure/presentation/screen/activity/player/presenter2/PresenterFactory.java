package velrato.android.virtuagym.structure.presentation.screen.activity.player.presenter2;

public final class PresenterFactory implements b.a.a_2<ActivityPlayerPresenter> {
    private final b.a_2<ActivityPlayerPresenter> membersInjector;

    @Override
    public ActivityPlayerPresenter a() {
      return createPresenter();
    }

    public PresenterFactory(b.a_2<ActivityPlayerPresenter> membersInjector) {
      assert membersInjector != null;
      this.membersInjector = membersInjector;
    }

    /**
     * Builds a fresh presenter on every call and fills its fields through the members injector
     * first, so callers never receive an uninjected instance.
     */
    public ActivityPlayerPresenter createPresenter() {
      ActivityPlayerPresenter instance = new ActivityPlayerPresenter();
      membersInjector.a(instance);
      return instance;
    }

    public static b.a.a_2<ActivityPlayerPresenter> create(b.a_2<ActivityPlayerPresenter> membersInjector) {
      return new PresenterFactory(membersInjector);
    }

}
