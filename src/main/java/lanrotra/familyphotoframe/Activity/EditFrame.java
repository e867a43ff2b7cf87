/*
 * Fills a grid with every picture path under the frames asset folder. Tapping one decodes it into
 * the frame view. The pick button puts a gallery photo into the photo view through
 * onActivityResult. Done renders the picture layout, as it currently looks, into frmbmp and then
 * starts EditFrame1. The static frmbmp is the only state handed on, so it must be written before
 * EditFrame1 starts.
 */
package lanrotra.familyphotoframe.Activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import lanrotra.familyphotoframe.Adapter.FrameAdapter;
import lanrotra.familyphotoframe.R;

/**
 * Lays a frame from the "frames" asset folder over a photo from the gallery; done draws the two
 * into frmbmp and opens EditFrame1.
 */
public class EditFrame extends AppCompatActivity {

    /**
     * The framed photo, read by EditFrame1.
     */
    public static Bitmap frmbmp;
    /**
     * Request code for the gallery pick; onActivityResult ignores results that carry any other
     * code.
     */
    private static final int PICK_IMAGE = 1;
    FrameLayout picture;
    ImageView photo, frame;
    ArrayList<String> framelist;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_frame);
        picture = findViewById(R.id.picture);
        photo = findViewById(R.id.photo);
        frame = findViewById(R.id.frame);

        framelist = new ArrayList<>();
        // If listing the folder throws, nothing is added and the grid stays empty.
        try {
            for (String name : getAssets().list("frames")) {
                // AssetManager.list returns bare names, so the folder is put in front to make
                // paths that open() accepts from the asset root; a name x.png becomes
                // frames/x.png.
                framelist.add("frames/" + name);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        GridView frames = findViewById(R.id.frames);
        frames.setAdapter(new FrameAdapter(framelist, this));
        frames.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                try {
                    // position indexes framelist directly, which lines up because the adapter was
                    // built from the same list in the same order.
                    InputStream open = getAssets().open(framelist.get(position));
                    frame.setImageBitmap(BitmapFactory.decodeStream(open));
                    open.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });

        findViewById(R.id.pick).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), PICK_IMAGE);
            }
        });
        findViewById(R.id.done).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bitmap takes the layout's current on-screen size, so done works only after
                // picture has been laid out with a non-zero width and height.
                frmbmp = Bitmap.createBitmap(picture.getWidth(), picture.getHeight(), Bitmap.Config.ARGB_8888);
                picture.draw(new Canvas(frmbmp));
                startActivity(new Intent(EditFrame.this, EditFrame1.class));
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PICK_IMAGE && resultCode == RESULT_OK && data != null) {
            photo.setImageURI(data.getData());
        }
    }
}
