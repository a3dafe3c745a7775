/*
 * Builds the start screen: a horizontal row of category labels taken from a string array, and
 * below it a vertical list of guides fetched with one search request. The category row is filled
 * at once. The guide list has no adapter until the answer arrives. Global.initRetrofit posts the
 * callbacks to the main thread, so onResponse and onFailure can switch the two layouts directly.
 */
package love.hot.salmanphotos;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import love.BTSWallpaper.BTS.Wallpaper.R;
import love.hot.salmanphotos.Adapter.CategoryAdapter;
import love.hot.salmanphotos.Adapter.GoogleCategoryAdapter;
import love.hot.salmanphotos.Utils.Global;
import love.hot.salmanphotos.model.GoogleCategory;
import love.hot.salmanphotos.model.PModel.MyData;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** The launcher: the categories of R.array.categories above the guides of the query's search. */
public class MainActivity extends BaseActivity {
    public RecyclerView recyclerView;
    public RecyclerView categoryRecyclerView;
    /**
     * topLayout covers the screen while the request runs; bottomLayout holds the lists and is
     * shown only after a response.
     */
    public RelativeLayout topLayout;
    public RelativeLayout bottomLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.google_activity_main);
        topLayout = findViewById(R.id.rl1);
        bottomLayout = findViewById(R.id.rl2);
        recyclerView = findViewById(R.id.recycler_view);
        categoryRecyclerView = findViewById(R.id.recycler_view_category);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Horizontal, so the categories scroll sideways above the vertical guide list.
        categoryRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));

        ArrayList<GoogleCategory> categories = new ArrayList<GoogleCategory>();
        for (String category : getResources().getStringArray(R.array.categories)) {
            categories.add(new GoogleCategory(category));
        }
        categoryRecyclerView.setAdapter(new GoogleCategoryAdapter(this, categories));

        // The first page of the search for the query alone, asked as CatWallMainActivity asks.
        String url = "https://www.pinterest.com/resource/BaseSearchResource/get/?data={\"options\": {\n" +
                "                    \"query\": \"" + getString(R.string.query).toLowerCase() + "\",\n" +
                "                    \"bookmarks\": [ ],\n" +
                "                    \"scope\": \"pins\"\n" +
                "                }}";
        // The three header values are sent exactly as written. The full url replaces the Retrofit
        // base url. Because the query is lowercased, a query resource "Nature" would be sent as
        // "nature".
        Call<MyData> call = Global.initRetrofit(this).searchPins("798637f", "active", "XMLHttpRequest", url);
        call.enqueue(new Callback<MyData>() {
            @Override
            public void onResponse(Call<MyData> call, Response<MyData> response) {
                topLayout.setVisibility(View.GONE);
                bottomLayout.setVisibility(View.VISIBLE);
                // An empty body leaves the guide list without an adapter: the loader is gone and
                // the lower area shows, but with no rows.
                if (response.body() != null) {
                    recyclerView.setAdapter(new CategoryAdapter(MainActivity.this,
                            response.body().getResource_response().getData().getGuides()));
                }
            }

            @Override
            public void onFailure(Call<MyData> call, Throwable t) {
                // Only the loader is hidden here; bottomLayout stays hidden, so after a failure
                // the screen shows just the toast.
                topLayout.setVisibility(View.GONE);
                Global.showToast(MainActivity.this, "Something went to wrong!!");
            }
        });
    }
}
