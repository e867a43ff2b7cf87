/*
 * Robolectric tests of the collage picker, FrameList, reached through the home screen's collage
 * button. The first test checks that the grid shows twenty loaded thumbnails and that a tap stores
 * the static FrameGroupId and FrameId and opens ImageEditingMain. It also checks that only an OK
 * result from that editor finishes the list, and the second test checks the back control. tearDown
 * resets the image loaders after each test so no singleton carries over to the next one.
 */
package lanrotra.familyphotoframe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.GridView;
import android.widget.ImageView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import lanrotra.familyphotoframe.Activity.FrameList;
import lanrotra.familyphotoframe.Activity.HomeActivity;
import lanrotra.familyphotoframe.Activity.ImageEditingMain;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FrameListTest {

    @After
    public void tearDown() throws Exception {
        Shared.resetImageLoaders();
    }

    /**
     * Goes through the home screen instead of starting FrameList directly, so FrameList gets the
     * exact intent the collage button builds; Shared.next fails the test if that button started
     * another class.
     */
    private FrameList open() {
        HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
        home.findViewById(R.id.frame_collage).performClick();
        return Robolectric.buildActivity(FrameList.class, Shared.next(home, FrameList.class)).setup().get();
    }

    @Test
    public void showsTwentyThumbnailsAndATapOpensThatCollage() {
        FrameList list = open();
        final GridView grid = list.findViewById(R.id.gridFrameList);
        // All 20 are laid out at once: the expanded grid is as tall as its 7 rows.
        assertEquals(20, grid.getChildCount());
        // Thumbnails load asynchronously, so the main looper is pumped until every one of the 20
        // image views holds a drawable, or the wait times out.
        Shared.waitFor(() -> {
            for (int i = 0; i < 20; i++) {
                if (((ImageView) grid.getChildAt(i).findViewById(R.id.imageView)).getDrawable() == null) {
                    return false;
                }
            }
            return true;
        });

        // Position 7 is the eighth thumbnail; the asserts below expect it to record group 2 and
        // frame 7 in the statics.
        grid.performItemClick(grid.getChildAt(7), 7, 7);
        Intent editor = Shared.next(list, ImageEditingMain.class);
        assertEquals(2, FrameList.FrameGroupId);
        assertEquals(7, FrameList.FrameId);

        // A cancelled editor result must leave the list open; only RESULT_OK finishes it.
        shadowOf(list).receiveResult(editor, Activity.RESULT_CANCELED, null);
        assertFalse(list.isFinishing());
        shadowOf(list).receiveResult(editor, Activity.RESULT_OK, null);
        assertTrue(list.isFinishing());
    }

    @Test
    public void backClosesIt() {
        FrameList list = open();
        list.findViewById(R.id.ivBack).performClick();
        assertTrue(list.isFinishing());
    }
}
