/*
 * Fills an ActivityMapper's fields after construction. It first runs the BaseTable injector for
 * the inherited members, then sets the speed, distance and weight units from their providers. A
 * null target throws NullPointerException with a message before anything is touched.
 */
package velrato.android.common.structure.domain.model.activity;

import dagger.MembersInjector;
import javax.inject.Provider;
import velrato.android.common.structure.data.BaseTable;
import velrato.android.common.structure.data.measure.DistanceUnit;
import velrato.android.common.structure.data.measure.SpeedUnit;
import velrato.android.common.structure.data.measure.WeightUnit;

public final class ActivityMapperMembersInjector implements MembersInjector<ActivityMapper> {
    private final MembersInjector<BaseTable> baseMembersInjector;
    private final Provider<SpeedUnit> speedUnitProvider;
    private final Provider<DistanceUnit> distanceUnitProvider;
    private final Provider<WeightUnit> weightUnitProvider;

    public ActivityMapperMembersInjector(MembersInjector<BaseTable> baseMembersInjector, Provider<SpeedUnit> speedUnitProvider, Provider<DistanceUnit> distanceUnitProvider, Provider<WeightUnit> weightUnitProvider) {
        // These asserts run only when assertions are enabled; otherwise a null argument is stored
        // as is.
        assert baseMembersInjector != null;
        this.baseMembersInjector = baseMembersInjector;
        assert speedUnitProvider != null;
        this.speedUnitProvider = speedUnitProvider;
        assert distanceUnitProvider != null;
        this.distanceUnitProvider = distanceUnitProvider;
        assert weightUnitProvider != null;
        this.weightUnitProvider = weightUnitProvider;
    }

    @Override
    public void injectMembers(ActivityMapper instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The base injection comes first, so the inherited BaseTable members are set before the
        // subclass fields.
        this.baseMembersInjector.injectMembers(instance);
        // Each injection asks every provider again, so the unit a mapper gets is whatever the
        // provider returns at that moment.
        instance.speedUnit = speedUnitProvider.get();
        instance.distanceUnit = distanceUnitProvider.get();
        instance.weightUnit = weightUnitProvider.get();
    }

    public static MembersInjector<ActivityMapper> create(final MembersInjector<BaseTable> baseMembersInjector, Provider<SpeedUnit> speedUnitProvider, Provider<DistanceUnit> distanceUnitProvider, Provider<WeightUnit> weightUnitProvider) {
        return new ActivityMapperMembersInjector(baseMembersInjector, speedUnitProvider, distanceUnitProvider, weightUnitProvider);
    }
}
