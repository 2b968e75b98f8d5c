package unnamed;

/** Takes a text result delivered on the main thread (TaskRunnable3 kind 18). */
public interface TextCallback {
    void onText(String text);
}
