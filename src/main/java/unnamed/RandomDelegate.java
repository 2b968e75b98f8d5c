/*
 * Adapts a java.util.Random, supplied by subclasses through getRandom, to the kotlin.random.Random
 * API by forwarding each call to it.
 */
package unnamed;

import java.util.Random;

public abstract class RandomDelegate extends kotlin.random.Random {
    @Override
    public final boolean nextBoolean() {
        return this.getRandom().nextBoolean();
    }

    @Override
    public final double nextDouble() {
        return this.getRandom().nextDouble();
    }

    @Override
    public final float nextFloat() {
        return this.getRandom().nextFloat();
    }

    @Override
    public final int nextInt() {
        return this.getRandom().nextInt();
    }

    @Override
    public final long nextLong() {
        return this.getRandom().nextLong();
    }

    // Upper bits of a random int; 0 when bits is 0.
    @Override
    public final int nextBits(int bits) {
        // -bits >> 31 is all ones for bits 1 to 32 and 0 for bits 0. The mask is needed because
        // Java masks shift counts, so >>> 32 would leave the int unshifted. For example, bits 8
        // shifts by 24 and gives 0 to 255.
        return -bits >> 31 & this.getRandom().nextInt() >>> 32 - bits;
    }

    @Override
    public final byte[] nextBytes(byte[] array) {
        // Fills the caller's array in place and returns that same array.
        this.getRandom().nextBytes(array);
        return array;
    }

    @Override
    public final int nextInt(int n) {
        return this.getRandom().nextInt(n);
    }

    public abstract Random getRandom();
}
