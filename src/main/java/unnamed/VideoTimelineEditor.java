/*
 * Keeps an ordered list of image clips laid end to end in time and passes rendering work to a
 * background thread as small task objects for refresh, playback start and stop, seeking and
 * release. startRenderThread must run before the other calls, since every post is skipped while
 * renderThread is null. setPreviewView wires the preview's surface listener with the frame rate
 * and buffer size. clips is never assigned here, so it must be set before addClip or
 * setClipTransition.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.ui.videoeditor.previewView.IEPreviewView;
import com.ui.videoeditor.preview_imageframe.ImageFrameCustomView.FrameListener;

import unnamed.VideoPreviewManager.ImageClip;

import java.util.ArrayList;

/**
 * Editor de linha do tempo: clipes de imagem renderizados numa thread GL
 * sobre a view de preview.
 */
public final class VideoTimelineEditor {

    // Threading
    public BackgroundWorkerThread renderThread;

    // Estado
    public ArrayList clips;
    public IEPreviewView previewView;
    public boolean prepared;
    public Context context;
    public FrameListener frameListener;
    public ExportCallbacks transitionListener;

    public PreviewTarget primaryPlayer;
    public PreviewTarget secondaryPlayer;

    public final void addClip(long duration, String path, final Context context) {

        if(TextUtils.isEmpty(path)) return;

        if(duration < 0) return;

        long totalDuration = 0;

        for(ImageClip i : (ArrayList<ImageClip>)clips){
            totalDuration += i.getDuration();
        }

        // The new clip starts where the existing clips end: with durations 3000 and 2000 already
        // present, a clip of 1500 spans 5000 to 6500.
        ImageClip iGLVideoClip = new ImageClip(path, totalDuration, totalDuration + duration,context);

        clips.add(iGLVideoClip);

        iGLVideoClip.loadImage(true);

        // Render work is posted only when the image produced a bitmap and the thread exists; the
        // clip stays in the list either way.
        if(iGLVideoClip.getBitmap() != null)
            if(renderThread != null){
                renderThread.post(new TimelineTask(this, 2));
            }
    }

    public final void setPreviewView(IEPreviewView previewView, int fps, int bufferSize){

        primaryPlayer = previewView;

        this.previewView = previewView;
        this.previewView.setSurfaceTextureListener(new PreviewSurfaceListener(this, fps, bufferSize));
    }

    public final void refreshPreview(){

        try{

            if(renderThread != null)
                renderThread.post(new TimelineTask(this, 1));

        }catch(Throwable e){
            e.printStackTrace();
        }
    }


    public final long getTotalDuration(){
        long duration = 0;
        if(clips != null && clips.size() > 0){
            for (int i = 0; i < clips.size(); i++) {
                ImageClip clip = (ImageClip)clips.get(i);
                duration += clip.getDuration();
            }
        }
        return duration;
    }

    public final void startPlayback(int fps, int bufferSize, ExportCallbacks iTransitionListener){

        transitionListener = iTransitionListener;

        try{

            if(renderThread != null) {
                renderThread.post(new EditorSizeTask(this, fps, bufferSize, 1));
                // Checked right after posting, on the caller's thread; a null previewView throws
                // here, and the exception is only logged.
                if (previewView.getSurfaceTexture() != null) {
                    if(transitionListener != null)
                        transitionListener.refreshProgressUi();
                }
            }

        }catch(Throwable e){
            e.printStackTrace();
        }
    }

    public final void stopPlayback(int fps, int bufferSize){

        try{
            if(renderThread != null)
                renderThread.post(new EditorSizeTask(this, fps, bufferSize, 2));
        }catch(Throwable e){
            e.printStackTrace();
        }
    }

    public final void seekTo(long seekPosition){
        // Both ends are valid: with a total of 6500, a seek to 6500 is posted, while 6501 or -1 is
        // dropped.
        if(seekPosition < 0 || seekPosition > this.getTotalDuration()) return;
        if(renderThread != null)
            renderThread.post(new SeekRenderTask(this, seekPosition));
    }

    public final void setClipTransition(int clipIndex, AbstractTransition transition, long duration){

        if(clipIndex < 0) return;
        if(clipIndex > clips.size() - 1) return;
        if(transition == null) return;

        ImageClip clip = (ImageClip)clips.get(clipIndex);
        clip.setTransition(transition, duration);
    }

    public final void startRenderThread(){
        renderThread = new BackgroundWorkerThread("GLRenderThread", 5);
        renderThread.start();
    }

    public final void release(){

        try{

            if(renderThread == null) return;

            renderThread.post(new TimelineTask(this, 0));

            // Cleared on the calling thread right after the post, not by the posted task; when
            // renderThread is null, the list is left untouched.
            clips.clear();

            renderThread.quitSafely();

        }catch(Throwable e){
            e.printStackTrace();
        }
    }
}
