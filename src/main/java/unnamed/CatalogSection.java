package unnamed;

/**
 * A catalog's section in a sectioned list: catalogPos is the list position where its rows start
 * (MultiScrollListener kind 1 picks the tab whose range holds the centre row).
 */
public class CatalogSection {
    private Integer catalogPos;

    public CatalogSection(Integer catalogPos) {
        this.catalogPos = catalogPos;
    }

    public Integer getCatalogPos() {
        return catalogPos;
    }

    public void setCatalogPos(Integer catalogPos) {
        this.catalogPos = catalogPos;
    }
}
