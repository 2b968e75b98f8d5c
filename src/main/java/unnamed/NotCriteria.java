package unnamed;

import java.util.List;

/**
 * Wrapper criteria for negation.
 *
 * This criteria only matches if none of its wrapped criteria match.
 */
public final class NotCriteria implements Criterion {
  public final List criteria;

  public NotCriteria(List criteria) {
    this.criteria = criteria;
  }

  /** Returns {@code true} if the provided values match none of the wrapped criteria. */
  @Override
  public final boolean matches(Logger3 logger, CriteriaMetadata metadata) {
    // The loop stops at the first matching criterion. An empty list matches every input, because
    // nothing can match.
    for (Condition criterion : (List<Condition>) criteria) {
      if (AppConfig2.matchesCondition(logger, criterion, metadata)) {
        return false;
      }
    }
    return true;
  }

  @Override
  public final String toString() {
    return "not(" + criteria + ")";
  }
}
