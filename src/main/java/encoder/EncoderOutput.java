/*
 * An H.264 encoder takes its input from a Surface, so frames arrive through GL drawing rather than
 * through buffers. Its output is written into an MP4 file. The muxer can only start once the codec
 * reports its output format, so drainEncoder adds the track and starts the muxer on
 * INFO_OUTPUT_FORMAT_CHANGED. Call drainEncoder(false) after each frame, drainEncoder(true) once
 * at the end, and then release.
 */
package encoder;

import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.util.Log;
import android.view.Surface;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * The video side of an encoder thread: an H.264 MediaCodec fed through its input Surface, and the
 * MP4 muxer its output goes to. drainEncoder moves what the codec has finished into the muxer.
 */
public final class EncoderOutput {
    private static final String TAG = "EncoderOutput";
    private static final String MIME_TYPE = MediaFormat.MIMETYPE_VIDEO_AVC;
    private static final int FRAME_RATE = 30;
    private static final int IFRAME_INTERVAL = 5;
    /**
     * Each dequeue waits up to 10 ms. With the 50-poll limit, an end-of-stream drain gives up
     * after about half a second with no output.
     */
    private static final long TIMEOUT_US = 10_000L;
    /** How many empty polls an end-of-stream drain waits before giving up on the codec. */
    private static final int MAX_EMPTY_POLLS_AT_END = 50;

    public final Surface inputSurface;
    private final MediaCodec codec;
    private final MediaMuxer muxer;
    private final MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();
    private int trackIndex = -1;
    private boolean muxerStarted;

    public EncoderOutput(int width, int height, int bitRate, File outputFile) throws IOException {
        MediaFormat format = MediaFormat.createVideoFormat(MIME_TYPE, width, height);
        // COLOR_FormatSurface means input comes from createInputSurface. That call has to come
        // after configure and before start, as it does below.
        format.setInteger(MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface);
        format.setInteger(MediaFormat.KEY_BIT_RATE, bitRate);
        format.setInteger(MediaFormat.KEY_FRAME_RATE, FRAME_RATE);
        format.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, IFRAME_INTERVAL);
        codec = MediaCodec.createEncoderByType(MIME_TYPE);
        codec.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
        inputSurface = codec.createInputSurface();
        codec.start();
        // The muxer is created here but not started. It starts in drainEncoder once the track
        // format is known.
        muxer = new MediaMuxer(outputFile.toString(), MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
    }

    /**
     * Writes every finished output buffer to the muxer. With endOfStream it first signals the end
     * and keeps draining until the codec reports it, or until it stays silent for
     * MAX_EMPTY_POLLS_AT_END polls.
     */
    public void drainEncoder(boolean endOfStream) {
        if (endOfStream) {
            // No frame may be drawn into inputSurface after this call.
            codec.signalEndOfInputStream();
        }
        int emptyPolls = 0;
        while (true) {
            int status = codec.dequeueOutputBuffer(bufferInfo, TIMEOUT_US);
            if (status == MediaCodec.INFO_TRY_AGAIN_LATER) {
                // Without endOfStream the loop leaves as soon as nothing is ready, so per-frame
                // draining waits at most one timeout.
                if (!endOfStream || ++emptyPolls >= MAX_EMPTY_POLLS_AT_END) {
                    break;
                }
            } else if (status == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                if (muxerStarted) {
                    // A second format change would need a second track after the muxer has
                    // started, and MediaMuxer does not allow that.
                    throw new IllegalStateException("format changed twice");
                }
                trackIndex = muxer.addTrack(codec.getOutputFormat());
                muxer.start();
                muxerStarted = true;
            } else if (status >= 0) {
                ByteBuffer data = codec.getOutputBuffer(status);
                // Config data is already part of the format passed to addTrack. Its size is
                // therefore set to zero, and the buffer is released without being written.
                if ((bufferInfo.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0) {
                    // The codec config went into the track format already.
                    bufferInfo.size = 0;
                }
                // Samples that arrive before the muxer has started are dropped, because
                // writeSampleData needs a started muxer and a track index.
                if (bufferInfo.size != 0 && data != null && muxerStarted) {
                    data.position(bufferInfo.offset);
                    data.limit(bufferInfo.offset + bufferInfo.size);
                    muxer.writeSampleData(trackIndex, data, bufferInfo);
                }
                // Every dequeued buffer must be handed back, whether it was written or not, or the
                // codec runs out of output buffers.
                codec.releaseOutputBuffer(status, false);
                if ((bufferInfo.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                    break;
                }
            }
        }
    }

    /** Stops and frees the codec, its surface and the muxer. */
    public void release() {
        try {
            codec.stop();
        } catch (IllegalStateException e) {
            Log.w(TAG, "codec stop", e);
        }
        // stop can throw if the codec never started or has already failed. In that case the
        // warning is logged and release still runs.
        codec.release();
        if (inputSurface != null) {
            inputSurface.release();
        }
        try {
            // MediaMuxer.stop throws if the muxer was never started, for example when no frame
            // came out. So it is only called after a start.
            if (muxerStarted) {
                muxer.stop();
            }
        } catch (IllegalStateException e) {
            Log.w(TAG, "muxer stop", e);
        }
        muxer.release();
    }
}
