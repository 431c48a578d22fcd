/*
 * Custom EditText whose background drawable is tinted with the injected accent color as soon as
 * any constructor runs. Each constructor calls initialize, which first fills brandColors through
 * the application's dependency component and only then applies the tint, because the field is null
 * before injection.
 */
package velrato.android.common.structure.presentation.widget.edittext;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.EditText;

import velrato.android.common.structure.domain.branding.AccentColor;
import velrato.android.common.structure.injection.AppComponentProvider;
import velrato.android.common.structure.injection.component.ComponentBuilder;

public class BrandAwareEditText extends EditText {

    /**
     * Package-private so the members injector in this package can assign it; it stays null until
     * injectDependencies runs.
     */
    AccentColor brandColors;

    public BrandAwareEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize();
    }

    public BrandAwareEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    public BrandAwareEditText(Context context) {
        super(context);
        initialize();
    }

    private void initialize() {
        injectDependencies();
        applyBrandTint();
    }

    private void injectDependencies() {
        ComponentBuilder.builder().applicationComponent(AppComponentProvider.getComponent()).build().inject(this);
    }

    private void applyBrandTint() {
        Drawable background = this.getBackground();
        // SRC_ATOP paints the color only over the drawable's opaque pixels, so the background
        // keeps its shape.
        background.setColorFilter(brandColors.getColor(), PorterDuff.Mode.SRC_ATOP);
    }
}
