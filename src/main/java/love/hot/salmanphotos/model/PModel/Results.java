/*
 * One search result; Gson maps only its images block here.
 */
package love.hot.salmanphotos.model.PModel;

public class Results {
    /** Null for a result without images. */
    public Images images;

    public Images getImages() {
        return images;
    }
}
