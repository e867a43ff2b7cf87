package lanrotra.familyphotoframe.Fragment;

/**
 * Collage layout 2: four photo slots.
 */
public class Frag_4_1 extends CollageFragment {

    public Frag_4_1() {
        super(4, 2);
    }
}
