package unnamed;

/**
 * The value DispatchHolder.apply() hands out for its colour-picker role; no member is read.
 */
public class ColorPickerHolder {
}
