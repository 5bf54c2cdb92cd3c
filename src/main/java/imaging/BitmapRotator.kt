package imaging

/** The camera screen's name for the media helpers (see helper.BitmapRotator). */
typealias BitmapRotator = helper.BitmapRotator
