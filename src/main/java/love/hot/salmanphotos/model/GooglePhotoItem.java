/*
 * Gson target for one rg_meta entry: only the "ou" and "tu" keys are mapped, and any other keys in
 * the entry are ignored.
 */
package love.hot.salmanphotos.model;

import com.google.gson.annotations.SerializedName;

/** One result of Google's image page, read from its rg_meta entry. */
public class GooglePhotoItem {
    @SerializedName("ou")
    public String url;

    @SerializedName("tu")
    public String thumb_url;

    public String getUrl() {
        return url;
    }

    public String getThumb_url() {
        return thumb_url;
    }
}
