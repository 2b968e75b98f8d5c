/*
 * Resolves the DataStore protobuf ExtensionRegistry class once at load time, and leaves
 * extensionRegistryClass null when that class is not on the classpath.
 */
package unnamed;

public abstract class ProtobufCompat {
    public static final Class<?> extensionRegistryClass;

    static {
        Class<?> clazz;
        try {
            clazz = Class.forName("androidx.datastore.preferences.protobuf.ExtensionRegistry");
        } catch (ClassNotFoundException e) {
            clazz = null;
        }
        extensionRegistryClass = clazz;
    }
}
