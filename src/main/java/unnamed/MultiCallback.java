package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionRequestErrorListener;

import java.io.File;
import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicReference;

public final class MultiCallback implements ItemFactory, DialogClickListener7, BufferEncoder, ManagerFactory,
PauseListener, CancelListener, InstanceFactory, PermissionRequestErrorListener, RequestTreeNode, BuilderFactory,
BufferTranscoder, FontTask, Listener4{

    public final int kind;
    public static MultiCallback instance;

    public MultiCallback(int kind){
        this.kind = kind;
    }

    @Override
    public ImageRequestManager buildModelLoader(
            com.bumptech.glide.Glide glide, SelectionListener selectionListener, RequestTreeNode treeNode, Context context) {
        return new AppRequestManager(glide, selectionListener, treeNode, context);
    }

    /**
     * Both arguments are ignored, and this instance always has kind 21.
     */
    public MultiCallback(MixedHandler mixedHandler, androidx.fragment.app.FragmentManager tVar) {
        this(21);
    }

    @Override
    public DatabaseOpenHelper create(ModeDispatcher config) {
        boolean enabled = config.enabled;
        String str = (String) config.name;
        Context context = (Context) config.context;
        ComplexColor handler = (ComplexColor) config.handler;
        return new DatabaseOpenHelperImpl(context, str, handler, enabled);
    }

    @Override
    public void execute() {
    }

    /**
     * The shared instance is created lazily on first use with kind 22.
     */
    public static MultiCallback getInstance() {
        if (instance == null) {
            instance = new MultiCallback(22);
        }
        return instance;
    }

    @Override
    public ImageSourceKind getEncodeStrategy(LoadOptions options) {
        // SOURCE is returned regardless of the options.
        return ImageSourceKind.SOURCE;
    }

    @Override
    public TypedEqualityBase build() {
        return new TypedEqualityBase();
    }

    @Override
    public Object createInstance() {
        return new ResourceLock();
    }

    @Override
    public boolean writeFile(Object obj, File file, LoadOptions options) {
        BufferedDrawable drawable = (BufferedDrawable) ((RecyclableBitmap) obj).get();
        boolean success = false;
        try {
            // A read-only view has its own position, so writing does not move the decoder buffer's
            // position. An IOException yields false instead of propagating.
            FileSources.writeToFile(((FrameDecoder) drawable.state.loader).header.data.asReadOnlyBuffer(), file);
            success = true;
        } catch (IOException e) {
        }
        return success;
    }

    @Override
    public RecyclableBitmap transformBuffer(RecyclableBitmap resource, LoadOptions options) {
        ByteBuffer asReadOnlyBuffer = ((FrameDecoder) ((BufferedDrawable) resource.get()).state.loader).header.data.asReadOnlyBuffer();
        byte[] array;
        ByteArraySlice slice = null;
        AtomicReference atomicReference = FileSources.bufferRef;
        if (!asReadOnlyBuffer.isReadOnly() && asReadOnlyBuffer.hasArray()) {
            byte[] array2 = asReadOnlyBuffer.array();
            int arrayOffset = asReadOnlyBuffer.arrayOffset();
            int limit = asReadOnlyBuffer.limit();
            slice = new ByteArraySlice();
            slice.array = array2;
            slice.offset = arrayOffset;
            slice.limit = limit;
        }
        // The backing array is reused only when it is exactly the whole content: offset 0 and
        // limit equal to the array length. Otherwise the bytes are copied.
        if (slice == null || slice.offset != 0 || slice.limit != slice.array.length) {
            ByteBuffer asReadOnlyBuffer2 = asReadOnlyBuffer.asReadOnlyBuffer();
            byte[] bytes = new byte[asReadOnlyBuffer2.limit()];
            ((Buffer) asReadOnlyBuffer2).position(0);
            asReadOnlyBuffer2.get(bytes);
            array = bytes;
        } else {
            array = asReadOnlyBuffer.array();
        }
        return new BytesResource(array);
    }

    @Override
    public void onDialogClick(final DialogInterface dialog, int which, Object object) {
        // Only kinds 1 and 13 dismiss the dialog. Every other kind ignores the click.
        switch (kind){
            case 1: {
                dialog.dismiss();
            }
            break;
            case 13: {
                dialog.dismiss();
                break;
            }
        }
    }

    private void onDialogButton(DialogInterface dialogInterface, int i, Object obj) {
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onError(DexterError dexterError){
    }

    @Override
    public void onPause() {
    }

    private void onPermissionRationale(DexterError s) {
    }

    private void onPermissionDenied(DexterError s) {
    }

    /**
     * This produces output such as "a.B.run(B.java:42)". Native methods give "(Native Method)",
     * and a null or empty file name gives "(Unknown Source)". A negative line number omits the
     * ":n" part.
     */
    public static String formatStackTraceElement(StackTraceElement element) {
        StringBuilder builder;

        builder = new StringBuilder();
        builder.append(element.getClassName());
        builder.append(".").append(element.getMethodName());
        if (element.isNativeMethod()) {
            builder.append("(Native Method)");
        } else if ((element.getFileName() == null) || (element.getFileName().length() <= 0)) {
            builder.append("(Unknown Source)");
        } else {
            builder.append("(");
            builder.append(element.getFileName());
            if (element.getLineNumber() >= 0) {
                builder.append(":");
                builder.append(element.getLineNumber());
            }
            builder.append(")");
        }
        return builder.toString();
    }

    public static void runInBackground(Context context, String s, CatalogCallback callback) {
        // Each call creates its own single-thread executor. shutdown() still runs the queued task
        // and then lets the thread end.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(new ProductDetailsRunnable(context, s, callback, 3));
        executor.shutdown();
    }
}
