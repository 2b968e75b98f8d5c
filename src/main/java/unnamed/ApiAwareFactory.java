/*
 * Picks Kotlin's default random source: SharedRandomProvider below SDK 34, otherwise
 * ThreadLocalRandomSource, including when the SDK level is unknown.
 */
package unnamed;

public class ApiAwareFactory extends kotlin.internal.PlatformImplementations {
    @Override
    public final kotlin.random.Random defaultPlatformRandom() {
        Integer num = SdkVersion.sdkInt;
        return num != null && num.intValue() < 34 ? new SharedRandomProvider() : new ThreadLocalRandomSource();
    }
}
