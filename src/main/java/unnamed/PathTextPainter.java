/*
 * Draws text along a Path for the SVG renderer. The x offset along the path advances by each
 * string's measured width, so successive calls continue where the last one ended. Fill and stroke
 * are drawn as separate passes, each only when the current state enables it.
 */
package unnamed;

import android.graphics.Path;

public final class PathTextPainter extends TextDrawer{
    public final SvgCanvasRenderer textLayer;
    public final Path path;
    public PathTextPainter(SvgCanvasRenderer textLayer, Path path, float f) {
        super(textLayer,f,0);
        this.textLayer=textLayer;
        this.path=path;
    }


    @Override
    public void drawText(String str) {
        SvgCanvasRenderer textLayera=textLayer;
        if (textLayera.isVisible()) {
            float trackingDp;
            if (SvgCanvasRenderer.centerLetterSpacing) {
                // With centered letter spacing, the start moves back by half the spacing; for
                // example, 4 px of spacing shifts it by 2 px.
                trackingDp = textLayera.state.style.letterSpacing.toPixels(textLayera) / 2.0f;
            } else {
                trackingDp = 0.0f;
            }
            RenderState owner=textLayer.state;

            if (owner.hasFill) {
                textLayer.canvas.drawTextOnPath(str, path, this.x - trackingDp, this.y, owner.fillPaint);
            }

            owner=textLayer.state;
            if (owner.hasStroke) {
                textLayer.canvas.drawTextOnPath(str, path, this.x - trackingDp, this.y, owner.strokePaint);
            }
        }

        // The advance happens even when the layer is invisible, so hidden text still takes up room
        // before the text that follows.
        this.x = SvgCanvasRenderer.measureText(textLayera, str, textLayera.state.fillPaint) + this.x;
    }

}
