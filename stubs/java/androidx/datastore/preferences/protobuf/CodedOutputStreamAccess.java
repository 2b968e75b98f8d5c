// Access to internal state of the served datastore-preferences-core 1.0.0 (shaded protobuf-javalite)
// CodedOutputStream (not public API): the number of bytes its buffered encoder holds (the field position of
// its private nested AbstractBufferedEncoder, read by reflection since javac cannot name that class), which
// the app's R8-inlined copy of CodedOutputStream.flush (WebViewCompatHandler.writePreferences) checks before
// flushing.
package androidx.datastore.preferences.protobuf;

import java.lang.reflect.Field;

public final class CodedOutputStreamAccess {
    private static Field positionField;

    private CodedOutputStreamAccess() {
    }

    /** Bytes waiting in the encoder's buffer (0 for an encoder without one). */
    public static int position(CodedOutputStream output) {
        try {
            if (positionField == null) {
                Field field = Class.forName(CodedOutputStream.class.getName() + "$AbstractBufferedEncoder")
                        .getDeclaredField("position");
                field.setAccessible(true);
                positionField = field;
            }
            return positionField.getDeclaringClass().isInstance(output) ? positionField.getInt(output) : 0;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
