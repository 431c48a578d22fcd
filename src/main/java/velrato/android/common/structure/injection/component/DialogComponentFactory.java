package velrato.android.common.structure.injection.component;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;
import velrato.android.common.structure.domain.conversion.DensityConverter;
import velrato.android.common.structure.domain.conversion.DensityConverterFactory;
import velrato.android.common.structure.domain.conversion.DensityConverterMembersInjector;
import velrato.android.common.ui.dialog.base.RadioDialog;
import velrato.android.common.ui.dialog.base.RadioDialogMembersInjector;

// Component that injects the radio dialog, backed by the application component.
public final class DialogComponentFactory {
    private Provider<Context> contextProvider;
    private MembersInjector<DensityConverter> densityConverterMembersInjector;
    private Provider<DensityConverter> densityConverterProvider;
    private MembersInjector<RadioDialog> radioDialogMembersInjector;

    /**
     * Only reachable from Builder.build, which has already checked the required parts.
     */
    private DialogComponentFactory(Builder builder) {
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
        this.densityConverterMembersInjector =
                DensityConverterMembersInjector.create(contextProvider);
        this.densityConverterProvider =
                DensityConverterFactory.create(densityConverterMembersInjector);
        this.radioDialogMembersInjector =
                RadioDialogMembersInjector.create(MembersInjectors.noOp(), densityConverterProvider);
    }

    public void inject(RadioDialog radioDialog) {
        radioDialogMembersInjector.injectMembers(radioDialog);
    }

    /**
     * Holds the parts the component is built from until build.
     */
    public static final class Builder {
        private ApplicationComponent applicationComponent;

        private Builder() {
        }

        public DialogComponentFactory build() {
            if (applicationComponent == null) {
                throw new IllegalStateException("applicationComponent must be set");
            }
            return new DialogComponentFactory(this);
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
