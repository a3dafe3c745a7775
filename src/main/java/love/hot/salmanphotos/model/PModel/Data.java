/*
 * The data block of the answer: results holds the pins and guides holds the guide entries; Gson
 * leaves either one null when its key is absent.
 */
package love.hot.salmanphotos.model.PModel;

import java.util.ArrayList;

public class Data {
    public ArrayList<Results> results;

    public ArrayList<Guides> guides;

    public ArrayList<Results> getResults() {
        return results;
    }

    public ArrayList<Guides> getGuides() {
        return guides;
    }
}
