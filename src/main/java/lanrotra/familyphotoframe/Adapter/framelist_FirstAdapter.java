/*
 * Backs an adapter view with a list of drawable resource ids. It inflates frame_item for rows
 * without a recycled view and has Glide load the id at each position into ivEditing. The
 * ivEditing, width and height fields are overwritten on every getView call, leaving the last row's
 * ImageView and the display size in pixels.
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

public class framelist_FirstAdapter extends BaseAdapter {

    Context context;
    ArrayList<Integer> collage;
    private LayoutInflater layoutInflater;
    ImageView ivEditing;
    private int width,height;

    public framelist_FirstAdapter(Context context, ArrayList<Integer> collage){
        this.context = context;
        this.collage = collage;
        this.layoutInflater =
                (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);


    }


    @Override
    public int getCount() {
        return this.collage.size();
    }

    @Override
    public Object getItem(int position) {
        return this.collage.get(position);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {

        if (view==null){
            // A null root means the layout parameters on the frame_item root are not applied.
            view = layoutInflater.inflate(R.layout.frame_item,null);
        }

        // The ImageView is looked up on every call because no holder is cached on the view.
        ivEditing = view.findViewById(R.id.ivEditing);


        DisplayMetrics displaymetrics = context.getResources().getDisplayMetrics();
        width = displaymetrics.widthPixels;
        height = displaymetrics.heightPixels;




        Glide.with(context)
                .load(collage.get(position))
                .into(ivEditing);
        // A garbage collection is requested once per row bound.
        System.gc();
        return view;
    }
}
