package unnamed;

/**
 * One row of the constraint solver that EquationVariable and SoundVoiceList (mode 0) belong to:
 * variable = constant + sum(coefficient * var), the coefficients kept in a SoundVoiceList.
 */
public class AudioMixer {
    public EquationVariable variable;
    public float constantValue;
    public final SoundVoiceList variables;

    public AudioMixer(AudioBank cache) {
        this.variables = new SoundVoiceList(this, cache);
    }

    /** A variable of this row got its final value: fold it into the constant. */
    public void applyFinalVariable(EquationSystem system, EquationVariable v, boolean removeFromDefinition) {
        if (v == null || !v.isConstant) {
            return;
        }
        float value = variables.getValue(v);
        constantValue += v.constantValue * value;
        variables.removeSource(v, removeFromDefinition);
        if (removeFromDefinition) {
            v.removeClientEquation(this);
        }
    }

    /** Substitutes the definition row's variable by that row's terms. */
    public void applyRow(EquationSystem system, AudioMixer definition, boolean removeFromDefinition) {
        float value = variables.mergeFrom(definition, removeFromDefinition);
        constantValue += definition.constantValue * value;
        if (removeFromDefinition) {
            definition.variable.removeClientEquation(this);
        }
    }
}
