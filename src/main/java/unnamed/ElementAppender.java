/*
 * Two-argument Kotlin lambda that copies each coroutine context element it receives into a shared
 * array. A shared IntRef serves as the write cursor, so successive calls fill the array in the
 * order the elements arrive.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

public final class ElementAppender extends Lambda implements Function2 {
    final CoroutineContext[] elements;
    final Ref.IntRef index;

    public ElementAppender(CoroutineContext[] combinableContextArr, Ref.IntRef intHolder) {
        super(2);
        this.elements = combinableContextArr;
        this.index = intHolder;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // Always returns Unit.INSTANCE, whatever the element.
        invoke((Unit) obj, (CoroutineContext.Element) obj2);
        return Unit.INSTANCE;
    }

    public final void invoke(Unit unitValue, CoroutineContext.Element keyedItem) {
        ArgChecks.checkNotNullParameter(unitValue, "<anonymous parameter 0>");
        ArgChecks.checkNotNullParameter(keyedItem, "element");
        CoroutineContext[] combinableContextArr = this.elements;
        Ref.IntRef intHolder = this.index;
        // Post-increment: with index at 0, the element goes into slot 0 and index becomes 1. The
        // array must have room for every element passed, or the store throws
        // ArrayIndexOutOfBoundsException.
        int i = intHolder.element;
        intHolder.element = i + 1;
        combinableContextArr[i] = keyedItem;
    }
}
