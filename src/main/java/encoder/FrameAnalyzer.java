package encoder;

/**
 * Marks the second constructor of EncoderStartTask / EncoderStopTask (the argument only picks the
 * task kind) and types the encoders' config slot. It carries no state.
 */
public final class FrameAnalyzer {
}
