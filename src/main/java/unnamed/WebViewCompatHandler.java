/*
 * One stateless class implements many unrelated callback interfaces, and the int kind chosen at
 * construction changes behavior only in onDialogClick. Static helpers list the app's base and
 * split APK paths and search them for native libraries under lib/<abi>/. Other methods detect text
 * direction, lift a dragged RecyclerView item above its siblings, and convert between a
 * preferences proto and PreferenceMap in both directions. Most remaining interface methods do
 * nothing, pass their input through, or throw UnsupportedOperationException.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.ApplicationInfo;
import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.datastore.core.CorruptionException;
import androidx.datastore.preferences.PreferencesProto.Value.ValueCase;
import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.protobuf.CodedOutputStream;
import androidx.datastore.preferences.protobuf.CodedOutputStreamAccess;
import androidx.datastore.preferences.protobuf.InvalidProtocolBufferException;
import androidx.appcompat.view.menu.MenuPresenter;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;
import com.bumptech.glide.manager.LifecycleListener;

import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionRequestErrorListener;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import org.chromium.support_lib_boundary.StaticsBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;
import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface;

public final class WebViewCompatHandler
        implements kotlin.coroutines.CoroutineContext.Key, WebViewProviderFactory, FactoryEntry.Factory, MenuPresenter.Callback, DialogClickListener7, SelectionListener, ResourceTranscoder, FontTask, PermissionRequestErrorListener {

    /**
     * Shared instances, one per code. The code is stored in kind, which only onDialogClick reads.
     */
    public static final WebViewCompatHandler HANDLER_5 = new WebViewCompatHandler(5);

    public static final WebViewCompatHandler HANDLER_6 = new WebViewCompatHandler(6);

    /**
     * A single zero-length array reused by getSupportedFeatures.
     */
    public static final String[] EMPTY_STRINGS = new String[0];

    public static final WebViewCompatHandler HANDLER_0 = new WebViewCompatHandler(0);

    public static final WebViewCompatHandler HANDLER_2 = new WebViewCompatHandler(2);

    public static final WebViewCompatHandler HANDLER_3 = new WebViewCompatHandler(3);

    public static final WebViewCompatHandler HANDLER_1 = new WebViewCompatHandler(1);

    public static final WebViewCompatHandler HANDLER_4 = new WebViewCompatHandler(4);

    public static final WebViewCompatHandler HANDLER_8 = new WebViewCompatHandler(8);
    public static final WebViewCompatHandler HANDLER_9 = new WebViewCompatHandler(9);
    public static final WebViewCompatHandler HANDLER_10 = new WebViewCompatHandler(10);
    public static final WebViewCompatHandler HANDLER_11 = new WebViewCompatHandler(11);
    public static final WebViewCompatHandler HANDLER_12 = new WebViewCompatHandler(12);
    public static final WebViewCompatHandler HANDLER_13 = new WebViewCompatHandler(13);
    public static final WebViewCompatHandler HANDLER_14 = new WebViewCompatHandler(14);
    public static final WebViewCompatHandler HANDLER_15 = new WebViewCompatHandler(15);
    public static final WebViewCompatHandler HANDLER_16 = new WebViewCompatHandler(16);
    public static final WebViewCompatHandler HANDLER_17 = new WebViewCompatHandler(17);

    public final int kind;

    public WebViewCompatHandler(final int kind) {
        this.kind = kind;
    }

    /**
     * A null argument does nothing, and an IOException from close is swallowed, so this never
     * throws a checked exception.
     */
    public static void closeQuietly(final Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (final IOException rethrowable) {
            }
        }
    }

    /**
     * Searches each path from getApkPaths in order, base APK first. Each APK gets up to five
     * attempts to open, and an APK that never opens is skipped. Within an open APK, it looks for
     * lib/<abi>/<libName> for each ABI in the order given. The first hit returns a
     * CustomTabsLauncher holding the still-open ZipFile and the entry, so the caller then owns and
     * must close that file. It returns null when no APK has a match.
     */
    public static CustomTabsLauncher findLibraryEntry(
            final Context context,
            final String[] abis,
            final String libName,
            final com.getkeepsafe.relinker.ReLinkerInstance soLoader
    ) {
        final String[] apksToSearch = getApkPaths(context);
        for (final String zipPath : apksToSearch) {
            ZipFile zipFile = null;
            // Up to five attempts to open each APK.
            for (int i = 0; i < 5 && zipFile == null; i++) {
                try {
                    zipFile = new ZipFile(new File(zipPath), ZipFile.OPEN_READ);
                } catch (final IOException ioe) {
                }
            }
            if (zipFile == null) {
                continue;
            }
            // The scan over all ABIs is run up to five times against the same open file. Only
            // after every pass misses is the file closed and the next APK tried.
            for (int i = 0; i < 5; i++) {
                for (String abi : abis) {
                    // For example, ABI arm64-v8a and libName libfoo.so give
                    // lib/arm64-v8a/libfoo.so on a system whose separator is '/'.
                    String entryName = "lib" + File.separatorChar + abi
                            + File.separatorChar + libName;
                    soLoader.log("Looking for %s in APK %s...", entryName, zipPath);
                    ZipEntry entry = zipFile.getEntry(entryName);
                    if (entry != null) {
                        CustomTabsLauncher entry1 = new CustomTabsLauncher();
                        entry1.zipFile = zipFile;
                        entry1.zipEntry = entry;
                        return entry1;
                    }
                }
            }
            try {
                zipFile.close();
            } catch (IOException e) {
                // ignoring.
            }
        }
        return null;
    }

    /**
     * Collects the distinct ABI directory names that contain libName across all APKs. Each entry
     * name must fully match lib/<dir>/libName, where dir has no separator, and group 1 is kept.
     * For an entry lib/x86/libfoo.so and libName libfoo.so, it keeps x86. APKs that fail to open
     * are skipped. Duplicates across APKs collapse, and the array has no set order because the
     * names come from a HashSet.
     */
    public static String[] listLibraryNames(Context context, String libName) {
        Pattern pattern = Pattern.compile(
                "lib" + File.separatorChar + "([^\\" + File.separatorChar + "]*)"
                        + File.separatorChar + libName
        );
        Set<String> names = new HashSet();
        for (String path : getApkPaths(context)) {
            ZipFile zipFile;
            try {
                zipFile = new ZipFile(new File(path), ZipFile.OPEN_READ);
            } catch (IOException e) {
                continue;
            }
            for (Enumeration<? extends ZipEntry> i = zipFile.entries(); i.hasMoreElements(); ) {
                Matcher matcher = pattern.matcher(i.nextElement().getName());
                if (matcher.matches()) {
                    names.add(matcher.group(1));
                }
            }
            try {
                zipFile.close();
            } catch (IOException e) {
                // ignoring.
            }
        }
        return names.toArray(new String[names.size()]);
    }

    /**
     * Returns the base APK first, then any split APKs in the order the system lists them. With no
     * splits, or an empty split array, the result holds one path.
     */
    public static String[] getApkPaths(Context context) {
        ApplicationInfo applicationInfo = context.getApplicationInfo();
        String[] su = applicationInfo.splitSourceDirs;
        if (su == null || su.length == 0) {
            return new String[] {applicationInfo.sourceDir};
        }
        String[] ret = new String[su.length + 1];
        ret[0] = applicationInfo.sourceDir;
        System.arraycopy(su, 0, ret, 1, su.length);
        return ret;
    }

    @Override
    public void onSelect(final LifecycleListener item) {

    }

    @Override
    public void onDeselect(final LifecycleListener item) {
        // Deselecting calls the item's onStart, while onSelect does nothing.
        item.onStart();
    }

    @Override
    public String[] getSupportedFeatures() {
        return EMPTY_STRINGS;
    }

    @Override
    public WebViewProviderBoundaryInterface createWebView(final WebView webView) {
        // This method and the other two WebView boundary methods below throw at once, so any call
        // into them fails fast with the same message.
        throw new UnsupportedOperationException("This should never happen, if this method was called it means we're trying to reach into WebView APK code on an incompatible device. This most likely means the current method is being called too early, or is being called on start-up rather than lazily");
    }

    // Returns 1 for the first strong right-to-left character, 0 for left-to-right, 2 if none is found.
    public int computeTextDirection(CharSequence charSequence, int length) {
        // 2 means no strong direction has been found yet. It also ends the loop: once a character
        // sets 0 or 1, the condition fails and the scan stops.
        int textDirection = 2;
        int index;
        // Only the first length characters are read, so length must not exceed
        // charSequence.length(), or charAt throws. For "1a", the digit leaves 2, then 'a' yields 1
        // and the loop ends.
        for (index = 0; index < length && textDirection == 2; ++index) {
            char codePoint = charSequence.charAt(index);
            byte directionality = Character.getDirectionality(codePoint);
            androidx.core.text.TextDirectionHeuristicCompat defaultRule = androidx.core.text.TextDirectionHeuristicsCompat.FIRSTSTRONG_LTR;
            // Character.getDirectionality returns 0 for a left-to-right letter, and this maps it
            // to 1. The codes 1 and 2 are the right-to-left and right-to-left Arabic classes, and
            // they map to 0.
            if (directionality == 0) {
                textDirection = 1;
                continue;
            }
            if (directionality == 1 || directionality == 2) {
                textDirection = 0;
                continue;
            }
            // Explicit embedding and override marks also decide. 14 and 15 are the left-to-right
            // embedding and override and give 1. 16 and 17 are the right-to-left ones and give 0.
            // Any other class, such as digits, spaces or punctuation, leaves 2, and the scan goes
            // on.
            switch (directionality) {
                default:
                    textDirection = 2;
                    break;
                case 14:
                case 15:
                    textDirection = 1;
                    break;
                case 16:
                case 17:
                    textDirection = 0;
            }
        }
        return textDirection;
    }

    /**
     * Does nothing, like onSelect, onFailure, onCloseMenu, onError and onPause.
     */
    @Override
    public void execute() {

    }

    @Override
    public void onDialogClick(
            final DialogInterface dialog,
            final int which,
            final Object item
    ) {
        // Only kind 21 closes through ActivityUtils.dismissDialog. Every other kind dismisses the
        // dialog that was clicked.
        switch (kind) {
            case 21:
                ActivityUtils.dismissDialog();
                break;
            default:
                dialog.dismiss();
                break;
        }
    }

    @Override
    public StaticsBoundaryInterface getStatics() {
        throw new UnsupportedOperationException("This should never happen, if this method was called it means we're trying to reach into WebView APK code on an incompatible device. This most likely means the current method is being called too early, or is being called on start-up rather than lazily");
    }

    @Override
    public WebkitToCompatConverterBoundaryInterface getWebkitToCompatConverter() {
        throw new UnsupportedOperationException("This should never happen, if this method was called it means we're trying to reach into WebView APK code on an incompatible device. This most likely means the current method is being called too early, or is being called on start-up rather than lazily");
    }

    @Override
    public boolean onOpenSubMenu(
            final MenuBuilder menuBuilder
    ) {
        // Returning false reports that this callback did not handle the sub-menu.
        return false;
    }

    public void onFailure(
            final Throwable error
    ) {

    }

    @Override
    public void onCloseMenu(
            final MenuBuilder menu,
            final boolean allMenusAreClosing
    ) {

    }

    @Override
    public void onError(
            final DexterError error
    ) {

    }

    public void onPause() {

    }

    /**
     * Moves a dragged item by dX and dY on every call. On an active call, while no previous
     * elevation is stored in the view's tag, the item is raised above its siblings and its old
     * elevation is saved in that tag. The saved tag also keeps later calls from raising the item
     * again.
     */
    public void drawItemWithElevation(final RecyclerView recyclerView, final View view, final float dX, final float dY, final boolean isCurrentlyActive) {
        if (isCurrentlyActive
                && view.getTag(ViewIds.item_touch_helper_previous_elevation) == null)
        {
            WeakHashMap views = ViewRegistry.views;
            Float elevation = ViewCompat.getElevation(view);
            // Starts at 0, so an item with no siblings, or only flat ones, ends at elevation 1.
            float maxElevation = 0.0F;
            int childCount = recyclerView.getChildCount();

            for(int i = 0; i < childCount; ++i) {
                View child = recyclerView.getChildAt(i);
                // The dragged view is skipped so that its own elevation does not count.
                if (child != view) {
                    WeakHashMap childViews = ViewRegistry.views;
                    float childElevation = ViewCompat.getElevation(child);
                    if (childElevation > maxElevation) {
                        maxElevation = childElevation;
                    }
                }
            }

            // Raise the dragged item above all of its siblings.
            float z = maxElevation + 1.0F;
            // For example, siblings at elevations 2 and 6 give the dragged view 7.
            ViewCompat.setElevation(view, z);
            view.setTag(ViewIds.item_touch_helper_previous_elevation, elevation);
        }

        // Translation is applied whether or not the drag is active.
        view.setTranslationX(dX);
        view.setTranslationY(dY);
    }

    @Override
    public Resource transcode(Resource bitmap, Options options) {
        // Passes the resource through unchanged and ignores the options.
        return bitmap;
    }

    @Override
    public ModelLoader createLoader(
            TaskHolder preferencesFactoryContext) {
        // Every model gets Glide's UnitModelLoader, which hands back the model itself as the
        // loaded data.
        return com.bumptech.glide.load.model.UnitModelLoader.getInstance();
    }

    /**
     * Parses the preferences proto into a frozen PreferenceMap. An InvalidProtocolBufferException becomes
     * CorruptionException; any other throwable is rethrown as is.
     */
    public PreferenceMap readPreferences(FileInputStream input) throws IOException {
        PreferencesProto proto;

        try {
            proto = PreferencesProto.parse(input);
        } catch (InvalidProtocolBufferException parseException) {
            throw new CorruptionException("Unable to parse preferences proto.", parseException);
        } catch (Throwable thrown) {
            // Checked exceptions from parsing pass through unchanged.
            throw sneakyThrow(thrown);
        }

        Map preferencesMap = proto.getPreferencesMap();
        // pairs is always empty, so the length check below never fires and the working map starts
        // with no entries.
        Preferences.Pair[] pairs = new Preferences.Pair[0];
        // This working map is built with false and filled entry by entry. The result returned at
        // the end is a separate copy built with true.
        PreferenceMap preferences = new PreferenceMap(false);
        Preferences.Pair[] pairsCopy = Arrays.copyOf(pairs, pairs.length);
        ArgChecks.checkParameterNotNull(pairsCopy, "pairs");
        preferences.checkMutable();
        if (pairsCopy.length > 0) {
            Preferences.Pair element = pairsCopy[0];
            throw null;
        }

        ArgChecks.checkExpressionNotNull(preferencesMap, "preferencesProto.preferencesMap");
        Iterator iterator = preferencesMap.entrySet().iterator();

        while(iterator.hasNext()) {
            java.util.Map.Entry entry = (java.util.Map.Entry)iterator.next();
            String name = (String)entry.getKey();
            PreferenceValue value = (PreferenceValue)entry.getValue();
            ArgChecks.checkExpressionNotNull(name, "name");
            ArgChecks.checkExpressionNotNull(value, "value");
            ValueCase valueCase = value.getValueCase();
            // A null value case becomes -1 and is reported as corruption. Otherwise
            // ValueCaseMappings turns the case's ordinal into a case number: 1 to 7 store boolean,
            // float, double, int, long, string and string-set values under a StringKey of the
            // name, and 8 means the value was never set.
            switch (valueCase == null ? -1 : ValueCaseMappings.$SwitchMap$unnamed$ValueCase[valueCase.ordinal()]) {
                case -1:
                    throw new CorruptionException("Value case is null.", null);
                case 1:
                    preferences.set(new StringKey(name), value.getBoolean());
                    break;
                case 2:
                    preferences.set(new StringKey(name), value.getFloat());
                    break;
                case 3:
                    preferences.set(new StringKey(name), value.getDouble());
                    break;
                case 4:
                    preferences.set(new StringKey(name), value.getInteger());
                    break;
                case 5:
                    preferences.set(new StringKey(name), value.getLong());
                    break;
                case 6:
                    StringKey stringKey = new StringKey(name);
                    String jsonString = value.getString();
                    ArgChecks.checkExpressionNotNull(jsonString, "value.string");
                    preferences.set(stringKey, jsonString);
                    break;
                case 7:
                    StringKey setKey = new StringKey(name);
                    java.util.List stringsList = value.getStringSet().getStringsList();
                    ArgChecks.checkExpressionNotNull(stringsList, "value.stringSet.stringsList");
                    // The proto's string list becomes a Set, so duplicate strings collapse.
                    // Kotlin's toSet keeps first-seen order.
                    preferences.set(setKey, kotlin.collections.CollectionsKt.toSet(stringsList));
                    break;
                case 8:
                    throw new CorruptionException("Value not set.", null);
                default:
                    throw new AppRuntimeException();
            }
        }

        // The result wraps a LinkedHashMap copy of the working map. It keeps the working map's
        // iteration order, and later changes to the working map do not reach it.
        Map unmodifiable = Collections.unmodifiableMap(preferences.preferencesMap);
        ArgChecks.checkExpressionNotNull(unmodifiable, "unmodifiableMap(preferencesMap)");
        Map copy = (Map)(new LinkedHashMap(unmodifiable));

        return new PreferenceMap(copy, true);
    }

    /**
     * Serializes a PreferenceMap into a preferences proto and writes it to the stream. Each
     * value's runtime type picks its PreferenceValue setter, checked in the order Boolean, Float,
     * Double, Integer, Long, String, then Set. Any other non-null type throws
     * IllegalStateException naming its class. The Float and Double checks come first, so a Float
     * is never stored as a double.
     */
    public void writePreferences(Object t, java.io.OutputStream outputStream) throws IOException {
        Map preferences = Collections.unmodifiableMap(((PreferenceMap) t).preferencesMap);
        ArgChecks.checkExpressionNotNull(preferences, "unmodifiableMap(preferencesMap)");
        ProtoBuilder protoBuilder = PreferencesProto.newBuilder();

        for (Map.Entry entry : (Set<Map.Entry>) preferences.entrySet()) {
            StringKey key = (StringKey) entry.getKey();
            Object value = entry.getValue();
            // Each entry is written under the key's value string, the same string readPreferences
            // wraps back into a StringKey.
            String name = key.value;
            PreferenceValue newPreference;
            if (value instanceof Boolean) {
                ProtoBuilder valueBuilder = PreferenceValue.newBuilder();
                boolean boolValue = (Boolean) value;
                // Each builder gets prepareForWrite right before its instance is written directly.
                // The outer builder gets it again on every loop pass, before its map is changed.
                valueBuilder.prepareForWrite();
                PreferenceValue.setBoolean((PreferenceValue) valueBuilder.instance, boolValue);
                newPreference = (PreferenceValue) valueBuilder.build();
            } else if (value instanceof Float) {
                ProtoBuilder valueBuilder = PreferenceValue.newBuilder();
                float floatValue = ((Number) value).floatValue();
                valueBuilder.prepareForWrite();
                PreferenceValue.setFloat((PreferenceValue) valueBuilder.instance, floatValue);
                newPreference = (PreferenceValue) valueBuilder.build();
            } else if (value instanceof Double) {
                ProtoBuilder valueBuilder = PreferenceValue.newBuilder();
                double doubleValue = ((Number) value).doubleValue();
                valueBuilder.prepareForWrite();
                PreferenceValue.setDouble((PreferenceValue) valueBuilder.instance, doubleValue);
                newPreference = (PreferenceValue) valueBuilder.build();
            } else if (value instanceof Integer) {
                ProtoBuilder valueBuilder = PreferenceValue.newBuilder();
                int intValue = ((Number) value).intValue();
                valueBuilder.prepareForWrite();
                PreferenceValue.setInteger((PreferenceValue) valueBuilder.instance, intValue);
                newPreference = (PreferenceValue) valueBuilder.build();
            } else if (value instanceof Long) {
                ProtoBuilder valueBuilder = PreferenceValue.newBuilder();
                long longValue = ((Number) value).longValue();
                valueBuilder.prepareForWrite();
                PreferenceValue.setLong((PreferenceValue) valueBuilder.instance, longValue);
                newPreference = (PreferenceValue) valueBuilder.build();
            } else if (value instanceof String) {
                ProtoBuilder valueBuilder = PreferenceValue.newBuilder();
                String stringValue = (String) value;
                valueBuilder.prepareForWrite();
                PreferenceValue.setString((PreferenceValue) valueBuilder.instance, stringValue);
                newPreference = (PreferenceValue) valueBuilder.build();
            } else {
                if (!(value instanceof Set)) {
                    throw new IllegalStateException("PreferencesSerializer does not support type: " + value.getClass().getName());
                }

                ProtoBuilder valueBuilder = PreferenceValue.newBuilder();
                StringSetBuilder setBuilder = StringSetProto.newBuilder();
                // The set's iteration order becomes the order of strings in the proto's list.
                Iterable strings = (Iterable) (Set) value;
                setBuilder.prepareForWrite();
                StringSetProto.addAllStrings((StringSetProto) setBuilder.instance, strings);
                valueBuilder.prepareForWrite();
                PreferenceValue.setStringSet((PreferenceValue) valueBuilder.instance, setBuilder);
                newPreference = (PreferenceValue) valueBuilder.build();
            }

            // These calls throw NullPointerException if the builder or the name is null, before
            // anything is put into the map.
            protoBuilder.getClass();
            name.getClass();
            protoBuilder.prepareForWrite();
            Map map = PreferencesProto.mutablePreferencesMap((PreferencesProto) protoBuilder.instance);
            map.put(name, newPreference);
        }

        ProtoMessage message = (PreferencesProto) protoBuilder.build();
        // A 100-byte message gets a 100-byte buffer. A 10000-byte message still gets 4096, and
        // CodedOutputStream writes it to the stream as the buffer fills.
        int size = message.getSerializedSize();
        Logger logger = CodedOutput.logger;
        // The output buffer holds at most 4096 bytes.
        int bufferSize = size > 4096 ? 4096 : size;
        CodedOutputStream output = CodedOutputStream.newInstance(outputStream, bufferSize);
        message.writeTo(output);
        // Bytes still held in the buffer are pushed to the stream only when its position is above
        // 0.
        if (CodedOutputStreamAccess.position(output) > 0) {
            output.flush();
        }
    }

    /**
     * Rethrows any throwable, checked or not, without wrapping. The cast to T is unchecked and
     * erased, so the compiler sees a RuntimeException return type, but the method never returns
     * normally.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
