package unnamed;

/**
 * The linear system an AudioMixer row belongs to; EquationVariable passes it to its client rows
 * when it becomes final or is substituted. The rows here need nothing from it.
 */
public class EquationSystem {
}
