package velrato.android.common.structure.domain.branding;

/**
 * Supplies the status bar colour of the current brand. Each call reads the colour anew.
 */
public interface TertiaryDomainService {
    int getColor();
}
