package velrato.android.virtuagym.ui.challenge;

import dagger.MembersInjector;
import javax.inject.Provider;
import velrato.android.common.structure.presentation.activity.BaseActivity;
import velrato.android.common.structure.presentation.image.GlideImageLoader;
import velrato.android.virtuagym.structure.tracking.event.EventLogger;

/**
 * Fills the two injected fields of a ChallengeDetailActivity. Each constructor argument is checked
 * only by assert, so with assertions disabled a null surfaces later, in a(...).
 */
public final class ChallengeDetailActivityMembersInjector implements MembersInjector<ChallengeDetailActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<EventLogger> dataProvider;
  private final Provider<GlideImageLoader> presenterProvider;

  public ChallengeDetailActivityMembersInjector(MembersInjector<BaseActivity> supertypeInjector, Provider<EventLogger> dataProvider, Provider<GlideImageLoader> presenterProvider) {  
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert dataProvider != null;
    this.dataProvider = dataProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(ChallengeDetailActivity instance) {  
    // A null instance fails here, before the inherited step runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The BaseActivity part is handled first. eventLogger and imageLoader are set only after it.
    supertypeInjector.injectMembers(instance);
    instance.eventLogger = dataProvider.get();
    instance.imageLoader = presenterProvider.get();
  }

  public static MembersInjector<ChallengeDetailActivity> create(MembersInjector<BaseActivity> supertypeInjector, Provider<EventLogger> dataProvider, Provider<GlideImageLoader> presenterProvider) {  
    return new ChallengeDetailActivityMembersInjector(supertypeInjector, dataProvider, presenterProvider);
  }
}
