/*
 * Every effect builds a 4x5 ColorMatrix and sets it as the view's colour filter through apply.
 * Each row of the matrix gives one output channel (red, green, blue or alpha) as a weighted sum of
 * the inputs plus an offset. Setting a filter replaces the one before, so effects never stack. The
 * helpers return fresh matrices, which then chains in order.
 */
package lanrotra.familyphotoframe.effect;

import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.widget.ImageView;

/**
 * Colour effects on what an ImageView draws, each a ColorMatrix filter; applyEffectNone takes the
 * effect off again.
 */
public class Effects {

    public static void applyEffectNone(ImageView view) {
        view.clearColorFilter();
    }

    /** Grey. */
    public static void applyEffect1(ImageView view) {
        apply(view, saturation(0));
    }

    /** Sepia. */
    public static void applyEffect2(ImageView view) {
        apply(view, sepia());
    }

    /** Negative. */
    public static void applyEffect3(ImageView view) {
        // Each colour becomes 255 minus itself, so red 200 becomes 55; alpha is kept.
        apply(view, new ColorMatrix(new float[]{-1, 0, 0, 0, 255, 0, -1, 0, 0, 255, 0, 0, -1, 0, 255, 0, 0, 0, 1, 0}));
    }

    /** Red tint. */
    public static void applyEffect4(ImageView view) {
        // Channel values are multiplied and the result is clamped to 0..255, so red 200 times 1.3
        // gives 255.
        apply(view, scale(1.3f, 0.8f, 0.8f));
    }

    /** Green tint. */
    public static void applyEffect5(ImageView view) {
        apply(view, scale(0.8f, 1.3f, 0.8f));
    }

    /** Blue tint. */
    public static void applyEffect6(ImageView view) {
        apply(view, scale(0.8f, 0.8f, 1.3f));
    }

    /** High contrast. */
    public static void applyEffect7(ImageView view) {
        apply(view, contrast(1.8f));
    }

    /** Low contrast. */
    public static void applyEffect8(ImageView view) {
        apply(view, contrast(0.5f));
    }

    /** Brighter. */
    public static void applyEffect9(ImageView view) {
        apply(view, brightness(60));
    }

    /** Darker. */
    public static void applyEffect10(ImageView view) {
        apply(view, scale(0.6f, 0.6f, 0.6f));
    }

    /** Vivid. */
    public static void applyEffect11(ImageView view) {
        apply(view, saturation(2));
    }

    /** Faded. */
    public static void applyEffect12(ImageView view) {
        apply(view, saturation(0.4f));
    }

    /** Red, green and blue swapped round once. */
    public static void applyEffect13(ImageView view) {
        // Output red takes input blue, green takes red, and blue takes green.
        apply(view, new ColorMatrix(new float[]{0, 0, 1, 0, 0, 1, 0, 0, 0, 0, 0, 1, 0, 0, 0, 0, 0, 0, 1, 0}));
    }

    /** Red, green and blue swapped round the other way. */
    public static void applyEffect14(ImageView view) {
        // Output red takes input green, green takes blue, and blue takes red.
        apply(view, new ColorMatrix(new float[]{0, 1, 0, 0, 0, 0, 0, 1, 0, 0, 1, 0, 0, 0, 0, 0, 0, 0, 1, 0}));
    }

    /** Warm. */
    public static void applyEffect15(ImageView view) {
        apply(view, scale(1.15f, 1f, 0.8f));
    }

    /** Cool. */
    public static void applyEffect16(ImageView view) {
        apply(view, scale(0.8f, 1f, 1.15f));
    }

    /** Black and white with strong contrast. */
    public static void applyEffect17(ImageView view) {
        apply(view, then(saturation(0), contrast(2.5f)));
    }

    /** Vintage: sepia, faded. */
    public static void applyEffect18(ImageView view) {
        apply(view, then(sepia(), contrast(0.7f)));
    }

    /** Magenta tint. */
    public static void applyEffect19(ImageView view) {
        apply(view, scale(1.2f, 0.8f, 1.2f));
    }

    /** Yellow tint. */
    public static void applyEffect20(ImageView view) {
        apply(view, scale(1.2f, 1.2f, 0.8f));
    }

    /** Cyan tint. */
    public static void applyEffect21(ImageView view) {
        apply(view, scale(0.8f, 1.2f, 1.2f));
    }

    /** Vivid and bright. */
    public static void applyEffect22(ImageView view) {
        apply(view, then(saturation(1.6f), brightness(30)));
    }

    private static void apply(ImageView view, ColorMatrix matrix) {
        view.setColorFilter(new ColorMatrixColorFilter(matrix));
    }

    private static ColorMatrix saturation(float saturation) {
        ColorMatrix matrix = new ColorMatrix();
        // setSaturation gives luminance-weighted grey at 0, leaves colours unchanged at 1 and
        // pushes them further apart above 1.
        matrix.setSaturation(saturation);
        return matrix;
    }

    private static ColorMatrix sepia() {
        // Greys the image, then dims green and blue, so grey 200 becomes 200, 180, 140.
        return then(saturation(0), scale(1f, 0.9f, 0.7f));
    }

    private static ColorMatrix scale(float red, float green, float blue) {
        ColorMatrix matrix = new ColorMatrix();
        matrix.setScale(red, green, blue, 1);
        return matrix;
    }

    /** Spreads each channel by factor about its middle, 128. */
    private static ColorMatrix contrast(float factor) {
        // shift keeps 128 fixed. With factor 1.8, shift is -102.4, so 128 stays 128 and 200 gives
        // 257.6, clamped to 255. With factor 0.5, 0 becomes 64.
        float shift = (1 - factor) * 128;
        return new ColorMatrix(new float[]{factor, 0, 0, 0, shift, 0, factor, 0, 0, shift, 0, 0, factor, 0, shift, 0, 0, 0, 1, 0});
    }

    private static ColorMatrix brightness(float add) {
        // Adds the same offset to each colour channel, so an offset of 60 lifts 100 to 160.
        return new ColorMatrix(new float[]{1, 0, 0, 0, add, 0, 1, 0, 0, add, 0, 0, 1, 0, add, 0, 0, 0, 1, 0});
    }

    /** first, then second. */
    private static ColorMatrix then(ColorMatrix first, ColorMatrix second) {
        // postConcat makes first apply before second and changes first in place, so callers pass
        // matrices they own.
        first.postConcat(second);
        return first;
    }
}
