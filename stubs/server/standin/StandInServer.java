/*
 * Stand-in web server for Pinterest's search and Google's image page, on 127.0.0.1, run in-process
 * by the tests and the start (the app reaches it through the setting api.host). It answers from a
 * small catalogue of its own, pages with its own bookmarks and serves each image as a small PNG of
 * one colour that it makes.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import javax.imageio.ImageIO;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

public class StandInServer extends Dispatcher {
    /** The words of each image; an entry marked "-" is a result without images. */
    public static final String[] CATALOGUE = {
            "nature forest pine", "nature forest river", "nature forest fog", "nature forest moss -",
            "nature forest autumn", "nature forest trail", "nature ocean wave", "nature ocean beach",
            "nature ocean reef -", "nature mountain snow", "nature mountain lake", "nature flower rose",
            "nature flower tulip", "city night", "city street"};
    public static final int PAGE_SIZE = 4;
    public final MockWebServer server = new MockWebServer();

    /** Starts on a free port of 127.0.0.1 and answers its address, for api.host. */
    public String start() throws IOException {
        server.setDispatcher(this);
        server.start(InetAddress.getByName("127.0.0.1"), 0);
        return "http://127.0.0.1:" + server.getPort();
    }

    public void stop() throws IOException {
        server.shutdown();
    }

    @Override
    public MockResponse dispatch(RecordedRequest request) {
        HttpUrl url = request.getRequestUrl();
        String path = url.encodedPath();
        try {
            if (path.startsWith("/img/")) {
                // Every image is a square of fixed size: 474 pixels for orig and 236 for any other
                // name, whatever its id. Pinterest's originals keep each pin's own dimensions.
                return image(Integer.parseInt(path.split("/")[2]), path.endsWith("orig.png") ? 474 : 236);
            } else if (path.equals("/search")) {
                return googlePage(url.queryParameter("q"));
            } else if (path.equals("/resource/BaseSearchResource/get/")) {
                return search(new JsonParser().parse(url.queryParameter("data")).getAsJsonObject().getAsJsonObject("options"));
            }
        } catch (RuntimeException e) {
            return new MockResponse().setResponseCode(400).setBody(String.valueOf(e));
        }
        return new MockResponse().setResponseCode(404);
    }

    /** The ids of the entries that hold every word of the query. */
    public List<Integer> matches(String query) {
        List<String> queryWords = words(query);
        List<Integer> ids = new ArrayList<>();
        for (int id = 0; id < CATALOGUE.length; id++) {
            // Only exact whole words count, with no ranking, so "forests" finds nothing, while
            // Pinterest's search matches more loosely.
            if (Arrays.asList(CATALOGUE[id].split(" ")).containsAll(queryWords)) ids.add(id);
        }
        return ids;
    }

    public List<String> words(String query) {
        return Arrays.asList(query.toLowerCase().trim().split("\\s+"));
    }

    public String imageUrl(int id, String size) {
        return server.url("/img/" + id + "/" + size + ".png").toString();
    }

    /** One page of the matches after the bookmark (an offset, or "-end-"), and guides from their other words. */
    public MockResponse search(JsonObject options) {
        String query = options.get("query").getAsString();
        List<Integer> ids = matches(query);
        JsonArray bookmarks = options.getAsJsonArray("bookmarks");
        String bookmark = bookmarks.size() == 0 ? "0" : bookmarks.get(0).getAsString();
        // A bookmark here is only a decimal offset into the matches or "-end-". Any other text
        // throws and comes back as a 400, while Pinterest's bookmarks are opaque tokens.
        int from = bookmark.equals("-end-") ? ids.size() : Integer.parseInt(bookmark);
        int to = Math.min(from + PAGE_SIZE, ids.size());
        StringBuilder results = new StringBuilder();
        Set<String> guides = new LinkedHashSet<>();
        for (int i = 0; i < ids.size(); i++) {
            int id = ids.get(i);
            if (i >= from && i < to) {
                results.append(results.length() == 0 ? "" : ",").append("{\"id\":\"").append(id).append('"');
                if (!CATALOGUE[id].endsWith(" -")) {
                    results.append(String.format(",\"images\":{\"236x\":{\"url\":\"%s\"},\"orig\":{\"url\":\"%s\"}}",
                            imageUrl(id, "236x"), imageUrl(id, "orig")));
                }
                results.append('}');
            }
            for (String word : CATALOGUE[id].split(" ")) {
                if (!word.equals("-") && !words(query).contains(word)) {
                    guides.add(String.format("{\"display\":\"%s\",\"term\":\"%s\"}", word, word));
                }
            }
        }
        return new MockResponse().setHeader("Content-Type", "application/json").setBody(String.format(
                "{\"resource\":{\"options\":{\"bookmarks\":[\"%s\"]}},\"resource_response\":{\"data\":{\"results\":[%s],\"guides\":[%s]}}}",
                to < ids.size() ? String.valueOf(to) : "-end-", results, String.join(",", guides)));
    }

    /** Google's image page for q: an rg_meta entry for each match with images. */
    public MockResponse googlePage(String q) {
        StringBuilder page = new StringBuilder("<html><body>");
        for (int id : matches(q)) {
            if (!CATALOGUE[id].endsWith(" -")) {
                page.append(String.format("<div class=\"rg_meta notranslate\">{\"ou\":\"%s\",\"tu\":\"%s\"}</div>",
                        imageUrl(id, "orig"), imageUrl(id, "236x")));
            }
        }
        return new MockResponse().setHeader("Content-Type", "text/html").setBody(page.append("</body></html>").toString());
    }

    public MockResponse image(int id, int size) {
        BufferedImage image = new BufferedImage(size, size, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB(id / (float) CATALOGUE.length, 0.6f, 0.85f);
        for (int x = 0; x < size; x++) {
            for (int y = 0; y < size; y++) image.setRGB(x, y, rgb);
        }
        Buffer png = new Buffer();
        try {
            ImageIO.write(image, "png", png.outputStream());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return new MockResponse().setHeader("Content-Type", "image/png").setBody(png);
    }
}
