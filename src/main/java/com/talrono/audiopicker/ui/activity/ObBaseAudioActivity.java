package com.talrono.audiopicker.ui.activity;

import com.ui.audiovideoeditor.activity.BaseAudioActivity;

/**
 * The audio-picker library's category screen (not served; the maker's library). The app carries
 * the same screen as BaseAudioActivity, so this is that screen under the library's name; callers
 * only test for the type and refresh it through onResume (PremiumPurchaseFragment after a
 * purchase).
 */
public class ObBaseAudioActivity extends BaseAudioActivity {
}
