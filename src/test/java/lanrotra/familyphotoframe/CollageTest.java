/*
 * Drives the collage editor end to end under Robolectric with native graphics, so drawn pixels can
 * be read back. The slots helper finds a layout's slot views by walking the fragment's grid.
 * centre and shows read the colour at the middle of a slot's bitmap, and pick answers the gallery
 * request a slot starts. The first test goes from the home screen to the editor, fills slots,
 * changes layout, edits a photo, saves and leaves. The second runs Shared's overlay, text and
 * failed-save checks on the editor.
 */
package lanrotra.familyphotoframe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import lanrotra.familyphotoframe.Activity.FrameList;
import lanrotra.familyphotoframe.Activity.HomeActivity;
import lanrotra.familyphotoframe.Activity.ImageEditingMain;
import lanrotra.familyphotoframe.Activity.ImageEditingSecond;
import lanrotra.familyphotoframe.Activity.ShareActivity;
import lanrotra.familyphotoframe.splashexitforphotovideo.Glob;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CollageTest {

    @After
    public void tearDown() throws Exception {
        // Calls Shared.resetImageLoaders after every test, whether it passed or failed.
        Shared.resetImageLoaders();
    }

    /** The photo slots of the collage layout shown, in order. */
    static List<ImageView> slots(ImageEditingMain main, String layout) {
        Fragment fragment = main.getFragmentManager().findFragmentByTag(layout);
        // Child 1 is the grid because CollageFragment adds the frame picture first. Rows, and the
        // slots within them, come in slot-index order.
        ViewGroup grid = (ViewGroup) ((ViewGroup) fragment.getView()).getChildAt(1);
        List<ImageView> slots = new ArrayList<>();
        for (int r = 0; r < grid.getChildCount(); r++) {
            ViewGroup row = (ViewGroup) grid.getChildAt(r);
            for (int c = 0; c < row.getChildCount(); c++) {
                slots.add((ImageView) row.getChildAt(c));
            }
        }
        return slots;
    }

    /** The colour in the middle of the picture view shows, or null while it shows none. */
    static Integer centre(ImageView view) {
        Drawable drawable = view.getDrawable();
        if (!(drawable instanceof BitmapDrawable)) {
            return null;
        }
        Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    static boolean shows(ImageView slot, int color) {
        return centre(slot) != null && Shared.near(centre(slot), color);
    }

    /** Taps slot, answers the gallery with a photo of color, and waits for the slot to show it. */
    static void pick(ImageEditingMain main, ImageView slot, int color, String name) throws Exception {
        // Makes a 40 by 40 photo of one colour in the cache folder and passes it to
        // Shared.gallery, which gives the URI used as the gallery's reply.
        Uri uri = Shared.gallery(main, Shared.photo(main.getCacheDir(), name + ".jpg", 40, 40, color));
        slot.performClick();
        ShadowActivity.IntentForResult gallery = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, gallery.intent.getAction());
        // The fragment used the slot index as its request code, so replaying the started intent
        // with RESULT_OK delivers the URI to that slot.
        shadowOf(main).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(uri));
        Shared.waitFor(() -> shows(slot, color));
    }

    @Test
    public void fillSwitchEditSaveAndClear() throws Exception {
        HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
        home.findViewById(R.id.frame_collage).performClick();
        // Each screen is built from the intent the previous one started, so it sees the extras
        // that screen passed.
        FrameList list = Robolectric.buildActivity(FrameList.class, Shared.next(home, FrameList.class)).setup().get();
        GridView grid = list.findViewById(R.id.gridFrameList);
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        ActivityController<ImageEditingMain> controller =
                Robolectric.buildActivity(ImageEditingMain.class, Shared.next(list, ImageEditingMain.class)).setup();
        ImageEditingMain main = controller.get();

        List<ImageView> slots = slots(main, "Frag_3_1");
        assertEquals(3, slots.size());
        pick(main, slots.get(0), Color.RED, "red");
        pick(main, slots.get(1), Color.BLUE, "blue");

        // piplist's third frame is layout Frag_4_1; the two photos stay.
        ViewGroup strip = (ViewGroup) ((ViewGroup) main.findViewById(R.id.piplist)).getChildAt(0);
        assertEquals(20, strip.getChildCount());
        // Child 2 of the strip shows Frag_4_1. The main looper is idled so the fragment change is
        // carried out before its views are looked up.
        strip.getChildAt(2).performClick();
        shadowOf(main.getMainLooper()).idle();
        slots = slots(main, "Frag_4_1");
        assertEquals(4, slots.size());
        // A final copy for the lambdas, since slots is reassigned.
        final List<ImageView> four = slots;
        Shared.waitFor(() -> shows(four.get(0), Color.RED) && shows(four.get(1), Color.BLUE));
        // Slot 2 was never filled, so it must show the plus drawable; one pixel of each is
        // compared.
        assertEquals(BitmapFactory.decodeResource(main.getResources(), R.drawable.plus).getPixel(24, 24),
                ((BitmapDrawable) slots.get(2).getDrawable()).getBitmap().getPixel(24, 24));

        // A filled slot opens the photo editor; its save comes back into that slot.
        slots.get(1).performClick();
        ShadowActivity.IntentForResult edit = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(ImageEditingSecond.class.getName(), edit.intent.getComponent().getClassName());
        // 3 is CollageFragment.EDIT_IMAGE.
        assertEquals(3, edit.requestCode);
        // Pausing main first means the later resume runs the fragment's onResume, which applies
        // the edit through ImageEditingMain.changed.
        controller.pause();
        ImageEditingSecond second = Robolectric.buildActivity(ImageEditingSecond.class, edit.intent).setup().get();
        ImageView photo = second.findViewById(R.id.org_Img);
        Shared.waitFor(() -> photo.getDrawable() != null);
        second.findViewById(R.id.effect1).performClick();
        second.findViewById(R.id.save).performClick();
        Shared.waitFor(second::isFinishing);
        // The editor's result is replayed into main by hand, matched by the started intent with
        // its request code 3.
        shadowOf(main).receiveResult(edit.intent, Activity.RESULT_OK, null);
        controller.resume();
        assertEquals(Activity.RESULT_OK, shadowOf(main).getResultCode());
        // The edit made it grey.
        Shared.waitFor(() -> centre(four.get(1)) != null && !shows(four.get(1), Color.BLUE));
        int pixel = centre(slots.get(1));
        assertTrue(Color.red(pixel) == Color.green(pixel) && Color.green(pixel) == Color.blue(pixel));

        main.findViewById(R.id.save).performClick();
        // Saving ends by starting ShareActivity, after which Glob._url names the saved file.
        Shared.next(main, ShareActivity.class);
        File saved = new File(Glob._url);
        assertEquals(new File(Environment.getExternalStorageDirectory(), Glob.Edit_Folder_name1), saved.getParentFile());
        Bitmap jpeg = BitmapFactory.decodeFile(saved.getPath());
        View area = main.findViewById(R.id.FrameLayout);
        int[] at = new int[2];
        slots.get(0).getLocationInWindow(at);
        int[] origin = new int[2];
        area.getLocationInWindow(origin);
        // The slot's centre, measured from the FrameLayout's top left, must be red in the JPEG, so
        // the saved picture matches that area pixel for pixel in position.
        assertTrue(Shared.near(jpeg.getPixel(at[0] - origin[0] + slots.get(0).getWidth() / 2, at[1] - origin[1] + slots.get(0).getHeight() / 2), Color.RED));

        main.findViewById(R.id.ivBack).performClick();
        assertTrue(main.isFinishing());
        // Leaving the editor empties the static slot paths, so the next collage starts with blank
        // slots.
        assertEquals("", ImageEditingMain.editImage);
        assertEquals("", ImageEditingMain.editImage2);
    }

    @Test
    public void tappedOverlayBackedOutTextAndFailedSave() throws Exception {
        // The editor is opened with no starting intent; each Shared check gets a button id and,
        // for the first two, the FrameLayout.
        ImageEditingMain main = Robolectric.setupActivity(ImageEditingMain.class);
        Shared.tapShowsTheTappedOverlay(main, R.id.linearStickers, main.findViewById(R.id.FrameLayout));
        Shared.backOutOfText(main, R.id.ll_text, main.findViewById(R.id.FrameLayout));
        Shared.saveFails(main, R.id.save, Glob.Edit_Folder_name1);
    }
}
