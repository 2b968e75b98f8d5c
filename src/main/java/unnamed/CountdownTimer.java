/*
 * Holds the countdown state and a TimerHandler for an owner, which is either an
 * InterstitialAdHandler (mode 0, handler type 4) or a video editor activity (mode 1, handler type
 * 0). Both constructors set a 2000 ms current delay, a 1000 ms interval and repeating mode.
 * restartTimer resumes from pendingDelay by posting message 1 to the handler. onFinish hides the
 * ad callback's progress dialog, then shows the loaded ad or tells the callback to go ahead.
 */
package unnamed;

import android.os.Handler;
import android.os.SystemClock;

import com.ui.videoeditor.activity.VideoEditorNewTransitionActivity;

public final class CountdownTimer
{

    public final boolean                       repeating;
    public long                                currentDelay;
    public final long                          intervalDelay;
    public long                                startTime;
    public long                                pendingDelay;
    public final int mode;
    public final Object owner;

    public final Handler handler;

    public CountdownTimer(final InterstitialAdHandler interstitialAdHandler)
    {
        mode = 0;
        owner = interstitialAdHandler;
        handler = new TimerHandler( this, 4 );
        currentDelay = 2000L;
        intervalDelay = 1000L;
        repeating = true;
    }

    public CountdownTimer(VideoEditorNewTransitionActivity implementation)
    {

        mode = 1;
        this.owner = implementation;
        handler = new TimerHandler( this, 0 );
        currentDelay = 2000L;
        intervalDelay = 1000L;
        repeating = true;
    }

    /**
     * Hides the progress dialog and shows the interstitial ad if it is loaded,
     * otherwise tells the listener to go ahead.
     */
    public void onFinish(){
        Logger3.log("zL", " onFinish"+" : ");
        // Requires a mode 0 owner, because any other owner makes this cast throw
        // ClassCastException.
        InterstitialAdHandler ls=(InterstitialAdHandler)owner;
        InterstitialAdCallback isHandler1 = ls.callback;
        if (isHandler1 != null)
        {
            isHandler1.hideProgressDialog();
        }

        Logger3.log("zL", " showAd : ");

        boolean nw = ActivityUtils.isNetworkAvailable(ls.activity);
        // The ad is shown only with a network connection, a current ad, an ad request and
        // isAdReady true; otherwise notLoadedYetGoAhead runs if a callback exists.
        if(nw && ls.currentAd != null && ls.adRequest != null && InterstitialAdHandler.isAdReady(ls.currentAd)) {
            ls.currentAd.show(ls.activity);
            Logger3.log("zL", " showAd : "+"interstitialAd"+" : "+ls.adRequest.toString());
        } else
        {
            if (ls.callback != null)
            {
                Logger3.log("zL", " showAd : "+"notLoadedYetGoAhead CALLBACK SEND");
                ls.callback.notLoadedYetGoAhead();
            }
        }
    }


    /**
     * Restarts the countdown with the delay that was left pending.
     */
    public final void restartTimer(){
        switch (mode)
        {
            case 0:
                // Does nothing unless pendingDelay is positive. startTime is an absolute
                // elapsedRealtime deadline: with pendingDelay 1500 at time 10000, it becomes
                // 11500. Clearing pendingDelay makes a second call a no-op.
                if (pendingDelay > 0)
                {
                    currentDelay = pendingDelay;
                    startTime = SystemClock.elapsedRealtime() + currentDelay;

                    handler.sendMessage( handler.obtainMessage( 1 ) );
                    pendingDelay = 0;
                }

                return;
            default:
                if (pendingDelay > 0)
                {
                    currentDelay = pendingDelay;
                    startTime = SystemClock.elapsedRealtime() + currentDelay;

                    handler.sendMessage( handler.obtainMessage( 1 ) );
                    pendingDelay = 0;
                }
        }

    }

}
