/*
 * Click handler shared by several adapters and an ad loader; kind, fixed at construction, picks
 * the branch and how owner, item and position are cast. Kinds 0 and 1 delete an audio or video row
 * from the content provider, disk and adapter lists, kind 2 expands or collapses a quote group
 * with a range notify and an animation, kind 3 opens an ad URL, and higher kinds select a color or
 * pattern option.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.core.database.providers.BusinessCardContentProvider;
import com.digitalmarketing.slideshowmaker.R;
import com.talrono.obshapecrop.ui.activity.ObCShapeMainActivity;

public final class ItemClickListener2 implements View.OnClickListener {
    public final int kind;
    public final Object owner;
    public Object item;
    public int position;


    /**
     * position is fixed when the listener is built. The audio and video delete branches look the
     * row up again at click time; the other branches treat it as the row index at that moment.
     */
    public ItemClickListener2(androidx.recyclerview.widget.RecyclerView.Adapter adapter, int index, Object data, int type) {
        // owner's runtime type must match kind, because each branch casts it to a different
        // adapter or loader.
        this.kind = type;
        this.owner = adapter;
        this.position = index;
        this.item = data;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0: {
                ConvertedAudioAdapter adp = (ConvertedAudioAdapter) owner;
                Object itemObj = item;
                // The row is found by indexOf at click time, so a row shifted by earlier deletes
                // is still hit; an item already removed gives -1 and nothing is deleted.
                int adapterPosition = adp.items.indexOf(itemObj);
                if (adp.dialog != null && adp.dialog.isShowing()) {
                    adp.dialog.dismiss();
                }
                // This branch only checks for non-empty lists and a non-negative position. The two
                // remove calls use the item's current index in items.
                if (adp.items.size() > 0 && adp.ids.size() > 0) {
                    if (adapterPosition >= 0) {
                        // The provider row is deleted by id, then the audio file, then the same
                        // index from items and ids, keeping the parallel lists aligned before
                        // notifyItemRemoved.
                        adp.context.getContentResolver().delete(BusinessCardContentProvider.AUDIO_CONTENT_URI, "id = " + ((ConvertedAudio) itemObj).getId(), null);
                        ((ConvertedAudio) itemObj).getAudioPath();
                        FileUtils2.deleteFile(((ConvertedAudio) itemObj).getAudioPath());
                        adp.items.remove(adapterPosition);
                        adp.ids.remove(adapterPosition);
                        adp.notifyItemRemoved(adapterPosition);
                        // listener is cast to AudioItemCallback here and to ItemClickListener4 in
                        // the video branch, so each adapter must hold the matching type or null.
                        AudioItemCallback callback = (AudioItemCallback) adp.listener;
                        if (callback != null) {
                            callback.onAudioRemoved();
                        }
                    }
                }
                return;
            }
            case 1: {
                ConvertedAudioAdapter adp = (ConvertedAudioAdapter) owner;
                Object itemObj = item;
                int adapterPosition = adp.items.indexOf(itemObj);
                if (adp.dialog != null && adp.dialog.isShowing()) {
                    adp.dialog.dismiss();
                }
                // The index is checked against both list sizes, so an ids list shorter than items
                // skips the whole delete.
                if (adapterPosition >= 0 && adp.items.size() > adapterPosition && adp.ids.size() > adapterPosition) {
                    Context context = adp.context;
                    context.getContentResolver().delete(BusinessCardContentProvider.VIDEO_CONTENT_URI, "id = " + ((VideoInfo) itemObj).getId(), null);
                    FileUtils2.deleteFile(((VideoInfo) itemObj).getVideoPath());
                    // The MediaStore entry is cleared only while the context is a valid activity;
                    // the file and provider row are deleted either way.
                    if (ActivityUtils.isActivityValid(context)) {
                        ActivityUtils.deleteFromMediaStore(context, ((VideoInfo) itemObj).getVideoPath());
                    }
                    adp.items.remove(adapterPosition);
                    adp.ids.remove(adapterPosition);
                    adp.notifyItemRemoved(adapterPosition);
                    ItemClickListener4 callback = (ItemClickListener4) adp.listener;
                    if (callback != null) {
                        // The callback receives the removed index and TRUE after the row is
                        // already gone.
                        callback.onItemChecked(adapterPosition, Boolean.TRUE);
                    }
                }
                return;
            }
            case 2: {
                ExpandableQuoteAdapter adp = (ExpandableQuoteAdapter) owner;
                Object holderObj = item;
                int pos = position;
                // expandedState at pos picks collapse when true and expand when false.
                if (adp.expandedState.get(pos)) {
                    if (adp.expandedState.get(pos)) {
                        // Adapter position of the group: one row per group plus the children of expanded groups
                        int offset = 0;
                        for (int i = 0; i < pos; i++) {
                            offset++;
                            if (adp.expandedState.get(i)) {
                                offset += adp.getChildCount(i);
                            }
                        }
                        int removeCount = adp.getChildCount(pos);
                        // Children sit right after the group row. Example: pos 2, group 0 expanded
                        // with 3 children, group 1 collapsed: offset is 1+3+1 = 5, so rows 6
                        // through 5+count are removed.
                        adp.notifyItemRangeRemoved(offset + 1, removeCount);
                        // The flag flips after the notify; the offset walk reads only earlier
                        // groups' flags, so this order doesn't change the offset.
                        adp.expandedState.put(pos, false);
                    }
                    // The row change happens even when item isn't an ItemViewHolder2; only the
                    // animation is skipped.
                    if (holderObj instanceof ItemViewHolder2) {
                        ItemViewHolder2 holder = (ItemViewHolder2) holderObj;
                        // Collapse animates 1 to 0 with listener kind 1, expand animates 0 to 1
                        // with kind 0, both over 200 ms with deceleration.
                        ValueAnimator animator = ValueAnimator.ofFloat(1.0F, 0.0F);
                        animator.setInterpolator(new DecelerateInterpolator());
                        animator.setDuration(200L);
                        animator.addUpdateListener(new ExpandAnimationListener(holder, 1));
                        animator.start();
                    }
                } else {
                    if (!adp.expandedState.get(pos)) {
                        int offset = 0;
                        for (int i = 0; i < pos; i++) {
                            offset++;
                            if (adp.expandedState.get(i)) {
                                offset += adp.getChildCount(i);
                            }
                        }
                        int insertCount = adp.getChildCount(pos);
                        // Expand uses the same offset walk, inserting the group's children after
                        // its row before marking it expanded.
                        adp.notifyItemRangeInserted(offset + 1, insertCount);
                        adp.expandedState.put(pos, true);
                    }
                    if (holderObj instanceof ItemViewHolder2) {
                        ItemViewHolder2 holder = (ItemViewHolder2) holderObj;
                        ValueAnimator animator = ValueAnimator.ofFloat(0.0F, 1.0F);
                        animator.setInterpolator(new DecelerateInterpolator());
                        animator.setDuration(200L);
                        animator.addUpdateListener(new ExpandAnimationListener(holder, 0));
                        animator.start();
                    }
                }
                return;
            }
            case 3: {
                Logger3.log("DL", " onClick : ");
                int id = v.getId();
                // Only the headline, body, icon, image and call-to-action views react; clicks on
                // other view ids do nothing, not even tracking.
                if (id == ViewIds3.ad_text_headline || id == ViewIds3.ad_text_body || id == ViewIds3.ad_app_icon || id == ViewIds3.ad_image || id == ViewIds3.ad_call_to_action) {
                    NativeAdLoader adLoader = (NativeAdLoader) owner;
                    Activity activity = adLoader.activity;
                    Logger3.log("DL", " openBrowser : ");
                    // Without network or with an empty url nothing opens, yet the click is still
                    // tracked below.
                    if (ActivityUtils.isNetworkAvailable(activity)) {
                        String url = (String) item;
                        if (url != null && url.length() > 0) {
                            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
                            // resolveActivityInfo finds the activity that would handle the VIEW
                            // intent; if none exists or it isn't exported, a toast shows instead.
                            ActivityInfo installedApp = intent.resolveActivityInfo(activity.getPackageManager(), intent.getFlags());
                            if (installedApp == null || !installedApp.exported) {
                                Toast.makeText(activity, StringIds.err_no_app_found, Toast.LENGTH_LONG).show();
                            } else {
                                activity.startActivity(intent);
                            }
                        }
                    }
                    ObAdsManager.getInstance().trackClick(position, 5, false);
                }
                return;
            }
            case 4: {
                MultiTypeOptionsAdapter adp = (MultiTypeOptionsAdapter) owner;
                Object holderObj = item;
                int pos = position;
                // Nothing happens when imageLoader is null or the clicked position is already
                // selected.
                if (adp.imageLoader != null && adp.selectedPosition != pos) {
                    // Old selection visuals are reset before selectedPosition moves; this holder
                    // is styled directly, then notifyDataSetChanged rebinds every row.
                    MultiTypeOptionsAdapter.refreshSelectionBackground(adp);
                    adp.selectedPosition = pos;
                    ColorViewHolder holder = (ColorViewHolder) holderObj;
                    holder.colorLayout.setBackgroundResource(R.drawable.ob_cs_select_bkg_pattern_border);
                    holder.defaultBorderLayout.setBackgroundResource(R.drawable.ob_cs_bkg_pattern_border_disselected);
                    holder.selectedIcon.setVisibility(View.VISIBLE);
                    ((ObCShapeMainActivity) adp.imageLoader).onColorPicked();
                    RecyclerView recyclerView = (RecyclerView) adp.attachedRecyclerView;
                    if (recyclerView != null) {
                        // The entry at pos is unboxed from Integer, so items must hold a non-null
                        // Integer there.
                        int colorValue = (Integer) adp.items.get(pos);
                        ((ObCShapeMainActivity) adp.imageLoader).onColorItemSelected(recyclerView, pos, colorValue);
                    }
                    adp.notifyDataSetChanged();
                }
                return;
            }
            // Any kind of 5 or more lands here and treats item as a StaticOptionsViewHolder;
            // onPatternItemSelected always receives -3.
            default: {
                MultiTypeOptionsAdapter adp = (MultiTypeOptionsAdapter) owner;
                Object holderObj = item;
                int pos = position;
                if (adp.imageLoader != null && adp.selectedPosition != pos) {
                    MultiTypeOptionsAdapter.refreshSelectionBackground(adp);
                    adp.selectedPosition = pos;
                    StaticOptionsViewHolder holder = (StaticOptionsViewHolder) holderObj;
                    holder.colorLayout.setBackgroundResource(R.drawable.ob_cs_select_bkg_pattern_border);
                    holder.selectedIcon.setBackgroundResource(R.drawable.ob_cs_bkg_pattern_border_disselected);
                    ((ObCShapeMainActivity) adp.imageLoader).onPatternItemSelected(-3);
                    adp.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * Always kind 3; item and position end as the given url and position, which the ad branch
     * reads.
     */
    public ItemClickListener2(NativeAdLoader adLoader, int position, String url) {
        this.kind = 3;
        this.owner = adLoader;
        this.item = "";
        this.position = 0;
        Logger3.log("DL", " AdViewClickListener : ");
        this.item = url;
        this.position = position;
    }
}
