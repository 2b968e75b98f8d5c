/*
 * Runs one round of in-house ad sync over Volley and then warms Glide's cache for each ad's
 * images. sync() builds a SyncRequest from the session and the stored ids and queues it; on
 * success onSyncResponse saves every returned ad, preloads its images, deletes the ids the answer
 * withdraws and moves the last sync time forward. The syncing flag keeps a second sync from
 * starting until the first one answers or fails.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.gson.Gson;

import java.util.List;

/**
 * Keeps the local in-house ads in step with the ads server (ServerConfig.advBaseUrl): sync() sends
 * the app id, the ids already stored and the last sync time; new or changed ads are stored, ids
 * the answer lists in ads_id are removed. syncAdvertise(item) fetches the logo and banner of a
 * stored ad into Glide's cache and marks them cached.
 */
public final class AdvertiseSyncManager {
    public static final String TAG = "ObAdsSyncAdvertise";
    public final Context context;
    /**
     * Shared with ObAdsManager when AdsHelper.start has run first, otherwise a separate helper on
     * the same database file.
     */
    public AdvertiseDbHelper advertiseDao;
    /**
     * True from the moment a request is queued until its response or error arrives.
     */
    public boolean syncing;

    public AdvertiseSyncManager(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        AdvertiseDbHelper shared = ObAdsManager.getInstance().advertiseDbHelper;
        this.advertiseDao = shared != null ? shared : new AdvertiseDbHelper(this.context);
    }

    public void syncAdvertise(AdApp item) {
        if (item == null || advertiseDao == null) {
            return;
        }
        boolean changed = false;
        // Only an explicit 1 counts as cached; 0 or null together with a non-empty logo link
        // starts a preload.
        if (!Integer.valueOf(1).equals(item.getIsLogoCache()) && item.getAppLogoThumbnailImg() != null && !item.getAppLogoThumbnailImg().isEmpty()) {
            preloadAndMark(item, item.getAppLogoThumbnailImg(), true);
            changed = true;
        }
        // The compressed banner wins over the GIF; an empty or null fg_compressed_img falls back
        // to feature_graphic_gif.
        String banner = item.getFgCompressedImg() != null && !item.getFgCompressedImg().isEmpty() ? item.getFgCompressedImg() : item.getFeatureGraphicGif();
        if (!Integer.valueOf(1).equals(item.getIsBannerCache()) && banner != null && !banner.isEmpty()) {
            preloadAndMark(item, banner, false);
            changed = true;
        }
        if (changed) {
            // Saves before any preload finishes, with the flags possibly still unset; each
            // successful preload saves the ad again with its flag at 1.
            advertiseDao.saveAdvertise(item);
        }
    }

    private void preloadAndMark(final AdApp item, String url, final boolean logo) {
        Glide.with(context).load(url).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                // A failed load leaves the flag unset, so a later syncAdvertise on this ad tries
                // again; returning false lets Glide carry on with its own failure handling.
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                // The item object is the caller's own, so setting the flag here also changes it
                // for whoever holds it.
                if (logo) {
                    item.setIsLogoCache(1);
                } else {
                    item.setIsBannerCache(1);
                }
                advertiseDao.saveAdvertise(item);
                // Returning false lets Glide finish the preload as usual.
                return false;
            }
        }).preload();
    }

    public void sync() {
        if (syncing) {
            return;
        }
        ObAdsSessionManager session = ObAdsSessionManager.getInstance();
        SyncRequest request = new SyncRequest();
        // Fixed values on every request: platform 1 and caching off (0).
        request.setPlatform(1);
        request.setAppId(session.getAppId());
        request.setPackageName(context.getPackageName());
        request.setLastSyncTime(session.getLastSyncTime());
        // The ids already stored go with the request; the answer's ads_id list is then treated as
        // ids to delete.
        request.setAdvertiseIdList(advertiseDao.getAllAdvertiseIds());
        request.setIsCacheEnable(0);
        String body = new Gson().toJson(request, SyncRequest.class);
        // Set only after the body is built, so an exception above leaves syncing false and a later
        // call can retry.
        syncing = true;
        Logger3.log(TAG, "sync: " + body);
        // Both listeners clear syncing first, so a failed or finished request never blocks the
        // next sync.
        ApiRequest<SyncResponse> apiRequest = new ApiRequest<>(ServerConfig.advBaseUrl + "sync", body, SyncResponse.class, null,
                new Response.Listener<SyncResponse>() {
                    @Override
                    public void onResponse(SyncResponse response) {
                        syncing = false;
                        onSyncResponse(response);
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        syncing = false;
                        Logger3.log(TAG, "sync failed: " + error);
                    }
                });
        // Queued, not sent here; the listeners run later when the queue delivers.
        TaggedHolder.getInstance(context).addRequest(apiRequest);
    }

    public void onSyncResponse(SyncResponse response) {
        if (response == null || response.getData() == null) {
            return;
        }
        SyncResponse.SyncData data = response.getData();
        // Each returned ad is saved before syncAdvertise, so it is stored even when neither image
        // needs fetching.
        List<AdApp> links = data.getLinkList();
        if (links != null) {
            for (AdApp item : links) {
                advertiseDao.saveAdvertise(item);
                syncAdvertise(item);
            }
        }
        // Deletion runs after saving, so an id that is both returned and listed for removal ends
        // up deleted.
        List<Integer> removed = data.getAdvertiseIdList();
        if (removed != null) {
            for (Integer id : removed) {
                if (id != null) {
                    advertiseDao.deleteAdvertise(id);
                }
            }
        }
        // The sync time advances only when the answer carries one and the session editor exists;
        // otherwise the next request repeats the old time.
        if (data.getLastSyncTime() != null && ObAdsSessionManager.getInstance().editor != null) {
            ObAdsSessionManager.getInstance().setLastSyncTime(data.getLastSyncTime());
        }
    }
}
