package lanrotra.familyphotoframe.Fragment;

/**
 * Collage layout 6: four photo slots.
 */
public class Frag_4_5 extends CollageFragment {

    public Frag_4_5() {
        super(4, 6);
    }
}
