/*
 * Fills the brandColors field of a BrandAwareEditText. It first runs the EditText members injector
 * on the instance, then assigns a value from the AccentColor provider; the static create method is
 * the factory that builds it.
 */
package velrato.android.common.structure.presentation.widget.edittext;

import android.widget.EditText;

import dagger.MembersInjector;
import javax.inject.Provider;

import velrato.android.common.structure.domain.branding.AccentColor;

public final class BrandAwareEditTextMembersInjector implements MembersInjector<BrandAwareEditText> {
  private final MembersInjector<EditText> editTextInjector;
  private final Provider<AccentColor> brandColorsProvider;

  public BrandAwareEditTextMembersInjector(MembersInjector<EditText> editTextInjector, Provider<AccentColor> brandColorsProvider) {  
    assert editTextInjector != null;
    this.editTextInjector = editTextInjector;
    assert brandColorsProvider != null;
    this.brandColorsProvider = brandColorsProvider;
  }

  @Override
  public void injectMembers(BrandAwareEditText instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Supertype members are injected before the subclass field, so the instance is filled from
    // EditText downwards.
    editTextInjector.injectMembers(instance);
    instance.brandColors = brandColorsProvider.get();
  }

  public static MembersInjector<BrandAwareEditText> create(MembersInjector<EditText> editTextInjector, Provider<AccentColor> brandColorsProvider) {  
    return new BrandAwareEditTextMembersInjector(editTextInjector, brandColorsProvider);
  }
}
