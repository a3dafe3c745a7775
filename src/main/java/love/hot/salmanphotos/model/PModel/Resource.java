/*
 * Wraps the options block, which is the path to the next-page cursor.
 */
package love.hot.salmanphotos.model.PModel;

public class Resource {
    public Options options;

    public Options getOptions() {
        return options;
    }
}
