package encoder;

import t2.StyleItemClickListener;

public final class EncoderStopTask implements Runnable {
    public final int kind;
    public final StyleItemClickListener owner;

    // The second parameter only selects the other task kind.
    public EncoderStopTask(StyleItemClickListener styleItemClickListener, FrameAnalyzer frameAnalyzer) {
        this.kind = 1;
        this.owner = styleItemClickListener;
    }

    public EncoderStopTask(StyleItemClickListener styleItemClickListener) {
        this.kind = 0;
        this.owner = styleItemClickListener;
    }

    @Override
    public final void run() {
        // Both kinds cast owner.target to SurfaceEncoder. Any other target type throws
        // ClassCastException.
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
