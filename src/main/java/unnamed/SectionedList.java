/*
 * Joins the ObservableLists in sections into one flat list: a flat index is mapped by walking the
 * sections in order, subtracting each earlier section's size until it falls inside one. size()
 * sums the sections once and caches the total, which beforeNotify, setItem and peekItem reset. As
 * a Listener2 it turns each section's change callbacks into notifications at flat positions
 * through sectionOffset, so a section must be in sections before it reports changes.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

// Presents several sections as one flat list; positions are translated section by section.
public final class SectionedList extends ObservableList implements Listener2 {
    public final ArrayList sections = new ArrayList();

    /**
     * -1 means unknown; size() then recounts every section.
     */
    public int cachedSize = -1;

    @Override
    public void beforeNotify() {
        cachedSize = -1;
    }

    /**
     * Example: sections of sizes 2 and 3, index 3 becomes 3 - 2 = 1 in the second section. An
     * index past the end changes nothing.
     */
    @Override
    public void setItem(int index, MixedHandler mixedHandler) {
        Iterator it = this.sections.iterator();
        while (it.hasNext()) {
            ObservableList observableList = (ObservableList) it.next();
            if (index < observableList.size()) {
                this.cachedSize = -1;
                observableList.setItem(index, mixedHandler);
                return;
            }
            index -= observableList.size();
        }
    }

    @Override
    public int size() {
        if (this.cachedSize == -1) {
            int i = 0;
            Iterator it = this.sections.iterator();
            while (it.hasNext()) {
                i = i + ((ObservableList) it.next()).size();
            }
            this.cachedSize = i;
        }
        return this.cachedSize;
    }

    /**
     * Same walk as setItem; an index past the end removes nothing.
     */
    @Override
    public void removeItem(int i) {
        Iterator it = this.sections.iterator();
        while (it.hasNext()) {
            ObservableList observableList = (ObservableList) it.next();
            if (i < observableList.size()) {
                observableList.removeItem(i);
                return;
            }
            i -= observableList.size();
        }
    }

    @Override
    public MixedHandler peekItem(int i) {
        Iterator it = this.sections.iterator();
        while (it.hasNext()) {
            ObservableList observableList = (ObservableList) it.next();
            if (i < observableList.size()) {
                this.cachedSize = -1;
                return observableList.peekItem(i);
            }
            i -= observableList.size();
        }
        // Reached only when the index is at or past the total size.
        throw new IllegalStateException();
    }

    @Override
    public Object getItem(int i) {
        Iterator it = this.sections.iterator();
        while (it.hasNext()) {
            ObservableList observableList = (ObservableList) it.next();
            if (i < observableList.size()) {
                return observableList.getItem(i);
            }
            i -= observableList.size();
        }
        throw new IllegalStateException();
    }

    @Override
    public int getValueOr(int i, int i2) {
        Iterator it = this.sections.iterator();
        while (it.hasNext()) {
            ObservableList observableList = (ObservableList) it.next();
            if (i < observableList.size()) {
                return observableList.getValueOr(i, super.getValueOr(i, i2));
            }
            i -= observableList.size();
        }
        return i2;
    }

    /**
     * A range from i of length i2 that ends inside one section (end within its size and above 0)
     * goes to that section. Otherwise the item at i is peeked and set at i + i2 - 1 when i2 is
     * positive, else at i + i2. Example: sizes 2 and 3, i = 1, i2 = 2: the end 3 passes the first
     * section, so item 1 of section 0 goes to flat 2, which is position 0 of section 1, and true
     * is returned. False if either position lies outside every section.
     */
    @Override
    public boolean isRangeEqual(int i, final int i2) {
        Iterator it = this.sections.iterator();
        int i3 = i;
        while (it.hasNext()) {
            ObservableList observableList = (ObservableList) it.next();
            if (i3 < observableList.size()) {
                int i4 = i3 + i2;
                if (i4 <= observableList.size() && i4 > 0) {
                    return observableList.isRangeEqual(i3, i2);
                }
                break;
            }
            i3 -= observableList.size();
        }
        // The range spans sections: take the item out of its section and put it at the target position.
        ArrayList itList = this.sections;
        Iterator it2 = itList.iterator();
        int i5 = i;
        MixedHandler mixedHandler = null;
        while (true) {
            if (it2.hasNext()) {
                ObservableList observableList2 = (ObservableList) it2.next();
                if (i5 < observableList2.size()) {
                    MixedHandler peekItem = observableList2.peekItem(i5);
                    mixedHandler = peekItem;
                    break;
                }
                i5 -= observableList2.size();
            } else {
                break;
            }
        }
        if (mixedHandler == null) {
            return false;
        }
        int i6 = i + i2;
        int i7 = 0;
        if (i < i6) {
            i7 = 1;
        }
        int i8 = i6 - i7;
        Iterator it3 = this.sections.iterator();
        while (true) {
            if (!it3.hasNext()) {
                break;
            }
            ObservableList observableList3 = (ObservableList) it3.next();
            if (i8 < observableList3.size()) {
                observableList3.setItem(i8, mixedHandler);
                return true;
            }
            i8 -= observableList3.size();
        }
        return false;
    }

    @Override
	public void onSectionRangeChanged(ObservableList observableList, int i, final int i2) {
        notifyRangeChanged(sectionOffset(observableList, i), i2);
    }

    @Override
	public void onSectionItemInserted(ObservableList observableList, int i) {
        notifyItemInserted(sectionOffset(observableList, i));
    }

    @Override
	public void onSectionRangeMoved(ObservableList observableList, int i, int i2) {
        notifyRangeRemoved(sectionOffset(observableList, i), i2);
    }

    @Override
	public void onSectionItemRemoved(ObservableList observableList, int i) {
        notifyItemRemoved(sectionOffset(observableList, i));
    }

    /**
     * Adds the sizes of all earlier sections to i. Example: sizes 2 and 3, position 0 of the
     * second section is flat 2. A list not in sections throws.
     */
    public int sectionOffset(ObservableList observableList, int i) {
        ArrayList arrayList = this.sections;
        int indexOf = arrayList.indexOf(observableList);
        if (indexOf < 0) {
            throw new IllegalStateException("Section does not exist in parent!");
        }
        for (int i2 = 0; i2 < indexOf; i2++) {
            i += ((ObservableList) arrayList.get(i2)).size();
        }
        return i;
    }
}
