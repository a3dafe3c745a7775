/*
 * Shows a two-column grid of search results for the category name saved in PreferenceManager,
 * loading one page at a time from a remote search service through Retrofit. onCreate sends the
 * first request with an empty bookmark list, and each successful response stores its first
 * bookmark, quoted, as the next cursor. The endless scroll listener splices that cursor into the
 * URL for the next page, so loadNextPins relies on loadInitialPins having already created the
 * adapter over the shared results list. Results whose images are null are skipped, and StartApp
 * ads are shown on some failures and after further pages. A favourites database is opened on
 * create and closed on destroy.
 */
package love.hot.salmanphotos.pphoto;

import android.app.ActivityManager;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.InterstitialAd;
import com.startapp.android.publish.adsCommon.StartAppAd;

import java.util.ArrayList;
import java.util.Collections;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import love.BTSWallpaper.BTS.Wallpaper.R;
import love.hot.salmanphotos.Adapter.WallAdapterAdFree;
import love.hot.salmanphotos.BaseActivity;
import love.hot.salmanphotos.Utils.EndlessRecyclerViewScrollListener;
import love.hot.salmanphotos.Utils.Global;
import love.hot.salmanphotos.Utils.PreferenceManager;
import love.hot.salmanphotos.model.PModel.MyData;
import love.hot.salmanphotos.model.PModel.Results;

public class CatWallMainActivity extends BaseActivity {
    /**
     * These three values are passed unchanged as the first arguments to searchPins on both the
     * first and later page requests.
     */
    public String appVersion = "798637f";
    public String appState = "active";
    public String requestedWithHeader = "XMLHttpRequest";
    /**
     * Main two-column grid; categoryRecyclerView is given a layout manager but is hidden.
     */
    public RecyclerView recyclerView;
    public RecyclerView categoryRecyclerView;
    /**
     * The same list instance is handed to the adapter, so rows appended later by loadNextPins show
     * up once the adapter is notified.
     */
    public ArrayList<Results> results = new ArrayList<Results>();
    /**
     * Assigned only in loadInitialPins's response handler; both the span lookup and loadNextPins
     * read it.
     */
    public WallAdapterAdFree adapter;
    public RelativeLayout topLayout;
    public RelativeLayout bottomLayout;
    public SQLiteDatabase database;
    public InterstitialAd interstitialAd;
    /**
     * Back-press state: true for 2000 ms after a first press, during which a second press leaves
     * the screen.
     */
    public boolean exitPending = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.google_activity_main);
        // The category name is upper-cased for the title but passed unchanged into the search
        // query.
        setTitle(PreferenceManager.GetCatName().toUpperCase());
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Creates the fav table if it is missing, with an autoincrement id and a url text column;
        // the handle stays open until onDestroy.
        database = openOrCreateDatabase("fav.db", MODE_PRIVATE, null);
        database.execSQL("create table if not exists fav(id integer primary key autoincrement,url text)");
        topLayout = findViewById(R.id.rl1);
        bottomLayout = findViewById(R.id.rl2);
        recyclerView = findViewById(R.id.recycler_view);
        categoryRecyclerView = findViewById(R.id.recycler_view_category);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(true);

        // A header row spans the full span count while every other row takes one span; with 2
        // spans, two items sit side by side and a header fills a whole row.
        final GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return (adapter.isHeader(position)) ? gridLayoutManager.getSpanCount() : 1;
            }
        });
        recyclerView.setLayoutManager(gridLayoutManager);

        LinearLayoutManager layoutManager
                = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        categoryRecyclerView.setLayoutManager(layoutManager);
        categoryRecyclerView.setVisibility(View.GONE);

        recyclerView.addOnScrollListener(new EndlessRecyclerViewScrollListener(gridLayoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {

                // Builds the query from the lower-cased query string, a space and the category
                // name; the saved cursor already carries its own quotes, so a cursor abc becomes
                // bookmarks: [ "abc"].
                String url = "https://www.pinterest.com/resource/BaseSearchResource/get/?data={\"options\": {\n" +
                        "                    \"query\": \"" + getString(R.string.query).toLowerCase() + " " + PreferenceManager.GetCatName() + "\",\n" +
                        "                    \"bookmarks\": [ " + PreferenceManager.Getnextcursor() + "],\n" +
                        "                    \"scope\": \"pins\"\n" +
                        "                }}";
                // Only exceptions thrown while building or enqueueing the call are caught here;
                // errors from the request itself arrive in onFailure.
                try {
                    loadNextPins(appVersion, appState, requestedWithHeader, url);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        loadInterstitialAd();

        // The first page sends an empty bookmarks array, so the service returns results from the
        // start.
        String url = "https://www.pinterest.com/resource/BaseSearchResource/get/?data={\"options\": {\n" +
                "                    \"query\": \"" + getString(R.string.query).toLowerCase() + " " + PreferenceManager.GetCatName() + "\",\n" +
                "                    \"bookmarks\": [ ],\n" +
                "                    \"scope\": \"pins\"\n" +
                "                }}";
        loadInitialPins(appVersion, appState, requestedWithHeader, url);
    }

    public final void loadInterstitialAd() {
        interstitialAd = new InterstitialAd(this, getString(R.string.interstitial_placement));
        interstitialAd.loadAd();
    }

    public final void loadInitialPins(String appVersion, String appState, String requestedWithHeader, String url) {
        // The top layout stays visible until the request ends: a response swaps it for the
        // bottom layout, and a failure hides it.
        showTopLayout();
        // A Retrofit client is obtained from Global for every request, and the callbacks run
        // asynchronously after enqueue returns.
        Call<MyData> call = Global.initRetrofit(this).searchPins(appVersion, appState, requestedWithHeader, url);
        call.enqueue(new Callback<MyData>() {
            @Override
            public void onResponse(Call<MyData> call, Response<MyData> response) {
                // Layouts are switched before the body is checked, so an empty body still hides
                // the top layout and shows the bottom one.
                hideTopLayout();
                showBottomLayout();
                if (response.body() != null) {
                    Log.d("pinlog", "" + response.body().getResource().getOptions().getBookmarks());
                    // Only the first bookmark is read, so the response must hold at least one; it
                    // is quoted before saving so it can be dropped straight into the next URL's
                    // JSON array.
                    String[] bookmarks = response.body()
                            .getResource().getOptions().getBookmarks();
                    Log.d("pinlog", "" + bookmarks[0]);
                    PreferenceManager.Setnextcursor("\"" + bookmarks[0] + "\"");
                    // Items whose images are null are skipped, so the grid can hold fewer items
                    // than the service returned.
                    for (int i = 0; i < response.body().getResource_response().getData().getResults().size(); i++) {
                        if (response.body().getResource_response().getData().getResults().get(i).getImages() != null)
                            results.add(response.body().getResource_response().getData().getResults().get(i));
                    }
                    if (results != null) {
                        // The list is shuffled only on the first page, and then a new adapter is
                        // built over it; later pages are appended in the order they arrive.
                        Collections.shuffle(results);
                        adapter = new WallAdapterAdFree(CatWallMainActivity.this, results);
                        recyclerView.setAdapter(adapter);
                    }
                }
            }

            @Override
            public void onFailure(Call<MyData> call, Throwable t) {
                Log.e("error", "" + t);
                hideTopLayout();
                hideBottomLayout();
                // An ad is shown on failure only while the app is in the foreground. The
                // toast is shown either way.
                if (isAppInForeground(getApplicationContext())) {
                    showStartAppAd();
                }
                Global.showToast(CatWallMainActivity.this, "Something went to wrong!!");
            }
        });

    }

    public final void loadNextPins(String appVersion, String appState, String requestedWithHeader, String url) {
        Call<MyData> call = Global.initRetrofit(this).searchPins(appVersion, appState, requestedWithHeader, url);
        call.enqueue(new Callback<MyData>() {
            @Override
            public void onResponse(Call<MyData> call, Response<MyData> response) {
                // After each later page an ad is shown only if the app is in the foreground and
                // PreferenceManager.setLoadAds returns true.
                if (isAppInForeground(getApplicationContext())) {
                    if (PreferenceManager.setLoadAds(getApplicationContext())) {
                        showStartAppAd();
                    }
                }
                if (response.body() != null) {
                    Log.d("pinlog", "" + response.body().getResource().getOptions().getBookmarks());
                    String[] bookmarks = response.body()
                            .getResource().getOptions().getBookmarks();
                    Log.d("pinlog", "" + bookmarks[0]);
                    // The cursor is overwritten on every page, so the next scroll-triggered
                    // request continues from this response.
                    PreferenceManager.Setnextcursor("\"" + bookmarks[0] + "\"");
                    for (int i = 0; i < response.body().getResource_response().getData().getResults().size(); i++) {
                        if (response.body().getResource_response().getData().getResults().get(i).getImages() != null)
                            results.add(response.body().getResource_response().getData().getResults().get(i));
                    }
                    // notifyDataSetChanged refreshes the whole grid from the shared list, and
                    // notifyItemInserted then reports position results.size().
                    adapter.notifyDataSetChanged();
                    adapter.notifyItemInserted(results.size());
                }
            }

            @Override
            public void onFailure(Call<MyData> call, Throwable t) {
                Log.e("error", "" + t);
                // A failed later page only shows a toast; the layouts and the saved cursor stay as
                // they were, so the next load reuses the same cursor.
                Global.showToast(CatWallMainActivity.this, "Something went to wrong!!");
            }
        });

    }

    // true when a running process named after this app's package is in the foreground
    public boolean isAppInForeground(Context context) {
        // Walks the running processes reported by ActivityManager and stops at the first match.
        for (ActivityManager.RunningAppProcessInfo process : ((ActivityManager)
                context.getSystemService(Context.ACTIVITY_SERVICE)).getRunningAppProcesses()) {
            // A match needs foreground importance and a process name equal to the package name,
            // ignoring case, so a process running under any other name does not count.
            if (process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                    && context.getPackageName().equalsIgnoreCase(process.processName)) {
                return true;
            }
        }
        return false;
    }

    public void showTopLayout() {
        topLayout.setVisibility(View.VISIBLE);
    }

    public void hideTopLayout() {
        topLayout.setVisibility(View.GONE);
    }

    public void showBottomLayout() {
        bottomLayout.setVisibility(View.VISIBLE);
    }

    public void hideBottomLayout() {
        bottomLayout.setVisibility(View.GONE);
    }

    @Override
    protected void onDestroy() {
        // The database is closed before the superclass teardown, matching the open in onCreate.
        database.close();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        if (exitPending) {
            super.onBackPressed();
        } else {
            exitPending = true;
            Toast.makeText(this, "Please click back again to exists!!!", Toast.LENGTH_LONG).show();
            // The Handler is created on the calling thread's looper and clears the flag 2000 ms
            // after the first press, so the two presses must fall inside that window.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    exitPending = false;
                }
            }, 2000);
        }
    }

    public final void showStartAppAd() {
        // The ad is shown after a 200 ms delay through the application context, so the screen can
        // change state before the ad appears.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                StartAppAd.showAd(getApplicationContext());
            }
        }, 200);
    }
}
