package unnamed;

/** Told by GradientEditorDialog when it opens and which gradient was made (VideoMergeExporter for the merge screen). */
public interface GradientEditorListener {
    void onPrepare();

    /** The gradient made (GradientColor type 0 linear, 1 radial, 2 sweep) and its free flag. */
    void onGradientSelected(GradientColor gradient, int isFree);
}
