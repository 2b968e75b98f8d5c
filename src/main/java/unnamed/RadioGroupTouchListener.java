/*
 * A touch listener for eight radio buttons. When a finger lifts, it stores 7 in owner.i, checks
 * and selects the first button, unchecks the other seven and hides the option panel.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;

public final class RadioGroupTouchListener implements View.OnTouchListener {
   public final RadioButton optionButton1;
   public final RadioButton optionButton2;
   public final RadioButton optionButton3;
   public final RadioButton optionButton4;
   public final RadioButton optionButton5;
   public final RadioButton optionButton6;
   public final RadioButton optionButton7;
   public final RadioButton optionButton8;
   public final CompressVideoFragment owner;
   public final LinearLayout optionPanel;

   public RadioGroupTouchListener(CompressVideoFragment owner, RadioButton button1, RadioButton button2, RadioButton button3, RadioButton button4, RadioButton button5, RadioButton button6, RadioButton button7, RadioButton button8, LinearLayout optionPanel) {
      super();
      this.owner = owner;
      this.optionButton1 = button1;
      this.optionButton2 = button2;
      this.optionButton3 = button3;
      this.optionButton4 = button4;
      this.optionButton5 = button5;
      this.optionButton6 = button6;
      this.optionButton7 = button7;
      this.optionButton8 = button8;
      this.optionPanel = optionPanel;
   }

   /**
    * Always returns false, so the view still receives the event for its own handling, such as
    * clicks.
    */
   public final boolean onTouch(View view, MotionEvent event) {
      // Only ACTION_UP changes state; down, move and cancel events pass through untouched.
      if (event.getAction() == MotionEvent.ACTION_UP) {
         // The first button corresponds to the value 7 in owner.i.
         this.owner.i = 7;
         this.optionButton1.setChecked(true);
         // Only the first button is marked selected; the others have their checked state cleared
         // but their selected state is left as it was.
         this.optionButton1.setSelected(true);
         this.optionButton2.setChecked(false);
         this.optionButton3.setChecked(false);
         this.optionButton4.setChecked(false);
         this.optionButton5.setChecked(false);
         this.optionButton6.setChecked(false);
         this.optionButton7.setChecked(false);
         this.optionButton8.setChecked(false);
         // Hiding the panel closes the option choices as soon as a value has been picked.
         this.optionPanel.setVisibility(View.GONE);
         return false;
      } else {
         return false;
      }
   }
}
