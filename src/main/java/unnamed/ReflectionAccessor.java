/*
 * Declares operations that clear, set or read an object's field located by a long offset, and
 * holds two shared helper instances created at class load.
 */
package unnamed;

import java.util.List;

public abstract class ReflectionAccessor {

  public static final ListFieldHelper unsafeImpl = new ListFieldHelper();

  public static final AlternateListFieldHelper reflectionImpl = new AlternateListFieldHelper();

  public abstract void clearField(Object target, long fieldOffset);

  public abstract void putObjectField(Object target, Object value, long fieldOffset);

  public abstract List readListField(Object object, long fieldOffset);
}
