package velrato.android.common.structure.data.api.jsonModel;

/**
 * A JSON model that cannot be turned into its entity.
 */
public class InvalidJsonModelException extends Exception {

    public InvalidJsonModelException(Exception cause) {
        super(cause);
    }
}
