/*
 * Keeps one Provider for each of the ten dependencies of ContentSyncApi and, in injectMembers,
 * asks each provider once and stores the result in the matching field of the given instance. The
 * static create method only forwards its ten arguments to the constructor in the same order. A
 * ContentSyncApi must pass through injectMembers before any of its sync methods run, because those
 * methods call through the injected tasks, starting with the payment, user and club chain.
 */
package velrato.android.virtuagym.structure.domain.sync;

import dagger.MembersInjector;
import javax.inject.Provider;
import velrato.android.common.structure.domain.sync.task.achievement.AchievementSyncTask;
import velrato.android.common.structure.domain.sync.activities.injection.ActivitySyncTask;
import velrato.android.common.structure.domain.sync.task.activitydefinition.ActivityDefinitionSyncTask;
import velrato.android.common.structure.domain.sync.task.activitydefinition.video.VideoDownloadSyncTask;
import velrato.android.common.structure.domain.sync.bodymetric.BodymetricSyncTask;
import velrato.android.common.structure.domain.sync.bodymetric.BodyMetricDefinitionSyncTask;
import velrato.android.common.structure.domain.sync.club.ClubSyncTask;
import velrato.android.common.structure.domain.sync.payment.PaymentSyncTask;
import velrato.android.common.structure.domain.sync.plandefinition.PlanDefinitionSyncTask;
import velrato.android.common.structure.domain.sync.user.UserSync;

/**
 * Writes ContentSyncApi's package-private fields, so this class must stay in the same package as
 * ContentSyncApi.
 */
public final class ContentSyncApi_MembersInjector implements MembersInjector<ContentSyncApi> {
  /**
   * Providers are kept, not the values they give, so each injectMembers call gets whatever the
   * provider returns at that time; whether two instances share one task depends on how the
   * provider is bound, not on this class.
   */
  private final Provider<PaymentSyncTask> paymentSyncProvider;
  private final Provider<UserSync> userSyncProvider;
  private final Provider<ClubSyncTask> clubSyncProvider;
  private final Provider<ActivitySyncTask> activitySyncProvider;
  private final Provider<ActivityDefinitionSyncTask> activityDefinitionSyncProvider;
  private final Provider<VideoDownloadSyncTask> videoDownloadSyncProvider;
  private final Provider<PlanDefinitionSyncTask> planDefinitionSyncProvider;
  private final Provider<BodymetricSyncTask> bodymetricSyncProvider;
  private final Provider<BodyMetricDefinitionSyncTask> bodymetricDefinitionSyncProvider;
  private final Provider<AchievementSyncTask> achievementSyncProvider;

  /**
   * Each argument is written to the field of the same name. create calls this with its own
   * parameters in the same order, so adding a dependency means changing the fields, this
   * constructor, create and injectMembers together.
   */
  public ContentSyncApi_MembersInjector(Provider<PaymentSyncTask> paymentSyncProvider,
      Provider<UserSync> userSyncProvider, Provider<ClubSyncTask> clubSyncProvider,
      Provider<ActivitySyncTask> activitySyncProvider,
      Provider<ActivityDefinitionSyncTask> activityDefinitionSyncProvider,
      Provider<VideoDownloadSyncTask> videoDownloadSyncProvider,
      Provider<PlanDefinitionSyncTask> planDefinitionSyncProvider,
      Provider<BodymetricSyncTask> bodymetricSyncProvider,
      Provider<BodyMetricDefinitionSyncTask> bodymetricDefinitionSyncProvider,
      Provider<AchievementSyncTask> achievementSyncProvider) {
    // These asserts only run when assertions are enabled. Otherwise a null provider is stored here
    // and only fails later, with a NullPointerException inside injectMembers(ContentSyncApi).
    assert paymentSyncProvider != null;
    this.paymentSyncProvider = paymentSyncProvider;
    assert userSyncProvider != null;
    this.userSyncProvider = userSyncProvider;
    assert clubSyncProvider != null;
    this.clubSyncProvider = clubSyncProvider;
    assert activitySyncProvider != null;
    this.activitySyncProvider = activitySyncProvider;
    assert activityDefinitionSyncProvider != null;
    this.activityDefinitionSyncProvider = activityDefinitionSyncProvider;
    assert videoDownloadSyncProvider != null;
    this.videoDownloadSyncProvider = videoDownloadSyncProvider;
    assert planDefinitionSyncProvider != null;
    this.planDefinitionSyncProvider = planDefinitionSyncProvider;
    assert bodymetricSyncProvider != null;
    this.bodymetricSyncProvider = bodymetricSyncProvider;
    assert bodymetricDefinitionSyncProvider != null;
    this.bodymetricDefinitionSyncProvider = bodymetricDefinitionSyncProvider;
    assert achievementSyncProvider != null;
    this.achievementSyncProvider = achievementSyncProvider;
  }

  /**
   * Fields already set on the instance are overwritten, so injecting the same instance twice
   * replaces all ten tasks with fresh provider results.
   */
  @Override
  public void injectMembers(ContentSyncApi instance) {
    // Fails at once with a clear message instead of at the first field write.
    if (instance == null) {
      // This is an unchecked exception, so callers need no throws clause and the injector stops
      // before any provider is asked.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each provider is asked once per injection. No field depends on another, so the order of
    // these writes has no effect.
    instance.paymentSync = paymentSyncProvider.get();
    // This is the only field typed UserSync rather than a task class; ContentSyncApi runs it as
    // the second step of its chain, between payment and club.
    instance.userSync = userSyncProvider.get();
    instance.clubSync = clubSyncProvider.get();
    instance.activitySync = activitySyncProvider.get();
    instance.activityDefinitionSync = activityDefinitionSyncProvider.get();
    // This provider is asked on every injection, even for instances that never call syncAll, the
    // only ContentSyncApi method that uses this field.
    instance.videoDownloadSync = videoDownloadSyncProvider.get();
    instance.planDefinitionSync = planDefinitionSyncProvider.get();
    // bodymetricSync and bodymetricDefinitionSync differ only by the word Definition, but their
    // types differ, so crossing these two lines does not compile.
    instance.bodymetricSync = bodymetricSyncProvider.get();
    instance.bodymetricDefinitionSync = bodymetricDefinitionSyncProvider.get();
    instance.achievementSync = achievementSyncProvider.get();
  }

  /**
   * The parameter order must match the constructor. All ten provider types differ, so swapping two
   * arguments does not compile.
   */
  public static MembersInjector<ContentSyncApi> create(
      Provider<PaymentSyncTask> paymentSyncProvider,
      Provider<UserSync> userSyncProvider,
      Provider<ClubSyncTask> clubSyncProvider, Provider<ActivitySyncTask> activitySyncProvider,
      Provider<ActivityDefinitionSyncTask> activityDefinitionSyncProvider,
      Provider<VideoDownloadSyncTask> videoDownloadSyncProvider,
      Provider<PlanDefinitionSyncTask> planDefinitionSyncProvider,
      Provider<BodymetricSyncTask> bodymetricSyncProvider,
      Provider<BodyMetricDefinitionSyncTask> bodymetricDefinitionSyncProvider,
      Provider<AchievementSyncTask> achievementSyncProvider) {    
    // A new injector is built on every call; nothing is cached here, so two calls with the same
    // providers give two separate but equal-acting injectors.
    return new ContentSyncApi_MembersInjector(paymentSyncProvider, userSyncProvider, clubSyncProvider, activitySyncProvider, activityDefinitionSyncProvider, videoDownloadSyncProvider, planDefinitionSyncProvider, bodymetricSyncProvider, bodymetricDefinitionSyncProvider, achievementSyncProvider);
  }
}
