/*
 * Builds a Typeface from one font family by calling Typeface's hidden static
 * createFromFamiliesWithDefault through reflection. The lookup method finds it by an
 * array-of-family parameter signature and makes it accessible. The create method wraps the family
 * in a one-element array and invokes it with "sans-serif" and -1 for both ints. Access or
 * invocation failures are rethrown as RuntimeException.
 */
package unnamed;

import android.graphics.Typeface;

import java.lang.reflect.Array;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Creates a Typeface through the hidden "createFromFamiliesWithDefault()" method,
 * reached by reflection.
 */
public final class TypefaceCreator extends androidx.core.graphics.TypefaceCompatApi26Impl {
    @Override
    public final Typeface createFromFamiliesWithDefault(final Object activeFontFamily) {
        try {
            Object array = Array.newInstance(mFontFamily, 1);
            Array.set(array, 0, activeFontFamily);

            Typeface typeface = (Typeface) mCreateFromFamiliesWithDefault.invoke(null, array,
                    "sans-serif", -1, -1);

            return typeface;

        } catch (IllegalAccessException | InvocationTargetException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public final Method obtainCreateFromFamiliesWithDefaultMethod(final Class familyClass) throws NoSuchMethodException {
        // A one-element instance is created only to obtain the array class of familyClass, which
        // the method signature needs.
        Class<?> paramType = Array.newInstance(familyClass, 1).getClass();
        Method method = android.graphics.Typeface.class.getDeclaredMethod("createFromFamiliesWithDefault",
                paramType, String.class, int.class, int.class);

        method.setAccessible(true);
        return method;
    }
}
