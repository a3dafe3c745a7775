/*
 * Request options echoed back in the answer; Gson maps only bookmarks from this block.
 */
package love.hot.salmanphotos.model.PModel;

public class Options {
    /** The first one is the cursor of the next page. */
    public String[] bookmarks;

    public String[] getBookmarks() {
        return bookmarks;
    }
}
