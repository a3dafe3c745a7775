/*
 * Shows one image full-screen: an ImageView made in code is the whole content, and Glide loads
 * into it the url stored under image_path, showing the placeholder drawable until the image
 * arrives.
 */
package love.hot.salmanphotos.google;

import android.os.Bundle;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import love.BTSWallpaper.BTS.Wallpaper.R;
import love.hot.salmanphotos.BaseActivity;
import love.hot.salmanphotos.Utils.PreferenceManager;

/** Shows the image whose url the grids stored with PreferenceManager.Setimagepath. */
public class GooglePhotosViewActvity extends BaseActivity {
    public ImageView imageView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        imageView = new ImageView(this);
        setContentView(imageView);
        Glide.with(this).load(PreferenceManager.Getimagepath()).apply(new RequestOptions().placeholder(R.drawable.placeholder)).into(imageView);
    }
}
