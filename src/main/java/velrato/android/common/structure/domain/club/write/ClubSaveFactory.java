/*
 * Injects a ClubSave in two steps: the members declared by SummingTask<Club> through the delegated
 * injector, then the converter field from its provider. create is a static shortcut for the
 * constructor. The constructor's asserts run only when Java assertions are enabled, so otherwise
 * null arguments go unchecked until injectMembers uses them.
 */
package velrato.android.common.structure.domain.club.write;

import dagger.MembersInjector;
import javax.inject.Provider;
import velrato.android.common.structure.data.db.async.SummingTask;
import velrato.android.common.structure.domain.model.club.Club;
import velrato.android.common.structure.domain.model.club.ClubMapper;

public final class ClubSaveFactory implements MembersInjector<ClubSave> {
  private final MembersInjector<SummingTask<Club>> membersInjector;

  private final Provider<ClubMapper> converterProvider;

  public ClubSaveFactory(
      MembersInjector<SummingTask<Club>> membersInjector,
      Provider<ClubMapper> converterProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert converterProvider != null;
    this.converterProvider = converterProvider;
  }

  @Override
  public void injectMembers(ClubSave instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass members are injected before the subclass field.
    membersInjector.injectMembers(instance);
    // get() is called once per injection, and whether it hands back a shared mapper depends on the
    // provider.
    instance.converter = converterProvider.get();
  }

  public static MembersInjector<ClubSave> create(
      MembersInjector<SummingTask<Club>> membersInjector,
      Provider<ClubMapper> converterProvider) {
    return new ClubSaveFactory(membersInjector, converterProvider);
  }
}
