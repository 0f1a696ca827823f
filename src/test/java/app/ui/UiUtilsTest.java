/*
 * Drives UiUtils' static helpers under Robolectric against the real MainActivity and app
 * resources. The areas covered are window styling and full-screen mode, permission checks through
 * AppOps, audio header reading, MaterialDialog button helpers, colour resolution, resuming
 * coroutine work on a dispatcher or on the thread's event loop, a shared worker thread, logging,
 * stream callbacks and premium gating. The purchase flag is static and shared by every test, so
 * the @After method puts it back to unpaid after each one. Tests that need paid features set it
 * themselves.
 */
package app.ui;

import static org.junit.Assert.*;

import android.Manifest;
import android.app.ActivityManager;
import android.app.AppOpsManager;
import android.app.Application;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;



import async.ResumeTarget;
import billing.PurchaseStore;
import code.name.monkey.retromusic.MainActivity;
import code.name.monkey.retromusic.R;
import code.name.monkey.retromusic.fragments.AlbumCoverStyle;
import code.name.monkey.retromusic.fragments.NowPlayingScreen;
import code.name.monkey.retromusic.model.Song;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.WhichButton;
import com.afollestad.materialdialogs.internal.button.DialogActionButton;

import dispatch.DispatchedWork;
import io.DataBuffer;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;
import loops.LoopHolder;
import loops.TaskLoop;
import loops.WorkJob;
import prefs.AppPreferences;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CancellationException;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UiUtilsTest {
    /**
     * Gives each test its own folder, deleted afterwards, for the audio files the header test
     * writes.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void unpaid() {
        PurchaseStore.setPurchasedForTest(false);
    }

    @Test
    public void launcherActivityStylesItsWindow() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        View bar = activity.findViewById(R.id.status_bar);
        int primary = app.getColor(R.color.primary);
        // The status bar view must be painted with the primary colour as a plain ColorDrawable;
        // any other drawable type fails this cast.
        assertEquals(primary, ((android.graphics.drawable.ColorDrawable) bar.getBackground()).getColor());
        assertEquals(View.VISIBLE, bar.getVisibility());
        // The dark primary colour gives neither light bar.
        assertEquals(0, activity.getWindow().getDecorView().getSystemUiVisibility() & (8192 | 16));
        // The task description is read by reflection from the Activity's private mTaskDescription
        // field, so this check relies on that framework field name.
        ActivityManager.TaskDescription description = ReflectionHelpers.getField(activity, "mTaskDescription");
        assertEquals(primary, description.getPrimaryColor());

        // White is a light colour, so the auto variant must set the light status bar flag.
        // Together with the light navigation call, both bits masked above become set.
        UiUtils.setLightStatusBarAuto(activity, Color.WHITE);
        UiUtils.setLightNavigationBar(activity, true);
        assertEquals(8192 | 16, activity.getWindow().getDecorView().getSystemUiVisibility() & (8192 | 16));
        UiUtils.setKeepScreenOn(activity, true);
        assertNotEquals(0, activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Turning the option off must clear the keep-screen-on flag again, not just leave it
        // alone.
        UiUtils.setKeepScreenOn(activity, false);
        assertEquals(0, activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Test
    public void fullScreenModeHidesTheBars() {
        // Committed before setupActivity because the mode is expected to be applied while the
        // activity is created.
        AppPreferences.instance.preferences.edit().putBoolean(AppPreferences.FULL_SCREEN_MODE, true).commit();
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        assertEquals(View.GONE, activity.findViewById(R.id.status_bar).getVisibility());
        assertEquals(2, activity.getWindow().getInsetsController().getSystemBarsBehavior());
        assertEquals(1, activity.getWindow().getAttributes().layoutInDisplayCutoutMode);
        // The decor view keeps its insets listener inside the private mListenerInfo holder. That
        // listener must be the shared InsetsHandler.instance rather than a new object.
        Object listeners = ReflectionHelpers.getField(activity.getWindow().getDecorView(), "mListenerInfo");
        assertSame(insets.InsetsHandler.instance, ReflectionHelpers.getField(listeners, "mOnApplyWindowInsetsListener"));
    }

    @Test
    public void permissionCheckFollowsAppOps() {
        String permission = Manifest.permission.CAMERA;
        shadowOf(app).denyPermissions(permission);
        // A denied permission gives -1 before any app-op check.
        assertEquals(-1, UiUtils.checkPermissionWithAppOps(app, permission));
        shadowOf(app).grantPermissions(permission);
        // Granted, with the op left at its default mode, gives 0.
        assertEquals(0, UiUtils.checkPermissionWithAppOps(app, permission));
        AppOpsManager ops = app.getSystemService(AppOpsManager.class);
        // Setting MODE_IGNORED on the op tied to CAMERA for this app's uid and package turns a
        // granted permission into -2. The helper must therefore map the permission to its op and
        // check it for the calling app.
        shadowOf(ops).setMode(AppOpsManager.OPSTR_CAMERA, android.os.Process.myUid(), app.getPackageName(), AppOpsManager.MODE_IGNORED);
        assertEquals(-2, UiUtils.checkPermissionWithAppOps(app, permission));
    }

    @Test
    public void songInfoReadsTheAudioHeader() throws Exception {
        File wav = tmp.newFile("tone.wav");
        // A 44-byte PCM WAV header followed by 16000 zero bytes, since allocate fills the buffer
        // with zeros.
        ByteBuffer b = ByteBuffer.allocate(44 + 16000).order(ByteOrder.LITTLE_ENDIAN);
        // Mono 16-bit PCM at 8000 Hz gives a byte rate of 16000 and a block align of 2, so the
        // data is exactly one second of audio.
        b.put("RIFF".getBytes()).putInt(36 + 16000).put("WAVEfmt ".getBytes()).putInt(16).putShort((short) 1)
                .putShort((short) 1).putInt(8000).putInt(16000).putShort((short) 2).putShort((short) 16)
                .put("data".getBytes()).putInt(16000);
        try (FileOutputStream out = new FileOutputStream(wav)) {
            out.write(b.array());
        }
        // The bit rate is 16000 bytes per second × 8 = 128 kb/s, and 8000 Hz prints as 8.0 kHz,
        // with the format, bit rate and sample rate joined by bullets.
        assertEquals("WAV \u2022 128 kb/s \u2022 8.0 kHz", UiUtils.getSongInfo(new Song(wav.getPath())));
        // A file that does not exist gives a bare dash.
        assertEquals("-", UiUtils.getSongInfo(new Song(new File(tmp.getRoot(), "none.wav").getPath())));
        File junk = tmp.newFile("junk.wav");
        try (FileOutputStream out = new FileOutputStream(junk)) {
            out.write("not audio".getBytes());
        }
        // A file that exists but cannot be parsed gives a dash padded with spaces, unlike the
        // missing file's bare dash.
        assertEquals(" - ", UiUtils.getSongInfo(new Song(junk.getPath())));
    }

    @Test
    public void materialDialogButtonHelpers() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        MaterialDialog dialog = new MaterialDialog(activity, MaterialDialog.getDEFAULT_BEHAVIOR());
        // Only the text is passed; the null arguments leave the button without a resource text or
        // click handler.
        dialog.positiveButton(null, "OK", null);
        DialogActionButton positive = UiUtils.getActionButton(dialog, WhichButton.POSITIVE);
        assertEquals("OK", positive.getText().toString());
        // The helper must reach the same DialogActionButton instance fetched above, since the
        // change is seen through that reference.
        UiUtils.setActionButtonEnabled(dialog, WhichButton.POSITIVE, false);
        assertFalse(positive.isEnabled());
        assertTrue(UiUtils.hasActionButtons(dialog));
        assertTrue(UiUtils.hasVisibleButtonsOrPrompt(dialog.getView().getButtonsLayout()));
        assertTrue(UiUtils.isVisible(positive));
        // Whitespace-only text counts as invisible even though the View's own visibility is
        // unchanged.
        positive.setText("  ");
        assertFalse(UiUtils.isVisible(positive));
    }

    @Test
    public void resolveColorPrefersTheLiteral() {
        // A non-null literal is returned as-is, without looking up the resource.
        assertEquals(7, UiUtils.resolveColor(app, 7, R.color.primary));
        assertEquals(app.getColor(R.color.accent), UiUtils.resolveColor(app, null, R.color.accent));
        // With neither a literal nor a resource there is nothing to fall back on, and the helper
        // throws.
        assertThrows(IllegalStateException.class, () -> UiUtils.resolveColor(app, null, null));
    }

    /**
     * Records every value it is resumed with and reports a fixed coroutine context, which the
     * cancellation test uses to carry a job.
     */
    static class Target implements ResumeTarget {
        final CoroutineContext context;
        final List<Object> values = new ArrayList<>();

        Target(CoroutineContext context) {
            this.context = context;
        }

        public CoroutineContext getContext() {
            return context;
        }

        public void resume(Object value) {
            values.add(value);
        }
    }

    /**
     * Queues blocks instead of running them. Its needed flag decides whether resumeCancellableWith
     * hands the work to dispatch or resumes inline.
     */
    static class Dispatcher extends CoroutineDispatcher {
        boolean needed;
        final List<Runnable> dispatched = new ArrayList<>();

        public boolean isDispatchNeeded(CoroutineContext context) {
            return needed;
        }

        public void dispatch(CoroutineContext context, Runnable block) {
            dispatched.add(block);
        }
    }

    @Test
    public void resumeCancellableWithDispatchesOrResumesOnTheLoop() {
        Dispatcher dispatcher = new Dispatcher();
        Target target = new Target(EmptyCoroutineContext.INSTANCE);
        DispatchedWork work = new DispatchedWork(dispatcher, target);
        dispatcher.needed = true;
        // With dispatch needed, the work itself is queued and "a" waits in it until the queued
        // block runs.
        UiUtils.resumeCancellableWith(work, "a", null);
        assertEquals(Collections.singletonList(work), dispatcher.dispatched);
        assertTrue(target.values.isEmpty());
        work.run();
        assertEquals(List.of("a"), target.values);

        dispatcher.needed = false;
        // With dispatch not needed and no loop in use, "b" reaches the target before the call
        // returns.
        UiUtils.resumeCancellableWith(work, "b", null);
        assertEquals(List.of("a", "b"), target.values);

        TaskLoop loop = LoopHolder.currentLoop();
        // Marking the thread's loop as in unconfined use makes the next inline resume queue onto
        // the loop instead of running at once. processNext then runs it and reports that it ran
        // something.
        loop.incrementUse(true);
        UiUtils.resumeCancellableWith(work, "c", null);
        assertEquals(2, target.values.size());
        assertTrue(loop.processNext());
        loop.decrementUse(true);
        assertEquals(List.of("a", "b", "c"), target.values);
        // The matching decrementUse leaves the loop inactive again, so no unconfined state remains
        // on this thread.
        assertFalse(loop.isUnconfinedActive());
    }

    @Test
    public void cancelledJobResumesWithAFailure() {
        CancellationException cause = new CancellationException("gone");
        Target target = new Target(new WorkJob(cause));
        List<Object> cancelled = new ArrayList<>();
        // The context is a job already cancelled with cause. Instead of delivering "x", the helper
        // calls the cancellation callback with that cause and resumes the target with a
        // Result.Failure holding it.
        UiUtils.resumeCancellableWith(new DispatchedWork(new Dispatcher(), target), "x", c -> cancelled.add(c));
        assertEquals(List.of(cause), cancelled);
        assertSame(cause, ((kotlin.Result.Failure) target.values.get(0)).exception);
        Dispatcher dispatcher = new Dispatcher();
        dispatcher.needed = true;
        UiUtils.resumeCancellableWith(new DispatchedWork(dispatcher, target), "track-1b", c -> cancelled.add(c));
        // On the dispatched path the same cancellation handling has happened once the queued block
        // runs, so the callback fires a second time and the second value is again a failure.
        dispatcher.dispatched.get(0).run();
        assertEquals(List.of(cause, cause), cancelled);
        assertSame(cause, ((kotlin.Result.Failure) target.values.get(1)).exception);
    }

    @Test
    public void dynamiteThreadIsCreatedOnceAndReused() {
        // The first call builds the thread with this name and thread group; every later call must
        // return that same instance.
        Thread first = UiUtils.getOrCreateDynamiteThread();
        assertEquals("GmsDynamite", first.getName());
        assertEquals("dynamiteLoader", first.getThreadGroup().getName());
        assertSame(first, UiUtils.getOrCreateDynamiteThread());
    }

    @Test
    public void logsAndPushCallbacks() {
        UiUtils.logInfo("Sched", "hello");
        // The given tag is prefixed with "TransportRuntime." and the message is logged at INFO.
        ShadowLog.LogItem item = ShadowLog.getLogsForTag("TransportRuntime.Sched").get(0);
        assertEquals(Log.INFO, item.type);
        assertEquals("hello", item.msg);
        // The failure logger writes a warning made of a fixed sentence followed by the exception's
        // toString.
        UiUtils.syncFailureLogger.onFailure(new Exception("offline"));
        assertTrue(ShadowLog.getLogs().stream().anyMatch(l -> l.type == Log.WARN
                && l.msg.equals("Could not sync active asset packs. java.lang.Exception: offline")));
        // A message containing '%' still appears intact, so the exception text is appended rather
        // than used as a format string.
        UiUtils.syncFailureLogger.onFailure(new Exception("disk 100% full"));
        assertTrue(ShadowLog.getLogs().stream().anyMatch(l -> l.msg.endsWith("java.lang.Exception: disk 100% full")));

        UiUtils handler = new UiUtils();
        assertTrue(handler.onHeaders(1, Collections.emptyList(), true));
        assertTrue(handler.onRequest(1, Collections.emptyList()));
        DataBuffer source = new DataBuffer(new byte[10]);
        // onData must take exactly the given 4 bytes from the source, moving its position from 0
        // to 4, and still return true.
        assertTrue(handler.onData(1, source, 4, false));
        assertEquals(4, source.position);
        // create() gives an empty LinkedHashMap, a fresh one on each call.
        Object map = handler.create();
        assertEquals(new java.util.LinkedHashMap<>(), map);
        assertNotSame(map, handler.create());
    }

    @Test
    public void premiumScreensNeedThePurchase() {
        // Unpaid, even these screens and styles are refused; the paid checks below use other enum
        // values.
        assertFalse(UiUtils.supportsNowPlayingScreen(NowPlayingScreen.Full));
        assertFalse(UiUtils.isCoverStyleCustomizable(AlbumCoverStyle.Circle));
        PurchaseStore.setPurchasedForTest(true);
        assertTrue(UiUtils.supportsNowPlayingScreen(NowPlayingScreen.Adaptive));
        assertTrue(UiUtils.isCoverStyleCustomizable(AlbumCoverStyle.FullCard));
    }

    @Test
    public void rtlAndInflate() {
        FrameLayout parent = new FrameLayout(app);
        assertFalse(UiUtils.isRtl(parent));
        android.content.res.Configuration rtl = new android.content.res.Configuration(app.getResources().getConfiguration());
        // An Arabic locale sets the configuration's layout direction to RTL, and a view built on a
        // context with that configuration must report it.
        rtl.setLayoutDirection(new java.util.Locale("ar"));
        assertTrue(UiUtils.isRtl(new View(app.createConfigurationContext(rtl))));
        // The parent is passed in, yet the view must come back unattached: it has no parent and
        // the FrameLayout stays empty.
        View view = (View) UiUtils.inflate(parent, R.layout.activity_main, parent);
        assertNotNull(view.findViewById(R.id.status_bar));
        assertNull(view.getParent());
        assertEquals(0, parent.getChildCount());
    }
}
