/*
 * One guide entry of the answer, with a display text and a term, both filled by Gson.
 */
package love.hot.salmanphotos.model.PModel;

public class Guides {
    public String display;

    public String term;

    public String getDisplay() {
        return display;
    }

    public String getTerm() {
        return term;
    }
}
