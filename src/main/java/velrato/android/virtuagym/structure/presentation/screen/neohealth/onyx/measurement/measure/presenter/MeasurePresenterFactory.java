/*
 * Supplies MeasurePresenter objects: get() delegates to createInstance(), which constructs a new
 * presenter and runs the members injector on it. That sets poller, primaryColor and bus before the
 * caller can use the presenter. create() is the static entry that wraps a given injector.
 */
package velrato.android.virtuagym.structure.presentation.screen.neohealth.onyx.measurement.measure.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class MeasurePresenterFactory implements Factory<MeasurePresenter> {
  private final MembersInjector<MeasurePresenter> injector;

  @Override
  public MeasurePresenter get() {
    return createInstance();
  }

  public MeasurePresenterFactory(MembersInjector<MeasurePresenter> injector) {
    assert injector != null;
    this.injector = injector;
  }

  public MeasurePresenter createInstance() {
    MeasurePresenter result = new MeasurePresenter();
    injector.injectMembers(result);
    return result;
  }

  public static Factory<MeasurePresenter> create(MembersInjector<MeasurePresenter> injector) {
    return new MeasurePresenterFactory(injector);
  }
}
