/*
 * Routes clicks from many screens through one View.OnClickListener: the int actionId set at
 * construction picks a branch of the switch in onClick, which casts owner and payload to the types
 * that branch expects and then acts on them. Branch 0 reads the video's frame rate, derives the
 * target bitrate and size on the compress fragment, checks storage and starts compression. Many
 * other branches turn a RecyclerView row click into a call on the adapter's listener, move a
 * picker's selection, or finish an activity with a result. Three branches use a boolean on the
 * owner as a repeat-click guard and post a delayed task that carries this listener. Any actionId
 * outside 0 to 28 runs the default branch, which opens the accessibility settings.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.CheckBox;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.digitalmarketing.slideshowmaker.R;
import com.ui.obgallarylib.activity.PhotoPickerActivity;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Objects;

/**
 * Click listener shared by several screens; {@code actionId} selects the behaviour,
 * {@code owner} is the screen or adapter and {@code payload} the clicked item or dialog.
 */
public final class MultiClickListener implements View.OnClickListener {

    /**
     * owner is the object whose state a branch reads and writes, and payload is the item for the
     * click (a view holder, list item, dialog, checkbox or string). Both are cast in onClick to
     * the types the chosen branch expects, so a pair that does not match throws ClassCastException
     * only when the view is clicked.
     */
    public final Object owner, payload;
    /**
     * Selects the switch branch in onClick. Values 0 to 28 have their own branch and any other
     * value runs the default branch.
     */
    public final int actionId;

    /**
     * Stores the three values with no checks. onClick relies on actionId matching the runtime
     * types of owner and payload.
     */
    public MultiClickListener(int actionId, Object owner, Object payload) {
        this.actionId = actionId;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        // Local alias of payload, cast separately inside each branch.
        Object d = this.payload;
        // Each branch ends with return, so exactly one branch runs per click.
        switch (this.actionId) {

            // Compression dialog confirmed: payload is the dialog and owner the compress fragment.
            // The steps run in order: dismiss, probe the frame rate, derive Bitrate, Width and
            // Height from the preset in f.i, check storage, and start compression only if that
            // check returned true.
            case 0: {
                CompressVideoFragment f = (CompressVideoFragment) this.owner;
                AlertDialog alertDialog = (AlertDialog) d;
                {
                    alertDialog.dismiss();
                    boolean fitSize = false;
                    // Each track whose MIME type starts with video/ and carries a frame rate
                    // overwrites f.frameRate, so the last such track wins. If no track qualifies,
                    // or setDataSource throws IOException, frameRate keeps its earlier value and
                    // the flow goes on.
                    MediaExtractor extractor = new MediaExtractor();
                    try {
                        // VIDEO_PATH is also the source handed to startCompression, so probing and
                        // compression read the same file.
                        extractor.setDataSource(f.VIDEO_PATH);
                        for (int i = 0; i < extractor.getTrackCount(); i++) {
                            MediaFormat format = extractor.getTrackFormat(i);
                            String mime = format.getString(MediaFormat.KEY_MIME);
                            if (mime.startsWith("video/")) {
                                if (format.containsKey(MediaFormat.KEY_FRAME_RATE)) {
                                    f.frameRate = format.getInteger(MediaFormat.KEY_FRAME_RATE);
                                }
                            }
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    } finally {
                        // Released in finally, so the extractor is freed on both the success path
                        // and the IOException path.
                        extractor.release();
                    }
                    // f.i holds the chosen preset. Values 1 to 8 are handled; any other value
                    // leaves fitSize false, so nothing is compressed.
                    switch (f.i) {
                        case 1:
                            // The target total rate is a floored percentage of the source rate,
                            // and the audio share is subtracted to get the video rate. For
                            // example, bitrate 4000 at 50 percent gives bit 2000, and with
                            // audioBitRate 128 Bitrate becomes 1872.
                            f.bit = (int) Math.floor(f.bitrate * f.small_file_good_percentage / 100);
                            f.Bitrate = f.bit - f.audioBitRate;
                            // Case 1 also cuts each side to a third of the source. For example,
                            // 1282 x 720 gives 427 x 240 before the even rounding below.
                            f.width = (float) Math.floor(f.videoWidth / 3);
                            f.height = (float) Math.floor(f.videoHeight / 3);
                            f.change_width = (int) f.width;
                            f.change_height = (int) f.height;
                            // Odd sizes are lowered by one so both sides are even: 427 becomes
                            // 426, and 240 stays 240.
                            if (f.change_width % 2 != 0) {
                                f.change_width = f.change_width - 1;
                            }
                            if (f.change_height % 2 != 0) {
                                f.change_height = f.change_height - 1;
                            }
                            // startCompression receives Width and Height, not the change_ fields,
                            // so these copies are what take effect.
                            f.Width = f.change_width;
                            f.Height = f.change_height;

                            {
                                // Estimated output size from bitrate and duration
                                long byteRate = f.Bitrate / 8;
                                // For example, Bitrate 8000 gives byteRate 1000. A duration of
                                // 60000 ms then gives 60000 * 1000 / 1000 / 1000 = 60 as mbSize,
                                // the amount passed to hasEnoughStorage.
                                float mbSize = f.videoDurationInMillis * byteRate / 1000L / 1000L;
                                fitSize = CompressVideoFragment.hasEnoughStorage(f.baseActivity, mbSize);
                            }
                            break;
                        case 2:
                            // Cases 2 to 6 differ only in which percentage field scales the source
                            // rate. They do not recompute change_width and change_height; they
                            // copy whatever values the fragment already holds into Width and
                            // Height.
                            f.bit = (int) Math.floor(f.bitrate * f.medium_file_good_percentage / 100);
                            f.Bitrate = f.bit - f.audioBitRate;
                            f.Width = f.change_width;
                            f.Height = f.change_height;
                            {
                                long byteRate = f.Bitrate / 8;
                                float mbSize = f.videoDurationInMillis * byteRate / 1000L / 1000L;
                                fitSize = CompressVideoFragment.hasEnoughStorage(f.baseActivity, mbSize);
                            }
                            break;
                        case 3:
                            f.bit = (int) Math.floor(f.bitrate * f.Long_file_good_percentage / 100);
                            f.Bitrate = f.bit - f.audioBitRate;
                            f.Width = f.change_width;
                            f.Height = f.change_height;
                            {
                                long byteRate = f.Bitrate / 8;
                                float mbSize = f.videoDurationInMillis * byteRate / 1000L / 1000L;
                                fitSize = CompressVideoFragment.hasEnoughStorage(f.baseActivity, mbSize);
                            }
                            break;
                        case 4:
                            f.bit = (int) Math.floor(f.bitrate * f.small_file_high_percentage / 100);
                            f.Bitrate = f.bit - f.audioBitRate;
                            f.Width = f.change_width;
                            f.Height = f.change_height;
                            {
                                long byteRate = f.Bitrate / 8;
                                float mbSize = f.videoDurationInMillis * byteRate / 1000L / 1000L;
                                fitSize = CompressVideoFragment.hasEnoughStorage(f.baseActivity, mbSize);
                            }
                            break;
                        case 5:
                            f.bit = (int) Math.floor(f.bitrate * f.medium_file_high_percentage / 100);
                            f.Bitrate = f.bit - f.audioBitRate;
                            f.Width = f.change_width;
                            f.Height = f.change_height;
                            {
                                long byteRate = f.Bitrate / 8;
                                float mbSize = f.videoDurationInMillis * byteRate / 1000L / 1000L;
                                fitSize = CompressVideoFragment.hasEnoughStorage(f.baseActivity, mbSize);
                            }
                            break;
                        case 6:
                            f.bit = (int) Math.floor(f.bitrate * f.Long_file_high_percentage / 100);
                            f.Bitrate = f.bit - f.audioBitRate;
                            f.Width = f.change_width;
                            f.Height = f.change_height;
                            {
                                long byteRate = f.Bitrate / 8;
                                float mbSize = f.videoDurationInMillis * byteRate / 1000L / 1000L;
                                fitSize = CompressVideoFragment.hasEnoughStorage(f.baseActivity, mbSize);
                            }
                            break;
                        // Case 7 targets the output height held in f.Select. The bitrate band
                        // follows from that height, and audioBitRate is zeroed in every branch, so
                        // no audio share is subtracted from Bitrate here.
                        case 7:
                            // Each Select height has its own [min_value, max_value] band. Below
                            // min, the rate is a percentage of the source. From min up to, but not
                            // including, max, the rate becomes min. At or above max, it is capped
                            // at max. Example for 720: 3000 gives 1500, and 5000
                            // gives 4000.
                            if (f.Select == 240) {
                                f.min_value = 300;
                                f.max_value = 700;
                                f.audioBitRate = 0;
                                // Example for 240: a source of 200 is below 300, so Bitrate is
                                // fourty_percentage of 200, floored.
                                if (f.bitrate < f.min_value) {
                                    f.Bitrate = (int) Math.floor(f.bitrate * f.fourty_percentage / 100);
                                } else if (f.bitrate < f.max_value) {
                                    // Example for 240: a source of 500 is at least 300 and below
                                    // 700, so Bitrate becomes 300.
                                    f.Bitrate = f.min_value;
                                } else if (f.bitrate >= f.max_value) {
                                    f.Bitrate = f.max_value;
                                }
                            } else if (f.Select == 360) {
                                f.min_value = 400;
                                f.max_value = 1000;
                                f.audioBitRate = 0;
                                if (f.bitrate < f.min_value) {
                                    f.Bitrate = (int) Math.floor(f.bitrate * f.fifty_percentage / 100);
                                } else if (f.bitrate < f.max_value) {
                                    // Example for 360: a source of 800 is at least 400 and below
                                    // 1000, so Bitrate becomes 400.
                                    f.Bitrate = f.min_value;
                                } else if (f.bitrate >= f.max_value) {
                                    f.Bitrate = f.max_value;
                                }
                            } else if (f.Select == 480) {
                                f.min_value = 500;
                                f.max_value = 2000;
                                f.audioBitRate = 0;
                                if (f.bitrate < f.min_value) {
                                    f.Bitrate = (int) Math.floor(f.bitrate * f.sixty_percentage / 100);
                                } else if (f.bitrate < f.max_value) {
                                    f.Bitrate = f.min_value;
                                } else if (f.bitrate >= f.max_value) {
                                    // Example for 480: a source of exactly 2000 equals max_value
                                    // and gives 2000. Any higher source is capped at 2000 as well.
                                    f.Bitrate = f.max_value;
                                }
                            } else if (f.Select == 720) {
                                f.min_value = 1500;
                                f.max_value = 4000;
                                f.audioBitRate = 0;
                                if (f.bitrate < f.min_value) {
                                    f.Bitrate = (int) Math.floor(f.bitrate * f.seventy_percentage / 100);
                                } else if (f.bitrate < f.max_value) {
                                    f.Bitrate = f.min_value;
                                } else if (f.bitrate >= f.max_value) {
                                    f.Bitrate = f.max_value;
                                }
                            } else if (f.Select == 1080) {
                                f.min_value = 3000;
                                f.max_value = 6000;
                                f.audioBitRate = 0;
                                if (f.bitrate < f.min_value) {
                                    f.Bitrate = (int) Math.floor(f.bitrate * f.eighty_percentage / 100);
                                } else if (f.bitrate < f.max_value) {
                                    f.Bitrate = f.min_value;
                                } else if (f.bitrate >= f.max_value) {
                                    f.Bitrate = f.max_value;
                                }
                            }

                            // If Select is none of the five heights, min_value, max_value,
                            // audioBitRate and Bitrate keep their previous values. Width and
                            // Height are read from New_Width and New_Height right after this call
                            // on the same fragment, so the call has to come first.
                            CompressVideoFragment.calculateNewDimensions(f, f.videoWidth, f.videoHeight, f.Select);

                            f.Width = f.New_Width;
                            f.Height = f.New_Height;
                            {
                                long byteRate = f.Bitrate / 8;
                                float mbSize = f.videoDurationInMillis * byteRate / 1000L / 1000L;
                                fitSize = CompressVideoFragment.hasEnoughStorage(f.baseActivity, mbSize);
                            }
                            break;
                        case 8:
                            // Case 8 uses a custom percentage, where 0 means the source rate is
                            // kept unscaled. For example, bitrate 3000 at 0 gives bit 3000, and at
                            // 40 gives 1200.
                            if (f.percentage == 0) {
                                f.bit = (int) Math.floor(f.bitrate);
                            } else {
                                f.bit = (int) Math.floor(f.bitrate * f.percentage / 100);
                            }
                            f.Bitrate = f.bit - f.audioBitRate;
                            // If subtracting audio drives the rate below zero, the source rate is
                            // used instead. For example, bitrate 100 at 50 percent gives bit 50;
                            // minus audioBitRate 128 that is -78, so Bitrate falls back to 100.
                            if (f.Bitrate < 0) {
                                f.Bitrate = f.bitrate;
                            }
                            {
                                // Case 8 checks storage against the precomputed total_calculate
                                // plus 5 rather than the bitrate estimate. It leaves Width and
                                // Height as the fragment already holds them.
                                float sizeInMb = f.total_calculate + 5;
                                fitSize = CompressVideoFragment.hasEnoughStorage(f.baseActivity, sizeInMb);
                            }
                            break;
                    }
                    // Compression runs only when the storage check of the chosen case returned
                    // true. The frame rate passed is the one probed above, or the prior value if
                    // probing found none.
                    if (fitSize) {
                        CompressVideoFragment.startCompression(f, f.VIDEO_PATH, f.Width, f.Height, f.Bitrate, f.frameRate);
                    }
                }
                return;
            }

            // Background image click: owner is the adapter and payload the row's view holder.
            // Nothing happens when the adapter has no listener.
            case 1: {
                BackgroundAdapter f = (BackgroundAdapter) this.owner;
                {
                    if (f.listener != null) {
                        RecyclerView.ViewHolder imagePickerViewHolder = (RecyclerView.ViewHolder) d;
                        // NO_POSITION means the holder is no longer bound to a row, so it cannot
                        // index items. Such clicks are ignored.
                        if (imagePickerViewHolder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                            ImageItem imageItem = (ImageItem) f.items.get(imagePickerViewHolder.getAdapterPosition());
                            // Passes the item's image id, narrowed to int, together with the whole
                            // item. Cases 20 and 27 pass the compressed image instead of the item.
                            f.listener.onItemClick((int) imageItem.getImgId(), f.items.get(imagePickerViewHolder.getAdapterPosition()));
                        }
                    }
                }
                return;
            }

            // Category click: payload is the row holder and owner the category adapter.
            case 2: {
                CategoryViewHolder3 categoryViewHolder3 = (CategoryViewHolder3) d;
                {
                    if (categoryViewHolder3.getAdapterPosition() != RecyclerView.NO_POSITION) {
                        CategoryAdapter categoryAdapter = (CategoryAdapter) this.owner;
                        Category category = (Category) categoryAdapter.categoryList.get(categoryViewHolder3.getAdapterPosition());
                        // Skips categories without a catalog id, and clicks on the row already at
                        // selectedPosition. This branch does not change selectedPosition itself.
                        if (category.getCatalogId() != null && categoryViewHolder3.getAdapterPosition() != categoryAdapter.selectedPosition) {
                            ArrayList<Category> arrayList = categoryAdapter.categoryList;
                            {
                                if (arrayList != null && arrayList.size() > 0) {
                                    // Marks as selected every entry whose catalog id equals the
                                    // clicked one and clears the rest. The clicked row also gets
                                    // the selected border at once.
                                    for (Category category1 : (ArrayList<Category>) categoryAdapter.categoryList) {
                                        if (!category1.getCatalogId().equals(category.getCatalogId())) {
                                            category1.setSelected(Boolean.FALSE);
                                        } else {
                                            categoryViewHolder3.categoryLayout.setBackgroundResource(R.drawable.border_selected_category_rounded_corner_black);
                                            category1.setSelected(Boolean.TRUE);
                                        }
                                    }
                                    ItemClickListener4 itemClickListener4 = categoryAdapter.itemClickListener;
                                    if (itemClickListener4 != null) {
                                        itemClickListener4.onItemClick(categoryViewHolder3.getAdapterPosition(), category);
                                    }
                                    // The listener is told first. Then every row is rebound so the
                                    // selected flags just set appear in the list.
                                    categoryAdapter.notifyDataSetChanged();
                                }
                            }
                        }
                    }
                }
                return;
            }

            // Color swatch click: view is the clicked item view and payload its holder.
            case 3: {
                ColorAdapter colorAdapter = (ColorAdapter) this.owner;
                View v = view;
                {
                    // The position comes from the clicked view's layout position in the adapter's
                    // RecyclerView.
                    int onClickPosition = colorAdapter.recyclerView.getChildLayoutPosition(v);
                    // The holder of the old selection is looked up before selectedPosition is
                    // replaced. It is null when that row is off screen, and then only the new row
                    // changes color.
                    CardViewHolder reset = (CardViewHolder) colorAdapter.recyclerView.findViewHolderForAdapterPosition(colorAdapter.selectedPosition);
                    if (reset != null) {
                        reset.cardView.setCardBackgroundColor(colorAdapter.defaultCardColor);
                    }
                    CardViewHolder cardItemHolder = (CardViewHolder) d;
                    // Both branches do the same work. Each reports the color at the clicked
                    // position, stores that position and view, and paints the clicked card in the
                    // selected color.
                    if (colorAdapter.selectedView != null) {
                        colorAdapter.colorListener.onColorSelected(colorAdapter.colorList.get(onClickPosition));
                        colorAdapter.selectedPosition = onClickPosition;
                        cardItemHolder.cardView.setCardBackgroundColor(colorAdapter.selectedCardColor);
                        colorAdapter.selectedView = v;
                    } else {
                        colorAdapter.colorListener.onColorSelected(colorAdapter.colorList.get(onClickPosition));
                        colorAdapter.selectedPosition = onClickPosition;
                        cardItemHolder.cardView.setCardBackgroundColor(colorAdapter.selectedCardColor);
                        colorAdapter.selectedView = v;
                    }
                }
                return;
            }

            // Audio row click: payload is the audio file, and owner is a MultiListAdapter whose
            // items field holds the MediaSelectCallback here. When that callback is set, it
            // receives the file's data, title and duration. Case 12 and cases 16 to 18 follow the
            // same path.
            case 4: {
                AudioFileInfo audioFile = (AudioFileInfo) d;
                {
                    audioFile.getData();
                    MultiListAdapter multiListAdapter = (MultiListAdapter) this.owner;
                    if ((MediaSelectCallback) multiListAdapter.items != null) {
                        audioFile.getData();
                        ((MediaSelectCallback) multiListAdapter.items).onDownloadRequested(audioFile.getData(), audioFile.getTitle(), audioFile.getDuration());
                    }
                }
                return;
            }

            // Blog card click: the title is turned into a TextItem. The listener fires only when
            // it exists, the item is non-null, its id is not -1, and the text value is non-null.
            case 5: {
                BlogPresenter blogPresenter = (BlogPresenter) this.owner;
                {
                    if (blogPresenter.blogClickListener != null) {
                        BlogItem blogItem = (BlogItem) d;
                        {
                            if (blogItem != null && blogItem.getBlogId() != -1) {
                                TextItem staticHtml = BlogPresenter.getTextItem(blogItem.getTitle());
                                if (staticHtml.getTextValue() != null) {
                                    blogPresenter.blogClickListener.onBlogClick(blogItem.getBlogId(), staticHtml.getTextValue());
                                }
                            }
                        }
                    }
                }
                return;
            }

            // Same flow as case 5, for the tools list, except that the text value is passed on
            // without a null check.
            case 6: {
                LearnToolsAdapter learnToolsAdapter = (LearnToolsAdapter) this.owner;
                {
                    if (learnToolsAdapter.blogClickListener != null) {
                        BlogItem blogItem = (BlogItem) d;
                        {
                            if (blogItem != null && blogItem.getBlogId() != -1) {
                                TextItem staticHtml = LearnToolsAdapter.getTextItem(blogItem.getTitle());
                                learnToolsAdapter.blogClickListener.onBlogClick(blogItem.getBlogId(), staticHtml.getTextValue());
                            }
                        }
                    }
                }
                return;
            }

            // Delete-audio confirmation, shown only while the activity is valid. The dialog gets
            // title, message, yes and no strings, and its listener is an ObjectHandler that holds
            // this listener with code 8.
            case 7: {
                DeleteAudioState deleteAudioState = (DeleteAudioState) this.owner;
                if (ActivityUtils.isActivityValid(deleteAudioState.activity)) {
                    AlertDialogFragment dialog = AlertDialogFragment.newInstance(deleteAudioState.activity.getString(R.string.delete_audio_title),
                            deleteAudioState.activity.getString(R.string.delete_audio_message), deleteAudioState.activity.getString(R.string.yes), deleteAudioState.activity.getString(R.string.no));
                    dialog.listener = new ObjectHandler(this, 8);
                    // createDialog can return null, so a dialog is shown only when one was built.
                    Dialog d2 = dialog.createDialog(deleteAudioState.activity);
                    if (d2 != null) {
                        d2.show();
                    }
                }
                return;
            }

            // File row click: items holds File objects. The absolute path is passed through
            // FileUtils2.resolvePath and reported with the adapter position.
            case 8: {
                FileListAdapter fileListAdapter = (FileListAdapter) this.owner;
                {
                    if (fileListAdapter.itemClickListener != null) {
                        RecyclerView.ViewHolder fileViewHolder = (RecyclerView.ViewHolder) d;
                        {
                            // A row that is no longer bound reports NO_POSITION and is ignored.
                            if (fileViewHolder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                                int adapterPosition = fileViewHolder.getAdapterPosition();
                                String filePath = ((File) fileListAdapter.items.get(fileViewHolder.getAdapterPosition())).getAbsolutePath();
                                fileListAdapter.itemClickListener.onItemClick(adapterPosition, FileUtils2.resolvePath(filePath));
                            }
                        }
                    }
                }
                return;
            }

            // Reports the PositionItem's position, with 0 as the second argument, when a listener
            // is set.
            case 9: {
                FileListAdapter fileListAdapter = (FileListAdapter) this.owner;
                {
                    ItemClickListener4 itemClickListener = fileListAdapter.itemClickListener;
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(((PositionItem) d).position, 0);
                    }
                }
                return;
            }

            // Draft card click, guarded by hasMore. The first click clears the flag and reports
            // the position; later clicks skip the report while the flag stays false.
            case 10: {
                DraftCardAdapter draftCardAdapter = (DraftCardAdapter) this.owner;
                {
                    if (draftCardAdapter.hasMore) {
                        draftCardAdapter.hasMore = false;
                        ItemClickListener4 itemClickListener = draftCardAdapter.cardClickListener;
                        if (itemClickListener != null) {
                            DraftViewHolder draftViewHolder = (DraftViewHolder) d;
                            itemClickListener.onItemClick(draftViewHolder.getAdapterPosition(), draftViewHolder.getAdapterPosition());
                        }
                    }
                    // Posted on every click, accepted or not: after 500 ms a TaskRunner holding
                    // this listener runs with code 28. new Handler() binds to the looper of the
                    // calling thread, here the UI thread that delivers clicks.
                    new Handler().postDelayed(new TaskRunner(this, 28), 500L);
                }
                return;
            }

            // Share draft: a null or empty sample video is treated the same way, as no video.
            case 11: {
                SlideShowJson slideShowJson = (SlideShowJson) d;
                {
                    String video;
                    if (slideShowJson.getSampleVideo() != null && slideShowJson.getSampleVideo().length() > 0) {
                        video = slideShowJson.getSampleVideo();
                    } else {
                        video = "";
                    }
                    DraftCardAdapter draftCardAdapter = (DraftCardAdapter) this.owner;
                    // With no video, an info dialog with an OK button is shown instead of sharing.
                    // Any error while building or showing it is printed, and the click ends there.
                    if (video.isEmpty()) {
                        String title = draftCardAdapter.activity.getString(R.string.share_unavailable);
                        String message = draftCardAdapter.activity.getString(R.string.video_preview_not_generated);
                        Context context = draftCardAdapter.activity;
                        try {
                            if (ActivityUtils.isActivityValid(context)) {
                                AlertDialogFragment dialogFragment = AlertDialogFragment.newInfoInstance(title, message, context.getString(R.string.ok));
                                dialogFragment.listener = new SimpleDialogListener(17);
                                Dialog dialog = dialogFragment.createDialog(context);
                                if (dialog != null) {
                                    dialog.show();
                                }
                            }
                        } catch (Throwable e) {
                            e.printStackTrace();
                        }
                    } else {
                        // With a video path, the file is shared with an empty third argument.
                        ActivityUtils.shareFile(draftCardAdapter.activity, video, "");
                    }
                }
                return;
            }

            case 12: {
                AudioFileInfo audioFile = (AudioFileInfo) d;
                {
                    audioFile.getData();
                    MultiListAdapter multiListAdapter = (MultiListAdapter) this.owner;
                    if ((MediaSelectCallback) multiListAdapter.items != null) {
                        audioFile.getData();
                        ((MediaSelectCallback) multiListAdapter.items).onDownloadRequested(audioFile.getData(), audioFile.getTitle(), audioFile.getDuration());
                    }
                }
                return;
            }

            // Design chosen in the editor: the progress dialog is dismissed first if it is
            // showing.
            case 13: {
                EditorFragment2 editorFragment2 = (EditorFragment2) this.owner;
                {
                    Dialog alert = editorFragment2.progressDialog;
                    if (alert != null && alert.isShowing()) {
                        editorFragment2.progressDialog.dismiss();
                    }
                    DesignJson designJson = (DesignJson) d;
                    // A non-null design is returned as RESULT_OK only while the activity is valid
                    // and the fragment is added; otherwise nothing happens. A null design finishes
                    // the activity without setting a result, so the caller sees RESULT_CANCELED
                    // unless a result was set earlier.
                    if (designJson != null) {
                        if (ActivityUtils.isActivityValid(editorFragment2.activity)) {
                            if (editorFragment2.isAdded()) {
                                Intent intent = new Intent();
                                intent.putExtra("selected_json_obj", designJson);
                                intent.putExtra("re_edit_id", editorFragment2.reEditId);
                                // The caller reads "selected_json_obj"
                                // and "re_edit_id" from the intent.
                                editorFragment2.activity.setResult(Activity.RESULT_OK, intent);
                                editorFragment2.activity.finish();
                            }
                        }
                    } else {
                        editorFragment2.activity.finish();
                    }
                }
                return;
            }

            // Style row click: here items is an ArrayList of style entries and listener a
            // MixedHandler. The row is addressed by its binding adapter position.
            case 14: {
                RecyclerView.ViewHolder styleViewHolder = (RecyclerView.ViewHolder) d;
                {
                    styleViewHolder.getBindingAdapterPosition();
                    MultiListAdapter multiListAdapter = (MultiListAdapter) this.owner;
                    if ((MixedHandler) multiListAdapter.listener != null && styleViewHolder.getBindingAdapterPosition() != RecyclerView.NO_POSITION) {
                        MixedHandler mixedHandler = (MixedHandler) multiListAdapter.listener;
                        styleViewHolder.getBindingAdapterPosition();
                        Object item = ((ArrayList<Object>) multiListAdapter.items).get(styleViewHolder.getBindingAdapterPosition());
                        Objects.toString(item);
                        // The callback comes from the reorder adapter held by the MixedHandler.
                        // The item reaches it only when that callback is set and the row is still
                        // bound.
                        StyleCallback callback = ((ReorderAdapter) mixedHandler.reorderAdapter).styleCallback;
                        if (callback != null) {
                            ((RecyclerView.ViewHolder) mixedHandler.imageItemHolder).getBindingAdapterPosition();
                            callback.onStyleSelected(item);
                        }
                    }
                }
                return;
            }

            // Color picker swatch click: payload is the swatch holder and owner the picker
            // adapter.
            case 15: {
                PickerListAdapter pickerListAdapter = (PickerListAdapter) this.owner;
                {
                    int itemPosition = ((RecyclerView) pickerListAdapter.attachedRecyclerView).getChildLayoutPosition(view);
                    // The old selection's tick is hidden and its border cleared before
                    // selectedPosition changes, since the lookup uses the old position. An
                    // off-screen row yields null and is skipped.
                    ColorSwatchHolder oldSelection = (ColorSwatchHolder) ((RecyclerView) pickerListAdapter.attachedRecyclerView).findViewHolderForAdapterPosition(pickerListAdapter.selectedPosition);
                    if (oldSelection != null) {
                        oldSelection.selectRightView.setVisibility(View.GONE);
                        oldSelection.selectCardView.setBackgroundResource(R.drawable.ob_color_picker_selectborder_transperant);
                    }
                    String colorHex = (String) pickerListAdapter.items.get(itemPosition);
                    // Color.parseColor accepts #RRGGBB or #AARRGGBB strings and throws
                    // IllegalArgumentException for others. For example, #FF0000 gives 0xFFFF0000.
                    int colorInt = Color.parseColor(colorHex);
                    TaggedListener taggedListener = (TaggedListener) pickerListAdapter.source;
                    {
                        // The TaggedListener's target is the ColorPickerFragment. It is updated
                        // only while its activity is valid.
                        ColorPickerFragment colorPickerFragment = (ColorPickerFragment) taggedListener.target;
                        if (ActivityUtils.isActivityValid(colorPickerFragment.activity)) {
                            // Centering the list on the chosen swatch is best effort: errors are
                            // printed and the selection still goes ahead.
                            try {
                                RecyclerView colorRecyclerView = colorPickerFragment.colorRecyclerView;
                                if (colorRecyclerView != null) {
                                    ScreenUtils2.scrollToCenter(colorPickerFragment.activity, colorRecyclerView, itemPosition);
                                }
                            } catch (Throwable e) {
                                e.printStackTrace();
                            }
                            // Integer.toHexString includes the alpha byte, so 0xFFFF0000 gives
                            // ffff0000, and that text is what formatHexColor receives.
                            colorPickerFragment.selectedColorHex = ScreenUtils2.formatHexColor(Integer.toHexString(colorInt));
                            colorPickerFragment.selectedPosition = itemPosition;
                            Integer.toHexString(colorInt);
                            colorPickerFragment.applyColor(colorInt, true, true);
                        }
                    }
                    // The adapter's own selection is updated in every case, even when the fragment
                    // update was skipped. The clicked holder then shows the tick and the selected
                    // border.
                    pickerListAdapter.selectedPosition = itemPosition;
                    ColorSwatchHolder selection = (ColorSwatchHolder) d;
                    selection.selectCardView.setBackgroundResource(R.drawable.ob_color_picker_select_border);
                    selection.selectRightView.setVisibility(View.VISIBLE);
                }
                return;
            }

            // Same download request as case 4, with Logger3.log() calls around the checks.
            case 16: {
                MultiListAdapter mediaCallbackHolder = (MultiListAdapter) this.owner;
                {
                    AudioFileInfo analyticsHelper = (AudioFileInfo) d;
                    {
                        analyticsHelper.getData();
                        Logger3.log();
                        if ((MediaSelectCallback) mediaCallbackHolder.items != null) {
                            analyticsHelper.getData();
                            Logger3.log();
                            ((MediaSelectCallback) mediaCallbackHolder.items).onDownloadRequested(analyticsHelper.getData(), analyticsHelper.getTitle(), analyticsHelper.getDuration());
                        }
                    }
                }
                return;
            }

            // Same flow as case 16, with the callback held in a local before the call.
            case 17: {
                MultiListAdapter multiListAdapter = (MultiListAdapter) this.owner;
                {
                    AudioFileInfo analyticsHelper = (AudioFileInfo) d;
                    {
                        analyticsHelper.getData();
                        Logger3.log();
                        if ((MediaSelectCallback) multiListAdapter.items != null) {
                            analyticsHelper.getData();
                            Logger3.log();
                            MediaSelectCallback callback = (MediaSelectCallback) multiListAdapter.items;
                            {
                                callback.onDownloadRequested(analyticsHelper.getData(), analyticsHelper.getTitle(), analyticsHelper.getDuration());
                            }
                        }
                    }
                }
                return;
            }

            case 18: {
                MultiListAdapter mediaCallbackHolder = (MultiListAdapter) this.owner;
                {
                    AudioFileInfo adManager = (AudioFileInfo) d;
                    {
                        adManager.getData();
                        Logger3.log();
                        if ((MediaSelectCallback) mediaCallbackHolder.items != null) {
                            adManager.getData();
                            Logger3.log();
                            ((MediaSelectCallback) mediaCallbackHolder.items).onDownloadRequested(adManager.getData(), adManager.getTitle(), adManager.getDuration());
                        }
                    }
                }
                return;
            }

            // Item click: owner is a MultiListAdapter whose items field holds the callback. When
            // it is set, the item's id, data and title go to updateEmptyState.
            case 19: {
                ItemData itemData = (ItemData) d;
                {
                    itemData.getData();
                    Logger3.log();
                    itemData.getTitle();
                    Logger3.log();
                    itemData.getId();
                    Logger3.log();
                    itemData.getCreateTime();
                    Logger3.log();
                    itemData.getUpdateTime();
                    Logger3.log();
                    MediaSelectCallback callback = (MediaSelectCallback) ((MultiListAdapter) this.owner).items;
                    if (callback != null) {
                        callback.updateEmptyState(itemData.getId(), itemData.getData(), itemData.getTitle());
                    }
                }
                return;
            }

            // Like case 1, except that the listener gets the image id as an int and the item's
            // compressed image.
            case 20: {
                BackgroundAdapter backgroundAdapter = (BackgroundAdapter) this.owner;
                if (backgroundAdapter.listener != null) {
                    RecyclerView.ViewHolder boundViewHolder = (RecyclerView.ViewHolder) d;
                    {
                        if (boundViewHolder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                            ImageItem imageItem = (ImageItem) backgroundAdapter.items.get(boundViewHolder.getAdapterPosition());
                            backgroundAdapter.listener.onItemClick(imageItem.getImgId().intValue(), ((ImageItem) backgroundAdapter.items.get(boundViewHolder.getAdapterPosition())).getCompressedImg());
                        }
                    }
                }
                return;
            }

            // Deselect photo: the payload's path is removed from the presenter first, then the
            // picker screen is updated if a listener is attached.
            case 21: {
                PickerPresenter pickerPresenter = (PickerPresenter) this.owner;
                {
                    TagItem tagItem = (TagItem) d;
                    String tag = tagItem.path;
                    pickerPresenter.removePhoto(tag);
                    if (pickerPresenter.photoPickListener != null) {
                        String tag3 = tagItem.path;
                        PhotoPickerActivity photoPickerActivity = pickerPresenter.photoPickListener.activity;
                        {
                            // The selection is refreshed before the selected paths are read, so
                            // the badges below use the list as it stands after the refresh.
                            photoPickerActivity.refreshSelection();
                            // Only cells between the first and last visible grid positions are
                            // renumbered; off-screen cells are left as they are.
                            int firstVisibleItem = photoPickerActivity.gridManager.findFirstVisibleItemPosition();
                            int lastVisibleItem = photoPickerActivity.gridManager.findLastVisibleItemPosition();
                            ArrayList<String> strings = photoPickerActivity.photoSelectionController.getSelectedPaths();
                            // Renumber the visible selected photos
                            for (int i = firstVisibleItem; i <= lastVisibleItem; i++) {
                                View v = photoPickerActivity.gridManager.findViewByPosition(i);
                                if (v instanceof SquareRelativeLayout) {
                                    SquareRelativeLayout square = (SquareRelativeLayout) v;
                                    if (square != null) {
                                        String path = (String) square.getTag();
                                        if (strings.contains(path)) {
                                            // Badge text is the 1-based index of the cell's path
                                            // in the selected list. For example, with selected
                                            // paths [a, c] the cell for c shows 2. Cells whose
                                            // path is not selected keep their text.
                                            square.countText.setText(String.valueOf(strings.indexOf(path) + 1));
                                        }
                                    }
                                }
                            }
                            // Remove the thumbnail of the deselected photo
                            for (int j = 0; j < photoPickerActivity.selectedImageContainer.getChildCount(); j++) {
                                if (photoPickerActivity.selectedImageContainer.getChildAt(j) != null) {
                                    try {
                                        String tag4 = (String) photoPickerActivity.selectedImageContainer.getChildAt(j).getTag();
                                        if (tag4 != null && tag4.equals(tag3)) {
                                            // Only the first matching thumbnail is removed. The
                                            // loop stops right after, so the shifted child indexes
                                            // are never read.
                                            photoPickerActivity.selectedImageContainer.removeViewAt(j);
                                            break;
                                        }
                                    } catch (Throwable e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        }
                    }
                }
                return;
            }

            // Export sheet, with flag guarding against repeat clicks. The payload string is sent
            // as come_from, for example tools_merge from the one-argument constructor.
            case 22: {
                ModeDispatcher modeDispatcher = (ModeDispatcher) this.owner;
                {
                    if (modeDispatcher.flag) {
                        modeDispatcher.flag = false;
                        Bundle bundle = new Bundle();
                        bundle.putString("come_from", (String) d);
                        // The sheet is shown on the owner's source activity, with an OptionAction
                        // of code 10.
                        Navigator.getInstance().showBottomExportSheet((FragmentActivity) modeDispatcher.source, bundle, new OptionAction(10));
                    }
                    // Posted on every click, accepted or not: after 1500 ms a DelayedAction
                    // holding this listener runs with code 15.
                    new Handler().postDelayed(new DelayedAction(this, 15), 1500L);
                }
                return;
            }

            // Ratio click, guarded by isClickable. The first click clears the flag and sends the
            // overlay's X and Y multipliers and its number to the listener when one is set.
            case 23: {
                RatioAdapter ratioAdapter = (RatioAdapter) this.owner;
                {
                    if (ratioAdapter.isClickable) {
                        ratioAdapter.isClickable = false;
                        RatioListener imageEditCallback = ratioAdapter.listener;
                        if (imageEditCallback != null) {
                            OverlayElement overlayElement = (OverlayElement) d;
                            float f = overlayElement.getMulX();
                            float mulY = overlayElement.getMulY();
                            overlayElement.getRatio();
                            imageEditCallback.onRatioChanged(f, mulY, overlayElement.getNo());
                        }
                    }
                    // Posted on every click, accepted or not: after 2000 ms a DelayedAction
                    // holding this listener runs with code 17.
                    new Handler().postDelayed(new DelayedAction(this, 17), 2000L);
                }
                return;
            }

            // Language dialog confirmed: payload is the dialog, dismissed when non-null.
            case 24: {
                Dialog dialog = (Dialog) d;
                if (dialog != null) {
                    dialog.dismiss();
                }
                SettingFragment settingFragment = (SettingFragment) this.owner;
                // A null Language applies nothing. The twelve listed codes are passed through as
                // they are, and any other code applies en.
                if (settingFragment.Language != null) {
                    String lang = settingFragment.Language;
                    switch (lang) {
                        case "ar":
                            SettingFragment.applyAppLanguage(settingFragment, "ar");
                            break;
                        case "de":
                            SettingFragment.applyAppLanguage(settingFragment, "de");
                            break;
                        case "en":
                            SettingFragment.applyAppLanguage(settingFragment, "en");
                            break;
                        case "es":
                            SettingFragment.applyAppLanguage(settingFragment, "es");
                            break;
                        case "fr":
                            SettingFragment.applyAppLanguage(settingFragment, "fr");
                            break;
                        case "hi":
                            SettingFragment.applyAppLanguage(settingFragment, "hi");
                            break;
                        case "ja":
                            SettingFragment.applyAppLanguage(settingFragment, "ja");
                            break;
                        case "ms":
                            SettingFragment.applyAppLanguage(settingFragment, "ms");
                            break;
                        case "pt":
                            SettingFragment.applyAppLanguage(settingFragment, "pt");
                            break;
                        case "ru":
                            SettingFragment.applyAppLanguage(settingFragment, "ru");
                            break;
                        case "te":
                            SettingFragment.applyAppLanguage(settingFragment, "te");
                            break;
                        case "zh":
                            SettingFragment.applyAppLanguage(settingFragment, "zh");
                            break;
                        default:
                            SettingFragment.applyAppLanguage(settingFragment, "en");
                            break;
                    }
                }
                return;
            }

            // Saves the payload string as the industry choice through the fragment.
            case 25: {
                SettingFragment settingFragment = (SettingFragment) this.owner;
                SettingFragment.saveIndustryPreferences(settingFragment, (String) d);
                return;
            }

            // Editor choice dialog: it is dismissed first, then the checkbox sets is_new_editor.
            case 26: {
                SettingFragment settingFragment = (SettingFragment) this.owner;
                {
                    settingFragment.editorSelectDialog.dismiss();
                    CheckBox checkBox = (CheckBox) d;
                    // The stored flag is the inverse of the checkbox: checked writes false and
                    // unchecked writes true. apply() updates the in-memory preferences at once and
                    // writes to disk in the background.
                    if (checkBox.isChecked()) {
                        AppPreferences settingsManager = AppPreferences.getInstance();
                        settingsManager.editor.putBoolean("is_new_editor", false);
                        settingsManager.editor.apply();
                    } else {
                        AppPreferences settingsManager = AppPreferences.getInstance();
                        settingsManager.editor.putBoolean("is_new_editor", true);
                        settingsManager.editor.apply();
                    }
                }
                return;
            }

            case 27: {
                BackgroundAdapter backgroundAdapter = (BackgroundAdapter) this.owner;
                if (backgroundAdapter.listener != null) {
                    RecyclerView.ViewHolder imageCardViewHolder = (RecyclerView.ViewHolder) d;
                    {
                        if (imageCardViewHolder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                            ImageItem imageItem = (ImageItem) backgroundAdapter.items.get(imageCardViewHolder.getAdapterPosition());
                            backgroundAdapter.listener.onItemClick(imageItem.getImgId().intValue(), ((ImageItem) backgroundAdapter.items.get(imageCardViewHolder.getAdapterPosition())).getCompressedImg());
                        }
                    }
                }
                return;
            }

            // Quote chosen: it is returned to the caller as selected_quote with RESULT_OK, and
            // then the host activity finishes.
            case 28: {
                String quote = (String) d;
                {
                    Intent intent = new Intent();
                    intent.putExtra("selected_quote", quote);
                    QuoteShareFragment quoteShareFragment = (QuoteShareFragment) this.owner;
                    quoteShareFragment.fragment.getActivity().setResult(Activity.RESULT_OK, intent);
                    quoteShareFragment.fragment.getActivity().finish();
                }
                return;
            }

            // Any actionId not listed above: payload is an AlertDialog, dismissed when non-null,
            // and owner an AccessibilityFragment. While its activity is valid, that activity opens
            // the system accessibility settings screen.
            default:
                AlertDialog alertDialog = (AlertDialog) d;
                if (alertDialog != null) {
                    alertDialog.dismiss();
                }
                AccessibilityFragment accessibilityFragment = (AccessibilityFragment) this.owner;
                if (ActivityUtils.isActivityValid(accessibilityFragment.getActivity())) {
                    Intent intent = new Intent("android.settings.ACCESSIBILITY_SETTINGS");
                    accessibilityFragment.getActivity().startActivity(intent);
                }
                return;
        }
    }

    // constructor for case 22
    public MultiClickListener(ModeDispatcher modeDispatcher) {
        this.actionId = 22;
        this.owner = modeDispatcher;
        // This string becomes the come_from value that case 22 puts in the bundle.
        this.payload = "tools_merge";
    }
}
