/*
 * Fills a ChallengeDetailActivity's event logger and image loader. The constructor stores one
 * injector for the BaseActivity part and one provider per field. injectMembers hands the instance
 * to that supertype injector first, then asks each provider for a value and writes it straight
 * into the activity's field.
 */
package velrato.android.virtuagym.ui.challenge;

import dagger.MembersInjector;
import javax.inject.Provider;
import velrato.android.common.structure.presentation.activity.BaseActivity;
import velrato.android.common.structure.presentation.image.GlideImageLoader;
import velrato.android.virtuagym.structure.tracking.event.EventLogger;

public final class ChallengeDetailActivityMembersInjector implements MembersInjector<ChallengeDetailActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<EventLogger> eventLoggerProvider;
  private final Provider<GlideImageLoader> imageLoaderProvider;

  public ChallengeDetailActivityMembersInjector(MembersInjector<BaseActivity> supertypeInjector, Provider<EventLogger> eventLoggerProvider, Provider<GlideImageLoader> imageLoaderProvider) {  
    // These checks run only when the JVM has assertions enabled. Otherwise a null provider is
    // stored and fails with a NullPointerException on the first injectMembers call.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert eventLoggerProvider != null;
    this.eventLoggerProvider = eventLoggerProvider;
    assert imageLoaderProvider != null;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  @Override
  public void injectMembers(ChallengeDetailActivity instance) {  
    // A null target fails at once, before the supertype injector or any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The BaseActivity part is handled first. eventLogger and imageLoader are set only after it.
    supertypeInjector.injectMembers(instance);
    instance.eventLogger = eventLoggerProvider.get();
    instance.imageLoader = imageLoaderProvider.get();
  }

  /**
   * Static factory with the same argument order as the constructor. It adds no caching, so each
   * call builds a new injector.
   */
  public static MembersInjector<ChallengeDetailActivity> create(MembersInjector<BaseActivity> supertypeInjector, Provider<EventLogger> eventLoggerProvider, Provider<GlideImageLoader> imageLoaderProvider) {  
    return new ChallengeDetailActivityMembersInjector(supertypeInjector, eventLoggerProvider, imageLoaderProvider);
  }
}
