package unnamed;

import java.util.ArrayList;

/**
 * What the slideshow editors' panels (theme, music, time, frame, background, animation, ratio and
 * slide fragments and dialogs) report to the editor activity that hosts them.
 * VideoEditorActivity and VideoEditorNewTransitionActivity implement it; a panel casts its host
 * to it in onAttach.
 */
public interface BackgroundListener {
    /** A theme or transition was picked: the wrapper, its effect id and its name. */
    void onThemeSelected(ThemeType theme, int effectId, String effectName);

    void onMusicSelected(String path, String title, float durationSec, boolean fromUrl);

    void onMusicRemoved();

    void onMusicFragmentClosed();

    /** Slide duration / transition time changed (ProjectConfig.delayTime, transitionTime). */
    void onDurationApplied();

    /** Zoom animation changed (ProjectConfig.isLocked, volume, positionX). */
    void onAnimationChanged();

    /** A frame overlay was picked (an empty path removes it). */
    void onFrameSelected(String path, int position);

    /** The ratio dialog set a new ratio in ProjectConfig.ratioWidth / ratioHeight. */
    void onAspectRatioChanged();

    /** A panel that was opened from a tab closed: select the tab that was active before. */
    void resetTabToPrevPos();

    void onBlurSelected(int radius);

    void onBackgroundColorSelected(int color);

    void onColorModeSelected(int position);

    void onGradientSelected(int position, GradientSettings item);

    void onGradientIndexSelected(int index);

    void onPatternSelected(int position, GradientSettings item);

    void onPatternIndexSelected(int index);

    void onBackgroundIndexSelected(int index);

    void onImageSelected(DesignJson item);

    void onImagesAdded(ArrayList<DesignJson> list);

    void onImagesDeleted(ArrayList<DesignJson> list);

    void onImagesReordered(ArrayList<DesignJson> list);

    void onImagesReplaced(ArrayList<DesignJson> list);

    /** The slide list panel (ImageSequenceFragment) changed the slides: the new sequence. */
    void onImagesChanged(ArrayList<DesignJson> list);

    /** One slide came back edited from the design editor. */
    void onImageUpdated(DesignJson item);

    /** The project's audio-effect settings changed (TaggedHolder2's effect list). */
    default void onSettingsChanged() {
    }
}
