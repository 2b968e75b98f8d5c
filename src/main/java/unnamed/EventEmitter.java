/*
 * Single-method contract that takes a state object and a Kotlin continuation and returns an
 * Object.
 */
package unnamed;

public interface EventEmitter {

    Object emit(Object state, kotlin.coroutines.Continuation on);
}
