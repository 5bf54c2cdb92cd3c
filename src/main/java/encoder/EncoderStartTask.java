package encoder;

import t2.StyleItemClickListener;

public final class EncoderStartTask implements Runnable {
    public final int kind;
    public final StyleItemClickListener owner;

    // The second parameter only selects the other task kind.
    public EncoderStartTask(StyleItemClickListener listener, FrameAnalyzer frameAnalyzer) {
        // Unlike EncoderStopTask, the two-argument constructor here gives kind 0.
        this.kind = 0;
        this.owner = listener;
    }

    public EncoderStartTask(StyleItemClickListener listener) {
        this.kind = 1;
        this.owner = listener;
    }

    @Override
    public final void run() {
        // Both kinds cast owner.target to RecordEncoder. Any other target type throws
        // ClassCastException.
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
