package lanrotra.familyphotoframe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.squareup.picasso.Picasso;

import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/** What several tests need: waiting for the image loaders, their reset, captures and photos. */
final class Shared {

    private Shared() {
    }

    /** Runs the main looper (and Picasso's batching delay) until done holds, for at most 10 s. */
    static void waitFor(BooleanSupplier done) {
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        if (!done.getAsBoolean()) {
            fail("timed out");
        }
    }

    /** Glide and Picasso singletons outlive a test in the shared sandbox. */
    static void resetImageLoaders() throws Exception {
        Method tearDown = Glide.class.getDeclaredMethod("tearDown");
        tearDown.setAccessible(true);
        tearDown.invoke(null);
        Field singleton = Picasso.class.getDeclaredField("singleton");
        singleton.setAccessible(true);
        Picasso picasso = (Picasso) singleton.get(null);
        singleton.set(null, null);
        if (picasso != null) {
            picasso.shutdown();
        }
    }

    /** The next activity that from started, checked to be of class started. */
    static Intent next(Activity from, Class<?> started) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(started.getName(), intent.getComponent().getClassName());
        return intent;
    }

    static Bitmap capture(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** pixel is opaque (Picasso's fade-in is over) and close to color. */
    static boolean near(int pixel, int color) {
        return Color.alpha(pixel) == 255 && Math.abs(Color.red(pixel) - Color.red(color)) < 16
                && Math.abs(Color.green(pixel) - Color.green(color)) < 16 && Math.abs(Color.blue(pixel) - Color.blue(color)) < 16;
    }

    /** The colour view draws in its middle. */
    static int middle(View view) {
        return capture(view).getPixel(view.getWidth() / 2, view.getHeight() / 2);
    }

    /** A content Uri, as the gallery hands out, whose stream is file. */
    static Uri gallery(Context context, File file) {
        Uri uri = Uri.parse("content://lanrotra.test/" + file.getName());
        shadowOf(context.getContentResolver()).registerInputStreamSupplier(uri, () -> {
            try {
                return new FileInputStream(file);
            } catch (FileNotFoundException e) {
                throw new IllegalStateException(e);
            }
        });
        return uri;
    }

    /** A w x h JPEG file of one colour. */
    static File photo(File dir, String name, int w, int h, int color) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
        return file;
    }

    /** Adds the first two stickers of the tray that button shows, taps the first: only its controls show. */
    static void tapShowsTheTappedOverlay(Activity editor, int button, ViewGroup overlays) {
        editor.findViewById(button).performClick();
        RecyclerView tray = editor.findViewById(R.id.stickerlistview);
        waitFor(() -> tray.getChildCount() == 4);
        int views = overlays.getChildCount();
        tray.getChildAt(0).findViewById(R.id.img_sticker).performClick();
        tray.getChildAt(1).findViewById(R.id.img_sticker).performClick();
        View first = overlays.getChildAt(views), second = overlays.getChildAt(views + 1);
        waitFor(() -> second.getWidth() > 0);
        OverlayTest.touch(first, MotionEvent.ACTION_DOWN, 30, 30);
        OverlayTest.touch(first, MotionEvent.ACTION_UP, 30, 30);
        assertTrue(OverlayTest.controlsShow(first));
        assertFalse(OverlayTest.controlsShow(second));
    }

    /** Taps button, which opens TextActivity, backs out of it, and checks that overlays gained no view. */
    static void backOutOfText(Activity editor, int button, ViewGroup overlays) {
        int views = overlays.getChildCount();
        editor.findViewById(button).performClick();
        Intent forText = shadowOf(editor).getNextStartedActivity();
        shadowOf(editor).receiveResult(forText, Activity.RESULT_CANCELED, null);
        assertEquals(views, overlays.getChildCount());
    }

    /** Points external storage at a new folder where a plain file stands as folder: nothing can be saved there. */
    static void blockStorage(String folder) throws Exception {
        File storage = Files.createTempDirectory("storage").toFile();
        assertTrue(new File(storage, folder).createNewFile());
        ShadowEnvironment.setExternalStorageDirectory(storage.toPath());
    }

    /** With folder blocked, tapping save opens no screen and says the picture was not saved. */
    static void saveFails(Activity editor, int save, String folder) throws Exception {
        blockStorage(folder);
        editor.findViewById(save).performClick();
        assertNull(shadowOf(editor).getNextStartedActivity());
        assertEquals(editor.getString(R.string.save_failed), ShadowToast.getTextOfLatestToast());
    }
}
