/*
 * Holds one ResponseSource, fixed at construction, as a ResponseHolderBase.
 */
package unnamed;

public final class WrapperHolder extends ResponseHolderBase {
    public final ResponseSource source;
    public WrapperHolder(ResponseSource source) {
        this.source = source;
    }
}
