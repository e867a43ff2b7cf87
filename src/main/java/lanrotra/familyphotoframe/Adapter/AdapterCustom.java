/*
 * Shows drawable resource ids as grid images. Each new row is inflated from griditems, and its
 * ImageView is cached in a ViewHolder stored as the view's tag. Glide then loads the id at that
 * position into it on every getView call.
 */
package lanrotra.familyphotoframe.Adapter;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import lanrotra.familyphotoframe.R;

public class AdapterCustom extends ArrayAdapter<Integer> {

    private Activity activity;

    public AdapterCustom(@NonNull Activity activity, int resource, int textViewResourceId, ArrayList<Integer> frameList) {
        // This getView inflates griditems itself, so the resource ids passed here do not shape
        // these rows.
        super(activity, resource, textViewResourceId,frameList);
        this.activity=activity;
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater)activity.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        ViewHolder holder;
        // A recycled view already carries its holder as its tag, so inflation and findViewById run
        // only for new rows.
        if (convertView==null){
            convertView = inflater.inflate(R.layout.griditems,parent,false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }
        else{
            holder = (ViewHolder)convertView.getTag();
        }

        // getItem returns an Integer, which Glide loads as a resource id. Loading into a reused
        // ImageView replaces any request still pending for it.
        Glide.with(activity)
                .load(getItem(position)).into(holder.image);
        return convertView;
    }

    private class ViewHolder{
        private ImageView image;
        public ViewHolder(View view) {
            image = view.findViewById(R.id.imageView);
        }
    }
}
