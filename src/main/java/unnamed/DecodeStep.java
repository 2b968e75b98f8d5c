/*
 * Three decoding stages, declared in the order INITIALIZE, SWITCH_TO_SOURCE_SERVICE, DECODE_DATA.
 */
package unnamed;

public enum DecodeStep {
    INITIALIZE,
    SWITCH_TO_SOURCE_SERVICE,
    DECODE_DATA;

    private DecodeStep() {
    }
}
