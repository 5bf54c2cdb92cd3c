package telvotia.timestampcamera.geotagphoto.gpscamera.module.main

import android.media.MediaCodec
import java.nio.ByteBuffer

/** Hàm thu và mã hóa một khối âm thanh, thử đọc lại tối đa 3 lần */
 fun MainActivity.recordAudio() {
    synchronized(audioLock) {
        var attemptsToRead = 0
        // Only a read returning 0 or less is retried, for at most 3 reads in total.
        while (true) {
            attemptsToRead++
            val bufferInfo = MediaCodec.BufferInfo()
            val audioData = ByteArray(2048)

            // Đọc dữ liệu từ AudioRecord vào buffer
            val readResult = audioRecord?.read(audioData, 0, audioData.size) ?: 0
            paceAudioRead(readResult)
            if (readResult > 0) {
                // Đưa dữ liệu vào MediaCodec để mã hóa
                val inputBufferId = audioCodec.dequeueInputBuffer(10000)
                if (inputBufferId >= 0) {
                    val inputBuffer: ByteBuffer? = audioCodec.getInputBuffer(inputBufferId)
                    inputBuffer?.clear()
                    inputBuffer?.put(audioData, 0, readResult)
                    // The timestamp is in microseconds, as the codec expects.
                    audioCodec.queueInputBuffer(inputBufferId, 0, readResult, System.nanoTime() / 1000, 0)
                }

                // Nhận dữ liệu đã mã hóa từ MediaCodec
                drainAudioOutput(audioCodec.dequeueOutputBuffer(bufferInfo, 10000), bufferInfo)
            } else if (attemptsToRead < 3) {
                continue
            }
            break
        }
    }
}
