/*
 * Shows a list of Guides as tappable title rows followed by one trailing progress row, and opens
 * CatWallMainActivity for a tapped row. RecyclerView asks getItemCount for one more position than
 * the list holds, and getItemViewType marks that last position as the progress row.
 * onCreateViewHolder picks the layout from that type, and onBindViewHolder either fills a title
 * and click listener or hides the bar. The adapter reads arrayList directly, so its owner's
 * changes show up at the next count and bind.
 */
package love.hot.salmanphotos.Adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Keep;
import androidx.recyclerview.widget.RecyclerView;

import fr.castorflex.android.circularprogressbar.CircularProgressBar;

import java.util.ArrayList;

import love.BTSWallpaper.BTS.Wallpaper.R;
import love.hot.salmanphotos.Utils.PreferenceManager;
import love.hot.salmanphotos.model.PModel.Guides;
import love.hot.salmanphotos.pphoto.CatWallMainActivity;

@Keep
public class CategoryAdapter extends RecyclerView.Adapter {
    /**
     * View-type codes returned by getItemViewType; onCreateViewHolder builds the progress row for
     * any value other than VIEW_ITEM.
     */
    public final int VIEW_ITEM = 1;
    public final int VIEW_PROG = 0;
    public  ArrayList<Guides> arrayList;
    public Context context;
    /** The most recently created progress holder, whose bar hideHeader hides. */
    public CategoryProgressHolder progressHolder;


    public CategoryAdapter(Context context, ArrayList<Guides> arrayList) {
        this.arrayList = arrayList;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEW_ITEM) {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.google_category_item, parent, false);
            return new CategoryItemHolder(v);
        } else {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.google_layout_progressbar, parent, false);
            progressHolder = new CategoryProgressHolder(v);
            return progressHolder;
        }
    }


    /**
     * Any holder that is not an item holder is the progress row, and its bar is hidden on every
     * bind, so the trailing row shows no spinner once it is bound.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof CategoryItemHolder) {

            // Position is below arrayList.size() here, because only the last position, which
            // equals the size, gets a progress holder.
            final Guides guide = arrayList.get(position);

            CategoryItemHolder itemHolder = (CategoryItemHolder) holder;

            itemHolder.titleText.setText(guide.getDisplay());



            // The listener captures this row's guide, so a recycled holder gets a fresh listener
            // for its new position on each bind.
            itemHolder.containerLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The term is handed to PreferenceManager before startActivity, so that call
                    // has finished by the time CatWallMainActivity is launched.
                    PreferenceManager.SetCatName(guide.getTerm());

                    Intent intent = new Intent(context,CatWallMainActivity.class);
                    context.startActivity(intent);

                }
            });


        } else {

            ((CategoryProgressHolder) holder).getProgressBar().setVisibility(View.GONE);
        }

    }


    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // With three guides the count is 4: positions 0 to 2 give VIEW_ITEM and position 3 gives
        // VIEW_PROG.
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
        // True only for the single slot after the last guide; with an empty list, position 0 is
        // that slot.
        return position == arrayList.size();
    }

    @Override
    public int getItemCount() {
        // The extra slot is the progress row, so the count is at least 1 even for an empty list.
        return arrayList.size() + 1;
    }


    /**
     * Non-static, so each holder belongs to an adapter instance; both views are looked up once
     * from google_category_item by id, and the click listener goes on the ll container.
     */
    public class CategoryItemHolder  extends RecyclerView.ViewHolder {
        public LinearLayout containerLayout;
        public TextView titleText;

        public CategoryItemHolder(View itemView) {
            super(itemView);
            containerLayout = itemView.findViewById(R.id.ll);
            titleText = itemView.findViewById(R.id.tv);


        }
    }

    /**
     * Static and holding only its bar, which onBindViewHolder and hideHeader both reach through
     * getProgressBar.
     */
    public static class CategoryProgressHolder extends RecyclerView.ViewHolder {

        /** This holder's own bar. */
        public CircularProgressBar progressBar;

        public CategoryProgressHolder(View view) {
            super(view);
            progressBar = view.findViewById(R.id.pb);
        }

        public CircularProgressBar getProgressBar() {
            return progressBar;
        }
    }

}
