/*
 * Shows one media file full screen, taken from the "img_path" intent extra, and picks the viewer
 * from the file's extension. Video goes to exoPlayer behind videoPlayerView and videoControlView,
 * and audio goes to audioPlayer behind playerView. Stills load through Glide into a zoomable
 * layout with zoom buttons, and GIF and other files load into image views. onCreate first sets
 * view visibility per extension, reads the frame size through MediaFileReader to size
 * hostCardView, then loads the content and wires the zoom, tap and button listeners. The lifecycle
 * methods pause, restart and release both players, and of the Player.Listener callbacks only
 * onPlayerError adds behaviour.
 */
package com.ui.activity;

import android.app.Dialog;
import unnamed.AdDisplayMode;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.digitalmarketing.slideshowmaker.R;
import com.google.android.exoplayer2.DeviceInfo;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.text.CueGroup;
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters;
import com.google.android.exoplayer2.ui.PlayerControlView;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.video.VideoSize;
import com.ui.view.MyCardView;
import com.ui.view.zoomview.PreviewZoomLayout;

import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

import pl.droidsonroids.gif.GifImageView;

import unnamed.AdsManager;
import unnamed.AlertDialogFragment;
import unnamed.AppPreferences;
import unnamed.ActivityUtils;
import unnamed.BaseActivity;
import unnamed.FrameSize;
import unnamed.DialogClickListener7;
import unnamed.FileUtils2;
import unnamed.GlideImageLoader;
import unnamed.MediaUri;
import unnamed.MediaFileReader;
import unnamed.ImageLoadCallbackWithTarget;
import unnamed.ImageLoadFallbackCallback;
import unnamed.ImageLoader;
import unnamed.MediaObjectFactory;
import unnamed.PlayerEventListener;
import unnamed.TaskRunner;
import unnamed.VideoTrackFormat;

public class FullScreenActivity extends BaseActivity implements Player.Listener, View.OnClickListener, View.OnTouchListener {
    /**
     * Source path or URI string from the "img_path" extra. Its extension picks the branch in both
     * switches in onCreate and in onPlayerError, and onDestroy resets it to "".
     */
    public String imagePath;

    public ProgressBar loadingProgressBar;

    public ImageView zoomInButton;
    public ImageView zoomOutButton;

    public GifImageView gifImageView;
    public LinearLayout zoomButtonsLayout;
    public MyCardView hostCardView;

    public ImageView imagePreview;
    public PreviewZoomLayout zoomLayout;

    public PlayerView playerView;
    public PlayerView videoPlayerView;
    public PlayerControlView videoControlView;
    public ImageLoader imageLoader;
    public ProgressBar imageProgressBar;
    public ImageView proButton;

    public SimpleExoPlayer exoPlayer;
    public SimpleExoPlayer audioPlayer;

    /**
     * Frame size read by MediaFileReader in onCreate, used for hostCardView's aspect ratio. Both
     * stay 0 when nothing is decoded.
     */
    public float imageWidth, imageHeight;

    /**
     * Set from the "video_to_mp3_screen" extra; when true, onCreate hides gifImageView and
     * playerView before the extension switch runs.
     */
    public boolean convertToMp3 = false;

    /**
     * Video format taken from MediaFileReader.videoFormat; stays null when the reader produced
     * none or setUri failed.
     */
    public VideoTrackFormat decodedImage = null;

    /**
     * Zoom-step task built in onCreate as TaskRunner(this, 4). onTouch posts it on
     * longPressHandler while a zoom button is held.
     */
    public Runnable longPressRunnable;

    public Handler longPressHandler;
    /**
     * Id of the zoom button that received the latest ACTION_DOWN in onTouch.
     */
    public int lastTouchedId;
    public FrameLayout bannerContainer;
    public ImageView backButton;
    /**
     * Starts at 500 and is overwritten in onCreate with the value from zoomLayout when that layout
     * exists.
     */
    public int zoomAnimationDuration = 500;


    /**
     * Returns the zoom layout's button zoom, or 1 when zoomLayout is null (for example after the
     * view lookup found nothing).
     */
    public float getButtonZoom() {
        return this.zoomLayout != null ? this.zoomLayout.getBtnCurrentZoom() : 1f;
    }

    /**
     * Upper zoom bound for the button alpha checks; falls back to 4 without a zoom layout.
     */
    public float getMaxZoom() {
        return this.zoomLayout != null ? this.zoomLayout.getMaxZoom() : 4.0f;
    }

    /**
     * Lower zoom bound; falls back to 1, so with no layout the current zoom (also taken as 1)
     * equals the minimum and the zoom-out button is dimmed.
     */
    public float getMinZoom() {
        return this.zoomLayout != null ? this.zoomLayout.getMinZoom() : 1.0f;
    }


    /**
     * The listener callbacks that are not handled here forward to the Player.Listener default
     * methods.
     */
    @Override
    public void onAudioAttributesChanged(AudioAttributes audioAttributes) {
        Player.Listener.super.onAudioAttributesChanged(audioAttributes);
    }

    @Override
    public void onAudioSessionIdChanged(int i) {
        Player.Listener.super.onAudioSessionIdChanged(i);
    }

    @Override
    public void onAvailableCommandsChanged(Player.Commands commands) {
        Player.Listener.super.onAvailableCommandsChanged(commands);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnBack:
            case R.id.btnClose: {
                finish();
                break;
            }
            case R.id.btnPro: {
                if (ActivityUtils.isContextAlive(this)) {
                    Intent intent = new Intent(this, BaseFragmentActivity.class);
                    intent.putExtra("EXTRA_FRAGMENT_SIGNUP", 4);
                    startActivity(intent);
                }
                break;
            }
            default: {
                break;
            }
        }
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requests a garbage collection before inflating the layout; the VM may ignore the
        // request.
        System.gc();
        setContentView(R.layout.activity_full_screen);
        this.zoomButtonsLayout = findViewById(R.id.layZoomBtns);
        this.gifImageView = findViewById(R.id.imageViewTest);
        this.imageProgressBar = findViewById(R.id.imgProgressBar);

        this.playerView = new PlayerView(this);
        this.playerView = findViewById(R.id.player_view);
        this.proButton = findViewById(R.id.btnPro);
        // Releases any earlier audio player before a new one is built, so only one instance stays
        // attached to this listener.
        if (this.audioPlayer != null) {
            this.audioPlayer.clearMediaItems();
            this.audioPlayer.stop();
            this.audioPlayer = null;
        }
        this.audioPlayer = new SimpleExoPlayer.Builder(this).build();
        this.audioPlayer.addListener(this);
        // REPEAT_MODE_ALL makes the loaded audio loop until it is paused or the activity is
        // destroyed.
        this.audioPlayer.setRepeatMode(Player.REPEAT_MODE_ALL);
        this.playerView.setUseController(true);
        this.playerView.requestFocus();
        // playerView (with its own controller) drives the audio player. The video player is bound
        // separately below.
        this.playerView.setPlayer(this.audioPlayer);

        this.bannerContainer = findViewById(R.id.bannerAdView);
        //zoom view
        hostCardView = findViewById(R.id.layoutFHostFront);
        this.imagePreview = findViewById(R.id.imageView);
        this.loadingProgressBar = findViewById(R.id.progressBar);
        this.backButton = findViewById(R.id.btnBack);
        this.zoomOutButton = findViewById(R.id.btnCanvasZoomOut);
        this.zoomInButton = findViewById(R.id.btnCanvasZoomIn);
        this.zoomLayout = findViewById(R.id.zoomCanvasLay);

        this.longPressHandler = new Handler();

        //exoplayer
        this.videoPlayerView = findViewById(R.id.videoPlayerView);
        this.videoControlView = findViewById(R.id.videoPlayerControlView);
        // One player feeds both the video surface and the separate control view, so the controls
        // act on the video that is shown.
        this.exoPlayer = new SimpleExoPlayer.Builder(this).build();
        this.videoPlayerView.setPlayer(this.exoPlayer);
        this.videoControlView.setPlayer(exoPlayer);
        exoPlayer.setRepeatMode(Player.REPEAT_MODE_ALL);
        exoPlayer.addListener(this);

        //glide image loader
        this.imageLoader = new GlideImageLoader(getApplicationContext());

        // Intent extras are read only when an intent exists. Otherwise imagePath stays null, and
        // the load step below falls through to the placeholder image.
        final Intent intent = getIntent();
        if (intent != null) {
            this.imagePath = intent.getStringExtra("img_path");
            this.convertToMp3 = intent.getBooleanExtra("video_to_mp3_screen", false);
        }

        if (this.convertToMp3) {
            this.gifImageView.setVisibility(View.GONE);
            this.playerView.setVisibility(View.GONE);
        }

        // Shows or hides the views for the file type. String switch cases match exactly, so only
        // the lowercase extensions listed here reach their branches and anything else gets the
        // default layout. The same cases are used again below to load the content.
        switch (FileUtils2.getFileExtension(this.imagePath)) {
            case "mp4":
                this.zoomLayout.setVisibility(View.GONE);
                this.zoomButtonsLayout.setVisibility(View.GONE);
                this.loadingProgressBar.setVisibility(View.GONE);
                this.gifImageView.setVisibility(View.GONE);
                this.videoPlayerView.setVisibility(View.VISIBLE);
                this.videoControlView.setVisibility(View.VISIBLE);
                break;

            // GIF: shows zoomLayout but hides hostCardView and the zoom buttons. The GIF itself is
            // loaded into imagePreview further down.
            case "gif":
                this.zoomButtonsLayout.setVisibility(View.GONE);
                this.videoPlayerView.setVisibility(View.GONE);
                this.videoControlView.setVisibility(View.GONE);
                this.loadingProgressBar.setVisibility(View.GONE);
                this.hostCardView.setVisibility(View.GONE);
                this.zoomLayout.setVisibility(View.VISIBLE);
                break;

            // Audio formats share one layout in which only the audio playerView stays visible.
            case "mp3":
            case "wav":
            case "aac":
            case "m4a":
            case "flac":
            case "ogg":
                this.zoomLayout.setVisibility(View.GONE);
                this.zoomButtonsLayout.setVisibility(View.GONE);
                this.videoPlayerView.setVisibility(View.GONE);
                this.videoControlView.setVisibility(View.GONE);
                this.loadingProgressBar.setVisibility(View.GONE);
                this.gifImageView.setVisibility(View.GONE);
                this.playerView.setVisibility(View.VISIBLE);
                break;

            // Stills show the zoom layout and its buttons. The image is delivered through
            // ImageLoadCallbackWithTarget below.
            case "jpg":
            case "png":
            case "jpeg":
                this.zoomLayout.setVisibility(View.VISIBLE);
                this.zoomButtonsLayout.setVisibility(View.VISIBLE);
                this.loadingProgressBar.setVisibility(View.GONE);
                this.videoPlayerView.setVisibility(View.GONE);
                this.videoControlView.setVisibility(View.GONE);
                this.hostCardView.setVisibility(View.GONE);
                this.playerView.setVisibility(View.GONE);
                break;

            // Any other extension is shown in gifImageView with no zoom controls or spinners.
            default:
                this.zoomLayout.setVisibility(View.GONE);
                this.zoomButtonsLayout.setVisibility(View.GONE);
                this.loadingProgressBar.setVisibility(View.GONE);
                this.imageProgressBar.setVisibility(View.GONE);
                this.gifImageView.setVisibility(View.VISIBLE);
                this.videoPlayerView.setVisibility(View.GONE);
                this.videoControlView.setVisibility(View.GONE);
                break;
        }

        String path = this.imagePath;
        // Reads the media's frame size only for a live activity and a non-empty path that
        // FileUtils2 accepts. Any exception from setUri is printed and skipped, leaving the size
        // at 0.
        if (ActivityUtils.isContextAlive(this)) {
            if (path != null && !path.isEmpty() && FileUtils2.isValidPath(path)) {
                final MediaUri imageDecodeRequest = new MediaUri(path);
                final MediaObjectFactory imageSource = new MediaObjectFactory(this, 0);
                final MediaFileReader mDecoder = new MediaFileReader(imageSource);

                try {
                    mDecoder.setUri(imageDecodeRequest);
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                }

                // The format is cast to VideoTrackFormat and its FrameSize fills imageWidth and
                // imageHeight. For example, a 1920 by 1080 frame gives a ratio of about 1.78
                // below.
                if (mDecoder.videoFormat != null) {
                    this.decodedImage = (VideoTrackFormat) mDecoder.videoFormat;

                    if (this.decodedImage != null) {
                        FrameSize imageSize = this.decodedImage.getFrameSize();
                        this.imageWidth = imageSize.width();
                        this.imageHeight = imageSize.height();
                    }
                }
            }
        }

        try {
            // Sets the card's aspect ratio from width over height. When no size was read, 0f
            // divided by 0f gives NaN in float arithmetic rather than an exception. Any exception
            // raised inside setRatioWithSize is caught and printed.
            this.hostCardView.setRatioWithSize(this.imageWidth / this.imageHeight, this.imageWidth, this.imageHeight);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }

        // Loads the content for the chosen layout. Any failure here hides the loading spinner and
        // prints the error, so the screen stays open.
        try {
            if (this.imagePath != null) {
                switch (FileUtils2.getFileExtension(this.imagePath)) {

                    // Video: the spinner stays visible while the player prepares, and
                    // PlayerEventListener is added as a second listener next to this activity for
                    // later player events.
                    case "mp4":
                        FileUtils2.resolvePath(this.imagePath);
                        this.loadingProgressBar.setVisibility(View.VISIBLE);
                        MediaItem item = MediaItem.fromUri(Uri.parse(this.imagePath));
                        this.exoPlayer.setMediaItem(item);
                        this.exoPlayer.prepare();
                        this.exoPlayer.addListener(new PlayerEventListener(this));
                        break;

                    case "mp3":
                    case "wav":
                    case "aac":
                    case "m4a":
                    case "flac":
                    case "ogg":
                        // Clears any earlier item so only this file plays. setPlayWhenReady(true)
                        // starts playback as soon as preparation finishes.
                        final Uri uri = Uri.parse(this.imagePath);
                        if (this.audioPlayer != null) {
                            this.audioPlayer.clearMediaItems();
                            MediaItem music = new MediaItem.Builder()
                                    .setUri(uri)
                                    .build();
                            this.audioPlayer.setMediaItem(music);
                            this.audioPlayer.prepare();
                            this.audioPlayer.setPlayWhenReady(true);
                        }
                        break;

                    case "jpg":
                    case "png":
                    case "jpeg":
                        // The image spinner shows until the Glide target gets a result. Both Glide
                        // requests use app_img_loader as the placeholder.
                        this.imageProgressBar.setVisibility(View.VISIBLE);
                        if (this.imagePath.startsWith("content://")) {
                            RequestBuilder b = Glide.with(getApplicationContext())
                                    .load(Uri.parse(imagePath)).placeholder(R.drawable.app_img_loader);

                            b.into(new ImageLoadCallbackWithTarget(this));
                        } else {
                            // Any path that does not begin with "https" is passed through
                            // FileUtils2.resolvePath before loading. Only a path beginning with
                            // "https" is used as given.
                            if (!this.imagePath.startsWith("http") || !this.imagePath.startsWith("https")) {
                                this.imagePath = FileUtils2.resolvePath(imagePath);
                            }
                            RequestBuilder b = Glide.with(getApplicationContext())
                                    .load(imagePath).placeholder(R.drawable.app_img_loader);

                            b.into(new ImageLoadCallbackWithTarget(this));
                        }
                        break;

                    case "gif":
                        // GIF load: disk caching is left to Glide's automatic strategy and the
                        // memory cache is bypassed, so each open decodes the file again. The casts
                        // adapt the raw RequestBuilder types.
                        RequestBuilder b = (RequestBuilder)
                                ((RequestBuilder) Glide.with(this).load(this.imagePath).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)).skipMemoryCache(true);
                        b.into(this.imagePreview);


                        break;
                    default:
                        // The cast holds because imageLoader is created as a GlideImageLoader in
                        // onCreate. The resolved path is loaded into gifImageView, and
                        // ImageLoadFallbackCallback handles the outcome.
                        this.imageProgressBar.setVisibility(View.GONE);
                        ((GlideImageLoader) this.imageLoader).loadImage(this.gifImageView, FileUtils2.resolvePath(this.imagePath), new ImageLoadFallbackCallback(this));
                        break;
                }
            } else {
                // A null path shows the loader drawable in place of any media.
                this.loadingProgressBar.setVisibility(View.GONE);
                this.gifImageView.setImageResource(R.drawable.app_img_loader);
            }

        } catch (Throwable e) {
            this.loadingProgressBar.setVisibility(View.GONE);
            e.printStackTrace();
        }

        if (this.backButton != null) {
            this.backButton.setOnClickListener(this);
        }

        // The zoom buttons use touch rather than click listeners so that onTouch can start the
        // zoom step on press and cancel it on release.
        if (zoomInButton != null)
            zoomInButton.setOnTouchListener(this);

        if (zoomOutButton != null)
            zoomOutButton.setOnTouchListener(this);

        this.longPressRunnable = new TaskRunner(this, 4);
        if (zoomInButton != null) {
            // Image alpha 128 dims a button and 255 shows it fully. For example, at current zoom
            // 4.0 with max 4.0 the zoom-in button is dimmed; at 1.0 with min 1.0 the zoom-out
            // button is dimmed.
            this.zoomInButton.setImageAlpha((this.zoomLayout != null ? this.zoomLayout.getCurrentZoom() : 1.0f) >= getMaxZoom() ? 128 : 255);
        }
        if (zoomOutButton != null) {
            this.zoomOutButton.setImageAlpha((this.zoomLayout != null ? this.zoomLayout.getCurrentZoom() : 1.0f) <= getMinZoom() ? 128 : 255);
        }

        // This listener is not attached to a GestureDetector. imagePreview's touch listener calls
        // it with every raw event, so its ACTION_MOVE case runs on each move. Child touch is
        // re-enabled at minimum zoom and disabled otherwise, and returning false lets the event
        // continue.
        final GestureDetector.SimpleOnGestureListener gestureListener = new GestureDetector.SimpleOnGestureListener() {

            @Override
            public boolean onSingleTapConfirmed(MotionEvent event) {
                int action = event.getAction();
                switch (action) {
                    case MotionEvent.ACTION_MOVE:
                        if (zoomLayout != null && zoomLayout.getCurrentZoom() == getMinZoom()) {
                            zoomLayout.setDisableChildTouchAtRunTime(false);
                        } else if (zoomLayout != null) {
                            zoomLayout.setDisableChildTouchAtRunTime(true);
                        }
                        break;
                }
                return false;
            }
        };

        // Returns false so imagePreview's other touch handling still receives the event after the
        // child-touch flag is updated.
        this.imagePreview.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                gestureListener.onSingleTapConfirmed(event);
                return false;
            }
        });

        if (zoomLayout != null) {
            zoomAnimationDuration = zoomLayout.getZoomAnimationDuration();

            if (zoomLayout != null) {
                // Registers a touch-layout listener that overrides none of the interface's
                // methods.
                zoomLayout.setSetOnTouchLayout(new PreviewZoomLayout.OnTouchLayoutListener() {});
            }

            if (zoomLayout != null) {
                // Keeps the button dimming in step with pinch and animated zoom: updates refresh
                // the alpha, start toggles child touch, and end does both, using the same rules as
                // the initial setup above.
                PreviewZoomLayout.OnZoomListener zoomListener = new PreviewZoomLayout.OnZoomListener() {
                    @Override
                    public void onZoomUpdate(PreviewZoomLayout PlayVideoWithAfter, float zoom) {
                        if (zoomInButton != null && zoomLayout != null) {
                            zoomInButton.setImageAlpha(zoom >= zoomLayout.getMaxZoom() ? 128 : 255);
                        }
                        if (zoomOutButton != null && zoomLayout != null) {
                            zoomOutButton.setImageAlpha(zoom <= zoomLayout.getMinZoom() ? 128 : 255);
                        }
                    }

                    @Override
                    public void onZoomStart(PreviewZoomLayout PlayVideoWithAfter, float zoom) {
                        if (zoomLayout != null && zoomLayout.getCurrentZoom() == getMinZoom()) {
                            zoomLayout.setDisableChildTouchAtRunTime(false);
                        } else if (zoomLayout != null) {
                            zoomLayout.setDisableChildTouchAtRunTime(true);
                        }
                    }

                    @Override
                    public void onZoomEnd(PreviewZoomLayout PlayVideoWithAfter, float zoom) {
                        if (zoomInButton != null && zoomLayout != null) {
                            zoomInButton.setImageAlpha(zoom >= zoomLayout.getMaxZoom() ? 128 : 255);
                        }
                        if (zoomOutButton != null && zoomLayout != null) {
                            zoomOutButton.setImageAlpha(zoom <= zoomLayout.getMinZoom() ? 128 : 255);
                        }

                        if (zoomLayout != null && zoomLayout.getCurrentZoom() == getMinZoom()) {
                            zoomLayout.setDisableChildTouchAtRunTime(false);
                        } else if (zoomLayout != null) {
                            zoomLayout.setDisableChildTouchAtRunTime(true);
                        }
                    }
                };
                // The listener list may be null on the layout, so it is created here before the
                // first add.
                if (zoomLayout.zoomListeners == null) {
                    zoomLayout.zoomListeners = new ArrayList<>();
                }
                zoomLayout.zoomListeners.add(zoomListener);
            }

        }
        if (zoomLayout != null) {
            // Any tap on the zoom layout resets the scale to 1.0. Returning true reports the tap
            // as handled.
            PreviewZoomLayout.OnTapListener tapListener = new PreviewZoomLayout.OnTapListener() {
                @Override
                public boolean onTap(PreviewZoomLayout PlayVideoWithAfter, PreviewZoomLayout.TapInfo isAnimation) {
                    if (zoomLayout != null)
                        zoomLayout.setScale(1.0f);
                    return true;
                }
            };
            if (zoomLayout.tapListeners == null) {
                zoomLayout.tapListeners = new ArrayList<>();
            }
            zoomLayout.tapListeners.add(tapListener);
        }

        // A banner is requested only for users without ad-free status, at the top position.
        // onResume hides the container if the status later becomes ad-free.
        if (!AppPreferences.getInstance().isAdFree()) {
            if (this.bannerContainer != null) {
                AdsManager.getInstance().showBanner(bannerContainer, this, false, AdDisplayMode.TOP, null);
            }
        }

        if (proButton != null) {
            proButton.setOnClickListener(this);
        }
    }

    @Override
    public void onCues(CueGroup cueGroup) {
        Player.Listener.super.onCues(cueGroup);
    }

    @Override
    public void onCues(List list) {
        Player.Listener.super.onCues(list);
    }

    @Override
    public void onDestroy() {
        try {
            if (this.exoPlayer != null) {
                if (this.exoPlayer.isPlaying()) {
                    this.exoPlayer.stop();
                }
                this.exoPlayer.release();
                this.exoPlayer = null;
            }
            if (this.audioPlayer != null) {
                if (this.audioPlayer.isPlaying()) {
                    this.audioPlayer.stop();
                }
                this.audioPlayer.release();
                this.audioPlayer = null;
            }
            if (this.playerView != null) {
                this.playerView.setPlayer(null);
                this.playerView = null;
            }

            if (this.videoPlayerView != null) {
                this.videoPlayerView.setPlayer(null);
                this.videoPlayerView = null;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

        if (loadingProgressBar != null) {
            loadingProgressBar = null;
        }
        if (backButton != null) {
            backButton.setOnClickListener(null);
            backButton = null;
        }
        if (gifImageView != null) {
            gifImageView = null;
        }
        if (imagePreview != null) {
            imagePreview = null;
        }
        if (proButton != null) {
            proButton.setOnClickListener(null);
            proButton = null;
        }
        if (this.imageProgressBar != null) {
            this.imageProgressBar = null;
        }

        if (exoPlayer != null) {
            exoPlayer = null;
        }
        if (videoPlayerView != null) {
            videoPlayerView = null;
        }
        if (videoControlView != null) {
            videoControlView = null;
        }
        if (audioPlayer != null) {
            audioPlayer = null;
        }
        if (playerView != null) {
            playerView = null;
        }
        if (hostCardView != null) {
            hostCardView = null;
        }
        if (bannerContainer != null) {
            // Removes the banner's child views before the container reference is dropped.
            this.bannerContainer.removeAllViews();
            bannerContainer = null;
        }
        if (imagePath != null) {
            imagePath = "";
        }
        if (imageLoader != null) {
            imageLoader = null;
        }

        // Pending zoom steps are removed before the handler is dropped, so none runs after
        // destruction. This happens only when both handler and runnable exist.
        if (longPressHandler != null && longPressRunnable != null) {
            longPressHandler.removeCallbacks(longPressRunnable);
            longPressHandler = null;
            longPressRunnable = null;
        }
        super.onDestroy();
    }

    @Override
    public void onDeviceInfoChanged(DeviceInfo deviceInfo) {
        Player.Listener.super.onDeviceInfoChanged(deviceInfo);
    }

    @Override
    public void onDeviceVolumeChanged(int i, boolean z) {
        Player.Listener.super.onDeviceVolumeChanged(i, z);
    }

    @Override
    public void onEvents(Player player, Player.Events events) {
        Player.Listener.super.onEvents(player, events);
    }

    @Override
    public void onIsLoadingChanged(boolean z) {
        Player.Listener.super.onIsLoadingChanged(z);
    }

    @Override
    public void onIsPlayingChanged(boolean isPlaying) {
        Player.Listener.super.onIsPlayingChanged(isPlaying);
    }

    @Override
    public void onLoadingChanged(boolean z) {
        Player.Listener.super.onLoadingChanged(z);
    }

    @Override
    public void onMaxSeekToPreviousPositionChanged(long j) {
        Player.Listener.super.onMaxSeekToPreviousPositionChanged(j);
    }

    @Override
    public void onMediaItemTransition(MediaItem mediaItem, int i) {
        Player.Listener.super.onMediaItemTransition(mediaItem, i);
    }

    @Override
    public void onMediaMetadataChanged(MediaMetadata mediaMetadata) {
        Player.Listener.super.onMediaMetadataChanged(mediaMetadata);
    }

    @Override
    public void onMetadata(Metadata metadata) {
        Player.Listener.super.onMetadata(metadata);
    }

    @Override
    public void onPause() {
        super.onPause();
        try {
            if (this.exoPlayer != null)
                this.exoPlayer.pause();
            if (this.audioPlayer != null)
                this.audioPlayer.setPlayWhenReady(false);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPlayWhenReadyChanged(boolean z, int i) {
        Player.Listener.super.onPlayWhenReadyChanged(z, i);
    }

    @Override
    public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
        Player.Listener.super.onPlaybackParametersChanged(playbackParameters);
    }

    @Override
    public void onPlaybackStateChanged(int state) {
        Player.Listener.super.onPlaybackStateChanged(state);
    }

    @Override
    public void onPlaybackSuppressionReasonChanged(int i) {
        Player.Listener.super.onPlaybackSuppressionReasonChanged(i);
    }

    /**
     * Both players report errors here. Only a file whose extension is flac in any case gets a
     * dialog, shown only while the activity is alive, whose button just dismisses it; errors for
     * other types are ignored.
     */
    @Override
    public void onPlayerError(PlaybackException playbackException) {
        if (FileUtils2.getFileExtension(this.imagePath).equalsIgnoreCase("flac")) {
            if (ActivityUtils.isContextAlive(this)) {
                if (ActivityUtils.isContextAlive(this)) {
                    AlertDialogFragment alertDialogFragment = AlertDialogFragment.newInstance(getString(R.string.alert), getString(R.string.flac_file_error), getString(R.string.ok));
                    alertDialogFragment.listener = new DialogClickListener7() {
                        @Override
                        public void onDialogClick(DialogInterface dialogInterface, int which, Object o) {
                            dialogInterface.dismiss();
                        }
                    };
                    Dialog dialog = alertDialogFragment.createDialog(this);
                    if (dialog != null) {
                        dialog.show();
                    }

                }
            }
        }
    }

    @Override
    public void onPlayerErrorChanged(PlaybackException playbackException) {
        Player.Listener.super.onPlayerErrorChanged(playbackException);
    }

    @Override
    public void onPlayerStateChanged(boolean z, int i) {
        Player.Listener.super.onPlayerStateChanged(z, i);
    }

    @Override
    public void onPlaylistMetadataChanged(MediaMetadata mediaMetadata) {
        Player.Listener.super.onPlaylistMetadataChanged(mediaMetadata);
    }

    @Override
    public void onPositionDiscontinuity(int i) {
        Player.Listener.super.onPositionDiscontinuity(i);
    }

    @Override
    public void onPositionDiscontinuity(Player.PositionInfo positionInfo, Player.PositionInfo positionInfo2, int i) {
        Player.Listener.super.onPositionDiscontinuity(positionInfo, positionInfo2, i);
    }

    @Override
    public void onRenderedFirstFrame() {
        Player.Listener.super.onRenderedFirstFrame();
    }

    @Override
    public void onRepeatModeChanged(int i) {
        Player.Listener.super.onRepeatModeChanged(i);
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            if (this.exoPlayer != null) {
                if (this.exoPlayer.getPlaybackState() == Player.STATE_IDLE) {
                    this.exoPlayer.prepare();
                }
                this.exoPlayer.seekTo(0L);
                this.exoPlayer.play();
            }
        } catch (Throwable e) {
            e.printStackTrace();

            // A FileNotFoundException during resume is reported with a long toast while the
            // activity is alive; other errors are only printed.
            if (e instanceof FileNotFoundException) {
                if (ActivityUtils.isContextAlive(this))
                    Toast.makeText(this, getString(R.string.file_not_found), Toast.LENGTH_LONG).show();
            }
        }
        try {
            // Hides the banner once the user is ad-free, including when that status changed while
            // this screen was in the background.
            if (AppPreferences.getInstance().isAdFree()) {
                if (this.bannerContainer != null) {
                    this.bannerContainer.setVisibility(View.GONE);
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSeekBackIncrementChanged(long j) {
        Player.Listener.super.onSeekBackIncrementChanged(j);
    }

    @Override
    public void onSeekForwardIncrementChanged(long j) {
        Player.Listener.super.onSeekForwardIncrementChanged(j);
    }

    public void onSeekProcessed() {
    }

    @Override
    public void onShuffleModeEnabledChanged(boolean z) {
        Player.Listener.super.onShuffleModeEnabledChanged(z);
    }

    @Override
    public void onSkipSilenceEnabledChanged(boolean z) {
        Player.Listener.super.onSkipSilenceEnabledChanged(z);
    }

    @Override
    public void onStop() {
        super.onStop();
        try {
            if (this.exoPlayer != null)
                this.exoPlayer.stop();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSurfaceSizeChanged(int i, int i2) {
        Player.Listener.super.onSurfaceSizeChanged(i, i2);
    }

    @Override
    public void onTimelineChanged(Timeline timeline, int i) {
        Player.Listener.super.onTimelineChanged(timeline, i);
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                this.lastTouchedId = view.getId();
                // Run the zoom step right away; releasing the button removes the pending callbacks.
                if (this.longPressHandler != null && longPressRunnable != null) {
                    this.longPressHandler.removeCallbacksAndMessages(null);
                    this.longPressHandler.postDelayed(this.longPressRunnable, 0L);
                }

                view.setPressed(true);
                break;
            }
            case MotionEvent.ACTION_UP: {
                if (this.longPressHandler != null)
                    this.longPressHandler.removeCallbacksAndMessages(null);
                view.setPressed(false);
                break;
            }
        }
        return true;
    }

    @Override
    public void onTrackSelectionParametersChanged(TrackSelectionParameters trackSelectionParameters) {
        Player.Listener.super.onTrackSelectionParametersChanged(trackSelectionParameters);
    }

    @Override
    public void onTracksChanged(Tracks tracks) {
        Player.Listener.super.onTracksChanged(tracks);
    }

    @Override
    public void onVideoSizeChanged(VideoSize videoSize) {
        Player.Listener.super.onVideoSizeChanged(videoSize);
    }

    @Override
    public void onVolumeChanged(float f) {
        Player.Listener.super.onVolumeChanged(f);
    }
}
