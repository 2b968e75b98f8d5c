/*
 * Variable record for a linear equation system. It keeps an id, an index, a type, a constant value
 * and a growable array of client equations that reference it. addClientEquation and
 * removeClientEquation maintain that array without duplicates. setFinalValue and removeFromSystem
 * push a change into every client and then empty the array, and reset returns the record to its
 * unused state.
 */
package unnamed;

import java.util.Arrays;

public final class EquationVariable implements Comparable {
    public final float[] strengths;
    public final float[] tmpVector;
    public AudioMixer[] clientEquations;
    public int clientEquationsCount;
    public float constantValue;
    public boolean inGoal;
    public int pivotCount;
    public VariableType type;
    /**
     * A value of -1 marks that no id or index is assigned; reset restores both.
     */
    public int id = -1;
    public int index = -1;
    public int usageCount = 0;
    public boolean isConstant = false;

    public EquationVariable(VariableType type) {
        this.strengths = new float[9];
        this.tmpVector = new float[9];
        this.clientEquations = new AudioMixer[16];
        this.clientEquationsCount = 0;
        this.pivotCount = 0;
        this.type = type;
    }

    /**
     * Scans the array by identity and ignores an equation that is already present. When the array
     * is full it doubles, so the 16 starting slots grow to 32 on the 17th distinct equation.
     */
    public final void addClientEquation(AudioMixer equation) {
        int i = 0;
        while (true) {
            int i2 = this.clientEquationsCount;
            if (i >= i2) {
                AudioMixer[] audioMixerArr = this.clientEquations;
                if (i2 >= audioMixerArr.length) {
                    this.clientEquations = Arrays.copyOf(audioMixerArr, audioMixerArr.length * 2);
                }
                AudioMixer[] audioMixerArr2 = this.clientEquations;
                int i3 = this.clientEquationsCount;
                audioMixerArr2[i3] = equation;
                this.clientEquationsCount = i3 + 1;
                return;
            }
            if (this.clientEquations[i] == equation) {
                return;
            } else {
                i++;
            }
        }
    }

    /**
     * Removes the first match by shifting later entries one place left, keeping their order; an
     * equation that is not present leaves the array unchanged.
     */
    public final void removeClientEquation(AudioMixer equation) {
        int i = this.clientEquationsCount;
        for (int i2 = 0; i2 < i; i2++) {
            if (this.clientEquations[i2] == equation) {
                while (i2 < i - 1) {
                    AudioMixer[] audioMixerArr = this.clientEquations;
                    int i3 = i2 + 1;
                    audioMixerArr[i2] = audioMixerArr[i3];
                    i2 = i3;
                }
                this.clientEquationsCount--;
                return;
            }
        }
    }

    public final void reset() {
        this.type = VariableType.UNKNOWN;
        this.usageCount = 0;
        this.id = -1;
        this.index = -1;
        this.constantValue = 0.0f;
        this.isConstant = false;
        int i = this.clientEquationsCount;
        for (int i2 = 0; i2 < i; i2++) {
            this.clientEquations[i2] = null;
        }
        this.clientEquationsCount = 0;
        this.pivotCount = 0;
        this.inGoal = false;
        Arrays.fill(this.tmpVector, 0.0f);
    }

    @Override // java.lang.Comparable
    public final int compareTo(Object obj) {
        // Orders variables by ascending id; for example, ids 3 and 7 compare as -4.
        return this.id - ((EquationVariable) obj).id;
    }

    /**
     * Marks the variable as constant with the given value and clears index before each client
     * applies it. The array is then emptied, so each client is notified once.
     */
    public final void setFinalValue(EquationSystem system, float value) {
        this.constantValue = value;
        this.isConstant = true;
        int i = this.clientEquationsCount;
        this.index = -1;
        for (int i2 = 0; i2 < i; i2++) {
            this.clientEquations[i2].applyFinalVariable(system, this, false);
        }
        this.clientEquationsCount = 0;
    }

    /**
     * Each client applies the given equation row, and the client array is then emptied.
     */
    public final void removeFromSystem(EquationSystem system, AudioMixer equation) {
        int i = this.clientEquationsCount;
        for (int i2 = 0; i2 < i; i2++) {
            this.clientEquations[i2].applyRow(system, equation, false);
        }
        this.clientEquationsCount = 0;
    }

    @Override
    public final String toString() {
        return "" + this.id;
    }
}
