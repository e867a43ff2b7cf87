package lanrotra.familyphotoframe.Fragment;

/**
 * Collage layout 4: four photo slots.
 */
public class Frag_4_3 extends CollageFragment {

    public Frag_4_3() {
        super(4, 4);
    }
}
