package velrato.android.common.structure.data.db;

/**
 * Some logic for helping with building selections and selectionargs for queries.
 */
public abstract class SelectionHelper {

    /**
     * Builds the selection that can be used to define the 'WHERE' clause of a query.
     */
    protected String buildSelection(String userIDColumnName, Long userID) {
        // Must be paired with buildSelectionArgs for the same userID, so the number of "?"
        // placeholders matches the args.
        String selection = "";

        if (userID == null) {
            // SQL "= NULL" never matches, so a null user needs IS NULL and takes no argument.
            selection += String.format("%s IS NULL", userIDColumnName);
        } else {
            selection += String.format("%s = ?", userIDColumnName);
        }

        return selection;
    }

    /**
     * Uses the same logic as {@link #buildSelection(String, Long)} to build the selectionArgs
     * needed by the query, based on the passed userID.
     */
    protected String[] buildSelectionArgs(Long userID) {
        String[] args;

        if (userID == null) {
            // Won't be used
            args = new String[] { };
        } else {
            // For example, 42 gives {"42"}, matching "user_id = ?".
            args = new String[] { String.valueOf(userID) };
        }

        return args;
    }
}
