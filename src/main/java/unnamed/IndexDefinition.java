/*
 * Value object describing a table index by name, column list and uniqueness, whose equality treats
 * all names beginning with "index_" as interchangeable.
 */
package unnamed;

import java.util.List;

public final class IndexDefinition {
    public final boolean unique;
    public final List columns;
    public final String name;

    public IndexDefinition(String name, List columns, boolean unique) {
        this.name = name;
        this.unique = unique;
        this.columns = columns;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || IndexDefinition.class != obj.getClass()) {
            return false;
        }
        IndexDefinition other = (IndexDefinition) obj;
        if (this.unique != other.unique) {
            return false;
        }
        if (!this.columns.equals(other.columns)) {
            return false;
        }
        // E.g. "index_a" and "index_b" with equal columns and uniqueness are equal, while "idx_a"
        // and "idx_b" are not.
        if (this.name.startsWith("index_")) {
            return other.name.startsWith("index_");
        }
        return this.name.equals(other.name);
    }

    @Override
    public final int hashCode() {
        // Every "index_" name contributes one shared constant instead of its own hash, keeping
        // hashCode consistent with equals; the result is (nameHash * 31 + uniqueBit) * 31 plus the
        // columns hash.
        return this.columns.hashCode() + ((((this.name.startsWith("index_") ? -1184239155 : this.name.hashCode()) * 31) + (this.unique ? 1 : 0)) * 31);
    }

    @Override
    public final String toString() {
        return "Index{name='" + this.name + "', unique=" + this.unique + ", columns=" + this.columns + "}";
    }
}
