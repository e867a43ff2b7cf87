/*
 * Backs a grid with image files from the app's assets. framePaths holds asset paths. Each getView
 * call opens the path at that position, decodes it to a Bitmap on the calling thread and sets it
 * on the row's frameid ImageView.
 */
package lanrotra.familyphotoframe.Adapter;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import lanrotra.familyphotoframe.R;

public class FrameAdapter extends BaseAdapter {

    Context context;
    ArrayList<String> framePaths;

    public FrameAdapter(ArrayList<String> framePaths, Context context) {
        this.framePaths = framePaths;
        this.context = context;
    }

    @Override
    public int getCount() {
        return framePaths.size();
    }

    @Override
    public Object getItem(int position) {
        return framePaths.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {

        // A new holder is made on every call and never stored as a tag, so it only carries the
        // lookup for this call.
        ViewHolder holder = new ViewHolder();
        if (view == null) {
            LayoutInflater layoutInflater = LayoutInflater.from(context);
            view = layoutInflater.inflate(R.layout.grid_layout, null);
        }
        holder.image = view.findViewById(R.id.frameid);

        AssetManager assets = context.getAssets();
        try {
            InputStream open = assets.open(framePaths.get(position));
            // decodeStream returns null for data it cannot decode, which clears the image shown.
            Bitmap bitmap = BitmapFactory.decodeStream(open);
            open.close();
            holder.image.setImageBitmap(bitmap);

        } catch (IOException e) {
            // If the asset cannot be opened, the row keeps whatever bitmap a recycled view showed
            // before.
            e.printStackTrace();
        }
        return view;
    }

    public class ViewHolder {

        ImageView image;
    }
}
