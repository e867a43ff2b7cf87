package lanrotra.familyphotoframe.Fragment;

/**
 * Collage layout 13: five photo slots.
 */
public class Frag_5_5 extends CollageFragment {

    public Frag_5_5() {
        super(5, 13);
    }
}
