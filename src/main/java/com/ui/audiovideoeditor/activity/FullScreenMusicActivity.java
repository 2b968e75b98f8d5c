/*
 * Plays one audio file full screen with ExoPlayer, looping it, and shows a banner ad unless the
 * user is ad-free. onCreate builds the player and attaches it to the PlayerView. It then reads the
 * path from the "img_path" extra and starts playback only when the file extension is one of seven
 * audio types. onPause turns off play-when-ready, and onDestroy detaches the player from the view
 * and releases it. A player error on a FLAC file opens an alert whose OK button finishes the
 * activity. The pro button opens BaseFragmentActivity.
 */
package com.ui.audiovideoeditor.activity;

import android.app.Dialog;
import unnamed.AdDisplayMode;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.digitalmarketing.slideshowmaker.R;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.PlayerView;
import com.ui.activity.BaseFragmentActivity;

import unnamed.AdsManager;
import unnamed.AlertDialogFragment;
import unnamed.AppPreferences;
import unnamed.ActivityUtils;
import unnamed.BaseActivity;
import unnamed.DialogClickListener7;
import unnamed.FileUtils2;

public class FullScreenMusicActivity extends BaseActivity implements Player.Listener, View.OnClickListener {
    public FrameLayout bannerAdView;
    public ImageView btnClose;
    public ImageView btnPro;
    /**
     * This is the path of the audio to play, taken from the intent. onPlayerError reads it again
     * to decide whether the failing file is FLAC.
     */
    public String imgPath;
    public SimpleExoPlayer player;
    public PlayerView playerView;
    public String imgPath1 = null;

    public FullScreenMusicActivity() {
        new Handler();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_full_screen_music);
        ImageButton imageButton = (ImageButton) findViewById(com.google.android.exoplayer2.ui.R.id.exo_play);
        TextView textView = (TextView) findViewById(com.google.android.exoplayer2.ui.R.id.exo_position);
        TextView textView2 = (TextView) findViewById(com.google.android.exoplayer2.ui.R.id.exo_duration);
        this.btnClose = (ImageView) findViewById(R.id.btnClose);
        this.btnPro = (ImageView) findViewById(R.id.btnPro);
        this.playerView = new PlayerView(this);
        this.playerView = (PlayerView) findViewById(R.id.player_view);
        SimpleExoPlayer simpleExoPlayer = this.player;
        if (simpleExoPlayer != null) {
            simpleExoPlayer.clearMediaItems();
            this.player.stop();
            this.player = null;
        }
        // Registering this activity as a listener is what routes playback failures to
        // onPlayerError. REPEAT_MODE_ALL makes the single media item loop without end.
        this.player = new SimpleExoPlayer.Builder(this).build();
        this.player.addListener(this);
        this.player.setRepeatMode(Player.REPEAT_MODE_ALL);
        this.playerView.setUseController(true);
        this.playerView.requestFocus();
        this.playerView.setPlayer(this.player);
        this.bannerAdView = (FrameLayout) findViewById(R.id.bannerAdView);
        Intent intent = getIntent();
        if (intent != null) {
            // If the extra is missing, imgPath stays null, the str != null check below skips all
            // playback setup, and the screen shows an empty player.
            this.imgPath = intent.getStringExtra("img_path");
            this.imgPath1 = intent.getStringExtra("img_path1");
            intent.getBooleanExtra("video_to_mp3_screen", false);
        }
        // The banner is requested only when the user is not ad-free. onResume can hide it later
        // but never shows it again.
        if (!AppPreferences.getInstance().isAdFree()) {
            FrameLayout frameLayout = this.bannerAdView;
            if (frameLayout != null) {
                AdsManager.getInstance().showBannerAd(frameLayout, this, false, AdDisplayMode.TOP, null);
            }
        }
        // Any throwable from reading the extension or setting up the player is caught and printed.
        // In that case the screen stays open without playback instead of crashing.
        try {
            String str = this.imgPath;
            if (str != null) {
                String k = FileUtils2.getFileExtension(str);
                // The switch maps each of seven extensions to a code from 0 to 6, and anything
                // else maps to -1. For example, an extension of "ogg" gives 5 and reaches the
                // playing branch, while "mp4" gives -1 and plays nothing.
                int c;
                switch (k) {
                    case "aac":
                        c = 2;
                        break;
                    case "amr":
                        c = 6;
                        break;
                    case "m4a":
                        c = 3;
                        break;
                    case "mp3":
                        c = 0;
                        break;
                    case "ogg":
                        c = 5;
                        break;
                    case "wav":
                        c = 1;
                        break;
                    case "flac":
                        c = 4;
                        break;
                    default:
                        c = -1;
                        break;
                }
                // Only supported audio formats are played
                switch (c) {
                    case 0:
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                    case 5:
                    case 6:
                        this.playerView.setVisibility(View.VISIBLE);
                        Uri parse = Uri.parse(this.imgPath);
                        SimpleExoPlayer simpleExoPlayer2 = this.player;
                        if (simpleExoPlayer2 != null) {
                            // Existing items are cleared so the player holds only this file.
                            // prepare followed by setPlayWhenReady(true) starts playback as soon
                            // as the media is ready.
                            simpleExoPlayer2.clearMediaItems();
                            this.player.setMediaItem(new MediaItem.Builder().setUri(parse).build());
                            this.player.prepare();
                            this.player.setPlayWhenReady(true);
                        }
                        break;
                    default:
                        break;
                }
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
        this.btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FullScreenMusicActivity.this.finish();
            }
        });
        // The pro button uses this activity as its listener, so onClick below handles it. The
        // close button has its own inline listener.
        ImageView imageView = this.btnPro;
        if (imageView != null) {
            imageView.setOnClickListener(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // The ad-free flag is checked again on every resume, so a change made while the
            // activity was in the background hides the banner when the user returns.
            if (AppPreferences.getInstance().isAdFree()) {
                FrameLayout frameLayout = this.bannerAdView;
                if (frameLayout != null) {
                    frameLayout.setVisibility(View.GONE);
                }
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        try {
            // Playback is paused but the player is kept. onResume does not restart it, so the user
            // has to press play again.
            SimpleExoPlayer simpleExoPlayer = this.player;
            if (simpleExoPlayer != null) {
                simpleExoPlayer.setPlayWhenReady(false);
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        try {
            // The player is detached from the view before it is released, so the view never holds
            // a released player. Both fields are nulled, and super.onDestroy runs only after this
            // cleanup.
            PlayerView playerView = this.playerView;
            if (playerView != null) {
                playerView.setPlayer(null);
                this.playerView = null;
            }
            SimpleExoPlayer simpleExoPlayer = this.player;
            if (simpleExoPlayer != null) {
                simpleExoPlayer.stop();
                this.player.release();
                this.player = null;
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View view) {
        // Only btnPro is registered with this listener. The signup screen starts only while
        // ActivityUtils.isContextAlive reports the activity as usable, and it passes 4 in
        // EXTRA_FRAGMENT_SIGNUP.
        if (view.getId() == R.id.btnPro && ActivityUtils.isContextAlive(this)) {
            Intent intent = new Intent(this, BaseFragmentActivity.class);
            intent.putExtra("EXTRA_FRAGMENT_SIGNUP", 4);
            startActivity(intent);
        }
    }

    @Override
    public void onPlayerError(PlaybackException playbackException) {
        // Only errors on a file whose extension matches "flac", ignoring case, get a response.
        // Errors on every other format are ignored, and the player is left as it is.
        if (ActivityUtils.isContextAlive(this) && FileUtils2.getFileExtension(FileUtils2.getFileName(this.imgPath)).equalsIgnoreCase("flac")) {
            AlertDialogFragment h = AlertDialogFragment.newInstance(getString(R.string.alert), getString(R.string.flac_file_error), getString(R.string.label_ok));
            h.listener = new DialogClickListener7() {
                @Override
                public void onDialogClick(DialogInterface dialogInterface, int i, Object obj) {
                    // The positive button cancels the dialog and closes the screen, since the file
                    // cannot play. The negative branch only cancels the dialog. The alert is built
                    // with an OK label alone.
                    if (i == DialogInterface.BUTTON_POSITIVE) {
                        if (dialogInterface != null) {
                            dialogInterface.cancel();
                        }
                        FullScreenMusicActivity.this.finish();
                    } else if (i == DialogInterface.BUTTON_NEGATIVE && dialogInterface != null) {
                        dialogInterface.cancel();
                    }
                }
            };
            // createDialog may return null, in which case nothing is shown and the activity stays
            // open.
            Dialog g0 = h.createDialog(this);
            if (g0 != null) {
                g0.show();
            }
        }
    }
}
