package unnamed;

/**
 * An item of a TemplateListView (the one selected, or one of its items). No member is read.
 */
public class TemplateItem {
}
