package t2;

/**
 * Holds the encoder a queued task acts on (encoder.EncoderStartTask / EncoderStopTask read
 * target).
 */
public class StyleItemClickListener {
    public Object target;

    public StyleItemClickListener(Object target) {
        this.target = target;
    }
}
