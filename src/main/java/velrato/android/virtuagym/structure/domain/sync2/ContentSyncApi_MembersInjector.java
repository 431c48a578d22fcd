package velrato.android.virtuagym.structure.domain.sync2;

import velrato.android.common.structure.domain.sync.task.achievement.AchievementSyncTask;
import velrato.android.common.structure.domain.sync.activities.injection.ActivitySyncTask;
import velrato.android.common.structure.domain.sync.task.activitydefinition.ActivityDefinitionSyncTask;
import velrato.android.common.structure.domain.sync.task.activitydefinition.video.VideoDownloadSyncTask;
import velrato.android.common.structure.domain.sync.bodymetric.BodymetricSyncTask;
import velrato.android.common.structure.domain.sync.bodymetric2.BodyMetricDefinitionSyncTask;
import velrato.android.common.structure.domain.sync.club.ClubSyncTask;
import velrato.android.common.structure.domain.sync.payment.PaymentSyncTask;
import velrato.android.common.structure.domain.sync.plandefinition.PlanDefinitionSyncTask;
import velrato.android.common.structure.domain.sync.user.UserSync;

/**
 * Writes ContentSyncApi's package-private fields, so this class must stay in the same package as
 * ContentSyncApi.
 */
public final class ContentSyncApi_MembersInjector implements b.a_2<ContentSyncApi> {
  private final c.a.a_2<PaymentSyncTask> paymentSyncProvider;
  private final c.a.a_2<UserSync> userSyncProvider;
  private final c.a.a_2<ClubSyncTask> clubSyncProvider;
  private final c.a.a_2<ActivitySyncTask> activitySyncProvider;
  private final c.a.a_2<ActivityDefinitionSyncTask> activityDefinitionSyncProvider;
  private final c.a.a_2<VideoDownloadSyncTask> videoDownloadSyncProvider;
  private final c.a.a_2<PlanDefinitionSyncTask> planDefinitionSyncProvider;
  private final c.a.a_2<BodymetricSyncTask> bodymetricSyncProvider;
  private final c.a.a_2<BodyMetricDefinitionSyncTask> bodymetricDefinitionSyncProvider;
  private final c.a.a_2<AchievementSyncTask> achievementSyncProvider;

  public ContentSyncApi_MembersInjector(c.a.a_2<PaymentSyncTask> paymentSyncProvider,
      c.a.a_2<UserSync> userSyncProvider, c.a.a_2<ClubSyncTask> clubSyncProvider,
      c.a.a_2<ActivitySyncTask> activitySyncProvider,
      c.a.a_2<ActivityDefinitionSyncTask> activityDefinitionSyncProvider,
      c.a.a_2<VideoDownloadSyncTask> videoDownloadSyncProvider,
      c.a.a_2<PlanDefinitionSyncTask> planDefinitionSyncProvider,
      c.a.a_2<BodymetricSyncTask> bodymetricSyncProvider,
      c.a.a_2<BodyMetricDefinitionSyncTask> bodymetricDefinitionSyncProvider,
      c.a.a_2<AchievementSyncTask> achievementSyncProvider) {
    // These asserts only run when assertions are enabled. Otherwise a null provider is stored here
    // and only fails later, with a NullPointerException inside a(ContentSyncApi).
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

  @Override
  public void a(ContentSyncApi instance) {
    // Fails at once with a clear message instead of at the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each provider is asked once per injection. No field depends on another, so the order of
    // these writes has no effect.
    instance.paymentSync = paymentSyncProvider.a();
    instance.userSync = userSyncProvider.a();
    instance.clubSync = clubSyncProvider.a();
    instance.activitySync = activitySyncProvider.a();
    instance.activityDefinitionSync = activityDefinitionSyncProvider.a();
    instance.videoDownloadSync = videoDownloadSyncProvider.a();
    instance.planDefinitionSync = planDefinitionSyncProvider.a();
    instance.bodymetricSync = bodymetricSyncProvider.a();
    instance.bodymetricDefinitionSync = bodymetricDefinitionSyncProvider.a();
    instance.achievementSync = achievementSyncProvider.a();
  }

  /**
   * The parameter order must match the constructor. All ten provider types differ, so swapping two
   * arguments does not compile.
   */
  public static b.a_2<ContentSyncApi> create(
      c.a.a_2<PaymentSyncTask> paymentSyncProvider,
      c.a.a_2<UserSync> userSyncProvider,
      c.a.a_2<ClubSyncTask> clubSyncProvider, c.a.a_2<ActivitySyncTask> activitySyncProvider,
      c.a.a_2<ActivityDefinitionSyncTask> activityDefinitionSyncProvider,
      c.a.a_2<VideoDownloadSyncTask> videoDownloadSyncProvider,
      c.a.a_2<PlanDefinitionSyncTask> planDefinitionSyncProvider,
      c.a.a_2<BodymetricSyncTask> bodymetricSyncProvider,
      c.a.a_2<BodyMetricDefinitionSyncTask> bodymetricDefinitionSyncProvider,
      c.a.a_2<AchievementSyncTask> achievementSyncProvider) {    
    return new ContentSyncApi_MembersInjector(paymentSyncProvider, userSyncProvider, clubSyncProvider, activitySyncProvider, activityDefinitionSyncProvider, videoDownloadSyncProvider, planDefinitionSyncProvider, bodymetricSyncProvider, bodymetricDefinitionSyncProvider, achievementSyncProvider);
  }
}
