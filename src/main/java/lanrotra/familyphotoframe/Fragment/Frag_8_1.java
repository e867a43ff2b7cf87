package lanrotra.familyphotoframe.Fragment;

/**
 * Collage layout 19: eight photo slots.
 */
public class Frag_8_1 extends CollageFragment {

    public Frag_8_1() {
        super(8, 19);
    }
}
