/*
 * A single class that implements many unrelated callback interfaces, from Glide, androidx.sqlite,
 * a downloader library and Dexter. The kind field is set at construction, but only onDialogClick
 * reads it; the other methods behave the same on every instance. Glide hooks build RequestManagers
 * and RequestOptions, store GIFs as their source bytes and turn GIFs into byte resources. Static
 * helpers format a stack frame and run a task on a throwaway thread, and getInstance hands out a
 * shared instance.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.EncodeStrategy;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceEncoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.bytes.BytesResource;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerRetriever;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.util.ByteBufferUtil;
import com.bumptech.glide.util.pool.FactoryPools;
import com.downloader.OnCancelListener;
import com.downloader.OnPauseListener;
import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionRequestErrorListener;

import java.io.File;
import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicReference;

public final class MultiCallback implements SupportSQLiteOpenHelper.Factory, DialogClickListener7, ResourceEncoder, RequestManagerRetriever.RequestManagerFactory,
OnPauseListener, CancelListener, FactoryPools.Factory, PermissionRequestErrorListener, com.bumptech.glide.Glide.RequestOptionsFactory,
ResourceTranscoder, FontTask, OnCancelListener{

    /**
     * Read only by onDialogClick, where 1 and 13 dismiss the dialog and any other value does
     * nothing.
     */
    public final int kind;
    /**
     * Shared instance that getInstance creates on first use with kind 22.
     */
    public static MultiCallback instance;

    public MultiCallback(int kind){
        this.kind = kind;
    }

    @Override
    public RequestManager build(
            com.bumptech.glide.Glide glide, Lifecycle selectionListener, RequestManagerTreeNode treeNode, Context context) {
        // Glide request-manager factory that builds a plain RequestManager from the retriever's
        // arguments.
        return new RequestManager(glide, selectionListener, treeNode, context);
    }

    /**
     * Neither argument is kept; the instance just gets kind 21.
     */
    public MultiCallback(MixedHandler mixedHandler, androidx.fragment.app.FragmentManager tVar) {
        this(21);
    }

    @Override
    public SupportSQLiteOpenHelper create(SupportSQLiteOpenHelper.Configuration config) {
        boolean enabled = config.useNoBackupDirectory;
        String str = config.name;
        Context context = config.context;
        SupportSQLiteOpenHelper.Callback handler = config.callback;
        // androidx.sqlite's FrameworkSQLiteOpenHelper (R8-inlined) built through its public factory.
        return new FrameworkSQLiteOpenHelperFactory().create(config);
    }

    @Override
    public void execute() {
    }

    public static MultiCallback getInstance() {
        if (instance == null) {
            instance = new MultiCallback(22);
        }
        return instance;
    }

    @Override
    public EncodeStrategy getEncodeStrategy(Options options) {
        // SOURCE makes Glide cache the original GIF bytes, which encode below writes out
        // unchanged.
        return EncodeStrategy.SOURCE;
    }

    @Override
    public RequestOptions build() {
        return new RequestOptions();
    }

    @Override
    public Object create() {
        // Pool factory that makes a new LockedResource whenever the pool has none to reuse.
        return new LockedResource();
    }

    @Override
    public boolean encode(Object obj, File file, Options options) {
        // Writes the GIF's original byte buffer straight to the cache file. An IOException returns
        // false, so Glide treats the write as failed.
        GifDrawable drawable = (GifDrawable) ((Resource) obj).get();
        boolean success = false;
        try {
            ByteBufferUtil.toFile(drawable.getBuffer(), file);
            success = true;
        } catch (IOException e) {
        }
        return success;
    }

    @Override
    public Resource transcode(Resource resource, Options options) {
        // Glide's GifDrawableBytesTranscoder: the GIF's bytes (ByteBufferUtil.toBytes, inlined by
        // R8 with its array-reuse check, folded back into the public call).
        ByteBuffer asReadOnlyBuffer = ((GifDrawable) resource.get()).getBuffer();
        return new BytesResource(ByteBufferUtil.toBytes(asReadOnlyBuffer));
    }

    @Override
    public void onDialogClick(final DialogInterface dialog, int which, Object object) {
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
     * Formats a frame in the usual stack-trace form, e.g. Foo.bar(Foo.java:12). Native frames get
     * "(Native Method)" and a missing or empty file name gets "(Unknown Source)". A negative line
     * number drops the colon and the number.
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
        // Each call makes a new single-thread executor. shutdown right after submitting still lets
        // the queued task run, after which the thread ends.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(new ProductDetailsRunnable(context, s, callback, 3));
        executor.shutdown();
    }

    // ---- design editor ----

    /** Reads the asset file (text) and gives its content to callback (nothing when it cannot be read). */
    public void loadAssetJson(Context context, String fileName, SessionCallback callback) {
        try {
            String content = BaseUtils.readAssetContent(context, fileName);
            // Null content or a null callback leaves the callback uncalled. Any Throwable,
            // including one thrown by the callback, is printed and swallowed.
            if (content != null && callback != null) {
                callback.setSessionValue(content);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
