/*
 * The Application class, which creates the shared AppPreferences instance when the process starts.
 */
package code.name.monkey.retromusic;

import android.app.Application;

import billing.PurchaseStore;
import prefs.AppPreferences;

public class App extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        // Set after super.onCreate, so the preferences exist before any activity of the process is
        // created.
        AppPreferences.instance = new AppPreferences(this);
    }

    /**
     * The purchase check: true while the app is not bought, which locks the premium options.
     */
    public static boolean a() {
        return !PurchaseStore.isPurchased();
    }
}
