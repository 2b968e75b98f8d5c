/*
 * Builds reflective method descriptions from type names written as strings. loadClass turns one
 * name into a Class, and parseMethodSpec applies it to colon-separated lists to fill a MethodSpec.
 * createRequest wraps that spec as a "method-execution" MixedHandler, and the invocation helpers
 * pack zero, one or two arguments into a TaskHolder.
 */
package unnamed;

import java.util.Hashtable;
import java.util.StringTokenizer;

public final class ReflectionHelper {
    public static final Object[] EMPTY_ARGS = new Object[0];
    public static final Hashtable primitiveTypes = new Hashtable();
    /**
     * Set on the first failed lookup and then returned for any name that cannot be found.
     */
    public static Class classNotFoundClass;
    public final ClassLoader classLoader;

    static {
        primitiveTypes.put("void", Void.TYPE);
        primitiveTypes.put("boolean", Boolean.TYPE);
        primitiveTypes.put("byte", Byte.TYPE);
        primitiveTypes.put("char", Character.TYPE);
        primitiveTypes.put("short", Short.TYPE);
        primitiveTypes.put("int", Integer.TYPE);
        primitiveTypes.put("long", Long.TYPE);
        primitiveTypes.put("float", Float.TYPE);
        primitiveTypes.put("double", Double.TYPE);
    }

    public ReflectionHelper(Class cls, String str) {
        this.classLoader = cls.getClassLoader();
    }

    public static Class loadClass(ClassLoader classLoader, String str) {
        // "*" yields null, and a primitive keyword such as "int" yields its TYPE class without
        // touching a loader.
        if (str.equals("*")) {
            return null;
        }
        Class cls = (Class) primitiveTypes.get(str);
        if (cls != null) {
            return cls;
        }
        try {
            if (classLoader == null) {
                // With no loader, forName uses the caller's loader and initializes the class; with
                // a loader, initialization is off.
                return Class.forName(str);
            }
            return Class.forName(str, false, classLoader);
        } catch (ClassNotFoundException e) {
            if (classNotFoundClass == null) {
                try {
                    classNotFoundClass = Class.forName("java.lang.ClassNotFoundException");
                } catch (ClassNotFoundException e2) {
                    throw new NoClassDefFoundError(e2.getMessage());
                }
            }
            // A missing name therefore shows up as ClassNotFoundException's own Class rather than
            // as a thrown exception.
            return classNotFoundClass;
        }
    }

    public static TaskHolder invocationNoArgs(ObjectWrapper objectWrapper, Object obj, Object obj2) {
        // EMPTY_ARGS is one shared array for every no-argument call, and the last argument is 7
        // for all three helpers.
        return new TaskHolder(objectWrapper, obj, obj2, EMPTY_ARGS, 7);
    }

    public static TaskHolder invocationOneArg(ObjectWrapper objectWrapper, Object obj, Object obj2, Object obj3) {
        return new TaskHolder(objectWrapper, obj, obj2, new Object[]{obj3}, 7);
    }

    public static TaskHolder invocationTwoArgs(ObjectWrapper objectWrapper, Object obj, Object obj2, Object obj3, Object obj4) {
        return new TaskHolder(objectWrapper, obj, obj2, new Object[]{obj3, obj4}, 7);
    }

    public final MethodSpec parseMethodSpec(String str, String str2, String str3, String str4, String str5, String str6) {
        // Modifiers are always 1.
        int parseInt = Integer.parseInt("1", 16);
        ClassLoader classLoader = this.classLoader;
        Class declaringType = ReflectionHelper.loadClass(classLoader, str2);
        int i = 0;
        // StringTokenizer collapses repeated colons and yields no tokens for an empty string, so
        // "int:java.lang.String" gives {int.class, String.class} and "" gives an empty array.
        StringTokenizer stringTokenizer = new StringTokenizer(str3, ":");
        int countTokens = stringTokenizer.countTokens();
        Class[] clsArr = new Class[countTokens];
        for (int i2 = 0; i2 < countTokens; i2++) {
            clsArr[i2] = ReflectionHelper.loadClass(classLoader, stringTokenizer.nextToken());
        }
        stringTokenizer = new StringTokenizer(str4, ":");
        int countTokens2 = stringTokenizer.countTokens();
        String[] strArr = new String[countTokens2];
        for (int i3 = 0; i3 < countTokens2; i3++) {
            strArr[i3] = stringTokenizer.nextToken();
        }
        stringTokenizer = new StringTokenizer(str5, ":");
        int countTokens3 = stringTokenizer.countTokens();
        Class[] clsArr2 = new Class[countTokens3];
        while (i < countTokens3) {
            clsArr2[i] = ReflectionHelper.loadClass(classLoader, stringTokenizer.nextToken());
            i++;
        }
        // The return type follows the same rules, so "void" maps to Void.TYPE.
        Class returnType = ReflectionHelper.loadClass(classLoader, str6);
        MethodSpec methodSpec = new MethodSpec();
        methodSpec.modifiers = parseInt;
        methodSpec.name = str;
        methodSpec.declaringType = declaringType;
        methodSpec.parameterTypes = clsArr;
        methodSpec.exceptionTypes = clsArr2;
        methodSpec.returnType = returnType;
        return methodSpec;
    }

    public final MixedHandler createRequest(MethodSpec methodSpec) {
        MixedHandler mixedHandler = new MixedHandler(4, false);
        mixedHandler.second = "method-execution";
        mixedHandler.first = methodSpec;
        return mixedHandler;
    }
}
