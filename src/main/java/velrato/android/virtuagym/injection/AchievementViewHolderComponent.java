/*
 * Fills the injected fields of two achievement widget view holders, a profile info view holder, a
 * brand-aware floating action button and a unit picker dialog. Builder takes one
 * ApplicationComponent, and build() checks it before the private constructor runs initialize.
 * initialize wires each value the component can't make itself (context, primary and accent
 * colours, profile preferences) to a small Factory that asks the application component on every
 * get(), then builds the other providers and members injectors from those in order. Each injectX
 * or inject(X) call hands its target to the matching members injector, and no provider here is
 * wrapped in a caching layer.
 */
package velrato.android.virtuagym.injection;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;
import velrato.android.common.structure.domain.ProfilePreferences;
import velrato.android.common.structure.domain.branding.AccentColor;
import velrato.android.common.structure.domain.branding.PrimaryColor;
import velrato.android.common.structure.domain.model.club.ClubFeatures;
import velrato.android.common.structure.domain.model.club.ClubFeaturesFactory;
import velrato.android.common.structure.injection.component.ApplicationComponent;
import velrato.android.common.structure.presentation.image.GlideImageLoader;
import velrato.android.common.structure.presentation.image.GlideImageLoaderFactory;
import velrato.android.virtuagym.structure.presentation.screen.progressTracker.view.NeoHealthOnyxUnitPickerDialog;
import velrato.android.virtuagym.structure.presentation.screen.progressTracker.view.UnitPickerDialogMembersInjector;
import velrato.android.virtuagym.structure.presentation.widget.achievement.AchievementWidgetBus;
import velrato.android.virtuagym.structure.presentation.widget.achievement.AchievementWidgetClickHandler;
import velrato.android.virtuagym.structure.presentation.widget.achievement.AchievementWidgetBusFactory;
import velrato.android.virtuagym.structure.presentation.widget.achievement.model.AchievementWidgetItemViewHolder;
import velrato.android.virtuagym.structure.presentation.widget.achievement.model.AchievementWidgetItemViewHolderMembersInjector;
import velrato.android.virtuagym.structure.presentation.widget.achievement.view.AchievementWidgetAllViewHolder;
import velrato.android.virtuagym.structure.presentation.widget.achievement.view.AchievementWidgetAllViewHolderMembersInjector;
import velrato.android.virtuagym.structure.presentation.widget.fab.BrandAwareFab;
import velrato.android.virtuagym.structure.presentation.widget.fab.BrandAwareFabInjector;
import velrato.android.virtuagym.ui.viewholder.ProfileInfoViewHolder;
import velrato.android.virtuagym.ui.viewholder.ProfileInfoViewHolderMembersInjector;

// Component that injects the view holders, views and the dialog listed in ViewHolderInjector,
// backed by the application component.
public final class AchievementViewHolderComponent implements ViewHolderInjector {
    /**
     * Backs the context that ClubFeaturesFactory and GlideImageLoaderFactory both take. It is
     * filled from the application component, unlike DaggerFitnessComponent, which takes its
     * context from ApplicationModule.
     */
    private Provider<Context> contextProvider;
    private Provider<ClubFeatures> clubFeaturesProvider;
    private MembersInjector<NeoHealthOnyxUnitPickerDialog> neoHealthOnyxUnitPickerDialogMembersInjector;
    private Provider<AchievementWidgetBus> achievementWidgetBusProvider;
    /**
     * Has no factory of its own: its get() hands out whatever achievementWidgetBusProvider
     * returns, so the bus object is the click handler both achievement view holders receive.
     */
    private Provider<AchievementWidgetClickHandler> achievementWidgetClickHandlerProvider;
    private Provider<GlideImageLoader> glideImageLoaderProvider;
    private Provider<PrimaryColor> primaryColorProvider;
    private MembersInjector<AchievementWidgetItemViewHolder> achievementWidgetItemViewHolderMembersInjector;
    private MembersInjector<AchievementWidgetAllViewHolder> achievementWidgetAllViewHolderMembersInjector;
    private Provider<AccentColor> accentColorProvider;
    private MembersInjector<BrandAwareFab> brandAwareFabMembersInjector;
    private Provider<ProfilePreferences> profilePreferencesProvider;
    private MembersInjector<ProfileInfoViewHolder> profileInfoViewHolderMembersInjector;

    /**
     * Only reachable from Builder.build, which has already checked the required parts.
     */
    private AchievementViewHolderComponent(Builder builder) {
        // Java asserts run only when enabled, so in a normal run this line checks nothing; the
        // guard that matters is build(), the only caller shown, which passes itself after checking
        // applicationComponent.
        assert builder != null;
        initialize(builder);
    }

    /**
     * Entry point for building the component.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Order matters here: each create call receives the provider objects as they are at that
     * moment, so a provider must be assigned before any later line passes it on.
     */
    private void initialize(final Builder builder) {
        // Each anonymous Factory in this method copies builder.applicationComponent into its own
        // field when it is constructed, so setting the builder again after build() changes nothing
        // here. Every get() then calls the application component afresh and throws
        // NullPointerException if it answers null, so an injector never receives null from these
        // factories.
        this.contextProvider =
                new Factory<Context>() {
                    private final ApplicationComponent applicationComponent = builder.applicationComponent;

                    @Override
                    public Context get() {
                        Context provided = applicationComponent.context();
                        if (provided == null) {
                            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
                        }
                        return provided;
                    }
                };
        // Needs contextProvider assigned above. Had the two lines been swapped,
        // ClubFeaturesFactory.create would have received null, because Java passes the field's
        // current value, not a reference to the field.
        this.clubFeaturesProvider =
                ClubFeaturesFactory.create(contextProvider);
        this.neoHealthOnyxUnitPickerDialogMembersInjector =
                UnitPickerDialogMembersInjector.create(MembersInjectors.noOp(), clubFeaturesProvider);
        this.achievementWidgetBusProvider =
                AchievementWidgetBusFactory.create(MembersInjectors.noOp());
        this.achievementWidgetClickHandlerProvider =
                new Factory<AchievementWidgetClickHandler>() {
                    @Override
                    public AchievementWidgetClickHandler get() {
                        // Unlike the create calls, this reads the outer field each time get()
                        // runs, not when the factory is built, so it picks up the bus provider as
                        // long as get() is called after initialize has finished. The bus type must
                        // be assignable to AchievementWidgetClickHandler for this return to
                        // compile.
                        return achievementWidgetBusProvider.get();
                    }
                };
        this.glideImageLoaderProvider =
                GlideImageLoaderFactory.create(contextProvider);
        this.primaryColorProvider =
                new Factory<PrimaryColor>() {
                    private final ApplicationComponent applicationComponent = builder.applicationComponent;

                    @Override
                    public PrimaryColor get() {
                        PrimaryColor provided = applicationComponent.primaryColor();
                        if (provided == null) {
                            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
                        }
                        return provided;
                    }
                };
        // Both achievement view holders share the click-handler and primary-colour providers. The
        // item holder also gets the Glide image loader, and the all holder takes the colour before
        // the handler, so argument order differs between the two create calls.
        this.achievementWidgetItemViewHolderMembersInjector =
                AchievementWidgetItemViewHolderMembersInjector.create(MembersInjectors.noOp(), achievementWidgetClickHandlerProvider, glideImageLoaderProvider, primaryColorProvider);
        this.achievementWidgetAllViewHolderMembersInjector =
                AchievementWidgetAllViewHolderMembersInjector.create(MembersInjectors.noOp(), primaryColorProvider, achievementWidgetClickHandlerProvider);
        this.accentColorProvider =
                new Factory<AccentColor>() {
                    private final ApplicationComponent applicationComponent = builder.applicationComponent;

                    @Override
                    public AccentColor get() {
                        AccentColor provided = applicationComponent.accentColor();
                        if (provided == null) {
                            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
                        }
                        return provided;
                    }
                };
        // The fab only needs the accent colour, which the Factory above reads from the application
        // component on every get().
        this.brandAwareFabMembersInjector =
                BrandAwareFabInjector.create(MembersInjectors.noOp(), accentColorProvider);
        // Profile preferences here come from applicationComponent.userProfile();
        // DaggerFitnessComponent instead builds its ProfilePreferences from the account type
        // through ProfilePreferencesFactory.
        this.profilePreferencesProvider =
                new Factory<ProfilePreferences>() {
                    private final ApplicationComponent applicationComponent = builder.applicationComponent;

                    @Override
                    public ProfilePreferences get() {
                        ProfilePreferences provided = applicationComponent.userProfile();
                        if (provided == null) {
                            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
                        }
                        return provided;
                    }
                };
        this.profileInfoViewHolderMembersInjector =
                ProfileInfoViewHolderMembersInjector.create(MembersInjectors.noOp(), profilePreferencesProvider);
    }

    /**
     * Each of the five interface methods forwards its argument to the members injector initialize
     * built for that type; a members injector sets fields on an existing object and does not
     * create one.
     */
    @Override
    public void injectNeoHealthOnyxUnitPickerDialog(NeoHealthOnyxUnitPickerDialog neoHealthOnyxUnitPickerDialog) {
        neoHealthOnyxUnitPickerDialogMembersInjector.injectMembers(neoHealthOnyxUnitPickerDialog);
    }

    @Override
    public void injectAchievementWidgetItemViewHolder(AchievementWidgetItemViewHolder achievementWidgetItemViewHolder) {
        achievementWidgetItemViewHolderMembersInjector.injectMembers(achievementWidgetItemViewHolder);
    }

    @Override
    public void injectAchievementWidgetAllViewHolder(AchievementWidgetAllViewHolder achievementWidgetAllViewHolder) {
        achievementWidgetAllViewHolderMembersInjector.injectMembers(achievementWidgetAllViewHolder);
    }

    @Override
    public void injectBrandAwareFab(BrandAwareFab brandAwareFab) {
        brandAwareFabMembersInjector.injectMembers(brandAwareFab);
    }

    @Override
    public void injectProfileInfoViewHolder(ProfileInfoViewHolder profileInfoViewHolder) {
        profileInfoViewHolderMembersInjector.injectMembers(profileInfoViewHolder);
    }

    /**
     * The inject overloads let a caller use one method name while Java picks the overload from the
     * argument's static type; each only forwards to the matching injectX method.
     */
    public void inject(NeoHealthOnyxUnitPickerDialog neoHealthOnyxUnitPickerDialog) {
        injectNeoHealthOnyxUnitPickerDialog(neoHealthOnyxUnitPickerDialog);
    }

    public void inject(AchievementWidgetItemViewHolder achievementWidgetItemViewHolder) {
        injectAchievementWidgetItemViewHolder(achievementWidgetItemViewHolder);
    }

    public void inject(AchievementWidgetAllViewHolder achievementWidgetAllViewHolder) {
        injectAchievementWidgetAllViewHolder(achievementWidgetAllViewHolder);
    }

    public void inject(BrandAwareFab brandAwareFab) {
        injectBrandAwareFab(brandAwareFab);
    }

    public void inject(ProfileInfoViewHolder profileInfoViewHolder) {
        injectProfileInfoViewHolder(profileInfoViewHolder);
    }

    /**
     * Holds the parts the component is built from until build.
     */
    public static final class Builder {
        /**
         * Stays null until appComponent or applicationComponent is called. Both setters write this
         * same field, so the last call wins.
         */
        private ApplicationComponent applicationComponent;

        private Builder() {
        }

        /**
         * Fails with IllegalStateException when neither setter has run. A null can't reach the
         * field any other way, since both setters throw NullPointerException first.
         */
        public AchievementViewHolderComponent build() {
            if (applicationComponent == null) {
                throw new IllegalStateException("applicationComponent must be set");
            }
            return new AchievementViewHolderComponent(this);
        }

        /**
         * Same effect as applicationComponent(...): it rejects null at once, stores the component
         * and returns this for chaining.
         */
        public Builder appComponent(ApplicationComponent applicationComponent) {
            if (applicationComponent == null) {
                throw new NullPointerException("applicationComponent");
            }
            this.applicationComponent = applicationComponent;
            return this;
        }

        public Builder applicationComponent(ApplicationComponent applicationComponent) {
            if (applicationComponent == null) {
                throw new NullPointerException("applicationComponent");
            }
            this.applicationComponent = applicationComponent;
            return this;
        }
    }
}
