package velrato.android.common.structure.domain.branding;

/**
 * Supplies the primary (action bar) colour of the current brand. Each call reads the colour anew.
 */
public interface PrimaryColor {
    int getColor();
}
