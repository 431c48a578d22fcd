package velrato.android.virtuagym.ui.challenge;

import velrato.android.common.structure.presentation.base.BaseActivity;
import velrato.android.common.structure.presentation.image.GlideImageLoader;
import velrato.android.virtuagym.structure.tracking.event.EventLogger;

/**
 * Fills the two injected fields of a ChallengeDetailActivity. Each constructor argument is checked
 * only by assert, so with assertions disabled a null surfaces later, in a(...).
 */
public final class ChallengeDetailActivityMembersInjector implements b.a_2<ChallengeDetailActivity> {
  private final b.a_2<BaseActivity> supertypeInjector;
  private final c.a.a_2<EventLogger> dataProvider;
  private final c.a.a_2<GlideImageLoader> presenterProvider;

  public ChallengeDetailActivityMembersInjector(b.a_2<BaseActivity> supertypeInjector, c.a.a_2<EventLogger> dataProvider, c.a.a_2<GlideImageLoader> presenterProvider) {  
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert dataProvider != null;
    this.dataProvider = dataProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void a(ChallengeDetailActivity instance) {  
    // A null instance fails here, before the inherited step runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The BaseActivity part is handled first. tracker and imageLoader are set only after it.
    supertypeInjector.a(instance);
    instance.tracker = dataProvider.a();
    instance.imageLoader = presenterProvider.a();
  }

  public static b.a_2<ChallengeDetailActivity> create(b.a_2<BaseActivity> supertypeInjector, c.a.a_2<EventLogger> dataProvider, c.a.a_2<GlideImageLoader> presenterProvider) {  
    return new ChallengeDetailActivityMembersInjector(supertypeInjector, dataProvider, presenterProvider);
  }
}
