/*
 * Finds the most recently added MediaStore file whose path lies in a DCIM/GPSMap_Camera folder and
 * shows it as the gallery thumbnail. The query runs on the caller's dispatcher, and only the UI
 * calls switch to Dispatchers.Main. hasLatestMedia becomes true for an image or a video. It
 * becomes false for any other media type, for no match or for an exception, and the exception case
 * shows the plain gallery icon.
 */
package telvotia.timestampcamera.geotagphoto.gpscamera.module.main

import android.content.ContentUris
import android.os.Build
import android.provider.MediaStore
import android.util.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun MainActivity.loadLatestGalleryMedia() {
    try {
        // The % on both sides matches any path that contains the folder, for example
        // /storage/emulated/0/DCIM/GPSMap_Camera/a.jpg.
        val folderPathPattern = arrayOf("%/DCIM/GPSMap_Camera/%")
        // Xác định Uri để truy vấn
        val uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            MediaStore.Files.getContentUri(MediaStore.VOLUME_EXTERNAL) // Dùng VOLUME_EXTERNAL cho Android Q trở lên
        } else {
            MediaStore.Files.getContentUri("external") // Hỗ trợ API thấp hơn
        }

        val projection = arrayOf(
            MediaStore.Files.FileColumns._ID,
            MediaStore.Files.FileColumns.DISPLAY_NAME,
            MediaStore.Files.FileColumns.MEDIA_TYPE,
            MediaStore.Files.FileColumns.DATA
        )

        // Filters on the DATA column, the absolute file path, so the folder test is a plain string
        // match.
        val selection = "${MediaStore.Files.FileColumns.DATA} LIKE ?"
        val selectionArgs = folderPathPattern

        // Sắp xếp theo ngày thêm (mới nhất)
        val sortOrder = "${MediaStore.Files.FileColumns.DATE_ADDED} DESC"

        // A null cursor skips the whole block, which leaves hasLatestMedia and the thumbnail as
        // they were.
        contentResolver.query(uri, projection, selection, selectionArgs, sortOrder)
            ?.use { cursor -> // Sử dụng `use` để tự động đóng con trỏ
                if (cursor.moveToFirst()) {
                    val idColumnIndex = cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns._ID)
                    val mediaTypeColumnIndex = cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.MEDIA_TYPE)
                    val dataColumnIndex = cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)

                    val id = cursor.getLong(idColumnIndex)
                    val mediaType = cursor.getInt(mediaTypeColumnIndex)
                    val filePath = cursor.getString(dataColumnIndex)

                    // Tạo Uri cho file
                    val contentUri = ContentUris.withAppendedId(uri, id)

                    when (mediaType) {
                        MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE -> {
                            Log.d("MediaQuery", "Last file is an image: Path: $filePath, URI: $contentUri")
                            hasLatestMedia = true
                            withContext(Dispatchers.Main) {
                                // Images are shown by their content Uri built from the row id.
                                showLatestImage(contentUri)
                            }
                        }
                        MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO -> {
                            Log.d("MediaQuery", "Last file is a video: Path: $filePath, URI: $contentUri")
                            hasLatestMedia = true
                            withContext(Dispatchers.Main) {
                                // Videos are handed over by file path rather than by content Uri.
                                showLatestVideo(filePath)
                            }
                        }
                        else -> {
                            hasLatestMedia = false
                            withContext(Dispatchers.Main) {
                                setLatestMediaEmpty()
                            }
                        }
                    }
                } else {
                    hasLatestMedia = false
                    withContext(Dispatchers.Main) {
                        setLatestMediaEmpty()
                    }
                }
            }
    } catch (e: Exception) {
        // A failure in the query or in a getColumnIndexOrThrow lookup lands here and falls back to
        // the default icon.
        e.printStackTrace() // Xử lý ngoại lệ
        hasLatestMedia = false
        withContext(Dispatchers.Main) {
            showLatestGalleryIcon()
        }
    }
}
