package velrato.android.common.structure.data.db;

/**
 * Base of the queries that read lists of records from the app database.
 */
public abstract class DatabaseListQuery {
}
