/*
 * Dagger members injector that fills the four package-private fields of an ActivityBucketMapper
 * from providers, after first running the BaseTable injector on the same object. The providers are
 * stored at construction and asked for a value on each injectMembers call, so whether mappers
 * share a converter or a measurement system depends on how those providers are bound. The static
 * create method only wraps the constructor.
 */
package velrato.android.virtuagym.structure.domain.model.connection.googlefit;

import dagger.MembersInjector;
import javax.inject.Provider;
import velrato.android.common.structure.data.BaseTable;
import velrato.android.common.structure.data.measure.DistanceUnit;
import velrato.android.common.structure.data.measure.SpeedUnit;
import velrato.android.common.structure.domain.conversion.DistanceConverter;
import velrato.android.common.structure.domain.units.MeasurementSystem;

public final class ActivityBucketMapperMembersInjector implements MembersInjector<ActivityBucketMapper> {
  private final MembersInjector<BaseTable> supertypeInjector;
  private final Provider<DistanceConverter> unitConverterProvider;
  private final Provider<MeasurementSystem> measurementSystemProvider;
  private final Provider<SpeedUnit> speedUnitProvider;
  private final Provider<DistanceUnit> distanceUnitProvider;

  public ActivityBucketMapperMembersInjector(MembersInjector<BaseTable> supertypeInjector,
      Provider<DistanceConverter> unitConverterProvider, Provider<MeasurementSystem> measurementSystemProvider,
      Provider<SpeedUnit> speedUnitProvider, Provider<DistanceUnit> distanceUnitProvider) {    
    // These asserts run only when the JVM has assertions enabled; otherwise a null provider is
    // stored and causes a NullPointerException at injection.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;    
    assert unitConverterProvider != null;
    this.unitConverterProvider = unitConverterProvider;    
    assert measurementSystemProvider != null;
    this.measurementSystemProvider = measurementSystemProvider;    
    assert speedUnitProvider != null;
    this.speedUnitProvider = speedUnitProvider;    
    assert distanceUnitProvider != null;
    this.distanceUnitProvider = distanceUnitProvider;
  }

  @Override
  public void injectMembers(ActivityBucketMapper instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Supertype fields are injected first, before this class's own fields.
    supertypeInjector.injectMembers(instance);
    // Each provider is asked once per injection, and the fields are assigned directly, which works
    // because they are package-private in this same package.
    instance.unitConverter = unitConverterProvider.get();
    instance.measurementSystem = measurementSystemProvider.get();
    instance.speedUnit = speedUnitProvider.get();
    instance.distanceUnit = distanceUnitProvider.get();
  }

  public static MembersInjector<ActivityBucketMapper> create(MembersInjector<BaseTable> supertypeInjector,
                                                      Provider<DistanceConverter> unitConverterProvider,
                                                      Provider<MeasurementSystem> measurementSystemProvider,
                                                      Provider<SpeedUnit> speedUnitProvider,
                                                      Provider<DistanceUnit> distanceUnitProvider) {
      return new ActivityBucketMapperMembersInjector(supertypeInjector, unitConverterProvider, measurementSystemProvider, speedUnitProvider, distanceUnitProvider);
  }
}
