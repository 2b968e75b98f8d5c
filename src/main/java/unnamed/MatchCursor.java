/*
 * Wraps a regex Matcher positioned on a match with its input so matches can be walked one by one;
 * findNext runs a fresh matcher from just past the current match and returns a new cursor, or null
 * when none remains.
 */
package unnamed;

import java.util.regex.Matcher;

public final class MatchCursor {
    public final Matcher matcher;
    public final CharSequence input;

    public MatchCursor(Matcher matcher, CharSequence charSequence) {
        ArgChecks.checkParameterIsNotNull(charSequence, "input");
        this.matcher = matcher;
        this.input = charSequence;
    }

    public final MatchCursor findNext() {
        Matcher matcher = this.matcher;
        // an empty match advances by one character so the search cannot stall
        int length = matcher.end() == matcher.start() ? matcher.end() + 1 : matcher.end();
        CharSequence charSequence = this.input;
        // A start equal to the input length can still find an empty match at the end.
        if (length <= charSequence.length()) {
            Matcher matcher2 = matcher.pattern().matcher(charSequence);
            ArgChecks.checkExpressionValueIsNotNull(matcher2, "matcher.pattern().matcher(input)");
            if (matcher2.find(length)) {
                return new MatchCursor(matcher2, charSequence);
            }
        }
        return null;
    }
}
