package unnamed;

import java.util.Comparator;

/**
 * Comparators by kind. 11, 12, 13: the design's sticker, image-sticker and text layers in id
 * order (the order they were added, which is their drawing order). Other kinds: their users add them.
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
            default:
                throw new IllegalStateException("ItemComparator kind " + this.kind);
        }
    }

    private static int compareIds(Integer a, Integer b) {
        return Integer.compare(a == null ? 0 : a, b == null ? 0 : b);
    }
}
