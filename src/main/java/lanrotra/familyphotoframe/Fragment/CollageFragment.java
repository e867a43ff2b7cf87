/*
 * Builds a FrameLayout with the frame picture first and a padded grid of slot ImageViews on top of
 * it, then calls show on each slot so it displays its stored photo or the plus drawable. A click
 * on an empty slot starts the gallery with the slot index as the request code, and
 * onActivityResult stores the returned URI string under that index. A click on a filled slot
 * writes ImgID and selected_uri into ImageEditingMain and starts ImageEditingSecond from the
 * activity. The edited result comes back in onResume when ImageEditingMain.changed is set.
 * Subclasses supply only the slot count and the frame index.
 */
package lanrotra.familyphotoframe.Fragment;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import lanrotra.familyphotoframe.Activity.FrameList;
import lanrotra.familyphotoframe.Activity.ImageEditingMain;
import lanrotra.familyphotoframe.Activity.ImageEditingSecond;
import lanrotra.familyphotoframe.R;

/**
 * A collage layout: photo slots in a grid over a frame picture, the entry of FrameList.framelist2
 * at this layout's FrameId. Slot k keeps its photo in the k-th of ImageEditingMain's static
 * editImage fields, so the photos stay when another layout is chosen. An empty slot picks a photo
 * from the gallery; a filled one is edited in ImageEditingSecond.
 */
public abstract class CollageFragment extends Fragment {

    /**
     * The request code ImageEditingMain.onActivityResult passes on as RESULT_OK.
     */
    public static final int EDIT_IMAGE = 3;
    private final int slots, frameId;
    private ImageView[] slotViews;

    protected CollageFragment(int slots, int frameId) {
        this.slots = slots;
        this.frameId = frameId;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        FrameLayout root = new FrameLayout(context);
        ImageView frame = new ImageView(context);
        frame.setScaleType(ImageView.ScaleType.FIT_XY);
        frame.setImageResource(FrameList.framelist2.get(frameId));
        root.addView(frame);

        // Columns are the rounded-up square root of the slot count, and the last row takes what is
        // left. So 5 slots give 3 columns and rows of 3 and 2; 8 slots give rows of 3, 3 and 2; 3
        // slots give rows of 2 and 1.
        int columns = (int) Math.ceil(Math.sqrt(slots));
        int gap = (int) (6 * getResources().getDisplayMetrics().density);
        LinearLayout grid = new LinearLayout(context);
        grid.setOrientation(LinearLayout.VERTICAL);
        grid.setPadding(gap, gap, gap, gap);
        slotViews = new ImageView[slots];
        for (int first = 0; first < slots; first += columns) {
            LinearLayout row = new LinearLayout(context);
            // Height 0 with weight 1 makes every row equally tall. Width 0 with weight 1 makes the
            // slots in a row equally wide, so a shorter last row gets wider slots.
            grid.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
            for (int k = first; k < Math.min(first + columns, slots); k++) {
                // Copied into a final local so each click listener keeps its own slot index.
                final int slot = k;
                slotViews[k] = new ImageView(context);
                slotViews[k].setScaleType(ImageView.ScaleType.CENTER_CROP);
                slotViews[k].setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onSlotClick(slot);
                    }
                });
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1);
                params.setMargins(gap, gap, gap, gap);
                row.addView(slotViews[k], params);
                show(k);
            }
        }
        root.addView(grid);
        return root;
    }

    private void onSlotClick(int slot) {
        if (getPath(slot).isEmpty()) {
            startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), slot);
        } else {
            // ImageEditingSecond gets its input through these statics, and onResume reads ImgID
            // back to know which slot the edit belongs to.
            ImageEditingMain.ImgID = slot;
            ImageEditingMain.selected_uri = getPath(slot);
            // Started from the activity rather than the fragment, so the result goes to
            // ImageEditingMain's onActivityResult under EDIT_IMAGE and not to this fragment.
            getActivity().startActivityForResult(new Intent(getActivity(), ImageEditingSecond.class), EDIT_IMAGE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK && data != null) {
            // requestCode is the slot index the gallery was started with.
            setPath(requestCode, data.getData().toString());
            show(requestCode);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Back from ImageEditingSecond's save: the edited picture replaces the slot's photo.
        if (ImageEditingMain.changed) {
            // Cleared first so the edit is applied once and not again on every later resume.
            ImageEditingMain.changed = false;
            setPath(ImageEditingMain.ImgID, ImageEditingMain.selected_uri);
            show(ImageEditingMain.ImgID);
        }
    }

    private void show(int slot) {
        if (getPath(slot).isEmpty()) {
            slotViews[slot].setImageResource(R.drawable.plus);
        } else {
            ImageEditingMain.loadImage(getActivity(), getPath(slot), slotViews[slot]);
        }
    }

    /**
     * Slot indices 0 to 8 each map to their own field; any index above 8 also falls to editImage9.
     */
    private static String getPath(int slot) {
        switch (slot) {
            case 0: return ImageEditingMain.editImage;
            case 1: return ImageEditingMain.editImage2;
            case 2: return ImageEditingMain.editImage3;
            case 3: return ImageEditingMain.editImage4;
            case 4: return ImageEditingMain.editImage5;
            case 5: return ImageEditingMain.editimage6;
            case 6: return ImageEditingMain.editImage7;
            case 7: return ImageEditingMain.editImage8;
            default: return ImageEditingMain.editImage9;
        }
    }

    private static void setPath(int slot, String path) {
        switch (slot) {
            case 0: ImageEditingMain.editImage = path; break;
            case 1: ImageEditingMain.editImage2 = path; break;
            case 2: ImageEditingMain.editImage3 = path; break;
            case 3: ImageEditingMain.editImage4 = path; break;
            case 4: ImageEditingMain.editImage5 = path; break;
            case 5: ImageEditingMain.editimage6 = path; break;
            case 6: ImageEditingMain.editImage7 = path; break;
            case 7: ImageEditingMain.editImage8 = path; break;
            default: ImageEditingMain.editImage9 = path; break;
        }
    }
}
