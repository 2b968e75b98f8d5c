/*
 * A BaseTask whose state is a DoorwayTransition, with applyPreset choosing its reflection,
 * perspective and depth from the id given at construction.
 */
package unnamed;

public final class FilterPresetBuilder extends BaseTask {

    public final int presetId;

    public FilterPresetBuilder(final String str, final int id) {
        super(str, id);
        presetId = id;
    }

    @Override
    public final void createState() {
        state = new DoorwayTransition();
    }

    @Override
    public final void applyPreset() {
        // state is cast to DoorwayTransition, so createState must have set it before this runs.
        // Ids 99 to 103 each set all three values, and any other id leaves the state as created;
        // for example, id 102 gives reflection 0, perspective 0.5 and depth -0.9.
        switch (presetId) {
            case 99:
                ((DoorwayTransition) state).setReflection(0.4f);
                ((DoorwayTransition) state).setPerspective(0.4f);
                ((DoorwayTransition) state).setDepth(3f);
                break;
            case 100:
                ((DoorwayTransition) state).setReflection(0.0f);
                ((DoorwayTransition) state).setPerspective(0.5f);
                ((DoorwayTransition) state).setDepth(0.0f);
                break;
            case 101:
                ((DoorwayTransition) state).setReflection(0.0f);
                ((DoorwayTransition) state).setPerspective(0.5f);
                ((DoorwayTransition) state).setDepth(1.0f);
                break;
            case 102:
                ((DoorwayTransition) state).setReflection(0.0f);
                ((DoorwayTransition) state).setPerspective(0.5f);
                ((DoorwayTransition) state).setDepth(-0.9f);
                break;
            case 103:
                ((DoorwayTransition) state).setReflection(0.4f);
                ((DoorwayTransition) state).setPerspective(0.1f);
                ((DoorwayTransition) state).setDepth(1.0f);
                break;
        }
    }
}
