/*
 * Holds one category label, taken from the categories string array.
 */
package love.hot.salmanphotos.model;

public class GoogleCategory {
    public String catname;

    public GoogleCategory(String catname) {
        this.catname = catname;
    }

    public String getCatname() {
        return catname;
    }
}
