package unnamed;

/** Kind of an EquationVariable (the constraint solver's variable types). */
public enum VariableType {
    UNRESTRICTED,
    CONSTANT,
    SLACK,
    ERROR,
    UNKNOWN
}
