package lanrotra.familyphotoframe.Fragment;

/**
 * Collage layout 18: six photo slots.
 */
public class Frag_6_3 extends CollageFragment {

    public Frag_6_3() {
        super(6, 18);
    }
}
