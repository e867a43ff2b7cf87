package lanrotra.familyphotoframe.Fragment;

/**
 * Collage layout 16: six photo slots.
 */
public class Frag_6_1 extends CollageFragment {

    public Frag_6_1() {
        super(6, 16);
    }
}
