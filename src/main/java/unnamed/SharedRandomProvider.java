/*
 * getRandom returns whatever randomStorage.get() yields, cast to Random. A value of another type
 * throws ClassCastException.
 */
package unnamed;

import java.util.Random;

public final class SharedRandomProvider extends RandomDelegate {
    public final ThreadLocalFactory randomStorage = new ThreadLocalFactory(1);

    @Override
    public final Random getRandom() {
        return (Random) this.randomStorage.get();
    }
}
