/*
 * Base for SVG elements that hold children and the conditional attributes: required features,
 * required extensions, system language, and an id. Each setter stores the given set itself. The
 * three sets and the id stay null until set, so their getters can return null. addChild appends in
 * call order and may be overridden. The extra-requirements pair ignores input and always reports
 * null.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public abstract class SvgConditionalElement extends SvgNodeBase implements ConditionalAttributes, ChildContainer {
    /**
     * getChildren returns this same list, so changes made through it change the element's
     * children.
     */
    public List            children       = new ArrayList();
    public Set<String>     requiredFeatures = null;
    public String          id             = null;
    public Set<String>     requiredExtensions = null;
    public Set<String>     systemLanguage = null;

    @Override
    public final List getChildren() {
        return children;
    }

    // Not tracked for this element.
    @Override
    public final Set getExtraRequirements() {
        return null;
    }

    @Override
    public final String getId() {
        return id;
    }

    @Override
    public final void setRequiredFeatures(HashSet requiredFeatures) {
        this.requiredFeatures = requiredFeatures;
    }

    @Override
    public final void setSystemLanguage(HashSet systemLanguage) {
        this.systemLanguage = systemLanguage;
    }

    @Override
    public final void setId(String id) {
        this.id = id;
    }

    @Override
    public final Set getRequiredFeatures() {
        return requiredFeatures;
    }

    @Override
    public final void setRequiredExtensions(HashSet requiredExtensions) {
        this.requiredExtensions = requiredExtensions;
    }

    // Not tracked for this element.
    @Override
    public final void setExtraRequirements(HashSet set) {}

    @Override
    public final Set getRequiredExtensions() {
        return requiredExtensions;
    }

    @Override
    public void addChild(SvgChild child) throws SvgFormatException {
        children.add(child);
    }

    @Override
    public final Set getSystemLanguage() {
        return systemLanguage;
    }
}
