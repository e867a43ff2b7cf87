package lanrotra.familyphotoframe.Fragment;

/**
 * Collage layout 11: five photo slots.
 */
public class Frag_5_3 extends CollageFragment {

    public Frag_5_3() {
        super(5, 11);
    }
}
