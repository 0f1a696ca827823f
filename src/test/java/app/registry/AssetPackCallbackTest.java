/*
 * Robolectric tests of three jobs AssetPackCallback does, chosen by its constructor: checking
 * whether events exist for a transport context, posting a loaded bitmap in the media notification,
 * and sending a request to a cast service.
 */
package app.registry;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;

import androidx.appcompat.widget.k_2;

import app.castclient.CastClient;
import app.castclient.ResultCallbackStub;
import app.persistence.EventStore;
import app.tasks.ResultSource;
import app.transport.EventContext;

import castservice.CastServiceHost;

import com.google.android.gms.cast.framework.media.MediaNotificationService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AssetPackCallbackTest {
    @Test
    public void eventCheckLooksForRowsOfTheContext() {
        EventStore store = new EventStore(RuntimeEnvironment.getApplication(), null);
        SQLiteDatabase db = store.getDatabase();
        // Two contexts are stored, and only "with" gets an event row, linked to it by the context
        // id the store looks up.
        for (String backend : new String[]{"with", "without"}) {
            ContentValues values = new ContentValues();
            values.put("backend_name", backend);
            db.insert("transport_contexts", null, values);
        }
        ContentValues event = new ContentValues();
        event.put("context_id", store.getContextId(db, new EventContext("with")));
        db.insert("events", null, event);
        // Kind 0 must return TRUE only for the context that has an event.
        assertEquals(Boolean.TRUE, new AssetPackCallback(store, new EventContext("with"), 0).apply(db));
        assertEquals(Boolean.FALSE, new AssetPackCallback(store, new EventContext("without"), 0).apply(db));
        // A name containing quotes and an OR clause must match no row, so the check has to treat
        // the name as a value and not as query text.
        assertEquals(Boolean.FALSE, new AssetPackCallback(store, new EventContext("x' OR '1'='1"), 0).apply(db));
    }

    @Test
    public void loadedBitmapIsPostedInTheNotification() {
        MediaNotificationService service = Robolectric.setupService(MediaNotificationService.class);
        k_2 callback = new k_2(null, null, 0);
        Bitmap bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        // onBitmapLoaded must hand the bitmap to callback, set callback on the service and post
        // the notification.
        new AssetPackCallback(service, callback).onBitmapLoaded(bitmap);
        assertSame(bitmap, callback.j);
        assertSame(callback, service.s);
        Notification posted = shadowOf(service.getSystemService(NotificationManager.class))
                .getNotification(MediaNotificationService.NOTIFICATION_ID);
        // sameAs compares size, configuration and pixels, so the posted large icon must carry this
        // bitmap's image.
        assertTrue(posted.getLargeIcon().getBitmap().sameAs(bitmap));
    }

    @Test
    public void castRequestReachesTheService() {
        CastServiceHost host = new CastServiceHost();
        ResultSource source = new ResultSource();
        // Kind 3 is built with a null first argument and two names; accept sends them through the
        // client to the host.
        new AssetPackCallback(null, new String[]{"one", "two"}, 3).accept(new CastClient(host), source);
        // The host must see code 7, a ResultCallbackStub carrying the same source, and the names
        // in their original order.
        assertEquals(7, host.code);
        assertSame(source, ((ResultCallbackStub) host.callback).source);
        assertArrayEquals(new String[]{"one", "two"}, host.names);
    }
}
