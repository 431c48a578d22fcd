/*
 * Dagger factory that builds a new BodyMetricApiResponseParser on every get call: it runs the
 * no-argument constructor, then applies the members injector, so each instance is returned only
 * after injection.
 */
package velrato.android.common.structure.domain.api.bodymetric.response.parser;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class BodyMetricApiResponseParserProviderFactory implements Factory<BodyMetricApiResponseParser> {
  private final MembersInjector<BodyMetricApiResponseParser> membersInjector;

  public BodyMetricApiResponseParserProviderFactory(MembersInjector<BodyMetricApiResponseParser> membersInjector) {
    // Only checked when assertions are enabled; otherwise a null injector fails on the first get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  public BodyMetricApiResponseParser get() {
    BodyMetricApiResponseParser instance = new BodyMetricApiResponseParser();
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static entry point that wraps the injector in a new factory.
   */
  public static Factory<BodyMetricApiResponseParser> create(MembersInjector<BodyMetricApiResponseParser> membersInjector) {
    return new BodyMetricApiResponseParserProviderFactory(membersInjector);
  }
}
