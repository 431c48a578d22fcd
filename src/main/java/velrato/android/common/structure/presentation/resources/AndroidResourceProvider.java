/*
 * Implements ResourceProvider by reading strings and booleans from the given Context's resources.
 */
package velrato.android.common.structure.presentation.resources;

import android.content.Context;

import java.util.Locale;

public class AndroidResourceProvider implements ResourceProvider {

  private final Context context;

  public AndroidResourceProvider(Context context) {
    this.context = context;
  }

  @Override
  public String getString(int resourceId) {
    return context.getResources().getString(resourceId);
  }

  @Override
  public boolean getBoolean(int resId) {
    return context.getResources().getBoolean(resId);
  }

  @Override
  public String getFormattedString(int resourceId, long valueToFormat) {
    // Formats with Locale.ENGLISH so the number is written the same on every device locale; a
    // resource "%d km" with 5 gives "5 km".
    return String.format(Locale.ENGLISH, context.getResources().getString(resourceId), valueToFormat);
  }
}
