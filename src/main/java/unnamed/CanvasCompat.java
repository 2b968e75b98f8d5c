/*
 * Reads Canvas's two save flags and its save(int) and saveLayer(RectF, Paint, int) methods by
 * reflection, once, when the class is loaded. The results are exposed as static constants.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import java.lang.reflect.Method;

/**
 * 通过反射读取Canvas的保存标志和保存方法。
 */
public abstract class CanvasCompat {
    public static final int allSaveFlag;    // ALL_SAVE_FLAG
    public static final int matrixSaveFlag;    // MATRIX_SAVE_FLAG
    public static final Method saveMethod;    // save
    public static final Method saveLayerMethod;    // saveLayer

    static {
        // If any lookup fails, the failure escapes the static initializer. A non-Error throwable
        // then reaches the first user of the class wrapped in ExceptionInInitializerError.
        try {
            // get(null) works because these are static fields.
            matrixSaveFlag = (Integer) Canvas.class.getField("MATRIX_SAVE_FLAG").get(null);
            allSaveFlag = (Integer) Canvas.class.getField("ALL_SAVE_FLAG").get(null);
            saveMethod = Canvas.class.getMethod("save", Integer.TYPE);
            saveLayerMethod = Canvas.class.getMethod("saveLayer", RectF.class, Paint.class, Integer.TYPE);
        } catch (Throwable exception) {
            throw sneakyThrow(exception);
        }
    }

    // 不经包装地重新抛出原异常
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is not checked at run time, so the throwable is thrown as it is. The
        // RuntimeException return type lets callers write "throw sneakyThrow(...)".
        throw (T) thrown;
    }


}
