package lanrotra.familyphotoframe.splashexitforphotovideo;

/**
 * Values shared by the editors and ShareActivity.
 */
public class Glob {

    /**
     * The folder under external storage that EditFrame1 and ImageEditingMain save into.
     */
    public static String Edit_Folder_name1 = "FamilyPhotoFrame";
    /**
     * Path of the picture saved last; ShareActivity shows and shares it.
     */
    public static String _url;
}
