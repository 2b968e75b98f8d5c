/*
 * Declares two constants, Document and RenderOptions; their ordinals follow the declaration order.
 */
package unnamed;

public enum ContentMode {
    Document,
    RenderOptions,
}
