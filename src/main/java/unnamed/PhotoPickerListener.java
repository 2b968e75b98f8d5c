/*
 * Connects PhotoPickerActivity's selection strip to image picks and dialog answers. addPhoto turns
 * one picked URL into a footer thumbnail. It hands single-image mode to handleSingleSelection, and
 * it stops early while the loading view shows, on an invalid context, or at the maximum count.
 * Otherwise it resolves the URL to a loadable form, starts the image load and appends the item.
 * onDialogClick empties the strip, the grid selection and the counter when the positive button is
 * pressed.
 */
package unnamed;

import android.content.DialogInterface;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.digitalmarketing.slideshowmaker.R;
import com.ui.obgallarylib.activity.PhotoPickerActivity;

import java.io.File;

public final class PhotoPickerListener implements DialogClickListener7 {
    public final PhotoPickerActivity activity;

    public PhotoPickerListener(PhotoPickerActivity activity) {
        this.activity = activity;
    }

    public void addPhoto(String imageUrl) {
        if (activity.maxImageCount == 1) {
            activity.handleSingleSelection();
            return;
        }

        // 0 is View.VISIBLE: while the loading view is shown, new picks are ignored.
        if (activity.loadingView.getVisibility() == 0) {
            return;
        }

        activity.prepareForNewImage();

        if (!ActivityUtils.isValidContext(activity)) {
            return;
        }

        // The count check runs after prepareForNewImage, so that call has already happened even
        // when the limit then rejects the image.
        if (activity.selectedImagesContainer.getChildCount() >= activity.maxImageCount) {
            if (ActivityUtils.isValidContext(activity)) {
                activity.showAlert(
                        activity.getString(R.string.obgallerylib_error_maximun_nine_photos),
                        activity.getString(R.string.alert)
                );
            }
            return;
        }

        View photoItem = LayoutInflater.from(activity).inflate(R.layout.obgallerylib_footer_item, null);
        ImageView imageView = photoItem.findViewById(R.id.imageView);
        ImageView deleteButton = photoItem.findViewById(R.id.imageView_delete);
        ProgressBar progressBar = photoItem.findViewById(R.id.progressBar);

        if (imageUrl != null && !imageUrl.isEmpty()) {
            String correctedUrl = imageUrl;

            // Cut the path at the last marker and put the extension back
            if (FileUtils2.isMarkedPath(correctedUrl)) {
                if (correctedUrl.contains(ApiUrls.PATH_MARKER)) {
                    correctedUrl = imageUrl.substring(
                            0,
                            imageUrl.lastIndexOf(ApiUrls.PATH_MARKER)
                    ) + "." + FileUtils2.getExtension(imageUrl);
                }
            }

            String imagePath = FileUtils2.getPathFromUri(activity, Uri.parse(correctedUrl));
            File imageFile = correctedUrl.startsWith("content://")
                    ? (imagePath != null && !imagePath.isEmpty() ? new File(imagePath) : new File(""))
                    : FileUtils2.getFile(correctedUrl);

            // Paths that are not on disk are loaded from the app's assets
            if (!imageFile.exists() && !correctedUrl.startsWith("content://")) {
                correctedUrl = "file:///android_asset/" + correctedUrl.replace("file://", "");
            }

            // Load image into ImageView
            ((GlideRequests) com.bumptech.glide.Glide.get(activity).getRequestManagerRetriever().get(activity))
                    .v(correctedUrl)
                    .W()
                    .U(new ImageLoadCallback2(activity, progressBar, imageView))
                    .J(imageView);
        }

        deleteButton.setOnClickListener(new RetryClickListener(activity, 20));
        // The tag holds the URL as passed in, not the corrected one.
        photoItem.setTag(imageUrl);
        activity.selectedImagesContainer.addView(photoItem);

        // Posting queues the runnable on the UI thread, so it runs after this method has added the
        // new item.
        activity.selectedImagesScroller.post(new PhotoPickerRunnable(activity, 0));
    }


    @Override
    public void onDialogClick(DialogInterface dialog, int which, Object value) {
        // -1 is DialogInterface.BUTTON_POSITIVE; any other answer leaves the selection untouched.
        if (which == -1) {
            PhotoPickerActivity activity = this.activity;
            activity.selectedImagesContainer.removeAllViews();
            PhotoGridAdapter adapter = activity.imagePanel.adapter;
            adapter.selectedItems.clear();
            adapter.notifyDataSetChanged();
            // 8 is View.GONE, which hides the selection bar and both buttons; the counter is
            // rebuilt from maxImageCount and a count of 0.
            activity.selectionBar.setVisibility(8);
            activity.clearSelectionButton.setVisibility(8);
            activity.doneButton.setVisibility(8);
            activity.selectionCounterText.setText(String.format(activity.getString(R.string.obgallerylib_selection_counter), activity.maxImageCount, 0));
        }
    }
}
