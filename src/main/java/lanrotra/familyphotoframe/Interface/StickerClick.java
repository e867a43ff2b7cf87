package lanrotra.familyphotoframe.Interface;

/**
 * Told which sticker of a sticker tray was tapped, by its position in the tray's list.
 */
public interface StickerClick {

    void onstickerclick(int position);
}
