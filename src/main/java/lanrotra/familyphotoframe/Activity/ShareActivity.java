/*
 * Decodes the file at Glob._url into the image view. The share button hands that same file to a
 * chooser as a JPEG stream, and back closes the screen.
 */
package lanrotra.familyphotoframe.Activity;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;

import java.io.File;

import lanrotra.familyphotoframe.R;
import lanrotra.familyphotoframe.splashexitforphotovideo.Glob;

/**
 * Shows the picture saved last (Glob._url) and shares it.
 */
public class ShareActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share);
        ((ImageView) findViewById(R.id.image)).setImageBitmap(BitmapFactory.decodeFile(Glob._url));

        findViewById(R.id.share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_SEND with type image/jpeg and a file URI in EXTRA_STREAM offers the file
                // to any app that takes a shared JPEG, and the chooser asks for the target each
                // time.
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("image/jpeg");
                share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(Glob._url)));
                startActivity(Intent.createChooser(share, "Share"));
            }
        });
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ends only this screen; the saved file is left where it is.
                finish();
            }
        });
    }
}
