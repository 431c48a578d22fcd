// Stands in for the mobidapt helper library (the vendor's own, not served).
package mobidapt.android.common.db;

import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import mobidapt.android.common.util.DatabaseHelpers;

/**
 * Builds a CREATE TABLE statement column by column and runs it on the given database, followed
 * by the indexes asked for.
 * <p>
 * Opening the column list with begin(), columns() or a create() before any column, or calling
 * addIdColumn(), adds the key column "_id INTEGER PRIMARY KEY AUTOINCREMENT". next(), then() and
 * separator() only group the calls. index(), addIndex() and indexed() index the column added last,
 * in an index named table_column_idx. primaryKey() makes the column added last the primary key;
 * next to an _id column, which already is the table's one primary key, it makes it UNIQUE instead.
 * create() after the columns, and execute(), create the table.
 */
public class TableBuilder {

    public enum ColumnType {
        INTEGER, TEXT, REAL, BLOB
    }

    public enum Constraint {
        NOTNULL("NOT NULL"), UNIQUE("UNIQUE"), PRIMARY_KEY("PRIMARY KEY");

        final String sql;

        Constraint(String sql) {
            this.sql = sql;
        }
    }

    /**
     * The constraints under the name some callers use.
     */
    public static final class ColumnConstraint {
        public static final Constraint NOTNULL = Constraint.NOTNULL;

        private ColumnConstraint() {
        }
    }

    private final SQLiteDatabase db;
    private final String table;
    private final List<StringBuilder> columns = new ArrayList<>();
    private final List<String> indexedColumns = new ArrayList<>();
    private String lastColumn;
    private boolean hasIdColumn;

    protected TableBuilder(SQLiteDatabase db, String table) {
        this.db = db;
        this.table = table;
    }

    public static TableBuilder forTable(SQLiteDatabase db, String table) {
        return new TableBuilder(db, table);
    }

    public static TableBuilder newTable(SQLiteDatabase db, String table) {
        return new TableBuilder(db, table);
    }

    public static TableBuilder table(SQLiteDatabase db, String table) {
        return new TableBuilder(db, table);
    }

    public static TableBuilder create(SQLiteDatabase db, String table) {
        return new TableBuilder(db, table);
    }

    public static TableBuilder createTable(SQLiteDatabase db, String table) {
        return new TableBuilder(db, table);
    }

    public TableBuilder addIdColumn() {
        columns.add(new StringBuilder("_id INTEGER PRIMARY KEY AUTOINCREMENT"));
        lastColumn = "_id";
        hasIdColumn = true;
        return this;
    }

    public TableBuilder begin() {
        return addIdColumn();
    }

    public TableBuilder columns() {
        return addIdColumn();
    }

    public TableBuilder next() {
        return this;
    }

    public TableBuilder then() {
        return this;
    }

    public TableBuilder separator() {
        return this;
    }

    public TableBuilder addColumn(String name, ColumnType type, Constraint... constraints) {
        StringBuilder column = new StringBuilder(name).append(' ').append(type.name());
        for (Constraint constraint : constraints) {
            column.append(' ').append(constraint.sql);
        }
        columns.add(column);
        lastColumn = name;
        return this;
    }

    public TableBuilder column(String name, ColumnType type, Constraint... constraints) {
        return addColumn(name, type, constraints);
    }

    /**
     * A column without a declared type.
     */
    public TableBuilder column(String name) {
        columns.add(new StringBuilder(name));
        lastColumn = name;
        return this;
    }

    public TableBuilder primaryKey() {
        columns.get(columns.size() - 1).append(hasIdColumn ? " UNIQUE" : " PRIMARY KEY");
        return this;
    }

    public TableBuilder index() {
        indexedColumns.add(lastColumn);
        return this;
    }

    public TableBuilder addIndex() {
        return index();
    }

    public TableBuilder indexed() {
        return index();
    }

    public TableBuilder create() {
        if (columns.isEmpty()) {
            return addIdColumn();
        }
        execute();
        return this;
    }

    public void execute() {
        db.execSQL("CREATE TABLE " + table + " (" + TextUtils.join(", ", columns) + ")");
        for (String column : indexedColumns) {
            DatabaseHelpers.createIndex(db, table, new String[] {column});
        }
    }
}
