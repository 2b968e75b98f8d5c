/*
 * Names six load stages in declaration order, INITIALIZE through FINISHED.
 */
package unnamed;

public enum LoadStage {
    INITIALIZE,
    RESOURCE_CACHE,
    DATA_CACHE,
    SOURCE,
    ENCODE,
    FINISHED;

}
