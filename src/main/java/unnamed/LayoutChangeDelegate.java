/*
 * Adapts View.OnLayoutChangeListener to static handlers so one class can serve two unrelated
 * targets; the kind given at construction fixes which handler every later callback reaches.
 */
package unnamed;

import android.view.View;

import com.google.android.exoplayer2.ui.StyledPlayerControlView;
import com.google.android.material.carousel.CarouselLayoutManager;

// Forwards layout changes to either a carousel layout manager or a player control view, chosen by kind.
public final class LayoutChangeDelegate implements View.OnLayoutChangeListener
{
	/**
	 * Kind 0 selects the carousel handler and any other value the player control handler; the
	 * target must match that type or the cast throws ClassCastException.
	 */
	public final int kind;
	public final Object target;
	
	public LayoutChangeDelegate( Object target, int kind )
	{
		this.kind = kind;
		this.target = target;
	}
	
	@Override
	public final void onLayoutChange( View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom )
	{
		switch( kind )
		{
			case 0:
				CarouselLayoutManager.d( ( CarouselLayoutManager )target, view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom );
				return;
				
			default:
				StyledPlayerControlView.c( ( StyledPlayerControlView )target, view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom );
				return;
		}
	}
}
