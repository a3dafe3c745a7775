/*
 * Runs one Google image search for the text in the extra "q" and shows the hits in a two-column
 * grid. The page is fetched as raw HTML. A regular expression cuts out each rg_meta block, Gson
 * parses it into a GooglePhotoItem, and the items are added to photos. The loader layout covers
 * the screen until the answer or a failure arrives.
 */
package love.hot.salmanphotos.google;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import java.io.IOException;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import love.BTSWallpaper.BTS.Wallpaper.R;
import love.hot.salmanphotos.Adapter.GooglePhotosAdapters;
import love.hot.salmanphotos.BaseActivity;
import love.hot.salmanphotos.Utils.Global;
import love.hot.salmanphotos.model.GooglePhotoItem;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** Google's image results for the extra "q", in a 2-column grid. */
public class GooglePhotosMainActivitySearch extends BaseActivity {
    /** Each result's JSON, with its full ("ou") and thumbnail ("tu") urls. */
    public static final Pattern RG_META = Pattern.compile("<div class=\"rg_meta[^\"]*\">(.*?)</div>");
    public RecyclerView recyclerView;
    /**
     * Filled only in onResponse, in page order; a page with no rg_meta blocks leaves it empty.
     */
    public ArrayList<GooglePhotoItem> photos = new ArrayList<GooglePhotoItem>();
    public GooglePhotosAdapters adapter;
    public RelativeLayout topLayout;
    public RelativeLayout bottomLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.google_activity_main);
        String q = getIntent().getStringExtra("q");
        setTitle(q);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        topLayout = findViewById(R.id.rl1);
        bottomLayout = findViewById(R.id.rl2);
        // This screen does not use the category row of the shared layout.
        findViewById(R.id.recycler_view_category).setVisibility(View.GONE);
        recyclerView = findViewById(R.id.recycler_view);

        adapter = new GooglePhotosAdapters(this, photos);
        final GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        // Rows that the adapter marks as header take both columns and every other row takes one,
        // so the photos pair up; with 2 photos, position 2 is such a full row.
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return (adapter.isHeader(position)) ? gridLayoutManager.getSpanCount() : 1;
            }
        });
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(adapter);

        // Uri.encode turns spaces into %20, so "Nature ocean" is fetched as q=Nature%20ocean.
        Call<ResponseBody> call = Global.initRetrofit(this).getPage("https://www.google.com/search?tbm=isch&q=" + Uri.encode(q));
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                topLayout.setVisibility(View.GONE);
                bottomLayout.setVisibility(View.VISIBLE);
                if (response.body() != null) {
                    try {
                        Gson gson = new Gson();
                        // string() reads the whole body once. The pattern's .*? stops at the first
                        // </div> and does not cross line breaks, so a block split over several
                        // lines is not matched.
                        Matcher matcher = RG_META.matcher(response.body().string());
                        while (matcher.find()) {
                            photos.add(gson.fromJson(matcher.group(1), GooglePhotoItem.class));
                        }
                        adapter.notifyDataSetChanged();
                    } catch (IOException e) {
                        // A body that cannot be read is handled like a failed request: the loader
                        // is hidden and the toast is shown.
                        onFailure(call, e);
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                topLayout.setVisibility(View.GONE);
                Global.showToast(GooglePhotosMainActivitySearch.this, "Something went to wrong!!");
            }
        });
    }
}
