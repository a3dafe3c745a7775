/*
 * One image size; Gson maps only its url key.
 */
package love.hot.salmanphotos.model.PModel;

public class Orig {
    public String url;

    public String getUrl() {
        return url;
    }
}
