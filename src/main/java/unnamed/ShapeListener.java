package unnamed;

/** The shape-crop screens' answer to a tap on a free (or paid-for) shape: the shape's image URL. */
public interface ShapeListener {
    void onShapeSelected(String shapeUrl, int position);
}
