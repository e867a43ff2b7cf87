/*
 * Drives TextActivity's done button under Robolectric. With an empty field, the activity shows a
 * toast, stays open and leaves the static finalBitmapText null. After typing, it finishes with
 * RESULT_OK and stores a bitmap of the text. The test reads that static field directly.
 */
package lanrotra.familyphotoframe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import lanrotra.familyphotoframe.Text.TextActivity;

/**
 * Native graphics mode makes drawing produce real pixels, which the ink check below reads.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TextActivityTest {

    @Test
    public void emptyTextStaysAndTypedTextBecomesABitmap() {
        // The static field outlives earlier tests in the same JVM, so it is cleared for the null
        // assertion to mean anything.
        TextActivity.finalBitmapText = null;
        TextActivity text = Robolectric.setupActivity(TextActivity.class);

        text.findViewById(R.id.done).performClick();
        assertFalse(text.isFinishing());
        assertNotNull(ShadowToast.getLatestToast());
        assertNull(TextActivity.finalBitmapText);

        ((EditText) text.findViewById(R.id.editText)).setText("Hello");
        text.findViewById(R.id.done).performClick();
        assertTrue(text.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(text).getResultCode());
        Bitmap bitmap = TextActivity.finalBitmapText;
        // As wide as the text: wider than tall, with ink in it.
        assertTrue(bitmap.getWidth() > bitmap.getHeight());
        boolean ink = false;
        for (int x = 0; x < bitmap.getWidth(); x++) {
            // Only the middle row is scanned; one fully opaque pixel there counts as drawn text.
            ink |= Color.alpha(bitmap.getPixel(x, bitmap.getHeight() / 2)) == 255;
        }
        assertTrue(ink);
    }
}
