package unnamed;

import android.view.View;

/**
 * Target of TaggedAnimatorListener kind 3 (built nowhere in the program): an animated value drawn
 * over targetView; when its animator ends the value goes back to 0 and the view is redrawn.
 */
public class AnimatedOverlay {
    public float animationValue;
    public View targetView;
}
