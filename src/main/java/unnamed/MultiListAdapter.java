/*
 * One RecyclerView adapter serving six list types chosen by adapterType: 0, 3 and 5 are audio
 * rows, 1 is editor layers, 2 is video clips and 4 is fonts. The untyped fields items, listener
 * and filteredItems change meaning with the type, so onCreateViewHolder, onBindViewHolder and
 * getItemCount must agree on each type's casts. Drags and dismissals arrive through the
 * ListAdapterActions methods. A move is mirrored into the editor fragment's frame list and sticker
 * view.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.digitalmarketing.slideshowmaker.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

public final class MultiListAdapter extends androidx.recyclerview.widget.RecyclerView.Adapter implements ListAdapterActions {

    /**
     * Static, so one highlighted video position is shared by every adapter instance; type 2
     * binding compares it with each row.
     */
    public static int selectedPosition;
    /**
     * Set once at construction; every switch below branches on it.
     */
    public final int adapterType;
    /**
     * Types 0 and 3 hold the full audio list here, type 1 the sticker layers, type 2 a Context for
     * drawables and Glide, and type 5 is read as a MediaSelectCallback.
     */
    public Object items;
    /**
     * Type 1 reads an EditorListener here, types 0 and 3 an AnalyticsEventListener, and type 5
     * keeps its unfiltered source list here.
     */
    public Object listener;
    /**
     * Rows actually shown for types 2 to 5; filter and resetFilter refill it in place, so it must
     * be a different list object from the source.
     */
    public Object filteredItems;

    public static final int TYPE_MUSIC = 0;

    /**
     * Types 0 to 4 start with all three data fields null; getItemCount for types 0, 2 and 3 casts
     * and sizes them, so they must be set before the list is shown.
     */
    public MultiListAdapter(int adapterType) {
        this.adapterType = adapterType;
    }

    @Override
    public void syncLayerPositions() {
        var adapterListener = (EditorListener) this.listener;
        if (adapterListener == null)
            return;
        var editorFragment = adapterListener.editor;
        // An empty frame list leaves layerPositionInfo untouched. Otherwise the range starts at
        // the first frame's from-position and ends at the to-position of the frame that
        // StringUtils.getFromEnd(1, …) returns, and the whole frame list is handed over.
        if (editorFragment.frameList.size() > 0) {
            var minLayerPos = ((LayerJson) editorFragment.frameList.get(0)).getFromPosition();
            var maxLayerPos = ((LayerJson) StringUtils.getFromEnd(1, editorFragment.frameList)).getToPosition();
            editorFragment.layerPositionInfo.setFromPosition(minLayerPos);
            editorFragment.layerPositionInfo.setToPosition(maxLayerPos);
            editorFragment.layerPositionInfo.setLayerPositionList(editorFragment.frameList);
        }
    }

    @Override
    public void onItemDismiss(int position) {
        var layers = (List<Sticker>) this.items;
        // Removes the row from the displayed list and notifies only that row; unlike onItemMove,
        // the editor is not told.
        layers.remove(position);
        notifyItemRemoved(position);
    }

    @Override
    public void onItemMove(int fromPosition, int toPosition) {
        var layers = (List<Sticker>) this.items;
        // Adjacent swaps carry the item one step at a time and shift the rows in between. Example:
        // moving 1 to 3 swaps (1,2) then (2,3), so [A,B,C,D] becomes [A,C,D,B].
        if (fromPosition < toPosition) {
            for (int i = fromPosition; i < toPosition; i++) {
                Collections.swap(layers, i, i + 1);
            }
        } else {
            for (int i = fromPosition; i > toPosition; i--) {
                Collections.swap(layers, i, i - 1);
            }
        }
        // A single move notification matches the result, which is the same as removing one item
        // and reinserting it.
        notifyItemMoved(fromPosition, toPosition);
        var layerListener = (EditorListener) this.listener;
        if (layerListener == null)
            return;
        var adapterListener = layerListener;
        var editorFragment = adapterListener.editor;
        // Adapter positions are mirrored into the editor's reversed order using the size of
        // colorList. Example: size 5 gives i = 4, so a move from 1 to 3 becomes 3 to 1; it is
        // recorded in frameList and applied to stickerView.
        var i = editorFragment.colorList.size() - 1;
        int listSize = i - fromPosition;
        int listSize2 = i - toPosition;
        editorFragment.frameList.add(new LayerJson(listSize, listSize2));
        var worksheet = editorFragment.stickerView;
        worksheet.moveLayer(listSize, listSize2);
    }


    /**
     * items is passed as the asset source only when it is a Context; otherwise null goes in, and
     * an asset path then throws inside the try and ends with Typeface.DEFAULT.
     */
    public Typeface createTypeface(FontInfo2 fontInfo2) {
        return createTypeface(fontInfo2, items instanceof Context ? (Context) items : null);
    }

    private Typeface createTypeface(FontInfo2 fontInfo2, Context context) {
        Typeface typeFace = null;
        try {
            fontInfo2.getFontUrl();
            if (fontInfo2.getFontUrl().startsWith("fonts/")) {
                typeFace = Typeface.createFromAsset(context.getAssets(), fontInfo2.getFontUrl());
            } else {
                typeFace = Typeface.createFromFile(fontInfo2.getFontUrl().replace("file://", ""));
            }
        } catch (Throwable e) {
            // Any failure, such as a missing file or a null URL, is logged and replaced by the
            // default typeface instead of being thrown.
            e.printStackTrace();
            typeFace = Typeface.DEFAULT;
        }
        return typeFace;
    }

    /**
     * Refills filteredItems with every element of items, in place, so the adapter keeps the same
     * list object; it sends no change notification itself.
     */
    public void resetFilter() {
        @SuppressWarnings("unchecked")
        List<FontInfo2> listToShow = (List<FontInfo2>) items;
        listToShow.size();
        @SuppressWarnings("unchecked")
        final List<FontInfo2> songs = (List<FontInfo2>) filteredItems;
        songs.size();
        songs.clear();
        songs.addAll(listToShow);
        songs.size();
    }

    public void filter(String text) {
        switch (this.adapterType) {
            case 3:
                // Type 3 copies from items into filteredItems the entries whose title contains the
                // query, ignoring case; an empty query restores the full list. Example: query "Lo"
                // keeps "Love" and "Hello".
                final var lowerCaseFilter = text.toLowerCase();
                final ArrayList<AudioFileInfo> fliterList = (ArrayList<AudioFileInfo>) filteredItems;
                fliterList.clear();
                if (text.length() == 0) {
                    fliterList.addAll((ArrayList<AudioFileInfo>) this.items);
                } else {
                    for (final AudioFileInfo track : (ArrayList<AudioFileInfo>) this.items) {
                        // Null entries are skipped rather than matched or copied.
                        if (track == null)
                            continue;
                        if (track.getTitle().toLowerCase().contains(lowerCaseFilter)) {
                            fliterList.add(track);
                        }
                    }
                }
                // All rows are refreshed, then the listener learns whether any remain: code 0 when
                // rows match and 1 when none do.
                notifyDataSetChanged();
                if (fliterList.size() > 0) {
                    var listener = (AnalyticsEventListener) this.listener;
                    if (listener != null) {
                        listener.logTimedEvent(0, "", "");
                    }
                } else {
                    var listener = (AnalyticsEventListener) this.listener;
                    if (listener != null) {
                        listener.logTimedEvent(1, "", "");
                    }
                }
                break;
            default:
                // Every other type takes this branch, reading the source list from listener and
                // reporting through items as a MediaSelectCallback with the same 0 and 1 codes.
                final var lowerCaseFilter2 = text.toLowerCase();
                Logger3.trace();
                final var fliterList2 = (ArrayList<AudioFileInfo>) filteredItems;
                fliterList2.clear();

                if (text.length() == 0) {
                    fliterList2.addAll((ArrayList<AudioFileInfo>) this.listener);
                } else {
                    for (final AudioFileInfo track : (ArrayList<AudioFileInfo>) this.listener) {

                        if (track == null)
                            continue;

                        if (track.getTitle().toLowerCase().contains(lowerCaseFilter2)) {
                            fliterList2.add(track);
                        }
                    }
                }
                notifyDataSetChanged();

                if (fliterList2.size() > 0) {
                    var listener = (MediaSelectCallback) this.items;
                    if (listener != null) {
                        listener.updateEmptyState(0, "", "");
                    }
                } else {
                    var listener = (MediaSelectCallback) this.items;
                    if (listener != null) {
                        listener.updateEmptyState(1, "", "");
                    }
                }
                break;
        }

    }

    @Override
    public final int getItemCount() {
        // Types 0 and 1 count the full items list and the rest count filteredItems; only types 1
        // and 4 return 0 for a null list.
        switch (this.adapterType) {
            case 0:
                return ((List<AudioFileInfo>) this.items).size();
            case 1:
                var sticker = (List<Sticker>) this.items;
                return sticker == null ? 0 : sticker.size();
            case 2:
                return ((ArrayList<VideoItem>) this.filteredItems).size();
            case 3:
                return ((ArrayList<AudioFileInfo>) this.filteredItems).size();
            case 4:
                final var filteredItems
                        = (ArrayList<FontInfo2>) this.filteredItems;
                return filteredItems == null ? 0 : filteredItems.size();
            default:
                return ((ArrayList<AudioFileInfo>) this.filteredItems).size();
        }
    }

    @Override
    public long getItemId(int position) {
        // Only type 2 uses the position as its id; other types return RecyclerView's default,
        // NO_ID.
        switch (this.adapterType) {
            case 2:
                return position;
            default:
                return super.getItemId(position);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Type 4 gives every row its own view type equal to its position, so a font row's view is
        // reused only for that same position; other types all share view type 0.
        switch (this.adapterType) {
            case 4:
                return position;
            default:
                return super.getItemViewType(position);
        }
    }

    @Override
    public final void onBindViewHolder(androidx.recyclerview.widget.RecyclerView.ViewHolder holder, int position) {
        switch (this.adapterType) {
            case 0:
                var downloadHolder = (MusicViewHolder) holder;
                // Type 0 formats the duration through FileUtils2.formatDuration, while types 3 and
                // 5 show the raw number.
                var checkDuration = ((List<AudioFileInfo>) this.items).get(position).getDuration();
                var cmusic = FileUtils2.formatDuration(checkDuration);
                downloadHolder.titleView.setText(((List<AudioFileInfo>) this.items).get(position).getTitle());
                downloadHolder.timeView.setText(cmusic);

                var albumName = ((List<AudioFileInfo>) this.items).get(position).getAlbum_name();

                downloadHolder.albumView.setText(albumName);
                // MultiClickListener kind 4: the song goes to the list's owner.
                final AudioFileInfo downloadSong = ((List<AudioFileInfo>) this.items).get(position);
                // The click reaches listener only when it is an AnalyticsEventListener, and it
                // passes the song captured at bind time.
                downloadHolder.itemView.setOnClickListener(v -> {
                    if (this.listener instanceof AnalyticsEventListener) {
                        ((AnalyticsEventListener) this.listener).logEvent(downloadSong.getData(), downloadSong.getTitle(), downloadSong.getDuration());
                    }
                });
                break;
            case 1:
                var l1Item = (LayerViewHolder) holder;
                var sticker = ((List<Sticker>) this.items).get(position);
                try {
                    // Show a mutable, fully opaque copy of the layer drawable when one can be made
                    Drawable drawable = sticker.getDrawable();
                    Drawable layerCopy;
                    // With no constant state no copy is made, and the sticker's own drawable is
                    // shown with its current alpha.
                    if (drawable.getConstantState() != null) {
                        layerCopy = drawable.getConstantState().newDrawable().mutate();
                    } else {
                        layerCopy = null;
                    }
                    if (layerCopy != null) {
                        // Full opacity is set on the copy only, so the sticker's own drawable
                        // keeps its alpha.
                        layerCopy.setAlpha(255);
                    }
                    l1Item.layerImage.setImageDrawable(layerCopy == null ? sticker.getDrawable() : layerCopy);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
                // Drag-handle touches and long presses go to helper listeners that hold this
                // adapter and the holder.
                l1Item.dragHandle.setOnTouchListener(new TouchListener(this, l1Item, 1));
                l1Item.itemView.setOnLongClickListener(new ViewLongClickHandler(this, l1Item, 0));
                // The icons show the sticker's current lock and visibility flags; the two
                // LayerItemClickListeners differ only in the last argument, 0 for the lock button
                // and 1 for the visibility button.
                int lockIcon = sticker.isLocked ? R.drawable.ic_editor_lock : R.drawable.ic_editor_unlock_select;
                ImageView lockButton = l1Item.lockButton;
                lockButton.setImageResource(lockIcon);
                int visibilityIcon = sticker.isVisible ? R.drawable.ic_editor_eye_open : R.drawable.ic_editor_eye_close;
                ImageView visibilityButton = l1Item.visibilityButton;
                visibilityButton.setImageResource(visibilityIcon);
                lockButton.setOnClickListener(new LayerItemClickListener(this, l1Item, sticker, 0));
                visibilityButton.setOnClickListener(new LayerItemClickListener(this, l1Item, sticker, 1));
                break;
            case 2:
                var vIHolder = (VideoViewHolder) holder;
                var videoItem = ((ArrayList<VideoItem>) this.filteredItems).get(position);

                final long videoItemDuration = videoItem.getDuration();
                long milliseconds = videoItemDuration;
                // Splits milliseconds into hours, minutes and seconds, with hours wrapping at 24.
                // Example: 3,725,000 ms is at least one hour and gives "01:02:05"; 125,000 ms
                // gives "02:05".
                long videoDuration = (milliseconds / 1000) % 60;
                long minutes = (milliseconds / (1000 * 60)) % 60;
                long hours = (milliseconds / (1000 * 60 * 60)) % 24;
                String strDuration;
                if (videoItem.getDuration() >= 3600000L) {
                    strDuration = String.format(Locale.getDefault(),
                            "%02d:%02d:%02d",
                            hours,
                            minutes,
                            videoDuration);
                } else {
                    strDuration = String.format(Locale.getDefault(),
                            "%02d:%02d",
                            minutes,
                            videoDuration);
                }
                if (!strDuration.isEmpty()) {
                    vIHolder.durationView.setText(strDuration);
                }
                // Only the row equal to selectedPosition gets the border; every other row is set
                // transparent, so a recycled view does not keep an old border.
                if (selectedPosition == position) {
                    var drawable = androidx.core.content.ContextCompat.getDrawable(((Context) this.items), R.drawable.select_video_border);
                    vIHolder.container.setBackground(drawable);
                } else {
                    vIHolder.container.setBackgroundColor(Color.TRANSPARENT);
                }


                // The thumbnail is loaded through Glide into the holder's icon view, using the
                // Context in items.
                com.bumptech.glide.Glide.with(((Context) this.items))
                        .load(videoItem.getThumbnail())
                        .into(vIHolder.videoIcon);

                // Both listeners capture the position the row had when it was bound.
                vIHolder.deleteButton.setOnClickListener(new ActionClickListener2(position, 0, this));
                vIHolder.itemRoot.setOnClickListener(new ClickDispatcher(this, videoItem, position, vIHolder));
                break;
            case 3:
                var mHolder = (MusicViewHolder) holder;
                var duration = ((ArrayList<AudioFileInfo>) this.filteredItems).get(position).getDuration();
                // The duration is shown as the raw number, not formatted.
                var musicD = duration + "";
                mHolder.titleView.setText(((ArrayList<AudioFileInfo>) this.filteredItems).get(position).getTitle());
                mHolder.timeView.setText(musicD);

                var album_name = ((ArrayList<AudioFileInfo>) this.filteredItems).get(position).getAlbum_name();

                mHolder.albumView.setText(album_name);
                // MultiClickListener kind 12: the song goes to the list's owner.
                final AudioFileInfo pickedSong = ((ArrayList<AudioFileInfo>) this.filteredItems).get(position);
                // Same routing as type 0, using the filtered entry captured at bind time.
                mHolder.itemView.setOnClickListener(v -> {
                    if (this.listener instanceof AnalyticsEventListener) {
                        ((AnalyticsEventListener) this.listener).logEvent(pickedSong.getData(), pickedSong.getTitle(), pickedSong.getDuration());
                    }
                });
                break;
            case 4:
                var fontHolder = (StyleViewHolder) holder;
                var fontInfo = ((ArrayList<FontInfo2>) this.filteredItems).get(position);
                try {
                    // A font named "Text", in any case, is renamed to the app's default font name;
                    // this changes the FontInfo2 object itself, not just the label.
                    if (fontInfo.getFontName().equalsIgnoreCase("Text")) {
                        fontInfo.setFontName(AppConfig.getInstance().defaultFontName);
                    }
                    fontHolder.label.setText(fontInfo.getFontName());
                    Typeface typeface = fontInfo.getTypeface();

                    // A typeface already on the FontInfo2 is used first; otherwise one is built
                    // from its URL with the label's Context.
                    if (typeface != null) {
                        fontHolder.label.setTypeface(fontInfo.getTypeface());
                    } else {
                        typeface = createTypeface(fontInfo, fontHolder.label.getContext());
                        if (typeface != null)
                            fontHolder.label.setTypeface(typeface);
                    }
                } catch (Throwable e) {
                    // Errors are logged, and the click listener below is still attached.
                    e.printStackTrace();
                }
                // Click handling is delegated to MultiClickListener kind 14 with this adapter and
                // the holder.
                fontHolder.container.setOnClickListener(new MultiClickListener(14, this, fontHolder));
                break;
            default:
                MusicViewHolder viewHolder = (MusicViewHolder) holder;
                var audioFileInfo = ((ArrayList<AudioFileInfo>) filteredItems).get(position);
                // Type 5 rows show the raw duration, and clicks go to items only when it is a
                // MediaSelectCallback, passing the song's data, title and duration.
                var musicDuration = audioFileInfo.getDuration() + "";
                viewHolder.titleView.setText(audioFileInfo.getTitle());
                viewHolder.timeView.setText(musicDuration);
                var albumName2 = audioFileInfo.getAlbum_name();
                viewHolder.albumView.setText(albumName2);
                // MultiClickListener kind 17: the song goes to the list's owner.
                viewHolder.itemView.setOnClickListener(v -> {
                    if (this.items instanceof MediaSelectCallback) {
                        ((MediaSelectCallback) this.items).onDownloadRequested(audioFileInfo.getData(), audioFileInfo.getTitle(), audioFileInfo.getDuration());
                    }
                });
        }
    }

    @Override
    public final androidx.recyclerview.widget.RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        androidx.recyclerview.widget.RecyclerView.ViewHolder viewHolder;
        View v1;
        TextView textView;
        switch (this.adapterType) {
            case 0:
                // Type 0 inflates the download row and stores its title, time, album and
                // foreground views in the holder.
                var downloadView = MiscUtils.inflateView(parent,
                        R.layout.item_mymusic_download,
                        parent,
                        false
                );
                var holder = new MusicViewHolder(downloadView);
                holder.titleView = downloadView.findViewById(R.id.Title);
                holder.timeView = downloadView.findViewById(R.id.Time);
                holder.albumView = downloadView.findViewById(R.id.Album);
                CardView viewBackground = downloadView.findViewById(R.id.viewBackground);
                holder.foregroundView = downloadView.findViewById(R.id.viewForeground);
                return holder;
            case 1:
                var l1 = MiscUtils.inflateView(parent,
                        R.layout.card_layer_list,
                        parent,
                        false);
                // Type 1 hands the inflated row and this adapter to LayerViewHolder.
                return new LayerViewHolder(this, l1);
            case 2:
                var videoView = MiscUtils.inflateView(parent,
                        R.layout.card_merge_image,
                        parent,
                        false
                );
                // Type 2 keeps the whole row as itemRoot for row clicks, along with the icon,
                // delete button, card, container and duration views.
                var holder3 = new VideoViewHolder(videoView);
                holder3.itemRoot = videoView;
                holder3.videoIcon = videoView.findViewById(R.id.icn_video);
                holder3.deleteButton = videoView.findViewById(R.id.btnDel);
                CardView imgCard = videoView.findViewById(R.id.imgthum_card);
                holder3.card = imgCard;
                holder3.container = videoView.findViewById(R.id.relative);
                holder3.durationView = videoView.findViewById(R.id.textDuration);
                return holder3;
            case 3:
                // Type 3 reuses the type 0 layout but stores only the title, time and album views.
                var musicView = MiscUtils.inflateView(parent,
                        R.layout.item_mymusic_download,
                        parent,
                        false
                );
                var musicHolder = new MusicViewHolder(musicView);
                musicHolder.titleView = musicView.findViewById(R.id.Title);
                musicHolder.timeView = musicView.findViewById(R.id.Time);
                musicHolder.albumView = (TextView) musicView.findViewById(R.id.Album);
                return musicHolder;
            case 4:
                // Type 4 inflates the font row directly; viewType, which is the position here,
                // does not change the layout.
                var v2 = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.ob_font_sub_list, parent, false);

                var mHolder4 = new StyleViewHolder(v2);
                mHolder4.container = v2.findViewById(R.id.container);

                textView = v2.findViewById(R.id.text1);
                mHolder4.label = textView;
                return mHolder4;
            default:
                // Type 5 uses its own picker row layout with the same three text views.
                v1 = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.obaudiopicker_item_mymusic_download, parent, false);
                viewHolder = new MusicViewHolder(v1);
                ((MusicViewHolder) viewHolder).titleView = v1.findViewById(R.id.Title);
                ((MusicViewHolder) viewHolder).timeView = v1.findViewById(R.id.Time);
                ((MusicViewHolder) viewHolder).albumView = v1.findViewById(R.id.Album);
                return viewHolder;
        }
    }

    /**
     * Type 5. The caller's list is the source that filter() reads, and filteredItems starts as a
     * copy of it, so filtering never clears the caller's list.
     */
    public MultiListAdapter(ArrayList<AudioFileInfo> audioFileInfoList) {
        this.adapterType = 5;
        this.listener = audioFileInfoList;
        this.filteredItems = new ArrayList<AudioFileInfo>(audioFileInfoList);
        audioFileInfoList.size();
        Logger3.trace();
        Objects.toString(audioFileInfoList);
        Logger3.trace();
    }

}
