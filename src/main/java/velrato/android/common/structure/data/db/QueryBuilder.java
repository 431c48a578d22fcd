/*
 * Builds a SQL string by pushing fragments onto a stack in call order and joining them in build();
 * the caller must call clauses in valid SQL order, as nothing is checked. Keyword clauses add a
 * space before and after the keyword, and list clauses join their items with ", ". For example
 * select("a", "b").from("t").where("x").equalTo(5) builds "SELECT a, b FROM t WHERE x = 5".
 */
package velrato.android.common.structure.data.db;

import java.util.Stack;

public class QueryBuilder {
    public class Query {
        private String sql;

        public Query(String sql) {
            this.sql = sql;
        }

        public String getSql() {
            return sql;
        }
    }

    private Stack<String> parts = new Stack<>();

    public Query build() {
        StringBuilder builder = new StringBuilder();
        // Iterating a Stack walks it from bottom to top, so fragments come out in the order they
        // were added.
        for (String part : parts) {
            builder.append(part);
        }
        return new Query(builder.toString());
    }

    public QueryBuilder select(String... columnNames) {
        parts.add("SELECT");
        parts.add(" ");
        addItems(columnNames);
        return this;
    }

    public QueryBuilder selectAll() {
        parts.add("SELECT");
        parts.add(" ");
        parts.add("*");
        return this;
    }

    public QueryBuilder append(String sql) {
        parts.add(sql);
        return this;
    }

    public QueryBuilder from(String... tableNames) {
        return addClauses("FROM", tableNames);
    }

    public QueryBuilder where(String condition) {
        return addClause("WHERE", condition);
    }

    public QueryBuilder equalTo(Object value) {
        // Quotes inside string literals are doubled so the value cannot end the literal
        String stringValue = "'" + value.toString().replace("'", "''") + "'";
        String numberValue = value.toString();

        // Numbers go in unquoted and everything else is quoted, so equalTo("it's") appends " =
        // 'it''s'".
        return addClause("=", value instanceof Number ? numberValue : stringValue);
    }

    public QueryBuilder isNotNull() {
        // These add no trailing space, unlike keyword clauses, but any later clause starts with
        // its own space.
        parts.add(" ");
        parts.add("IS NOT NULL");
        return this;
    }

    public QueryBuilder isNull() {
        parts.add(" ");
        parts.add("IS NULL");
        return this;
    }

    public QueryBuilder greaterOrEqual(Number value) {
        return addClause(">=", value.toString());
    }

    public QueryBuilder greaterThan(int value) {
        return addClause(">", String.valueOf(value));
    }

    public QueryBuilder lessThan(int value) {
        return addClause("<", String.valueOf(value));
    }

    public QueryBuilder and(String condition) {
        return addClause("AND", condition);
    }

    public QueryBuilder innerJoin(String query) {
        return addClause("INNER JOIN", query);
    }

    public QueryBuilder leftJoin(String query) {
        return addClause("LEFT JOIN", query);
    }

    public QueryBuilder on(String condition) {
        return addClause("ON", condition);
    }

    public QueryBuilder orderBy(String... columnNames) {
        return addClauses("ORDER BY", columnNames);
    }

    public QueryBuilder groupBy(String... columnNames) {
        return addClauses("GROUP BY", columnNames);
    }

    public QueryBuilder limit(int max) {
        return addClause("LIMIT", String.valueOf(max));
    }

    private QueryBuilder addClause(String keyword, String clause) {
        addKeyword(keyword);
        parts.add(clause);
        return this;
    }

    private QueryBuilder addClauses(String keyword, String... clauses) {
        addKeyword(keyword);
        addItems(clauses);
        return this;
    }

    private void addKeyword(String keyword) {
        parts.add(" ");
        parts.add(keyword);
        parts.add(" ");
    }

    /**
     * Each item is followed by ", " and the last separator is popped, so {"a", "b"} yields "a, b";
     * with an empty array the pop removes the fragment added before instead, such as the space
     * after the keyword.
     */
    private void addItems(String[] columns) {
        for (String columnName : columns) {
            parts.add(columnName);
            parts.add(", ");
        }
        parts.pop();
    }
}
