package lanrotra.familyphotoframe.Fragment;

/**
 * Collage layout 9: five photo slots.
 */
public class Frag_5_1 extends CollageFragment {

    public Frag_5_1() {
        super(5, 9);
    }
}
