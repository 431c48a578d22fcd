package velrato.android.virtuagym.injection;

import android.content.Context;
import android.support.annotation.NonNull;

import velrato.android.common.structure.domain.branding.PrimaryColor;
import velrato.android.common.structure.domain.branding.AccentColor;
import velrato.android.common.structure.domain.branding.TertiaryDomainService;
import velrato.android.common.structure.injection.AppComponentProvider;
import velrato.android.common.structure.injection.component.ApplicationComponent;
import velrato.android.common.structure.injection.component.DaggerApplicationComponent;
import velrato.android.common.structure.injection.BluetoothModule;
import velrato.android.common.structure.injection.DatabaseHolder;
import velrato.android.common.structure.injection.DomainDependencies;
import velrato.android.common.structure.injection.OkHttpClientHolder;
import velrato.android.virtuagym.Virtuagym;
import velrato.android.virtuagym.di.module.ApplicationModule;

public class ComponentFactory {

    /**
     * Builds the app-wide Dagger component. Virtuagym.dbHelper must already be set up, because
     * getWritableDatabase() is called here and that database is handed to DatabaseHolder. The
     * colour callbacks and the Bluetooth module both get the application context rather than the
     * Virtuagym instance itself.
     */
    public static ApplicationComponent createApplicationComponent(Virtuagym virtuagym) {
        final Context context = virtuagym.getApplicationContext();
        ApplicationModule applicationModule = createApplicationModule(context);
        DomainDependencies domainDependencies = createDomainDependencies(context);
        return DaggerApplicationComponent.builder()
                .applicationModule(applicationModule)
                .domainDependencies(domainDependencies)
                .databaseHolder(new DatabaseHolder(Virtuagym.dbHelper.getWritableDatabase()))
                .bluetoothModule(new BluetoothModule(context))
                .okHttpClientHolder(new OkHttpClientHolder())
                .build();
    }

    /**
     * The parent component is read from AppComponentProvider at call time, so this depends on what
     * that holds when called. It is not taken from createApplicationComponent directly.
     */
    public static DomainInjector createDomainInjector(Context context) {
        final ApplicationModule applicationModule = createApplicationModule(context);
        return DaggerFitnessComponent.builder()
                .applicationComponent(AppComponentProvider.get())
                .applicationModule(applicationModule)
                .build();
    }

    @NonNull
    private static ApplicationModule createApplicationModule(Context context) {
        return new ApplicationModule(context);
    }

    @NonNull
    private static DomainDependencies createDomainDependencies(final Context context) {
        // Each callback looks up its colour on every getColor() call instead of caching it, so
        // later colour changes are picked up. The captured context lives as long as these
        // callbacks do. createApplicationComponent passes the application context here for that reason.
        AccentColor accentColor = new AccentColor() {
            @Override
            public int getColor() {
                return Virtuagym.getAccentColor(context);
            }
        };

        PrimaryColor primaryColor = new PrimaryColor() {
            @Override
            public int getColor() {
                return Virtuagym.getActionBarColor(context);
            }
        };

        TertiaryDomainService tertiaryDomainService = new TertiaryDomainService() {
            @Override
            public int getColor() {
                return Virtuagym.getStatusBarColor(context);
            }
        };

        return new DomainDependencies(accentColor, primaryColor, tertiaryDomainService);
    }
}
