/*
 * Robolectric tests that drive each screen against a local StandInServer and check both the
 * requests it receives and what the screens show and store. Before each test, the api.host setting
 * points Global's requests at that server, and the preferences are opened so they can be set
 * before any activity starts. Helpers start a screen, then use await to run the main looper until
 * the answer has been applied, because responses arrive off the main thread and are posted to it.
 * nextRequest consumes the recorded requests in order, so each call returns the following search.
 */
package love.hot.salmanphotos;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import love.BTSWallpaper.BTS.Wallpaper.R;
import love.hot.salmanphotos.Adapter.GooglePhotosAdapters;
import love.hot.salmanphotos.Utils.EndlessRecyclerViewScrollListener;
import love.hot.salmanphotos.Utils.PreferenceManager;
import love.hot.salmanphotos.google.GooglePhotosMainActivitySearch;
import love.hot.salmanphotos.google.GooglePhotosViewActvity;
import love.hot.salmanphotos.model.GooglePhotoItem;
import love.hot.salmanphotos.model.PModel.Results;
import love.hot.salmanphotos.pphoto.CatWallMainActivity;
import standin.StandInServer;

/** The app's screens and what they do, run against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class AppTest {
    /**
     * The test application; its preferences file is the one the screens use.
     */
    Context app = RuntimeEnvironment.getApplication();
    /**
     * A fresh server for each test, since JUnit makes a new instance for each test method.
     */
    StandInServer server = new StandInServer();

    @Before
    public void startServer() throws Exception {
        // start returns the server's base url. It is set before any activity is built, because
        // initRetrofit reads api.host when a screen creates its client.
        System.setProperty("api.host", server.start());
        // Some tests write preferences before starting any screen, and that needs the preferences
        // opened first.
        PreferenceManager.init(app);
        // The app's own process, in the foreground as while a user looks at its screens.
        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo(app.getPackageName(), 0, null);
        process.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(Arrays.asList(process));
    }

    @After
    public void stopServer() throws Exception {
        // Stopping the server and clearing the setting keeps the next test from reaching this
        // server.
        server.stop();
        System.clearProperty("api.host");
    }

    /** Runs the main looper, where the app's callbacks arrive, until the condition holds. */
    static void await(BooleanSupplier condition) throws InterruptedException {
        // Runs up to 1000 rounds of 10 ms of looper time plus 10 ms of real time. idleFor runs the
        // callbacks posted to the main looper, and the sleep gives the network threads time to
        // deliver. The final assertTrue fails the test if the condition never held.
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
        assertTrue(condition.getAsBoolean());
    }

    static View row(RecyclerView recyclerView, int position) {
        // The row must be laid out: for a row off screen, findViewHolderForAdapterPosition gives
        // null and this call throws.
        return recyclerView.findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(RecyclerView recyclerView, int position) {
        // Reads the text view with id tv in that row.
        return ((TextView) row(recyclerView, position).findViewById(R.id.tv)).getText().toString();
    }

    /** The data of the next search request, image requests passed over. */
    String nextRequest() throws InterruptedException {
        String data;
        do {
            // Each takeRequest removes one recorded request, so the requests skipped here are gone
            // for later calls too.
            data = server.server.takeRequest().getRequestUrl().queryParameter("data");
        } while (data == null);
        return data;
    }

    MainActivity startMain() throws InterruptedException {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waits until the guide answer has set an adapter and at least one row is laid out.
        await(() -> activity.recyclerView.getAdapter() != null && activity.recyclerView.getChildCount() > 0);
        return activity;
    }

    CatWallMainActivity startCategory(String category) throws InterruptedException {
        // Stored first, because the category screen takes its category from this preference; in
        // aGuideOpensItsWallpapers the name "pine" gives the title "PINE".
        PreferenceManager.SetCatName(category);
        // The wait below compares the stored cursor with its JSON quotes included, and it counts
        // at least 3 requests: the first page plus two later ones.
        CatWallMainActivity activity = Robolectric.buildActivity(CatWallMainActivity.class).setup().get();
        // The screen fills itself: the first page, then later ones until the stand-in's "-end-".
        await(() -> PreferenceManager.Getnextcursor().equals("\"-end-\"") && server.server.getRequestCount() >= 3);
        return activity;
    }

    GooglePhotosMainActivitySearch startSearch(String q) throws InterruptedException {
        GooglePhotosMainActivitySearch activity = Robolectric.buildActivity(GooglePhotosMainActivitySearch.class,
                new Intent(app, GooglePhotosMainActivitySearch.class).putExtra("q", q)).setup().get();
        // bottomLayout is shown by onResponse before the list is filled, so both conditions mean
        // the answer was applied.
        await(() -> activity.recyclerView.getChildCount() > 0 && activity.bottomLayout.getVisibility() == View.VISIBLE);
        return activity;
    }

    static List<String> origUrls(List<Results> results) {
        List<String> urls = new ArrayList<>();
        // Expects every result to carry images with an orig url, since the screen drops results
        // without images.
        for (Results result : results) urls.add(result.getImages().getOrig().getUrl());
        return urls;
    }

    List<String> origUrls(int... ids) {
        List<String> urls = new ArrayList<>();
        // The url the server gives for the orig size of entry id, to compare with what the screen
        // stored.
        for (int id : ids) urls.add(server.imageUrl(id, "orig"));
        return urls;
    }

    @Test
    public void startListsTheCategoriesAndTheGuidesOfTheQuery() throws Exception {
        MainActivity activity = startMain();
        // The first search asks for the lowercased query, here "nature".
        assertTrue(nextRequest().contains("\"query\": \"nature\""));
        assertEquals("forest", text(activity.categoryRecyclerView, 0));
        assertEquals("ocean", text(activity.categoryRecyclerView, 1));
        // The guide rows follow the answer's order: forest, then pine.
        assertEquals("forest", text(activity.recyclerView, 0));
        assertEquals("pine", text(activity.recyclerView, 1));
        // The loader is hidden once the answer has arrived.
        assertEquals(View.GONE, activity.topLayout.getVisibility());
    }

    @Test
    public void aGuideOpensItsWallpapers() throws Exception {
        MainActivity activity = startMain();
        // Clicking the second guide stores its term as the category name and opens the category
        // screen, whose title is that name in capitals.
        row(activity.recyclerView, 1).performClick();
        assertEquals("pine", PreferenceManager.GetCatName());
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(CatWallMainActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("PINE", Robolectric.buildActivity(CatWallMainActivity.class, intent).setup().get().getTitle());
    }

    @Test
    public void aCategoryOpensTheImageSearch() throws Exception {
        MainActivity activity = startMain();
        // The third category row leads to the image search with q "Nature mountain".
        row(activity.categoryRecyclerView, 2).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(GooglePhotosMainActivitySearch.class.getName(), intent.getComponent().getClassName());
        assertEquals("Nature mountain", intent.getStringExtra("q"));
    }

    @Test
    public void theCategoryShowsItsFirstPageShuffledWithoutResultsLackingImages() throws Exception {
        CatWallMainActivity activity = startCategory("forest");
        String first = nextRequest();
        // The category's first request joins the query and the category into "nature forest" and
        // sends no cursor. The check after this one compares sets, because the first page is shown
        // shuffled.
        assertTrue(first, first.contains("\"query\": \"nature forest\"") && first.contains("\"bookmarks\": [ ]"));
        // Entry 3 of the first page has no images.
        assertEquals(new HashSet<>(origUrls(0, 1, 2)), new HashSet<>(origUrls(activity.results.subList(0, 3))));
        // The wallpapers sit in a 2-column grid, and an interstitial ad object has been created.
        assertEquals(2, ((GridLayoutManager) activity.recyclerView.getLayoutManager()).getSpanCount());
        assertTrue(activity.interstitialAd != null);
    }

    @Test
    public void laterPagesAskWithTheStoredCursorAndAreAppended() throws Exception {
        // Sets the ad count to 1 before the screen runs.
        PreferenceManager.setLoadAds(app);
        CatWallMainActivity activity = startCategory("forest");
        nextRequest();
        // The second request sends the cursor "4" taken from the first answer, and the third sends
        // the "-end-" cursor of the second answer.
        assertTrue(nextRequest().contains("\"bookmarks\": [ \"4\"]"));
        assertTrue(nextRequest().contains("\"bookmarks\": [ \"-end-\"]"));
        // Later pages are appended in order after the first three results, so positions 3 and 4
        // hold entries 4 and 5.
        assertEquals(origUrls(4, 5), origUrls(activity.results.subList(3, 5)));
        // The later pages make the second and third calls of setLoadAds: the third shows an ad.
        await(() -> ShadowLog.getLogsForTag("StartAppAd").size() == 1);
    }

    @Test
    public void aFailedLoadShowsTheToast() throws Exception {
        // With the server stopped, the first request cannot connect, so onFailure runs.
        server.stop();
        CatWallMainActivity activity = Robolectric.buildActivity(CatWallMainActivity.class).setup().get();
        await(() -> "Something went to wrong!!".equals(ShadowToast.getTextOfLatestToast()));
        // The lists stay hidden after a failure.
        assertEquals(View.GONE, activity.bottomLayout.getVisibility());
    }

    @Test
    public void backLeavesOnlyWhenPressedTwiceWithinTwoSeconds() throws Exception {
        CatWallMainActivity activity = startCategory("ocean");
        // The first press only warns with a toast.
        activity.onBackPressed();
        assertEquals("Please click back again to exists!!!", ShadowToast.getTextOfLatestToast());
        // 2001 ms of looper time passes the two-second window, so the next press warns again
        // instead of leaving.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(2001));
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        // A press within two seconds of the previous one finishes the screen.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aWallpaperOpensTheViewerOnItsOriginalImage() throws Exception {
        CatWallMainActivity activity = startCategory("forest");
        // Clicking the second wallpaper stores that result's orig url, which the viewer then
        // reads.
        row(activity.recyclerView, 1).performClick();
        assertEquals(origUrls(activity.results.subList(1, 2)).get(0), PreferenceManager.Getimagepath());
        assertViewerStarted(activity);
    }

    static void assertViewerStarted(Activity activity) {
        // Checks only the class of the next started activity; the viewer reads its url from the
        // preferences.
        assertEquals(GooglePhotosViewActvity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theViewerShowsTheStoredImage() throws Exception {
        // Entry 7's orig url is stored before the viewer starts, as the grids do on a click.
        PreferenceManager.Setimagepath(server.imageUrl(7, "orig"));
        GooglePhotosViewActvity activity = Robolectric.buildActivity(GooglePhotosViewActvity.class).setup().get();
        // The placeholder is 16 pixels wide; the stand-in's image fills the screen's width.
        await(() -> ((BitmapDrawable) activity.imageView.getDrawable()).getBitmap().getWidth() > 16);
        // The first request the server received was for entry 7's orig image.
        assertEquals("/img/7/orig.png", server.server.takeRequest().getPath());
    }

    @Test
    public void theProgressRowSpansTheRowAndHidesWhenTheListIsEmpty() throws Exception {
        CatWallMainActivity activity = startCategory("flower");
        // In the category grid, position 1 is a wallpaper in one column. Position 2, the row after
        // the results, spans both columns and shows its progress bar.
        GridLayoutManager.SpanSizeLookup spans = ((GridLayoutManager) activity.recyclerView.getLayoutManager()).getSpanSizeLookup();
        assertEquals(1, spans.getSpanSize(1));
        assertEquals(2, spans.getSpanSize(2));
        assertEquals(View.VISIBLE, row(activity.recyclerView, 2).findViewById(R.id.pb).getVisibility());
        GooglePhotosMainActivitySearch empty = startSearch("Nature desert");
        // An image search with no matches holds only the progress row, and its bar is hidden.
        assertEquals(1, empty.adapter.getItemCount());
        assertEquals(View.GONE, row(empty.recyclerView, 0).findViewById(R.id.pb).getVisibility());
    }

    @Test
    public void theImageSearchShowsTheMatchesOfQ() throws Exception {
        GooglePhotosMainActivitySearch activity = startSearch("Nature ocean");
        assertEquals("Nature ocean", activity.getTitle());
        // Spaces in q are sent as %20 in the search url.
        assertEquals("/search?tbm=isch&q=Nature%20ocean", server.server.takeRequest().getPath());
        List<String> urls = new ArrayList<>();
        for (GooglePhotoItem photo : activity.photos) urls.add(photo.getUrl());
        // The photos keep the page's order, entries 6 and 7, and use the 236x url as thumbnail.
        assertEquals(origUrls(6, 7), urls);
        assertEquals(server.imageUrl(6, "236x"), activity.photos.get(0).getThumb_url());
        // Position 2, after the two photos, spans the full width.
        assertEquals(2, ((GridLayoutManager) activity.recyclerView.getLayoutManager()).getSpanSizeLookup().getSpanSize(2));
    }

    @Test
    public void aPhotoOpensTheViewerOnItsFullImage() throws Exception {
        GooglePhotosMainActivitySearch activity = startSearch("Nature forest");
        // The click stores the photo's full url, not its thumbnail, for the viewer.
        row(activity.recyclerView, 4).performClick();
        assertEquals(server.imageUrl(5, "orig"), PreferenceManager.Getimagepath());
        assertViewerStarted(activity);
    }

    @Test
    public void aFailedImageSearchShowsTheToast() throws Exception {
        server.stop();
        // A failed connection during the image search also ends in the toast.
        Robolectric.buildActivity(GooglePhotosMainActivitySearch.class,
                new Intent(app, GooglePhotosMainActivitySearch.class).putExtra("q", "Nature ocean")).setup();
        await(() -> "Something went to wrong!!".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void everyThirdCallLoadsAds() {
        boolean[] answers = new boolean[6];
        // The expected answers need the count to start at 0: calls 1 to 6 answer true only at 3
        // and 6.
        for (int i = 0; i < answers.length; i++) answers[i] = PreferenceManager.setLoadAds(app);
        assertTrue(Arrays.equals(new boolean[]{false, false, true, false, false, true}, answers));
    }

    @Test
    public void theEndlessListenerAsksOncePerThresholdCrossing() {
        // Two items in 2 columns, so the threshold of 10 is reached at once.
        ArrayList<GooglePhotoItem> photos = new ArrayList<>(Arrays.asList(new GooglePhotoItem(), new GooglePhotoItem()));
        RecyclerView recyclerView = new RecyclerView(app);
        GridLayoutManager layoutManager = new GridLayoutManager(app, 2);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(new GooglePhotosAdapters(app, photos));
        List<Integer> pages = new ArrayList<>();
        EndlessRecyclerViewScrollListener listener = new EndlessRecyclerViewScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                pages.add(page);
            }
        };
        // A layout pass is needed before findLastVisibleItemPosition can see any rows.
        recyclerView.layout(0, 0, 500, 500);
        // The first scroll sees the count grow from 0, stops waiting and asks for page 1; the
        // second sees no growth and keeps waiting.
        listener.onScrolled(recyclerView, 0, 10);
        listener.onScrolled(recyclerView, 0, 10);
        assertEquals(Arrays.asList(1), pages);
        // Adding an item grows the count, so the next scroll asks for page 2 and the one after it
        // does not.
        photos.add(new GooglePhotoItem());
        recyclerView.getAdapter().notifyDataSetChanged();
        recyclerView.layout(0, 0, 500, 500);
        listener.onScrolled(recyclerView, 0, 10);
        listener.onScrolled(recyclerView, 0, 10);
        assertEquals(Arrays.asList(1, 2), pages);
    }
}
