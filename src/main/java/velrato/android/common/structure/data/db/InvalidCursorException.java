package velrato.android.common.structure.data.db;

/**
 * Thrown by a cursor mapper when the current row can't be turned into its entity.
 */
public class InvalidCursorException extends Exception {

    public InvalidCursorException(Throwable cause) {
        super(cause);
    }
}
