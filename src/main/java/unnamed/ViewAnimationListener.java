/*
 * Ends one RecyclerView item animation for FadeItemAnimator; type 0 works on holderInfo.oldHolder
 * and any other value on newHolder. On end it detaches itself from the ViewPropertyAnimator,
 * resets the view's alpha to 1 and translation to 0, reports the holder finished, drops it from
 * pendingAnimations and lets the animator check whether all animations are done.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.recyclerview.widget.RecyclerView;

public final class ViewAnimationListener extends AnimatorListenerAdapter {
   /**
    * 0 selects the old holder; any other value the new one.
    */
   public final int type;
   public final FadeItemAnimator itemAnimator;
   public final ItemHolderInfo holderInfo;
   public final ViewPropertyAnimator viewAnimator;
   public final View itemView;

   public ViewAnimationListener(FadeItemAnimator itemAnimator, ItemHolderInfo itemHolderInfo, ViewPropertyAnimator viewPropertyAnimator, View view, int type) {
      this.type = type;
      this.itemAnimator = itemAnimator;
      this.holderInfo = itemHolderInfo;
      this.viewAnimator = viewPropertyAnimator;
      this.itemView = view;
   }

   @Override
   public final void onAnimationEnd(Animator animator) {
      switch(this.type) {
         case 0:
            // The listener is cleared first, so a later animation on the same view's animator does
            // not run this callback again.
            this.viewAnimator.setListener(null);
            View view = this.itemView;
            // Restores a fully visible, untranslated view so the holder does not keep its animated
            // state once reused.
            view.setAlpha(1.0F);
            view.setTranslationX(0.0F);
            view.setTranslationY(0.0F);
            RecyclerView.ViewHolder oldHolder = this.holderInfo.oldHolder;
            this.itemAnimator.dispatchAnimationFinished(oldHolder);
            // Removed before dispatchFinishedWhenDone, so that check no longer counts this holder
            // as pending.
            this.itemAnimator.pendingAnimations.remove(this.holderInfo.oldHolder);
            this.itemAnimator.dispatchFinishedWhenDone();
            break;
         default:
            this.viewAnimator.setListener(null);
            View v = this.itemView;
            v.setAlpha(1.0F);
            v.setTranslationX(0.0F);
            v.setTranslationY(0.0F);
            RecyclerView.ViewHolder newHolder = this.holderInfo.newHolder;
            this.itemAnimator.dispatchAnimationFinished(newHolder);
            this.itemAnimator.pendingAnimations.remove(this.holderInfo.newHolder);
            this.itemAnimator.dispatchFinishedWhenDone();
      }

   }

   /**
    * Both branches only read the holder and null-check the animator through getClass; no start
    * event is dispatched.
    */
   @Override
   public final void onAnimationStart(Animator animator) {
      switch(this.type) {
         case 0:
            RecyclerView.ViewHolder oldHolder = this.holderInfo.oldHolder;
            this.itemAnimator.getClass();
            break;
         default:
            RecyclerView.ViewHolder newHolder = this.holderInfo.newHolder;
            this.itemAnimator.getClass();
      }

   }
}
