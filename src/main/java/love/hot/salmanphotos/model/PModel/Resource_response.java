/*
 * Wraps the data block that holds the results and guides of one answer.
 */
package love.hot.salmanphotos.model.PModel;

public class Resource_response {
    public Data data;

    public Data getData() {
        return data;
    }
}
