/*
 * Converts each YUV_420_888 frame from an ImageReader into one tightly packed planar buffer,
 * yuvBuffer. The layout is width*height luma bytes, then a quarter-size U plane, then a
 * quarter-size V plane, in I420 order. Plane bytes are first copied into reusable yBuffer, uBuffer
 * and vBuffer arrays. Row-stride padding is then dropped and, for interleaved chroma with pixel
 * stride 2, only every second byte is kept. Packing runs under lock, and each acquired Image is
 * closed at the end whatever its format.
 */
package app.camera;

import android.media.Image;
import android.media.ImageReader;

import preview.PreviewTarget;
import recording.PreviewRecorder;

import java.nio.ByteBuffer;
import java.util.Iterator;
import java.util.concurrent.locks.ReentrantLock;

public final class ImageFrameReader implements ImageReader.OnImageAvailableListener {
    public final Camera2Controller owner;
    public byte[] uBuffer;
    public byte[] vBuffer;
    /**
     * Sized from the first frame's Y plane; packing later runs only when a Y plane has exactly
     * this many bytes remaining, otherwise yuvBuffer keeps its previous contents.
     */
    public byte[] yBuffer;
    /**
     * Allocated once, from the first frame's width and height.
     */
    public byte[] yuvBuffer;
    /**
     * Held for the whole packing step on the YUV path, so other holders of this lock do not see a
     * half-written frame.
     */
    public final ReentrantLock lock;

    public ImageFrameReader(Camera2Controller camera2Controller) {
        owner = camera2Controller;
        lock = new ReentrantLock();
    }

    @Override
    public final void onImageAvailable(ImageReader imageReader) {
        // The Image must be closed so the reader can hand out further frames; the final close does
        // this for every format.
        Image acquireNextImage = imageReader.acquireNextImage();
        // 35: ImageFormat.YUV_420_888
        if (acquireNextImage.getFormat() == 35) {
            Image.Plane[] planes = acquireNextImage.getPlanes();
            int width = acquireNextImage.getWidth();
            int height = acquireNextImage.getHeight();
            ReentrantLock reentrantLock = lock;
            reentrantLock.lock();
            ByteBuffer yPlaneBuffer = planes[0].getBuffer();
            ByteBuffer uPlaneBuffer = planes[1].getBuffer();
            ByteBuffer vPlaneBuffer = planes[2].getBuffer();
            if (yBuffer == null) {
                // limit minus position is the plane's readable byte count, which includes any row
                // padding.
                yBuffer = new byte[yPlaneBuffer.limit() - yPlaneBuffer.position()];
                uBuffer = new byte[uPlaneBuffer.limit() - uPlaneBuffer.position()];
                vBuffer = new byte[vPlaneBuffer.limit() - vPlaneBuffer.position()];
            }
            if (yuvBuffer == null) {
                // Three halves of the pixel count: a full Y plane plus two chroma planes, each a
                // quarter of it; e.g. 640x480 gives 307200 + 76800 + 76800 = 460800 bytes.
                yuvBuffer = new byte[((width * height) * 3) / 2];
            }
            // Packs the planes into yuvBuffer as Y, then U, then V without row padding.
            if (yPlaneBuffer.remaining() == this.yBuffer.length) {
                yPlaneBuffer.get(this.yBuffer);
                uPlaneBuffer.get(this.uBuffer);
                vPlaneBuffer.get(this.vBuffer);
                // A row stride larger than width means padded rows, so only the first width bytes
                // of each row are copied; e.g. width 640 with stride 704 copies bytes 704*r to
                // 704*r+639 to offset 640*r.
                int rowStride = planes[0].getRowStride();
                if (rowStride == width) {
                    byte[] yData = this.yBuffer;
                    System.arraycopy(yData, 0, this.yuvBuffer, 0, yData.length);
                } else {
                    for (int row = 0; row < height; row++) {
                        System.arraycopy(this.yBuffer, row * rowStride, this.yuvBuffer, row * width, width);
                    }
                }
                int ySize = width * height;
                // Pixel stride 1 means each chroma plane holds consecutive samples, so a plane is
                // copied whole or as height/2 rows of width/2 bytes.
                if (planes[1].getPixelStride() == 1) {
                    int uRowStride = planes[1].getRowStride();
                    int chromaWidth = width / 2;
                    if (uRowStride == chromaWidth) {
                        byte[] uData = this.uBuffer;
                        System.arraycopy(uData, 0, this.yuvBuffer, ySize, uData.length);
                    } else {
                        for (int row = 0; row < height / 2; row++) {
                            System.arraycopy(this.uBuffer, row * uRowStride, this.yuvBuffer, (row * chromaWidth) + ySize, chromaWidth);
                        }
                    }
                    // V starts after Y and the quarter-size U plane; for 640x480 this is 307200 +
                    // 76800 = 384000.
                    int vOffset = (ySize / 4) + ySize;
                    int vRowStride = planes[2].getRowStride();
                    if (vRowStride == chromaWidth) {
                        byte[] vData = this.vBuffer;
                        System.arraycopy(vData, 0, this.yuvBuffer, vOffset, vData.length);
                    } else {
                        for (int row = 0; row < height / 2; row++) {
                            System.arraycopy(this.vBuffer, row * vRowStride, this.yuvBuffer, (row * chromaWidth) + vOffset, chromaWidth);
                        }
                    }
                } else if (planes[1].getPixelStride() == 2) {
                    // Interleaved chroma: every second byte belongs to the plane.
                    int vIndex = 0;
                    int uRowStride = planes[1].getRowStride();
                    // With no row padding, the even indices of the whole buffer are exactly the U
                    // samples in order; e.g. bytes U0 V0 U1 V1 yield U0 U1.
                    if (uRowStride == width) {
                        int uOffset = ySize;
                        for (int index = 0; index < this.uBuffer.length; index++) {
                            if (index % 2 == 0) {
                                this.yuvBuffer[uOffset] = this.uBuffer[index];
                                uOffset++;
                            }
                        }
                    } else {
                        int row = 0;
                        int uOffset = ySize;
                        while (row < height / 2) {
                            // A padded row still holds width bytes of interleaved data, i.e.
                            // width/2 samples, starting at row*uRowStride.
                            int rowStart = row * uRowStride;
                            int index = rowStart;
                            while (index < width + rowStart) {
                                if (index % 2 == 0) {
                                    this.yuvBuffer[uOffset] = this.uBuffer[index];
                                    uOffset++;
                                }
                                index++;
                            }
                            row++;
                        }
                    }
                    // Equals ySize + ySize/4 whenever ySize is a multiple of 4, matching the
                    // planar branch; 384000 for 640x480.
                    int vOffset = ySize * 5 / 4;
                    int vRowStride = planes[2].getRowStride();
                    if (vRowStride == width) {
                        while (vIndex < this.vBuffer.length) {
                            if (vIndex % 2 == 0) {
                                this.yuvBuffer[vOffset] = this.vBuffer[vIndex];
                                vOffset++;
                            }
                            vIndex++;
                        }
                    } else {
                        for (int row = 0; row < height / 2; row++) {
                            int rowStart = row * vRowStride;
                            int index = rowStart;
                            while (index < width + rowStart) {
                                if (index % 2 == 0) {
                                    this.yuvBuffer[vOffset] = this.vBuffer[index];
                                    vOffset++;
                                }
                                index++;
                            }
                        }
                    }
                }
            }
            Camera2Controller camera2Controller = this.owner;
            if (!camera2Controller.previewTargets.isEmpty()) {
                Iterator it = camera2Controller.previewTargets.iterator();
                while (it.hasNext()) {
                    PreviewTarget previewTarget = (PreviewTarget) it.next();
                    int imageWidth = acquireNextImage.getWidth();
                    int imageHeight = acquireNextImage.getHeight();
                    PreviewRecorder previewRecorder = previewTarget.host.recorder;
                }
            }
            // Unlocked inside the same YUV branch that took the lock, so other formats never touch
            // it.
            reentrantLock.unlock();
        }
        // Reached for every format, so frames that are not YUV_420_888 are released without being
        // read.
        acquireNextImage.close();
    }
}
