package lanrotra.familyphotoframe.Fragment;

/**
 * Collage layout 7: four photo slots.
 */
public class Frag_4_6 extends CollageFragment {

    public Frag_4_6() {
        super(4, 7);
    }
}
