/*
 * Bottom sheet for picking a video aspect ratio from 1:1, 3:4, 4:3, 16:9, 9:16 and a none button.
 * onCreateDialog inflates the layout, tries to make the sheet non-hideable through reflection,
 * routes all clicks to onClick, and preselects the ratio stored in the ProjectConfig singleton.
 * Ratio buttons only change selectedWidth and selectedHeight and the highlight; the header yes
 * button writes the pair to ProjectConfig and notifies the listener, while the header no closes
 * the sheet without saving. The hosting Context must implement BackgroundListener.
 */
package unnamed;

import androidx.core.content.ContextCompat;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.digitalmarketing.slideshowmaker.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.lang.reflect.Field;

public class VideoRatioDialogFragment extends BottomSheetDialogFragment implements View.OnClickListener {
   public ImageView ratio11Icon;
   public ImageView ratio34Icon;
   public ImageView ratio43Icon;
   public ImageView ratio169Icon;
   public ImageView ratio916Icon;
   public ImageView noneIcon;
   /**
    * The pending choice; ProjectConfig is not touched until the header yes button is pressed.
    */
   public float selectedWidth;
   public float selectedHeight;
   public BackgroundListener listener;

   @Override
   public final void onAttach(Context context) {
      super.onAttach(context);
      // Throws ClassCastException if the host Context does not implement BackgroundListener.
      this.listener = (BackgroundListener)context;
   }

   @Override
   public final void onClick(View v) {
      int id = v.getId();
      switch (id) {
         // Stores the same 16:9 pair as btn169, so updateRatioSelection highlights the 16:9 icon
         // and the next line highlights the none icon as well. When the sheet is reopened with
         // 16:9, only the 16:9 icon is highlighted.
         case R.id.btnNone:
            this.selectedWidth = 16.0F;
            this.selectedHeight = 9.0F;
            this.updateRatioSelection();
            this.noneIcon.setColorFilter(ContextCompat.getColor(this.getActivity(), R.color.colorPrimary));
            break;
         case R.id.btnHeaderNo:
         case R.id.txtHeaderNo:
            // Cancels without touching ProjectConfig; any error from dismissing or from the
            // listener is only printed.
            try {
               this.dismissAllowingStateLoss();
               this.listener.resetTabToPrevPos();
            } catch (Throwable error) {
               error.printStackTrace();
            }
            break;
         case R.id.btnHeaderYes:
            if (this.listener != null) {
               ProjectConfig config = ProjectConfig.getInstance();
               config.getRatio();
               float currentWidth = ProjectConfig.getInstance().getRatio().x;
               float currentHeight = ProjectConfig.getInstance().getRatio().y;
               // Saves only when both width and height differ from the current ratio. If the
               // current ratio is one of the five pairs here, any other pair differs in both, so
               // it is saved. Picking the current pair again skips the write and the listener
               // call.
               if (currentWidth != this.selectedWidth && currentHeight != this.selectedHeight) {
                  config = ProjectConfig.getInstance();
                  config.ratioWidth = this.selectedWidth;
                  config.ratioHeight = this.selectedHeight;
                  this.listener.onAspectRatioChanged();
               }

               // Dismisses and resets the tab whether or not the ratio changed.
               this.dismissAllowingStateLoss();
               this.listener.resetTabToPrevPos();
            }
            break;
         default:
            break;
         case R.id.btn916:
            this.selectedWidth = 9.0F;
            this.selectedHeight = 16.0F;
            this.updateRatioSelection();
            this.ratio916Icon.setColorFilter(ContextCompat.getColor(this.getActivity(), R.color.colorPrimary));
            break;
         case R.id.btn169:
            this.selectedWidth = 16.0F;
            this.selectedHeight = 9.0F;
            this.updateRatioSelection();
            this.ratio169Icon.setColorFilter(ContextCompat.getColor(this.getActivity(), R.color.colorPrimary));
            break;
         case R.id.btn43:
            this.selectedWidth = 4.0F;
            this.selectedHeight = 3.0F;
            this.updateRatioSelection();
            this.ratio43Icon.setColorFilter(ContextCompat.getColor(this.getActivity(), R.color.colorPrimary));
            break;
         case R.id.btn34:
            this.selectedWidth = 3.0F;
            this.selectedHeight = 4.0F;
            this.updateRatioSelection();
            this.ratio34Icon.setColorFilter(ContextCompat.getColor(this.getActivity(), R.color.colorPrimary));
            break;
         case R.id.btn11:
            this.selectedWidth = 1.0F;
            this.selectedHeight = 1.0F;
            this.updateRatioSelection();
            this.ratio11Icon.setColorFilter(ContextCompat.getColor(this.getActivity(), R.color.colorPrimary));
      }

   }

   @Override
   public final Dialog onCreateDialog(Bundle savedInstanceState) {
      BottomSheetDialog dialog = (BottomSheetDialog)super.onCreateDialog(savedInstanceState);
      View contentView = View.inflate(this.getContext(), R.layout.fragment_video_ratio, null);
      dialog.setContentView(contentView);

      // Make the bottom sheet non-hideable through its private "behavior" field
      try {
         // getDeclaredField looks only at the dialog's runtime class and throws
         // NoSuchFieldException rather than returning null. Any failure is just printed, and the
         // sheet stays hideable.
         Object behaviorField = dialog.getClass().getDeclaredField("behavior");
         if (behaviorField != null) {
            Field behavior = (Field)behaviorField;
            behavior.setAccessible(true);
            BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior)behavior.get(dialog);
            if (bottomSheetBehavior != null) {
               bottomSheetBehavior.setHideable(false);
            }
         }
      } catch (IllegalAccessException illegalAccessException) {
         illegalAccessException.printStackTrace();
      } catch (NoSuchFieldException noSuchFieldException) {
         noSuchFieldException.printStackTrace();
      } catch (Throwable throwable) {
         throwable.printStackTrace();
      }

      Button btnHeaderYes = (Button)contentView.findViewById(R.id.btnHeaderYes);
      TextView txtHeaderNo = (TextView)contentView.findViewById(R.id.txtHeaderNo);
      // This TextView shows the ratio title and also acts as the cancel control through the shared
      // click listener.
      txtHeaderNo.setText(R.string.video_edit_opt_ratio);
      this.ratio11Icon = (ImageView)contentView.findViewById(R.id.btn11);
      this.ratio34Icon = (ImageView)contentView.findViewById(R.id.btn34);
      this.ratio43Icon = (ImageView)contentView.findViewById(R.id.btn43);
      this.ratio169Icon = (ImageView)contentView.findViewById(R.id.btn169);
      this.ratio916Icon = (ImageView)contentView.findViewById(R.id.btn916);
      this.noneIcon = (ImageView)contentView.findViewById(R.id.btnNone);
      btnHeaderYes.setOnClickListener(this);
      txtHeaderNo.setOnClickListener(this);
      this.ratio11Icon.setOnClickListener(this);
      this.ratio34Icon.setOnClickListener(this);
      this.ratio43Icon.setOnClickListener(this);
      this.ratio169Icon.setOnClickListener(this);
      this.ratio916Icon.setOnClickListener(this);
      this.noneIcon.setOnClickListener(this);
      // Must run after the icons are bound, because updateRatioSelection colors them.
      ProjectConfig config = ProjectConfig.getInstance();
      config.getRatio();
      this.selectedWidth = ProjectConfig.getInstance().getRatio().x;
      this.selectedHeight = ProjectConfig.getInstance().getRatio().y;
      this.updateRatioSelection();
      return dialog;
   }

   /**
    * Clears the filter on all six icons, then highlights the one whose exact float pair matches. A
    * pair outside the five leaves no icon highlighted, and the 16:9 pair highlights the 16:9 icon
    * rather than none.
    */
   public final void updateRatioSelection() {
      this.noneIcon.setColorFilter(Color.TRANSPARENT);
      this.ratio916Icon.setColorFilter(Color.TRANSPARENT);
      this.ratio169Icon.setColorFilter(Color.TRANSPARENT);
      this.ratio43Icon.setColorFilter(Color.TRANSPARENT);
      this.ratio34Icon.setColorFilter(Color.TRANSPARENT);
      this.ratio11Icon.setColorFilter(Color.TRANSPARENT);
      if (this.selectedWidth == 9.0F && this.selectedHeight == 16.0F) {
         this.ratio916Icon.setColorFilter(ContextCompat.getColor(this.getActivity(), R.color.colorPrimary));
      } else if (this.selectedWidth == 16.0F && this.selectedHeight == 9.0F) {
         this.ratio169Icon.setColorFilter(ContextCompat.getColor(this.getActivity(), R.color.colorPrimary));
      } else if (this.selectedWidth == 4.0F && this.selectedHeight == 3.0F) {
         this.ratio43Icon.setColorFilter(ContextCompat.getColor(this.getActivity(), R.color.colorPrimary));
      } else if (this.selectedWidth == 3.0F && this.selectedHeight == 4.0F) {
         this.ratio34Icon.setColorFilter(ContextCompat.getColor(this.getActivity(), R.color.colorPrimary));
      } else if (this.selectedWidth == 1.0F && this.selectedHeight == 1.0F) {
         this.ratio11Icon.setColorFilter(ContextCompat.getColor(this.getActivity(), R.color.colorPrimary));
      }

   }
}
