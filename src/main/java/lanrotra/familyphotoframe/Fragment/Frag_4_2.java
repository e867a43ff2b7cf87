package lanrotra.familyphotoframe.Fragment;

/**
 * Collage layout 3: four photo slots.
 */
public class Frag_4_2 extends CollageFragment {

    public Frag_4_2() {
        super(4, 3);
    }
}
