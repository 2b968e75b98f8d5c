/*
 * One step of a CSS-style selector: a combinator linking it to the previous step, an optional tag
 * name, and optional attribute and pseudo-class lists, printed back as selector text.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

public final class Selector {
    /**
     * Both lists stay null until a first entry is added, so readers must treat null as empty.
     */
    public ArrayList attributes = null;
    public ArrayList pseudoClasses = null;
    public final Combinator combinator;
    public final String tagName;

    public Selector(Combinator combinator2, String tag) {
        // A null combinator becomes DESCENDANT, which toString prints with no prefix.
        Combinator combinator3 = combinator2 == null ? Combinator.DESCENDANT : combinator2;
        this.combinator = combinator3;
        this.tagName = tag;
    }

    public final void addAttribute(String att, AttribOp op, String val) {
        if (this.attributes == null) {
            ArrayList arrayList = new ArrayList();
            this.attributes = arrayList;
        }
        // Appends in call order and keeps duplicates.
        this.attributes.add(new Attrib(att, op, val));
    }

    final public String toString() {
        StringBuilder sb = new StringBuilder();
        if (this.combinator == Combinator.CHILD) {
            sb.append("> ");
        } else if (this.combinator == Combinator.FOLLOWS) {
            sb.append("+ ");
        }
        if (this.tagName == null) {
            sb.append("*");
        } else {
            sb.append(this.tagName);
        }
        if (this.attributes != null) {
            Iterator iterator = this.attributes.iterator();
            while (iterator.hasNext()) {
                Attrib attrib = (Attrib) iterator.next();
                sb.append('[');
                sb.append(attrib.name);
                AttribOp op = attrib.operation;
                int ordinal = op.ordinal();
                // The operator comes from AttribOp's ordinal: 1 gives =, 2 gives ~=, 3 gives |=,
                // and any other ordinal prints only the name, as in [href]. Reordering AttribOp
                // changes this output. Values print unquoted, so CHILD with tag a and lang,
                // ordinal 3, value en gives > a[lang|=en].
                if (!(ordinal == 1)) {
                    if (ordinal == 2) {
                        sb.append("~=").append(attrib.value);
                    } else if (ordinal == 3) {
                        sb.append("|=").append(attrib.value);
                    }
                } else {
                    sb.append('=').append(attrib.value);
                }
                String str = "]";
                sb.append(str);
            }
        }
        if (this.pseudoClasses != null) {
            Iterator iterator2 = this.pseudoClasses.iterator();
            while (iterator2.hasNext()) {
                PseudoClass pseudoClass = (PseudoClass) iterator2.next();
                sb.append(':').append((Object) pseudoClass);
            }
        }
        return sb.toString();
    }
}
