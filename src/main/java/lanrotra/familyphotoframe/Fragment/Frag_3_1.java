package lanrotra.familyphotoframe.Fragment;

/**
 * Collage layout 0: three photo slots.
 */
public class Frag_3_1 extends CollageFragment {

    public Frag_3_1() {
        super(3, 0);
    }
}
