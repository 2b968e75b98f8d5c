/*
 * Reads the number of processors available to the runtime once, when the class loads, and keeps it
 * as a constant.
 */
package unnamed;

public abstract class ProcessorCount {
    public static final int processorCount = Runtime.getRuntime().availableProcessors();
}
