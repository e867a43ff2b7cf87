/*
 * Lets the user place sticker and text bitmaps over a frame image, then captures the whole layout
 * as a JPEG and opens the share screen. onCreate loads the base bitmap and the sticker tray, and
 * three buttons drive the work: the tray feeds addsticker through onstickerclick, the text button
 * returns through onActivityResult to addtext, and save runs createfinalbitmap. Each overlay's
 * view id goes into stickerid, and removeBorder walks that list to hide control borders when a
 * sticker is touched and before capture. An interstitial ad is created at start, shown after a
 * successful save if it has loaded, and reloaded each time it closes.
 */
package lanrotra.familyphotoframe.Activity;

import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Random;

import lanrotra.familyphotoframe.Adapter.StickerAdapter;
import lanrotra.familyphotoframe.DemoStickerTExt.DemoStickerView;
import lanrotra.familyphotoframe.DemoStickerTExt.StickerImageView;
import lanrotra.familyphotoframe.Interface.StickerClick;
import lanrotra.familyphotoframe.R;
import lanrotra.familyphotoframe.Text.TextActivity;
import lanrotra.familyphotoframe.splashexitforphotovideo.Glob;

public class EditFrame1 extends AppCompatActivity implements View.OnClickListener, StickerClick {

    FrameLayout framelayout;
    ImageView img_display,sticker,text,save;
    RecyclerView stickerlistview;
    LinearLayout linearlayout;
    StickerImageView stickerImageView;
    /**
     * Asset paths in the form folder/file name, indexed by the same position the tray adapter
     * reports to onstickerclick.
     */
    ArrayList<String> stickerlist;
    /**
     * Ids of every overlay added so far, in add order; removeBorder finds overlays only through
     * this list, so an overlay missing from it would keep its border in the saved image.
     */
    ArrayList<Integer> stickerid = new ArrayList<>();
    StickerAdapter stickerAdapter;
    private int view_id;
    /**
     * Request code that onActivityResult matches to pick out the text screen's result.
     */
    private int TEXT_REQUEST = 5;
    private InterstitialAd mInterstitialAdMob;

    /**
     * Touching any overlay hides the borders on all of them through removeBorder.
     */
    private DemoStickerView.OnTouchSticker onTouchSticker = new DemoStickerView.OnTouchSticker() {
        @Override
        public void onTouchedSticker() {

            removeBorder();

        }
    };
    /**
     * Holds the last captured composition; being public and static, it stays reachable after this
     * activity instance is gone.
     */
    public static Bitmap finalbitmap;

    /**
     * The interstitial is assigned to the field before loadAdmobAd runs, because that method loads
     * through the field.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit1);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        init();

        fillstickerdata("sticker");


        mInterstitialAdMob = showAdmobFullAd();
        loadAdmobAd();



    }//onCreate...


    /**
     * Shows the static bitmap EditFrame.frmbmp as the base image; the sticker tray starts hidden
     * until the sticker button is pressed.
     */
    private void init() {
        img_display = findViewById(R.id.img_display);
        img_display.setImageBitmap(EditFrame.frmbmp);

        stickerlistview = findViewById(R.id.stickerlistview);
        framelayout = findViewById(R.id.framelayout);

        linearlayout = findViewById(R.id.linearlayout);
        linearlayout.setVisibility(View.GONE);


        sticker = findViewById(R.id.sticker);
        sticker.setOnClickListener(this);

        text = findViewById(R.id.textbtn);
        text.setOnClickListener(this);

        save = findViewById(R.id.btn_save);
        save.setOnClickListener(this);


    }

    /**
     * Hides the controls on each tracked overlay; an id with no matching view in framelayout, or a
     * view of another type, is skipped.
     */
    private void removeBorder() {

        for (int i = 0; i < stickerid.size(); i++) {
            View view = framelayout.findViewById(stickerid.get(i));
            if (view instanceof StickerImageView) {
                ((StickerImageView) view).setControlItemsHidden(true);
            }
        }
    }

    /**
     * Builds the tray from the given assets folder, e.g. folder "sticker" and asset "a.png" give
     * "sticker/a.png"; if listing throws or returns null, the list stays empty and the tray shows
     * nothing.
     */
    private void fillstickerdata(String sticker) {


        stickerlist = new ArrayList<>();
        stickerlist.clear();
        final AssetManager assm = getResources().getAssets();
        String[] data;
        try {
            data = assm.list(sticker);
            if (data != null) {
                for (int i = 0; i < data.length; i++)
                    stickerlist.add(sticker + "/" + data[i]);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }


        // Horizontal tray whose adapter calls back into onstickerclick with the tapped position.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false);
        stickerlistview.setLayoutManager(linearLayoutManager);
        stickerlistview.setItemAnimator(new DefaultItemAnimator());
        stickerAdapter = new StickerAdapter(this, stickerlist, this);
        stickerlistview.setAdapter(stickerAdapter);


    }

    /**
     * Adds one overlay for the asset at position; if opening or decoding fails, the view is still
     * added, just without a bitmap.
     */
    private void addsticker(int position) {

        stickerImageView = new StickerImageView(this, onTouchSticker);
        AssetManager assetManager = getAssets();
        try {
            InputStream open = assetManager.open(stickerlist.get(position));
            Bitmap bitmap = BitmapFactory.decodeStream(open);
            open.close();
            stickerImageView.setImageBitmap(bitmap);

        } catch (IOException e) {
            e.printStackTrace();
        }


        // A random id lets removeBorder find this overlay again through stickerid.
        Random r = new Random();
        view_id = r.nextInt();
        // Folds a negative random id to its positive value, e.g. -7 to 7.
        if (view_id < 0) {
            view_id = -view_id;
        }
        stickerImageView.setId(view_id);
        stickerid.add(view_id);


        // Tapping an overlay brings back only its own controls; touching one runs onTouchSticker,
        // which hides all of them.
        stickerImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ((StickerImageView) v).setControlItemsHidden(false);
            }
        });
        framelayout.addView(stickerImageView);
        // Shows the tray list again after onstickerclick hid it.
        stickerlistview.setVisibility(View.VISIBLE);


    }

    /**
     * Works like addsticker but takes the bitmap from TextActivity.finalBitmapText, and is called
     * only after the text screen returns RESULT_OK.
     */
    private void addtext() {

        stickerImageView = new StickerImageView(this, onTouchSticker);
        stickerImageView.setImageBitmap(TextActivity.finalBitmapText);

        Random r = new Random();
        view_id = r.nextInt();
        if (view_id < 0) {
            view_id = -view_id;
        }
        stickerImageView.setId(view_id);
        stickerid.add(view_id);


        stickerImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ((StickerImageView) v).setControlItemsHidden(false);
            }
        });
        framelayout.addView(stickerImageView);
    }


    /**
     * Sticker opens the tray; text hides the tray and starts TextActivity for a result; save runs
     * the capture.
     */
    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.btn_save:
                createfinalbitmap();
                break;

            case R.id.sticker:

                linearlayout.setVisibility(View.VISIBLE);
                stickerlistview.setVisibility(View.VISIBLE);
                break;

            case R.id.textbtn:

                linearlayout.setVisibility(View.GONE);
                Intent intent = new Intent(this, TextActivity.class);
                startActivityForResult(intent, TEXT_REQUEST);
                break;


        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Matches only the text request (code 5), and only when TextActivity made a text.
        if (requestCode == TEXT_REQUEST && resultCode == RESULT_OK) {
            addtext();

        }

    }

    /**
     * Order matters. The tray and overlay borders are hidden before the capture so they are not
     * drawn into the saved image. The file is written before ShareActivity opens, which opens only
     * when the write succeeded.
     */
    private void createfinalbitmap() {

        linearlayout.setVisibility(View.GONE);
        removeBorder();
        finalbitmap = getbitmap(framelayout);
        if (!saveImage(finalbitmap)) {
            return;
        }

        Intent intent = new Intent(this, ShareActivity.class);
        startActivity(intent);

        // The ad shows only if it has finished loading; otherwise the user goes on to
        // ShareActivity with no ad.
        showAdmobInterstitial();


    }


    /**
     * Draws the view into a new ARGB_8888 bitmap of its current size, e.g. a 1080 by 1440 layout
     * gives a 1080 by 1440 bitmap; a view of zero width or height makes createBitmap throw.
     */
    private Bitmap getbitmap(View view) {
        Bitmap returnedBitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(returnedBitmap);
        view.draw(canvas);
        return returnedBitmap;
    }

    private boolean saveImage(Bitmap myBitmap) {
        Log.v("TAG", "saveImageInCache is called");

        // mkdirs also returns false when the folder already exists, and its result is not checked;
        // if the folder cannot be made, the write below fails and is reported there.
        File sddir = Environment.getExternalStorageDirectory();
        File dir = new File(sddir.getAbsolutePath() + "/" + Glob.Edit_Folder_name1);
        dir.mkdirs();
        // The name changes only once a second, so two saves within the same second share a file
        // name and the second overwrites the first.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd_HHmmss");
        String currentDateandTime = sdf.format(new Date());
        String fileName = currentDateandTime + ".jpeg";

        File file = new File(dir, fileName);
        String cacheUri = "file://" + sddir.getAbsolutePath() + "/" + Glob.Edit_Folder_name1 + "/" + fileName;
        // Glob._url is set before the write, so it holds the new path even if the write then
        // fails.
        Glob._url = sddir.getAbsolutePath() + "/" + Glob.Edit_Folder_name1 + "/" + fileName;
        Log.d("cache uri=", cacheUri);

        try {
            FileOutputStream out = new FileOutputStream(file);
            myBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            out.close();
            // The broadcast asks the media scanner to index the new file so gallery apps can list
            // it.
            getApplicationContext().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));

        } catch (Exception e) {
            // Failures are logged and shown, and ShareActivity does not open.
            e.printStackTrace();
            Toast.makeText(this, R.string.save_failed, Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;

    }


    /**
     * Hides the tray list first; addsticker shows it again once the overlay is in place.
     */
    @Override
    public void onstickerclick(int position) {
        stickerlistview.setVisibility(View.GONE);
        addsticker(position);

    }


    /**
     * Only creates and configures the ad; loading happens in loadAdmobAd, and onAdClosed reloads
     * so a later save can show a fresh ad.
     */
    private InterstitialAd showAdmobFullAd() {

        final InterstitialAd interstitialAd1 = new InterstitialAd(this);
        interstitialAd1.setAdUnitId(getString(R.string.interstitial_full_screen));
        interstitialAd1.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                loadAdmobAd();
            }

            @Override
            public void onAdLoaded() {

            }

            @Override
            public void onAdOpened() {

            }
        });

        return interstitialAd1;
    }

    private void loadAdmobAd() {
        mInterstitialAdMob.loadAd(new AdRequest.Builder().build());
    }

    private void showAdmobInterstitial() {
        if (mInterstitialAdMob != null && mInterstitialAdMob.isLoaded()) {
            mInterstitialAdMob.show();
        }

    }


}
