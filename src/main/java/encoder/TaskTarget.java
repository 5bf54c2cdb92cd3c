/*
 * A mutable public box for one untyped reference.
 */
package encoder;

/**
 * Holds the encoder a queued task acts on (EncoderStartTask / EncoderStopTask read target).
 */
public class TaskTarget {
    public Object target;

    public TaskTarget(Object target) {
        this.target = target;
    }
}
