package unnamed;

import com.ui.view.sticker.StickerView;

/** Places a text on its layer once the layer has been laid out (its size is needed for placing). */
public final class AddTextStickerRunnable implements Runnable {
    public final StickerView view;
    public final Sticker sticker;
    public final int id;
    public final float x;
    public final float y;
    public final float canvasWidth;
    public final float canvasHeight;
    public final double angle;

    public AddTextStickerRunnable(StickerView view, Sticker sticker, int id, float x, float y, float canvasWidth,
                                  float canvasHeight, double angle) {
        this.view = view;
        this.sticker = sticker;
        this.id = id;
        this.x = x;
        this.y = y;
        this.canvasWidth = canvasWidth;
        this.canvasHeight = canvasHeight;
        this.angle = angle;
    }

    @Override
    public void run() {
        view.addTextStickerAt(sticker, id, x, y, canvasWidth, canvasHeight, angle);
    }
}
