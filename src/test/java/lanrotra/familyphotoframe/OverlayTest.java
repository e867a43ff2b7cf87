/*
 * Drives the sticker and text overlays of ImageEditingSecond with synthetic touch events. Two
 * stickers are added from the tray; one is dragged, selected and resized, and the other is
 * deleted. Text typed in TextActivity is then added as a further overlay. The saved JPEG at
 * ImageEditingMain.selected_uri is scanned to prove that the sticker and text were drawn and no
 * red delete control was. Shared uses the static helpers touch and controlsShow for the same
 * checks in other editors.
 */
package lanrotra.familyphotoframe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Environment;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import lanrotra.familyphotoframe.Activity.ImageEditingMain;
import lanrotra.familyphotoframe.Activity.ImageEditingSecond;
import lanrotra.familyphotoframe.DemoStickerTExt.StickerImageView;
import lanrotra.familyphotoframe.Text.TextActivity;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OverlayTest {

    @After
    public void tearDown() throws Exception {
        Shared.resetImageLoaders();
    }

    /**
     * Builds a one-pointer event with equal down and event times and sends it straight to view, so
     * x and y are in view's own coordinates and the parent's hit testing is skipped.
     */
    static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    /** Whether overlay shows its delete control, the red disc at its top left. */
    static boolean controlsShow(View overlay) {
        // Renders the overlay and reads pixel (5, 5); the match with Color.RED is exact, so any
        // tint or partial alpha on the control makes this false.
        return Shared.capture(overlay).getPixel(5, 5) == Color.RED;
    }

    /**
     * A loose red test for decoded JPEG pixels, whose colours compression shifts: red above 200,
     * with green and blue under 80.
     */
    static boolean red(int pixel) {
        return Color.red(pixel) > 200 && Color.green(pixel) < 80 && Color.blue(pixel) < 80;
    }

    @Test
    public void addMoveDeleteStickersAndTextThenSaveWithoutControls() throws Exception {
        // The editor opens whatever path selected_uri holds, and the save repoints it at the new
        // file, which the end of the test decodes.
        ImageEditingMain.selected_uri = Shared.photo(Environment.getExternalStorageDirectory(), "white.jpg", 40, 40,
                Color.WHITE).getPath();
        ImageEditingSecond editor = Robolectric.setupActivity(ImageEditingSecond.class);
        ViewGroup picture = editor.findViewById(R.id.FrameLayout);
        // Children already in the layout are counted, so the overlays added later are found by
        // index from here on.
        int pictureViews = picture.getChildCount();

        editor.findViewById(R.id.linearStickers).performClick();
        RecyclerView tray = editor.findViewById(R.id.stickerlistview);
        // The tray's 4 items bind asynchronously; item 2 is added first and item 0 second, so the
        // square is child pictureViews and the circle is pictureViews + 1.
        Shared.waitFor(() -> tray.getChildCount() == 4);
        tray.getChildAt(2).findViewById(R.id.img_sticker).performClick();
        tray.getChildAt(0).findViewById(R.id.img_sticker).performClick();
        Shared.waitFor(() -> picture.getChildAt(pictureViews + 1).getWidth() > 0);
        View square = picture.getChildAt(pictureViews), circle = picture.getChildAt(pictureViews + 1);
        assertTrue(square instanceof StickerImageView);

        // A drag moves the square and hides every overlay's controls; a tap shows the square's.
        touch(square, MotionEvent.ACTION_DOWN, 40, 40);
        touch(square, MotionEvent.ACTION_MOVE, 90, 70);
        touch(square, MotionEvent.ACTION_UP, 90, 70);
        // The drag from (40, 40) to (90, 70) is 50 across and 30 down, and it lands in the
        // translation, not the layout position.
        assertEquals(50, square.getTranslationX(), 0.01);
        assertEquals(30, square.getTranslationY(), 0.01);
        assertFalse(controlsShow(square));
        assertFalse(controlsShow(circle));
        // A down and an up at one point, with no move between them, count as a tap.
        touch(square, MotionEvent.ACTION_DOWN, 40, 40);
        touch(square, MotionEvent.ACTION_UP, 40, 40);
        assertTrue(controlsShow(square));
        assertFalse(controlsShow(circle));

        // Dragging its resize handle, at the bottom right, 20 px out makes it 40 px larger.
        int width = square.getWidth(), corner = width - 10;
        touch(square, MotionEvent.ACTION_DOWN, corner, corner);
        touch(square, MotionEvent.ACTION_MOVE, corner + 20, corner + 20);
        touch(square, MotionEvent.ACTION_UP, corner + 20, corner + 20);
        Shared.waitFor(() -> square.getWidth() == width + 40);

        // The circle's delete control removes it once its controls show.
        touch(circle, MotionEvent.ACTION_DOWN, 30, 30);
        touch(circle, MotionEvent.ACTION_UP, 30, 30);
        assertTrue(controlsShow(circle));
        touch(circle, MotionEvent.ACTION_DOWN, 10, 10);
        touch(circle, MotionEvent.ACTION_UP, 10, 10);
        assertEquals(pictureViews + 1, picture.getChildCount());

        // Typed text comes back as an overlay.
        editor.findViewById(R.id.ll_text).performClick();
        // Robolectric does not run the started activity, so it is built from the captured intent
        // and given "Hi". The editor is then handed RESULT_OK with no data.
        ShadowActivity.IntentForResult forText = shadowOf(editor).getNextStartedActivityForResult();
        TextActivity text = Robolectric.buildActivity(TextActivity.class, forText.intent).setup().get();
        ((EditText) text.findViewById(R.id.editText)).setText("Hi");
        text.findViewById(R.id.done).performClick();
        shadowOf(editor).receiveResult(forText.intent, Activity.RESULT_OK, null);
        // The new text overlay takes index pictureViews + 1, freed by the deleted circle, and
        // starts with its controls showing.
        assertEquals(pictureViews + 2, picture.getChildCount());
        Shared.waitFor(() -> picture.getChildAt(pictureViews + 1).getWidth() > 0);
        assertTrue(controlsShow(picture.getChildAt(pictureViews + 1)));

        // The save draws the sticker and the text, but no control.
        editor.findViewById(R.id.save).performClick();
        // The save finishes the editor once it is written, so the looper is pumped until then.
        Shared.waitFor(editor::isFinishing);
        Bitmap jpeg = BitmapFactory.decodeFile(ImageEditingMain.selected_uri);
        boolean blue = false, black = false;
        // Every pixel is scanned: none may be red, so no delete control was drawn, while both a
        // blue and a black pixel must appear against the white photo.
        for (int x = 0; x < jpeg.getWidth(); x++) {
            for (int y = 0; y < jpeg.getHeight(); y++) {
                int pixel = jpeg.getPixel(x, y);
                assertFalse(red(pixel));
                blue |= Color.blue(pixel) > 180 && Color.red(pixel) < 60;
                black |= Color.red(pixel) < 40 && Color.green(pixel) < 40 && Color.blue(pixel) < 40;
            }
        }
        assertTrue(blue && black);
    }
}
