package unnamed;

import java.util.Comparator;

/**
 * Comparators by kind. 11, 12, 13: the design's sticker, image-sticker and text layers in id
 * order (the order they were added, which is their drawing order). 14/15 (design editor): slides
 * by temp_unique_Id; 16/17, 18/19, 20: image stickers, stickers, texts by id (undo lookups); 26:
 * the trimmer's extracted frame files by their number. Other kinds: their users add them.
 */
public final class ItemComparator implements Comparator<Object> {
    public final int kind;

    public ItemComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object a, Object b) {
        switch (this.kind) {
            case 11:
                return compareIds(((StickerJson) a).getId(), ((StickerJson) b).getId());
            case 12:
                return compareIds(((ImageStickerJson) a).getId(), ((ImageStickerJson) b).getId());
            case 13:
                return compareIds(((TextData) a).getId(), ((TextData) b).getId());
            case 14:
            case 15:
                // Design editor: the slides of a slideshow by temp_unique_Id (sort, then search).
                return compareIds(((DesignJson) a).getTemp_unique_Id(), ((DesignJson) b).getTemp_unique_Id());
            case 16:
            case 17:
                return compareIds(((ImageStickerJson) a).getId(), ((ImageStickerJson) b).getId());
            case 18:
            case 19:
                return compareIds(((StickerJson) a).getId(), ((StickerJson) b).getId());
            case 20:
                return compareIds(((TextData) a).getId(), ((TextData) b).getId());
            case 26:
                // Trimmer frame strip: ffmpeg's output1.bmp, output2.bmp ... by their number, so
                // output10 follows output9.
                return Long.compare(frameNumber((java.io.File) a), frameNumber((java.io.File) b));
            default:
                throw new IllegalStateException("ItemComparator kind " + this.kind);
        }
    }

    private static long frameNumber(java.io.File file) {
        String digits = file.getName().replaceAll("\\D+", "");
        return digits.isEmpty() ? 0L : Long.parseLong(digits);
    }

    private static int compareIds(Integer a, Integer b) {
        return Integer.compare(a == null ? 0 : a, b == null ? 0 : b);
    }
}
