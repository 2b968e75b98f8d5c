/*
 * MemoryAccessor backed by sun.misc.Unsafe in which each method forwards straight to the matching
 * Unsafe call without bounds or null checks. Object-plus-offset methods read or write a field or
 * array element at a raw offset, while the address-only getByte and getLong read native memory.
 */
package unnamed;

import sun.misc.Unsafe;

public final class UnsafeMemoryAccessor2 extends MemoryAccessor {
    public UnsafeMemoryAccessor2(Unsafe unsafe) {
        super(unsafe);
    }

    @Override
    public final void copyToArray(long srcAddress, byte[] data, long length) {
        // Copies length bytes from native srcAddress into data starting at
        // FieldAccessor.byteArrayBaseOffset; length isn't compared with data.length, so callers
        // must keep it within the array.
        unsafe.copyMemory(null, srcAddress, data, FieldAccessor.byteArrayBaseOffset, length);
    }

    @Override
    public final boolean getBoolean(Object o, long offset) {
        return unsafe.getBoolean(o, offset);
    }

    @Override
    public final byte getByte(long addr) {
        return unsafe.getByte(addr);
    }

    @Override
    public final byte getByte(Object o, long offset) {
        return unsafe.getByte(o, offset);
    }

    @Override
    public final double getDouble(Object o, long offset) {
        return unsafe.getDouble(o, offset);
    }

    @Override
    public final float getFloat(Object o, long offset) {
        return unsafe.getFloat(o, offset);
    }

    @Override
    public final long getLong(long addr) {
        return unsafe.getLong(addr);
    }

    @Override
    public final void putBoolean(Object target, long offset, boolean value) {
        unsafe.putBoolean(target, offset, value);
    }

    @Override
    public final void putByte(Object target, long offset, byte value) {
        unsafe.putByte(target, offset, value);
    }

    @Override
    public final void putDouble(Object target, long offset, double value) {
        unsafe.putDouble(target, offset, value);
    }

    @Override
    public final void putFloat(Object target, long offset, float value) {
        unsafe.putFloat(target, offset, value);
    }
}
