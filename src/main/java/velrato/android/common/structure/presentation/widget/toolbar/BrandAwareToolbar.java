/*
 * Support Toolbar whose background is set to the injected primary color during construction. All
 * three constructors call initialize, which injects brandColors through a newly built component
 * and only then applies it, since the field is null before injection.
 */
package velrato.android.common.structure.presentation.widget.toolbar;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.util.AttributeSet;

import velrato.android.common.structure.domain.branding.PrimaryColor;
import velrato.android.common.structure.injection.AppComponentProvider;
import velrato.android.common.structure.injection.component.ComponentBuilder;

/**
 * Toolbar that applies the brand color as its background.
 */
public class BrandAwareToolbar extends Toolbar {

    /**
     * Package-private so BrandAwareToolbarMembersInjector in the same package can assign it.
     */
    PrimaryColor brandColors;

    public BrandAwareToolbar(Context context) {
        super(context);
        initialize();
    }

    public BrandAwareToolbar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    public BrandAwareToolbar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize();
    }

    private void initialize() {
        injectDependencies();
        applyBrandBackground();
    }
    private void injectDependencies() {
        ComponentBuilder.builder().applicationComponent(AppComponentProvider.getComponent()).build().inject(this);
    }

    private void applyBrandBackground() {
        // Runs once per construction; the color is not read again afterwards.
        setBackgroundColor(brandColors.getColor());
    }
}
