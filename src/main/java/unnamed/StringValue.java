/*
 * SQL query object whose text is the public value field, with zero arguments and nothing bound.
 * The no-argument constructor leaves the text null.
 */
package unnamed;

public final class StringValue implements androidx.sqlite.db.SupportSQLiteQuery {
    public String value;

    public StringValue() {}

    public StringValue(String value) {
        this.value = value;
    }

    @Override
    public void bindTo(androidx.sqlite.db.SupportSQLiteProgram configVisitor) {}

    @Override
    public String getSql() {
        return this.value;
    }

    @Override
    public int getArgCount() {
        return 0;
    }
}
