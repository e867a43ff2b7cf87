/*
 * Feeds a RecyclerView of stickers stored as asset paths, for use from ImageEditingMain.
 * onBindViewHolder decodes the asset at each position into raw_sticker's ImageView and wires a
 * click that passes the position to the StickerClick callback. The list is read but not copied, so
 * changes by the caller need an adapter notification.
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

import lanrotra.familyphotoframe.Activity.ImageEditingMain;
import lanrotra.familyphotoframe.Interface.StickerClick;
import lanrotra.familyphotoframe.R;

public class StickerAdapter1 extends RecyclerView.Adapter<StickerAdapter1.MyViewHolder> {

    ArrayList<String> stickerlist;
    StickerClick stickerclick;
    ImageEditingMain imageEditingMain;
    /**
     * imageEditingMain supplies the AssetManager for every bind and must not be null.
     */
    public StickerAdapter1(ImageEditingMain imageEditingMain, ArrayList<String> stickerlist, StickerClick stickerclick) {
        this.stickerlist=stickerlist;
        this.stickerclick=stickerclick;
        this.imageEditingMain = imageEditingMain;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is inflated against the parent without attaching, since RecyclerView adds the
        // view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.raw_sticker, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull  MyViewHolder holder, final int position) {
        AssetManager asset = imageEditingMain.getAssets();
        try {
            // The asset is opened and decoded again on every bind.
            InputStream open = asset.open(stickerlist.get(position));
            Bitmap bitmap = BitmapFactory.decodeStream(open);
            open.close();
            // A null bitmap from an undecodable asset clears the sticker image.
            holder.img_sticker.setImageBitmap(bitmap);

        } catch (IOException e1) {
            // IOException is only printed, and the holder keeps its previous image.
            e1.printStackTrace();
        }
        // A fresh listener replaces the old one on every bind, so clicks report the position from
        // the latest bind.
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
