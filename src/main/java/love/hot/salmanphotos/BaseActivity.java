/*
 * Base of every screen here: onCreate opens the shared preferences, so a subclass that calls
 * super.onCreate first can then read and write them.
 */
package love.hot.salmanphotos;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import love.hot.salmanphotos.Utils.PreferenceManager;

public class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The static PreferenceManager reads and writes these preferences from every screen.
        PreferenceManager.init(this);
    }
}
