/*
 * Supplies a KernelFilterParams effect for BaseTask and configures it from the preset id.
 * createEffect installs a fresh instance, and applyPreset casts that instance back, so applyPreset
 * needs createEffect to have run first. Each id sets a grid and an amount and then recomputes
 * offsets, weights and bounds.
 */
package unnamed;

public final class KernelFilterPreset extends BaseTask {
    /**
     * Kept apart from the id passed to the base constructor so that applyPreset can switch on it.
     */
    public final int presetId;
    public KernelFilterPreset(String name, int id) {
        super(name, id);
        presetId = id;
    }
    @Override
    public final void createEffect() {
        effect = new KernelFilterParams();
    }
    @Override
    public final void applyPreset() {
        // In every case the three update calls follow the setters, in the order offsets, weights,
        // bounds. An id outside 119 to 127 leaves the effect as createEffect made it.
        switch (presetId) {
            // The only preset with a 1 by 1 grid and an amount of zero.
            case 119: {
                ((KernelFilterParams) effect).setGrid(1, 1);
                ((KernelFilterParams) effect).setAmount(0.0f);
                ((KernelFilterParams) effect).updateOffsets();
                ((KernelFilterParams) effect).updateWeights();
                ((KernelFilterParams) effect).updateBounds();
                break;
            }
            case 120: {
                ((KernelFilterParams) effect).setGrid(1, 4);
                ((KernelFilterParams) effect).setAmount(0.01f);
                ((KernelFilterParams) effect).updateOffsets();
                ((KernelFilterParams) effect).updateWeights();
                ((KernelFilterParams) effect).updateBounds();
                break;
            }
            // Uses the grid of 120 with its two dimensions swapped; 122 and 123 pair up the same
            // way.
            case 121: {
                ((KernelFilterParams) effect).setGrid(4, 1);
                ((KernelFilterParams) effect).setAmount(0.01f);
                ((KernelFilterParams) effect).updateOffsets();
                ((KernelFilterParams) effect).updateWeights();
                ((KernelFilterParams) effect).updateBounds();
                break;
            }
            case 122: {
                ((KernelFilterParams) effect).setGrid(20, 2);
                ((KernelFilterParams) effect).setAmount(0.1f);
                ((KernelFilterParams) effect).updateOffsets();
                ((KernelFilterParams) effect).updateWeights();
                ((KernelFilterParams) effect).updateBounds();
                break;
            }
            case 123: {
                ((KernelFilterParams) effect).setGrid(2, 20);
                ((KernelFilterParams) effect).setAmount(0.1f);
                ((KernelFilterParams) effect).updateOffsets();
                ((KernelFilterParams) effect).updateWeights();
                ((KernelFilterParams) effect).updateBounds();
                break;
            }
            case 124: {
                ((KernelFilterParams) effect).setGrid(2, 2);
                ((KernelFilterParams) effect).setAmount(0.01f);
                ((KernelFilterParams) effect).updateOffsets();
                ((KernelFilterParams) effect).updateWeights();
                ((KernelFilterParams) effect).updateBounds();
                break;
            }
            case 125: {
                ((KernelFilterParams) effect).setGrid(5, 5);
                ((KernelFilterParams) effect).setAmount(0.01f);
                ((KernelFilterParams) effect).updateOffsets();
                ((KernelFilterParams) effect).updateWeights();
                ((KernelFilterParams) effect).updateBounds();
                break;
            }
            case 126: {
                ((KernelFilterParams) effect).setGrid(20, 20);
                ((KernelFilterParams) effect).setAmount(0.1f);
                ((KernelFilterParams) effect).updateOffsets();
                ((KernelFilterParams) effect).updateWeights();
                ((KernelFilterParams) effect).updateBounds();
                break;
            }
            // The largest grid in the list, 100 by 100, with an amount of 0.1.
            case 127: {
                ((KernelFilterParams) effect).setGrid(100, 100);
                ((KernelFilterParams) effect).setAmount(0.1f);
                ((KernelFilterParams) effect).updateOffsets();
                ((KernelFilterParams) effect).updateWeights();
                ((KernelFilterParams) effect).updateBounds();
                break;
            }
        }
    }
}
