package imageutil

/** The preview's name for the media helpers (see helper.BitmapRotator). */
typealias BitmapRotator = helper.BitmapRotator
