/*
 * Two sizes of one pin's picture, each an Orig holding a url; Gson fills orig from the key of the
 * same name.
 */
package love.hot.salmanphotos.model.PModel;

import com.google.gson.annotations.SerializedName;

public class Images {
    /** The low-size image, under the key "236x"; it has the shape of orig. */
    @SerializedName("236x")
    public Orig lowImage;

    public Orig orig;

    public Orig getlowImage() {
        return lowImage;
    }

    public Orig getOrig() {
        return orig;
    }
}
