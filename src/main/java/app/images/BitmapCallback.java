/*
 * A callback interface that receives a bitmap once it has been loaded.
 */
package app.images;

import android.graphics.Bitmap;

public interface BitmapCallback {
    void onBitmapLoaded(Bitmap bitmap);
}
