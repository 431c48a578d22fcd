/*
 * Wires the branding widgets and the achievement item views to objects from the parent
 * ApplicationComponent. A Builder, obtained from builder() or getAppComponentBuilder(), takes the
 * parent through either of its two setters. build then runs initialize once, which stores
 * providers and members injectors and nothing else. The check box and edit text get the parent's
 * accent color and the toolbar gets its primary color. The view holder and the dialog share one
 * image loader provider, which is built on the parent's Context. Each inject call runs the
 * matching injector on the view passed in, and that injector pulls values from the providers.
 */
package velrato.android.common.structure.injection.component;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;
import velrato.android.common.structure.domain.branding.AccentColor;
import velrato.android.common.structure.domain.branding.PrimaryColor;
import velrato.android.common.structure.presentation.image.GlideImageLoader;
import velrato.android.common.structure.presentation.image.GlideImageLoaderFactory;
import velrato.android.common.structure.presentation.screen.achievement.AchievementPublisher;
import velrato.android.common.structure.presentation.screen.achievement.AchievementPublisherFactory;
import velrato.android.common.structure.presentation.screen.achievement.view.AchievementViewHolder;
import velrato.android.common.structure.presentation.screen.achievement.view.AchievementViewHolderInjector;
import velrato.android.common.structure.presentation.widget.achievement.AchievementDialog;
import velrato.android.common.structure.presentation.widget.achievement.AchievementDialogMembersInjector;
import velrato.android.common.structure.presentation.widget.checkbox.BrandAwareCheckBox;
import velrato.android.common.structure.presentation.widget.checkbox.BrandAwareCheckBoxMembersInjector;
import velrato.android.common.structure.presentation.widget.edittext.BrandAwareEditText;
import velrato.android.common.structure.presentation.widget.edittext.BrandAwareEditTextMembersInjector;
import velrato.android.common.structure.presentation.widget.toolbar.BrandAwareToolbar;
import velrato.android.common.structure.presentation.widget.toolbar.BrandAwareToolbarMembersInjector;

// Component that injects the brand-aware widgets and the achievement views, backed by the
// application component.
public final class ComponentBuilder {
    /**
     * All ten fields are set once in initialize and not reassigned.
     */
    private Provider<AchievementPublisher> achievementPublisherProvider;
    private Provider<Context> contextProvider;
    private Provider<GlideImageLoader> glideImageLoaderProvider;
    private MembersInjector<AchievementViewHolder> achievementViewHolderMembersInjector;
    private MembersInjector<AchievementDialog> achievementDialogMembersInjector;
    private Provider<AccentColor> accentColorProvider;
    private MembersInjector<BrandAwareCheckBox> brandAwareCheckBoxMembersInjector;
    private MembersInjector<BrandAwareEditText> brandAwareEditTextMembersInjector;
    private Provider<PrimaryColor> primaryColorProvider;
    private MembersInjector<BrandAwareToolbar> brandAwareToolbarMembersInjector;

    /**
     * Only reachable from Builder.build, which has already checked the required parts.
     */
    private ComponentBuilder(Builder builder) {
        // Active only when assertions are enabled; build never passes null.
        assert builder != null;
        // Sets every field before any inject call can happen.
        initialize(builder);
    }

    /**
     * Entry point for building the component.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Entry point for building the component.
     */
    public static Builder getAppComponentBuilder() {
        // Does the same as builder(): returns a fresh Builder with no parent set.
        return new Builder();
    }

    /**
     * Order matters here: each create call receives the provider objects as they are at that
     * moment, so a provider must be assigned before any later line passes it on.
     */
    private void initialize(final Builder builder) {
        // Takes no dependencies here and is used only by the view holder injector.
        this.achievementPublisherProvider =
                AchievementPublisherFactory.create(MembersInjectors.noOp());
        // Asks the parent for its Context on each get and throws NullPointerException on null. The
        // parent reference is captured from the builder at this point, so later setter calls on
        // the builder do not change it.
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
        // Must follow contextProvider, because the image loader factory receives that provider
        // object now. The view holder and dialog injectors below share this provider.
        this.glideImageLoaderProvider =
                GlideImageLoaderFactory.create(contextProvider);
        // Needs both the publisher and image loader providers, so it comes after both.
        this.achievementViewHolderMembersInjector =
                AchievementViewHolderInjector.create(MembersInjectors.noOp(), achievementPublisherProvider, glideImageLoaderProvider);
        this.achievementDialogMembersInjector =
                AchievementDialogMembersInjector.create(MembersInjectors.noOp(), glideImageLoaderProvider);
        // Same parent lookup as the Context factory, here for the accent color. The check box and
        // edit text injectors below share this one provider.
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
        this.brandAwareCheckBoxMembersInjector =
                BrandAwareCheckBoxMembersInjector.create(MembersInjectors.noOp(), accentColorProvider);
        this.brandAwareEditTextMembersInjector =
                BrandAwareEditTextMembersInjector.create(MembersInjectors.noOp(), accentColorProvider);
        // Only the toolbar uses the primary color; the check box and edit text use the accent
        // color instead.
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
        this.brandAwareToolbarMembersInjector =
                BrandAwareToolbarMembersInjector.create(MembersInjectors.noOp(), primaryColorProvider);
    }

    /**
     * Fills a view holder's publisher and image loader from their providers; a null Context from
     * the parent can surface here as NullPointerException.
     */
    public void inject(AchievementViewHolder achievementViewHolder) {
        achievementViewHolderMembersInjector.injectMembers(achievementViewHolder);
    }

    public void inject(AchievementDialog achievementDialog) {
        achievementDialogMembersInjector.injectMembers(achievementDialog);
    }

    /**
     * Each of the three brand-aware inject methods goes through a color provider, so the parent is
     * asked for the color when the widget is injected, not when the component is built.
     */
    public void inject(BrandAwareCheckBox brandAwareCheckBox) {
        brandAwareCheckBoxMembersInjector.injectMembers(brandAwareCheckBox);
    }

    public void inject(BrandAwareEditText brandAwareEditText) {
        brandAwareEditTextMembersInjector.injectMembers(brandAwareEditText);
    }

    public void inject(BrandAwareToolbar brandAwareToolbar) {
        brandAwareToolbarMembersInjector.injectMembers(brandAwareToolbar);
    }

    /**
     * Holds the parts the component is built from until build.
     */
    public static final class Builder {
        private ApplicationComponent applicationComponent;

        private Builder() {
        }

        /**
         * Checks only that a parent was set. Each call makes a new component from the current
         * parent.
         */
        public ComponentBuilder build() {
            if (applicationComponent == null) {
                throw new IllegalStateException("applicationComponent must be set");
            }
            return new ComponentBuilder(this);
        }

        /**
         * appComponent and applicationComponent are interchangeable: both reject null and
         * overwrite the same field, so whichever is called later wins.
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
