package encoder;

/** The encoder package's name for app.render.FrameListener: one interface under both names. */
public interface FrameListener extends app.render.FrameListener {
}
