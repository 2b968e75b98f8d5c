/*
 * Passes each value given to setValue into slot 0 of the shared array, so the array's holder can
 * read it afterward; both mode cases write that same slot.
 */
package unnamed;

public final class FloatArrayWriter implements FloatSetter
{
    public final int mode;
    public final float[] values;

    public FloatArrayWriter(float[] values, int mode)
    {
        this.mode = mode;
        this.values = values;
    }

    @Override
    public void setValue(float f)
    {
        switch (mode)
        {
            case 0:
                values[0] = f;
                break;
            case 1:
            default:
                values[0] = f;
                break;
        }
    }
}
