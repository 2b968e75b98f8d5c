/*
 * Builds the insets controller implementation that matches the device's API level. Each
 * constructor fills an AppUtilHolder whose target wraps either the controller or the view, then
 * stores the chosen implementation in insetsController.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowInsetsController;

public final class InsetsControllerCompat {
   public final ActivityUtils insetsController;

   /**
    * Wraps an existing WindowInsetsController with no view, always as a ModernInsetsController.
    */
   public InsetsControllerCompat(WindowInsetsController controller) {
      AppUtilHolder holder = new AppUtilHolder(0);
      InsetsControllerHost host = new InsetsControllerHost((View)null, 9);
      host.controller = controller;
      holder.target = host;
      this.insetsController = new ModernInsetsController(controller, holder);
   }

   public InsetsControllerCompat(Window window, View view) {
      AppUtilHolder holder = new AppUtilHolder(0);
      if (Build.VERSION.SDK_INT >= 30) {
         InsetsControllerHost host = new InsetsControllerHost(view, 9);
         host.view = view;
         holder.target = host;
      } else {
         holder.target = new ViewHandle(view, 9);
      }

      // API 30 and up uses the window's own controller, 26 to 29 uses
      // TransparentStatusBarController, and older levels use WindowCompat.
      if (Build.VERSION.SDK_INT >= 30) {
         ModernInsetsController modern = new ModernInsetsController(window.getInsetsController(), holder);
         modern.window = window;
         this.insetsController = modern;
      } else if (Build.VERSION.SDK_INT >= 26) {
         this.insetsController = new TransparentStatusBarController(window, holder);
      } else {
         this.insetsController = new WindowCompat(window, holder);
      }

   }
}
