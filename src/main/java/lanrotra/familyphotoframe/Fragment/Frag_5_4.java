package lanrotra.familyphotoframe.Fragment;

/**
 * Collage layout 12: five photo slots.
 */
public class Frag_5_4 extends CollageFragment {

    public Frag_5_4() {
        super(5, 12);
    }
}
