/*
 * Home screen with two entries: one sets id to 0 and opens EditFrame, the other sets id to 1 and
 * opens FrameList.
 */
package lanrotra.familyphotoframe.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;

import lanrotra.familyphotoframe.R;

public class HomeActivity extends AppCompatActivity {

    /**
     * Public static mode flag, set just before each screen starts: 0 for the single frame path, 1
     * for the frame list.
     */
    public static int id;
    ImageView frame, frame_collage;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);

        frame = findViewById(R.id.frame);
        frame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                id = 0;
                Intent intent = new Intent(HomeActivity.this, EditFrame.class);

                startActivity(intent);
            }
        });


        frame_collage = findViewById(R.id.frame_collage);
        frame_collage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                id = 1;
                Intent intent = new Intent(HomeActivity.this, FrameList.class);

                startActivity(intent);

            }
        });
    }
}
