/*
 * Shows frame thumbnails in a grid placed as the header of a list view, and starts the editor for
 * the tapped frame. A tap stores group 2 and the tapped position in public static fields, then
 * starts ImageEditingMain for a result; when that returns RESULT_OK, this screen finishes as well.
 * framelist2 and the thumbnail list hold the same twenty drawables in the same order, so a grid
 * position names the same frame in both. The list's own adapter and the second grid are built on
 * an empty list, so only the header grid shows items.
 */
package lanrotra.familyphotoframe.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import java.util.ArrayList;

import lanrotra.familyphotoframe.Adapter.AdapterCustom;
import lanrotra.familyphotoframe.MyTouch.ExpandableHeightGridView;
import lanrotra.familyphotoframe.R;

public class FrameList extends AppCompatActivity {

    /**
     * Request code for the editor; onActivityResult acts only on this code together with
     * RESULT_OK.
     */
    private final static int EDIT = 566;
    public static ArrayList<String> results = new ArrayList<String>();
    ImageView ivBack;
    private ExpandableHeightGridView expandableHeightGridView, expandableHeightGridView1;
    private int id;
    public static int FrameId;
    public static int FrameGroupId;
    private ArrayList<Integer> listNone;
    private ListView listView;
    /**
     * Full frame drawables, public and static, indexed by the position stored in FrameId; rebuilt
     * on every onCreate.
     */
    public static ArrayList<Integer> framelist2;
    public static ArrayList<Integer> framelist3;

    public static ArrayList<Integer> framelist8;
    /**
     * Thumbnails for the grid; they must stay in the same order as framelist2, or a tap would pick
     * a different frame from the one shown.
     */
    private ArrayList<Integer> framelistthumbtwo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_framelist);
        listView = findViewById(R.id.listView);

        ivBack = findViewById(R.id.ivBack);


        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        framelist2 = new ArrayList<>();
        framelist2.add(R.drawable.tree3_1);
        framelist2.add(R.drawable.tree3_2);
        framelist2.add(R.drawable.frm5);

        framelist2.add(R.drawable.tree4_2);
        framelist2.add(R.drawable.frame_10);

        framelist2.add(R.drawable.tree4_4);
        framelist2.add(R.drawable.tree4_5);
        framelist2.add(R.drawable.tree4_6);
        framelist2.add(R.drawable.tree4_7);


        framelist2.add(R.drawable.tree5_1);
        framelist2.add(R.drawable.tree5_2);
        framelist2.add(R.drawable.tree5_3);
        framelist2.add(R.drawable.big_shape_type1_15);

        framelist2.add(R.drawable.tree5_6);
        framelist2.add(R.drawable.tree5_7);
        framelist2.add(R.drawable.tree5_8);

        framelist2.add(R.drawable.tree6_1);
        framelist2.add(R.drawable.tree6_2);
        framelist2.add(R.drawable.tree6_3);


        framelist2.add(R.drawable.tree8_1);


        framelistthumbtwo = new ArrayList<>();
        framelistthumbtwo.add(R.drawable.tree3_1);
        framelistthumbtwo.add(R.drawable.tree3_2);
        framelistthumbtwo.add(R.drawable.frm5);

        framelistthumbtwo.add(R.drawable.tree4_2);
        framelistthumbtwo.add(R.drawable.frame_10);


        framelistthumbtwo.add(R.drawable.tree4_4);
        framelistthumbtwo.add(R.drawable.tree4_5);
        framelistthumbtwo.add(R.drawable.tree4_6);
        framelistthumbtwo.add(R.drawable.tree4_7);

        framelistthumbtwo.add(R.drawable.tree5_1);
        framelistthumbtwo.add(R.drawable.tree5_2);
        framelistthumbtwo.add(R.drawable.tree5_3);
        framelistthumbtwo.add(R.drawable.big_shape_type1_15);

        framelistthumbtwo.add(R.drawable.tree5_6);
        framelistthumbtwo.add(R.drawable.tree5_7);
        framelistthumbtwo.add(R.drawable.tree5_8);

        framelistthumbtwo.add(R.drawable.tree6_1);
        framelistthumbtwo.add(R.drawable.tree6_2);
        framelistthumbtwo.add(R.drawable.tree6_3);

        framelistthumbtwo.add(R.drawable.tree8_1);

        // The header is added before setAdapter, which older platform versions require for header
        // views.
        View vi = getLayoutInflater().inflate(R.layout.gridview, null);
        listView.addHeaderView(vi);

        expandableHeightGridView = vi.findViewById(R.id.gridFrameList);
        expandableHeightGridView.setExpanded(true);
        expandableHeightGridView.setAdapter(new AdapterCustom(FrameList.this, R.layout.griditems, R.id.imageView, framelistthumbtwo));


        expandableHeightGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Position counts from the grid's first item, e.g. tapping the third thumbnail,
                // frm5, sets FrameId to 2; group id 2 is fixed for this grid.
                FrameGroupId = 2;
                FrameId = position;

                startActivityForResult(new Intent(FrameList.this, ImageEditingMain.class), EDIT);
            }
        });


        // Empty list behind both adapters below, so the list body has no rows of its own and the
        // second grid has no items.
        listNone = new ArrayList<Integer>();
        vi = getLayoutInflater().inflate(R.layout.framelist_griditems, null);

        expandableHeightGridView1 = vi.findViewById(R.id.Framegrid4);
        expandableHeightGridView1.setExpanded(true);

        AdapterCustom grid = new AdapterCustom(this, R.layout.griditems, R.id.imageView, listNone);
        AdapterCustom listadap = new AdapterCustom(this, R.layout.griditems, R.id.imageView, listNone);

        expandableHeightGridView1.setAdapter(grid);


        listView.setAdapter(listadap);


    }


    /**
     * Finishes only when the editor reports success; a cancel keeps this list open.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == EDIT && resultCode == RESULT_OK) {
            finish();
        }

    }

    /**
     * Closes the screen, the same as the back icon.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

}
