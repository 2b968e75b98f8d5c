package unnamed;

import sun.misc.Unsafe;

public final class UnsafeMemoryAccessor extends MemoryAccessor
{
    public final int variant;

    public UnsafeMemoryAccessor(Unsafe unsafe, int variant)
    {
        super(unsafe);
        this.variant = variant;
    }

    @Override
    public void copyMemory(long n, byte[] array, long size)
    {
        switch (variant)
        {
            case 0:
            default:
                // Copying from a raw address into an array is refused with
                // UnsupportedOperationException whatever the variant.
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public boolean getBoolean(Object object, long offset)
    {
        switch (variant)
        {
            case 0:
                // Any nonzero byte reads as true, so a stored 2 also gives true.
                return FieldAccessor.isBigEndian ? FieldAccessor.getByteBigEndian(object, offset) != 0 : FieldAccessor
                        .getByteLittleEndian(object, offset) != 0;
            case 1:
            default:
                return FieldAccessor.isBigEndian ? FieldAccessor.getByteBigEndian(object, offset) != 0 : FieldAccessor
                        .getByteLittleEndian(object, offset) != 0;
        }
    }

    @Override
    public byte getByteAddress(long address)
    {
        switch (variant)
        {
            case 0:
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public byte getByte(Object object, long offset)
    {
        switch (variant)
        {
            case 0:
                return FieldAccessor.isBigEndian
                        ? FieldAccessor.getByteBigEndian(object, offset)
                        : FieldAccessor.getByteLittleEndian(object, offset);
            case 1:
            default:
                return FieldAccessor.isBigEndian
                        ? FieldAccessor.getByteBigEndian(object, offset)
                        : FieldAccessor.getByteLittleEndian(object, offset);
        }
    }

    @Override
    public double getDouble(Object object, long offset)
    {
        switch (variant)
        {
            case 0:
                // The eight bytes read by getLong are reinterpreted bit for bit, so putDouble
                // followed by getDouble at the same offset returns an equal value.
                return Double.longBitsToDouble(getLong(object, offset));
            case 1:
            default:
                return Double.longBitsToDouble(getLong(object, offset));
        }
    }

    @Override
    public float getFloat(Object object, long offset)
    {
        switch (variant)
        {
            case 0:
                // The four bytes read by getInt become a float bit for bit; for example, the int
                // 0x3F800000 yields 1.0f.
                return Float.intBitsToFloat(getInt(object, offset));
            case 1:
            default:
                return Float.intBitsToFloat(getInt(object, offset));
        }
    }

    @Override
    public long getLongAddress(long address)
    {
        switch (variant)
        {
            case 0:
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public void putBoolean(Object object, long offset, boolean value)
    {
        switch (variant)
        {
            case 0:
                if (FieldAccessor.isBigEndian)
                {
                    // true is written as byte 1 and false as byte 0, in the byte order chosen by
                    // isBigEndian.
                    FieldAccessor.putByteBigEndian(object, offset,(byte) (value ? 1 : 0));
                }
                else
                {
                    FieldAccessor.putByteLittleEndian(object, offset,(byte) (value ? 1 : 0));
                }
                break;
            case 1:
            default:
                if (FieldAccessor.isBigEndian)
                {
                    FieldAccessor.putByteBigEndian(object, offset, (byte) (value ? 1 : 0));
                }
                else
                {
                    FieldAccessor.putByteLittleEndian(object, offset, (byte) (value ? 1 : 0));
                }
                break;
        }
    }

    @Override
    public void putByte(Object object, long offset, byte value)
    {
        switch (variant)
        {
            case 0:
                if (FieldAccessor.isBigEndian)
                {
                    FieldAccessor.putByteBigEndian(object, offset, value);
                }
                else
                {
                    FieldAccessor.putByteLittleEndian(object, offset, value);
                }
                break;
            case 1:
            default:
                if (FieldAccessor.isBigEndian)
                {
                    FieldAccessor.putByteBigEndian(object, offset,  value);
                }
                else
                {
                    FieldAccessor.putByteLittleEndian(object, offset, value);
                }
                break;
        }
    }

    @Override
    public void putDouble(Object object, long offsets, double value)
    {
        switch (variant)
        {
            case 0:
                // doubleToLongBits folds every NaN into one canonical bit pattern before putLong
                // writes the eight bytes.
                putLong(object, offsets, Double.doubleToLongBits(value));
                break;
            case 1:
            default:
                putLong(object, offsets, Double.doubleToLongBits(value));
                break;
        }
    }

    @Override
    public void putFloat(Object object, long offset, float value)
    {
        switch (variant)
        {
            case 0:
                // floatToIntBits folds every NaN into one canonical pattern; every other float
                // keeps its exact bits when written through putInt.
                putInt(object, offset, Float.floatToIntBits(value));
                break;
            case 1:
            default:
                putInt(object, offset, Float.floatToIntBits(value));
                break;
        }
    }
}
