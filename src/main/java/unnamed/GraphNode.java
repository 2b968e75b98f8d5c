/*
 * Node in a dependency graph whose integer value is derived from its input nodes. resolve() fixes
 * the value once and notifies every dependent. onResolved() runs when an input resolves; once all
 * inputs are resolved it either hands the node to the context, when pending, or copies the value
 * of its single non-ignored input plus delta. reset() clears the links and the resolved state so
 * the node can be wired again.
 */
package unnamed;

import java.util.ArrayList;

// ---- Graph Node ----
public class GraphNode
        implements NodeListener {

    public final GraphContext context;
    public final ArrayList dependents;
    public final ArrayList inputs;
    public int value;
    public GraphContext listener;
    public boolean pending;
    public boolean behavioral;
    public AnchorType state;
    public int scale;
    public IgnoredNode source; // guard node
    /**
     * Offset added to the single input's value. When a source is set it is recomputed as scale
     * times source.value.
     */
    public int delta;
    public boolean resolved;

    public GraphNode(GraphContext context) {
        this.listener = null;
        this.pending = false;
        this.behavioral = false;
        this.state = AnchorType.UNKNOWN;
        this.scale = 1;
        this.source = null;
        this.resolved = false;

        this.dependents = new ArrayList();
        this.inputs = new ArrayList();
        this.context = context;
    }

    @Override
    public final void onResolved(NodeListener ik) {
        for (GraphNode child : (ArrayList<GraphNode>) inputs) {
            // Returns early while any input is unresolved, so the remainder runs only after the
            // last input resolves.
            if (!child.resolved) return;
        }

        this.behavioral = true;

        // First notify listener
        if (this.listener != null) {
            this.listener.onResolved(this);
        }

        // A pending node leaves the value to the context and skips both the copy and the second
        // listener call.
        if (this.pending) {
            this.context.onResolved(this);
            return;
        }

        // Single branch: copy its value
        GraphNode singleChild = null;
        int childCount = 0;
        for (GraphNode child : (ArrayList<GraphNode>) inputs) {
            if (!(child instanceof IgnoredNode)) {
                childCount++;
                singleChild = child;
            }
        }

        // Example: one input resolved at 10, scale 2 and a source resolved at 3 give delta 6, so
        // this node resolves to 16. With two or more non-ignored inputs nothing is resolved here.
        if (singleChild != null && childCount == 1) {
            if (singleChild.resolved) {
                if (this.source != null) {
                    // An unresolved source stops the method before the second listener call.
                    if (!this.source.resolved) return;
                    this.delta = this.scale * this.source.value;
                }
                this.resolve(singleChild.value + this.delta);
            }
        }

        if (this.listener != null) {
            this.listener.onResolved(this);
        }
    }

    public final void addDependent(NodeListener ik) {
        dependents.add(ik);
        // A dependent added after resolution is notified at once, so it does not matter whether it
        // is added before or after the value is set.
        if (resolved) ik.onResolved(ik);
    }

    public final void reset() {
        inputs.clear();
        dependents.clear();
        this.resolved = false;
        this.value = 0;
        this.behavioral = false;
        this.pending = false;
    }

    public void resolve(int value) {
        // A second resolve is ignored, so dependents hear about each value at most once between
        // resets.
        if (resolved) return;

        resolved = true;
        this.value = value;

        for (NodeListener listener : (ArrayList<NodeListener>) dependents) {
            listener.onResolved(listener);
        }
    }

    @Override
    public final String toString() {
        return context.owner.name + ":" + state + "(" + (resolved ? value : "unresolved") + ") <t=" + inputs.size() + ":d=" + dependents.size() + ">";
    }
}
