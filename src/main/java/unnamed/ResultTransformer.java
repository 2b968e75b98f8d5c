/*
 * An abstract hook through which subclasses map a StringKey to a result object.
 */
package unnamed;

public abstract class ResultTransformer {
    public abstract Object transform(StringKey key);
}
