// Stands in for the mobidapt helper library (the vendor's own, not served).
package mobidapt.android.common.db;

/**
 * The {@link TableBuilder} under the name some callers use.
 */
public class DatabaseTable extends TableBuilder {

    private DatabaseTable() {
        super(null, null);
    }
}
