/*
 * Routes callbacks from dialogs, lists, downloads, menus, consent, ads and background tasks to the
 * object held in target, and the int kind picks the branch in the methods that switch on it. Each
 * method casts target to the one type it needs, such as an Adapter for list change events, a
 * MediaExtractor for track info or a fragment for dialog buttons. So the kind and target chosen at
 * construction decide which methods may be called on an instance. kind is fixed once built, while
 * target is public and can be reassigned; these two fields are the only state. The work itself is
 * done through the target's own fields and methods, and results show up in its views, dialogs or
 * saved preferences.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.ClipDescription;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.net.Uri;
import android.os.Build;
import android.os.SystemClock;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.view.SupportMenuInflater;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.PopupMenu;
import androidx.appcompat.widget.PopupMenuAccess;
import androidx.core.view.inputmethod.InputContentInfoCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.digitalmarketing.slideshowmaker.R;
import com.downloader.OnCancelListener;
import com.downloader.OnProgressListener;
import com.downloader.Progress;
import com.google.android.ump.FormError;
import com.ui.activity.FullScreenActivity;
import com.ui.activity.NEWBusinessCardMainActivity;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Iterator;

public final class ObjectHandler implements DialogClickListener5, ResultCallback7, ItemClickListener4, ItemListener, DialogClickListener7, OnCancelListener, ConsentCallback, PickCallback, ButtonClickListener, ExportRunnable, DialogClickListener6, OnProgressListener, MenuBuilder.Callback {
   /**
    * Read by the switch statements in onPageAppendClick, onDialogClick, onItemChecked, the
    * onItemClick overloads and onResult2; the constructors set it and it never changes afterwards.
    */
   public final int kind;
   /**
    * Holds the object a callback acts on. Methods cast it without checking, so calling a method
    * whose expected type differs from what was stored throws ClassCastException.
    */
   public Object target;

   /**
    * Stores both values as given, with no check that the target's type suits the kind.
    */
   public ObjectHandler(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   private final void onEventPair(int first, int second) {
   }

   private final void onEventIndex(int index) {
   }

   private final void onEventView(int position, View view) {
   }

   private final void onEventObject(int position, Object obj) {
   }

   private final void onEventText(int position, String value) {
   }

   private final void onFlagChanged(boolean enabled) {
   }

   private final void onStateChanged(boolean enabled) {
   }

   @Override
   public void onPageAppendClick(int position) {
      // Both branches defer work by posting a TaskRunnable to the host's contentView with the
      // position and this handler, so it runs on the view's message queue after this callback
      // returns. Kind 4 passes code 10; every other kind logs the position and passes 13.
      switch(this.kind) {
         case 4:
            ((PagedListHost)this.target).contentView.post(new TaskRunnable(position, 10, this));
            break;
         default:
            Log.println(Log.INFO, "sN", "onPageAppendClick : " + position);
            ((PagedListHost)this.target).contentView.post(new TaskRunnable(position, 13, this));
      }
   }

   public void onCheckedChange(boolean checked) {
      // The switch has no cases, so this method does nothing for any kind.
      switch(this.kind) {
      }
   }

   /**
    * The target must be a float array with at least one element; the value goes into index 0,
    * where every holder of the same array sees it.
    */
   public void setValue(float value) {
      ((float[])this.target)[0] = value;
      int mode = NEWBusinessCardMainActivity.currentMode;
   }

   /**
    * syncItems runs before the notify call so the adapter's items already match the list when
    * RecyclerView rebinds or re-counts. Notifying first would let the layout read stale counts.
    * The list argument itself is not read.
    */
   public void onItemRangeInserted(ObservableList list, int start, int count) {
      Adapter adapter = (Adapter)this.target;
      adapter.syncItems();
      adapter.notifyItemRangeInserted(start, count);
   }

   /**
    * Only the item at start is reported, with a null payload, which makes RecyclerView rebind that
    * row fully.
    */
   public void onItemRangeChanged(ObservableList list, int start) {
      Adapter adapter = (Adapter)this.target;
      adapter.syncItems();
      adapter.notifyItemRangeChanged(start, 1, null);
   }

   /**
    * Same order as the other list events: sync the adapter's items, then report the move from one
    * index to the other.
    */
   public void onItemRangeMoved(ObservableList list, int from, int to) {
      Adapter adapter = (Adapter)this.target;
      adapter.syncItems();
      adapter.notifyItemMoved(from, to);
   }

   /**
    * Reports exactly one removed item at start, after the adapter's items are re-synced.
    */
   public void onItemRangeRemoved(ObservableList list, int start) {
      Adapter adapter = (Adapter)this.target;
      adapter.syncItems();
      adapter.notifyItemRangeRemoved(start, 1);
   }

   /**
    * Classifies the track by its mime string. One containing "video" yields a VideoTrackInfo with
    * the format, width and height; one containing "audio" yields an AudioTrack2 with the format.
    * Any other mime, or a null extractor, returns null. For example, "video/avc" gives a
    * VideoTrackInfo, and "text/vtt" gives null.
    */
   public TrackFormat getTrackInfo(int index) {
      MediaExtractor extractor = (MediaExtractor)this.target;
      TrackFormat result = null;
      if (extractor != null) {
         // The video test runs first, so a mime string containing both words is treated as video.
         if (extractor.getTrackFormat(index).getString("mime").contains("video")) {
            MediaFormat videoFormat = extractor.getTrackFormat(index);
            VideoTrackInfo videoInfo = new VideoTrackInfo();
            videoInfo.format = videoFormat;
            int width = videoFormat.getInteger("width");
            int height = videoFormat.getInteger("height");
            videoInfo.width = width;
            videoInfo.height = height;
            videoFormat.getString("mime");
            result = videoInfo;
         } else if (extractor.getTrackFormat(index).getString("mime").contains("audio")) {
            MediaFormat audioFormat = extractor.getTrackFormat(index);
            AudioTrack2 audioInfo = new AudioTrack2();
            audioInfo.format = audioFormat;
            audioFormat.getString("mime");
            result = audioInfo;
         }
      }

      return result;
   }

   /**
    * Kind 6 leaves target null; every other kind gets a new ClickDispatcher2, which createLoader
    * then wraps.
    */
   public ObjectHandler(int kind) {
      this.kind = kind;
      switch(kind) {
         case 6:
            break;
         default:
            this.target = new ClickDispatcher2();
      }
   }

   /**
    * Kind is always 3 here. API 25 and above and older releases alike build an InputContentInfoCompat
    * (the platform one or its fallback) from the same three values.
    */
   public ObjectHandler(Uri contentUri, ClipDescription description, Uri linkUri) {
      this.kind = 3;
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
         this.target = new InputContentInfoCompat(contentUri, description, linkUri);
      } else {
         this.target = new InputContentInfoCompat(contentUri, description, linkUri);
      }
   }

   /**
    * The request is ignored. Each call returns a new DispatchLoader around the same
    * ClickDispatcher2 target, so target must hold one, as the one-argument constructor sets up for
    * kinds other than 6.
    */
   public Loader createLoader(LoaderRequest request) {
      return new DispatchLoader((ClickDispatcher2)this.target);
   }

   @Override
   public void onButtonClick(DialogInterface dialog, int which) {
      // -1 is DialogInterface.BUTTON_POSITIVE; any other button leaves the flag unset and does not
      // open the picker.
      if (which == -1) {
         FontPrefs preferences = FontPrefs.getInstance();
         preferences.getClass();
         Logger3.logTrace();
         // apply() queues the preference write in the background; the in-memory value is updated
         // at once, so reads made after this line already see true.
         preferences.editor.putBoolean("ob_font_is_confirmation", true);
         preferences.editor.apply();
         String tag = CustomFontFragment.logTag;
         ((CustomFontFragment)this.target).openFontFilePicker();
      }

   }

   @Override
   public void onCancel() {
      ((CategoryMusicFragment2)this.target).removeProgressItem();
   }

   /**
    * A non-null error is only logged. The canRequestAds check runs in either case, and its outcome
    * is also only logged, with no further action.
    */
   @Override
   public void onConsentFormComplete(FormError error) {
      if (error != null) {
         Logger3.log("sL", " ** consentGatheringComplete: Getting Error  --> ");
         Logger3.log("sL", error.getErrorCode() + ": " + error.getMessage());
      }

      // Looks up the ConsentManager through the context held by the AdsManager target.
      ConsentManager consentManager = ConsentManager.getInstance(((AdsManager)this.target).context);
      consentManager.getClass();
      Logger3.log("GoogleMobileAdsConsentM", " ** canRequestAds:  --> ");
      if (consentManager.consentInformation.canRequestAds()) {
         Logger3.log("sL", " ** consentGatheringComplete:  canRequestAds TRUE--> ");
      } else {
         Logger3.log("sL", " ** consentGatheringComplete: canRequestAds FALSE --> ");
      }

   }

   @Override
   public void onDialogClick(DialogInterface dialog, int which, Object extra) {
      // Kinds 7, 8, 12, 13 and 27 each have their own branch. Any other kind treats target as an
      // ImagePickerFragment and which as a list item index.
      switch(this.kind) {
         case 7:
            // Only the positive button acts for this kind. The dialog is not cancelled here,
            // unlike in the other branches.
            if (which == DialogInterface.BUTTON_POSITIVE) {
               EditorFragment editor = ((EditorHolder)this.target).editor;
               if (editor != null && editor.sourceBitmap != null) {
                  try {
                     // Restore the canvas and preview from the source bitmap
                     editor.resetCanvas();
                     editor.canvas.drawBitmap(editor.sourceBitmap, 0.0F, 0.0F, null);
                     Bitmap previous = editor.previewBitmap;
                     if (previous != null) {
                        // The old preview is recycled to free its pixel memory, and the field is
                        // nulled, before the new copy is assigned. That way no code can reach a
                        // recycled bitmap through the field if copy() throws.
                        previous.recycle();
                        editor.previewBitmap = null;
                     }

                     Bitmap source = editor.sourceBitmap;
                     // The copy is mutable (true) and separate from the source, so drawing on the
                     // preview never changes sourceBitmap. Any failure in this block is only
                     // printed and can leave the editor partly reset.
                     editor.previewBitmap = source.copy(source.getConfig(), true);
                     editor.drawingView.invalidate();
                     editor.isEdited = false;
                  } catch (Throwable e) {
                     e.printStackTrace();
                  }
               }
            }
            break;
         // Negative closes the dialog only. Positive closes it and then removes the item. Neutral
         // or any other value does nothing.
         case 8:
            if (which != DialogInterface.BUTTON_NEGATIVE) {
               if (which == DialogInterface.BUTTON_POSITIVE) {
                  if (dialog != null) {
                     dialog.cancel();
                  }

                  MultiClickListener clickListener = (MultiClickListener)this.target;
                  // Here target is a MultiClickListener whose owner is a DeleteAudioState and
                  // whose payload is a StickerViewHolder.
                  MergeAudioFragment fragment = ((DeleteAudioState)clickListener.owner).callback;
                  if (fragment != null) {
                     // The position is read at click time, so it reflects moves made since the
                     // dialog opened. It is RecyclerView.NO_POSITION (-1) if the holder is no
                     // longer bound.
                     fragment.cancelItem(((StickerViewHolder)clickListener.payload).getBindingAdapterPosition());
                  }
               }
            } else if (dialog != null) {
               dialog.cancel();
            }
            break;
         case 12:
            if (which != DialogInterface.BUTTON_NEGATIVE) {
               if (which == DialogInterface.BUTTON_POSITIVE) {
                  if (dialog != null) {
                     dialog.cancel();
                  }

                  MyArtFragment fragment = (MyArtFragment)this.target;
                  fragment.getClass();

                  try {
                     if (ActivityUtils.isContextValid(fragment.activity)) {
                        // Opens this app's details page in system settings. The package comes from
                        // the fragment's own activity, and request code 123 returns the result to
                        // the fragment's onActivityResult.
                        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                        intent.setData(Uri.fromParts("package", fragment.activity.getPackageName(), (String)null));
                        // Throwables are caught, so a device with no activity for this settings
                        // action only prints the error.
                        fragment.startActivityForResult(intent, 123);
                     }
                  } catch (Throwable e) {
                     e.printStackTrace();
                  }
               }
            } else if (dialog != null) {
               dialog.cancel();
            }
            break;
         // Same flow as kind 12, for a FrameListFragment2 target.
         case 13:
            if (which != DialogInterface.BUTTON_NEGATIVE) {
               if (which == DialogInterface.BUTTON_POSITIVE) {
                  if (dialog != null) {
                     dialog.cancel();
                  }

                  FrameListFragment2 fragment = (FrameListFragment2)this.target;
                  if (ActivityUtils.isContextValid(fragment.activity)) {
                     Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                     intent.setData(Uri.fromParts("package", fragment.activity.getPackageName(), (String)null));
                     fragment.startActivityForResult(intent, 123);
                  }
               }
            } else if (dialog != null) {
               dialog.cancel();
            }
            break;
         case 27:
            if (which != DialogInterface.BUTTON_NEGATIVE) {
               if (which == DialogInterface.BUTTON_POSITIVE) {
                  if (dialog != null) {
                     dialog.cancel();
                  }

                  CameraPermissionFragment fragment = (CameraPermissionFragment)this.target;
                  fragment.getClass();

                  try {
                     if (ActivityUtils.isContextValid(fragment.context)) {
                        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                        intent.setData(Uri.fromParts("package", fragment.context.getPackageName(), (String)null));
                        // This branch uses the fragment's context instead of an activity, and
                        // request code 1502.
                        fragment.startActivityForResult(intent, 1502);
                     }
                  } catch (Throwable e) {
                     e.printStackTrace();
                  }
               }
            } else if (dialog != null) {
               dialog.cancel();
            }
            break;
         default:
            ImagePickerFragment fragment = (ImagePickerFragment)this.target;
            // Here which is a list index (0 or 1), not a button constant; other values do nothing.
            // Both choices pick a single image, build no thumbnails and send results to
            // fragment.resultCallback.
            if (which != 0) {
               if (which == 1 && ActivityUtils.isContextValid(fragment.activity)) {
                  fragment.cameraPicker = new ActivityRequestHandler(fragment.activity);
                  ActivityRequestHandler imagePicker = fragment.cameraPicker;
                  imagePicker.imagePickerCallback = fragment.resultCallback;
                  imagePicker.allowMultiple = false;
                  imagePicker.generateThumbnails = false;
                  imagePicker.runSafely();
               }
            } else if (ActivityUtils.isContextValid(fragment.activity)) {
               // Index 0 needs the camera hardware feature; without it the fragment shows an alert
               // instead of starting the TextRequestTask.
               if (!fragment.activity.getPackageManager().hasSystemFeature("android.hardware.camera")) {
                  fragment.showAlert(fragment.getString(R.string.camera_not_support_error), fragment.getString(R.string.alert));
               } else {
                  // The task built for index 0 is stored in galleryPicker, and the string it
                  // returns is kept in imagePath.
                  TextRequestTask cameraPicker = new TextRequestTask(fragment.activity);
                  fragment.galleryPicker = cameraPicker;
                  cameraPicker.imagePickerCallback = fragment.resultCallback;
                  cameraPicker.allowMultiple = false;
                  cameraPicker.generateThumbnails = false;
                  fragment.imagePath = cameraPicker.fetchStringOrNull();
               }
            }
      }

   }

   @Override
   public void onProgress(Progress progress) {
      // Multiplying in long before dividing avoids int overflow on large files. For example, 512
      // of 2048 bytes gives 51200 / 2048 = 25 percent.
      int percent = (int)(progress.currentBytes * 100L / progress.totalBytes);
      CategoryMusicFragment2.updateDownloadProgress((CategoryMusicFragment2)this.target, percent);
   }

   @Override
   public void onItemChecked(int position, Boolean checked) {
      switch(this.kind) {
         // Position and checked are ignored here. Whether the list or the empty view shows depends
         // only on whether the draft items are non-empty; a null list counts as empty.
         case 1:
            MyDraftFragment draftFragment = (MyDraftFragment)this.target;
            if (draftFragment.items != null && !draftFragment.items.isEmpty()) {
               draftFragment.recyclerView.setVisibility(View.VISIBLE);
               draftFragment.emptyView.setVisibility(View.GONE);
            } else {
               draftFragment.recyclerView.setVisibility(View.GONE);
               draftFragment.emptyView.setVisibility(View.VISIBLE);
            }
            break;
         default:
            // Swaps the two layouts according to checked, and does nothing if either layout is
            // missing.
            TransitionListFragment transitionFragment = (TransitionListFragment)this.target;
            if (transitionFragment.checkedLayout != null && transitionFragment.uncheckedLayout != null) {
               if (checked) {
                  transitionFragment.checkedLayout.setVisibility(View.VISIBLE);
                  transitionFragment.uncheckedLayout.setVisibility(View.GONE);
               } else {
                  transitionFragment.checkedLayout.setVisibility(View.GONE);
                  transitionFragment.uncheckedLayout.setVisibility(View.VISIBLE);
               }
            }
      }

   }

   @Override
   public void onItemClick(int i, int pos) {
      switch(this.kind) {
         default:
            TransitionListFragment fragment = (TransitionListFragment)this.target;
            // ignoreScroll is set before the scroll starts, so whatever reads the flag sees it set
            // during this programmatic scroll.
            fragment.ignoreScroll = true;
            RecyclerView recyclerView = fragment.mainCategoryView;
            if (recyclerView != null) {
               LinearLayoutManager layoutManager = (LinearLayoutManager)recyclerView.getLayoutManager();
               if (layoutManager != null) {
                  // Puts item pos at the top edge of the list; the fallback below only scrolls
                  // until the item is visible somewhere.
                  layoutManager.scrollToPositionWithOffset(pos, 0);
               } else {
                  fragment.mainCategoryView.scrollToPosition(pos);
               }

               // Marks i as selected and redraws every row. This is skipped when the adapter or
               // the RecyclerView is null.
               ItemAdapter itemAdapter = fragment.mainCategoryAdapter;
               if (itemAdapter != null) {
                  itemAdapter.selectedPosition = i;
                  itemAdapter.notifyDataSetChanged();
               }
            }
         // Kind 1 has no action; the default branch falls through into this empty case.
         case 1:
      }
   }

   @Override
   public void onItemClick(int position) {
      switch(this.kind) {
         case 1:
            // Duplicates a draft. The clicked item becomes selectedJson when position is not -1
            // and the list has an entry there; otherwise the previous selectedJson is used.
            MyDraftFragment fragment = (MyDraftFragment)this.target;
            fragment.selectedPosition = position;
            if (position != -1) {
               ArrayList drafts = fragment.items;
               if (drafts != null && !drafts.isEmpty() && fragment.items.get(position) != null) {
                  fragment.selectedJson = fragment.items.get(position);
               }
            }

            int reEditId = fragment.selectedJson.getReEdit_Id();
            SlideShowJson duplicate;
            if (fragment.adManager != null) {
               BusinessCardDao dbHelper = fragment.adManager;
               if (dbHelper != null && fragment.draftJson != null) {
                  // The stored copy is loaded by its re-edit id only when the DAO exists and
                  // draftJson already holds a value. In every other case draftJson ends up null
                  // and nothing is inserted.
                  SlideShowJson stored = dbHelper.getById(reEditId);
                  fragment.draftJson = stored;
                  if (stored != null) {
                     stored.toString();
                     duplicate = fragment.draftJson;
                  } else {
                     duplicate = null;
                  }
               } else {
                  duplicate = null;
               }
            } else {
               duplicate = null;
            }

            fragment.draftJson = duplicate;
            BusinessCardDao dbHelper = fragment.adManager;
            if (dbHelper != null && duplicate != null && fragment.selectedJson != null) {
               // insertDraft returns the new row id as text, and it must parse as an int. An id
               // above 0 means success: the duplicate draft takes the new id and is added at index
               // 0, with a matching notifyItemInserted(0).
               int newId = Integer.parseInt(dbHelper.insert(fragment.getGson().toJson(fragment.draftJson, SlideShowJson.class)));
               if (newId > 0) {
                  fragment.draftJson.setReEdit_Id(newId);
                  fragment.items.add(0, fragment.draftJson);
                  androidx.recyclerview.widget.RecyclerView.Adapter draftAdapter = fragment.adapter;
                  if (draftAdapter != null) {
                     draftAdapter.notifyItemInserted(0);
                  }

                  // Success and failure both use showErrorDialog with the alert title; only the
                  // message differs.
                  fragment.showErrorDialog(fragment.getString(R.string.alert), fragment.getString(R.string.duplicate_design_msg));
               } else {
                  fragment.showErrorDialog(fragment.getString(R.string.alert), fragment.getString(R.string.fail_to_duplicate_template));
               }
            }
         default:
      }
   }

   @Override
   public void onItemClick(int position, String path) {
      switch(this.kind) {
         case 1:
            MyDraftFragment fragment = (MyDraftFragment)this.target;
            // Kind 1 only. A null or empty path shows the preview-unavailable dialog; otherwise
            // FullScreenActivity opens with the path, provided the activity is valid and the
            // fragment is attached.
            if (path != null && !path.isEmpty()) {
               if (ActivityUtils.isContextValid(fragment.activity) && fragment.isAdded()) {
                  Intent intent = new Intent(fragment.activity, FullScreenActivity.class);
                  intent.putExtra("img_path", path);
                  intent.putExtra("video_to_mp3_screen", true);
                  fragment.startActivity(intent);
               }
            } else {
               fragment.showErrorDialog(fragment.getString(R.string.preview_unavailable), fragment.getString(R.string.save_video_preview_not_generate));
            }
         default:
      }
   }

   @Override
   public void onItemClick(int i, Object obj) {
      switch(this.kind) {
         case 1:
            MyDraftFragment fragment = (MyDraftFragment)this.target;
            // Any SlideShowJson is stored as sampleJson. It becomes selectedJson only when aspect
            // X, aspect Y and the re-edit id are all set.
            if (obj != null && obj instanceof SlideShowJson) {
               fragment.getClass();
               fragment.sampleJson = obj;
               SlideShowJson draft = (SlideShowJson)obj;
               if (draft.getVideoAspectY() != null && draft.getVideoAspectX() != null && draft.getReEdit_Id() != null) {
                  fragment.selectedJson = draft;
                  draft.toString();
                  fragment.selectedJson.getVideoAspectX();
                  fragment.selectedJson.getVideoAspectY();
                  fragment.selectedJson.getReEdit_Id();
               }
            }

            // showAd runs on every kind-1 call, even when obj is null or not a draft.
            fragment.showAd();
         default:
      }
   }

   @Override
   public void onItemClick(View anchor, int position) {
      switch(this.kind) {
         case 1:
            MyDraftFragment fragment = (MyDraftFragment)this.target;
            fragment.selectedPosition = position;
            // Stays empty unless the position lies within the list and has a non-null draft; this
            // bounds check also guards the items.get calls.
            String sampleVideo = "";
            if (position != -1) {
               ArrayList drafts = fragment.items;
               if (drafts != null && !drafts.isEmpty() && position < fragment.items.size() && fragment.items.get(position) != null) {
                  fragment.selectedJson = fragment.items.get(position);
                  sampleVideo = fragment.selectedJson.getSampleVideo();
               }
            }

            // Ignore repeated clicks within 500 ms
            if (SystemClock.elapsedRealtime() - fragment.lastClickTime > 500L) {
               fragment.lastClickTime = SystemClock.elapsedRealtime();
               fragment.popupMenu = new PopupMenu(fragment.activity, anchor, 0);
               MenuBuilder menu = (MenuBuilder)fragment.popupMenu.getMenu();
               if (menu != null) {
                  (new SupportMenuInflater(fragment.activity)).inflate(R.menu.menu_my_draft, menu);
                  menu.setOptionalIconsVisible(true);
               }

               // Menu item clicks go to a ComplexColor built with this handler, the sample video
               // path, the position and kind 3. The lambda always returns true, so each item click
               // counts as consumed.
               final ComplexColor menuHandler = new ComplexColor(this, sampleVideo, position, 3);
               fragment.popupMenu.setOnMenuItemClickListener(item -> { menuHandler.onMenuItemClick(item); return true; });

               // Force menu icons to be shown through the popup's "mPopup" field
               try {
                  // Scans PopupMenu's declared fields for "mPopup" and calls
                  // setForceShowIcon(true) on its value through its runtime class. The scan stops
                  // at the first success.
                  Field[] declaredFields = PopupMenu.class.getDeclaredFields();
                  if (declaredFields != null) {
                     Field[] fields = declaredFields;
                     int count = declaredFields.length;

                     for(int index = 0; index < count; ++index) {
                        Field field = fields[index];
                        if (field != null && "mPopup".equals(field.getName())) {
                           field.setAccessible(true);
                           Object popup = field.get(fragment.popupMenu);
                           if (popup != null) {
                              Class.forName(popup.getClass().getName()).getMethod("setForceShowIcon", Boolean.TYPE).invoke(popup, true);
                              break;
                           }
                        }
                     }
                  }
               } catch (Throwable e) {
                  // A reflection failure is only printed; the menu still opens, just without
                  // forced icons.
                  e.printStackTrace();
               }

               // PopupMenu.show() (R8 had inlined it): nothing while the popup is already open;
               // without an anchor view it throws IllegalStateException.
               fragment.popupMenu.show();
            }
         default:
      }
   }

   @Override
   public boolean onMenuItemSelected(MenuBuilder menu, MenuItem item) {
      // Target must be a PopupMenu. The result is true whenever a click listener is set, whatever
      // that listener itself returns.
      PopupMenu.OnMenuItemClickListener clickHandler = PopupMenuAccess.getOnMenuItemClickListener((PopupMenu)this.target);
      boolean handled;
      if (clickHandler != null) {
         clickHandler.onMenuItemClick(item);
         handled = true;
      } else {
         handled = false;
      }

      return handled;
   }

   @Override
   public void onMenuModeChange(MenuBuilder menu) {
   }

   @Override
   public void onRotationSelected(int which, Object extra) {
      // -1 is the positive button. The selected item and the view at the same index are removed
      // only if the index is below both the item count and the container's child count, and at
      // least minItemCount items would remain.
      if (which == -1) {
         TemplateListView listView = (TemplateListView)this.target;
         int index = listView.items.indexOf(listView.selectedItem);
         // For example, with 3 items and minItemCount 2, 3 - 1 = 2 passes. With 2 items, 2 - 1 = 1
         // is below 2, so nothing is removed.
         if (index < listView.items.size() && index < listView.itemContainer.getChildCount() && listView.items.size() - 1 >= listView.minItemCount) {
            listView.items.remove(index);
            listView.itemContainer.removeViewAt(index);
            // After a removal the item before it becomes selected, and index 0 falls back to the
            // new first item. For example, removing index 0 of 3 selects the former index 1.
            int previousIndex = index - 1;
            if (previousIndex < 0) {
               previousIndex = 0;
            }

            listView.selectedItem = (TemplateItem)listView.items.get(previousIndex);
            listView.updateControls();
            listView.refreshViews();
         }
      }

   }

   @Override
   public void onResult(Object o) {
      Boolean result = (Boolean)o;
      AudioVideoToolsFragment fragment = (AudioVideoToolsFragment)this.target;
      if (ActivityUtils.isContextValid(fragment.activity) && fragment.isAdded()) {
         // runOnUiThread runs the TaskRunner immediately when already on the UI thread, and
         // otherwise queues it. So it may run before or after the share screen opens. All of this
         // is skipped if the activity is invalid or the fragment is detached.
         fragment.activity.runOnUiThread(new TaskRunner(this, 6));
         // The trimmed clip was copied to the public folder (savedFilePath) by the background
         // step; the share screen shows it (the tree's Trim tool has no music step).
         String path = fragment.savedFilePath;
         if (path != null && !path.isEmpty()) {
            AudioVideoToolsFragment.openShareImageScreen(fragment, fragment.trimmedVideoPath, fragment.savedFilePath, fragment.selectedVideoDuration);
         }
      }
   }

   @Override
   public void onResult2(AdApp item) {
      switch(this.kind) {
         case 16:
            AdClickTarget clickTarget = (AdClickTarget)this.target;
            // Both branches do the same thing. The URL opens only when an ads id is present and
            // the URL has more than one character.
            if (item.getAdsId() != null && item.getUrl() != null && item.getUrl().length() > 1) {
               try {
                  ActivityUtils.openUrl(clickTarget.activity, item.getUrl());
               } catch (ActivityNotFoundException e) {
                  Toast.makeText(clickTarget.activity, R.string.err_no_app_found, Toast.LENGTH_LONG).show();
               }

               // The event is logged after the try, so it is recorded even when no app could open
               // the URL and a toast was shown instead.
               ObAdsManager.getInstance().logAdEvent(item.getAdsId(), 7, true);
            }
            break;
         default:
            AdClickTarget clickDefault = (AdClickTarget)this.target;
            if (item.getAdsId() != null && item.getUrl() != null && item.getUrl().length() > 1) {
               try {
                  ActivityUtils.openUrl(clickDefault.activity, item.getUrl());
               } catch (ActivityNotFoundException e) {
                  Toast.makeText(clickDefault.activity, R.string.err_no_app_found, Toast.LENGTH_LONG).show();
               }

               ObAdsManager.getInstance().logAdEvent(item.getAdsId(), 7, true);
            }
      }

   }

   @Override
   public void exportToMediaStore() {
      // Does nothing unless the fragment has a catalog and a non-empty font list. Nothing is saved
      // unless the stored font-list JSON parses to at least one font family.
      FontCatalogFragment fragment = (FontCatalogFragment)this.target;
      if (fragment.catalog != null) {
         ArrayList fonts = fragment.fontList;
         if (fonts != null && fonts.size() > 0) {
            FontFamily2 catalog = fragment.catalog;
            int catalogId = catalog.getCatalogId();
            // Builds the base "fontBaseUrl/catalogId/". For example, base B, catalog 5 and font
            // file a.ttf give B/5/a.ttf, which is then encoded.
            StringBuilder baseBuilder = new StringBuilder();
            baseBuilder.append(ApiUrls.fontBaseUrl);
            baseBuilder.append("/");
            baseBuilder.append(catalogId);
            baseBuilder.append("/");
            String baseUrl = baseBuilder.toString();
            ArrayList validFonts = new ArrayList();
            Iterator fontIterator = fragment.fontList.iterator();

            while(fontIterator.hasNext()) {
               FontInfo2 font = (FontInfo2)fontIterator.next();
               // Fonts with a null or empty URL are left out of the new list. Kept fonts have
               // their URL replaced by the rebuilt, encoded one.
               if (font.getFontUrl() != null && !font.getFontUrl().equals("")) {
                  String fontFile = font.getFontFile();
                  StringBuilder urlBuilder = new StringBuilder();
                  urlBuilder.append(baseUrl);
                  urlBuilder.append(fontFile);
                  font.setFontUrl(ActivityUtils3.encodeUrl(urlBuilder.toString()));
                  validFonts.add(font);
               }
            }

            catalog.setFontList(validFonts);
            // Reads the previously saved font-list JSON so the catalog can be merged into it,
            // rather than replacing the whole list.
            String json = FontPrefs.getInstance().getFontListJson();
            FontListResponse2 response = AppConfig.getInstance().getGson().fromJson(json, FontListResponse2.class);
            if (response != null && response.getData() != null && response.getData().getFontFamily() != null && MiscUtils.fontFamilyCount(response) > 0) {
               try {
                  if (fragment.deletedFontUrls != null && fragment.deletedFontUrls.size() > 0) {
                     fragment.deletedFontUrls.size();
                     Logger3.logTrace();
                     Iterator familyIterator = response.getData().getFontFamily().iterator();

                     // Drop removed fonts from the catalog with id 17122018
                     while(familyIterator.hasNext()) {
                        FontFamily2 family = (FontFamily2)familyIterator.next();
                        // Only the first family with this catalog id is edited. For each deleted
                        // URL, only the first matching font is removed, and the breaks end the
                        // family scan after that family.
                        if (family.getCatalogId().intValue() == 17122018) {
                           Logger3.logTrace();
                           if (family.getFontList() != null && family.getFontList().size() > 0) {
                              Iterator urlIterator = fragment.deletedFontUrls.iterator();

                              while(urlIterator.hasNext()) {
                                 String removedUrl = (String)urlIterator.next();
                                 Logger3.logTrace();

                                 for(int i = 0; i < family.getFontList().size(); ++i) {
                                    family.getFontList().get(i).getFontUrl();
                                    Logger3.logTrace();
                                    if (family.getFontList().get(i).getFontUrl().equals(removedUrl)) {
                                       family.getFontList().remove(i);
                                       Logger3.logTrace();
                                       break;
                                    }
                                 }
                              }
                              break;
                           }
                           break;
                        }
                     }

                     // Remove that catalog once it has no fonts left
                     for(int i = 0; i < response.getData().getFontFamily().size(); ++i) {
                        if (response.getData().getFontFamily().get(i).getCatalogId().intValue() == 17122018) {
                           // That family is removed only when its font list is null or empty; the
                           // loop stops at the first family with the id either way.
                           if (response.getData().getFontFamily().get(i).getFontList() == null || response.getData().getFontFamily().get(i).getFontList().size() == 0) {
                              response.getData().getFontFamily().remove(i);
                              Logger3.logTrace();
                           }
                           break;
                        }
                     }
                  }
               } catch (Throwable e) {
                  e.printStackTrace();
               }

               // Update the stored catalog, or insert it at the top when missing
               Iterator storedIterator = response.getData().getFontFamily().iterator();

               while(true) {
                  if (!storedIterator.hasNext()) {
                     // When no stored family has the fragment's catalog id, the catalog with its
                     // filtered fonts is inserted at index 0.
                     response.getData().getFontFamily().add(0, fragment.catalog);
                     break;
                  }

                  FontFamily2 stored = (FontFamily2)storedIterator.next();
                  if (stored != null && stored.getCatalogId().equals(fragment.catalog.getCatalogId())) {
                     Logger3.logTrace();
                     // The flag is cleared on the fragment's catalog before setAllValues reads
                     // from it into the stored entry.
                     fragment.catalog.setCorruptedCatalog(Boolean.FALSE);
                     stored.setAllValues(fragment.catalog);
                     break;
                  }
               }

               // The whole merged response is serialized and replaces the stored JSON.
               String updatedJson = AppConfig.getInstance().getGson().toJson(response);
               FontPrefs.getInstance().saveFontListJson(updatedJson);
               return;
            }
         }

      }
   }

   /** The custom font page's one-time note (ConfirmDialogFragment2, kind 20): as onButtonClick. */
   @Override
   public void onDialogClick(DialogInterface dialog, int which) {
      onButtonClick(dialog, which);
   }
}
