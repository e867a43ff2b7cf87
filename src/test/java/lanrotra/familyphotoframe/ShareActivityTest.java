/*
 * Covers the end of the frame path: a plain magenta bitmap in EditFrame.frmbmp is saved from
 * EditFrame1, and ShareActivity is started from the intent that save produced. The test checks the
 * shown picture and the share chooser's ACTION_SEND intent for the JPEG at Glob._url. It also
 * checks that the back control finishes the screen.
 */
package lanrotra.familyphotoframe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

import lanrotra.familyphotoframe.Activity.EditFrame;
import lanrotra.familyphotoframe.Activity.EditFrame1;
import lanrotra.familyphotoframe.Activity.ShareActivity;
import lanrotra.familyphotoframe.splashexitforphotovideo.Glob;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShareActivityTest {

    @Test
    public void showsTheSavedPictureAndSharesItsFile() {
        // EditFrame1 starts from frmbmp, so it is set before the activity is built; a single flat
        // colour lets the middle pixel be checked after JPEG compression.
        EditFrame.frmbmp = Bitmap.createBitmap(30, 30, Bitmap.Config.ARGB_8888);
        EditFrame.frmbmp.eraseColor(Color.MAGENTA);
        EditFrame1 edit1 = Robolectric.setupActivity(EditFrame1.class);
        edit1.findViewById(R.id.btn_save).performClick();
        ShareActivity share = Robolectric.buildActivity(ShareActivity.class, Shared.next(edit1, ShareActivity.class)).setup().get();

        Bitmap shown = ((BitmapDrawable) ((ImageView) share.findViewById(R.id.image)).getDrawable()).getBitmap();
        View framelayout = edit1.findViewById(R.id.framelayout);
        // The shown bitmap must be as wide as framelayout, not 30 px wide like frmbmp.
        assertEquals(framelayout.getWidth(), shown.getWidth());
        assertTrue(Shared.near(shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2), Color.MAGENTA));

        share.findViewById(R.id.share).performClick();
        Intent chooser = shadowOf(share).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real intent in EXTRA_INTENT; its stream must be a file Uri for the
        // very path the save recorded in Glob._url.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/jpeg", send.getType());
        assertEquals(Uri.fromFile(new File(Glob._url)), send.getParcelableExtra(Intent.EXTRA_STREAM));

        share.findViewById(R.id.back).performClick();
        assertTrue(share.isFinishing());
    }
}
