package velrato.android.common.structure.presentation.widget.checkbox;

import android.support.v7.widget.AppCompatCheckBox;

import velrato.android.common.structure.domain.branding.AccentColor;

/**
 * Injects the AppCompatCheckBox members first, then the accent color of BrandAwareCheckBox.
 */
public final class BrandAwareCheckBoxMembersInjector implements b.a_2<BrandAwareCheckBox> {
    private final b.a_2<AppCompatCheckBox> checkBoxInjector;
    private final c.a.a_2<AccentColor> brandProvider;

    public BrandAwareCheckBoxMembersInjector(b.a_2<AppCompatCheckBox> checkBoxInjector, c.a.a_2<AccentColor> brandProvider) {
        assert checkBoxInjector != null;
        this.checkBoxInjector = checkBoxInjector;
        assert brandProvider != null;
        this.brandProvider = brandProvider;
    }

    public void a(BrandAwareCheckBox instance) {
        // A null instance is rejected with an explicit message before anything is injected.
        if (instance == null)
            throw new NullPointerException("Cannot inject members into a null reference");
        checkBoxInjector.a(instance);
        // BrandAwareCheckBox.initialize reads this field right after injection to tint itself.
        instance.brandProvider = brandProvider.a();
    }

    public static b.a_2<BrandAwareCheckBox> create(b.a_2<AppCompatCheckBox> checkBoxInjector, c.a.a_2<AccentColor> brandProvider) {
        return new BrandAwareCheckBoxMembersInjector(
                checkBoxInjector,
                brandProvider
        );
    }
}
