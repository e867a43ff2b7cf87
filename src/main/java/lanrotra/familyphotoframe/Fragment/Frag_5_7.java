package lanrotra.familyphotoframe.Fragment;

/**
 * Collage layout 15: five photo slots.
 */
public class Frag_5_7 extends CollageFragment {

    public Frag_5_7() {
        super(5, 15);
    }
}
