/*
 * Shows GooglePhotoItem thumbnails in a list with one progress row at the end, and a tapped
 * thumbnail opens GooglePhotosViewActvity for that photo. getItemCount reports one slot past the
 * list, and getItemViewType types that slot as progress. onCreateViewHolder inflates
 * google_photos_item or the progress layout, and onBindViewHolder loads the thumbnail with Glide
 * or handles the bar. The photo's getUrl value, not its thumbnail URL, is passed through
 * PreferenceManager.Setimagepath before the viewer starts.
 */
package love.hot.salmanphotos.Adapter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Keep;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import fr.castorflex.android.circularprogressbar.CircularProgressBar;

import java.util.ArrayList;

import love.BTSWallpaper.BTS.Wallpaper.R;
import love.hot.salmanphotos.Utils.PreferenceManager;
import love.hot.salmanphotos.google.GooglePhotosViewActvity;
import love.hot.salmanphotos.model.GooglePhotoItem;

@Keep
public class GooglePhotosAdapters  extends RecyclerView.Adapter {
    /**
     * onCreateViewHolder treats every type other than VIEW_ITEM as the progress row.
     */
    public final int VIEW_ITEM = 1;
    public final int VIEW_PROG = 0;
    /**
     * Read live for the count, the view types and the binds.
     */
    public  ArrayList<GooglePhotoItem> arrayList;
    public Context context;
    /** The most recently created progress holder, whose bar hideHeader hides. */
    public GooglePhotosProgressHolder progressHolder;


    public GooglePhotosAdapters(Context context, ArrayList<GooglePhotoItem> arrayList) {
        this.arrayList = arrayList;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEW_ITEM) {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.google_photos_item, parent, false);
            return new  GooglePhotoItemHolder(v);
        } else {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.google_layout_progressbar, parent, false);
            progressHolder = new GooglePhotosProgressHolder(v);
            return progressHolder;
        }
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof GooglePhotoItemHolder) {

            final GooglePhotoItem photoItem = arrayList.get(position);

            // The thumbnail URL serves only the list cell and the log line; the click passes
            // getUrl instead.
            final String thumbnail = photoItem.getThumb_url();


            // The same placeholder drawable shows while loading and again if the load fails, so a
            // failed URL leaves a placeholder rather than an empty cell.
            Glide.with(context).load(thumbnail).apply(new RequestOptions().placeholder(R.drawable.placeholder).error(R.drawable.placeholder)).into(((GooglePhotoItemHolder) holder).thumbnailView);


            ((GooglePhotoItemHolder) holder).containerLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Logs only the thumbnail URL, under the tag "detect".
                    Log.d("detect","onClick: "+thumbnail);

                    // Set before startActivity, so the path is in place when the viewer is
                    // launched.
                    PreferenceManager.Setimagepath(photoItem.getUrl());

                    Intent intent = new Intent(context, GooglePhotosViewActvity.class);
                    context.startActivity(intent);

                }
            });




        } else {
            // A count of 1 means the list is empty and this is the only row; when photos are
            // present, the bar is left as it is and hideHeader is the way to hide it.
            if (getItemCount() == 1) {
                ((GooglePhotosProgressHolder) holder).getProgressBar().setVisibility(View.GONE);
            }
        }

    }


    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // With 10 photos the count is 11: positions 0 to 9 are thumbnails and position 10 is the
        // progress row.
        return isHeader(position) ? VIEW_PROG : VIEW_ITEM;
    }

    /**
     * A progress row must already have been created, because progressHolder is null until then.
     * This hides the bar of this adapter's most recently created progress holder.
     */
    public void hideHeader() {

        progressHolder.getProgressBar().setVisibility(View.GONE);
    }

    public boolean isHeader(int position) {
        // True only for the slot just past the last photo, which is position 0 when the list is
        // empty.
        return position == arrayList.size();
    }

    @Override
    public int getItemCount() {
        // The added one is the progress row, which is why an empty list still yields one row.
        return arrayList.size() + 1;
    }


    /**
     * Inner class filled from google_photos_item by id; Glide draws into iv and the click listener
     * goes on the ll container.
     */
    public class GooglePhotoItemHolder  extends RecyclerView.ViewHolder {
        public ImageView thumbnailView;
        public LinearLayout containerLayout;

        public GooglePhotoItemHolder(View itemView) {
            super(itemView);
            containerLayout = itemView.findViewById(R.id.ll);
            thumbnailView = itemView.findViewById(R.id.iv);
        }
    }

    /**
     * Static holder whose bar is reached through getProgressBar by both onBindViewHolder and
     * hideHeader.
     */
    public static class GooglePhotosProgressHolder extends RecyclerView.ViewHolder {

        /** This holder's own bar. */
        public CircularProgressBar progressBar;

        public GooglePhotosProgressHolder(View view) {
            super(view);
            progressBar = view.findViewById(R.id.pb);
        }

        public CircularProgressBar getProgressBar() {
            return progressBar;
        }
    }

}
