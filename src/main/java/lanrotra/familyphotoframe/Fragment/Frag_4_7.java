package lanrotra.familyphotoframe.Fragment;

/**
 * Collage layout 8: four photo slots.
 */
public class Frag_4_7 extends CollageFragment {

    public Frag_4_7() {
        super(4, 8);
    }
}
