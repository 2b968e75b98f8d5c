/*
 * Lazy sequence over a CharSequence that stores the input, start index, limit and next-match
 * function; each iterator call builds a fresh DelimitedRangesIterator that reads these fields.
 */
package unnamed;

import java.util.Iterator;

public final class DelimitedRangesSequence implements Sequence {
    public DelimitedRangesSequence(CharSequence input, int startIndex, int
            limit,
                                   NextMatchFunction nextFunction) {
        // Only input goes through ParamChecks.checkParam; the other arguments are stored as given.
        ParamChecks.checkParam(input, "input");
        this.input = input;
        this.startIndex = startIndex;
        this.limit = limit;
        this.nextMatch = nextFunction;
    }

    @Override
    public final Iterator iterator() {
        return new DelimitedRangesIterator(this);
    }

    public final CharSequence input;
    public final int startIndex;
    public final int limit;
    public final CoroutineBody nextMatch;
}
