/*
 * Runnable whose kind selects a branch of run that treats owner.target as a RecordEncoder; the
 * two-argument constructor sets kind 0 and the one-argument constructor sets kind 1.
 */
package encoder;

public final class EncoderStartTask implements Runnable {
    public final int kind;
    public final TaskTarget owner;

    // The second parameter only selects the other task kind.
    public EncoderStartTask(TaskTarget target, FrameAnalyzer frameAnalyzer) {
        this.kind = 0;
        this.owner = target;
    }

    public EncoderStartTask(TaskTarget target) {
        this.kind = 1;
        this.owner = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ((RecordEncoder) this.owner.target).getClass();
                return;
            default:
                ((RecordEncoder) this.owner.target).getClass();
                return;
        }
    }
}
