/*
 * Passes a boolean to the Job constructor and can be used wherever a Request2 is expected.
 */
package unnamed;

public final class BooleanSetting extends Job implements Request2 {

    public BooleanSetting(boolean value) {
        super(value);
    }
}
