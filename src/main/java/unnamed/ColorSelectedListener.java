package unnamed;

/** Told which colour (ARGB) was tapped in a ColorAdapter list. */
public interface ColorSelectedListener {
    void onColorSelected(int color);
}
