/*
 * Function that maps an IntRange to the matching substring of the captured sequence. The range is
 * inclusive, so last + 1 is used as the exclusive end: 2..4 on "abcdef" gives "cde". A bound
 * outside the sequence throws from subSequence.
 */
package unnamed;

import kotlin.ranges.IntRange;

public final class SubSequenceMapper extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {

    final CharSequence sequence;

    @Override
    public Object invoke(Object o) {
        return invoke((IntRange) o);
    }

    public String invoke(IntRange it) {
        ArgChecks.checkNotNullParameter(it, "it");
        CharSequence sequence = this.sequence;
        ArgChecks.checkNotNullParameter(sequence, "<this>");
        return sequence.subSequence(it.getFirst(), it.getLast() + 1).toString();
    }

    public SubSequenceMapper(CharSequence charSequence) {
        super(1);
        this.sequence = charSequence;
    }
}
