package lanrotra.familyphotoframe.Fragment;

/**
 * Collage layout 1: three photo slots.
 */
public class Frag_3_2 extends CollageFragment {

    public Frag_3_2() {
        super(3, 1);
    }
}
