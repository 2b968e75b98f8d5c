/*
 * Bundles several unrelated behaviours behind one object whose three loose fields, `target`,
 * `payload` and `position`, mean different things depending on the `kind` chosen by the
 * constructor. It parses gradient and selector colour XML into a shader or colour state list, and
 * parses HTTP and ICY status lines that `toString` can print back. It also handles confirm/restore
 * dialog buttons for audio, recording and text-to-speech lists, and popup-menu actions on saved
 * slideshow drafts. Finally, it runs a Room-style migration for the work database, falling back to
 * dropping and recreating its tables. Callers must use the constructor that matches the behaviour
 * they invoke, because every method casts the fields to the types that behaviour expects.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.LinearGradient;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.Xml;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.res.ColorStateListInflaterCompat;
import androidx.room.DatabaseConfiguration;
import androidx.room.RoomCallbacksAccess;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.work.impl.WorkDatabase_Impl;

import com.bumptech.glide.util.pool.FactoryPools;

import com.core.database.providers.BusinessCardContentProvider;
import com.digitalmarketing.slideshowmaker.R;
import com.ui.activity.FullScreenActivity;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.net.ProtocolException;

import okhttp3.Protocol;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.TreeMap;

import org.xmlpull.v1.XmlPullParserException;

/**
 * One instance serves a single role at a time, and `kind` is the only switch between roles.
 * `onClick` branches on kinds 4, 5 and 6, sending every other value to its default branch.
 * `toString` treats only kind 9 specially.
 */
public final class ComplexColor implements MenuClickHandler, DialogInterface.OnClickListener {
    /**
     * Fixed at construction. Values set here are 0, 1, 2, 8, and 9 through `parseStatusLine`. Two
     * constructors take the value from the caller.
     */
    public final int kind;
    /**
     * Holds the colour state list for kind 1 and the `Protocol` for status lines. It holds the
     * owning fragment for dialog kinds, the handler wrapping the draft fragment for menu clicks,
     * the helper for migration, and the pool for kind 2.
     */
    public Object target;
    /**
     * Holds the shader for kind 1 and the status message for status lines. It holds the list item
     * being restored or deleted for dialog kinds, the preview path for the view action, and the
     * database configuration for migration.
     */
    public Object payload;
    /**
     * Holds the default colour for kind 1 and the numeric status code for status lines. For dialog
     * and menu use it holds the adapter or list index, where -1 means no row.
     */
    public int position;

    /**
     * Leaves every other field null or zero. `kind` 0 routes `onClick` to its default branch.
     */
    public ComplexColor() {
        this.kind = 0;
    }

    /**
     * Builds a thread-safe pool capped at 150 entries. Its factory is a `DispatchHolder` bound to
     * this instance with selector 23, and the cache is kept in `payload`.
     */
    public ComplexColor(LazyDiskCache lazyDiskCache) {
        this.kind = 2;
        DispatchHolder jobFactory = new DispatchHolder(this, 23);
        this.target = FactoryPools.threadSafe(150, jobFactory);
        this.payload = lazyDiskCache;
    }

    /**
     * Binds a fragment, the removed item and its former adapter index. `onClick` later either
     * deletes that item for good or reinserts it at `position`.
     */
    public ComplexColor(androidx.fragment.app.Fragment lVar, Serializable serializable, int i, int kind) {
        this.kind = kind;
        this.target = lVar;
        this.payload = serializable;
        this.position = i;
    }

    /**
     * General-purpose form. `parseStatusLine` uses it with kind 9, storing the protocol in
     * `target`, the status code in `position` and the message in `payload`.
     */
    public ComplexColor(Object obj, String str, int i, int kind) {
        this.kind = kind;
        this.target = obj;
        this.position = i;
        this.payload = str;
    }

    /**
     * Kind 1 colour. `fromXml` sets either a shader with a null list and position 0, or a null
     * shader with a list and that list's default colour.
     */
    public ComplexColor(Shader shader, ColorStateList colorStateList, int i) {
        this.kind = 1;
        this.payload = shader;
        this.target = colorStateList;
        this.position = i;
    }

    /**
     * Kind 8 migration helper. `migrate` reads the configuration from `payload` and the helper
     * from `target`. `position` is set to 12 here and is not read by `migrate`.
     */
    public ComplexColor(DatabaseConfiguration downloadRequestConfig, AppUtilHolder appUtilHolder) {
        this.kind = 8;
        this.position = 12;
        this.payload = downloadRequestConfig;
        this.target = appUtilHolder;
    }

    /**
     * Opens the XML resource, finds its root tag and dispatches on the name. `gradient` becomes a
     * linear, radial or sweep shader built from either `<item>` children or start/center/end
     * colour attributes. `selector` becomes a colour state list. Any other root tag, or a file
     * with no start tag, throws `XmlPullParserException`.
     */
    public static ComplexColor fromXml(Resources res, int resId, Resources.Theme theme) throws IOException, XmlPullParserException {
        int colorIndex;
        XmlResourceParser xmlResourceParserLoadXmlResourceParser = res.getXml(resId);
        AttributeSet attributeSetAsAttributeSet = Xml.asAttributeSet(xmlResourceParserLoadXmlResourceParser);
        // Skips events until the first START_TAG (2). Reaching END_DOCUMENT (1) first leaves
        // `colorIndex` at 1, which leads to the "No start tag found" exception.
        do {
            colorIndex = xmlResourceParserLoadXmlResourceParser.next();
            if (colorIndex == 2) {
                break;
            }
        } while (colorIndex != 1);
        if (colorIndex == 2) {
            String name2 = xmlResourceParserLoadXmlResourceParser.getName();
            // Calling a method on the name throws `NullPointerException` if the parser reports no
            // name for the root tag.
            name2.getClass();
            if (name2.equals("gradient")) {
                String name3 = xmlResourceParserLoadXmlResourceParser.getName();
                if (name3.equals("gradient")) {
                    TypedArray typedArrayObtainAttributes = PermissionHelper.obtainAttributes(res, theme, attributeSetAsAttributeSet, ColorStyleable.GradientColor);
                    // Each gradient attribute is read only if it appears in the raw XML; an absent
                    // one stays 0. For example, a gradient with only `endX="100"` gives a line
                    // from (0,0) to (100,0).
                    float fraction = !PermissionHelper.hasAttribute(xmlResourceParserLoadXmlResourceParser, "startX") ? 0.0f : typedArrayObtainAttributes.getFloat(ColorStyleable.GradientColor_android_startX, 0.0f);
                    float fraction2 = !PermissionHelper.hasAttribute(xmlResourceParserLoadXmlResourceParser, "startY") ? 0.0f : typedArrayObtainAttributes.getFloat(ColorStyleable.GradientColor_android_startY, 0.0f);
                    float fraction3 = !PermissionHelper.hasAttribute(xmlResourceParserLoadXmlResourceParser, "endX") ? 0.0f : typedArrayObtainAttributes.getFloat(ColorStyleable.GradientColor_android_endX, 0.0f);
                    float fraction4 = !PermissionHelper.hasAttribute(xmlResourceParserLoadXmlResourceParser, "endY") ? 0.0f : typedArrayObtainAttributes.getFloat(ColorStyleable.GradientColor_android_endY, 0.0f);
                    float fraction5 = !PermissionHelper.hasAttribute(xmlResourceParserLoadXmlResourceParser, "centerX") ? 0.0f : typedArrayObtainAttributes.getFloat(ColorStyleable.GradientColor_android_centerX, 0.0f);
                    float fraction6 = !PermissionHelper.hasAttribute(xmlResourceParserLoadXmlResourceParser, "centerY") ? 0.0f : typedArrayObtainAttributes.getFloat(ColorStyleable.GradientColor_android_centerY, 0.0f);
                    int integer = !PermissionHelper.hasAttribute(xmlResourceParserLoadXmlResourceParser, "type") ? 0 : typedArrayObtainAttributes.getInt(ColorStyleable.GradientColor_android_type, 0);
                    int color = !PermissionHelper.hasAttribute(xmlResourceParserLoadXmlResourceParser, "startColor") ? 0 : typedArrayObtainAttributes.getColor(ColorStyleable.GradientColor_android_startColor, 0);
                    // Remembers whether `centerColor` was written at all. That decides between a
                    // three-stop and a two-stop fallback when there are no `<item>` children.
                    boolean zHasAttribute = PermissionHelper.hasAttribute(xmlResourceParserLoadXmlResourceParser, "centerColor");
                    int color2 = !PermissionHelper.hasAttribute(xmlResourceParserLoadXmlResourceParser, "centerColor") ? 0 : typedArrayObtainAttributes.getColor(ColorStyleable.GradientColor_android_centerColor, 0);
                    int color3 = !PermissionHelper.hasAttribute(xmlResourceParserLoadXmlResourceParser, "endColor") ? 0 : typedArrayObtainAttributes.getColor(ColorStyleable.GradientColor_android_endColor, 0);
                    int integer2 = !PermissionHelper.hasAttribute(xmlResourceParserLoadXmlResourceParser, "tileMode") ? 0 : typedArrayObtainAttributes.getInt(ColorStyleable.GradientColor_android_tileMode, 0);
                    // A radius is needed only for the radial type. It stays 0 when absent, which
                    // the radial branch rejects.
                    float fraction7 = PermissionHelper.hasAttribute(xmlResourceParserLoadXmlResourceParser, "gradientRadius") ? typedArrayObtainAttributes.getFloat(ColorStyleable.GradientColor_android_gradientRadius, 0.0f) : 0.0f;
                    // Frees the attribute array before walking the children, since every root
                    // attribute has already been copied into locals.
                    typedArrayObtainAttributes.recycle();
                    // Child items sit exactly one level below the gradient tag. The loop stops at
                    // the first END_TAG shallower than that, which is the gradient's own end tag,
                    // or at END_DOCUMENT.
                    int depth = xmlResourceParserLoadXmlResourceParser.getDepth() + 1;
                    ArrayList arrayList = new ArrayList(20);
                    ArrayList arrayList2 = new ArrayList(20);
                    while (true) {
                        int next = xmlResourceParserLoadXmlResourceParser.next();
                        if (next != 1) {
                            int depth2 = xmlResourceParserLoadXmlResourceParser.getDepth();
                            if (depth2 < depth && next == 3) {
                                break;
                            }
                            // Accepts only `item` start tags at the direct child depth. Tags
                            // nested deeper inside an item are ignored.
                            if (next == 2 && depth2 <= depth && xmlResourceParserLoadXmlResourceParser.getName().equals("item")) {
                                TypedArray typedArrayObtainAttributes2 = PermissionHelper.obtainAttributes(res, theme, attributeSetAsAttributeSet, ColorStyleable.GradientColorItem);
                                boolean zHasValue = typedArrayObtainAttributes2.hasValue(ColorStyleable.GradientColorItem_android_color);
                                boolean zHasValue2 = typedArrayObtainAttributes2.hasValue(ColorStyleable.GradientColorItem_android_offset);
                                // An item missing either `color` or `offset` aborts the whole
                                // parse, and the message includes the parser's position.
                                if (!zHasValue || !zHasValue2) {
                                    throw new XmlPullParserException(xmlResourceParserLoadXmlResourceParser.getPositionDescription() + ": <item> tag requires a 'color' attribute and a 'offset' attribute!");
                                }
                                int color4 = typedArrayObtainAttributes2.getColor(ColorStyleable.GradientColorItem_android_color, 0);
                                float fraction8 = typedArrayObtainAttributes2.getFloat(ColorStyleable.GradientColorItem_android_offset, 0.0f);
                                typedArrayObtainAttributes2.recycle();
                                // The two lists stay parallel, so index k pairs the k-th colour
                                // with the k-th offset in document order. Offsets are passed
                                // through as written.
                                arrayList.add(Integer.valueOf(color4));
                                arrayList2.add(Float.valueOf(fraction8));
                            }
                        } else {
                            break;
                        }
                    }
                    CustomTabsLauncher colorStops;
                    // Copies the lists into a pair whose `first` is an `int[]` of colours and
                    // whose `second` is a `float[]` of offsets. With no items the pair stays null,
                    // so the fallback below is used.
                    if (arrayList.size() > 0) {
                        colorStops = new CustomTabsLauncher();
                        int size = arrayList.size();
                        colorStops.first = new int[size];
                        colorStops.second = new float[size];
                        for (int k = 0; k < size; k++) {
                            ((int[]) colorStops.first)[k] = (Integer) arrayList.get(k);
                            ((float[]) colorStops.second)[k] = (Float) arrayList2.get(k);
                        }
                    } else {
                        colorStops = null;
                    }
                    // When there are no items, the attributes give even stops. Start red, center
                    // green and end blue give colours {red, green, blue} at offsets {0, 0.5, 1}.
                    // Without `centerColor` the result is {start, end} at {0, 1}. Any `<item>`
                    // child makes these attributes ignored.
                    if (colorStops == null) {
                        if (zHasAttribute) {
                            int[] iArr = {color, color2, color3};
                            float[] fArr = {0.0f, 0.5f, 1.0f};
                            colorStops = new CustomTabsLauncher();
                            colorStops.first = iArr;
                            colorStops.second = fArr;
                        } else {
                            int[] iArr2 = {color, color3};
                            float[] fArr2 = {0.0f, 1.0f};
                            colorStops = new CustomTabsLauncher();
                            colorStops.first = iArr2;
                            colorStops.second = fArr2;
                        }
                    }
                    // Type 1 is radial around (centerX, centerY). A radius of 0 or less, including
                    // an absent one, throws.
                    if (integer == 1) {
                        if (fraction7 <= 0.0f) {
                            throw new XmlPullParserException("<gradient> tag requires 'gradientRadius' attribute with radial type");
                        }
                        // Tile mode 1 maps to REPEAT and 2 to MIRROR. Any other value, including
                        // an absent attribute, maps to CLAMP.
                        Shader.TileMode tileMode = integer2 != 1 ? integer2 != 2 ? Shader.TileMode.CLAMP : Shader.TileMode.MIRROR : Shader.TileMode.REPEAT;
                        return new ComplexColor(new RadialGradient(fraction5, fraction6, fraction7, (int[]) colorStops.first, (float[]) colorStops.second, tileMode), null, 0);
                    }
                    // Any type other than 1 or 2, including an absent `type`, gives a linear
                    // gradient from (startX, startY) to (endX, endY).
                    if (integer != 2) {
                        Shader.TileMode tileMode2 = integer2 != 1 ? integer2 != 2 ? Shader.TileMode.CLAMP : Shader.TileMode.MIRROR : Shader.TileMode.REPEAT;
                        return new ComplexColor(new LinearGradient(fraction, fraction2, fraction3, fraction4, (int[]) colorStops.first, (float[]) colorStops.second, tileMode2), null, 0);
                    }
                    // Type 2 sweeps around the center point. The parsed tile mode and radius are
                    // not used for this shape.
                    return new ComplexColor(new SweepGradient(fraction5, fraction6, (int[]) colorStops.first, (float[]) colorStops.second), null, 0);
                }
                throw new XmlPullParserException(xmlResourceParserLoadXmlResourceParser.getPositionDescription() + ": invalid gradient color tag " + name3);
            }
            if (name2.equals("selector")) {
                // Selector parsing is delegated to the AndroidX inflater, which reads the
                // remaining tags from the same parser.
                ColorStateList colorStateListParseColorStateList = ColorStateListInflaterCompat.createFromXmlInner(res, xmlResourceParserLoadXmlResourceParser, attributeSetAsAttributeSet, theme);
                // No shader is stored, so `hasStatefulColor` can report the list's statefulness.
                // `position` caches the list's default colour.
                return new ComplexColor((Shader) null, colorStateListParseColorStateList, colorStateListParseColorStateList.getDefaultColor());
            }
            // Any other root tag is rejected, and the message names the offending tag.
            throw new XmlPullParserException(xmlResourceParserLoadXmlResourceParser.getPositionDescription() + ": unsupported complex color tag " + name2);
        }
        throw new XmlPullParserException("No start tag found");
    }

    /**
     * Deletes an on-disk SQLite database by path. The special `:memory:` name, in any letter case,
     * and blank or whitespace-only paths are skipped, since they have no file. Any exception from
     * the delete is swallowed, so callers get no failure signal.
     */
    public static void deleteDatabaseFile(String str) {
        if (str.equalsIgnoreCase(":memory:") || str.trim().length() == 0) {
            return;
        }
        try {
            SQLiteDatabase.deleteDatabase(new File(str));
        } catch (Exception unused) {
        }
    }

    /**
     * Parses "HTTP/1.x CODE MESSAGE" or "ICY CODE MESSAGE". For "HTTP/1.1 404 Not Found", the
     * version is HTTP_1_1 and the code comes from characters 9–11 ("404"). Character 12 is a
     * space, so the message is "Not Found". "ICY 200 OK" yields HTTP_1_0, code 200 and message
     * "OK". Every malformed line raises `ProtocolException`.
     */
    public static ComplexColor parseStatusLine(String statusLine) {
        try {
            Protocol version;
            int index;
            Protocol http10 = Protocol.HTTP_1_0;
            // The kind passed to the constructor. It equals 9 so that `toString` rebuilds the
            // status line.
            int i = 9;
            if (statusLine.startsWith("HTTP/1.")) {
                // "HTTP/1." must be followed by one version digit and a space. So the line needs
                // at least 9 characters, with a space at index 8.
                if (statusLine.length() < 9 || statusLine.charAt(8) != ' ') {
                    throw new ProtocolException("Unexpected status line: ".concat(statusLine));
                }
                // Reads the minor version digit at index 7. Only 0 and 1 are accepted, and
                // "HTTP/1.2 200" throws.
                int minorversion = statusLine.charAt(7) - '0';
                if (minorversion == 0) {
                    index = 9;
                    version = http10;
                } else if (minorversion == 1) {
                    index = 9;
                    version = Protocol.HTTP_1_1;
                } else {
                    throw new ProtocolException("Unexpected status line: ".concat(statusLine));
                }
            } else if (statusLine.startsWith("ICY ")) {
                version = http10;
                index = 4;
            } else {
                throw new ProtocolException("Unexpected status line: ".concat(statusLine));
            }
            // Requires three characters for the code after the prefix. "HTTP/1.1 20" has length
            // 11, which is less than 12, so it throws.
            if (statusLine.length() < index + 3) {
                throw new ProtocolException("Unexpected status line: ".concat(statusLine));
            }
            try {
                int code = Integer.parseInt(statusLine.substring(index, index + 3));
                String message = "";
                // The code may end the line, giving an empty message, or be followed by a space
                // and the message. "HTTP/1.1 2000" throws because index 12 is '0' rather than a
                // space.
                if (statusLine.length() > index + 3) {
                    if (statusLine.charAt(index + 3) != ' ') {
                        throw new ProtocolException("Unexpected status line: ".concat(statusLine));
                    }
                    message = statusLine.substring(index + 4);
                }
                return new ComplexColor(version, message, code, i);
            } catch (NumberFormatException unused) {
                throw new ProtocolException("Unexpected status line: ".concat(statusLine));
            }
        } catch (Throwable thrown) {
            // Rethrows any failure, including the checked `ProtocolException`, unchanged and
            // unwrapped, without this method declaring it.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * True only for a selector-based colour whose state list reacts to view state. Gradient
     * instances always return false because their shader is non-null.
     */
    public final boolean hasStatefulColor() {
        ColorStateList colorStateList;
        return ((Shader) this.payload) == null && (colorStateList = (ColorStateList) this.target) != null && colorStateList.isStateful();
    }

    @Override
    public final void onClick(DialogInterface dialog, int i) {
        switch (this.kind) {
            case 4:
                // Kind 4: the payload is an audio entry and the target is the music picker
                // fragment.
                AudioFileInfo audioFileInfo = (AudioFileInfo) this.payload;
                MusicPickerFragment musicPickerFragment = (MusicPickerFragment) this.target;
                if (i == DialogInterface.BUTTON_POSITIVE) {
                    musicPickerFragment.musicList.size();
                    // Deletion requires a non-empty path, an existing file and a host activity.
                    // Otherwise the positive button does nothing further.
                    if (audioFileInfo.getData() != null && audioFileInfo.getData().length() > 0) {
                        audioFileInfo.getData();
                        if (new File(audioFileInfo.getData()).exists() && musicPickerFragment.hostActivity != null) {
                            FileUtils2.deleteFile(audioFileInfo.getData());
                            MultiListAdapter multiListAdapter = musicPickerFragment.adapter;
                            if (multiListAdapter != null) {
                                multiListAdapter.resetFilter();
                                musicPickerFragment.musicList.size();
                                musicPickerFragment.musicList.toString();
                                BusinessCardDao cardRepository = musicPickerFragment.musicLoader;
                                if (cardRepository != null) {
                                    // Removes the row through the content resolver, using the
                                    // provider's content URI and matching `ID` to the entry's id.
                                    String[] selectionArgs = new String[1];
                                    long id = audioFileInfo.getId();
                                    Uri uri = BusinessCardContentProvider.CONTENT_URI;
                                    selectionArgs[0] = String.valueOf(id);
                                    cardRepository.resolver.delete(uri, "ID = ?", selectionArgs);
                                    audioFileInfo.getId();
                                }
                                // An empty list switches to the empty view. Otherwise the adapter
                                // redraws and its filter is reset.
                                if (musicPickerFragment.musicList.size() == 0) {
                                    musicPickerFragment.showEmptyView();
                                } else {
                                    musicPickerFragment.adapter.notifyDataSetChanged();
                                    musicPickerFragment.adapter.resetFilter();
                                }
                            }
                        }
                    }
                } else if (i == DialogInterface.BUTTON_NEGATIVE) {
                    MultiListAdapter multiListAdapter2 = musicPickerFragment.adapter;
                    List audioItems = (List) multiListAdapter2.items;
                    // `List.add(index, …)` requires `position` to be between 0 and the current
                    // item count, or it throws `IndexOutOfBoundsException`. The insert
                    // notification lets the list animate the row back in.
                    audioItems.add(this.position, audioFileInfo);
                    multiListAdapter2.notifyItemInserted(this.position);
                    musicPickerFragment.adapter.resetFilter();
                }
                break;
            case 5:
                // Kind 5: an audio entry in the audio fragment. Its row is deleted from
                // `AUDIO_TABLE` through a writable database.
                AudioFileInfo analyticsHelper = (AudioFileInfo) this.payload;
                AudioFragment audioFragment = (AudioFragment) this.target;
                if (i == DialogInterface.BUTTON_POSITIVE) {
                    if (audioFragment.audioList.size() == 0) {
                        Logger3.log();
                    }
                    Logger3.log();
                    if (analyticsHelper.getData() != null && analyticsHelper.getData().length() > 0) {
                        analyticsHelper.getData();
                        Logger3.log();
                        // Same guards as kind 4: a non-empty path, an existing file and an
                        // attached activity. The database delete also requires an adapter and a
                        // repository.
                        if (new File(analyticsHelper.getData()).exists() && audioFragment.activity != null) {
                            FileUtils2.deleteFile(analyticsHelper.getData());
                            if (audioFragment.adapter != null) {
                                AudioRepository audioRepository = audioFragment.audioRepository;
                                if (audioRepository != null) {
                                    String[] selectionArgs2 = new String[1];
                                    long id2 = analyticsHelper.getId();
                                    SQLiteDatabase writableDatabase = audioRepository.dbHelper.getWritableDatabase();
                                    selectionArgs2[0] = String.valueOf(id2);
                                    writableDatabase.delete("AUDIO_TABLE", "ID = ?", selectionArgs2);
                                    Logger3.log();
                                    analyticsHelper.getId();
                                    Logger3.log();
                                }
                                if (audioFragment.audioList.size() == 0) {
                                    audioFragment.showEmptyView();
                                } else {
                                    audioFragment.adapter.notifyDataSetChanged();
                                }
                            }
                        }
                    }
                } else if (i == DialogInterface.BUTTON_NEGATIVE) {
                    Logger3.log();
                    MediaCallbackHolder mediaCallbackHolder2 = audioFragment.adapter;
                    // Reinserts at the saved index, with the same bounds rule as the kind 4
                    // branch.
                    mediaCallbackHolder2.items.add(this.position, analyticsHelper);
                    mediaCallbackHolder2.notifyItemInserted(this.position);
                }
                break;
            case 6:
                // Kind 6: a recording in the recording list. Its row is deleted from
                // `Recording_table` through the helper held in the repository's payload.
                Recording adManager = (Recording) this.payload;
                RecordingListFragment recordingListFragment = (RecordingListFragment) this.target;
                if (i == DialogInterface.BUTTON_POSITIVE) {
                    if (recordingListFragment.recordings.size() == 0) {
                        Logger3.log();
                    }
                    Logger3.log();
                    if (adManager.getData() != null && adManager.getData().length() > 0) {
                        adManager.getData();
                        Logger3.log();
                        if (new File(adManager.getData()).exists() && recordingListFragment.activity != null) {
                            FileUtils2.deleteFile(adManager.getData());
                            Logger3.log();
                            if (recordingListFragment.adapter != null) {
                                TaggedHolder2 taggedHolder2 = recordingListFragment.recordingRepository;
                                if (taggedHolder2 != null) {
                                    String[] selectionArgs3 = new String[1];
                                    long id3 = adManager.getId();
                                    // The repository's `payload` is cast to the database helper,
                                    // so that holder must have been built with one.
                                    SQLiteDatabase writableDatabase2 = ((DatabaseHelper) taggedHolder2.payload).getWritableDatabase();
                                    selectionArgs3[0] = String.valueOf(id3);
                                    writableDatabase2.delete("Recording_table", "ID = ?", selectionArgs3);
                                    Logger3.log();
                                    adManager.getId();
                                    Logger3.log();
                                }
                                if (recordingListFragment.recordings.size() == 0) {
                                    recordingListFragment.showEmptyView();
                                } else {
                                    recordingListFragment.adapter.notifyDataSetChanged();
                                }
                            }
                        }
                    }
                } else if (i == DialogInterface.BUTTON_NEGATIVE) {
                    Logger3.log();
                    MediaCallbackHolder mediaCallbackHolder3 = recordingListFragment.adapter;
                    // Reinserts the recording at its saved index, with the same bounds rule as
                    // above.
                    mediaCallbackHolder3.items.add(this.position, adManager);
                    mediaCallbackHolder3.notifyItemInserted(this.position);
                }
                break;
            default:
                // Default branch for any other kind: a text-to-speech item in the video list
                // fragment. No file is touched here; only the database row is deleted.
                ItemData item2 = (ItemData) this.payload;
                VideoListFragment videoListFragment2 = (VideoListFragment) this.target;
                if (i == DialogInterface.BUTTON_POSITIVE) {
                    Logger3.log();
                    if (videoListFragment2.items.size() == 0) {
                        Logger3.log();
                    }
                    TextToSpeechRepository textToSpeechRepository = videoListFragment2.textToSpeechRepository;
                    if (textToSpeechRepository != null) {
                        String[] selectionArgs4 = new String[1];
                        long id4 = item2.getId();
                        SQLiteDatabase writableDatabase3 = textToSpeechRepository.dbHelper.getWritableDatabase();
                        selectionArgs4[0] = String.valueOf(id4);
                        // Deletes the row from `TextToSpeech_table` by id. Drafts are reloaded
                        // when the list is empty, and the list is refreshed in either case.
                        writableDatabase3.delete("TextToSpeech_table", "ID = ?", selectionArgs4);
                        Logger3.log();
                        if (videoListFragment2.items.size() == 0) {
                            videoListFragment2.loadDrafts();
                        }
                        videoListFragment2.refreshList();
                    }
                } else if (i == DialogInterface.BUTTON_NEGATIVE) {
                    Logger3.log();
                    MediaCallbackHolder mediaCallbackHolder4 = videoListFragment2.adapter;
                    // Restores the item at the saved index in the video list adapter.
                    mediaCallbackHolder4.items.add(this.position, item2);
                    mediaCallbackHolder4.notifyItemInserted(this.position);
                }
                break;
        }
    }

    @Override
    public final void onMenuItemClick(MenuItem item) {
        item.getItemId();
        switch (item.getItemId()) {
            case R.id.actionDeleteImage:
                androidx.appcompat.widget.PopupMenu imageLoader = ((MyDraftFragment) ((ObjectHandler) this.target).target).popupMenu;
                if (imageLoader != null) {
                    imageLoader.dismiss();
                }
                MyDraftFragment myDraftFragment = (MyDraftFragment) ((ObjectHandler) this.target).target;
                int i = this.position;
                // An index of -1 keeps the current `selectedJson`. An out-of-range index throws
                // inside the try, is printed, and also leaves the selection unchanged.
                if (i != -1) {
                    try {
                        ArrayList arrayList = myDraftFragment.items;
                        if (arrayList != null && !arrayList.isEmpty() && myDraftFragment.items.get(i) != null) {
                            myDraftFragment.selectedJson = myDraftFragment.items.get(i);
                        }
                    } catch (Throwable th) {
                        th.printStackTrace();
                    }
                }
                if (ActivityUtils.isActivityValid(myDraftFragment.hostActivity)) {
                    Dialog dialog = myDraftFragment.alertDialog;
                    // Shows the confirmation only if no dialog from this fragment is already
                    // visible. Otherwise it returns at once, so repeated taps do not stack
                    // dialogs.
                    if (dialog == null || !dialog.isShowing()) {
                        View view = LayoutInflater.from(myDraftFragment.hostActivity).inflate(R.layout.dialog_confirm_custom, null);
                        TextView textView = (TextView) view.findViewById(R.id.dialogTitle);
                        TextView textView2 = (TextView) view.findViewById(R.id.dialogMessage);
                        RelativeLayout relativeLayout = (RelativeLayout) view.findViewById(R.id.positive_button_layout);
                        RelativeLayout relativeLayout2 = (RelativeLayout) view.findViewById(R.id.negative_button_layout);
                        TextView textView3 = (TextView) view.findViewById(R.id.btnPositiveDisable);
                        TextView textView4 = (TextView) view.findViewById(R.id.btnNegativeDisable);
                        // Only the negative-button layout is shown. Its two texts carry the yes
                        // and no labels. `DeleteDialogClickListener` gets selector 0 for yes and 1
                        // for no.
                        relativeLayout.setVisibility(View.GONE);
                        relativeLayout2.setVisibility(View.VISIBLE);
                        textView.setText(myDraftFragment.getString(R.string.delete));
                        textView2.setText(myDraftFragment.getString(R.string.delete_message_text));
                        textView3.setText(myDraftFragment.getString(R.string.dialog_exit_yes_btn));
                        textView4.setText(myDraftFragment.getString(R.string.dialog_exit_no_btn));
                        textView3.setOnClickListener(new DeleteDialogClickListener(myDraftFragment, 0));
                        textView4.setOnClickListener(new DeleteDialogClickListener(myDraftFragment, 1));
                        AlertDialog.Builder builder = new AlertDialog.Builder(myDraftFragment.hostActivity, R.style.CustomAlertDialogStyle);
                        builder.setView(view);
                        // Neither the back key nor a tap outside closes the dialog, so the user
                        // must choose yes or no.
                        builder.setCancelable(false);
                        AlertDialog dialogCreate = builder.create();
                        myDraftFragment.alertDialog = dialogCreate;
                        dialogCreate.setCanceledOnTouchOutside(false);
                        myDraftFragment.alertDialog.show();
                        break;
                    } else {
                        return;
                    }
                }
                break;
            case R.id.actionDuplicateImage:
                androidx.appcompat.widget.PopupMenu imageLoader2 = ((MyDraftFragment) ((ObjectHandler) this.target).target).popupMenu;
                if (imageLoader2 != null) {
                    imageLoader2.dismiss();
                }
                MyDraftFragment myDraftFragment2 = (MyDraftFragment) ((ObjectHandler) this.target).target;
                int i2 = this.position;
                if (i2 != -1) {
                    ArrayList arrayList2 = myDraftFragment2.items;
                    if (arrayList2 != null && !arrayList2.isEmpty() && myDraftFragment2.items.get(i2) != null) {
                        myDraftFragment2.selectedJson = myDraftFragment2.items.get(i2);
                    }
                }
                // The saved re-edit id of the selected draft is used to look up its stored copy.
                Integer reEditId = myDraftFragment2.selectedJson != null ? myDraftFragment2.selectedJson.getReEdit_Id() : null;
                SlideShowJson duplicate = null;
                // The stored copy is looked up only when dbHelper, draftRepository, draftJson and
                // a re-edit id are all set; otherwise draftJson ends up null and nothing is inserted.
                if (myDraftFragment2.adManager != null) {
                    BusinessCardDao draftRepository = myDraftFragment2.adManager;
                    if (draftRepository != null && myDraftFragment2.draftJson != null && reEditId != null) {
                        SlideShowJson found = draftRepository.getById(reEditId);
                        myDraftFragment2.draftJson = found;
                        if (found != null) {
                            found.toString();
                            duplicate = myDraftFragment2.draftJson;
                        }
                    }
                }
                // `draftJson` ends up either as the freshly loaded copy or as null.
                myDraftFragment2.draftJson = duplicate;
                Objects.toString(myDraftFragment2.draftJson);
                BusinessCardDao draftRepository2 = myDraftFragment2.adManager;
                if (draftRepository2 != null && myDraftFragment2.draftJson != null && myDraftFragment2.selectedJson != null) {
                    // Serialises the copy with Gson and inserts it. The returned id string is
                    // parsed, and a value above 0 means success. The copy takes the new id as its
                    // re-edit id, goes to the top of the list at index 0, and an info dialog
                    // confirms.
                    int iInsertCard = Integer.parseInt(draftRepository2.insert(myDraftFragment2.getGson().toJson(myDraftFragment2.draftJson, SlideShowJson.class)));
                    if (iInsertCard > 0) {
                        myDraftFragment2.draftJson.setReEdit_Id(iInsertCard);
                        myDraftFragment2.items.add(0, myDraftFragment2.draftJson);
                        androidx.recyclerview.widget.RecyclerView.Adapter gVar = myDraftFragment2.adapter;
                        if (gVar != null) {
                            gVar.notifyItemInserted(0);
                        }
                        myDraftFragment2.showErrorDialog(myDraftFragment2.getString(R.string.info), myDraftFragment2.getString(R.string.duplicate_design_msg));
                        break;
                    } else {
                        // A non-positive id shows the failure alert. When no copy was loaded, no
                        // dialog appears at all.
                        myDraftFragment2.showErrorDialog(myDraftFragment2.getString(R.string.alert), myDraftFragment2.getString(R.string.fail_to_duplicate_template));
                        break;
                    }
                }
                break;
            case R.id.actionEditImage:
                androidx.appcompat.widget.PopupMenu imageLoader3 = ((MyDraftFragment) ((ObjectHandler) this.target).target).popupMenu;
                if (imageLoader3 != null) {
                    imageLoader3.dismiss();
                }
                MyDraftFragment myDraftFragment3 = (MyDraftFragment) ((ObjectHandler) this.target).target;
                myDraftFragment3.getClass();
                SlideShowJson slideShowJson2 = myDraftFragment3.selectedJson;
                // Edit acts on the current `selectedJson`, not on `position`. It records it as
                // `sampleJson` before `showAd` continues the flow.
                myDraftFragment3.sampleJson = slideShowJson2;
                Objects.toString(slideShowJson2);
                if (slideShowJson2 != null && slideShowJson2.getVideoAspectY() != null && slideShowJson2.getVideoAspectX() != null && slideShowJson2.getReEdit_Id() != null) {
                    myDraftFragment3.selectedJson = slideShowJson2;
                    slideShowJson2.toStringForDisplay();
                    myDraftFragment3.selectedJson.getVideoAspectX();
                    myDraftFragment3.selectedJson.getVideoAspectY();
                    myDraftFragment3.selectedJson.getReEdit_Id();
                }
                myDraftFragment3.showAd();
                break;
            case R.id.actionSaveToGalleryImage:
                androidx.appcompat.widget.PopupMenu imageLoader4 = ((MyDraftFragment) ((ObjectHandler) this.target).target).popupMenu;
                if (imageLoader4 != null) {
                    imageLoader4.dismiss();
                }
                MyDraftFragment myDraftFragment4 = (MyDraftFragment) ((ObjectHandler) this.target).target;
                // The progress bar is shown first. Every path that does not start an export hides
                // it again before leaving this case.
                myDraftFragment4.showDefaultProgressBar();
                int i3 = this.position;
                if (i3 != -1) {
                    ArrayList arrayList3 = myDraftFragment4.items;
                    if (arrayList3 != null && !arrayList3.isEmpty()) {
                        // Unlike delete and duplicate, this checks the index against the list size
                        // before reading it.
                        if (i3 < myDraftFragment4.items.size() && myDraftFragment4.items.get(i3) != null) {
                            myDraftFragment4.selectedJson = myDraftFragment4.items.get(i3);
                            SlideShowJson selected = myDraftFragment4.selectedJson;
                            if (selected != null) {
                                String sampleVideo = selected.getSampleVideo();
                                if (sampleVideo != null && !sampleVideo.isEmpty()) {
                                    myDraftFragment4.videoPath = sampleVideo;
                                    try {
                                        // Exports the draft's preview video. Separate callback
                                        // instances serve as the background task and the result
                                        // callback, and there is no error callback.
                                        ExportVideoCallback exportVideoCallback = new ExportVideoCallback(myDraftFragment4);
                                        ExportVideoCallback exportVideoCallback2 = new ExportVideoCallback(myDraftFragment4);
                                        ExecutorTask fFmpegCommandTask = new ExecutorTask();
                                        fFmpegCommandTask.backgroundTask = exportVideoCallback;
                                        fFmpegCommandTask.resultCallback = exportVideoCallback2;
                                        fFmpegCommandTask.errorCallback = null;
                                        fFmpegCommandTask.execute();
                                    } catch (Throwable th2) {
                                        th2.printStackTrace();
                                    }
                                    break;
                                }
                                myDraftFragment4.hideDefaultProgressBar();
                                // A draft without a generated preview video cannot be saved, so
                                // the user is told instead.
                                myDraftFragment4.showErrorDialog(myDraftFragment4.getString(R.string.save_unavailable), myDraftFragment4.getString(R.string.save_video_preview_not_generated));
                                break;
                            }
                            myDraftFragment4.hideDefaultProgressBar();
                            break;
                        }
                        myDraftFragment4.hideDefaultProgressBar();
                        break;
                    }
                }
                myDraftFragment4.hideDefaultProgressBar();
                break;
            case R.id.actionShareImage:
                androidx.appcompat.widget.PopupMenu imageLoader5 = ((MyDraftFragment) ((ObjectHandler) this.target).target).popupMenu;
                if (imageLoader5 != null) {
                    imageLoader5.dismiss();
                }
                MyDraftFragment myDraftFragment5 = (MyDraftFragment) ((ObjectHandler) this.target).target;
                String sampleVideo2;
                // Share uses the current selection. A null or empty preview path is normalised to
                // "" and reported as unavailable.
                if (myDraftFragment5.selectedJson.getSampleVideo() == null || myDraftFragment5.selectedJson.getSampleVideo().isEmpty()) {
                    sampleVideo2 = "";
                } else {
                    sampleVideo2 = myDraftFragment5.selectedJson.getSampleVideo();
                }
                if (sampleVideo2.isEmpty()) {
                    myDraftFragment5.showErrorDialog(myDraftFragment5.hostActivity.getString(R.string.share_unavailable), myDraftFragment5.hostActivity.getString(R.string.video_preview_not_generated));
                    break;
                } else {
                    // Hands the preview file to the sharing helper with an empty third argument.
                    ActivityUtils.shareFile(myDraftFragment5.hostActivity, sampleVideo2, "");
                    break;
                }
            case R.id.actionViewImage:
                androidx.appcompat.widget.PopupMenu imageLoader6 = ((MyDraftFragment) ((ObjectHandler) this.target).target).popupMenu;
                if (imageLoader6 != null) {
                    imageLoader6.dismiss();
                }
                MyDraftFragment myDraftFragment6 = (MyDraftFragment) ((ObjectHandler) this.target).target;
                // The preview path comes from this handler's payload, not from the selected draft.
                String str = (String) this.payload;
                if (str != null && !str.isEmpty()) {
                    // Opens the full-screen viewer only when the host activity is valid and the
                    // fragment is attached. Otherwise the tap is silently ignored.
                    if (ActivityUtils.isActivityValid(myDraftFragment6.hostActivity) && myDraftFragment6.isAdded()) {
                        Intent intent = new Intent(myDraftFragment6.hostActivity, (Class<?>) FullScreenActivity.class);
                        intent.putExtra("img_path", str);
                        intent.putExtra("video_to_mp3_screen", true);
                        myDraftFragment6.startActivity(intent);
                        break;
                    }
                } else {
                    myDraftFragment6.showErrorDialog(myDraftFragment6.getString(R.string.preview_unavailable), myDraftFragment6.getString(R.string.save_video_preview_not_generate));
                    break;
                }
                break;
            default:
                break;
        }
    }

    /**
     * Moves the database from version `i` to `i2`. First it tries to build a chain of registered
     * migrations. If a chain exists, it drops Room's FTS sync triggers, runs each migration,
     * checks the schema and rewrites the master table. If no chain exists, it throws unless
     * destructive migration is allowed, in which case it drops and recreates every work table.
     */
    public final void migrate(SupportSQLiteDatabase db, int i, int i2) {
        DatabaseConfiguration downloadRequestConfig = (DatabaseConfiguration) this.payload;
        AppUtilHolder appUtilHolder = (AppUtilHolder) this.target;
        if (downloadRequestConfig != null) {
            RoomDatabase.MigrationContainer migrationContainer = downloadRequestConfig.migrationContainer;
            migrationContainer.getClass();
            List listFindAndInstantiateMigrations;
            findMigrations:
            {
                // Equal versions give an empty chain, so only the trigger cleanup, validation and
                // master-table write run.
                if (i != i2) {
                    boolean z = i2 > i;
                    ArrayList arrayList = new ArrayList();
                    int i3 = i;
                    // Each step takes the largest jump that does not overshoot. For example, from
                    // 1 to 4 with migrations 1→2, 1→3 and 3→4, step one picks 3 (at most 4 and
                    // above 1), then picks 4, giving the chain [1→3, 3→4].
                    while (z ? i3 < i2 : i3 > i2) {
                        TreeMap treeMap = (TreeMap) migrationContainer.getMigrations().get(i3);
                        if (treeMap != null) {
                            // Upgrades walk the target versions from highest down, downgrades from lowest up.
                            Iterator it = (z ? treeMap.descendingKeySet() : treeMap.keySet()).iterator();
                            boolean z2 = false;
                            while (it.hasNext()) {
                                Integer num = (Integer) it.next();
                                int iIntValue = num;
                                if (z ? iIntValue <= i2 && iIntValue > i3 : iIntValue >= i2 && iIntValue < i3) {
                                    arrayList.add(treeMap.get(num));
                                    z2 = true;
                                    i3 = iIntValue;
                                    break;
                                }
                            }
                            if (z2) {
                                continue;
                            }
                        }
                        // A version with no usable next step ends the search with null, which
                        // sends control to the missing-migration or destructive path below.
                        listFindAndInstantiateMigrations = null;
                        break findMigrations;
                    }
                    listFindAndInstantiateMigrations = arrayList;
                } else {
                    listFindAndInstantiateMigrations = Collections.EMPTY_LIST;
                }
            }
            if (listFindAndInstantiateMigrations != null) {
                appUtilHolder.getClass();
                ArrayList arrayList2 = new ArrayList();
                // All trigger names are gathered and the cursor is closed before any `DROP` runs,
                // so the schema is not changed while it is being read.
                Cursor cursorRawQuery = db.query("SELECT name FROM sqlite_master WHERE type = 'trigger'");
                while (cursorRawQuery.moveToNext()) {
                    try {
                        arrayList2.add(cursorRawQuery.getString(0));
                    } catch (Throwable th) {
                        cursorRawQuery.close();
                        throw th;
                    }
                }
                cursorRawQuery.close();
                Iterator it2 = arrayList2.iterator();
                while (it2.hasNext()) {
                    String e = (String) it2.next();
                    // Only triggers with the FTS content-sync prefix are dropped. The other
                    // triggers are left in place for the migrations.
                    if (e.startsWith("room_fts_content_sync_")) {
                        db.execSQL("DROP TRIGGER IF EXISTS ".concat(e));
                    }
                }
                // Migrations run in chain order, each receiving the same database.
                Iterator it3 = listFindAndInstantiateMigrations.iterator();
                while (it3.hasNext()) {
                    ((Migration) it3.next()).migrate(db);
                }
                // Schema validation happens after every migration has run. A mismatch throws with
                // the expected and found details, and the master-table write is skipped.
                RoomOpenHelper.ValidationResult downloadCallbackHolderValidateWorkDatabase = AppUtilHolder.validateWorkDatabase(db);
                if (!downloadCallbackHolderValidateWorkDatabase.isValid) {
                    throw new IllegalStateException("Migration didn't properly handle: " + downloadCallbackHolderValidateWorkDatabase.expectedFoundMsg);
                }
                createMasterTable(db);
                return;
            }
        }
        DatabaseConfiguration downloadRequestConfig2 = (DatabaseConfiguration) this.payload;
        // A missing configuration, or one that requires a migration for this version pair, makes
        // the absent chain fatal. Otherwise the code falls through to the destructive rebuild.
        if (downloadRequestConfig2 == null || downloadRequestConfig2.isMigrationRequired(i, i2)) {
            throw new IllegalStateException("A migration from " + i + " to " + i2 + " was required but not found. Please provide the necessary Migration path via RoomDatabase.Builder.addMigration(Migration ...) or allow for destructive migrations via one of the RoomDatabase.Builder.fallbackToDestructiveMigration* methods.");
        }
        appUtilHolder.getClass();
        // Drops all seven work tables before they are recreated empty, so existing rows are lost.
        db.execSQL("DROP TABLE IF EXISTS `Dependency`");
        db.execSQL("DROP TABLE IF EXISTS `WorkSpec`");
        db.execSQL("DROP TABLE IF EXISTS `WorkTag`");
        db.execSQL("DROP TABLE IF EXISTS `SystemIdInfo`");
        db.execSQL("DROP TABLE IF EXISTS `WorkName`");
        db.execSQL("DROP TABLE IF EXISTS `WorkProgress`");
        db.execSQL("DROP TABLE IF EXISTS `Preference`");
        int ignored = 0;
        RoomDatabase database = (WorkDatabase_Impl) appUtilHolder.holder;
        List list = RoomCallbacksAccess.callbacks(database);
        if (list != null) {
            Iterator it4 = list.iterator();
            while (it4.hasNext()) {
                ((RoomDatabase.Callback) it4.next()).getClass();
            }
        }
        // Recreates the schema on the same database after the drops.
        AppUtilHolder.createTables(db);
    }

    /**
     * Creates the master table if it is absent and stores the schema identity hash. `INSERT OR
     * REPLACE` on the fixed primary key 42 keeps exactly one row, overwritten on every call.
     */
    public void createMasterTable(SupportSQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c103703e120ae8cc73c9248622f3cd1e')");
    }

    public String toString() {
        // Only kind 9 rebuilds a status line. Every other kind uses `Object.toString`.
        switch (this.kind) {
            case 9:
                StringBuilder sb = new StringBuilder();
                // Any protocol other than HTTP_1_0 prints as "HTTP/1.1". A parsed "ICY 200 OK"
                // therefore prints as "HTTP/1.0 200 OK", since ICY maps to HTTP_1_0.
                sb.append(this.target == Protocol.HTTP_1_0 ? "HTTP/1.0" : "HTTP/1.1");
                sb.append(' ');
                sb.append(this.position);
                String str = (String) this.payload;
                if (str != null) {
                    sb.append(' ');
                    sb.append(str);
                }
                return sb.toString();
            default:
                return super.toString();
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to `T` is erased, so nothing is checked at runtime and the original throwable
        // propagates as-is. The declared `RuntimeException` return type lets callers write `throw
        // sneakyThrow(x)`, and the method never returns normally.
        throw (T) thrown;
    }
}
