// Stand-in for a video encoder's input surface (the codec device this host lacks: under Robolectric
// MediaCodec.createInputSurface() gives null). Frames drawn on it are handed to the host's MediaCodec
// through its input buffers, one sample per frame: "VFRM", width and height (16-bit each, big-endian),
// then the frame scaled down to fit one input buffer, as RGB565. What comes out of the codec is what
// the app writes into its muxer.
package media.standin;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.media.MediaCodec;
import android.view.Surface;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class EncoderInputSurface extends Surface {
    private static final int HEADER = 8;
    private final MediaCodec codec;
    private final Bitmap frame;
    private final long startNanos = System.nanoTime();
    private boolean valid = true;
    private boolean first = true;
    private int framesQueued;

    public EncoderInputSurface(MediaCodec codec, int width, int height) {
        this.codec = codec;
        this.frame = Bitmap.createBitmap(Math.max(1, width), Math.max(1, height), Bitmap.Config.ARGB_8888);
    }

    /** Frames the codec took so far. */
    public int getFramesQueued() {
        return framesQueued;
    }

    @Override
    public boolean isValid() {
        return valid;
    }

    @Override
    public Canvas lockCanvas(Rect inOutDirty) {
        // inOutDirty is neither read nor changed here, unlike Surface.lockCanvas, which may widen
        // it to the area that the caller must redraw.
        return new Canvas(frame);
    }

    public Canvas lockHardwareCanvas() {
        return new Canvas(frame);
    }

    /** The frame goes to the codec, or is dropped when the codec has no free input buffer. */
    @Override
    public void unlockCanvasAndPost(Canvas canvas) {
        if (!valid) return;
        // MediaCodec takes the timeout in microseconds, so this waits 10 ms, and the frame is
        // dropped if no buffer frees in time.
        int index = codec.dequeueInputBuffer(10_000);
        if (index < 0) return;
        ByteBuffer input = codec.getInputBuffer(index);
        if (input == null) return;
        input.clear();
        int pixels = Math.max(1, (input.capacity() - HEADER) / 2);
        double scale = Math.min(1.0, Math.sqrt(pixels / (double) (frame.getWidth() * frame.getHeight())));
        int w = Math.max(1, (int) (frame.getWidth() * scale));
        int h = Math.max(1, (int) (frame.getHeight() * scale));
        while (w * h > pixels) {
            if (w >= h) w--; else h--;
        }
        Bitmap small = Bitmap.createScaledBitmap(frame, w, h, true);
        int[] argb = new int[w * h];
        small.getPixels(argb, 0, w, 0, 0, w, h);
        ByteBuffer pixelBytes = ByteBuffer.allocate(w * h * 2).order(ByteOrder.LITTLE_ENDIAN);
        for (int pixel : argb) {
            int r = (pixel >> 16) & 0xFF;
            int g = (pixel >> 8) & 0xFF;
            int b = pixel & 0xFF;
            pixelBytes.putShort((short) (((r >> 3) << 11) | ((g >> 2) << 5) | (b >> 3)));
        }
        input.put((byte) 'V').put((byte) 'F').put((byte) 'R').put((byte) 'M');
        input.putShort((short) w).putShort((short) h);
        input.put(pixelBytes.array(), 0, w * h * 2);
        long ptsUs = (System.nanoTime() - startNanos) / 1000;
        codec.queueInputBuffer(index, 0, input.position(), ptsUs, first ? MediaCodec.BUFFER_FLAG_KEY_FRAME : 0);
        first = false;
        framesQueued++;
    }

    @Override
    public void release() {
        // This only marks the surface invalid, so later posts are ignored, while Surface.release
        // frees the native surface.
        valid = false;
    }
}
