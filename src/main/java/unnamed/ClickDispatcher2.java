/*
 * Receives callbacks from many listener interfaces and forwards each one to a single target
 * object, whose class depends on the kind code given at construction; most methods cast target to
 * the class that their kind expects. Some callbacks act at once: opening the app settings page,
 * pull-to-refresh reloads, download progress, rotation angle, ad clicks and the font catalog
 * merge. Others post a TaskRunnable, TaskRunnable3 or MultiClickListener2 that carries this
 * dispatcher and a further kind code, so the work runs later or comes back with an index. A
 * dispatcher should only get the callbacks that match its kind, since a wrong target type fails
 * with ClassCastException.
 */
package unnamed;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.digitalmarketing.slideshowmaker.R;
import com.downloader.OnProgressListener;
import com.downloader.Progress;
import com.google.android.ump.FormError;
import com.talrono.obfontpicker.ui.activity.ObFontMainActivity;
import com.ui.activity.BaseFragmentActivity;
import com.ui.obgallarylib.activity.PhotoPickerActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

public final class ClickDispatcher2
   implements
      DialogClickListener7,
      ItemClickListener4,
      SwipeRefreshLayout.OnRefreshListener,
      AdTracker,
      OnProgressListener,
      ExportRunnable,
      ConsentCallback,
      PickCallback,
      ItemListener,
      ResultCallback7,
      ButtonClickListener,
      DialogClickListener6,
      ErrorCallback2,
      FilePickerCallback {
   /**
    * Chooses the branch in each switching callback, and so the class that target must have: for
    * example, 13 means AudioPickerFragment in onRefresh and 8 means FrameListFragment3 in
    * onProgress.
    */
   public final int kind;
   /**
    * Cast per branch to its real type; it is never null-checked before use.
    */
   public final Object target;

   public ClickDispatcher2(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   private void onFlagChanged(int position, Boolean flag) {
   }

   private void onIndexChanged(int position, int index) {
   }

   private void onViewChanged(int position, View view) {
   }


   private void onObjectChanged(int position, Object item) {
   }

   private void onTextChanged(int position, String text) {
   }

   private void onCountChanged(int count) {
   }

   private void onRangeChanged(int start, int end) {
   }

   private void onValueChanged(int position, Object value) {
   }

   /**
    * Posted to the load-more controller's recycler view, so TaskRunnable kind 11 runs on a later
    * turn of the UI message loop with this position, not inside the callback.
    */
   @Override
   public void onPageAppendClick(int position) {
      ((LoadMoreController)this.target).recyclerView.post(new TaskRunnable(position, 11, this));
   }

   /**
    * -2 and -1 are DialogInterface.BUTTON_NEGATIVE and BUTTON_POSITIVE. Negative only cancels the
    * dialog. Positive cancels it and, while the font main activity is valid, opens this app's
    * system details page with request code 101. Any other button does nothing.
    */
   @Override
   public void onButtonClick(DialogInterface dialog, int which) {
      if (which != -2) {
         if (which == -1) {
            if (dialog != null) {
               dialog.cancel();
            }

            ObFontMainActivity activity = (ObFontMainActivity)this.target;
            // Failures while checking the activity or starting the settings screen are printed and
            // not rethrown, so the click never crashes the dialog.
            try {
               if (ActivityUtils.isActivityValid(activity)) {
                  Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                  // Uri.fromParts("package", name, null) gives "package:" plus the name, which the
                  // details-settings action uses to pick the app.
                  intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
                  activity.startActivityForResult(intent, 101);
               }
            } catch (Throwable e) {
               e.printStackTrace();
            }
         }
      } else if (dialog != null) {
         dialog.cancel();
      }
   }

   /**
    * Kind 2 reloads a searchable list. Kind 13 shows the audio picker's spinner and then loads its
    * audio files. Every other kind treats target as MyMusicFragment and reloads local songs.
    */
   @Override
   public void onRefresh() {
      Object target = this.target;
      switch (this.kind) {
         case 2:
            ((SearchableListHost)target).reloadData();
            break;
         case 13:
            AudioPickerFragment audioPicker = (AudioPickerFragment)target;
            SwipeRefreshLayout audioRefresh = audioPicker.swipeRefresh;
            // The spinner is turned on explicitly, and a null refresh layout is skipped while
            // loading still runs.
            if (audioRefresh != null) {
               audioRefresh.setRefreshing(true);
            }

            audioPicker.loadAudioFiles();
            break;
         default:
            MyMusicFragment musicFragment = (MyMusicFragment)target;
            SwipeRefreshLayout musicRefresh = musicFragment.swipeRefresh;
            if (musicRefresh != null) {
               musicRefresh.setRefreshing(true);
            }

            musicFragment.loadLocalSongs();
      }
   }

   @Override
   public void setBottomButtonVisible(boolean state) {
   }

   /**
    * new Handler() binds to the calling thread's looper, so this must run on a thread that has a
    * Looper; TaskRunnable kind 18 then runs on that thread with the position.
    */
   @Override
   public void onPositionChanged(int position) {
      (new Handler()).post(new TaskRunnable(position, 18, this));
   }

   /**
    * Kinds 0, 27 and the default open this app's settings page on the positive button, from
    * HomeCreateFragment (request 123), PhotoPickerActivity (123) and ImagePickerFragment (1502).
    * Kind 6 finishes the base fragment's activity for any button.
    */
   @Override
   public void onDialogClick(DialogInterface dialog, int which, Object item) {
      switch (this.kind) {
         case 0: {
            if (which != DialogInterface.BUTTON_NEGATIVE) {
               if (which == DialogInterface.BUTTON_POSITIVE) {
                  if (dialog != null) {
                     dialog.cancel();
                  }

                  HomeCreateFragment fragment = (HomeCreateFragment)this.target;
                  // startActivityForResult is called on the fragment, not its activity, so the
                  // result comes back to the fragment with code 123.
                  if (ActivityUtils.isActivityValid(fragment.activity)) {
                     Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                     intent.setData(Uri.fromParts("package", fragment.activity.getPackageName(), null));
                     fragment.startActivityForResult(intent, 123);
                  }
               }
            } else if (dialog != null) {
               dialog.cancel();
            }
            return;
         }
         // No button check here: any click ends the hosting activity.
         case 6:
            ((BaseFragment2)this.target).baseActivity.finish();
            return;
         case 27: {
            PhotoPickerActivity activity = (PhotoPickerActivity)this.target;
            // The placeholder is hidden and the photo grid shown before the button is examined, so
            // the grid comes back whether the user opens settings or cancels. Both views must be
            // non-null for this swap.
            View placeholderView = activity.grantPermissionLayout;
            if (placeholderView != null && activity.photoRecycler != null) {
               placeholderView.setVisibility(View.GONE);
               activity.photoRecycler.setVisibility(View.VISIBLE);
            }

            if (which != DialogInterface.BUTTON_NEGATIVE) {
               if (which == DialogInterface.BUTTON_POSITIVE) {
                  if (dialog != null) {
                     dialog.cancel();
                  }

                  if (ActivityUtils.isActivityValid(activity)) {
                     Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                     intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
                     activity.startActivityForResult(intent, 123);
                  }
               }
            } else if (dialog != null) {
               dialog.cancel();
            }
            return;
         }
         default: {
            if (which != DialogInterface.BUTTON_NEGATIVE) {
               if (which == DialogInterface.BUTTON_POSITIVE) {
                  if (dialog != null) {
                     dialog.cancel();
                  }

                  ImagePickerFragment fragment = (ImagePickerFragment)this.target;
                  // As in onButtonClick, a failure to reach the settings screen is printed and
                  // ignored.
                  try {
                     if (ActivityUtils.isActivityValid(fragment.activity)) {
                        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                        intent.setData(Uri.fromParts("package", fragment.activity.getPackageName(), null));
                        fragment.startActivityForResult(intent, 1502);
                     }
                  } catch (Throwable e) {
                     e.printStackTrace();
                  }
               }
            } else if (dialog != null) {
               dialog.cancel();
            }
            return;
         }
      }
   }

   /**
    * Logs the form error if there is one, then only logs whether ads may now be requested; no ad
    * load starts here.
    */
   @Override
   public void onConsentFormComplete(FormError error) {
      if (error != null) {
         Logger3.log("sL", " ** consentGatheringComplete: Getting Error  --> ");
         Logger3.log(
            "sL",
            (new StringBuilder()).append(error.getErrorCode()).append(": ").append(error.getMessage()).toString()
         );
      }

      // The consent manager is fetched with the AdsManager target's context, so this callback
      // needs a kind whose target is AdsManager.
      ConsentManager consentManager = ConsentManager.getInstance(((AdsManager)this.target).context);
      Logger3.log("GoogleMobileAdsConsentM", " ** canRequestAds:  --> ");
      if (consentManager.consentInformation.canRequestAds()) {
         Logger3.log("sL", " ** consentGatheringComplete:  canRequestAds TRUE--> ");
      } else {
         Logger3.log("sL", " ** consentGatheringComplete: canRequestAds FALSE --> ");
      }
   }

   /**
    * Kind 14 sorts a design's sticker, image-sticker and text lists with ItemComparator 11, 12 and
    * 13. The default kind merges a fetched font catalog into the cached font-list JSON.
    */
   @Override
   public void exportToMediaStore() {
      switch (this.kind) {
         case 14:
            DesignJson design = (DesignJson)this.target;
            // Each list is sorted in its own try, so a failure in one sort still lets the other
            // two run; null or empty lists are skipped.
            if (design.getStickerJson() != null && design.getStickerJson().size() != 0) {
               try {
                  Collections.sort(design.getStickerJson(), new ItemComparator(11));
               } catch (Throwable e) {
                  e.printStackTrace();
               }
            }

            if (design.getImageStickerJson() != null && design.getImageStickerJson().size() != 0) {
               try {
                  Collections.sort(design.getImageStickerJson(), new ItemComparator(12));
               } catch (Throwable e) {
                  e.printStackTrace();
               }
            }

            if (design.getTextJson() != null && design.getTextJson().size() != 0) {
               try {
                  Collections.sort(design.getTextJson(), new ItemComparator(13));
               } catch (Throwable e) {
                  e.printStackTrace();
               }
            }
            break;
         default:
            FontCatalogFragment fragment = (FontCatalogFragment)this.target;
            // The merge needs a fetched catalog and a non-empty font list; otherwise nothing is
            // filtered or saved.
            if (fragment.catalog != null) {
               ArrayList list = fragment.fontList;
               if (list != null && list.size() > 0) {
                  FontFamily2 fontFamily = fragment.catalog;
                  int catalogId = fontFamily.getCatalogId();
                  list = fragment.fontList;
                  ArrayList validFonts = new ArrayList();
                  Iterator iterator = list.iterator();

                  // Keeps only fonts with a non-empty URL and rewrites each URL as
                  // fontBaseUrl/catalogId/fontFile before encoding; for example, catalog 5 and
                  // file a.ttf give fontBaseUrl + "/5/a.ttf".
                  while (iterator.hasNext()) {
                     FontInfo2 font = (FontInfo2)iterator.next();
                     if (font.getFontUrl() != null && !font.getFontUrl().equals("")) {
                        String fontFile = font.getFontFile();
                        font.setFontUrl(ActivityUtils3.encodeUrl(ApiUrls.fontBaseUrl + "/" + catalogId + "/" + fontFile));
                        validFonts.add(font);
                     }
                  }

                  // The catalog's list is replaced by the filtered one, so fonts without a URL
                  // drop out of both the catalog and what is saved below.
                  fontFamily.setFontList(validFonts);
                  String json = FontPrefs.getInstance().getFontListJson();
                  // The cached JSON is parsed into a response; if it is null, has no families or
                  // counts zero families, the method ends without saving.
                  FontListResponse2 response = AppConfig.getInstance().getGson().fromJson(json, FontListResponse2.class);
                  if (response != null && response.getData() != null && response.getData().getFontFamily() != null && MiscUtils.fontFamilyCount(response) > 0) {
                     try {
                        list = fragment.deletedFontUrls;
                        // Pruning runs only when the fragment has deleted URLs to remove.
                        if (list != null && list.size() > 0) {
                           fragment.deletedFontUrls.size();
                           Logger3.log();
                           iterator = response.getData().getFontFamily().iterator();

                           // 17122018 is the catalog id of the downloaded fonts catalog
                           while (iterator.hasNext()) {
                              // Only the first family with that catalog id is pruned; the outer
                              // loop breaks after it whether or not it had fonts.
                              FontFamily2 family = (FontFamily2)iterator.next();
                              if (family.getCatalogId().intValue() == 17122018) {
                                 Logger3.log();
                                 if (family.getFontList() != null && family.getFontList().size() > 0) {
                                    list = fragment.deletedFontUrls;
                                    iterator = list.iterator();

                                    while (iterator.hasNext()) {
                                       String deletedUrl = (String)iterator.next();
                                       Logger3.log();

                                       // For each deleted URL, the first font whose URL equals it
                                       // is removed. The loop breaks right after remove, so the
                                       // shifted indices are never walked.
                                       for (int i = 0; i < family.getFontList().size(); i++) {
                                          family.getFontList().get(i).getFontUrl();
                                          Logger3.log();
                                          // A font with a null URL throws here; the catch below
                                          // absorbs it and keeps the removals already made.
                                          if (family.getFontList().get(i).getFontUrl().equals(deletedUrl)) {
                                             family.getFontList().remove(i);
                                             Logger3.log();
                                             break;
                                          }
                                       }
                                    }
                                    break;
                                 }
                                 break;
                              }
                           }

                           // Looks at the first family with the downloaded-fonts id and removes it
                           // when pruning left its list null or empty.
                           for (int i = 0; i < response.getData().getFontFamily().size(); i++) {
                              if (response.getData().getFontFamily().get(i).getCatalogId().intValue() == 17122018) {
                                 if (response.getData().getFontFamily().get(i).getFontList() == null || response.getData().getFontFamily().get(i).getFontList().size() == 0) {
                                    response.getData().getFontFamily().remove(i);
                                    Logger3.log();
                                    break;
                                 }
                                 break;
                              }
                           }
                        }
                     } catch (Throwable e) {
                        e.printStackTrace();
                     }

                     // Finds the cached family with the fetched catalog's id and copies the
                     // catalog's values into it. If none matches, the catalog is inserted at index
                     // 0 of the family list.
                     iterator = response.getData().getFontFamily().iterator();

                     while (true) {
                        if (!iterator.hasNext()) {
                           response.getData().getFontFamily().add(0, fragment.catalog);
                           break;
                        }

                        FontFamily2 family = (FontFamily2)iterator.next();
                        if (family != null && family.getCatalogId().equals(fragment.catalog.getCatalogId())) {
                           // The corrupted flag is cleared on the fetched catalog before copying,
                           // so the stored family carries false.
                           fragment.catalog.setCorruptedCatalog(Boolean.valueOf(false));
                           family.setAllValues(fragment.catalog);
                           break;
                        }
                     }

                     // The merged response is written back, replacing the stored font-list JSON.
                     FontPrefs.getInstance().saveFontListJson(AppConfig.getInstance().getGson().toJson(response));
                  }
               }
            }
      }
   }

   @Override
   public void onProgress(Progress progress) {
      switch (this.kind) {
         case 8:
            // Percent is currentBytes*100/totalBytes in long arithmetic, then cut to int; for
            // example, 512 of 2048 bytes gives 25. A totalBytes of 0 throws ArithmeticException.
            int percent = (int)(progress.currentBytes * 100L / progress.totalBytes);
            FrameListFragment3 fragment = (FrameListFragment3)this.target;
            // Only a dialog that is showing is updated. At 0% the bar is set indeterminate, and
            // from 1% on it shows the determinate value.
            if (fragment.progressDialog != null && fragment.progressDialog.isShowing()) {
               if (percent == 0) {
                  fragment.progressDialog.setIndeterminate(true);
               } else {
                  fragment.progressDialog.setIndeterminate(false);
               }

               fragment.progressDialog.setProgress(percent);
            }
            break;
         default:
            // Every kind other than 8 sends the same percent, computed the same way, to the
            // category music fragment.
            CategoryMusicFragment2.updateDownloadProgress((CategoryMusicFragment2)this.target, (int)(progress.currentBytes * 100L / progress.totalBytes));
      }
   }

   /**
    * Positions 0 to 7 map to angle = position × 45. Any other position keeps the previous angle
    * but still reapplies the rotation and label below.
    */
   @Override
   public void onRotationSelected(int position, Object item) {
      TemplateListView templateView = (TemplateListView)this.target;
      switch (position) {
         case 0:
            templateView.angle = 0;
            break;
         case 1:
            templateView.angle = 45;
            break;
         case 2:
            templateView.angle = 90;
            break;
         case 3:
            templateView.angle = 135;
            break;
         case 4:
            templateView.angle = 180;
            break;
         case 5:
            templateView.angle = 225;
            break;
         case 6:
            templateView.angle = 270;
            break;
         case 7:
            templateView.angle = 315;
            break;
         default:
            break;
      }

      // Rotates by the old stored value minus the new 360 − angle. For example, going from 90°
      // (stored 270) to 180° (new 180) rotates by 270 − 180 = 90. lastRotation then keeps 360 −
      // angle for the next change.
      TemplateListView.rotateBy(templateView, templateView.lastRotation - (360 - templateView.angle));
      templateView.lastRotation = 360 - templateView.angle;
      TextView angleText = templateView.angleText;
      if (angleText != null) {
         angleText.setText((new StringBuilder()).append(String.valueOf(templateView.angle)).append("°").toString());
      }
   }

   /**
    * Both kinds act the same on ObAdsManager: an ad with an id and a URL longer than one character
    * opens that URL. If no app can handle it, a toast is shown. trackEvent is called with the ad
    * id either way.
    */
   @Override
   public void onResult2(AdApp app) {
      switch (this.kind) {
         case 16:
            ObAdsManager adClick = (ObAdsManager)this.target;
            if (app.getAdsId() != null && app.getUrl() != null && app.getUrl().length() > 1) {
               try {
                  ActivityUtils.openUrl(adClick.context, app.getUrl());
               } catch (ActivityNotFoundException e) {
                  Toast.makeText(adClick.context, R.string.err_no_app_found, Toast.LENGTH_LONG).show();
               }

               ObAdsManager.getInstance().trackEvent(app.getAdsId(), 7, true);
            }
            break;
         default:
            ObAdsManager listFragment = (ObAdsManager)this.target;
            if (app.getAdsId() != null && app.getUrl() != null && app.getUrl().length() > 1) {
               try {
                  ActivityUtils.openUrl(listFragment.context, app.getUrl());
               } catch (ActivityNotFoundException e) {
                  Toast.makeText(listFragment.context, R.string.err_no_app_found, Toast.LENGTH_LONG).show();
               }

               ObAdsManager.getInstance().trackEvent(app.getAdsId(), 7, true);
            }
      }
   }

   /**
    * Kind 1 does nothing. Otherwise, for MyArtFragment, isProcessing is set first, so a repeat
    * call while it stays true does nothing. The fragment's refreshRunnable, if present, is then
    * posted 500 ms later on its handler.
    */
   @Override
   public void onItemChecked(int position, Boolean checked) {
      switch (this.kind) {
         case 1:
            break;
         default:
            MyArtFragment fragment = (MyArtFragment)this.target;
            if (!fragment.isProcessing) {
               fragment.isProcessing = true;
               Handler handler = fragment.handler;
               if (handler != null) {
                  TaskRunner unlockTask = fragment.refreshRunnable;
                  if (unlockTask != null) {
                     handler.postDelayed(unlockTask, 500L);
                  }
               }

               // The delete-confirmation dialog is built only while the activity is valid and the
               // fragment is attached. Creation errors are printed and swallowed.
               if (ActivityUtils.isActivityValid(fragment.activity) && fragment.isAdded()) {
                  try {
                     AlertDialogFragment alertDialog = AlertDialogFragment.newInstance(
                        fragment.getString(R.string.delete_text),
                        fragment.getString(R.string.delete_image),
                        fragment.getString(R.string.yes),
                        fragment.getString(R.string.no)
                     );
                     // The listener carries this position and this dispatcher as
                     // MultiClickListener2 kind 8, so the user's answer comes back tied to the
                     // item index.
                     alertDialog.listener = new MultiClickListener2(position, 8, this);
                     if (ActivityUtils.isActivityValid(fragment.activity)) {
                        Dialog dialog = alertDialog.createDialog(fragment.activity);
                        if (dialog != null) {
                           dialog.show();
                        }
                     }
                  } catch (Throwable e) {
                     e.printStackTrace();
                  }
               }
            }
      }
   }

   @Override
   public void onItemClick(int position, int value) {
      int kind = this.kind;
   }

   /**
    * The result is cast to Boolean, so a non-Boolean throws. Whatever its value, the catalog is
    * reloaded with false while the activity is valid.
    */
   @Override
   public void onResult(Object result) {
      Boolean granted = (Boolean)result;
      Logger3.log();
      FontCatalogFragment fragment = (FontCatalogFragment)this.target;
      if (ActivityUtils.isActivityValid(fragment.activity)) {
         fragment.loadCatalog(false);
      }
   }

   /**
    * Builds the kind 7 dispatcher, whose target is a new DebounceTimer created with 500 ms.
    */
   public ClickDispatcher2() {
      this.kind = 7;
      this.target = new DebounceTimer(500L);
   }

   @Override
   public void onItemClick(int position, Object item) {
      int kind = this.kind;
   }

   /**
    * Copies a picked image into the fragment's My Art folder, then hands the copy's file URI on,
    * either directly or after an interstitial ad.
    */
   @Override
   public void onItemClick(int position, String path) {
      switch (this.kind) {
         case 1:
            break;
         default:
            MyArtFragment fragment = (MyArtFragment)this.target;
            StorageHelper fileManager = fragment.getFileManager();
            String folderPath = fragment.selectedFromMyArtPath;
            // Creates the folder if it is missing, so the copy below has a place to land.
            if (!StorageHelper.isDirectoryExists(folderPath)) {
               fileManager = fragment.getFileManager();
               String newFolderPath = fragment.selectedFromMyArtPath;
               StorageHelper.createDirectory(newFolderPath);
            }

            String fileName = FileUtils2.getFileName(path);
            // Destination is the folder, a separator, then the name FileUtils2 derives from path.
            String destinationPath = MiscUtils.appendTwoStrings(
               (new StringBuilder()).append(fragment.selectedFromMyArtPath), File.separator, fileName
            );
            fragment.getFileManager();
            // A copy is made only when no file with that name exists yet, so an existing
            // same-named file is reused and not overwritten.
            if (!StorageHelper.fileExists(destinationPath)) {
               fileManager = fragment.getFileManager();
               File sourceFile;
               if (path != null && path.length() != 0) {
                  sourceFile = new File(path.replace("file://", ""));
               } else {
                  sourceFile = null;
               }

               folderPath = sourceFile.getAbsolutePath();
               StorageHelper.copyFile(folderPath, destinationPath);
            }

            fragment.selectedPath = FileUtils2.toFileUri(destinationPath);
            // Purchased users get the path returned at once. Others see an interstitial, with the
            // fragment passed as the callback, and only while it is attached.
            if (AppPreferences.getInstance().isPurchased()) {
               fragment.returnImagePath(fragment.selectedPath);
            } else if (ActivityUtils.isActivityValid(fragment.activity) && fragment.isAdded()) {
               AdsManager.getInstance().showInterstitialAd(fragment.activity, fragment, AdPlacement.INSIDE_EDITOR, false);
            }
      }
   }

   @Override
   public void onItemClick(View view, int position) {
      switch (this.kind) {
         case 1:
            break;
         default:
            // Only a click on position 0 with a view acts: non-purchasers see the pro screen, and
            // purchasers are asked for storage permission.
            if (view != null && position == 0) {
               boolean purchased = AppPreferences.getInstance().isPurchased();
               MyArtFragment fragment = (MyArtFragment)this.target;
               if (!purchased) {
                  MyArtFragment.openProScreen(fragment);
               } else {
                  MyArtFragment.requestStoragePermission(fragment);
               }
            }
      }
   }

   /**
    * Kind 1 saves the industry preferences, starts BaseFragmentActivity with EXTRA_FRAGMENT_SIGNUP
    * 22, then repopulates the categories; startActivity only queues the launch, so
    * populateCategories runs right away.
    */
   @Override
   public void onItemClick(int position) {
      switch (this.kind) {
         case 1:
            CategoryFragment2 fragment = (CategoryFragment2)this.target;
            CategoryFragment2.saveIndustryPreferences(fragment);
            Intent intent = new Intent(fragment.activity, BaseFragmentActivity.class);
            intent.putExtra("EXTRA_FRAGMENT_SIGNUP", 22);
            fragment.startActivity(intent);
            fragment.populateCategories();
         default:
      }
   }

   public void onFailure(String message) {
      throw null;
   }

   /**
    * kind 19: the custom font page's picked files (MediaProcessorThread) are checked
    * and copied into its font folder on the UI thread (TaskRunnable3 kind 24).
    */
   @Override
   public void onFilesChosen(java.util.List<MediaFileInfo> files) {
      CustomFontFragment fragment = (CustomFontFragment) this.target;
      // When the activity is gone or the fragment is detached, the chosen files are dropped
      // without being copied.
      if (ActivityUtils3.isActivityAlive(fragment.activity2) && fragment.isAdded()) {
         fragment.activity2.runOnUiThread(new TaskRunnable3(24, this, files));
      }
   }

   /** kind 19: the pick failed; the page hides its progress and shows the message. */
   @Override
   public void onError(String message) {
      CustomFontFragment fragment = (CustomFontFragment) this.target;
      fragment.hideProgressBar_();
      fragment.openFontInMainActivity(message);
   }
}
