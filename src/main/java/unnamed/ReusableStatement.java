/*
 * Pools SQLite query objects so their argument arrays can be reused. obtain takes the smallest
 * pooled statement whose capacity fits the argument count, or builds a new one. Callers bind
 * values by 1-based index, the database layer reads getSql and calls bindTo, and release returns
 * the statement to the pool.
 */
package unnamed;

import java.io.Closeable;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

public final class ReusableStatement implements androidx.sqlite.db.SupportSQLiteQuery, Closeable
{
    /**
     * Keyed by capacity, so the pool holds one statement per capacity, and all access locks on the
     * map itself.
     */
    public static final TreeMap POOL;
    public volatile String sql;
    public final int[] types;
    public final long[] longs;
    public final double[] doubles;
    public final String[] strings;
    public final byte[][] blobs;
    public final int capacity;
    public int argCount;
    
    static {
        POOL = new TreeMap();
    }
    
    public ReusableStatement(final int capacity) {
        this.capacity = capacity;
        // Arrays are one longer than capacity because argument indexes start at 1; slot 0 is never
        // bound.
        this.types = new int[capacity + 1];
        this.longs = new long[capacity + 1];
        this.doubles = new double[capacity + 1];
        this.strings = new String[capacity + 1];
        this.blobs = new byte[capacity + 1][];
    }
    
    public static ReusableStatement obtain(final int argCount, final String sql) {
        synchronized (ReusableStatement.POOL) {
            // Example: argCount 3 with pooled capacities 2 and 5 picks the 5; its argCount becomes
            // 3, so bindTo only walks indexes 1 to 3.
            final Map.Entry ceilingEntry = ReusableStatement.POOL.ceilingEntry(argCount);
            if (ceilingEntry != null) {
                // Removing the entry before returning means no other caller can obtain this
                // statement until it is released.
                ReusableStatement.POOL.remove(ceilingEntry.getKey());
                final ReusableStatement reusableStatement = (ReusableStatement)ceilingEntry.getValue();
                reusableStatement.sql = sql;
                reusableStatement.argCount = argCount;
                return reusableStatement;
            }
        }
        final ReusableStatement reusableStatement2 = new ReusableStatement(argCount);
        reusableStatement2.sql = sql;
        reusableStatement2.argCount = argCount;
        return reusableStatement2;
    }
    
    public final void bindNull(final int n) {
        this.types[n] = 1;
    }
    
    public final void bindLong(final int n, final long n2) {
        this.types[n] = 2;
        this.longs[n] = n2;
    }
    
    public final void bindString(final int n, final String s) {
        this.types[n] = 4;
        this.strings[n] = s;
    }
    
    @Override
    public final void bindTo(final androidx.sqlite.db.SupportSQLiteProgram binder) {
        for (int i = 1; i <= this.argCount; ++i) {
            // A type left at 0 has no case and is skipped without binding.
            switch (this.types[i]) {
                case 1: {
                    binder.bindNull(i);
                    break;
                }
                case 2: {
                    binder.bindLong(i, this.longs[i]);
                    break;
                }
                case 3: {
                    binder.bindDouble(i, this.doubles[i]);
                    break;
                }
                case 4: {
                    binder.bindString(i, this.strings[i]);
                    break;
                }
                case 5: {
                    binder.bindBlob(i, this.blobs[i]);
                    break;
                }
            }
        }
    }
    
    @Override
    public final String getSql() {
        return this.sql;
    }
    
    public final void release() {
        synchronized (ReusableStatement.POOL) {
            // Putting under an existing capacity replaces the statement already pooled there.
            ReusableStatement.POOL.put(this.capacity, this);
            if (ReusableStatement.POOL.size() > 15) {
                // Trim the pool back to 10 entries, dropping the largest ones
                int n = ReusableStatement.POOL.size() - 10;
                // Example: adding a 16th entry removes 16 - 10 = 6 keys, walking from the largest
                // capacity down.
                final Iterator iterator = ReusableStatement.POOL.descendingKeySet().iterator();
                while (n > 0) {
                    iterator.next();
                    iterator.remove();
                    --n;
                }
            }
        }
    }
    
    /**
     * close does nothing, so only release puts the statement back.
     */
    @Override
    public final void close() {
    }

    @Override
    public final int getArgCount() {
        return this.argCount;
    }
}
