package lanrotra.familyphotoframe.Fragment;

/**
 * Collage layout 14: five photo slots.
 */
public class Frag_5_6 extends CollageFragment {

    public Frag_5_6() {
        super(5, 14);
    }
}
