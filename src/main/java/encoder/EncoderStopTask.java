/*
 * Runnable like EncoderStartTask but with the kinds reversed and owner.target treated as a
 * SurfaceEncoder; the two-argument constructor sets kind 1 and the one-argument constructor sets
 * kind 0.
 */
package encoder;

public final class EncoderStopTask implements Runnable {
    public final int kind;
    public final TaskTarget owner;

    // The second parameter only selects the other task kind.
    public EncoderStopTask(TaskTarget target, FrameAnalyzer frameAnalyzer) {
        this.kind = 1;
        this.owner = target;
    }

    public EncoderStopTask(TaskTarget target) {
        this.kind = 0;
        this.owner = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ((SurfaceEncoder) this.owner.target).getClass();
                return;
            default:
                ((SurfaceEncoder) this.owner.target).getClass();
                return;
        }
    }
}
