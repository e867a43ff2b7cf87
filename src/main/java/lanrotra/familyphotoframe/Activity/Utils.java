package lanrotra.familyphotoframe.Activity;

import android.os.Environment;

import java.io.File;

public class Utils {

    /**
     * Makes the folder name under external storage when it is missing.
     */
    public static void createDirIfNotExists(String name) {
        File dir = new File(Environment.getExternalStorageDirectory(), name);
        if (!dir.exists()) {
            dir.mkdirs();
        }
    }
}
