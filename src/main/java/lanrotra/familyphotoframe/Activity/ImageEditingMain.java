/*
 * Shows a photo-collage layout picked from the static FrameList group and id. The user can lay
 * asset stickers and rendered text as movable sticker views over it, then save the composed layout
 * as a JPEG and open the share screen. onCreate wires the click targets, puts the layout fragment
 * into the FrameLayout container and fills the sticker strip from the "sticker" assets folder.
 * Sticker and text views share MainFrameLayout and the stickerid list, which removeBorder walks to
 * hide their handles before capture. Interstitial ads from two networks are loaded at create or
 * resume and shown on a timer or after a save.
 */
package lanrotra.familyphotoframe.Activity;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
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

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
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
import lanrotra.familyphotoframe.Adapter.StickerAdapter1;
import lanrotra.familyphotoframe.Adapter.framelist_FirstAdapter;
import lanrotra.familyphotoframe.DemoStickerTExt.DemoStickerView;
import lanrotra.familyphotoframe.DemoStickerTExt.StickerImageView;
import lanrotra.familyphotoframe.Fragment.CollageFragment;
import lanrotra.familyphotoframe.Fragment.Frag_3_1;
import lanrotra.familyphotoframe.Fragment.Frag_3_2;
import lanrotra.familyphotoframe.Fragment.Frag_4_1;
import lanrotra.familyphotoframe.Fragment.Frag_4_2;
import lanrotra.familyphotoframe.Fragment.Frag_4_3;
import lanrotra.familyphotoframe.Fragment.Frag_4_4;
import lanrotra.familyphotoframe.Fragment.Frag_4_5;
import lanrotra.familyphotoframe.Fragment.Frag_4_6;
import lanrotra.familyphotoframe.Fragment.Frag_4_7;
import lanrotra.familyphotoframe.Fragment.Frag_5_1;
import lanrotra.familyphotoframe.Fragment.Frag_5_2;
import lanrotra.familyphotoframe.Fragment.Frag_5_3;
import lanrotra.familyphotoframe.Fragment.Frag_5_4;
import lanrotra.familyphotoframe.Fragment.Frag_5_5;
import lanrotra.familyphotoframe.Fragment.Frag_5_6;
import lanrotra.familyphotoframe.Fragment.Frag_5_7;
import lanrotra.familyphotoframe.Fragment.Frag_6_1;
import lanrotra.familyphotoframe.Fragment.Frag_6_2;
import lanrotra.familyphotoframe.Fragment.Frag_6_3;
import lanrotra.familyphotoframe.Fragment.Frag_8_1;
import lanrotra.familyphotoframe.Interface.StickerClick;
import lanrotra.familyphotoframe.MyTouch.HorizontalListView;
import lanrotra.familyphotoframe.R;
import lanrotra.familyphotoframe.Text.TextActivity;
import lanrotra.familyphotoframe.splashexitforphotovideo.Glob;

@SuppressWarnings("deprecation")
public class ImageEditingMain extends AppCompatActivity implements View.OnClickListener, StickerClick{
	/**
	 * Set by createfinalbitmap just before ShareActivity starts; being static, it outlives this
	 * activity instance.
	 */
	public static Bitmap finalbitmap;
	private ImageView ivBack;
	LinearLayout linearlayout;

	private HorizontalListView horizontalListView;
	private LinearLayout linearOverView,linearEdit, linearText, linearSticker,linearDetail, linearSave;
	private HorizontalListView horizontalListViewFrame;
	public static ArrayList<String> ImageList = new ArrayList<>();

	public static String SelectedImg = "";

	private BaseAdapter frameBaseAdapter;
	private ArrayList<Integer> frameList;
	private ArrayList<Integer> framemThumblist;
	public static int ImgID = 0;
	/**
	 * Reset to empty by onBackPressed, as are editImage2 to editImage9 and editimage6.
	 */
	public static String editImage ="";
	public static String editImage2 ="";
	public static String editImage3 ="";
	public static String editImage4 ="";
	public static String editImage5 ="";
	public static String editImage7 ="";
	public static String editImage8 ="";
	public static String editImage9 ="";
	public static String editimage6 ="";

	public static boolean changed = false;
	private framelist_FirstAdapter framelist_firstAdapter;
	private com.google.android.gms.ads.InterstitialAd mInterstitialAdMob;
	private InterstitialAd interstitialAdFB;

	private ImageView ivOrgImage, ivFrame;
	public static String selected_uri;
	private SquareImageView ivLight;
	private ProgressDialog progressDialog;
	String str_currentFrag;
	/**
	 * Request code matched in onActivityResult to tell a finished text edit from other results.
	 */
	private final int TEXT_REQUEST = 5;

	FragmentTransaction fragmentTransaction;
	ArrayList<Integer> arraylistBackground;
	private boolean isLight = false;

	RecyclerView stickerlistview;
	StickerAdapter1 stickerAdapter;
	ArrayList<String> stickerlist;
	FrameLayout MainFrameLayout;
	StickerImageView stickerImageView;
	/**
	 * Holds the random id given to the most recently added sticker or text view.
	 */
	private int view_id;
	/**
	 * Ids of every sticker and text view added, in order of adding; nothing removes them, and
	 * removeBorder looks each one up in MainFrameLayout.
	 */
	ArrayList<Integer> stickerid = new ArrayList<Integer>();

	/**
	 * Delegates to Utils, using the app name string as the directory name.
	 */
	private void createDir() {
		Utils.createDirIfNotExists(getString(R.string.app_name));
	}

	/**
	 * A path containing "content" is handed to Picasso as is, resized to 700x700, with the plus
	 * drawable as placeholder and error image; any other path, such as "/sdcard/a.jpg", is wrapped
	 * with Uri.fromFile and loaded unresized. A null path throws NullPointerException at contains.
	 */
	public static void loadImage(Context context, String path, ImageView imageView) {
		if (path.contains("content")) {
			Picasso.with(context).load(path).resize(700,700).placeholder(R.drawable.plus).error(R.drawable.plus).into(imageView);
		} else {
			Picasso.with(context).load(Uri.fromFile(new File(path))).into(imageView);
		}
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.image_editing);

		ivBack = findViewById(R.id.ivBack);
		ivBack.setOnClickListener(this);

		linearSave = findViewById(R.id.save);
		linearSave.setOnClickListener(this);

		linearDetail= findViewById(R.id.linearLyDetails);
		linearDetail.setVisibility(View.GONE);

		linearOverView = findViewById(R.id.ll_Effects);
		linearOverView.setOnClickListener(this);

		linearlayout = findViewById(R.id.linearlayout);
		linearlayout.setVisibility(View.GONE);

		stickerlistview = findViewById(R.id.stickerlistview);

		linearText = findViewById(R.id.ll_text);
		linearText.setOnClickListener(this);

		linearEdit = findViewById(R.id.ll_edit);
		MainFrameLayout = findViewById(R.id.FrameLayout);
		MainFrameLayout.setOnClickListener(this);

		linearSticker = findViewById(R.id.linearStickers);
		linearSticker.setOnClickListener(this);

		horizontalListViewFrame = findViewById(R.id.hList_Frame);
		horizontalListView = findViewById(R.id.piplist);

		horizontalListView.setOnItemClickListener(new PipItemClickListener());

		ivOrgImage = findViewById(R.id.org_Img);
		// The layout depends on FrameList.FrameGroupId and FrameId as they stand when the activity
		// is created.
		setFaragment();

		// Must run after stickerlistview is found, because it installs that view's layout manager
		// and adapter.
		fillstickerdata("sticker");

		ivFrame = findViewById(R.id.ivFrame);

		horizontalListViewFrame.setOnItemClickListener(new FrameItemClickListener());

		setFrmList();
		background();
		FramelistOther();
		createDir();

		// The AdMob field must be assigned before loadAdmobAd, which dereferences it.
		mInterstitialAdMob = showAdmobFullAd();
		loadAdmobAd();
	}
	/**
	 * Creates an empty arraylistBackground; nothing is added to it here.
	 */
	private void background() {
		addbackground();
	}
	private void addbackground() {
		arraylistBackground = new ArrayList<>();
	}
	/**
	 * Clears the shared editImage strings so the next session starts empty, then finishes without
	 * calling super.
	 */
	@Override
	public void onBackPressed() {

		editImage ="";
		editImage2 ="";
		editImage3 ="";
		editImage4 ="";
		editImage5 ="";
		editimage6 ="";
		editImage7 ="";
		editImage8 ="";
		editImage9 ="";
		finish();
	}
	/**
	 * Only group 2 maps ids to layouts: ids 0 to 19 each pick one fragment, for example FrameId 4
	 * gives Frag_4_3 tagged "Frag_4_3". Group 1, any other group, or an id outside 0 to 19 leaves
	 * the container as it was.
	 */
	private void setFaragment() {
		if(FrameList.FrameGroupId == 1) {

		}else if (FrameList.FrameGroupId == 2) {
			if (FrameList.FrameId == 0) {
				setFragment(new Frag_3_1(),"Frag_3_1");
			} else if (FrameList.FrameId == 1) {
				setFragment(new Frag_3_2(),"Frag_3_2");
			} else if (FrameList.FrameId == 2) {
				setFragment(new Frag_4_1(),"Frag_4_1");
			} else if (FrameList.FrameId == 3) {
				setFragment(new Frag_4_2(),"Frag_4_2");
			} else if (FrameList.FrameId == 4) {
				setFragment (new Frag_4_3(), "Frag_4_3");
			} else if (FrameList.FrameId == 5) {
				setFragment(new Frag_4_4(),"Frag_4_4");
			} else if (FrameList.FrameId == 6) {
				setFragment(new Frag_4_5(),"Frag_4_5");
			} else if (FrameList.FrameId == 7) {
				setFragment(new Frag_4_6(), "Frag_4_6");
			} else if (FrameList.FrameId == 8) {
				setFragment(new Frag_4_7(), "Frag_4_7");
			} else if (FrameList.FrameId == 9) {
				setFragment(new Frag_5_1(), "Frag_5_1");
			} else if (FrameList.FrameId == 10) {
				setFragment(new Frag_5_2(), "Frag_5_2");
			} else if (FrameList.FrameId == 11) {
				setFragment(new Frag_5_3(), "Frag_5_3");
			} else if (FrameList.FrameId == 12) {
				setFragment(new Frag_5_4(), "Frag_5_4");
			} else if (FrameList.FrameId == 13) {
				setFragment(new Frag_5_5(), "Frag_5_5");
			} else if (FrameList.FrameId == 14) {
				setFragment(new Frag_5_6(), "Frag_5_6");
			} else if (FrameList.FrameId == 15) {
				setFragment(new Frag_5_7(), "Frag_5_7");
			} else if (FrameList.FrameId == 16) {
				setFragment(new Frag_6_1(), "Frag_6_1");
			} else if (FrameList.FrameId == 17) {
				setFragment(new Frag_6_2(), "Frag_6_2");
			} else if (FrameList.FrameId == 18) {
				setFragment(new Frag_6_3(), "Frag_6_3");
			} else if (FrameList.FrameId == 19) {
				setFragment(new Frag_8_1(), "Frag_8_1");
			}
		}
	}
	/**
	 * replace removes whatever fragment the container holds before adding the new one; the tag is
	 * also kept in str_currentFrag. commit only schedules the transaction, so the new view appears
	 * after the current call returns.
	 */
	private void setFragment(Fragment fragment, String str_currentFrag) {
		fragmentTransaction = getFragmentManager().beginTransaction();
		fragmentTransaction.replace(R.id.FrameLayout, fragment,str_currentFrag);
		this.str_currentFrag = str_currentFrag;
		fragmentTransaction.commit();
	}
	/**
	 * For groups 1 to 8 the clicked position becomes FrameList.FrameId and setFaragment runs;
	 * group 2, position 9, for example, shows Frag_5_1. Only group 2 changes the fragment shown,
	 * and for groups outside 1 to 8 the click does nothing.
	 */
	class PipItemClickListener implements AdapterView.OnItemClickListener {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			if (FrameList.FrameGroupId==1) {
				FrameList.FrameId = position;
				setFaragment();
			}else if (FrameList.FrameGroupId==2) {
				FrameList.FrameId = position;
				setFaragment();

			} else if (FrameList.FrameGroupId==3) {
				FrameList.FrameId = position;
				setFaragment();

			} else if (FrameList.FrameGroupId==4) {
				FrameList.FrameId = position;
				setFaragment();

			} else if (FrameList.FrameGroupId==5) {
				FrameList.FrameId = position;
				setFaragment();

			} else if (FrameList.FrameGroupId==6) {
				FrameList.FrameId = position;
				setFaragment();

			} else if (FrameList.FrameGroupId==7) {
				FrameList.FrameId = position;
				setFaragment();

			} else if (FrameList.FrameGroupId==8) {
				FrameList.FrameId = position;
				setFaragment();
			}
		}
	}
	/**
	 * The adapter is built over framemThumblist, which setArraylistForFrm has just created empty,
	 * so the strip starts with no items.
	 */
	private void setFrmList() {
		setArraylistForFrm();
		frameBaseAdapter = new AdapterFrame(this, framemThumblist);
		horizontalListViewFrame.setAdapter(frameBaseAdapter);
	}
	private void setArraylistForFrm() {
		frameList = new ArrayList<Integer>();
		framemThumblist = new ArrayList<Integer>();
	}
	/**
	 * The drawable id at the clicked position in frameList is shown on ivLight when isLight is
	 * true, otherwise on ivFrame.
	 */
	class FrameItemClickListener implements AdapterView.OnItemClickListener {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			if (isLight) {
				ivLight.setImageResource(frameList.get(position));
			} else {
				ivFrame.setImageResource(frameList.get(position));

			}
		}
	}
	/**
	 * Groups 2, 3 and 7 build a new adapter, from framelist2, framelist3 and framelist8
	 * respectively; groups 1, 4, 5, 6 and 8 set whatever adapter the field currently holds.
	 */
	private void FramelistOther() {
		if (FrameList.FrameGroupId == 1) {
			horizontalListView.setAdapter(framelist_firstAdapter);

		} else if (FrameList.FrameGroupId == 2) {
			framelist_firstAdapter = new framelist_FirstAdapter(this, FrameList.framelist2);
			horizontalListView.setAdapter(framelist_firstAdapter);

		} else if (FrameList.FrameGroupId == 3) {
			framelist_firstAdapter = new framelist_FirstAdapter(this, FrameList.framelist3);
			horizontalListView.setAdapter(framelist_firstAdapter);

		} else if (FrameList.FrameGroupId == 4) {
			horizontalListView.setAdapter(framelist_firstAdapter);

		} else if (FrameList.FrameGroupId == 5) {
			horizontalListView.setAdapter(framelist_firstAdapter);

		} else if (FrameList.FrameGroupId == 6) {
			horizontalListView.setAdapter(framelist_firstAdapter);

		} else if (FrameList.FrameGroupId == 7) {
			framelist_firstAdapter = new framelist_FirstAdapter(this, FrameList.framelist8);
			horizontalListView.setAdapter(framelist_firstAdapter);

		} else if (FrameList.FrameGroupId == 8) {
			horizontalListView.setAdapter(framelist_firstAdapter);

		}
	}
	@Override
	public void onClick(View v) {
		// linearOverView and MainFrameLayout also use this listener but reach default and do
		// nothing.
		switch (v.getId()) {
		case R.id.ivBack:
			onBackPressed();
			break;
		case R.id.save:
			createfinalbitmap();
			break;
		case R.id.ll_text:
			linearDetail.setVisibility(View.GONE);
			stickerlistview.setVisibility(View.GONE);
			// The result arrives in onActivityResult under TEXT_REQUEST, where the rendered text
			// is added as a sticker.
			startActivityForResult(new Intent(this, TextActivity.class),TEXT_REQUEST);
			break;
		case R.id.linearStickers:
			// Opening stickers shows both the sticker container and its list and hides the details
			// panel.
			linearlayout.setVisibility(View.VISIBLE);
			stickerlistview.setVisibility(View.VISIBLE);
			linearDetail.setVisibility(View.GONE);
			break;
		default:
			break;
		}
	}
	/**
	 * Builds asset-relative paths such as "sticker/x.png" by joining the folder name and each
	 * listed file name; addsticker later opens these with AssetManager. If listing throws, the
	 * list stays empty and the adapter is still installed.
	 */
	private void fillstickerdata(String filePath) {
		stickerlist = new ArrayList<String>();
		stickerlist.clear();
		AssetManager assetManager = getResources().getAssets();
		String[] files = null;
		try {
			files = assetManager.list(filePath);
			if (files != null)
				for (int i = 0; i < files.length; i++) {
					stickerlist.add(filePath + "/" + files[i]);
				}
		} catch (IOException e) {
			e.printStackTrace();
		}

		LinearLayoutManager layoutManager
				= new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false);
		stickerlistview.setLayoutManager(layoutManager);
		stickerlistview.setItemAnimator(new DefaultItemAnimator());
		stickerAdapter = new StickerAdapter1(ImageEditingMain.this, stickerlist,ImageEditingMain.this);
		stickerlistview.setAdapter(stickerAdapter);

	}

	/**
	 * pos indexes stickerlist. The list is hidden here and shown again at the end of addsticker.
	 */
	@Override
	public void onstickerclick(int pos) {
		stickerlistview.setVisibility(View.GONE);
		addsticker(pos);
	}
	/**
	 * Decodes the asset at pos into a new sticker view. If opening the asset throws, the exception
	 * is printed and the view is still added, only without a bitmap.
	 */
	private void addsticker(int pos) {
		stickerImageView = new StickerImageView(this,onTouchSticker);
		AssetManager assetManager = getAssets();
		InputStream istr;
		Bitmap bitmap = null;
		try {
			istr = assetManager.open(stickerlist.get(pos));
			bitmap = BitmapFactory.decodeStream(istr);
			istr.close();
			stickerImageView.setImageBitmap(bitmap);
		} catch (IOException e) {
			e.printStackTrace();
		}
		// random positive id so the sticker can be found again in removeBorder()
		view_id = new Random().nextInt();
		if (view_id < 0) {
			// This negates view_id: -7 becomes 7. Integer.MIN_VALUE overflows back to itself and
			// stays negative.
			view_id = -view_id;
		}
		stickerImageView.setId(view_id);
		// Recording the id lets removeBorder reach this view later to hide its handles.
		stickerid.add(view_id);
		// Tapping a sticker shows its control items again after removeBorder has hidden them.
		stickerImageView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				((StickerImageView) view).setControlItemsHidden(false);
			}
		});
		// Added after the fragment's view, so the sticker draws on top of the layout and is
		// included when MainFrameLayout is captured.
		MainFrameLayout.addView(stickerImageView);
		// Shows the list again after onstickerclick hid it.
		stickerlistview.setVisibility(View.VISIBLE);
	}
	/**
	 * Given to every sticker and text view; touching any of them hides the control items of all
	 * recorded views.
	 */
	private DemoStickerView.OnTouchSticker onTouchSticker = new DemoStickerView.OnTouchSticker() {
		@Override
		public void onTouchedSticker() {
			removeBorder();
		}
	};
	/**
	 * Same steps as addsticker, but the bitmap comes from TextActivity.finalBitmapText and the
	 * sticker list's visibility is left unchanged.
	 */
	private void addtext() {
		stickerImageView = new StickerImageView(this, onTouchSticker);
		stickerImageView.setImageBitmap(TextActivity.finalBitmapText);
		// Same negation as in addsticker, so ids are positive except Integer.MIN_VALUE.
		view_id = new Random().nextInt();
		if (view_id < 0) {
			view_id = -view_id;
		}
		stickerImageView.setId(view_id);
		stickerid.add(view_id);
		stickerImageView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				((StickerImageView) view).setControlItemsHidden(false);
			}
		});
		MainFrameLayout.addView(stickerImageView);

	}
	/**
	 * findViewById searches MainFrameLayout's tree. An id with no view there returns null, fails
	 * the instanceof test and is skipped. If two views share an id, only the first found is
	 * changed.
	 */
	private void removeBorder() {
		for (int i = 0; i < stickerid.size(); i++) {
			View view= MainFrameLayout.findViewById(stickerid.get(i));
			if (view instanceof StickerImageView) {
				((StickerImageView) view).setControlItemsHidden(true);
			}
		}
	}
	/**
	 * Order matters: hide sticker handles, capture the frame layout, write it to storage, open the
	 * share screen if the write succeeded, then try an interstitial.
	 */
	private void createfinalbitmap() {
		// The sticker container is made visible before the capture.
		linearlayout.setVisibility(View.VISIBLE);
		removeBorder();
		finalbitmap = getbitmap(MainFrameLayout);
		// On a failed write, finalbitmap still holds the capture, but neither the share screen nor
		// the ad is shown.
		if (!saveImage(finalbitmap)) {
			return;
		}
		startActivity(new Intent(ImageEditingMain.this,ShareActivity.class));
		showAdmobInterstitial();
	}
	/**
	 * Draws the view into a new ARGB_8888 bitmap at four bytes per pixel, so a 1080x1080 view
	 * takes 1080*1080*4 = 4,665,600 bytes. createBitmap throws IllegalArgumentException if the
	 * view has zero width or height, as it does before layout.
	 */
	private Bitmap getbitmap(View view) {
		Bitmap returnedBitmap = Bitmap.createBitmap(view.getWidth(),
				view.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(returnedBitmap);
		view.draw(canvas);
		return returnedBitmap;
	}
	/**
	 * Writes the bitmap as a JPEG at quality 100 into Glob.Edit_Folder_name1 under external
	 * storage and returns whether the write succeeded. The file name is the time formatted as
	 * yyyyMMdd_HHmmss, 15 characters, plus ".jpeg", so two saves within the same second use the
	 * same name and the second overwrites the first.
	 */
	private boolean saveImage(Bitmap finalBitmap) {
		Log.v("TAG", "saveImageInCache is called");
		File root = Environment.getExternalStorageDirectory();

		File file1 = new File(root.getAbsolutePath() + "/"
				+ Glob.Edit_Folder_name1);
		// The result of mkdirs is not checked; if the directory is missing, the failure surfaces
		// when the output stream is opened and lands in the catch.
		file1.mkdirs();

		SimpleDateFormat mSDF = new SimpleDateFormat("yyyyMMdd_HHmmss");
		String currentTimeStamp = mSDF.format(new Date()) + ".jpeg";
		File file = new File(file1, currentTimeStamp);

		// uriSting is only logged.
		String uriSting = "file://" + root.getAbsolutePath() + "/"
				+ Glob.Edit_Folder_name1 + "/" + currentTimeStamp;
		// Glob._url is assigned before the write, so it holds the new path even when saving fails.
		Glob._url = root.getAbsolutePath() + "/" + Glob.Edit_Folder_name1 + "/"
				+ currentTimeStamp;
		Log.d("cache uri=", uriSting);

		try {
			FileOutputStream out = new FileOutputStream(file);
			finalBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
			out.flush();
			out.close();

			// The media-scanner broadcast asks the system to index the new file so gallery apps
			// can list it.
			getApplicationContext()
					.sendBroadcast(
							new Intent(
									Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
									Uri.fromFile(file)));
		} catch (Exception e) {
			// Any exception from opening, compressing, flushing or closing ends up here and shows
			// a toast.
			e.printStackTrace();
			Toast.makeText(this, R.string.save_failed, Toast.LENGTH_SHORT).show();
			return false;
		}
		return true;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		// The photo editor's RESULT_OK is passed back to whoever started this activity.
		if (resultCode == Activity.RESULT_OK && requestCode == CollageFragment.EDIT_IMAGE) {
			setResult(Activity.RESULT_OK);
		}
		switch (requestCode) {
			// addtext() runs only when TextActivity made a text, and reads
			// TextActivity.finalBitmapText.
			case TEXT_REQUEST:
				if (resultCode == Activity.RESULT_OK)
					addtext();
				break;
		}
	}
	//==================facebook interstitialads============================
	Handler handler = new Handler();
	private boolean fbAdDismissed = false;
	Runnable runnable = new Runnable() {
		public void run() {
			showFBInterstitial1();
		}
	};
	/**
	 * Each call creates a fresh Facebook interstitial and replaces the field. onResume calls it on
	 * every resume, while a dismissed ad reloads the same instance.
	 */
	private void loadFBInterstitialAd() {
		interstitialAdFB = new InterstitialAd(this, getResources().getString(R.string.fb_interstitial));
		interstitialAdFB.setAdListener(new InterstitialAdListener() {
			@Override
			public void onInterstitialDisplayed(Ad ad) {

			}
			@Override
			public void onInterstitialDismissed(Ad ad) {
				interstitialAdFB.loadAd();
				// A pending timed show is dropped, and fbAdDismissed stops later resumes from
				// scheduling another.
				handler.removeCallbacks(runnable);
				fbAdDismissed = true;
			}

			@Override
			public void onError(Ad ad, AdError adError) {

			}

			@Override
			public void onAdLoaded(Ad ad) {

			}

			@Override
			public void onAdClicked(Ad ad) {

			}


			@Override
			public void onLoggingImpression(Ad ad) {

			}
		});
		interstitialAdFB.loadAd();
	}
	/**
	 * Shows the ad only when one exists and has finished loading; otherwise the timed attempt does
	 * nothing.
	 */
	private void showFBInterstitial1() {
		if (interstitialAdFB != null && interstitialAdFB.isAdLoaded()) {
			interstitialAdFB.show();
		}
	}
	private void showFBInterstitial() {
		if (interstitialAdFB != null && interstitialAdFB.isAdLoaded()) {
			interstitialAdFB.show();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		loadFBInterstitialAd();
		// fbAdDismissed stays false until the first Facebook interstitial is dismissed. Until
		// then, each resume schedules one attempt to show it 4 seconds later.
		if (!fbAdDismissed) {
			handler.postDelayed(runnable, 4000);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		// A timed show still pending is dropped on leaving; the next resume schedules it again.
		handler.removeCallbacks(runnable);
	}
	//==========================Admob interstitial ad=================

	private com.google.android.gms.ads.InterstitialAd showAdmobFullAd() {
		com.google.android.gms.ads.InterstitialAd admobInterstitial = new com.google.android.gms.ads.InterstitialAd(this);
		admobInterstitial.setAdUnitId(getString(R.string.interstitial_full_screen));
		admobInterstitial.setAdListener(new AdListener() {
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
		return admobInterstitial;
	}

	/**
	 * Needs mInterstitialAdMob to be assigned, which onCreate does first.
	 */
	private void loadAdmobAd() {
		mInterstitialAdMob.loadAd(new AdRequest.Builder().build());
	}

	/**
	 * Called after each successful save; if no ad has finished loading, nothing is shown.
	 */
	private void showAdmobInterstitial() {
		if (mInterstitialAdMob != null && mInterstitialAdMob.isLoaded()) {
			mInterstitialAdMob.show();
		}
	}
}
