/*
 * Sets the display unit and the weight converter on a MeasurementParser from two providers. The
 * display unit read at injection time decides, for that parser's whole lifetime, whether weights
 * come out in pounds.
 */
package velrato.android.virtuagym.structure.domain.model.connection.neohealth.scale.parser;

import dagger.MembersInjector;
import javax.inject.Provider;
import velrato.android.common.structure.domain.conversion.WeightConverter;
import velrato.android.common.structure.domain.units.DisplayUnit;

public final class MeasurementMembersInjector implements MembersInjector<MeasurementParser> {
  private final Provider<DisplayUnit> unitSystemProvider;
  private final Provider<WeightConverter> unitConverterProvider;

  public MeasurementMembersInjector(Provider<DisplayUnit> unitSystemProvider, Provider<WeightConverter> unitConverterProvider) {
    assert unitSystemProvider != null;
    this.unitSystemProvider = unitSystemProvider;
    assert unitConverterProvider != null;
    this.unitConverterProvider = unitConverterProvider;
  }

  @Override public void injectMembers(MeasurementParser instance) {
    // A null instance is rejected before either provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Assigned directly, which relies on the parser's fields being package-private in this
    // package.
    instance.unitSystem = unitSystemProvider.get();
    instance.unitConverter = unitConverterProvider.get();
  }

  public static MembersInjector<MeasurementParser> create(Provider<DisplayUnit> unitSystemProvider,
      Provider<WeightConverter> unitConverterProvider) {
    return new MeasurementMembersInjector(unitSystemProvider, unitConverterProvider);
  }
}
