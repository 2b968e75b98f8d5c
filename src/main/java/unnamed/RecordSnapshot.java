/*
 * Mutable bag of record fields; clone copies field by field through Object.clone, so the Date and
 * Matrix objects are shared, and the catch cannot run because the class implements Cloneable.
 */
package unnamed;

import java.util.Date;

public final class RecordSnapshot implements Cloneable {
    public long timestamp;
    public Date date;
    public int count;
    public double longitude;
    public float scale;
    public com.googlecode.mp4parser.util.Matrix settings;
    public long duration;
    public String label;
    public double latitude;

    @Override
    public final Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }
}
