/*
 * A checkbox that tints itself with the injected brand accent color as soon as it is built. Each
 * constructor calls initialize, which runs dependency injection to fill accentColor and then
 * passes that color to setColor. setColor can also be called later to retint the box. It builds a
 * ColorStateList that gives enabled and disabled states the same color, and on API 23 and up it
 * also tints the right compound drawable.
 */
package velrato.android.common.structure.presentation.widget.checkbox;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v7.widget.AppCompatCheckBox;
import android.util.AttributeSet;

import velrato.android.common.structure.domain.branding.AccentColor;
import velrato.android.common.structure.injection.AppComponentProvider;
import velrato.android.common.structure.injection.component.ComponentBuilder;

/**
 * This CheckBox is tinted with the injected brand color.
 */
public class BrandAwareCheckBox extends AppCompatCheckBox {

    /**
     * Package-private so BrandAwareCheckBoxMembersInjector, in the same package, can assign it
     * directly during inject(this).
     */
    AccentColor accentColor;

    public BrandAwareCheckBox(Context context) {
        super(context);
        initialize();
    }

    public BrandAwareCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    public BrandAwareCheckBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize();
    }

    /**
     * Every constructor calls this. Injection must come first, because accentColor is null until
     * injectDependencies fills it.
     */
    private void initialize() {
        injectDependencies();

        setColor(accentColor.getColor());
    }

    private void injectDependencies() {
        ComponentBuilder.builder().applicationComponent(AppComponentProvider.getApplicationComponent()).build().inject(this);
    }

    public void setColor(int color) {
        // Every state set either has or lacks state_enabled, so one of the two entries always
        // matches and the box keeps the given color whether enabled or disabled.
        ColorStateList colorStateList = new ColorStateList(
                new int[][]{
                        new int[]{-android.R.attr.state_enabled},
                        new int[]{android.R.attr.state_enabled},
                },
                new int[]{
                        color,
                        color

                }
        );
        setSupportButtonTintList(colorStateList);
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // Index 2 of the left, top, right, bottom array is the right drawable.
                Drawable rightDrawable = getCompoundDrawables()[2];
                DrawableCompat.setTint(DrawableCompat.wrap(rightDrawable), color);
                // Only the right slot is passed, so any left, top or bottom compound drawable is
                // cleared here.
                setCompoundDrawables(null, null, rightDrawable, null);
            }
        } catch (Exception e) {
            // Doesn't matter - the checkbox already gets the color from the tint color list.
        }
    }
}
