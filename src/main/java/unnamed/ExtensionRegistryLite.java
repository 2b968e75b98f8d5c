/*
 * Provides one process-wide extension registry. The first getInstance call invokes
 * getEmptyRegistry reflectively on ProtobufCompat.extensionRegistryClass and caches the result. If
 * that class is null or the call fails, it falls back to a built-in instance whose map is always
 * empty. Double-checked locking on the volatile field makes concurrent first calls agree on one
 * instance.
 */
package unnamed;

import java.util.Collections;
import java.util.Map;

public final class ExtensionRegistryLite {
   public static volatile ExtensionRegistryLite globalInstance;
   public static final ExtensionRegistryLite emptyInstance;
   public final Map extensions = Collections.emptyMap();

   static {
      try {
         // The lookup only probes whether the class is present, and a missing class does not stop
         // initialization.
         Class.forName("androidx.datastore.preferences.protobuf.Extension");
      } catch (ClassNotFoundException e) {
         // extension support is optional
      }

      emptyInstance = new ExtensionRegistryLite();
   }

   public static ExtensionRegistryLite getInstance() {
      ExtensionRegistryLite instance = globalInstance;
      if (instance == null) {
         synchronized (ExtensionRegistryLite.class) {
            instance = globalInstance;
            if (instance == null) {
               Class registryClass = ProtobufCompat.extensionRegistryClass;
               if (registryClass != null) {
                  try {
                     // getEmptyRegistry is static, hence invoke(null); any reflection failure
                     // leads to emptyInstance.
                     instance = (ExtensionRegistryLite) registryClass.getDeclaredMethod("getEmptyRegistry").invoke(null);
                  } catch (Exception e) {
                     // fall back to the built-in empty registry
                     instance = emptyInstance;
                  }
               } else {
                  instance = emptyInstance;
               }

               globalInstance = instance;
            }
         }
      }

      return instance;
   }
}
