/*
 * Backs an adapter view with a list of drawable resource ids. It inflates frame_item only when no
 * view is recycled and has Glide load the id at each position into the row's ivEditing view. Each
 * getView call also reads the display width and height into fields. The img_editing field ends up
 * holding the ImageView of the row bound last.
 */
package lanrotra.familyphotoframe.Adapter;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import lanrotra.familyphotoframe.R;

public class AdapterFrame extends BaseAdapter {
    Context context;
    ArrayList<Integer> collage;
    LayoutInflater inflater;
    ImageView img_editing;
    private int width, height;

    public AdapterFrame(Context context, ArrayList<Integer> colleges) {
        this.context = context;
        this.collage = colleges;
        inflater = (LayoutInflater) this.context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {

        return collage.size();
    }

    @Override
    public Object getItem(int position) {

        return collage.get(position);
    }

    @Override
    public long getItemId(int position) {

        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {


        // With a null parent, the layout parameters declared on the frame_item root are dropped.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.frame_item, null);
        }
        // The lookup runs on every call because no holder is kept as a tag.
        img_editing = convertView
                .findViewById(R.id.ivEditing);


        DisplayMetrics displaymetrics = context.getResources().getDisplayMetrics();
        width = displaymetrics.widthPixels;
        height = displaymetrics.heightPixels;





        Glide.with(context)
                .load(collage.get(position))
                .into(img_editing);
        // A garbage collection is requested after each row is bound, so scrolling asks for one per
        // row shown.
        System.gc();



        return convertView;
    }

}
