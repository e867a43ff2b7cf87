/*
 * An editing screen that layers stickers and text over a photo, applies color effects, and saves
 * the result as a JPEG. onCreate loads the photo whose URI ImageEditingMain left in its static
 * selected_uri into image_org, then builds the frame list, the sticker strip from assets and the
 * effect thumbnails. Each sticker or text becomes a StickerImageView child of framellMain, and its
 * random id is stored in stickerid so removeBorder can later hide the controls of every one.
 * Saving hides those controls, captures framellMain, trims its transparent margins, writes a JPEG
 * under external storage and returns the path through ImageEditingMain's statics. Gallery picks
 * and finished texts come back through onActivityResult.
 */
package lanrotra.familyphotoframe.Activity;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Random;

import lanrotra.familyphotoframe.Adapter.AdapterFrame;
import lanrotra.familyphotoframe.Adapter.StickerAdapter2;
import lanrotra.familyphotoframe.DemoStickerTExt.DemoStickerView;
import lanrotra.familyphotoframe.DemoStickerTExt.StickerImageView;
import lanrotra.familyphotoframe.Interface.StickerClick;
import lanrotra.familyphotoframe.MyTouch.HorizontalListView;
import lanrotra.familyphotoframe.R;
import lanrotra.familyphotoframe.Text.TextActivity;
import lanrotra.familyphotoframe.effect.Effects;

public class ImageEditingSecond extends AppCompatActivity implements View.OnClickListener, StickerClick {

    /**
     * Holds the absolute path, without a scheme, of the JPEG most recently written by saveImage.
     */
    public static String url_shareImage;
    /**
     * Set in getMainFrameBitmap to the untrimmed capture of framellMain, not to the trimmed bitmap
     * that is written to disk.
     */
    public static Bitmap finalEditeBitmap = null;
    /**
     * Request code for the gallery pick, matched in onActivityResult.
     */
    private static int RESULT_LOAD_IMAGE = 1;
    LinearLayout linearGllery;
    private int view_id;
    private ArrayList<View> views;
    /**
     * Indexed by the same list position: frameThumblist feeds AdapterFrame's thumbnails and
     * frameList gives the resource applied when that position is clicked. setArraylistForFrm
     * replaces both lists on every setFrame call.
     */
    private ArrayList<Integer> frameThumblist,frameList;
    private BaseAdapter frameBaseAdapter;
    private HorizontalListView horizontalListViewFrame;
    FrameLayout framellMain;
    private LinearLayout linearOverView, linearText, linearSticker;
    /**
     * Request code for TextActivity, matched in onActivityResult.
     */
    private int TEXT_REQUEST = 5;
    /**
     * When true, frame clicks go to squareImageViewLight instead of ivFrame.
     */
    private boolean isLight = false;
    private LinearLayout linearDetail, linearEffect_list;
    private int initColor;
    private SquareImageView squareImageViewLight;
    private ProgressDialog progressDialog;
    private Bitmap bitmap;
    /**
     * Ids of every sticker and text view added to framellMain, in the order they were added;
     * removeBorder looks each one up.
     */
    ArrayList<Integer> stickerid = new ArrayList<>();
    StickerImageView stickerImageView;
    /**
     * Handed to each StickerImageView. When it is called, it hides the controls on all stickers,
     * not only the touched one.
     */
    private DemoStickerView.OnTouchSticker onTouchSticker = new DemoStickerView.OnTouchSticker() {
        @Override
        public void onTouchedSticker() {
            removeBorder();
        }
    };
    StickerAdapter2 stickerAdapter;
    private ImageView ivBack, ivSave, image_org;
    private ImageView ivFrame, ivEffect_original, ivEffect1, ivEffect2, ivEffect3, ivEffect4;
    private ImageView ivEffect5, ivEffect6, ivEffect7, ivEffect8, ivEffect9, ivEffect10, ivEffect11;
    private ImageView ivEffect12, ivEffect13, ivEffect14, ivEffect15, ivEffect16,ivEffect17,ivEffect18,ivEffect19,ivEffect20,ivEffect21,ivEffect22;
    RecyclerView stickerlistview;
    ArrayList<String> stickerlist;

    @Override
    public void onstickerclick(int position) {
        stickerlistview.setVisibility(View.GONE);
        addsticker(position);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initColor = getResources().getColor(R.color.white);
        setContentView(R.layout.imageedit_second);
        views = new ArrayList<>();

        ivBack = findViewById(R.id.ivBack);
        ivBack.setOnClickListener(this);
        ivSave = findViewById(R.id.save);
        ivSave.setOnClickListener(this);
        linearDetail = findViewById(R.id.linearLyDetails);
        linearDetail.setVisibility(View.GONE);
        linearEffect_list = findViewById(R.id.linearEffect_list);
        linearEffect_list.setVisibility(View.GONE);
        linearOverView = findViewById(R.id.ll_Effects);
        linearOverView.setOnClickListener(this);
        linearText = findViewById(R.id.ll_text);
        linearText.setOnClickListener(this);
        linearGllery = findViewById(R.id.ll_gallery);
        linearGllery.setOnClickListener(this);
        framellMain = findViewById(R.id.FrameLayout);
        framellMain.setOnClickListener(this);
        linearSticker = findViewById(R.id.linearStickers);
        linearSticker.setOnClickListener(this);
        horizontalListViewFrame = findViewById(R.id.hList_Frame);
        stickerlistview = findViewById(R.id.stickerlistview);
        image_org = findViewById(R.id.org_Img);
        ImageEditingMain.loadImage(this, ImageEditingMain.selected_uri, image_org);
        ivFrame = findViewById(R.id.ivFrame);

        horizontalListViewFrame.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // position indexes frameList, so it must stay aligned with frameThumblist, whose
                // thumbnail the user actually tapped.
                if (isLight) {
                    squareImageViewLight.setImageResource(frameList.get(position));
                } else {
                    ivFrame.setImageResource(frameList.get(position));

                }

            }
        });

        // overViewList calls setFrame again, which replaces this adapter. Its visible effect is
        // that the frame and effect panels start out open.
        setFrame();
        overViewList();
        fillstickerdata("sticker");
        BindEffects();

        // Makes sure the app-named folder exists. saveImage also calls mkdirs on the same path
        // before writing.
        Utils.createDirIfNotExists(getString(R.string.app_name));
    }

    @Override
    public void onBackPressed() {
        // The static FrameList.results is cleared after the activity has handled the back press.
        super.onBackPressed();
        FrameList.results = null;
    }

    private void setFrame() {
        setArraylistForFrm();
        frameBaseAdapter = new AdapterFrame(ImageEditingSecond.this, frameThumblist);
        horizontalListViewFrame.setAdapter(frameBaseAdapter);
    }

    /**
     * Shows the details panel with the frame list and effect list, and rebuilds the frame adapter
     * from fresh lists each time.
     */
    public void overViewList() {
        linearDetail.setVisibility(View.VISIBLE);
        setFrame();
        horizontalListViewFrame.setVisibility(View.VISIBLE);
        linearEffect_list.setVisibility(View.VISIBLE);
    }

    private void setArraylistForFrm() {
        frameList = new ArrayList<>();
        frameThumblist = new ArrayList<>();
    }

    @Override
    @SuppressLint("WrongConstant")
    public void onClick(View view) {
        // Shared handler for the toolbar views, framellMain and every effect thumbnail registered
        // in BindEffects. Each effect case passes image_org to the same Effects method that
        // BindEffects gave its thumbnail, so the photo takes the look the thumbnail previews.
        switch (view.getId()) {

            case R.id.ivBack:
                onBackPressed();
                break;

            // The picked image arrives in onActivityResult under RESULT_LOAD_IMAGE.
            case R.id.ll_gallery:
                openGallery();
                linearDetail.setVisibility(View.GONE);
                stickerlistview.setVisibility(View.GONE);
                break;

            case R.id.ll_Effects:
                overViewList();
                stickerlistview.setVisibility(View.GONE);
                break;

            // The text bitmap is added as a sticker only when TextActivity returns under
            // TEXT_REQUEST.
            case R.id.ll_text: {
                linearDetail.setVisibility(View.GONE);
                stickerlistview.setVisibility(View.GONE);
                Intent j = new Intent(ImageEditingSecond.this, TextActivity.class);
                startActivityForResult(j, TEXT_REQUEST);

            }
            break;

            case R.id.linearStickers: {
                linearDetail.setVisibility(View.GONE);
                stickerlistview.setVisibility(View.VISIBLE);
            }
            break;
            // Tapping the editing area closes both the details panel and the sticker strip.
            case R.id.FrameLayout: {
                linearDetail.setVisibility(View.GONE);
                stickerlistview.setVisibility(View.GONE);
            }
            break;

            case R.id.save:
                progressDialog = ProgressDialog.show(ImageEditingSecond.this, "", "Loading...");
                // Capture, trim and JPEG encoding touch the views, so they run on the main thread
                // once the progress dialog is up; it is dismissed whether or not saving threw.
                framellMain.post(new Runnable() {

                    public void run() {
                        try {
                            // Hiding every sticker's controls first keeps their handles out of the
                            // captured bitmap.
                            removeBorder();
                            saveImage(getMainFrameBitmap());
                            // These statics hand the saved path back to ImageEditingMain.
                            ImageEditingMain.changed = true;
                            ImageEditingMain.selected_uri = url_shareImage;
                            setResult(RESULT_OK);
                            finish();
                        } catch (Exception e) {
                            Log.e("tag", e.getMessage());
                            Toast.makeText(ImageEditingSecond.this, R.string.save_failed, Toast.LENGTH_SHORT).show();
                        }
                        progressDialog.dismiss();
                    }
                });

                break;
            case R.id.effect_original:
                Effects.applyEffectNone(image_org);
                break;
            case R.id.effect1:
                Effects.applyEffect1(image_org);
                break;
            case R.id.effect2:
                Effects.applyEffect2(image_org);
                break;
            case R.id.effect3:
                Effects.applyEffect3(image_org);
                break;
            case R.id.effect4:
                Effects.applyEffect4(image_org);
                break;
            case R.id.effect5:
                Effects.applyEffect5(image_org);
                break;
            case R.id.effect6:
                Effects.applyEffect6(image_org);
                break;
            case R.id.effect7:
                Effects.applyEffect7(image_org);
                break;
            case R.id.effect8:
                Effects.applyEffect8(image_org);
                break;
            case R.id.effect9:
                Effects.applyEffect9(image_org);
                break;
            case R.id.effect10:
                Effects.applyEffect10(image_org);
                break;
            case R.id.effect11:
                Effects.applyEffect11(image_org);
                break;
            case R.id.effect12:
                Effects.applyEffect12(image_org);
                break;
            case R.id.effect13:
                Effects.applyEffect13(image_org);
                break;
            case R.id.effect14:
                Effects.applyEffect14(image_org);
                break;
            case R.id.effect15:
                Effects.applyEffect15(image_org);
                break;
            case R.id.effect16:
                Effects.applyEffect16(image_org);
                break;
            case R.id.effect17:
                Effects.applyEffect17(image_org);
                break;
            case R.id.effect18:
                Effects.applyEffect18(image_org);
                break;
            case R.id.effect19:
                Effects.applyEffect19(image_org);
                break;
            case R.id.effect20:
                Effects.applyEffect20(image_org);
                break;
            case R.id.effect21:
                Effects.applyEffect21(image_org);
                break;
            case R.id.effect22:
                Effects.applyEffect22(image_org);
                break;

        }
    }

    /**
     * Lists the asset folder named by path and stores each entry as "path/name", for example
     * "sticker/a.png", so addsticker can pass it straight to AssetManager.open. If listing throws,
     * the list stays empty and the strip is still set up with an empty adapter.
     */
    private void fillstickerdata(String path) {
        AssetManager assetManager;
        stickerlist = new ArrayList<>();
        stickerlist.clear();
        assetManager = getResources().getAssets();
        String[] files = null;
        try {
            files = assetManager.list(path);
            if (files != null)
                for (int i = 0; i < files.length; ++i) {
                    stickerlist.add(path + "/" + files[i]);
                }

        } catch (IOException e) {
            e.printStackTrace();
        }
        // Lays the sticker strip out as a horizontal row.
        LinearLayoutManager horizontalLayoutManagaer
                = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false);
        stickerlistview.setLayoutManager(horizontalLayoutManagaer);
        stickerlistview.setItemAnimator(new DefaultItemAnimator());
        stickerAdapter = new StickerAdapter2(ImageEditingSecond.this, stickerlist, this);
        stickerlistview.setAdapter(stickerAdapter);

    }

    /**
     * Decodes the asset at the given strip position into a new StickerImageView and adds it on top
     * of framellMain. If opening the asset throws, the view is still added, but without a bitmap.
     */
    private void addsticker(int position) {
        stickerImageView = new StickerImageView(this, onTouchSticker);
        AssetManager assetManager = getAssets();
        InputStream istr;
        Bitmap bitmap1 = null;
        try {
            istr = assetManager.open(stickerlist.get(position));
            bitmap1 = BitmapFactory.decodeStream(istr);
            istr.close();
            stickerImageView.setImageBitmap(bitmap1);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // random non-negative id so the sticker can be found again in removeBorder()
        Random rand = new Random();
        view_id = rand.nextInt();
        if (view_id < 0) {
            view_id = -view_id;
        }
        stickerImageView.setId(view_id);
        stickerid.add(view_id);
        // Tapping a sticker shows its own controls again, after removeBorder or onTouchSticker hid
        // them.
        stickerImageView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                ((StickerImageView) v).setControlItemsHidden(false);
            }
        });
        // As the last child of the FrameLayout, the new sticker draws above the photo and the
        // earlier stickers.
        framellMain.addView(stickerImageView);
        stickerlistview.setVisibility(View.VISIBLE);
    }

    /**
     * Works the same way as addsticker, but takes its bitmap from the static
     * TextActivity.finalBitmapText and leaves the sticker strip's visibility unchanged.
     */
    private void addtext() {
        stickerImageView = new StickerImageView(this, onTouchSticker);
        stickerImageView.setImageBitmap(TextActivity.finalBitmapText);
        Random rand = new Random();
        view_id = rand.nextInt();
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
        framellMain.addView(stickerImageView);
    }

    /**
     * Looks up each stored id under framellMain. The instanceof check skips ids that find no view,
     * where findViewById returns null, and ids that belong to some other type of view.
     */
    private void removeBorder() {
        for (int i = 0; i < stickerid.size(); i++) {
            View view = framellMain.findViewById(stickerid.get(i));
            if (view instanceof StickerImageView) {
                ((StickerImageView) view).setControlItemsHidden(true);
            }
        }
    }

    /**
     * Asks for an image picked from external media storage, and the result returns under
     * RESULT_LOAD_IMAGE.
     */
    private void openGallery() {
        Intent galleryIntent = new Intent(Intent.ACTION_PICK,
                android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(galleryIntent, RESULT_LOAD_IMAGE);
    }

    /**
     * Captures framellMain as it is currently drawn, through its drawing cache, then crops away
     * transparent margins. It runs on the main thread from the save handler, after removeBorder.
     */
    private Bitmap getMainFrameBitmap() {

        framellMain.setDrawingCacheEnabled(true);
        Bitmap temp = framellMain.getDrawingCache();
        Bitmap b2 = Bitmap.createBitmap(temp);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
            b2.setConfig(Bitmap.Config.ARGB_8888);
        // The capture is taken into b2 before the drawing cache is switched off.
        framellMain.setDrawingCacheEnabled(false);
        finalEditeBitmap = b2;

        // trim transparent margins: find the distance of non-transparent pixels to each edge
        int leftMin = b2.getWidth();
        int topMin = b2.getHeight();
        int rightMin = leftMin;
        int bottomMin = topMin;
        int l = 0;
        int r = 0;
        int t = 0;
        int b = 0;
        // Each margin ends as the smallest distance from its edge to any non-transparent pixel:
        // leftMin and topMin are the smallest opaque x and y, rightMin is width - 1 minus the
        // largest opaque x, bottomMin is height - 1 minus the largest opaque y. For a capture 100
        // wide whose opaque pixels span x 10 to 89, leftMin is 10 and rightMin is 10.
        for (int x = 0; x < b2.getWidth(); x++) {
            // Reads each pixel once, so the work grows with width times height of the capture.
            for (int y = 0; y < b2.getHeight(); y++) {
                // A pixel counts as content unless it is exactly Color.TRANSPARENT, which is zero;
                // partly transparent pixels count as content.
                if (b2.getPixel(x, y) != Color.TRANSPARENT) {

                    l = x;
                    if (l < leftMin)
                        leftMin = l;
                    r = b2.getWidth() - 1 - x;
                    if (r < rightMin)
                        rightMin = r;
                    t = y;
                    if (t < topMin)
                        topMin = t;
                    b = b2.getHeight() - 1 - y;
                    if (b < bottomMin)
                        bottomMin = b;
                }
            }
        }
        // With leftMin 10 and rightMin 10 on a width of 100 this gives 80. If every pixel is
        // transparent, each margin stays at the full size, width and height come out negative and
        // createBitmap throws, which ends in the save's catch.
        int cropImgWidth = b2.getWidth() - leftMin - rightMin;
        int cropImgHeight = b2.getHeight() - topMin - bottomMin;

        Log.d("Trimed bitmap", "left:" + leftMin + " right:" + rightMin + " top:" + topMin + " bottom:" + bottomMin);
        // In the 100-wide example, the crop starts at x 10 and is 80 wide, so it keeps x 10
        // through 89.
        return Bitmap.createBitmap(b2, leftMin, topMin, cropImgWidth, cropImgHeight);
    }

    /**
     * Writes the bitmap into the app-named folder on external storage, under a name made from the
     * time to the second. Two saves in the same second produce the same name, and the second write
     * replaces the first. It also sets url_shareImage, which the save handler passes back.
     */
    private void saveImage(Bitmap finalBitmap) {
        File myDir = Environment.getExternalStorageDirectory();
        String dirName = myDir.getAbsolutePath();
        String rootPath = getString(R.string.app_name);
        myDir = new File(dirName + "/" + rootPath);
        myDir.mkdirs();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd_HHmmss");
        Date now = new Date();
        String fname = sdf.format(now) + ".jpeg";
        File file = new File(myDir, fname);
        String url_shareImage2 = "file://" + dirName + "/" + getString(R.string.app_name) + "/" + fname;
        url_shareImage = dirName + "/" + getString(R.string.app_name) + "/" + fname;
        try {
            FileOutputStream out = new FileOutputStream(file);
            // Full quality JPEG. The flush and close must finish before the scanner is asked to
            // read the file.
            finalBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            out.close();
            // Asks the media scanner to index the new file so it shows up in gallery apps.
            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(url_shareImage2))));
        } catch (Exception e) {
            e.printStackTrace();
            // Thrown on, so the save neither hands the path back nor finishes.
            throw new IllegalStateException(e);
        }
    }

    /**
     * Routes each effect thumbnail's clicks to onClick and renders its own preview by applying its
     * effect to the thumbnail itself. Each view id here must have a matching case in onClick for
     * the photo to receive the effect.
     */
    private void BindEffects() {

        ivEffect_original = findViewById(R.id.effect_original);
        ivEffect_original.setOnClickListener(this);

        ivEffect1 = findViewById(R.id.effect1);
        ivEffect1.setOnClickListener(this);

        ivEffect2 = findViewById(R.id.effect2);
        ivEffect2.setOnClickListener(this);

        ivEffect3 = findViewById(R.id.effect3);
        ivEffect3.setOnClickListener(this);

        ivEffect4 = findViewById(R.id.effect4);
        ivEffect4.setOnClickListener(this);

        ivEffect5 = findViewById(R.id.effect5);
        ivEffect5.setOnClickListener(this);

        ivEffect6 = findViewById(R.id.effect6);
        ivEffect6.setOnClickListener(this);

        ivEffect7 = findViewById(R.id.effect7);
        ivEffect7.setOnClickListener(this);

        ivEffect8 = findViewById(R.id.effect8);
        ivEffect8.setOnClickListener(this);

        ivEffect9 = findViewById(R.id.effect9);
        ivEffect9.setOnClickListener(this);

        ivEffect10 = findViewById(R.id.effect10);
        ivEffect10.setOnClickListener(this);

        ivEffect11 = findViewById(R.id.effect11);
        ivEffect11.setOnClickListener(this);

        ivEffect12 = findViewById(R.id.effect12);
        ivEffect12.setOnClickListener(this);

        ivEffect13 = findViewById(R.id.effect13);
        ivEffect13.setOnClickListener(this);

        ivEffect14 = findViewById(R.id.effect14);
        ivEffect14.setOnClickListener(this);

        ivEffect15 = findViewById(R.id.effect15);
        ivEffect15.setOnClickListener(this);

        ivEffect16 = findViewById(R.id.effect16);
        ivEffect16.setOnClickListener(this);

        ivEffect17 = findViewById(R.id.effect17);
        ivEffect17.setOnClickListener(this);

        ivEffect18 = findViewById(R.id.effect18);
        ivEffect18.setOnClickListener(this);

        ivEffect19 = findViewById(R.id.effect19);
        ivEffect19.setOnClickListener(this);

        ivEffect20 = findViewById(R.id.effect20);
        ivEffect20.setOnClickListener(this);

        ivEffect21 = findViewById(R.id.effect21);
        ivEffect21.setOnClickListener(this);

        ivEffect22= findViewById(R.id.effect22);
        ivEffect22.setOnClickListener(this);

        Effects.applyEffectNone(ivEffect_original);
        Effects.applyEffect1(ivEffect1);
        Effects.applyEffect2(ivEffect2);
        Effects.applyEffect3(ivEffect3);
        Effects.applyEffect4(ivEffect4);
        Effects.applyEffect5(ivEffect5);
        Effects.applyEffect6(ivEffect6);
        Effects.applyEffect7(ivEffect7);
        Effects.applyEffect8(ivEffect8);
        Effects.applyEffect9(ivEffect9);
        Effects.applyEffect10(ivEffect10);
        Effects.applyEffect11(ivEffect11);
        Effects.applyEffect12(ivEffect12);
        Effects.applyEffect13(ivEffect13);
        Effects.applyEffect14(ivEffect14);
        Effects.applyEffect15(ivEffect15);
        Effects.applyEffect16(ivEffect16);
        Effects.applyEffect17(ivEffect17);
        Effects.applyEffect18(ivEffect18);
        Effects.applyEffect19(ivEffect19);
        Effects.applyEffect20(ivEffect20);
        Effects.applyEffect21(ivEffect21);
        Effects.applyEffect22(ivEffect22);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == RESULT_LOAD_IMAGE && resultCode == RESULT_OK && null != data) {
            // Picasso loads the picked image asynchronously into image_org, replacing the photo
            // that came from ImageEditingMain.
            Picasso.with(ImageEditingSecond.this).load(data.getData()).into(image_org);
        }
        // Only a text that TextActivity made (RESULT_OK) becomes a sticker; it shows
        // TextActivity.finalBitmapText.
        if (requestCode == TEXT_REQUEST && resultCode == RESULT_OK) {
            addtext();
        }
    }
}
