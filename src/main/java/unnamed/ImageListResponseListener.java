/*
 * Handles an image-list reply for ImageListFragment. It ends the loading state and hides the
 * loading view. Only while the activity is alive and the fragment is added does it merge the new
 * items into the fragment's list and switch between the list and empty views. New items are
 * filtered against the ids already held, so a repeated page inserts no duplicates. The rest are
 * appended to imageItems and announced to the adapter as a range insertion.
 */
package unnamed;

import android.util.Log;
import android.view.View;

import com.android.volley.Response;

import java.util.ArrayList;

/**
 * Volley response listener that handles image load responses.
 */
public final class ImageListResponseListener implements Response.Listener {


    public final ImageListFragment fragment;


    public ImageListResponseListener(ImageListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onResponse(Object response) {
        // A null response passes the cast and is caught by the null check below, which only logs.
        ApiResponse3 apiResponse = (ApiResponse3) response;
        this.fragment.onLoadFinished();
        View loadingView = this.fragment.loadingView;
        if (loadingView != null) {
            loadingView.setVisibility(8);
        }
        if (ScreenUtils2.isActivityAlive(this.fragment.activity) && this.fragment.isAdded()) {
            ArrayList<ImageListData.ImageItem> imageList = null;
            if (apiResponse == null || apiResponse.getData() == null) {
                Log.println(Log.INFO, "", "onResponse: Response Getting Null");
            } else if (apiResponse.getData().getImageList() == null || apiResponse.getData().getImageList().size() == 0) {
                Log.println(Log.INFO, "", "onResponse: Response Getting ob_cs_empty_img List");
            } else {
                Log.println(Log.INFO, "", "Response abcd :" + apiResponse.getData().getImageList().size());
                imageList = apiResponse.getData().getImageList();

                ArrayList<ImageListData.ImageItem> maxPaginData = new ArrayList<>();
                // An empty current list takes the whole reply and skips the id comparison.
                if (this.fragment.imageItems.size() == 0) {
                    maxPaginData.addAll(imageList);
                } else if (imageList != null && imageList.size() != 0) {
                    // Each incoming item is compared with every held item, so 20 new against 200
                    // held makes 4000 comparisons. An incoming item with a null id never matches
                    // and is always kept.
                    for (ImageListData.ImageItem imageItem : imageList) {
                        Integer imageId = imageItem.getId();
                        boolean statusFound = false;
                        for (ImageListData.ImageItem item : (ArrayList<ImageListData.ImageItem>) this.fragment.imageItems) {
                            if (item != null && item.getId() != null && item.getId().equals(imageId)) {
                                statusFound = true;
                            }
                        }
                        if (!statusFound) {
                            maxPaginData.add(imageItem);
                        }
                    }
                }

                // Update list with deduplicated items
                ArrayList<ImageListData.ImageItem> imageArrayList = new ArrayList<>(maxPaginData);
                if (imageArrayList.size() > 0) {
                    Log.println(Log.INFO, "", "First Page Load : " + imageArrayList.size());
                    if (this.fragment.imageItems != null && this.fragment.adapter != null) {
                        this.fragment.imageItems.addAll(imageArrayList);
                        // The start position comes from adapter.items, so it is right only if that
                        // list now ends with the added items: 30 items after adding 10 gives an
                        // insertion of 10 at position 20.
                        this.fragment.adapter.notifyItemRangeInserted(this.fragment.adapter.items.size() - imageArrayList.size(), imageArrayList.size());
                    }
                } else {
                    Log.println(Log.INFO, "", "Offline Page Load. ");
                }
            }

            // The view choice depends on the fragment's whole list, not on this reply, so an empty
            // reply still shows the list when earlier pages loaded.
            if (this.fragment.imageItems != null) {
                if (this.fragment.imageItems.size() > 0) {
                    ImageListFragment.showImageList(this.fragment);
                } else {
                    AppLogger.log("", "ob_cs_empty_img list");
                    ImageListFragment.showEmptyView(this.fragment);
                }
            } else {
                ImageListFragment.showEmptyView(this.fragment);
            }
        }
    }
}
