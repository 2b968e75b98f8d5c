package unnamed;

/**
 * The constraint solver's priority goal row that MixedHandler kind 21 accesses.
 */
public class GoalRow {
}
