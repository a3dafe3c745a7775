/*
 * Shows Results images as thumbnails with one progress row at the end, and a tap opens
 * GooglePhotosViewActvity for the tapped image. getItemCount reports the list size plus one, and
 * getItemViewType marks that extra last slot as progress. onCreateViewHolder inflates
 * google_photos_item or the progress layout, and onBindViewHolder loads a thumbnail or handles the
 * bar. Each Results gives two URLs through getImages: the low image for the cell and the original
 * for the viewer, which receives it through PreferenceManager.Setimagepath.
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
import love.hot.salmanphotos.model.PModel.Results;

@Keep
public class WallAdapterAdFree extends RecyclerView.Adapter {

   /**
    * Any view type other than VIEW_ITEM is built as a progress row by onCreateViewHolder.
    */
   public final int VIEW_ITEM = 1;
    public final int VIEW_PROG = 0;
    /**
     * Read live on each count and bind, so the owner's changes appear once the adapter is
     * notified.
     */
    public ArrayList<Results> arrayList;
   public Context context;
   /** The most recently created progress holder, whose bar hideHeader hides. */
   public WallProgressHolder progressHolder;

   public WallAdapterAdFree(Context context, ArrayList<Results> arrayList) {
        this.arrayList = arrayList;
        this.context = context;
   }

   @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEW_ITEM) {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.google_photos_item, parent, false);
            return new  WallItemHolder(v);
        } else {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.google_layout_progressbar, parent, false);
            progressHolder = new WallProgressHolder(v);
            return progressHolder;
        }
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof WallItemHolder) {

            final Results photoItem = arrayList.get(position);

            // Each Results needs images with a low image here, since the chain calls a method on
            // every step.
            final String thumbnail = photoItem.getImages().getlowImage().getUrl();


            // The placeholder drawable covers both loading and a failed load.
            Glide.with(context).load(thumbnail).apply(new RequestOptions().placeholder(R.drawable.placeholder).error(R.drawable.placeholder)).into(((WallItemHolder) holder).thumbnailView);


            ((WallItemHolder) holder).containerLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Only the low image URL is logged, under the tag "detect".
                    Log.d("detect","onClick: "+thumbnail);

                    // The original image URL, not the thumbnail, goes to the viewer; it is set
                    // before startActivity so it is in place at launch.
                    PreferenceManager.Setimagepath(photoItem.getImages().getOrig().getUrl());

                    Intent intent = new Intent(context, GooglePhotosViewActvity.class);
                    context.startActivity(intent);

                }
            });



        } else {
            // Hides the bar only when the list is empty and this is the sole row; when results are
            // present, it stays visible until hideHeader is called.
            if (getItemCount() == 1) {
                ((WallProgressHolder) holder).getProgressBar().setVisibility(View.GONE);
            }
        }

    }


    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // With 5 results the count is 6: positions 0 to 4 are thumbnails and position 5 is the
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
        // Only one position satisfies this, the one equal to the list size, which is position 0
        // for an empty list.
        return position == arrayList.size();
    }

    @Override
    public int getItemCount() {
        // One over the list size for the trailing progress row, so even an empty list yields one
        // row.
        return arrayList.size() + 1;
    }


    /**
     * Inner holder filled by id from google_photos_item; Glide draws into iv and the click
     * listener goes on ll.
     */
    public class WallItemHolder  extends RecyclerView.ViewHolder {
        public ImageView thumbnailView;
        public LinearLayout containerLayout;

        public WallItemHolder(View itemView) {
            super(itemView);
            thumbnailView = itemView.findViewById(R.id.iv);
            containerLayout = itemView.findViewById(R.id.ll);
        }
    }

    /**
     * Static holder exposing its bar through getProgressBar to onBindViewHolder and hideHeader.
     */
    public static class WallProgressHolder extends RecyclerView.ViewHolder {

        /** This holder's own bar. */
        public CircularProgressBar progressBar;

        public WallProgressHolder(View view) {
            super(view);
            progressBar = view.findViewById(R.id.pb);
        }

        public CircularProgressBar getProgressBar() {
            return progressBar;
        }
    }

}
