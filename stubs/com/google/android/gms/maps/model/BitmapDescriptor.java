// Stand-in for the maps marker image (no Play services here): it keeps where the image comes from,
// a drawable resource id or a Bitmap, and draws it on demand.
package com.google.android.gms.maps.model;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

public class BitmapDescriptor {
    private final Object source;

    /**
     * The library's constructor takes a wrapped service handle; this stub takes the Bitmap or
     * resource id itself.
     */
    public BitmapDescriptor(Object source) {
        this.source = source;
    }

    /** The image, or null when the descriptor has no source. */
    public Bitmap toBitmap(Context context) {
        if (source instanceof Bitmap) {
            return (Bitmap) source;
        }
        if (!(source instanceof Integer)) {
            return null;
        }
        Drawable drawable = context.getDrawable((Integer) source);
        int width = Math.max(1, drawable.getIntrinsicWidth());
        int height = Math.max(1, drawable.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(new Canvas(bitmap));
        return bitmap;
    }
}
