/*
 * Computes delayFlag once, when the class loads, from the kotlinx.coroutines.main.delay system
 * property and the current dispatcher type.
 */
package unnamed;

public abstract class MainDispatcherInit {
    public static final int delayFlag;

    static {
        int value = ProcessorCount.processorCount;
        String property;
        try {
            property = System.getProperty("kotlinx.coroutines.main.delay");
        } catch (SecurityException unused) {
            property = null;
        }
        // An absent or non-true property takes the first branch; every branch assigns 0, so
        // delayFlag is 0 in all cases.
        if (property != null ? !Boolean.parseBoolean(property) : true) {
            DefaultDispatcher defaultDispatcher = DefaultDispatcher.INSTANCE;
            delayFlag = 0;
        } else {
        MainDispatcher mainDispatcher = MainCoroutines.main;
        CoroutineDispatcher coroutineDispatcher = Dispatchers.dispatcher;
        CoroutineDispatcher coroutineDispatcher2 = coroutineDispatcher.inner;
        if (coroutineDispatcher instanceof MainDispatcherImpl) {
            delayFlag = 0;
        } else {
        DefaultDispatcher defaultDispatcher2 = DefaultDispatcher.INSTANCE;
        delayFlag = 0;
        }
        }
    }
}
