package lanrotra.familyphotoframe.DemoStickerTExt;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * An overlay that the user drags over a picture. Around its image it draws its control items: a
 * border, a delete control at the top left that removes it from its parent and a resize handle at
 * the bottom right that scales it.
 */
public abstract class DemoStickerView extends View {

    /**
     * Told first whenever the user touches an overlay.
     */
    public interface OnTouchSticker {
        void onTouchedSticker();
    }

    private static final int MOVE = 0, RESIZE = 1, DELETE = 2;

    private final OnTouchSticker onTouchSticker;
    private final float margin;
    private final int touchSlop;
    private final Paint border = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint delete = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint resize = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean controlItemsHidden;
    private float scale = 1;
    private int mode;
    private boolean dragged;
    private float downX, downY, downTranslationX, downTranslationY, downScale;

    protected DemoStickerView(Context context, OnTouchSticker onTouchSticker) {
        super(context);
        this.onTouchSticker = onTouchSticker;
        float density = getResources().getDisplayMetrics().density;
        margin = 12 * density;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        border.setStyle(Paint.Style.STROKE);
        border.setStrokeWidth(2 * density);
        border.setColor(Color.WHITE);
        delete.setColor(Color.RED);
        resize.setColor(Color.BLUE);
        setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    /**
     * The picture the overlay shows, or null for none.
     */
    protected abstract Bitmap getImage();

    public void setControlItemsHidden(boolean hidden) {
        controlItemsHidden = hidden;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Bitmap image = getImage();
        setMeasuredDimension(Math.round((image == null ? 0 : image.getWidth()) * scale + 2 * margin),
                Math.round((image == null ? 0 : image.getHeight()) * scale + 2 * margin));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        RectF bounds = new RectF(margin, margin, getWidth() - margin, getHeight() - margin);
        Bitmap image = getImage();
        if (image != null) {
            canvas.drawBitmap(image, null, bounds, null);
        }
        if (!controlItemsHidden) {
            canvas.drawRect(bounds, border);
            canvas.drawCircle(margin, margin, margin, delete);
            canvas.drawCircle(getWidth() - margin, getHeight() - margin, margin, resize);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The controls answer only if they showed when the touch began.
                if (!controlItemsHidden && near(event, margin, margin)) {
                    mode = DELETE;
                } else if (!controlItemsHidden && near(event, getWidth() - margin, getHeight() - margin)) {
                    mode = RESIZE;
                } else {
                    mode = MOVE;
                }
                onTouchSticker.onTouchedSticker();
                dragged = false;
                downX = event.getRawX();
                downY = event.getRawY();
                downTranslationX = getTranslationX();
                downTranslationY = getTranslationY();
                downScale = scale;
                return true;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getRawX() - downX, dy = event.getRawY() - downY;
                dragged |= Math.hypot(dx, dy) > touchSlop;
                if (!dragged) {
                    break;
                }
                if (mode == MOVE) {
                    setTranslationX(downTranslationX + dx);
                    setTranslationY(downTranslationY + dy);
                } else if (mode == RESIZE) {
                    // The overlay is centred in its parent, so its corner moves half as far as its
                    // size grows: twice the drag over width plus height keeps the handle under the
                    // finger.
                    Bitmap image = getImage();
                    float size = image == null ? 0 : image.getWidth() + image.getHeight();
                    scale = Math.max(0.2f, downScale + 2 * (dx + dy) / Math.max(1, size));
                    requestLayout();
                }
                break;
            case MotionEvent.ACTION_UP:
                if (!dragged && mode == DELETE) {
                    ((ViewGroup) getParent()).removeView(this);
                } else if (!dragged) {
                    performClick();
                }
                break;
        }
        return true;
    }

    private boolean near(MotionEvent event, float x, float y) {
        return Math.hypot(event.getX() - x, event.getY() - y) <= margin;
    }
}
