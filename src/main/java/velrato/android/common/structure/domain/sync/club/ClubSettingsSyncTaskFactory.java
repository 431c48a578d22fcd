/*
 * Creates ClubSettingsSyncTask instances for Dagger. get builds a new task with the no-argument
 * constructor and then fills its injected fields through the stored MembersInjector, so each call
 * returns a separate, injected instance.
 */
package velrato.android.common.structure.domain.sync.club;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class ClubSettingsSyncTaskFactory implements Factory<ClubSettingsSyncTask> {
    private final MembersInjector<ClubSettingsSyncTask> membersInjector;

    public ClubSettingsSyncTaskFactory(MembersInjector<ClubSettingsSyncTask> membersInjector) {
        // The assert only runs when Java assertions are enabled; otherwise a null injector is
        // stored and fails later in get.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
    }

    @Override
    public ClubSettingsSyncTask get() {
        ClubSettingsSyncTask instance = new ClubSettingsSyncTask();
        this.membersInjector.injectMembers(instance);
        return instance;
    }

    public static Factory<ClubSettingsSyncTask> create(MembersInjector<ClubSettingsSyncTask> membersInjector) {
        // Static shorthand for the constructor, typed as the Factory interface.
        return new ClubSettingsSyncTaskFactory(membersInjector);
    }
}
