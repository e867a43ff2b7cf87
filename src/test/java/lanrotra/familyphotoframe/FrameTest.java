/*
 * Robolectric tests of the single-frame path. A photo picked through a faked gallery Uri is
 * combined with the first frame in EditFrame. The combined bitmap is passed through the static
 * EditFrame.frmbmp to EditFrame1, and saving there writes a JPEG under Glob.Edit_Folder_name1,
 * whose path Glob._url holds, before ShareActivity opens. The second test sets frmbmp directly to
 * start EditFrame1 on its own. It then reuses the Shared checks for overlay taps, a cancelled text
 * screen and a blocked save folder.
 */
package lanrotra.familyphotoframe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.widget.GridView;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;

import lanrotra.familyphotoframe.Activity.EditFrame;
import lanrotra.familyphotoframe.Activity.EditFrame1;
import lanrotra.familyphotoframe.Activity.HomeActivity;
import lanrotra.familyphotoframe.Activity.ShareActivity;
import lanrotra.familyphotoframe.splashexitforphotovideo.Glob;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FrameTest {

    /** The frame in assets/frames/gold.png. */
    static final int GOLD = Color.rgb(212, 170, 40);

    @Test
    public void photoAndFrameMakeOneSavedPicture() throws Exception {
        HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
        home.findViewById(R.id.frame).performClick();
        EditFrame edit = Robolectric.buildActivity(EditFrame.class, Shared.next(home, EditFrame.class)).setup().get();

        // The 50 x 50 photo is one blue colour, so the middle of every later bitmap can be
        // compared with it; Shared.gallery serves the file under a content Uri, as a gallery pick
        // would.
        Uri uri = Shared.gallery(edit, Shared.photo(edit.getCacheDir(), "photo.jpg", 50, 50, Color.rgb(40, 160, 200)));
        edit.findViewById(R.id.pick).performClick();
        ShadowActivity.IntentForResult gallery = shadowOf(edit).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, gallery.intent.getAction());
        // Answers the ACTION_PICK request as the gallery would, handing back the content Uri in
        // the result data.
        shadowOf(edit).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(uri));

        GridView frames = edit.findViewById(R.id.frames);
        // The adapter offers 3 frames; the wait lets the grid lay out all three children so that
        // child 0 exists to be clicked.
        assertEquals(3, frames.getCount());
        Shared.waitFor(() -> frames.getChildCount() == 3);
        frames.performItemClick(frames.getChildAt(0), 0, 0);
        edit.findViewById(R.id.done).performClick();
        Bitmap framed = EditFrame.frmbmp;
        // The photo fills the middle, while the frame's gold edge covers the left border, so pixel
        // x = 2 at mid height must be near GOLD.
        assertTrue(Shared.near(framed.getPixel(framed.getWidth() / 2, framed.getHeight() / 2), Color.rgb(40, 160, 200)));
        assertTrue(Shared.near(framed.getPixel(2, framed.getHeight() / 2), GOLD));

        // EditFrame1 reads the framed bitmap from the static frmbmp; assertSame checks that it
        // displays that very object.
        EditFrame1 edit1 = Robolectric.buildActivity(EditFrame1.class, Shared.next(edit, EditFrame1.class)).setup().get();
        assertSame(framed, ((BitmapDrawable) ((ImageView) edit1.findViewById(R.id.img_display)).getDrawable()).getBitmap());
        edit1.findViewById(R.id.btn_save).performClick();
        Shared.next(edit1, ShareActivity.class);
        // Glob._url holds the path written by the save; the file must sit directly in the
        // Edit_Folder_name1 folder of external storage, and decoding it must give back the photo
        // colour in the middle.
        File saved = new File(Glob._url);
        assertEquals(new File(Environment.getExternalStorageDirectory(), Glob.Edit_Folder_name1), saved.getParentFile());
        Bitmap jpeg = BitmapFactory.decodeFile(saved.getPath());
        assertTrue(Shared.near(jpeg.getPixel(jpeg.getWidth() / 2, jpeg.getHeight() / 2), Color.rgb(40, 160, 200)));
    }

    @Test
    public void tappedOverlayBackedOutTextAndFailedSave() throws Exception {
        // EditFrame1 displays frmbmp, so it has to be set before the activity is built; a blank 40
        // x 40 bitmap is enough here.
        EditFrame.frmbmp = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        EditFrame1 edit1 = Robolectric.setupActivity(EditFrame1.class);
        Shared.tapShowsTheTappedOverlay(edit1, R.id.sticker, edit1.findViewById(R.id.framelayout));
        Shared.backOutOfText(edit1, R.id.textbtn, edit1.findViewById(R.id.framelayout));
        // saveFails repoints external storage to a blocked folder, and that stays in effect for
        // the rest of the test.
        Shared.saveFails(edit1, R.id.btn_save, Glob.Edit_Folder_name1);
    }
}
