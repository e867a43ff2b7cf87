/*
 * Feeds a RecyclerView of stickers stored as asset paths, for use from ImageEditingSecond. Binding
 * a row opens the asset at that position, decodes it on the UI thread into the row's ImageView,
 * and sets a click listener that sends the position to the StickerClick callback. The caller keeps
 * ownership of stickerlist and must notify the adapter of changes.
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

import lanrotra.familyphotoframe.Activity.ImageEditingSecond;
import lanrotra.familyphotoframe.Interface.StickerClick;
import lanrotra.familyphotoframe.R;

public class StickerAdapter2 extends RecyclerView.Adapter<StickerAdapter2.MyViewHolder> {

    ArrayList<String> stickerlist;
    StickerClick stickerclick;
    ImageEditingSecond imageEditingSecond;
    /**
     * imageEditingSecond is the source of the AssetManager at bind time, so it must be non-null.
     */
    public StickerAdapter2(ImageEditingSecond imageEditingSecond, ArrayList<String> stickerlist, StickerClick stickerclick) {
        this.stickerlist=stickerlist;
        this.stickerclick=stickerclick;
        this.imageEditingSecond = imageEditingSecond;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with the parent but not attaching keeps the layout parameters of raw_sticker.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.raw_sticker, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull  MyViewHolder holder, final int position) {
        AssetManager asset = imageEditingSecond.getAssets();
        try {
            // The asset is opened and decoded again on every bind.
            InputStream open = asset.open(stickerlist.get(position));
            Bitmap bitmap = BitmapFactory.decodeStream(open);
            open.close();
            // When decoding fails, the bitmap is null and the sticker image is cleared.
            holder.img_sticker.setImageBitmap(bitmap);

        } catch (IOException e1) {
            // Any open or read error is only logged, and the row keeps its former bitmap.
            e1.printStackTrace();
        }
        // Each bind replaces the listener, so a recycled row reports the position captured at its
        // last bind.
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
