/*
 * Robolectric tests of ImageEditingSecond on a one-colour 40 x 20 photo written to external
 * storage. They cover effects and their thumbnails, replacing the photo from a gallery pick, the
 * back control and saving. open() sets the static ImageEditingMain.selected_uri before the
 * activity starts, then waits until the orange photo is drawn. A successful save finishes with
 * RESULT_OK, sets ImageEditingMain.changed and repoints selected_uri at the new JPEG. With a
 * blocked save folder the activity and selected_uri stay as they were, and the save_failed toast
 * shows.
 */
package lanrotra.familyphotoframe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.HashSet;
import java.util.Set;

import lanrotra.familyphotoframe.Activity.ImageEditingMain;
import lanrotra.familyphotoframe.Activity.ImageEditingSecond;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoEditorTest {

    /**
     * Colour of the test photo, which open() waits to see in the middle of org_Img.
     */
    static final int ORANGE = Color.rgb(200, 80, 40);

    @After
    public void tearDown() throws Exception {
        Shared.resetImageLoaders();
    }

    private ImageEditingSecond open() throws Exception {
        ImageEditingMain.selected_uri = Shared.photo(Environment.getExternalStorageDirectory(), "photo.jpg", 40, 20,
                ORANGE).getPath();
        ImageEditingSecond editor = Robolectric.setupActivity(ImageEditingSecond.class);
        ImageView photo = editor.findViewById(R.id.org_Img);
        // Shared.near also demands full alpha, so this waits out the loader's fade-in as well as
        // the load itself.
        Shared.waitFor(() -> Shared.near(Shared.middle(photo), ORANGE));
        return editor;
    }

    @Test
    public void effectsGalleryAndTrimmedSave() throws Exception {
        ImageEditingSecond editor = open();
        ImageView photo = editor.findViewById(R.id.org_Img);
        // The comparisons are exact: effect7 must change the middle colour, and effect_original
        // must restore it to the same int.
        int original = Shared.middle(photo);

        editor.findViewById(R.id.effect7).performClick();
        assertNotEquals(original, Shared.middle(photo));
        editor.findViewById(R.id.effect_original).performClick();
        assertEquals(original, Shared.middle(photo));

        // A photo from the gallery, 40 x 20 too, replaces it.
        File green = Shared.photo(editor.getCacheDir(), "green.jpg", 40, 20, Color.GREEN);
        editor.findViewById(R.id.ll_gallery).performClick();
        ShadowActivity.IntentForResult gallery = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, gallery.intent.getAction());
        // This pick result carries a file Uri rather than a registered content Uri.
        shadowOf(editor).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(green)));
        Shared.waitFor(() -> Shared.near(Shared.middle(photo), Color.GREEN));

        // The photo fills the width and half as much height: the rest is trimmed off.
        View picture = editor.findViewById(R.id.FrameLayout);
        editor.findViewById(R.id.save).performClick();
        Shared.waitFor(editor::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());
        assertTrue(ImageEditingMain.changed);
        File saved = new File(ImageEditingMain.selected_uri);
        // The saved file must sit in a folder named after the app_name string, directly under
        // external storage.
        assertEquals(new File(Environment.getExternalStorageDirectory(), editor.getString(R.string.app_name)), saved.getParentFile());
        Bitmap jpeg = BitmapFactory.decodeFile(saved.getPath());
        // The 40 x 20 photo is 2:1, so at the picture's full width it is half as tall; for a 400
        // px wide picture the JPEG must be 400 x 200, give or take one pixel of rounding.
        assertEquals(picture.getWidth(), jpeg.getWidth());
        assertEquals(picture.getWidth() / 2, jpeg.getHeight(), 1);
        assertTrue(Shared.near(jpeg.getPixel(jpeg.getWidth() / 2, jpeg.getHeight() / 2), Color.GREEN));
    }

    @Test
    public void eachThumbnailPreviewsItsOwnEffect() throws Exception {
        ImageEditingSecond editor = open();
        ViewGroup thumbnails = editor.findViewById(R.id.linearEffect_list);
        // There are 23 thumbnail views; putting their middle colours in a set fails the test if
        // any two render the same colour.
        assertEquals(23, thumbnails.getChildCount());
        Set<Integer> colours = new HashSet<>();
        for (int i = 0; i < 23; i++) {
            colours.add(Shared.middle(thumbnails.getChildAt(i)));
        }
        assertEquals(23, colours.size());
    }

    @Test
    public void backControlGoesBack() throws Exception {
        ImageEditingSecond editor = open();
        editor.findViewById(R.id.ivBack).performClick();
        assertTrue(editor.isFinishing());
    }

    @Test
    public void backedOutTextAddsNothingAndFailedSaveStays() throws Exception {
        ImageEditingSecond editor = open();
        // Kept so the failed save can be shown to leave selected_uri unchanged.
        String photo = ImageEditingMain.selected_uri;
        Shared.backOutOfText(editor, R.id.ll_text, editor.findViewById(R.id.FrameLayout));
        // From here on, creating the app_name folder fails because a plain file of that name
        // already stands there.
        Shared.blockStorage(editor.getString(R.string.app_name));
        editor.findViewById(R.id.save).performClick();
        // Stops at a toast or at finishing, whichever comes first, so a save that wrongly succeeds
        // fails the next assert instead of timing out.
        Shared.waitFor(() -> ShadowToast.getLatestToast() != null || editor.isFinishing());
        assertFalse(editor.isFinishing());
        assertEquals(photo, ImageEditingMain.selected_uri);
        assertEquals(editor.getString(R.string.save_failed), ShadowToast.getTextOfLatestToast());
    }
}
