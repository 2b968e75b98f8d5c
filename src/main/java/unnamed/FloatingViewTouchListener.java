/*
 * Routes touch events to one of four handlers chosen by kind: 0 goes to FeedbackFragment, 1 to
 * SearchView's static method c, and 2 and any other value run the same popup logic on
 * VideoEditorActivity or VideoEditorNewTransitionActivity. In the popup path, a finger lift hides
 * the popup if it is showing. Otherwise the lift shares the popup with the image-sequence adapter,
 * shows it, places it from the touch point and container size, and installs its click listener.
 * The popup paths consume every event.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.google.android.material.search.SearchView;
import com.ui.videoeditor.activity.VideoEditorActivity;
import com.ui.videoeditor.activity.VideoEditorNewTransitionActivity;

import java.util.Objects;

public final class FloatingViewTouchListener implements View.OnTouchListener
{
    /**
     * Selects the branch in onTouch; values other than 0, 1 and 2 fall to the default branch.
     */
    public final int kind;
    /**
     * Must match the kind: each branch casts it to the fragment, search view or activity type it
     * expects, so a mismatch throws ClassCastException on the first touch.
     */
    public final Object target;

    public FloatingViewTouchListener(Object obj, int third)
    {
        this.kind = third;
        this.target = obj;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event)
    {
        Object object = this.target;
        switch (kind)
        {
            case 0:
                // Kinds 0 and 1 return whatever the delegate returns, so those delegates decide
                // whether the event is consumed.
                return FeedbackFragment.onEditTextTouch((FeedbackFragment)object, view, event);
            case 1:
                return SearchView.c((SearchView)object, view, event);
            case 2:
                VideoEditorActivity videoEditorActivity = (VideoEditorActivity)object;
                
                // On release, toggle the popup and place it near the touch point, kept inside the container
                if (event.getActionMasked() == MotionEvent.ACTION_UP)
                {
                    // Coordinates come from the event, in the touched view's coordinate space.
                    float eventX = event.getX();
                    float eventY = event.getY();
                    // Nothing happens until both the popup and its container exist.
                    if ((videoEditorActivity.popupLayout != null) && (videoEditorActivity.popupContainer != null))
                    {
                        // A lift while the popup is shown closes it through the activity's own
                        // hide method.
                        if (videoEditorActivity.popupLayout.isShown())
                        {
                            videoEditorActivity.hidePopupLayout();
                        } else
                        {
                            // The sequence fragment is looked up with its class name as the tag;
                            // when it is present and has an adapter, that adapter is given the
                            // same popup layout.
                            Fragment frag = videoEditorActivity.getSupportFragmentManager().findFragmentByTag(ImageSequenceFragment.class.getName());
                            if (frag instanceof ImageSequenceFragment)
                            {
                                ImageSequenceFragment imgSeqFrag = (ImageSequenceFragment)frag;
                                if (imgSeqFrag.adapter != null)
                                {
                                    SequenceAdapter sa = imgSeqFrag.adapter;
                                    LinearLayout v = videoEditorActivity.popupLayout;
                                    Objects.toString(v);
                                    sa.popupLayout = v;
                                    System.currentTimeMillis();
                                }
                            }
                            // Made visible before placement; the branches below read its width and
                            // height, and W/2 uses integer division.
                            videoEditorActivity.popupLayout.setVisibility(View.VISIBLE);
                            
                            // Placement tests run in order and the first match wins; with popup
                            // W×H and container CW×CH, this case is a touch near the top-left (x <
                            // W/2 and y < H), which pins the popup to (0, 0). E.g. W=300, H=200:
                            // touch (100, 50) gives (0, 0).
                            if ((eventX < videoEditorActivity.popupLayout.getWidth() / 2) && (eventY < videoEditorActivity.popupLayout.getHeight()))
                            {
                                videoEditorActivity.popupLayout.setX(0);
                                videoEditorActivity.popupLayout.setY(0);
                            } else if ((eventY < videoEditorActivity.popupLayout.getHeight()) && (eventX > videoEditorActivity.popupContainer.getWidth() - videoEditorActivity.popupLayout.getWidth() / 2))
                            {
                                // Near the top-right, y < H and x > CW − W/2 pin the popup to the
                                // top, flush with the container's right edge.
                                videoEditorActivity.popupLayout.setX(videoEditorActivity.popupContainer.getWidth() - videoEditorActivity.popupLayout.getWidth());
                                videoEditorActivity.popupLayout.setY(0);
                            } else if (eventX < videoEditorActivity.popupLayout.getWidth() / 2)
                            {
                                // Near the left edge only, the popup is flush left with its bottom
                                // edge at the touch height, y − H. E.g. touch (100, 500) with
                                // H=200 gives (0, 300).
                                videoEditorActivity.popupLayout.setX(0);
                                videoEditorActivity.popupLayout.setY(eventY - videoEditorActivity.popupLayout.getHeight());
                            } else if (eventY < videoEditorActivity.popupLayout.getHeight())
                            {
                                // Near the top only, the popup is centred horizontally on the
                                // touch and pinned to y = 0.
                                videoEditorActivity.popupLayout.setX(eventX - videoEditorActivity.popupLayout.getWidth() / 2);
                                videoEditorActivity.popupLayout.setY(0);
                            } else if (eventX > videoEditorActivity.popupContainer.getWidth() - videoEditorActivity.popupLayout.getWidth() / 2)
                            {
                                // Near the right edge only, the popup is flush right with its
                                // bottom edge at the touch height.
                                videoEditorActivity.popupLayout.setX(videoEditorActivity.popupContainer.getWidth() - videoEditorActivity.popupLayout.getWidth());
                                videoEditorActivity.popupLayout.setY(eventY - videoEditorActivity.popupLayout.getHeight());
                            } else if (eventY > videoEditorActivity.popupContainer.getHeight() - videoEditorActivity.popupLayout.getHeight())
                            {
                                // A touch within H of the bottom centres the popup on x with its
                                // bottom edge on the container's bottom. E.g. CH=1920, H=200 and
                                // touch y=1800 give y = 1720.
                                videoEditorActivity.popupLayout.setX(eventX - videoEditorActivity.popupLayout.getWidth() / 2);
                                videoEditorActivity.popupLayout.setY(videoEditorActivity.popupContainer.getHeight() - videoEditorActivity.popupLayout.getHeight());
                            } else
                            {
                                // Otherwise the popup is centred on the touch horizontally with
                                // its bottom edge at the touch: touch (540, 1000), W=300, H=200
                                // and CW=1080 give (390, 800).
                                videoEditorActivity.popupLayout.setX(eventX - videoEditorActivity.popupLayout.getWidth() / 2);
                                videoEditorActivity.popupLayout.setY(eventY - videoEditorActivity.popupLayout.getHeight());
                            }
                            // Each time the popup opens, a new kind-3 click listener bound to this
                            // activity replaces the previous one.
                            videoEditorActivity.popupLayout.setOnClickListener(new VideoEditorClickListener(videoEditorActivity, 3));
                        }
                    }
                }
                
                // Returning true for every action, including ACTION_DOWN, keeps the gesture's
                // later ACTION_UP coming to this listener.
                return true;
            default:    
                // Any other kind runs the same flow for VideoEditorNewTransitionActivity,
                // differing only in the click listener type used at the end.
                VideoEditorNewTransitionActivity videoEditorNewTransitionActivity = (VideoEditorNewTransitionActivity)object;
                
                if (event.getActionMasked() == MotionEvent.ACTION_UP)
                {
                    float eventX = event.getX();
                    float eventY = event.getY();
                    // Same preconditions, toggling and placement order as the kind 2 branch.
                    if ((videoEditorNewTransitionActivity.popupLayout != null) && (videoEditorNewTransitionActivity.popupContainer != null))
                    {
                        if (videoEditorNewTransitionActivity.popupLayout.isShown())
                        {
                            videoEditorNewTransitionActivity.hidePopupLayout();
                        } else
                        {
                            Fragment frag = videoEditorNewTransitionActivity.getSupportFragmentManager().findFragmentByTag(ImageSequenceFragment.class.getName());
                            if (frag instanceof ImageSequenceFragment)
                            {
                                ImageSequenceFragment imgSeqFrag = (ImageSequenceFragment)frag;
                                if (imgSeqFrag.adapter != null)
                                {
                                    SequenceAdapter sa = imgSeqFrag.adapter;
                                    LinearLayout v = videoEditorNewTransitionActivity.popupLayout;
                                    Objects.toString(v);
                                    sa.popupLayout = v;
                                    System.currentTimeMillis();
                                }
                            }
                            videoEditorNewTransitionActivity.popupLayout.setVisibility(View.VISIBLE);
                            
                            // Identical placement rules; see the worked numbers in the kind 2
                            // branch.
                            if ((eventX < videoEditorNewTransitionActivity.popupLayout.getWidth() / 2) && (eventY < videoEditorNewTransitionActivity.popupLayout.getHeight()))
                            {
                                videoEditorNewTransitionActivity.popupLayout.setX(0);
                                videoEditorNewTransitionActivity.popupLayout.setY(0);
                            } else if ((eventY < videoEditorNewTransitionActivity.popupLayout.getHeight()) && (eventX > videoEditorNewTransitionActivity.popupContainer.getWidth() - videoEditorNewTransitionActivity.popupLayout.getWidth() / 2))
                            {
                                videoEditorNewTransitionActivity.popupLayout.setX(videoEditorNewTransitionActivity.popupContainer.getWidth() - videoEditorNewTransitionActivity.popupLayout.getWidth());
                                videoEditorNewTransitionActivity.popupLayout.setY(0);
                            } else if (eventX < videoEditorNewTransitionActivity.popupLayout.getWidth() / 2)
                            {
                                videoEditorNewTransitionActivity.popupLayout.setX(0);
                                videoEditorNewTransitionActivity.popupLayout.setY(eventY - videoEditorNewTransitionActivity.popupLayout.getHeight());
                            } else if (eventY < videoEditorNewTransitionActivity.popupLayout.getHeight())
                            {
                                videoEditorNewTransitionActivity.popupLayout.setX(eventX - videoEditorNewTransitionActivity.popupLayout.getWidth() / 2);
                                videoEditorNewTransitionActivity.popupLayout.setY(0);
                            } else if (eventX > videoEditorNewTransitionActivity.popupContainer.getWidth() - videoEditorNewTransitionActivity.popupLayout.getWidth() / 2)
                            {
                                videoEditorNewTransitionActivity.popupLayout.setX(videoEditorNewTransitionActivity.popupContainer.getWidth() - videoEditorNewTransitionActivity.popupLayout.getWidth());
                                videoEditorNewTransitionActivity.popupLayout.setY(eventY - videoEditorNewTransitionActivity.popupLayout.getHeight());
                            } else if (eventY > videoEditorNewTransitionActivity.popupContainer.getHeight() - videoEditorNewTransitionActivity.popupLayout.getHeight())
                            {
                                videoEditorNewTransitionActivity.popupLayout.setX(eventX - videoEditorNewTransitionActivity.popupLayout.getWidth() / 2);
                                videoEditorNewTransitionActivity.popupLayout.setY(videoEditorNewTransitionActivity.popupContainer.getHeight() - videoEditorNewTransitionActivity.popupLayout.getHeight());
                            } else
                            {
                                videoEditorNewTransitionActivity.popupLayout.setX(eventX - videoEditorNewTransitionActivity.popupLayout.getWidth() / 2);
                                videoEditorNewTransitionActivity.popupLayout.setY(eventY - videoEditorNewTransitionActivity.popupLayout.getHeight());
                            }
                            // Uses TransitionClickListener with kind 3 here instead of
                            // VideoEditorClickListener.
                            videoEditorNewTransitionActivity.popupLayout.setOnClickListener(new TransitionClickListener(videoEditorNewTransitionActivity, 3));
                        }
                    }
                }
                
                return true;
        }
    }
}
