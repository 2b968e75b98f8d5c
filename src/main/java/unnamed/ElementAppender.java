package unnamed;

public final class ElementAppender extends FunctionBase implements CoroutineBody {
    final CombinableContext[] elements;
    final IntHolder index;

    public ElementAppender(CombinableContext[] combinableContextArr, IntHolder intHolder) {
        super(2);
        this.elements = combinableContextArr;
        this.index = intHolder;
    }

    @Override // unnamed.CoroutineBody
    public Object invoke(Object obj, Object obj2) {
        // Always returns UnitValue.INSTANCE, whatever the element.
        invoke((UnitValue) obj, (KeyedItem) obj2);
        return UnitValue.INSTANCE;
    }

    public final void invoke(UnitValue unitValue, KeyedItem keyedItem) {
        ArgChecks.checkNotNullParameter(unitValue, "<anonymous parameter 0>");
        ArgChecks.checkNotNullParameter(keyedItem, "element");
        CombinableContext[] combinableContextArr = this.elements;
        IntHolder intHolder = this.index;
        // Writes at the shared index, then advances it. The array must have room for every
        // element; one element too many throws ArrayIndexOutOfBoundsException.
        int i = intHolder.element;
        intHolder.element = i + 1;
        combinableContextArr[i] = keyedItem;
    }
}
