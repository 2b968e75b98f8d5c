/*
 * Routes clicks from many list rows, dialogs and fragments through one View.OnClickListener: each
 * instance stores an integer action code plus three untyped references, and onClick switches on
 * that code, casting owner, payload and holder back to the types that branch expects. The meaning
 * of payload and holder depends on which constructor made the instance; the five-argument
 * constructor puts the view holder in payload and the Serializable in holder. Many branches read
 * the row's current adapter position at click time, update selection state on the owner, forward
 * to a listener field only when it is set, and refresh the list. Some branches clear a flag on the
 * owner before acting and post a delayed runnable afterwards, and case 5 restores its flag itself
 * after 500 ms.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.View;
import android.widget.PopupMenu;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.digitalmarketing.slideshowmaker.R;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.material.snackbar.Snackbar;
import com.ui.activity.BaseFragmentActivity;
import com.ui.mergevideo.activity.VideoMergeActivity;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.ArrayList;

/**
 * Shared click listener; {@code action} selects which list item handler runs.
 */
public final class ClickDispatcher implements View.OnClickListener {

    /**
     * Branch selector for onClick; codes 0 to 28 have their own branches and any other value falls
     * to the default branch, which treats the references as a zoom option, its holder and its
     * adapter.
     */
    public final int action;
    /**
     * Object whose fields onClick reads and writes, usually the adapter, fragment or dialog host
     * that created this listener; each branch casts it to its own type.
     */
    public final Object owner;
    /**
     * First per-branch argument: a data item in some branches (cases 6, 12, 15) and a view holder
     * in others (cases 0 to 5), so its type is fixed only by action.
     */
    public final Object payload;
    /**
     * Second per-branch argument, also typed by action: the GradientSettings in cases 0 to 2, the
     * view holder in cases 6 and 7, a String in cases 15 and 21.
     */
    public final Object holder;

    /**
     * Fixes action to 13, the video-list branch, so payload is the VideoItem and holder its
     * VideoViewHolder; the int argument is not stored.
     */
    public ClickDispatcher(MultiListAdapter adapter, VideoItem videoItem, int i, VideoViewHolder viewHolder) {
        this.action = 13;
        this.owner = adapter;
        this.payload = videoItem;
        this.holder = viewHolder;
    }

    /**
     * General form: the caller supplies the action code, and the two extra objects land in payload
     * and holder in argument order.
     */
    public ClickDispatcher(Object obj, int i, Object obj2, Object obj3) {
        this.action = i;
        this.owner = obj;
        this.payload = obj2;
        this.holder = obj3;
    }

    /**
     * The view holder goes into payload and the Serializable into holder, and position is not
     * stored, so onClick reads the position from the holder when tapped instead.
     */
    public ClickDispatcher(RecyclerView.Adapter<?> adapter, int position, RecyclerView.ViewHolder viewHolder, Serializable serializable, int action) {
        this.action = action;
        this.owner = adapter;
        this.payload = viewHolder;
        this.holder = serializable;
    }

    @Override
    public final void onClick(View view) {
        // Only case 9 uses this counter, to count preferences that are already added.
        int addedCount = 0;
        switch (this.action) {
            case 0:
                // Gradient picker: payload is the tapped row's holder and holder the gradient that
                // row shows.
                RecyclerView.ViewHolder gradientViewHolder = (RecyclerView.ViewHolder) this.payload;
                GradientSettings gradientSettings = (GradientSettings) this.holder;
                // Reading the position at tap time rather than bind time keeps it correct after
                // rows were inserted or moved since binding.
                int adapterPosition = gradientViewHolder.getAdapterPosition();
                PickerListAdapter pickerListAdapter = (PickerListAdapter) this.owner;
                pickerListAdapter.selectedPosition = adapterPosition;
                pickerListAdapter.attachedRecyclerView = view;
                // The adapter's source links back to the dialog through its target field; the
                // dialog stores the same index so it knows the current selection.
                MultiTypeHandler multiTypeHandler = (MultiTypeHandler) pickerListAdapter.source;
                int adapterPosition2 = gradientViewHolder.getAdapterPosition();
                BackgroundOptionDialog backgroundOptionDialog = (BackgroundOptionDialog) multiTypeHandler.target;
                backgroundOptionDialog.selectedIndex = adapterPosition2;
                BackgroundListener backgroundListener = backgroundOptionDialog.listener;
                // The listener is optional; without it the tap only moves the highlight.
                if (backgroundListener != null) {
                    backgroundListener.onGradientSelected(adapterPosition2, gradientSettings);
                }
                // A full refresh so the previously highlighted row is rebound unselected and the
                // new one selected.
                pickerListAdapter.notifyDataSetChanged();
                return;
            case 1:
                // Background options row: positions 0 to 3 are fixed options, and any higher
                // position is a pattern option described by gradientSettings2.
                ItemViewHolder itemViewHolder = (ItemViewHolder) this.payload;
                GradientSettings gradientSettings2 = (GradientSettings) this.holder;
                int adapterPosition3 = itemViewHolder.getAdapterPosition();
                MultiTypeOptionsAdapter multiTypeOptionsAdapter = (MultiTypeOptionsAdapter) this.owner;
                multiTypeOptionsAdapter.selectedPosition = adapterPosition3;
                multiTypeOptionsAdapter.host = view;
                // Without an attached TaggedHolder the row is only marked selected and the list
                // refreshed at the end.
                if (((TaggedHolder) multiTypeOptionsAdapter.attachedRecyclerView) != null) {
                    switch (itemViewHolder.getAdapterPosition()) {
                        case 0:
                            TaggedHolder taggedHolder = (TaggedHolder) multiTypeOptionsAdapter.attachedRecyclerView;
                            ProjectConfig projectConfig = ProjectConfig.instance;
                            boolean isSameItem = multiTypeOptionsAdapter.selectedPosition == itemViewHolder.getAdapterPosition();
                            BackgroundFragment backgroundFragment = (BackgroundFragment) taggedHolder.target;
                            // shouldLoad gates the work: it is cleared here, only a tap that finds
                            // it true opens anything, and the DelayedAction posted 500 ms later
                            // receives this TaggedHolder and the option index 0.
                            if (backgroundFragment.shouldLoad) {
                                backgroundFragment.shouldLoad = false;
                                // Blur already active (currentPosition 0): a second tap opens a
                                // confirm dialog instead of reapplying blur; the activity and
                                // isAdded checks keep show() away from a detached fragment.
                                if (ProjectConfig.currentPosition == 0) {
                                    if (isSameItem && backgroundFragment.getActivity() != null && backgroundFragment.isAdded()) {
                                        ConfirmDialogFragment confirmDialogFragment = new ConfirmDialogFragment();
                                        confirmDialogFragment.listener = backgroundFragment.listener;
                                        confirmDialogFragment.show(backgroundFragment.getActivity().getSupportFragmentManager(), confirmDialogFragment.getTag());
                                    }
                                } else {
                                    // Switching into blur: maxTextLayers supplies the value sent,
                                    // with 0 raised to 1, so a stored 0 sends onBlurSelected(1)
                                    // while a stored 5 sends 5.
                                    ProjectConfig.currentPosition = 0;
                                    BackgroundListener backgroundListener2 = backgroundFragment.listener;
                                    int blurValue = ProjectConfig.maxTextLayers;
                                    if (blurValue == 0) {
                                        blurValue = 1;
                                    }
                                    backgroundListener2.onBlurSelected(blurValue);
                                }
                                // Resetting both indexes to -1 and the pending count to 0 drops
                                // any earlier selection kept in ProjectConfig; this runs on both
                                // the confirm and the switch paths.
                                ProjectConfig.selectedSubIndex = -1;
                                ProjectConfig.selectedIndex = -1;
                                ProjectConfig.pendingSaveCount = 0;
                            }
                            // Runs on every tap of this row, even when shouldLoad was already
                            // false.
                            new Handler().postDelayed(new DelayedAction(taggedHolder, 0), 500L);
                            // The blur row swaps to its pressed image on a transparent background.
                            itemViewHolder.imageView.setImageResource(R.drawable.coll_bg_blur_click);
                            itemViewHolder.imageView.setBackgroundColor(Color.TRANSPARENT);
                            break;
                        case 1:
                            TaggedHolder taggedHolder2 = (TaggedHolder) multiTypeOptionsAdapter.attachedRecyclerView;
                            BackgroundFragment backgroundFragment2 = (BackgroundFragment) taggedHolder2.target;
                            if (backgroundFragment2.shouldLoad) {
                                backgroundFragment2.shouldLoad = false;
                                // Colour option already active: refresh and return at once, which
                                // also skips the delayed action and the refresh at the end of this
                                // case.
                                if (ProjectConfig.currentPosition == 1) {
                                    multiTypeOptionsAdapter.notifyDataSetChanged();
                                    return;
                                }
                                BackgroundListener backgroundListener3 = backgroundFragment2.listener;
                                // currentPosition moves to 1 only when a listener exists to
                                // receive the reset colour -1.
                                if (backgroundListener3 != null) {
                                    ProjectConfig.currentPosition = 1;
                                    backgroundListener3.onBackgroundColorSelected(-1);
                                    ProjectConfig.selectedIndex = -1;
                                    ProjectConfig.selectedSubIndex = -1;
                                }
                            }
                            new Handler().postDelayed(new DelayedAction(taggedHolder2, 1), 500L);
                            break;
                        case 2:
                            TaggedHolder taggedHolder3 = (TaggedHolder) multiTypeOptionsAdapter.attachedRecyclerView;
                            BackgroundFragment backgroundFragment3 = (BackgroundFragment) taggedHolder3.target;
                            if (backgroundFragment3.shouldLoad) {
                                backgroundFragment3.shouldLoad = false;
                                // Position 2 opens the options dialog marked as a background
                                // picker through EXTRA_IS_BG, wired to the fragment's listener.
                                if (backgroundFragment3.getActivity() != null && backgroundFragment3.isAdded()) {
                                    BackgroundOptionsDialog backgroundOptionsDialog = new BackgroundOptionsDialog();
                                    Bundle bundle = new Bundle();
                                    bundle.putBoolean("EXTRA_IS_BG", true);
                                    backgroundOptionsDialog.setArguments(bundle);
                                    backgroundOptionsDialog.listener = backgroundFragment3.listener;
                                    backgroundOptionsDialog.show(backgroundFragment3.getActivity().getSupportFragmentManager(), backgroundOptionsDialog.getTag());
                                }
                            }
                            new Handler().postDelayed(new DelayedAction(taggedHolder3, 2), 500L);
                            break;
                        case 3:
                            TaggedHolder taggedHolder4 = (TaggedHolder) multiTypeOptionsAdapter.attachedRecyclerView;
                            BackgroundFragment backgroundFragment4 = (BackgroundFragment) taggedHolder4.target;
                            if (backgroundFragment4.shouldLoad) {
                                backgroundFragment4.shouldLoad = false;
                                if (backgroundFragment4.getActivity() != null && backgroundFragment4.isAdded()) {
                                    // Position 3 opens the gradient dialog with confirmOnNo off;
                                    // case 0 is the branch that writes selectedIndex on this
                                    // dialog type.
                                    BackgroundOptionDialog backgroundOptionDialog2 = new BackgroundOptionDialog();
                                    BackgroundListener backgroundListener4 = backgroundFragment4.listener;
                                    backgroundOptionDialog2.confirmOnNo = false;
                                    backgroundOptionDialog2.listener = backgroundListener4;
                                    backgroundOptionDialog2.show(backgroundFragment4.getActivity().getSupportFragmentManager(), backgroundOptionDialog2.getTag());
                                }
                            }
                            new Handler().postDelayed(new DelayedAction(taggedHolder4, 3), 500L);
                            break;
                        default:
                            // Positions 4 and up are pattern items: the row's GradientSettings
                            // holds a drawable id in position and the option index in gradientId.
                            Resources resources = multiTypeOptionsAdapter.context.getResources();
                            int resourceId = gradientSettings2.position;
                            BitmapFactory.decodeResource(resources, resourceId);
                            TaggedHolder taggedHolder5 = (TaggedHolder) multiTypeOptionsAdapter.attachedRecyclerView;
                            int optionIndex = gradientSettings2.gradientId;
                            BackgroundFragment backgroundFragment5 = (BackgroundFragment) taggedHolder5.target;
                            if (backgroundFragment5.shouldLoad) {
                                backgroundFragment5.shouldLoad = false;
                                if (backgroundFragment5.getActivity() != null && backgroundFragment5.isAdded()) {
                                    BackgroundOptionDialogFragment backgroundOptionDialogFragment = new BackgroundOptionDialogFragment();
                                    Bundle bundle2 = new Bundle();
                                    // The chosen index reaches the dialog as EXTRA_BG_OPT_INDEX;
                                    // case 2 is the branch that reads this dialog type's callback
                                    // when a pattern inside it is tapped.
                                    bundle2.putInt("EXTRA_BG_OPT_INDEX", optionIndex);
                                    backgroundOptionDialogFragment.setArguments(bundle2);
                                    BackgroundListener backgroundListener5 = backgroundFragment5.listener;
                                    backgroundOptionDialogFragment.notifyOnDismiss = false;
                                    backgroundOptionDialogFragment.callback = backgroundListener5;
                                    backgroundOptionDialogFragment.show(backgroundFragment5.getActivity().getSupportFragmentManager(), backgroundOptionDialogFragment.getTag());
                                }
                            }
                            // Every position from 4 upward shares DelayedAction code 4.
                            new Handler().postDelayed(new DelayedAction(taggedHolder5, 4), 500L);
                            break;
                    }
                }
                // Reached for every position except the early return at an already-active colour
                // option.
                multiTypeOptionsAdapter.notifyDataSetChanged();
                return;
            case 2:
                // Pattern picker inside the options dialog: same steps as case 0, but it reaches
                // the dialog through a DispatchHolder's payload and reports onPatternSelected.
                OptionViewHolder optionViewHolder = (OptionViewHolder) this.payload;
                GradientSettings gradientSettings3 = (GradientSettings) this.holder;
                int adapterPosition4 = optionViewHolder.getAdapterPosition();
                PickerListAdapter pickerListAdapter2 = (PickerListAdapter) this.owner;
                pickerListAdapter2.selectedPosition = adapterPosition4;
                pickerListAdapter2.attachedRecyclerView = view;
                DispatchHolder dispatchHolder = (DispatchHolder) pickerListAdapter2.source;
                int adapterPosition5 = optionViewHolder.getAdapterPosition();
                BackgroundOptionDialogFragment backgroundOptionDialogFragment2 = (BackgroundOptionDialogFragment) dispatchHolder.payload;
                backgroundOptionDialogFragment2.selectedOption = adapterPosition5;
                BackgroundListener backgroundListener6 = backgroundOptionDialogFragment2.callback;
                if (backgroundListener6 != null) {
                    backgroundListener6.onPatternSelected(adapterPosition5, gradientSettings3);
                }
                pickerListAdapter2.notifyDataSetChanged();
                return;
            case 3:
                // A holder no longer bound reports NO_POSITION, and the tap is then ignored.
                if (((RecyclerView.ViewHolder) this.payload).getAdapterPosition() != RecyclerView.NO_POSITION) {
                    Category category = (Category) this.holder;
                    // Categories with no catalog id are ignored, which also keeps intValue below
                    // from unboxing null.
                    if (category.getCatalogId() == null) {
                        return;
                    }
                    ((RecyclerView.ViewHolder) this.payload).getAdapterPosition();
                    int intValue = category.getCatalogId().intValue();
                    MediaItemAdapter mediaItemAdapter = (MediaItemAdapter) this.owner;
                    // Catalog id -1 marks the entry that starts a slideshow from images: a new
                    // SlideShowJson is wrapped in a bundle under video_json and
                    // BaseFragmentActivity opens with fragment code 13.
                    if (intValue == -1) {
                        Intent intent = new Intent(mediaItemAdapter.context, (Class<?>) BaseFragmentActivity.class);
                        Bundle bundle3 = new Bundle();
                        SlideShowJson videoJsonFromImages = SlideShowJson.createVideoJsonFromImages();
                        bundle3.putSerializable("video_json", videoJsonFromImages);
                        intent.putExtra("bundle", bundle3);
                        intent.putExtra("EXTRA_FRAGMENT_SIGNUP", 13);
                        mediaItemAdapter.context.startActivity(intent);
                        return;
                    }
                    category.getName();
                    category.getCatalogId();
                    ItemClickListener4 itemClickListener4 = (ItemClickListener4) mediaItemAdapter.extra;
                    if (itemClickListener4 != null) {
                        // The list entry is looked up again by current position, so the listener
                        // gets whatever sits at that index now.
                        itemClickListener4.onItemClick(((RecyclerView.ViewHolder) this.payload).getAdapterPosition(), mediaItemAdapter.items.get(((RecyclerView.ViewHolder) this.payload).getAdapterPosition()));
                        return;
                    }
                    return;
                }
                return;
            case 4:
                // Sample item: forwards the current position and holder as a SampleJson; case 8
                // does the same.
                ItemClickListener4 mediaListener = ((MediaAdapter2) this.owner).listener;
                if (mediaListener != null) {
                    mediaListener.onItemClick(((RecyclerView.ViewHolder) this.payload).getAdapterPosition(), (SampleJson) this.holder);
                    return;
                }
                return;
            case 5:
                // Edit-image popup: clickEnabled debounces taps; it is cleared on entry and set
                // back to true by the post at the end of this case.
                EditImageAdapter editImageAdapter = (EditImageAdapter) this.owner;
                if (editImageAdapter.clickEnabled) {
                    editImageAdapter.clickEnabled = false;
                    // The popup needs a live context; when isActive fails the tap only spends the
                    // debounce window.
                    if (ActivityUtils.isActive(editImageAdapter.context)) {
                        PopupMenu popupMenu = new PopupMenu(editImageAdapter.context, view);
                        Menu menu = popupMenu.getMenu();
                        if (menu != null) {
                            popupMenu.getMenuInflater().inflate(R.menu.menu_edit_image, menu);
                            // Only the AndroidX menu builder offers setOptionalIconsVisible; other
                            // menu types keep their default.
                            if (menu instanceof androidx.appcompat.view.menu.MenuBuilder) {
                                ((androidx.appcompat.view.menu.MenuBuilder) menu).setOptionalIconsVisible(true);
                            }
                        }
                        // The menu listener gets this dispatcher and the anchor view, so it can
                        // reach owner and payload when an item is picked.
                        popupMenu.setOnMenuItemClickListener(new EditMenuClickListener(this, view));
                        // Force the popup to show menu item icons through its private helper.
                        try {
                            // Scans PopupMenu's declared fields for one named mPopup, then invokes
                            // setForceShowIcon(true) on the object it holds; the loop stops at the
                            // first non-null match.
                            Field[] declaredFields = popupMenu.getClass().getDeclaredFields();
                            if (declaredFields != null) {
                                int length = declaredFields.length;
                                for (int index = 0; index < length; index++) {
                                    Field field = declaredFields[index];
                                    if (field != null && "mPopup".equals(field.getName())) {
                                        field.setAccessible(true);
                                        Object popupHelper = field.get(popupMenu);
                                        if (popupHelper != null) {
                                            Class.forName(popupHelper.getClass().getName())
                                                    .getMethod("setForceShowIcon", boolean.class)
                                                    .invoke(popupHelper, Boolean.TRUE);
                                            break;
                                        }
                                    }
                                }
                            }
                        } catch (Throwable e) {
                            // Any reflection failure is logged and the menu still shows, possibly
                            // without icons.
                            e.printStackTrace();
                        }
                        popupMenu.show();
                    }
                }
                // Reached on every path through this case, so a tap that skipped the popup still
                // re-enables clicks after 500 ms.
                new Handler().postDelayed(() -> editImageAdapter.clickEnabled = true, 500L);
                return;
            case 6:
                // Single-choice frame list: every item is cleared first, then payload is toggled;
                // if payload is one of those items it was just cleared, so tapping the already
                // selected frame leaves it selected.
                MediaItemAdapter mediaItemAdapter2 = (MediaItemAdapter) this.owner;
                for (ImageItem item : (ArrayList<ImageItem>) mediaItemAdapter2.items) {
                    item.setSelected(false);
                }
                ImageItem imageItem = (ImageItem) this.payload;
                imageItem.setSelected(!imageItem.isSelected());
                mediaItemAdapter2.notifyDataSetChanged();
                BackgroundListener backgroundListener7 = (BackgroundListener) mediaItemAdapter2.extra;
                if (backgroundListener7 != null) {
                    String compressedImg = imageItem.getCompressedImg();
                    // Here holder is the view holder, and its current position travels with the
                    // compressed image path.
                    backgroundListener7.onFrameSelected(compressedImg, ((RecyclerView.ViewHolder) this.holder).getAdapterPosition());
                    return;
                }
                return;
            case 7:
                // Same steps as case 6.
                MediaItemAdapter mediaItemAdapter3 = (MediaItemAdapter) this.owner;
                for (ImageItem item : (ArrayList<ImageItem>) mediaItemAdapter3.items) {
                    item.setSelected(false);
                }
                ImageItem imageItem2 = (ImageItem) this.payload;
                imageItem2.setSelected(!imageItem2.isSelected());
                mediaItemAdapter3.notifyDataSetChanged();
                BackgroundListener backgroundListener8 = (BackgroundListener) mediaItemAdapter3.extra;
                if (backgroundListener8 != null) {
                    String compressedImg2 = imageItem2.getCompressedImg();
                    backgroundListener8.onFrameSelected(compressedImg2, ((RecyclerView.ViewHolder) this.holder).getAdapterPosition());
                    return;
                }
                return;
            case 8:
                ItemClickListener4 sampleListener = ((MediaAdapter2) this.owner).listener;
                if (sampleListener != null) {
                    sampleListener.onItemClick(((RecyclerView.ViewHolder) this.payload).getAdapterPosition(), (SampleJson) this.holder);
                    return;
                }
                return;
            case 9:
                // Industry preference toggle, limited for users who are not premium.
                if (((IndustryPreferenceHolder) this.payload).getAdapterPosition() != RecyclerView.NO_POSITION) {
                    IndustryPreferenceAdapter industryPreferenceAdapter = (IndustryPreferenceAdapter) this.owner;
                    ArrayList<Integer> catalogIds = industryPreferenceAdapter.items.get(((IndustryPreferenceHolder) this.payload).getAdapterPosition()).getCatalogIds();
                    // A row whose catalog ids include ApiUrls.defaultCatalogId is not toggled;
                    // that id goes to the listener instead.
                    if (catalogIds.contains(Integer.valueOf(ApiUrls.defaultCatalogId))) {
                        ItemClickListener4 itemClickListener44 = industryPreferenceAdapter.listener;
                        if (itemClickListener44 != null) {
                            itemClickListener44.onItemClick(ApiUrls.defaultCatalogId);
                            return;
                        }
                        return;
                    }
                    if (!AppPreferences.getInstance().isPremium()) {
                        // True when an added preference has an equal id list, which includes the
                        // tapped row itself when it is added, so removing a preference is never
                        // blocked by the limit.
                        boolean alreadyAdded = false;
                        for (IndustryPreference preference : industryPreferenceAdapter.items) {
                            if (preference.getPreferenceAdded() && preference.getCatalogIds().equals(catalogIds)) {
                                alreadyAdded = true;
                            }
                        }
                        if (!alreadyAdded) {
                            for (IndustryPreference preference : industryPreferenceAdapter.items) {
                                if (preference.getPreferenceAdded()) {
                                    addedCount++;
                                }
                            }
                            // Non-premium users may hold at most two added preferences: with two
                            // added, a tap on an unadded row opens the purchase sheet instead of
                            // toggling; with one added, the tap goes on and makes two.
                            if (addedCount >= 2) {
                                // showPrompt stops the sheet from opening again on later taps; a
                                // TaskRunner with code 14 is posted 3 seconds later on this path
                                // even when no sheet opened.
                                if (industryPreferenceAdapter.showPrompt.booleanValue()) {
                                    industryPreferenceAdapter.showPrompt = Boolean.FALSE;
                                    Activity activity = industryPreferenceAdapter.activity;
                                    if (ActivityUtils.isActive(activity)) {
                                        Bundle bundle4 = BundleUtils.createBundle("come_from", "IndustryPreference_screen");
                                        FragmentActivity fragmentActivity = (FragmentActivity) activity;
                                        Navigator.getInstance().showBottomExportSheet(fragmentActivity, bundle4, new PurchaseCallback(18));
                                    }
                                }
                                new Handler().postDelayed(new TaskRunner(this, 14), 3000L);
                                return;
                            }
                        }
                    }
                    // Toggles the tapped preference; holder is the item object captured for this
                    // row.
                    IndustryPreference industryPreference = (IndustryPreference) this.holder;
                    industryPreference.setPreferenceAdded(!industryPreference.getPreferenceAdded());
                    industryPreferenceAdapter.notifyDataSetChanged();
                    return;
                }
                return;
            case 10:
                RecyclerView.ViewHolder stickerViewHolder3 = (RecyclerView.ViewHolder) this.payload;
                // Sticker item: the id comes from the adapter's list at the current position,
                // while the item passed is holder; case 11 repeats these steps.
                FrameStickerAdapter frameStickerAdapter = (FrameStickerAdapter) this.owner;
                ItemClickListener4 stickerClickListener = frameStickerAdapter.clickListener;
                if (stickerClickListener != null) {
                    stickerClickListener.onItemClick(((ImageItem) frameStickerAdapter.items.get(stickerViewHolder3.getAdapterPosition())).getImgId().intValue(), (ImageItem) this.holder);
                    return;
                }
                return;
            case 11:
                RecyclerView.ViewHolder newStickerViewHolder = (RecyclerView.ViewHolder) this.payload;
                FrameStickerAdapter frameStickerAdapter2 = (FrameStickerAdapter) this.owner;
                ItemClickListener4 stickerClickListener2 = frameStickerAdapter2.clickListener;
                if (stickerClickListener2 != null) {
                    stickerClickListener2.onItemClick(((ImageItem) frameStickerAdapter2.items.get(newStickerViewHolder.getAdapterPosition())).getImgId().intValue(), (ImageItem) this.holder);
                    return;
                }
                return;
            case 12:
                // Music category: reports position, catalog id and name; here holder is cast to
                // MusicCategoryViewHolder, whereas case 27 casts it to a plain ViewHolder.
                MusicCategoryAdapter musicCategoryAdapter = (MusicCategoryAdapter) this.owner;
                if (musicCategoryAdapter.clickHandler != null) {
                    MusicCatalog musicCatalog = (MusicCatalog) this.payload;
                    int intValue2 = musicCatalog.getCatalogId().intValue();
                    String name = musicCatalog.getName();
                    musicCategoryAdapter.clickHandler.onItemClick(((MusicCategoryViewHolder) this.holder).getAdapterPosition(), intValue2, name);
                    return;
                }
                return;
            case 13:
                ((VideoItem) this.payload).isSelected();
                // Video merge list: the layout position, not the adapter position, indexes
                // filteredItems, matching what is on screen.
                MultiListAdapter multiListAdapter = (MultiListAdapter) this.owner;
                ArrayList videoItems = (ArrayList) multiListAdapter.filteredItems;
                VideoViewHolder videoViewHolder = (VideoViewHolder) this.holder;
                // Selection moves only to files that still exist; a missing file leaves
                // selectedPosition unchanged and reports through the merge activity instead.
                if (FileUtils2.isFileExists(((VideoItem) videoItems.get(videoViewHolder.getLayoutPosition())).getPath())) {
                    // selectedPosition is static, so every MultiListAdapter instance sees the same
                    // selection.
                    MultiListAdapter.selectedPosition = videoViewHolder.getLayoutPosition();
                    // The tapped card is highlighted right away; the refresh then rebinds the
                    // other rows.
                    videoViewHolder.card.setBackgroundColor(Color.parseColor("#ff6e16"));
                    multiListAdapter.notifyDataSetChanged();
                    VideoMergeCallbacks videoMergeCallbacks = (VideoMergeCallbacks) multiListAdapter.listener;
                    if (videoMergeCallbacks != null) {
                        String path = ((VideoItem) ((ArrayList) multiListAdapter.filteredItems).get(MultiListAdapter.selectedPosition)).getPath();
                        videoMergeCallbacks.showVideo(MultiListAdapter.selectedPosition, path);
                        return;
                    }
                    return;
                }
                VideoMergeCallbacks videoMergeCallbacks2 = (VideoMergeCallbacks) multiListAdapter.listener;
                if (videoMergeCallbacks2 != null) {
                    int layoutPosition = videoViewHolder.getLayoutPosition();
                    VideoMergeActivity videoMergeActivity = videoMergeCallbacks2.activity;
                    // The error dialog receives the not-found message and the row's layout
                    // position.
                    String errorMessage = videoMergeActivity.getString(R.string.error_video_file_not_found);
                    int mergeState = VideoMergeActivity.pendingPermissionRequest;
                    videoMergeActivity.showVideoErrorDialog(errorMessage, layoutPosition);
                    return;
                }
                return;
            case 14:
                DraftViewHolder draftViewHolder = (DraftViewHolder) this.payload;
                SlideShowJson slideShowJson = (SlideShowJson) this.holder;
                // Draft card: forwards the draft json with the current position.
                ItemClickListener4 itemClickListener45 = ((DraftCardAdapter) this.owner).cardClickListener;
                if (itemClickListener45 != null) {
                    itemClickListener45.onItemClick(draftViewHolder.getAdapterPosition(), slideShowJson);
                    return;
                }
                return;
            case 15:
                // Audio selection: the player is paused and released before the host activity
                // finishes, so playback does not outlive the picker.
                AudioPickerFragment audioPickerFragment3 = (AudioPickerFragment) this.owner;
                SimpleExoPlayer simpleExoPlayer = audioPickerFragment3.player;
                if (simpleExoPlayer != null) {
                    simpleExoPlayer.setPlayWhenReady(false);
                    audioPickerFragment3.player.release();
                }
                audioPickerFragment3.helper.dismiss();
                // Result intent: title and time come from payload and holder, the URI from
                // searchQuery and the option from audioOpt; RESULT_OK followed by finish hands
                // them to the activity that started the host.
                Intent intent2 = new Intent();
                intent2.putExtra("MERGE_SONG_TITLE", (String) this.payload);
                intent2.putExtra("MERGE_SONG_TIME", (String) this.holder);
                intent2.putExtra("MERGE_SONG_URI", audioPickerFragment3.searchQuery);
                intent2.putExtra("SELECTED_OPT", audioPickerFragment3.audioOpt);
                audioPickerFragment3.hostActivity.setResult(Activity.RESULT_OK, intent2);
                audioPickerFragment3.hostActivity.finish();
                return;
            case 16:
                CatalogAdapter catalogAdapter = (CatalogAdapter) this.owner;
                if (catalogAdapter.listener != null) {
                    CatalogItem2 catalogItem = (CatalogItem2) this.payload;
                    int intValue3 = catalogItem.getCatalogId().intValue();
                    String name2 = catalogItem.getName();
                    catalogAdapter.listener.onItemClick(((RecyclerView.ViewHolder) this.holder).getAdapterPosition(), intValue3, name2);
                    return;
                }
                return;
            case 17:
                // Font theme row: resolves a Typeface, then reports it with the font url of the
                // list entry at the current position.
                FontInfo2 fontInfo2 = (FontInfo2) this.payload;
                FontViewHolder fontViewHolder = (FontViewHolder) this.holder;
                Typeface typeface;
                // Reading the typeface may throw; any failure is logged and the tap dropped.
                try {
                    typeface = fontInfo2.getTypeface();
                } catch (Throwable e) {
                    e.printStackTrace();
                    return;
                }
                FontThemeAdapter fontThemeAdapter = (FontThemeAdapter) this.owner;
                try {
                    // A null typeface from the font info is replaced by one loaded from its font
                    // url through loadTypeface.
                    Typeface typeface2 = typeface != null ? fontInfo2.getTypeface() : FontThemeAdapter.loadTypeface(fontThemeAdapter.activity, fontInfo2.getFontUrl());
                    // Needs a typeface, a PlayerControls receiver in imageLoader and a still-bound
                    // holder; otherwise nothing is reported.
                    if (typeface2 != null && ((PlayerControls) fontThemeAdapter.imageLoader) != null && fontViewHolder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                        fontInfo2.getFontFile();
                        fontInfo2.getFontFile();
                        PlayerControls playerControls = (PlayerControls) fontThemeAdapter.imageLoader;
                        fontViewHolder.getAdapterPosition();
                        playerControls.onTypefaceSelected(((FontInfo2) ((ArrayList) fontThemeAdapter.selectedThemes).get(fontViewHolder.getAdapterPosition())).getFontUrl(), typeface2);
                        fontViewHolder.titleText.setTextColor(androidx.core.content.ContextCompat.getColor(fontThemeAdapter.activity, R.color.colorAccent));
                        // Static fields hold the tab position and font index so the choice
                        // outlives this adapter instance; PremiumFlow keeps the url as well.
                        FontThemeAdapter.selectedTabPosition = ((RecyclerView.ViewHolder) fontThemeAdapter.selectedHolder).getAdapterPosition();
                        FontThemeAdapter.selectedFontIndex = fontViewHolder.getAdapterPosition();
                        PremiumFlow.selectedFontUrl = ((FontInfo2) ((ArrayList) fontThemeAdapter.selectedThemes).get(fontViewHolder.getAdapterPosition())).getFontUrl();
                        // Refreshes whichever adapter the parent RecyclerView has; with no
                        // RecyclerView parent, or no adapter on it, nothing refreshes.
                        RecyclerView recyclerView = fontViewHolder.itemView.getParent() instanceof RecyclerView ? (RecyclerView) fontViewHolder.itemView.getParent() : null;
                        if (recyclerView == null || recyclerView.getAdapter() == null) {
                            return;
                        }
                        recyclerView.getAdapter().notifyDataSetChanged();
                        return;
                    }
                    return;
                } catch (Throwable e) {
                    // Failures while loading or reporting are logged and the tap ends.
                    e.printStackTrace();
                    return;
                }
            case 18:
                FontListAdapter2 fontListAdapter2 = (FontListAdapter2) this.owner;
                FontFamily2 fontFamily2 = (FontFamily2) this.payload;
                if (fontFamily2 != null) {
                    String label = fontListAdapter2.label;
                }
                // Purchased users and free fonts (isFree 1) go to the listener; everything else
                // goes to the premium flow.
                if (AppConfig.getInstance().isPurchased || fontFamily2.getIsFree().intValue() == 1) {
                    if (fontListAdapter2.listener != null) {
                        FontItemViewHolder fontItemViewHolder = (FontItemViewHolder) this.holder;
                        // The binding position is relative to this adapter, so the index stays
                        // correct when it sits inside a combined adapter.
                        if (fontItemViewHolder.getBindingAdapterPosition() != RecyclerView.NO_POSITION) {
                            fontListAdapter2.listener.onItemClick(fontItemViewHolder.getBindingAdapterPosition(), fontFamily2);
                            return;
                        }
                        return;
                    }
                    return;
                }
                // The premium flow starts only with a handler set and a live activity.
                if (fontListAdapter2.premiumHandler == null || !ActivityUtils3.isAlive(fontListAdapter2.activity)) {
                    return;
                }
                PremiumHandler premiumHandler = fontListAdapter2.premiumHandler;
                Activity hostActivity = fontListAdapter2.activity;
                fontFamily2.getCatalogId().intValue();
                fontFamily2.getName();
                ((PremiumFlow) premiumHandler).launchPremium(hostActivity);
                return;
            case 19:
                // Font family row: a family with exactly one font is chosen directly; otherwise
                // the row expands or collapses to list its fonts.
                ReorderAdapter reorderAdapter = (ReorderAdapter) this.owner;
                ImageItemHolder imageItemHolder = (ImageItemHolder) this.payload;
                int bindingAdapterPosition = imageItemHolder.getBindingAdapterPosition();
                // -1 is RecyclerView.NO_POSITION, a holder that is no longer bound.
                if (reorderAdapter.callback != null && bindingAdapterPosition != -1) {
                    FontFamily2 fontFamily22 = (FontFamily2) this.holder;
                    // The size check uses holder while the font sent comes from items at the
                    // current position.
                    if (fontFamily22.getFontList() != null && fontFamily22.getFontList().size() == 1) {
                        StyleCallback styleCallback = reorderAdapter.callback;
                        ((ImageItemHolder) this.payload).getBindingAdapterPosition();
                        styleCallback.onStyleSelected(((FontFamily2) reorderAdapter.items.get(bindingAdapterPosition)).getFontList().get(0));
                        return;
                    }
                }
                if (bindingAdapterPosition == -1 || reorderAdapter.items == null) {
                    return;
                }
                FontFamily2 fontFamily23 = (FontFamily2) reorderAdapter.items.get(bindingAdapterPosition);
                fontFamily23.setExpand(!fontFamily23.isExpand());
                // Expanding shows the container and turns the badge from 0 to 90 degrees over 200
                // ms; collapsing hides it and turns it back.
                if (fontFamily23.isExpand()) {
                    imageItemHolder.container.setVisibility(View.VISIBLE);
                    ObjectAnimator.ofFloat(imageItemHolder.badgeView, View.ROTATION, 0.0f, 90.0f).setDuration(200L).start();
                    // Scrolling to the row above keeps the expanded row in view; for the last row,
                    // e.g. position 9 of 10 items, the second call then targets position 9 itself.
                    if (bindingAdapterPosition > 0 && reorderAdapter.recyclerView != null) {
                        reorderAdapter.recyclerView.smoothScrollToPosition(bindingAdapterPosition - 1);
                    }
                    if (bindingAdapterPosition == reorderAdapter.items.size() - 1 && reorderAdapter.recyclerView != null) {
                        reorderAdapter.recyclerView.smoothScrollToPosition(bindingAdapterPosition);
                    }
                } else {
                    imageItemHolder.container.setVisibility(View.GONE);
                    ObjectAnimator.ofFloat(imageItemHolder.badgeView, View.ROTATION, 90.0f, 0.0f).setDuration(200L).start();
                }
                // Only this row is rebound, not the whole list.
                reorderAdapter.notifyItemChanged(bindingAdapterPosition);
                return;
            case 20:
                // Same purchased-or-free gate and premium fallback as case 18, for the font family
                // list.
                FontFamilyListAdapter fontFamilyListAdapter = (FontFamilyListAdapter) this.owner;
                FontFamily2 fontFamily24 = (FontFamily2) this.payload;
                if (fontFamily24 != null) {
                    fontFamilyListAdapter.getClass();
                }
                if (AppConfig.getInstance().isPurchased || fontFamily24.getIsFree().intValue() == 1) {
                    if (fontFamilyListAdapter.listener != null) {
                        RecyclerView.ViewHolder fontFamilyHolder = (RecyclerView.ViewHolder) this.holder;
                        if (fontFamilyHolder.getBindingAdapterPosition() != RecyclerView.NO_POSITION) {
                            fontFamilyListAdapter.listener.onItemClick(fontFamilyHolder.getBindingAdapterPosition(), fontFamily24);
                            return;
                        }
                        return;
                    }
                    return;
                }
                if (fontFamilyListAdapter.premiumHandler == null || !ActivityUtils3.isAlive(fontFamilyListAdapter.activity)) {
                    return;
                }
                PremiumHandler premiumHandler2 = fontFamilyListAdapter.premiumHandler;
                Activity hostActivity2 = fontFamilyListAdapter.activity;
                fontFamily24.getCatalogId().intValue();
                fontFamily24.getName();
                ((PremiumFlow) premiumHandler2).launchPremium(hostActivity2);
                return;
            case 21:
                // Tag click: ignored for an unbound holder, a missing listener or an empty tag
                // name.
                if (((RecyclerView.ViewHolder) this.payload).getBindingAdapterPosition() == RecyclerView.NO_POSITION) {
                    return;
                }
                TagListAdapter2 tagListAdapter2 = (TagListAdapter2) this.owner;
                if (tagListAdapter2.listener == null) {
                    return;
                }
                String tagName = (String) this.holder;
                if (tagName.isEmpty()) {
                    return;
                }
                tagListAdapter2.listener.onTagItemClick(((RecyclerView.ViewHolder) this.payload).getBindingAdapterPosition(), tagName);
                return;
            case 22:
                // Category selection; cases 22 and 23 differ only in how the view holder is cast.
                CategoryAdapter2 categoryAdapter2 = (CategoryAdapter2) this.owner;
                if (categoryAdapter2.selectionListener != null) {
                    CatalogItem2 catalogItem2 = (CatalogItem2) this.payload;
                    int intValue4 = catalogItem2.getCatalogId().intValue();
                    String name3 = catalogItem2.getName();
                    categoryAdapter2.selectionListener.onItemClick(((CardViewHolder3) this.holder).getAdapterPosition(), intValue4, name3);
                    return;
                }
                return;
            case 23:
                CategoryAdapter2 categoryAdapter3 = (CategoryAdapter2) this.owner;
                if (categoryAdapter3.selectionListener != null) {
                    CatalogItem2 catalogItem3 = (CatalogItem2) this.payload;
                    int intValue5 = catalogItem3.getCatalogId().intValue();
                    String name4 = catalogItem3.getName();
                    categoryAdapter3.selectionListener.onItemClick(((RecyclerView.ViewHolder) this.holder).getAdapterPosition(), intValue5, name4);
                    return;
                }
                return;
            case 24:
                // Billing retry: checks the client state, dismisses the Snackbar and replays the
                // request named in payload.
                BillingManager taskController = BillingManager.getInstance();
                BillingClientBase currentTask = taskController.billingClient;
                boolean shouldDelay = false;
                // A client that exists, is not DISCONNECTED and reports CLOSED is disconnected
                // first; in that case, and whenever there is no client or it is DISCONNECTED, the
                // reconnect delay is reset to its starting value.
                if (currentTask != null && taskController.getConnectionState() != BillingManager.DISCONNECTED) {
                    BillingClientBase latestTask = taskController.billingClient;
                    if ((latestTask != null ? taskController.getConnectionState() : -1) == BillingManager.CLOSED) {
                        taskController.disconnect();
                        shouldDelay = true;
                    }
                } else {
                    shouldDelay = true;
                }
                if (shouldDelay) {
                    taskController.reconnectMilliseconds = BillingManager.RECONNECT_START_MILLISECONDS;
                }
                Snackbar snackbar = ((PremiumPurchaseFragment) this.owner).snackbar;
                if (snackbar != null) {
                    snackbar.dismiss();
                }
                // The request type is taken relative to QUERY_INVENTORY: offset 0 queries
                // inventory, offset 1 queries purchases, any other offset does nothing; e.g. the
                // constant declared right after QUERY_INVENTORY gives 1.
                int actionOrdinal = ((BillingRequestType) this.payload).ordinal() - BillingRequestType.QUERY_INVENTORY.ordinal();
                SyncTrigger actionCallback = (SyncTrigger) this.holder;
                switch (actionOrdinal) {
                    case 0:
                        BillingManager.getInstance().queryInventory(true, actionCallback);
                        break;
                    case 1:
                        BillingManager.getInstance().queryPurchases(true, actionCallback);
                        break;
                    default:
                        break;
                }
                return;
            case 25:
                // Tag list: reports the tag name string with the current position.
                ItemClickListener4 tagClickListener = ((TagListAdapter) this.owner).listener;
                if (tagClickListener != null) {
                    tagClickListener.onItemClick(((RecyclerView.ViewHolder) this.payload).getAdapterPosition(), ((TagModel) this.holder).getTagName());
                    return;
                }
                return;
            case 26:
                // Aspect ratio list: the listener sits in the thumbnailHelper field and receives
                // the DesignJson.
                ItemClickListener4 itemClickListener46 = ((AspectRatioListAdapter) this.owner).thumbnailHelper;
                if (itemClickListener46 != null) {
                    itemClickListener46.onItemClick(((TemplateViewHolder2) this.payload).getAdapterPosition(), (DesignJson) this.holder);
                    return;
                }
                return;
            case 27:
                // Same as case 12, with holder cast to a plain ViewHolder.
                MusicCategoryAdapter musicCategoryAdapter2 = (MusicCategoryAdapter) this.owner;
                if (musicCategoryAdapter2.clickHandler != null) {
                    MusicCatalog musicCatalog2 = (MusicCatalog) this.payload;
                    int intValue6 = musicCatalog2.getCatalogId().intValue();
                    String name5 = musicCatalog2.getName();
                    musicCategoryAdapter2.clickHandler.onItemClick(((RecyclerView.ViewHolder) this.holder).getAdapterPosition(), intValue6, name5);
                    return;
                }
                return;
            case 28:
                ThemeAdapter themeAdapter = (ThemeAdapter) this.owner;
                // showMoreItem gates the theme click: it is cleared on use, and a SwitchRunnable
                // with code 4 is posted 1.5 s later on every tap.
                if (themeAdapter.showMoreItem) {
                    themeAdapter.showMoreItem = false;
                    if (themeAdapter.viewCache != null) {
                        ((RecyclerView.ViewHolder) this.payload).getAdapterPosition();
                        themeAdapter.viewCache.onItemClick(((RecyclerView.ViewHolder) this.payload).getAdapterPosition(), (ThemeType) this.holder);
                    }
                }
                new Handler().postDelayed(new SwitchRunnable(this, 4), 1500L);
                return;
            default:
                // Any code outside 0 to 28: a selected zoom option reports a plain click, an
                // unselected one reports onItemChecked with TRUE.
                boolean isSelected = ((ZoomOption) this.payload).isSelected();
                ItemViewHolder3 itemViewHolder3 = (ItemViewHolder3) this.holder;
                ZoomAnimOptAdapter zoomAnimOptAdapter = (ZoomAnimOptAdapter) this.owner;
                if (isSelected) {
                    ItemClickListener4 itemClickListener47 = zoomAnimOptAdapter.listener;
                    if (itemClickListener47 != null) {
                        itemClickListener47.onItemClick(itemViewHolder3.getAdapterPosition());
                        return;
                    }
                    return;
                }
                ItemClickListener4 itemClickListener48 = zoomAnimOptAdapter.listener;
                if (itemClickListener48 != null) {
                    itemClickListener48.onItemChecked(itemViewHolder3.getAdapterPosition(), Boolean.TRUE);
                    return;
                }
                return;
        }
    }
}
