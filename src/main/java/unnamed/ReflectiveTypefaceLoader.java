/*
 * Builds Typefaces through the hidden android.graphics.FontFamily class, reached by reflection.
 * The static block looks up the class and its methods once. Both create methods then make a new
 * FontFamily, add every font buffer with its ttc index, weight and italic flag, and turn the
 * family into a Typeface. Fonts from resources are copied to a temporary file and memory-mapped,
 * while fonts from content are read by Uri with one read per distinct Uri. Any font that fails to
 * load or add makes the whole call return null.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.net.Uri;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.util.List;

/** Creates typeface family for application with given font style. */
public final class ReflectiveTypefaceLoader extends NetworkUtils {
    public static final Class sFontFamilyClass;
    public static final Constructor<?> sFamilyConstructor;
    public static final Method sAddFontWeightStyleMethod;
    public static final Method sCreateFromFamiliesWithDefaultMethod;

    // Looks up the hidden FontFamily API; everything stays null when any part of it is missing.
    static {
        Class fontFamilyClass = null;
        Constructor <?> familyConstructor = null;
        Method addFontWeightStyleMethod = null;
        Method createFromFamiliesWithDefaultMethod = null;
        try {
            fontFamilyClass = Class.forName("android.graphics.FontFamily");
            familyConstructor = fontFamilyClass.getConstructor();
            addFontWeightStyleMethod = fontFamilyClass.getMethod("addFontWeightStyle",
                    ByteBuffer.class, int.class, List.class, int.class, boolean.class);
            // The class of a one-element FontFamily array gives the FontFamily[] parameter type
            // that the method lookup needs.
            final Class fontFamilyArray = Array.newInstance(fontFamilyClass, 1).getClass();
            createFromFamiliesWithDefaultMethod = Typeface.class.getMethod(
                    "createFromFamiliesWithDefault", fontFamilyArray);
        } catch (ClassNotFoundException | NoSuchMethodException e) {
            fontFamilyClass = null;
            familyConstructor = null;
            addFontWeightStyleMethod = null;
            createFromFamiliesWithDefaultMethod = null;
        }

        sFontFamilyClass = fontFamilyClass;
        sFamilyConstructor = familyConstructor;
        sAddFontWeightStyleMethod = addFontWeightStyleMethod;
        sCreateFromFamiliesWithDefaultMethod = createFromFamiliesWithDefaultMethod;
    }
    /**
     * Returns false instead of throwing when the reflective call fails, so callers treat that like
     * a font the family refused.
     */
    public static boolean invokeAddFontWeightStyle(Object family, ByteBuffer buffer, int ttcIndex, int weight, boolean style) {
        try {
            // null fills the List parameter of addFontWeightStyle.
            return (Boolean) sAddFontWeightStyleMethod.invoke(family, buffer, ttcIndex, null, weight, style);
        } catch (IllegalAccessException e) {
        } catch (InvocationTargetException e) {
        }
        return false;
    }

    /**
     * Wraps the family in a one-element FontFamily array, the parameter type
     * createFromFamiliesWithDefault takes, and returns null when the call fails.
     */
    public static Typeface invokeCreateFromFamilies(Object family) {
        try {
            final Object a = Array.newInstance(sFontFamilyClass, 1);
            Array.set(a, 0, family);
            return (Typeface) sCreateFromFamiliesWithDefaultMethod.invoke(null, a);
        } catch (IllegalAccessException e) {
        } catch (InvocationTargetException e) {
        }
        return null;
    }

    @Override
    public final Typeface createFromResources(Context context, FontFamilyFiles fontFamilyFiles,
                                           Resources resources, int i) {
        final Object family;
        try {
            family = sFamilyConstructor.newInstance();
        } catch (IllegalAccessException | InstantiationException | InvocationTargetException e) {
            // A family that cannot be instantiated yields null rather than an exception.
            return null;
        }
        if (family == null) {
            return null;
        }

        // All entries go into one family; the first entry that cannot be mapped or added ends the
        // method with null.
        for (FontFileEntry e: fontFamilyFiles.files) {
            final int resourceId = e.resourceId;
            // The temp file serves only this entry and is deleted in the finally block whether or
            // not copying and mapping worked.
            final File file = Logger3.createTempFile(context);
            ByteBuffer buffer = null;
            try{
                if (file != null && Logger3.writeResourceToFile(file, resources, resourceId)) {
                    try (final FileInputStream is = new FileInputStream(file)) {
                        final FileChannel fc = is.getChannel();
                        final long size = fc.size();
                        // Maps the whole file read-only, from byte 0 to its size.
                        buffer = fc.map(FileChannel.MapMode.READ_ONLY, 0, size);
                    } catch (final IOException e2) {
                        // No way to handle here, skipped.
                    }
                }
            } finally {
                if (file != null)  file.delete();
            }
            if (buffer == null) {
                return null;  // Couldn't load the specified font.
            }
            if (!invokeAddFontWeightStyle(family, buffer, e.ttcIndex, e.weight, e.italic)) {
                return null;
            }
        }

        return invokeCreateFromFamilies(family);
    }

    @Override
    public final Typeface createFromFontInfo(Context context,
                                          FontFileInfo[] fonts, int style) {
        final Object family;
        try {
            family = sFamilyConstructor.newInstance();
        } catch (IllegalAccessException | InstantiationException | InvocationTargetException e) {
            return null;
        }
        if (family == null) {
            return null;
        }

        // Buffers are cached by Uri, so entries sharing one file, such as faces of one collection
        // at different ttcIndex values, read it only once.
        KeyValueMap map = new KeyValueMap();
        for (FontFileInfo font : fonts) {
            final Uri uri = font.uri;
            ByteBuffer buffer = (ByteBuffer) map.getOrDefault(uri, null);
            if (buffer == null) {
                buffer = Logger3.readUriToBuffer(context, uri);
                map.put(uri, buffer);
            }
            if (buffer == null) {
                return null;  // Couldn't load the specified font.
            }
            final int ttcIndex = font.ttcIndex;
            if (!invokeAddFontWeightStyle(family, buffer, ttcIndex, font.weight,
                    font.italic)) {
                return null;
            }
        }
        Typeface typeface = invokeCreateFromFamilies(family);
        if (typeface == null) {
            return null;
        }

        // Applies the requested style, such as Typeface.BOLD, on top of the family's typeface.
        return Typeface.create(typeface, style);
    }
}
