/*
 * Reads strings, formatted strings and booleans by resource id without needing a Context where it
 * is called.
 */
package velrato.android.common.structure.presentation.resources;

public interface ResourceProvider {
  String getString(int resourceId);

  String getFormattedString(int resourceId, long valueToFormat);

  boolean getBoolean(int resId);
}
