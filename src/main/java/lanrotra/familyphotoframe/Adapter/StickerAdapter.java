/*
 * Feeds a RecyclerView of stickers stored as asset paths, for use from EditFrame1. Each bind
 * decodes the asset at that position into the row's ImageView. It then attaches a click listener
 * that hands the position to the StickerClick callback. The adapter only reads stickerlist, so the
 * caller owns the list and must notify the adapter after changing it.
 */
package lanrotra.familyphotoframe.Adapter;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import lanrotra.familyphotoframe.Activity.EditFrame1;
import lanrotra.familyphotoframe.Activity.ImageEditingMain;
import lanrotra.familyphotoframe.Interface.StickerClick;
import lanrotra.familyphotoframe.R;

public class StickerAdapter extends RecyclerView.Adapter<StickerAdapter.MyViewHolder> {

    ArrayList<String> stickerlist;
    EditFrame1 editActivity1;
    StickerClick stickerclick;
    ImageEditingMain imageEditingMain;
    /**
     * Assets are read through editActivity1, so it must be non-null before the first bind.
     */
    public StickerAdapter(EditFrame1 editActivity1, ArrayList<String> stickerlist, StickerClick stickerclick ) {
        this.stickerlist=stickerlist;
        this.stickerclick=stickerclick;
        this.editActivity1 = editActivity1;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false keeps the row's layout parameters while
        // leaving attachment to RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.raw_sticker, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull  MyViewHolder holder, final int position) {
        // The asset is opened and decoded again on every bind.
        AssetManager asset = editActivity1.getAssets();
        try {
            InputStream open = asset.open(stickerlist.get(position));
            Bitmap bitmap = BitmapFactory.decodeStream(open);
            open.close();
            holder.img_sticker.setImageBitmap(bitmap);

        } catch (IOException e1) {
            // A failed open or read is only logged, and the row keeps any bitmap its recycled
            // holder showed.
            e1.printStackTrace();
        }
        // The listener is replaced on each bind, so a recycled holder reports the position it was
        // last bound to, captured in the final parameter.
        holder.img_sticker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                stickerclick.onstickerclick(position);
            }
        });

    }

    @Override
    public int getItemCount() {

        return stickerlist.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder{

        ImageView img_sticker;
        public MyViewHolder(View itemView) {
            super(itemView);
            img_sticker = itemView.findViewById(R.id.img_sticker);
        }
    }
}
