package lanrotra.familyphotoframe.Fragment;

/**
 * Collage layout 5: four photo slots.
 */
public class Frag_4_4 extends CollageFragment {

    public Frag_4_4() {
        super(4, 5);
    }
}
