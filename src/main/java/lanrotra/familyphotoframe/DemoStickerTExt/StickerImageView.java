/*
 * Supplies DemoStickerView, through getImage, with the one bitmap that sets the overlay's size and
 * content.
 */
package lanrotra.familyphotoframe.DemoStickerTExt;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * A sticker or text overlay that shows one bitmap.
 */
public class StickerImageView extends DemoStickerView {

    private Bitmap image;

    public StickerImageView(Context context, OnTouchSticker onTouchSticker) {
        super(context, onTouchSticker);
    }

    public void setImageBitmap(Bitmap image) {
        this.image = image;
        // The size depends on the bitmap, so a layout pass is requested as well as a redraw.
        requestLayout();
        invalidate();
    }

    @Override
    protected Bitmap getImage() {
        return image;
    }
}
