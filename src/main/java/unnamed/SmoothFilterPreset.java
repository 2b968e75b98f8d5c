/*
 * Supplies a FlyEyeTransition effect for BaseTask and sets its size, zoom and color separation
 * from the preset id. applyPreset casts the instance that createEffect stored, so it needs
 * createEffect to have run first.
 */
package unnamed;

public final class SmoothFilterPreset extends BaseTask {
    public final int presetId;
    public SmoothFilterPreset(String name, int id) {
        super(name, id);
        presetId = id;
    }
    @Override
    public final void createEffect() {
        effect = new FlyEyeTransition();
    }
    @Override
    public final void applyPreset() {
        // An unlisted id leaves the effect as it was constructed.
        switch (presetId) {
            default: break;
            case 234: {
                ((FlyEyeTransition)effect).setSize(0.2f);
                ((FlyEyeTransition)effect).setZoom(50.0f);
                ((FlyEyeTransition)effect).setColorSeparation(0.9f);
                break;
            }
            case 235: {
                ((FlyEyeTransition)effect).setSize(0.04f);
                ((FlyEyeTransition)effect).setZoom(50.0f);
                ((FlyEyeTransition)effect).setColorSeparation(0.3f);
                break;
            }
            // Differs from 235 only in zoom, 500 instead of 50.
            case 236: {
                ((FlyEyeTransition)effect).setSize(0.04f);
                ((FlyEyeTransition)effect).setZoom(500.0f);
                ((FlyEyeTransition)effect).setColorSeparation(0.3f);
                break;
            }
            case 237: {
                ((FlyEyeTransition)effect).setSize(0.04f);
                ((FlyEyeTransition)effect).setZoom(20.0f);
                ((FlyEyeTransition)effect).setColorSeparation(0.5f);
                break;
            }
        }
    }
}
