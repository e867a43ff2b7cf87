package lanrotra.familyphotoframe.Fragment;

/**
 * Collage layout 10: five photo slots.
 */
public class Frag_5_2 extends CollageFragment {

    public Frag_5_2() {
        super(5, 10);
    }
}
