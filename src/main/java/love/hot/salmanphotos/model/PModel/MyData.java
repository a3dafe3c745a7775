/*
 * Root of the answer: the next-page cursor sits under resource.options.bookmarks, and the results
 * and guides under resource_response.data.
 */
package love.hot.salmanphotos.model.PModel;

/** Pinterest's search answer; each model class is named after its JSON key. */
public class MyData {
    public Resource resource;

    public Resource_response resource_response;

    public Resource getResource() {
        return resource;
    }

    public Resource_response getResource_response() {
        return resource_response;
    }
}
