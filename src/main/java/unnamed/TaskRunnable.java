/*
 * Packs one deferred action into a Runnable: kind picks the branch in run, payload is cast to
 * whatever that branch expects, and index carries its integer argument (a position, page, progress
 * value, reason code or id). Many branches drop the last entry of a paged list, notify the adapter
 * of its removal and request the next page through onLoadMore(index, TRUE). Other branches report
 * a font failure, forward download progress, remove one adapter row, run a copied callback list,
 * cancel a notification, or delete a stored record together with its file.
 */
package unnamed;

import android.util.Log;

import androidx.core.content.res.ResourcesCompat;
import androidx.core.util.Preconditions;
import androidx.work.impl.foreground.SystemForegroundService;

import com.talrono.obshapecrop.ui.activity.ObCShapeListActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public final class TaskRunnable implements Runnable {
    /**
     * Selects the branch in run. Values outside 0–19 fall through to the delete branch.
     */
    public final int kind;
    public final Object payload;
    /**
     * Set from the first constructor parameter, named code, not from the second.
     */
    public final int index;

    public TaskRunnable(int code, int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
        this.index = code;
    }

    @Override
    public final void run() {
        switch (kind) {
            // The last element is removed and its old position, equal to the new size, is
            // reported. For example, with 11 entries index 10 goes and notifyItemRemoved(10)
            // fires. An empty list makes remove(-1) throw, and the catch only prints it.
            case 0: {
                MusicResultHolder holder = (MusicResultHolder) payload;
                try {
                    holder.fragment.responseArrayList.size();
                    holder.fragment.responseArrayList.remove(holder.fragment.responseArrayList.size() - 1);
                    CategoryMusicFragment fragment = holder.fragment;
                    fragment.categoryMusicListAdapter.notifyItemRemoved(fragment.responseArrayList.size());
                    holder.fragment.onLoadMore(index, Boolean.TRUE);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
                break;
            }
            case 1: {
                // index is passed as the failure reason. A null callback skips the report.
                ResourcesCompat.FontCallback fontCallback = (ResourcesCompat.FontCallback) ((AppUtilHolder) payload).holder;
                if (fontCallback != null) {
                    fontCallback.onFontRetrievalFailed(index);
                }
                break;
            }
            case 2: {
                DispatchHolder holder = (DispatchHolder) payload;
                try {
                    ((SampleImageListFragment) holder.payload).items.size();
                    ArrayList items = ((SampleImageListFragment) holder.payload).items;
                    items.remove(items.size() - 1);
                    SampleImageListFragment fragment = (SampleImageListFragment) holder.payload;
                    fragment.adapter.notifyItemRemoved(fragment.items.size());
                    ((SampleImageListFragment) holder.payload).onLoadMore(index, Boolean.TRUE);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
                break;
            }
            case 3: {
                ((EditLoadTask) ((AudioBank) payload).owner).activity.updateDownloadProgress(index);
                break;
            }
            case 4: {
                ((EditLoadTask) ((TaggedHolder) payload).target).activity.updateDownloadProgress(index);
                break;
            }
            case 5: {
                RemovableListAdapter adapter = (RemovableListAdapter) payload;
                // An out-of-range index does nothing. Otherwise the range update rebinds the rows
                // after the removed one. For example, with 5 items and index 2, the list drops to
                // 4 and rows from position 2, count 4, are refreshed.
                if (index < adapter.items.size()) {
                    adapter.items.remove(index);
                    adapter.notifyItemRemoved(index);
                    adapter.notifyItemRangeChanged(index, adapter.items.size());
                    ItemClickListener4 listener = adapter.listener;
                    if (listener != null) {
                        // The listener always hears 0 and FALSE after a removal.
                        listener.onItemChecked(0, Boolean.FALSE);
                    }
                }
                break;
            }
            case 6: {
                @SuppressWarnings("unchecked") ArrayList<Task2> list = (ArrayList<Task2>) payload;
                // Runs over the copy made by the List constructor. An index of 1 executes every
                // task, and any other value prepares them.
                int size = list.size();
                if (index != 1) {
                    for (int i = 0; i < size; i++) {
                        list.get(i).onPrepare();
                    }
                } else {
                    for (int i = 0; i < size; i++) {
                        list.get(i).execute();
                    }
                }
                break;
            }
            case 7: {
                // Same remove-last, notify and load-page pattern, here for CategoryFragment2's
                // template list.
                LoadMoreHolder holder = (LoadMoreHolder) payload;
                try {
                    holder.fragment.templateList.size();
                    ArrayList templateList = holder.fragment.templateList;
                    templateList.remove(templateList.size() - 1);
                    CategoryFragment2 fragment = holder.fragment;
                    fragment.templateAdapter.notifyItemRemoved(fragment.templateList.size());
                    holder.fragment.onLoadMore(index, Boolean.TRUE);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
                break;
            }
            case 8: {
                // Here the tag list loads its next page through onLoadMoreTag instead of
                // onLoadMore.
                CategoryListener listener = (CategoryListener) payload;
                try {
                    listener.owner.tagList.size();
                    listener.owner.tagList.remove(listener.owner.tagList.size() - 1);
                    listener.owner.tagAdapter.notifyItemRemoved(listener.owner.tagList.size());
                    listener.owner.onLoadMoreTag(index, Boolean.TRUE);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
                break;
            }
            case 9: {
                EditorListener2 listener = (EditorListener2) payload;
                try {
                    listener.host.sampleJsonList.size();
                    listener.host.sampleJsonList.remove(listener.host.sampleJsonList.size() - 1);
                    listener.host.searchResultAdapter.notifyItemRemoved(listener.host.sampleJsonList.size());
                    listener.host.onLoadMore(index, Boolean.TRUE);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
                break;
            }
            case 10: {
                ObjectHandler holder = (ObjectHandler) payload;
                try {
                    ((PagedListHost) holder.target).items.size();
                    ArrayList items = ((PagedListHost) holder.target).items;
                    items.remove(items.size() - 1);
                    PagedListHost fragment = (PagedListHost) holder.target;
                    fragment.adapter.notifyItemRemoved(fragment.items.size());
                    ((PagedListHost) holder.target).onLoadMore(index, Boolean.TRUE);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
                break;
            }
            case 11: {
                ClickDispatcher2 holder = (ClickDispatcher2) payload;
                try {
                    ((PagedListHost) holder.target).items.size();
                    ArrayList items = ((PagedListHost) holder.target).items;
                    items.remove(items.size() - 1);
                    PagedListHost host = (PagedListHost) holder.target;
                    host.adapter.notifyItemRemoved(host.items.size());
                    ((PagedListHost) holder.target).onLoadMore(index, Boolean.TRUE);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
                break;
            }
            case 12: {
                TaggedListener listener = (TaggedListener) payload;
                try {
                    ((CategoryMusicFragment2) listener.target).responseArrayList.size();
                    ((CategoryMusicFragment2) listener.target).responseArrayList.remove(((CategoryMusicFragment2) listener.target).responseArrayList.size() - 1);
                    ((CategoryMusicFragment2) listener.target).obCategoryMusicListAdapter.notifyItemRemoved(((CategoryMusicFragment2) listener.target).responseArrayList.size());
                    ((CategoryMusicFragment2) listener.target).onLoadMore(index, Boolean.TRUE);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
                break;
            }
            case 13: {
                // Unlike the unguarded branches, an empty list or a missing adapter skips the work
                // silently, and the size is logged before the removal.
                ObjectHandler holder = (ObjectHandler) payload;
                try {
                    ArrayList items = ((PagedListHost) holder.target).items;
                    if (items != null && items.size() > 0 && ((PagedListHost) holder.target).adapter != null) {
                        Log.println(Log.INFO, "sN", "List Size : " + ((PagedListHost) holder.target).items.size());
                        ArrayList items2 = ((PagedListHost) holder.target).items;
                        items2.remove(items2.size() - 1);
                        PagedListHost host = (PagedListHost) holder.target;
                        host.adapter.notifyItemRemoved(host.items.size());
                        ((PagedListHost) holder.target).onLoadMore(index, Boolean.TRUE);
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                }
                break;
            }
            case 14: {
                TaggedListener listener = (TaggedListener) payload;
                // Skips when the list is null or empty, or when the activity has no adapter.
                try {
                    ArrayList items = ((ObCShapeListActivity) listener.target).items;
                    if (items != null && items.size() > 0) {
                        ObCShapeListActivity activity = (ObCShapeListActivity) listener.target;
                        if (activity.adapter != null) {
                            ArrayList items2 = activity.items;
                            items2.remove(items2.size() - 1);
                            ObCShapeListActivity activity2 = (ObCShapeListActivity) listener.target;
                            activity2.adapter.notifyItemRemoved(activity2.items.size());
                            ((ObCShapeListActivity) listener.target).onLoadMore(index, Boolean.TRUE);
                        }
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                }
                break;
            }
            case 15: {
                FontSearchFragment holder = (FontSearchFragment) payload;
                try {
                    // Checks for null list and adapter but not for an empty list, so an empty list
                    // throws and is printed.
                    if (holder.host.fontFamilies != null && holder.host.obFontSearchFamilyAdapter != null) {
                        holder.host.fontFamilies.remove(holder.host.fontFamilies.size() - 1);
                        holder.host.obFontSearchFamilyAdapter.notifyItemRemoved(holder.host.fontFamilies.size());
                        holder.host.onLoadMore(index, Boolean.TRUE);
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                }
                break;
            }
            case 16: {
                TagListFragment holder = (TagListFragment) payload;
                try {
                    holder.host.tagList.remove(holder.host.tagList.size() - 1);
                    holder.host.adapter.notifyItemRemoved(holder.host.tagList.size());
                    holder.host.onLoadMore(index, Boolean.TRUE);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
                break;
            }
            case 17: {
                ClickDispatcher2 holder = (ClickDispatcher2) payload;
                try {
                    // Without an adapter the list still shrinks and onLoadMore still runs; only
                    // the removal notice is skipped.
                    CategoryMusicFragment2 target = (CategoryMusicFragment2) holder.target;
                    try {
                        target.responseArrayList.size();
                        Logger3.trace();
                        target.responseArrayList.remove(target.responseArrayList.size() - 1);
                        if (target.obCategoryMusicListAdapter != null) {
                            target.obCategoryMusicListAdapter.notifyItemRemoved(target.responseArrayList.size());
                        }
                        target.onLoadMore(index, Boolean.TRUE);
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                }
                break;
            }
            case 18: {
                ((CameraPermissionFragment) ((ClickDispatcher2) payload).target).onResult(index, "");
                break;
            }
            case 19: {
                ((SystemForegroundService) payload).cancelNotification(index);
                break;
            }
            default: {
                // The stored record is deleted first. The file at the payload path is removed only
                // if it exists, and the result of delete is ignored.
                DataManager.instance.getStore().deleteById(index);
                File file = new File((String) payload);
                if (file.exists()) {
                    file.delete();
                }
                break;
            }
        }
    }

    /**
     * Builds the delete task, with kind 20 reaching the default branch and the string used as a
     * file path.
     */
    public TaskRunnable(int code, String type) {
        this.kind = 20;
        this.index = code;
        this.payload = type;
    }

    @SuppressWarnings("unchecked")
    public TaskRunnable(List list, int code, Throwable err) {
        this.kind = 6;
        Preconditions.checkNotNull(list, "initCallbacks cannot be null");
        this.payload = new ArrayList<>(list);
        this.index = code;
    }
}
