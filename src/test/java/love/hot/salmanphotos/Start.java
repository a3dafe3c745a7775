/*
 * Runs the start screen once against a local StandInServer and reports what it shows. It waits for
 * the guide rows and prints the category and guide lists read from the two adapters. It then draws
 * the window into a bitmap and writes it as a PNG; native graphics mode makes that drawing produce
 * real pixels.
 */
package love.hot.salmanphotos;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import love.hot.salmanphotos.Adapter.CategoryAdapter;
import love.hot.salmanphotos.Adapter.GoogleCategoryAdapter;
import love.hot.salmanphotos.model.GoogleCategory;
import love.hot.salmanphotos.model.PModel.Guides;
import standin.StandInServer;

/**
 * The app's start, not a test (README: mvn -q test -Dtest=Start): runs MainActivity under
 * Robolectric against the stand-in server, prints what the screen lists and saves
 * target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    @Test
    public void start() throws Exception {
        StandInServer server = new StandInServer();
        // Set before the activity is built, so initRetrofit sends the guide request to the local
        // server.
        System.setProperty("api.host", server.start());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppTest.await(() -> activity.recyclerView.getChildCount() > 0);
        System.out.println("Categories:");
        for (GoogleCategory category : ((GoogleCategoryAdapter) activity.categoryRecyclerView.getAdapter()).arrayList) {
            System.out.println("  " + category.getCatname());
        }
        System.out.println("Guides:");
        for (Guides guide : ((CategoryAdapter) activity.recyclerView.getAdapter()).arrayList) {
            System.out.println("  " + guide.getDisplay() + " (" + guide.getTerm() + ")");
        }
        View screen = activity.getWindow().getDecorView();
        // The bitmap takes the laid-out size of the decor view, so drawing into it captures the
        // whole window.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The target directory must exist, or FileOutputStream throws; try-with-resources closes
        // the stream.
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/start.png");
        server.stop();
    }
}
