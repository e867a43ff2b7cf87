package lanrotra.familyphotoframe.Fragment;

/**
 * Collage layout 17: six photo slots.
 */
public class Frag_6_2 extends CollageFragment {

    public Frag_6_2() {
        super(6, 17);
    }
}
