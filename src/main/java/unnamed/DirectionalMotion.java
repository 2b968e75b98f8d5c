/*
 * Configures a MotionEffect from an integer type code. createEffect creates the effect, and
 * applyEffect sets its direction vector and speed from the code this object was built with.
 * createEffect must run before applyEffect, because applyEffect casts the inherited effect field
 * to MotionEffect.
 */
package unnamed;

public final class DirectionalMotion extends BaseTask {
    /**
     * The same code is also passed to the BaseTask constructor. Codes 51 to 58 select a direction,
     * and any other code leaves the effect untouched.
     */
    public final int type;

    public DirectionalMotion(String str, int i) {
        super(str, i);
        this.type = i;
    }

    @Override // unnamed.BaseTask
    public final void createEffect() {
        effect = new MotionEffect();
    }

    @Override // unnamed.BaseTask
    public final void applyEffect() {
        // Codes 51 to 54 give the four diagonal vectors (±1, ±1), 55 and 56 give (0, -1) and (0,
        // 1), and 57 and 58 give (1, 0) and (-1, 0). Every case uses speed 0.2; for example, 53
        // sets x to -1 and y to 1.
        switch (this.type) {
            case 51:
                ((MotionEffect) this.effect).setDirection(1.0f, 1.0f);
                ((MotionEffect) this.effect).setSpeed(0.2f);
                return;
            case 52:
                ((MotionEffect) this.effect).setDirection(1.0f, -1.0f);
                ((MotionEffect) this.effect).setSpeed(0.2f);
                return;
            case 53:
                ((MotionEffect) this.effect).setDirection(-1.0f, 1.0f);
                ((MotionEffect) this.effect).setSpeed(0.2f);
                return;
            case 54:
                ((MotionEffect) this.effect).setDirection(-1.0f, -1.0f);
                ((MotionEffect) this.effect).setSpeed(0.2f);
                return;
            case 55:
                ((MotionEffect) this.effect).setDirection(0.0f, -1.0f);
                ((MotionEffect) this.effect).setSpeed(0.20f);
                return;
            case 56:
                ((MotionEffect) this.effect).setDirection(0.0f, 1.0f);
                ((MotionEffect) this.effect).setSpeed(0.20f);
                return;
            case 57:
                ((MotionEffect) this.effect).setDirection(1.0f, 0.0f);
                ((MotionEffect) this.effect).setSpeed(0.20f);
                return;
            case 58:
                ((MotionEffect) this.effect).setDirection(-1.0f, 0.0f);
                ((MotionEffect) this.effect).setSpeed(0.20f);
                return;
            default:
                return;
        }
    }
}
