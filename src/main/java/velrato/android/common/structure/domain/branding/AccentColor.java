package velrato.android.common.structure.domain.branding;

/**
 * Supplies the accent colour of the current brand. Each call reads the colour anew.
 */
public interface AccentColor {
    int getColor();
}
