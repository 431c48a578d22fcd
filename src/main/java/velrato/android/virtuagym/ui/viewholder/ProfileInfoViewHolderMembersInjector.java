/*
 * Dagger members injector for ProfileInfoViewHolder. injectMembers runs the parent
 * RecyclerView.ViewHolder injector and then stores a ProfilePreferences from the provider in the
 * holder's userProfile field. create is a static factory that calls the constructor.
 */
package velrato.android.virtuagym.ui.viewholder;

import android.support.v7.widget.RecyclerView;

import dagger.MembersInjector;
import javax.inject.Provider;
import velrato.android.common.structure.domain.ProfilePreferences;

public final class ProfileInfoViewHolderMembersInjector implements MembersInjector<ProfileInfoViewHolder> {
    private final MembersInjector<RecyclerView.ViewHolder>
        parentInjector;
    private final Provider<ProfilePreferences> userProfileProvider;

    public ProfileInfoViewHolderMembersInjector(
        MembersInjector<RecyclerView.ViewHolder> parentInjector,
        Provider<ProfilePreferences> userProfileProvider) {
        // These asserts check for null only when the JVM runs with assertions enabled; otherwise
        // null arguments are stored as given.
        assert parentInjector != null;
        this.parentInjector = parentInjector;
        assert userProfileProvider != null;
        this.userProfileProvider = userProfileProvider;
    }

    @Override public void injectMembers(ProfileInfoViewHolder instance) {
        // A null target fails at once with NullPointerException, before the parent injector is
        // called.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Parent members are injected first, then userProfile is set from userProfileProvider.
        parentInjector.injectMembers(instance);
        instance.userProfile = userProfileProvider.get();
    }

    public static MembersInjector<ProfileInfoViewHolder> create(
            MembersInjector<RecyclerView.ViewHolder> parentInjector,
            Provider<ProfilePreferences> userProfileProvider) {
        return new ProfileInfoViewHolderMembersInjector(parentInjector, userProfileProvider);
    }
}
