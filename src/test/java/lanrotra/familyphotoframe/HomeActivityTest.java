/*
 * Checks that the home screen's two buttons start different activities and record the choice in
 * the static HomeActivity.id, 0 for the single frame and 1 for the collage.
 */
package lanrotra.familyphotoframe;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import lanrotra.familyphotoframe.Activity.EditFrame;
import lanrotra.familyphotoframe.Activity.FrameList;
import lanrotra.familyphotoframe.Activity.HomeActivity;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeActivityTest {

    @Test
    public void frameOpensEditFrameAndCollageOpensFrameList() {
        HomeActivity home = Robolectric.setupActivity(HomeActivity.class);

        home.findViewById(R.id.frame).performClick();
        // getNextStartedActivity consumes the intent, so the second click's intent is read on its
        // own below.
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(EditFrame.class.getName(), started.getComponent().getClassName());
        assertEquals(0, HomeActivity.id);

        home.findViewById(R.id.frame_collage).performClick();
        started = shadowOf(home).getNextStartedActivity();
        assertEquals(FrameList.class.getName(), started.getComponent().getClassName());
        // id is static, so this reads the value the collage click wrote over the frame click's 0.
        assertEquals(1, HomeActivity.id);
    }
}
