/*
 * Groups layout widgets that share a horizontal or vertical group index and measures them with a
 * layout solver. propagate copies this group's members into another group and retags them with
 * that group's index. applyTo uses propagate to merge into the group matching alignedIndex and
 * drops empty groups from the list. measure solves the members together with their parent
 * container to get the extent along one orientation.
 */
package unnamed;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;

public final class ItemGroup {
    /**
     * LayoutWidget entries; measure takes the container of the first one as its anchor.
     */
    public ArrayList members;
    public int index;
    /**
     * Orientation code as toString reads it: 0 horizontal, 1 vertical, 2 both.
     */
    public int direction;
    public ArrayList layoutResults;
    /**
     * Index of the group this one was merged into; -1 means no target, and applyTo then merges
     * nothing.
     */
    public int alignedIndex;
    public static int sequence;

    public final void applyTo(ArrayList items) {
        int count = members.size();

        // Merges only when a target is set and there are members to move; every group in items
        // with a matching index receives them.
        if (alignedIndex != -1 && count > 0) {
            for (int i = 0; i < items.size(); i++) {
                ItemGroup otherGroup = (ItemGroup)items.get(i);
                if (alignedIndex == otherGroup.index) {
                    this.propagate(direction, otherGroup);
                }
            }
        }

        // Only an empty group is removed; a group that just merged keeps its own members and stays
        // in the list.
        if (count == 0) {
            items.remove(this);
        }
    }

    public final int measure(LayoutSolver system, int orientation) {
        ArrayList members = this.members;
        int count = members.size();
        // An empty group measures as 0 and leaves the solver untouched.
        if (count == 0) return 0;

        LayoutContainer anchor = (LayoutContainer) ((LayoutWidget) members.get(0)).parent;
        // The solver is cleared before the anchor and members are added, so earlier content does
        // not affect this solve.
        system.reset();
        anchor.addToSystem(system, false);

        for (int i = 0; i < members.size(); i++) {
            LayoutWidget widget = (LayoutWidget) members.get(i);
            widget.addToSystem(system, false);
        }

        // Chains are applied only for the measured orientation and only when the anchor holds
        // chains in it.
        if (orientation == 0 && anchor.horizontalChainCount > 0) FileUtils.applyChains(anchor, system, members, 0);
        if (orientation == 1 && anchor.verticalChainCount > 0) FileUtils.applyChains(anchor, system, members, 1);

        // A solve failure is printed and measuring carries on with whatever values the solver then
        // holds.
        try {
            system.solve();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Rebuilt on each call with one ConfigCache per member, so it holds results from the last
        // measure only.
        layoutResults = new ArrayList();

        for (int i = 0; i < members.size(); i++) {
            LayoutWidget widget = (LayoutWidget) members.get(i);
            ConfigCache config = new ConfigCache(23);
            new WeakReference(widget);

            LayoutSolver.getValue(widget.left);
            LayoutSolver.getValue(widget.top);
            LayoutSolver.getValue(widget.right);
            LayoutSolver.getValue(widget.bottom);
            LayoutSolver.getValue(widget.baseline);
            layoutResults.add(config);
        }

        int start;
        int end;
        // Orientation 0 measures left to right and anything else top to bottom, so left 10 and
        // right 250 return 240; the solver is reset afterwards for its next user.
        if (orientation == 0) {
            start = LayoutSolver.getValue(anchor.left);
            end = LayoutSolver.getValue(anchor.right);
            system.reset();
        } else {
            start = LayoutSolver.getValue(anchor.top);
            end = LayoutSolver.getValue(anchor.bottom);
            system.reset();
        }
        return end - start;
    }

    public final void propagate(int orientation, ItemGroup otherGroup) {
        Iterator iterator = this.members.iterator();
        while (iterator.hasNext()) {
            LayoutWidget widget = (LayoutWidget)iterator.next();
            // contains keeps a widget from being added twice, but its group index is updated
            // either way.
            if (!otherGroup.members.contains(widget)) {
                otherGroup.members.add(widget);
            }

            if (orientation == 0) {
                widget.horizontalGroup = otherGroup.index;
            } else {
                widget.verticalGroup = otherGroup.index;
            }
        }

        // Records the target so that a later applyTo call can find it by index.
        this.alignedIndex = otherGroup.index;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        int direction = this.direction;
        String s = StringBuilders.appendAndBuild(sb.append(direction == 0 ? "Horizontal" : (direction == 1 ? "Vertical" : (direction == 2 ? "Both" : "Unknown")))
                .append(" ["), this.index, "] <");

        LayoutWidget member;
        for(Iterator iterator = this.members.iterator(); iterator.hasNext(); s = CacheManager.concatToBuilder(s, " ").append(member.label).toString()) {
            member = (LayoutWidget)iterator.next();
        }

        return StringUtils.concat2(s, " >");
    }
}
