/*
 * Shows a bottom sheet that previews an audio URI with an ExoPlayer, can offer a download action,
 * and displays credit details for the track. onCreateDialog reads the title, URI, duration string,
 * download flag, music list and credit note from the fragment arguments, builds the player and
 * fills the views. onClick then handles back, the credit-info popup and download taps using those
 * fields. Playback loops, is paused in onPause and is released in onDismiss, which also deletes a
 * file whose extension is amr. When the player fails while the device is offline, the sheet closes
 * itself.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.digitalmarketing.slideshowmaker.R;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.lang.reflect.Field;

/**
 * Acts as its own click listener for the back, info, add and download controls and as the player's
 * listener, so every callback reads the same instance fields set up in onCreateDialog.
 */
public class AudioPreviewDialog extends ProgressBottomSheet implements View.OnClickListener, ProgressLogger, Player.Listener {

    public TextView titleView, previewMessageView;
    public String title, uri, time;
    public Button addMusicButton, downloadButton;
    public CreditNote creditInfo;
    public String artist, instruments;
    public String siteName, musicPromoted;
    public TextView artistView, instrumentsView, siteView;
    public RelativeLayout artistRow, instrumentsRow, siteRow, creditInfoRow;
    public AlertDialog infoDialog;
    public ImageView infoButton;
    public ClipboardManager clipboard;
    public ClipData clipData;
    /**
     * Boxed flag that stays false unless the arguments carry FILE_IS_DOWNLOAD as true, because
     * Bundle.getBoolean returns false for a missing key. When true, the sheet is a plain player
     * with no download button or preview message.
     */
    public Boolean downloadOnly = false;
    /**
     * Created in onCreateDialog and set to null in onDismiss; onPause and onDismiss check for
     * null, so they do nothing before creation or after release.
     */
    public SimpleExoPlayer player;
    public PlayerView playerView;
    public MusicList musicList;
    /**
     * Receives the download tap; if it is null the tap is only logged.
     */
    public AudioItemCallback downloadListener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        super.onCancel(dialogInterface);
    }

    @Override
    public void onClick(View view) {
        // Dispatches by view id; the info branch always returns, so only other ids reach the
        // download check below.
        int id = view.getId();
        if (id == R.id.back) {
            dismissAllowingStateLoss();
        } else if (id == R.id.iv_btn_info) {
            try {
                // The popup is shown only while storage permission is held and the fragment is
                // attached; otherwise the tap does nothing.
                if (!FileUtils2.hasStoragePermission(this.context) || !isAdded()) {
                    return;
                }

                // Keeps a repeated tap from stacking a second popup while the first is still open.
                if (this.infoDialog != null && this.infoDialog.isShowing()) {
                    return;
                }

                View infoView = LayoutInflater.from(this.context).inflate(R.layout.obaudiopicker_dialog_credit_info, null);

                TextView txtMusicAndDirector = infoView.findViewById(R.id.tv_text_musicName);
                TextView txtArtist = infoView.findViewById(R.id.tv_text_artistName);
                TextView txtInstruments = infoView.findViewById(R.id.tv_text_instrumentName);
                TextView txtSiteName = infoView.findViewById(R.id.tv_text_siteName);
                TextView txtMusicPromoted = infoView.findViewById(R.id.tv_text_musicPromoted);
                RelativeLayout musicNameLay = infoView.findViewById(R.id.rel_music_name);
                RelativeLayout relArtistLay = infoView.findViewById(R.id.rel_artist);
                RelativeLayout relInstrumentsLay = infoView.findViewById(R.id.rel_instruments);
                RelativeLayout relSiteNameLay = infoView.findViewById(R.id.rel_site_name);
                RelativeLayout relMusicPromotedLay = infoView.findViewById(R.id.rel_music_promoted);

                Button btnCopy = infoView.findViewById(R.id.btn_copy);
                Button btnOk = infoView.findViewById(R.id.btn_ok);

                // Rows are filled from the fields copied out of the credit note in onCreateDialog,
                // and a null or empty string hides its row. With no credit note at all, no row is
                // filled or hidden and the layout's own content remains.
                if (this.creditInfo != null) {
                    if (this.title != null && !this.title.isEmpty()) {
                        txtMusicAndDirector.setText(this.title);
                    } else {
                        musicNameLay.setVisibility(View.GONE);
                    }
                    if (this.artist != null && !this.artist.isEmpty()) {
                        txtArtist.setText(this.artist);
                    } else {
                        relArtistLay.setVisibility(View.GONE);
                    }
                    if (this.instruments != null && !this.instruments.isEmpty()) {
                        txtInstruments.setText(this.instruments);
                    } else {
                        relInstrumentsLay.setVisibility(View.GONE);
                    }
                    if (this.siteName != null && !this.siteName.isEmpty()) {
                        txtSiteName.setText(this.siteName);
                    } else {
                        relSiteNameLay.setVisibility(View.GONE);
                    }
                    if (this.musicPromoted != null && !this.musicPromoted.isEmpty()) {
                        txtMusicPromoted.setText(this.musicPromoted);
                    } else {
                        relMusicPromotedLay.setVisibility(View.GONE);
                    }
                }

                AlertDialog.Builder dialog = new AlertDialog.Builder(this.context);
                dialog.setView(infoView);
                // The popup cannot be closed by back or an outside touch, so it closes only
                // through its two buttons.
                dialog.setCancelable(false);
                infoDialog = dialog.create();
                infoDialog.show();

                if (infoDialog.getWindow() != null)
                    infoDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                infoDialog.setCanceledOnTouchOutside(false);

                // Both buttons share one listener class, told apart by the second argument: 0 for
                // the copy button and 1 for the OK button.
                btnCopy.setOnClickListener(new ClipboardOrDismissClickListener(this, 0));
                btnOk.setOnClickListener(new ClipboardOrDismissClickListener(this, 1));
                return;
            } catch (Throwable e) {
                e.printStackTrace();
                return;
            }
        }

        if (id == R.id.btnDownloadMusic) {
            // The click is logged even when no listener is set; the listener gets position 0 and
            // the music list read from the arguments.
            Logger3.logDownloadClick();
            if (this.downloadListener != null) {
                this.downloadListener.onDownload(0, this.musicList);
            }
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Calls the parent first so its dialog setup applies before the content view and sheet
        // behaviour are changed here.
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        View view = View.inflate(getContext(), R.layout.obaudiopicker_layout_play_download_music, null);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(view);
        try {
            // Reads the dialog's private behavior field by reflection to make the sheet
            // non-hideable, so a downward swipe cannot close it. If the runtime class lacks the
            // field or it cannot be accessed, the error is printed and the sheet keeps its default
            // behaviour.
            Field behaviorField = dialog.getClass().getDeclaredField("behavior");
            if (behaviorField != null) {
                behaviorField.setAccessible(true);
                BottomSheetBehavior<?> behavior = (BottomSheetBehavior<?>) behaviorField.get(dialog);
                if (behavior != null) {
                    behavior.setHideable(false);
                }
            }

        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (Throwable e) {
            e.printStackTrace();
        }

        addMusicButton = view.findViewById(R.id.btnAddMusic);
        downloadButton = view.findViewById(R.id.btnDownloadMusic);
        addMusicButton.setOnClickListener(this);
        downloadButton.setOnClickListener(this);
        titleView = view.findViewById(R.id.textTitle);
        previewMessageView = view.findViewById(R.id.txtPreviewMsg);

        this.playerView = new PlayerView(this.context);
        playerView = view.findViewById(R.id.player_view);
        // Releases any earlier player before building a new one, so a recreated dialog does not
        // leave a second player holding resources.
        if (this.player != null) {
            this.player.clearMediaItems();
            this.player.stop();
            this.player.release();
            this.player = null;
        }
        this.player = new SimpleExoPlayer.Builder(this.context).build();
        this.player.addListener(this);
        // Repeats the item without end, so the preview keeps looping until paused or dismissed.
        this.player.setRepeatMode(Player.REPEAT_MODE_ALL);
        this.playerView.setPlayer(this.player);

        // The 15 in the message is the same preview length, in seconds, as the 15000 ms clip
        // applied below.
        previewMessageView.setText(String.format(getString(R.string.obaudiopicker_server_audio_preview_message), 15));

        if (this.getArguments() != null) {
            this.title = this.getArguments().getString("FILE_TITLE");
            this.uri = this.getArguments().getString("FILE_URI");
            this.downloadOnly = this.getArguments().getBoolean("FILE_IS_DOWNLOAD");
            this.time = this.getArguments().getString("FILE_TIME");
            this.getArguments().getLong("RECORD_AUDIO_TIME");
            this.musicList = (MusicList) getArguments().getSerializable("JSON_MUSIC_LIST");

            this.titleView.setText(this.title);
        }

        // The add-music button is hidden in both branches; only the download button and preview
        // message depend on the flag.
        if (this.downloadOnly) {
            this.addMusicButton.setVisibility(View.GONE);
            this.downloadButton.setVisibility(View.GONE);
            this.previewMessageView.setVisibility(View.GONE);
        } else {
            this.addMusicButton.setVisibility(View.GONE);
            this.downloadButton.setVisibility(View.VISIBLE);
            this.previewMessageView.setVisibility(View.VISIBLE);
        }

        View backImageView = view.findViewById(R.id.back);
        backImageView.setOnClickListener(this);

        Uri audioURI = Uri.parse(this.uri);
        if (this.player != null) {
            // For a non-download sheet, a duration above 15000 ms is clipped to its start: 200000
            // ms plays 0 to 15000 ms, while 12000 ms plays whole. A download-only sheet always
            // plays the full item. prepare loads the item without setting play-when-ready.
            long totalTimeMillis = FileUtils2.parseDuration(this.time);
            this.player.clearMediaItems();
            if (this.downloadOnly) {
                MediaItem mediaItem = new MediaItem.Builder().setUri(audioURI).build();
                this.player.setMediaItem(mediaItem);
                this.player.prepare();
            } else if (totalTimeMillis > 15000L) {
                // Preview is limited to the first 15 seconds
                MediaItem mediaItem = new MediaItem.Builder().setUri(audioURI).setClipStartPositionMs(0).setClipEndPositionMs(15000L).build();
                this.player.setMediaItem(mediaItem);
                this.player.prepare();
            } else {
                MediaItem mediaItem = new MediaItem.Builder().setUri(audioURI).build();
                this.player.setMediaItem(mediaItem);
                this.player.prepare();
            }
        }

        // The clipboard service is fetched here and kept in a field before the info popup can be
        // opened.
        clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        infoButton = view.findViewById(R.id.iv_btn_info);

        infoButton.setOnClickListener(this);

        artistView = view.findViewById(R.id.tv_text_artistName);
        instrumentsView = view.findViewById(R.id.tv_text_instrumentName);
        siteView = view.findViewById(R.id.tv_text_siteName);
        artistRow = view.findViewById(R.id.rel_artist);
        instrumentsRow = view.findViewById(R.id.rel_instruments);
        siteRow = view.findViewById(R.id.rel_site_name);
        creditInfoRow = view.findViewById(R.id.rel_credit_info);

        // Reads the arguments again, now with the credit note, but only while the host activity is
        // alive and the fragment attached; otherwise creditInfo keeps its earlier value, null on a
        // first creation, and the credit section is hidden below.
        if (this.getArguments() != null && ActivityUtils.isActivityAlive(context) && isAdded()) {
            this.title = this.getArguments().getString("FILE_TITLE");
            this.uri = this.getArguments().getString("FILE_URI");
            this.downloadOnly = this.getArguments().getBoolean("FILE_IS_DOWNLOAD");
            this.time = this.getArguments().getString("FILE_TIME");
            this.getArguments().getLong("RECORD_AUDIO_TIME");

            this.creditInfo = (CreditNote) getArguments().getSerializable("JSON_MUSIC_CREDIT_INFO_LIST");

            this.titleView.setText(this.title);
        }

        if (this.creditInfo != null) {
            this.artist = this.creditInfo.getArtist();
            this.instruments = this.creditInfo.getInstruments();
            this.siteName = this.creditInfo.getSiteName();
            this.musicPromoted = this.creditInfo.getMusicPromoted();

            if (this.artist != null && !this.artist.isEmpty()) {
                artistView.setText(this.artist);
            } else {
                artistRow.setVisibility(View.GONE);
            }
            if (this.instruments != null && !this.instruments.isEmpty()) {
                instrumentsView.setText(this.instruments);
            } else {
                instrumentsRow.setVisibility(View.GONE);
            }
            if (this.siteName != null && !this.siteName.isEmpty()) {
                siteView.setText(this.siteName);
            } else {
                siteRow.setVisibility(View.GONE);
            }
            // The info button depends only on the promoted-music text, not on the artist,
            // instruments or site strings.
            if (this.musicPromoted != null && !this.musicPromoted.isEmpty()) {
                infoButton.setVisibility(View.VISIBLE);
            } else {
                infoButton.setVisibility(View.GONE);
            }
            // The credit row hides only when all four strings are empty. A null string counts as
            // empty here.
            if ((this.artist == null || this.artist.isEmpty()) && (this.instruments == null || this.instruments.isEmpty()) && (this.siteName == null || this.siteName.isEmpty()) && (this.musicPromoted == null || this.musicPromoted.isEmpty())) {
                creditInfoRow.setVisibility(View.GONE);
            }
        } else {
            creditInfoRow.setVisibility(View.GONE);
            infoButton.setVisibility(View.GONE);
        }

        return dialog;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        // Runs the parent's dismiss handling before the file and player cleanup.
        super.onDismiss(dialogInterface);


        // The length check keeps an empty URI from reaching the extension lookup; only a URI
        // ending in amr is deleted, and any other source is left in place.
        if (uri != null && uri.length() > 0 &&
                FileUtils2.getFileExtension(uri).equals("amr")) {
            FileUtils2.deleteFile(uri);
        }

        try {
            // Stops only a playing player, then always releases it and detaches the view, so a
            // later onPause sees null and does nothing; failures here are printed and ignored.
            if (player != null) {
                if (this.player.isPlaying())
                    this.player.stop();
                this.player.release();
                this.player = null;
            }
            if (this.playerView != null) {
                playerView.setPlayer(null);
                playerView = null;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses without releasing; onResume does not restart playback, so the user resumes it.
        if (this.player != null)
            this.player.setPlayWhenReady(false);
    }

    @Override
    public void onPlayerError(PlaybackException error) {
        // Only a failure while offline is handled: a toast appears if the activity is alive and
        // the fragment attached, and the sheet is dismissed with state loss allowed. Errors while
        // connected leave the sheet open.
        if (!NetworkUtils.isConnected()) {
            if (ActivityUtils.isActivityAlive(context) && isAdded()) {
                Toast.makeText(context, getString(R.string.no_internet_error), Toast.LENGTH_SHORT).show();
            }
            dismissAllowingStateLoss();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Required by ProgressLogger; this sheet ignores progress and log events.
     */
    @Override
    public void onProgress(long progress, long total) {
    }

    @Override
    public void log(int type, String tag, String message) {
    }
}
