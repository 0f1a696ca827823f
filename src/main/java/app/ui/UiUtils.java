/*
 * Static helpers for a music player's screens, plus a stateless instance that acts as a failure
 * listener, a push-frame handler and a map factory. Window helpers set full-screen mode, system
 * bar colors, task colors and light-icon flags, and they pick icon lightness with a luminance test
 * on a color. Other helpers check a permission together with its app op, format a song's audio
 * details, query and toggle dialog buttons, and log under a shared tag prefix. A class loader is
 * found lazily through a named loader thread and cached in volatile statics under the class lock.
 * The call chain runs getDynamiteClassLoader, then getThreadContextClassLoader, then
 * getOrCreateDynamiteThread. resumeCancellableWith resumes a coroutine continuation in one of
 * three ways: by dispatching it, by queuing it, or by running it in place.
 */
package app.ui;

import android.app.ActivityManager;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowInsetsController;
import android.view.WindowManager;
import android.webkit.MimeTypeMap;
import android.widget.Button;

import androidx.fragment.app.FragmentActivity;

import async.ResumeTarget;

import base.BaseActivity;

import code.name.monkey.retromusic.App;
import code.name.monkey.retromusic.R;
import code.name.monkey.retromusic.fragments.AlbumCoverStyle;
import code.name.monkey.retromusic.fragments.NowPlayingScreen;
import code.name.monkey.retromusic.model.Song;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.WhichButton;
import com.afollestad.materialdialogs.internal.button.DialogActionButton;
import com.afollestad.materialdialogs.internal.button.DialogActionButtonLayout;

import compat.AppOpsHelper;

import dispatch.DispatchedWork;
import dispatch.Marker;

import factory.FactoryRegistry;
import factory.InstanceFactory;

import functions.UnaryFunction;

import helpers.CommonUtil;
import helpers.PackLog;

import insets.InsetsHandler;

import io.DataBuffer;
import io.DataSource;

import java.io.File;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.CancellationException;

import kotlin.coroutines.CoroutineContext;
import kotlin.text.StringsKt;

import kotlinx.coroutines.internal.ThreadContextKt;

import loops.CancellableResult;
import loops.LoopHolder;
import loops.TaskLoop;
import loops.UndispatchedJob;
import loops.WorkJob;

import okhttp3.internal.http2.ErrorCode;

import org.jaudiotagger.audio.AudioFileIO;
import org.jaudiotagger.audio.AudioHeader;

import prefs.AppPreferences;

import push.PushHandler;

import res.ColorSupport;

import state.CompletionStates;

import strings.TextChecks;

import support.NullChecks;

import tasks.FailureListener;

import text.Strings;

import viewcompat.InsetsController;
import viewcompat.ViewSupport;

public class UiUtils implements FailureListener, PushHandler, InstanceFactory {
    /**
     * Cached class loader, filled lazily by getDynamiteClassLoader under the UiUtils class lock;
     * while it is null, every call retries the lookup.
     */
    public static volatile ClassLoader dynamiteClassLoader;
    /**
     * The loader thread that getOrCreateDynamiteThread found or started; once it is set it is
     * reused, and its context class loader is read under the thread's own monitor.
     */
    public static volatile Thread dynamiteThread;
    public static final Marker UNDEFINED = new Marker("UNDEFINED");
    public static final Marker REUSABLE_CLAIMED = new Marker("REUSABLE_CLAIMED");
    public static final FailureListener syncFailureLogger = new UiUtils();
    public static final int[] layout = {R.attr.alignmentMode, R.attr.columnCount, R.attr.columnOrderPreserved,
            R.attr.orientation, R.attr.rowCount, R.attr.rowOrderPreserved, R.attr.useDefaultMargins};
    public static final int[] style = {android.R.attr.layout_width, android.R.attr.layout_height,
            android.R.attr.layout_margin, android.R.attr.layout_marginLeft, android.R.attr.layout_marginTop,
            android.R.attr.layout_marginRight, android.R.attr.layout_marginBottom, R.attr.layout_column,
            R.attr.layout_columnSpan, R.attr.layout_columnWeight, R.attr.layout_gravity, R.attr.layout_row,
            R.attr.layout_rowSpan, R.attr.layout_rowWeight};

    public UiUtils() {
    }

    public UiUtils(FactoryRegistry registry) {
    }

    public static final void applyFullScreenMode(BaseActivity activity) {
        // Does nothing unless the full-screen preference is on, and nothing here shows the bars
        // again when the preference is off.
        if (AppPreferences.instance.isFullScreenMode()) {
            InsetsController controller = new InsetsController(activity.getWindow(), activity.getWindow().getDecorView());
            controller.impl.setSystemBarsBehavior(WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
            controller.impl.hide(7);
            // Display cutout modes exist only from API 28; short-edges mode lets the window draw
            // into a cutout along the short screen edges.
            if (Build.VERSION.SDK_INT >= 28) {
                activity.getWindow().getAttributes().layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            }
            View decorView = activity.getWindow().getDecorView();
            InsetsHandler handler = InsetsHandler.instance;
            // Routes inset changes on the decor view to the one shared InsetsHandler.
            ViewSupport.Impl.setInsetsListener(decorView, handler);
        }
    }

    public static final void applyThemeTaskDescription(BaseActivity activity) {
        // Colors the recents entry with the theme color; setTaskDescriptionColor forces it opaque
        // and uses it only on API 28 and above.
        setTaskDescriptionColor(activity, CommonUtil.getThemeColor(activity));
    }

    /**
     * Returns 0 when both the permission and its app op allow access. Returns -1 when the
     * permission itself is denied or no package can be found for this uid. Returns -2 when the
     * permission is granted but the op mode is not allowed; for example, a granted permission
     * whose op mode is ignored yields -2.
     */
    public static int checkPermissionWithAppOps(Context context, String permission) {
        int myPid = android.os.Process.myPid();
        int myUid = android.os.Process.myUid();
        String packageName = context.getPackageName();
        // -1 is PackageManager.PERMISSION_DENIED, so a plain denial returns here before any app op
        // is looked at.
        if (context.checkPermission(permission, myPid, myUid) == -1) {
            return -1;
        }
        int sdkInt = Build.VERSION.SDK_INT;
        String op;
        if (sdkInt >= 23) {
            op = AppOpsManager.permissionToOp(permission);
        } else {
            op = null;
        }
        // Below API 23, and for permissions that have no matching op, the permission check alone
        // decides and access is granted.
        if (op == null) {
            return 0;
        }
        // Without a package name, the first package sharing this uid is used; a null or empty list
        // counts as denied.
        if (packageName == null) {
            String[] packagesForUid = context.getPackageManager().getPackagesForUid(myUid);
            if (packagesForUid == null || packagesForUid.length <= 0) {
                return -1;
            }
            packageName = packagesForUid[0];
        }
        int myUid2 = android.os.Process.myUid();
        String packageName2 = context.getPackageName();
        int mode;
        // For this app's own package on API 29+, the op is first checked for the Binder calling
        // uid. Only if that is allowed is it checked again for this uid under the context's op
        // package name. Otherwise AppOpsHelper.noteOp supplies the mode.
        if (myUid2 == myUid && Objects.equals(packageName2, packageName)) {
            if (sdkInt >= 29) {
                AppOpsManager manager = AppOpsHelper.Api29.getManager(context);
                mode = AppOpsHelper.Api29.checkOp(manager, op, Binder.getCallingUid(), packageName);
                if (mode == 0) {
                    mode = AppOpsHelper.Api29.checkOp(manager, op, myUid, AppOpsHelper.Api29.getOpPackageName(context));
                }
            } else {
                mode = AppOpsHelper.noteOp(context, op, packageName);
            }
        } else {
            mode = AppOpsHelper.noteOp(context, op, packageName);
        }
        // Mode 0 is AppOpsManager.MODE_ALLOWED; every other mode maps to -2.
        if (mode == 0) {
            return 0;
        }
        return -2;
    }

    /**
     * All four log helpers go through this prefix, so the tag "Upload" is logged as
     * "TransportRuntime.Upload".
     */
    public static String buildLogTag(String tag) {
        return Strings.concat("TransportRuntime.", tag);
    }

    /**
     * A null result is not cached, so a later call tries again, for example after the loader
     * thread's context class loader has been set.
     */
    public static ClassLoader getDynamiteClassLoader() {
        synchronized (UiUtils.class) {
            if (dynamiteClassLoader == null) {
                dynamiteClassLoader = getThreadContextClassLoader();
            }
            return dynamiteClassLoader;
        }
    }

    /**
     * Finds or starts the loader thread once, then returns that thread's context class loader.
     * Returns null when no thread could be obtained or when reading the loader throws
     * SecurityException.
     */
    public static ClassLoader getThreadContextClassLoader() {
        ClassLoader classLoader = null;
        synchronized (UiUtils.class) {
            if (dynamiteThread == null) {
                dynamiteThread = getOrCreateDynamiteThread();
                if (dynamiteThread == null) {
                    return null;
                }
            }
            synchronized (dynamiteThread) {
                try {
                    classLoader = dynamiteThread.getContextClassLoader();
                } catch (SecurityException e) {
                    String valueOf = String.valueOf(e.getMessage());
                    Log.w("DynamiteLoaderV2CL", valueOf.length() != 0 ? "Failed to get thread context classloader ".concat(valueOf) : new String("Failed to get thread context classloader "));
                }
            }
            return classLoader;
        }
    }

    /**
     * Looks for a thread named "GmsDynamite" inside a "dynamiteLoader" group below the main
     * thread's group, creating the group and starting a new LoaderThread when they are missing.
     * Returns null if the main thread has no group, or if enumeration throws SecurityException
     * before a thread is found.
     */
    public static synchronized Thread getOrCreateDynamiteThread() {
        Thread thread = null;
        ThreadGroup threadGroup = null;
        ThreadGroup threadGroup2 = Looper.getMainLooper().getThread().getThreadGroup();
        if (threadGroup2 == null) {
            return null;
        }
        // The Void.class monitor is global to the process, so this search is serialized with any
        // other code that locks it.
        synchronized (Void.class) {
            try {
                int activeGroupCount = threadGroup2.activeGroupCount();
                ThreadGroup[] threadGroupArr = new ThreadGroup[activeGroupCount];
                threadGroup2.enumerate(threadGroupArr);
                int i = 0;
                while (true) {
                    if (i >= activeGroupCount) {
                        break;
                    }
                    ThreadGroup threadGroup3 = threadGroupArr[i];
                    if ("dynamiteLoader".equals(threadGroup3.getName())) {
                        threadGroup = threadGroup3;
                        break;
                    }
                    i++;
                }
                // The group is created only when no group with that exact name exists anywhere
                // beneath the main thread's group, since enumerate also searches nested groups.
                if (threadGroup == null) {
                    threadGroup = new ThreadGroup(threadGroup2, "dynamiteLoader");
                }
                int activeCount = threadGroup.activeCount();
                Thread[] threadArr = new Thread[activeCount];
                threadGroup.enumerate(threadArr);
                int i2 = 0;
                while (true) {
                    if (i2 >= activeCount) {
                        thread = null;
                        break;
                    }
                    thread = threadArr[i2];
                    if ("GmsDynamite".equals(thread.getName())) {
                        break;
                    }
                    i2++;
                }
                if (thread == null) {
                    // A thread that was created but failed to start is still returned.
                    thread = new LoaderThread(threadGroup);
                    // The new thread starts with a null context class loader, so
                    // getThreadContextClassLoader returns null for it unless something later sets
                    // one.
                    thread.setContextClassLoader(null);
                    thread.start();
                }
            } catch (SecurityException e) {
                String valueOf = String.valueOf(e.getMessage());
                Log.w("DynamiteLoaderV2CL", valueOf.length() != 0 ? "Failed to enumerate thread/threadgroup ".concat(valueOf) : new String("Failed to enumerate thread/threadgroup "));
            }
            return thread;
        }
    }

    /**
     * Indexes the action buttons by the WhichButton's own index; a missing layout, array or entry
     * ends in IllegalStateException rather than a null return.
     */
    public static final DialogActionButton getActionButton(MaterialDialog materialDialog, WhichButton whichButton) {
        NullChecks.checkArgument(whichButton, "which");
        DialogActionButtonLayout buttonsLayout = materialDialog.getView().getButtonsLayout();
        if (buttonsLayout != null) {
            DialogActionButton[] actionButtons = buttonsLayout.getActionButtons();
            if (actionButtons != null) {
                DialogActionButton button = actionButtons[whichButton.getIndex()];
                if (button != null) {
                    return button;
                }
            }
        }
        throw new IllegalStateException("The dialog does not have an attached buttons layout.");
    }

    /**
     * Builds a one-line summary such as "FLAC • 1024 kb/s • 44.1 kHz". Returns "-" when the file
     * does not exist and " - " when reading or parsing fails.
     */
    public static final String getSongInfo(Song song) {
        NullChecks.checkParameter(song, "song");
        File file = new File(song.getData());
        if (file.exists()) {
            String info;
            try {
                AudioHeader audioHeader = AudioFileIO.read(new File(song.getData())).getAudioHeader();
                String uriString = Uri.fromFile(file).toString();
                NullChecks.checkValue(uriString, "uriFile.toString()");
                // The extension is taken from the URL-encoded file URI and upper-cased with
                // Locale.ROOT, so the result does not vary with the device language.
                String fileExtensionFromUrl = MimeTypeMap.getFileExtensionFromUrl(URLEncoder.encode(uriString, "utf-8"));
                NullChecks.checkValue(fileExtensionFromUrl, "getFileExtensionFromUrl(\u2026ncode(url, \"utf-8\")\n    )");
                String extension = fileExtensionFromUrl.toUpperCase(Locale.ROOT);
                NullChecks.checkValue(extension, "this as java.lang.String).toUpperCase(Locale.ROOT)");
                String bitRate = audioHeader.getBitRate();
                String sampleRate = audioHeader.getSampleRate();
                NullChecks.checkValue(sampleRate, "audioHeader.sampleRate");
                // The sample rate must parse as an integer, or NumberFormatException lands in the
                // catch; 44100 / 1000.0 gives 44.1, and 48000 gives 48.0.
                info = extension + " \u2022 " + bitRate + " kb/s \u2022 " + (float) (Integer.parseInt(sampleRate) / 1000.0)
                        + " kHz";
                NullChecks.checkValue(info, "{\n            val audioH\u2026ring.toString()\n        }");
            } catch (Exception e) {
                info = " - ";
            }
            return info;
        }
        return "-";
    }

    /**
     * True only when the dialog has a buttons layout whose visible-buttons array is non-null and
     * non-empty.
     */
    public static final boolean hasActionButtons(MaterialDialog materialDialog) {
        DialogActionButton[] visibleButtons;
        NullChecks.checkArgument(materialDialog, "$this$hasActionButtons");
        DialogActionButtonLayout buttonsLayout = materialDialog.getView().getButtonsLayout();
        if (buttonsLayout == null || (visibleButtons = buttonsLayout.getVisibleButtons()) == null) {
            return false;
        }
        if (visibleButtons.length == 0) {
            return false;
        }
        return true;
    }

    /**
     * A null layout gives false; otherwise any visible button, or a checkbox prompt that passes
     * isVisible, gives true.
     */
    public static final boolean hasVisibleButtonsOrPrompt(DialogActionButtonLayout dialogActionButtonLayout) {
        if (dialogActionButtonLayout == null) {
            return false;
        }
        int length = dialogActionButtonLayout.getVisibleButtons().length;
        return length != 0 || isVisible(dialogActionButtonLayout.getCheckBoxPrompt());
    }

    /**
     * With attachToRoot false, root only supplies layout parameters and the inflated view is not
     * added to it; parent only supplies the context.
     */
    public static final Object inflate(ViewGroup parent, int layoutRes, ViewGroup root) {
        NullChecks.checkArgument(parent, "$this$inflate");
        return LayoutInflater.from(parent.getContext()).inflate(layoutRes, root, false);
    }

    /**
     * True only for Circle, Card and FullCard, and only while App.a() returns false.
     */
    public static final boolean isCoverStyleCustomizable(AlbumCoverStyle albumCoverStyle) {
        return !App.a() && (albumCoverStyle == AlbumCoverStyle.Circle || albumCoverStyle == AlbumCoverStyle.Card || albumCoverStyle == AlbumCoverStyle.FullCard);
    }

    /**
     * Reads the direction from the resource configuration, not from the view's resolved direction,
     * so a direction forced on the view itself is not considered.
     */
    public static final boolean isRtl(View view) {
        Resources resources = view.getResources();
        NullChecks.checkExpression(resources, "resources");
        Configuration configuration = resources.getConfiguration();
        NullChecks.checkExpression(configuration, "resources.configuration");
        return configuration.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }

    /**
     * INVISIBLE and GONE both count as hidden; a Button also needs text that is not blank after
     * trimming, so a visible button labeled "  " gives false.
     */
    public static final boolean isVisible(View view) {
        NullChecks.checkArgument(view, "$this$isVisible");
        if (view instanceof Button) {
            Button button = (Button) view;
            if (button.getVisibility() != View.VISIBLE) {
                return false;
            }
            CharSequence text = button.getText();
            NullChecks.checkExpression(text, "this.text");
            if (TextChecks.isBlank(StringsKt.trim(text))) {
                return false;
            }
            return true;
        } else if (view.getVisibility() != View.VISIBLE) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * message is a String.format pattern with one argument, so a literal percent sign must be
     * written as %%.
     */
    public static void logDebug(String tag, String message, Object arg) {
        Log.d(buildLogTag(tag), String.format(message, arg));
    }

    public static void logDebugFormat(String tag, String message, Object... args) {
        Log.d(buildLogTag(tag), String.format(message, args));
    }

    public static void logError(String tag, String message, Throwable error) {
        Log.e(buildLogTag(tag), message, error);
    }

    public static void logInfo(String tag, String message) {
        Log.i(buildLogTag(tag), message);
    }

    /**
     * A literal color wins even when a resource id is also given, and with both null this throws
     * IllegalStateException; for example, literal 0xFF000000 with any resId returns 0xFF000000.
     */
    public static final int resolveColor(Context context, Integer literal, Integer resId) {
        int intValue;
        if (literal != null) {
            intValue = literal;
        } else {
            if (resId == null) {
                throw new IllegalStateException("You must provide either a literal or resource value.");
            }
            intValue = ColorSupport.getColor(context, resId);
        }
        return intValue;
    }

    /**
     * Targets other than DispatchedWork are resumed directly. A DispatchedWork goes to its
     * dispatcher when one is needed, or is queued on the current thread's loop while unconfined
     * work is active. Otherwise it runs here, and the loop's queue is drained afterward.
     */
    public static final void resumeCancellableWith(ResumeTarget target, Object value, UnaryFunction onCancellation) {
        if (target instanceof DispatchedWork) {
            DispatchedWork work = (DispatchedWork) target;
            Object state = CompletionStates.toState(value, onCancellation);
            if (work.dispatcher.isDispatchNeeded(work.getContext())) {
                work.state = state;
                work.resumeMode = 1;
                work.dispatcher.dispatch(work.getContext(), work);
            } else {
                TaskLoop loop = LoopHolder.currentLoop();
                // While the loop is already running unconfined work, the work is queued for that
                // loop to run later instead of being nested on the stack.
                if (loop.isUnconfinedActive()) {
                    work.state = state;
                    work.resumeMode = 1;
                    loop.queueUnconfined(work);
                } else {
                    // Run the continuation right here on the current event loop.
                    loop.incrementUse(true);
                    try {
                        CoroutineContext context = work.getContext();
                        WorkJob job = context.get(WorkJob.KeyHolder.instance);
                        boolean cancelled;
                        // An inactive job counts as cancelled: the handler gets the cancellation
                        // cause, and the continuation resumes with a failure instead of value.
                        if (job != null && !job.isActive()) {
                            CancellationException cause = job.cancellationCause();
                            if (state instanceof CancellableResult) {
                                ((CancellableResult) state).onCancellation.call(cause);
                            }
                            work.resume(CommonUtil.createFailure(cause));
                            cancelled = true;
                        } else {
                            cancelled = false;
                        }
                        if (!cancelled) {
                            ResumeTarget delegate = work.delegate;
                            Object countOrElement = work.countOrElement;
                            CoroutineContext delegateContext = delegate.getContext();
                            // The delegate's thread context elements are installed for the
                            // duration of resume and restored in the finally block.
                            Object oldValue = ThreadContextKt.updateThreadContext(delegateContext, countOrElement);
                            UndispatchedJob undispatched;
                            if (oldValue != ThreadContextKt.NO_THREAD_ELEMENTS) {
                                undispatched = kotlinx.coroutines.a_2.b(delegate, delegateContext, oldValue);
                            } else {
                                undispatched = null;
                            }
                            try {
                                work.delegate.resume(value);
                            } finally {
                                // Restoration happens when no undispatched job was returned or
                                // when its clearContext returns true; otherwise it is skipped
                                // here.
                                if (undispatched == null || undispatched.clearContext()) {
                                    ThreadContextKt.restoreThreadContext(delegateContext, oldValue);
                                }
                            }
                        }
                        // Runs queued work until processNext returns false, so work queued during
                        // resume also runs before this method returns.
                        while (loop.processNext()) {
                        }
                    } catch (Throwable th) {
                        try {
                            // Any throwable from resuming or draining goes to the work's
                            // cancelCompleted; if that also throws, the use count is released
                            // before rethrowing.
                            work.cancelCompleted(th, null);
                        } catch (Throwable th2) {
                            loop.decrementUse(true);
                            throw th2;
                        }
                    }
                    loop.decrementUse(true);
                }
            }
        } else {
            // Resumed at once on the calling thread, without any cancellation check.
            target.resume(value);
        }
    }

    public static void resumeCancellableWithDefaults(ResumeTarget target, Object value, UnaryFunction onCancellation, int mask) {
        resumeCancellableWith(target, value, null);
    }

    /**
     * Throws IllegalStateException through getActionButton when the dialog has no such button.
     */
    public static final void setActionButtonEnabled(MaterialDialog materialDialog, WhichButton whichButton, boolean enabled) {
        NullChecks.checkArgument(materialDialog, "$this$setActionButtonEnabled");
        NullChecks.checkArgument(whichButton, "which");
        getActionButton(materialDialog, whichButton).setEnabled(enabled);
    }

    public static final void setKeepScreenOn(BaseActivity activity, boolean keepOn) {
        NullChecks.checkParameter(activity, "<this>");
        // The flag keeps the screen on only while this window is visible; passing false clears it
        // again.
        if (keepOn) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    /**
     * No-op below API 26. Only the light navigation bar flag changes; other UI visibility bits are kept.
     */
    public static final void setLightNavigationBar(BaseActivity activity, boolean light) {
        if (Build.VERSION.SDK_INT >= 26) {
            View decorView = activity.getWindow().getDecorView();
            NullChecks.checkValue(decorView, "window.decorView");
            int systemUiVisibility = decorView.getSystemUiVisibility();
            decorView.setSystemUiVisibility(light ? systemUiVisibility | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
                    : systemUiVisibility & ~View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
        }
    }

    public static final void setLightNavigationBarAuto(BaseActivity activity) {
        // Example: white gives darkness 1 - 255/255 = 0, which is below 0.4, so icons are dark;
        // pure blue gives 1 - 0.114 = 0.886, so the flag is cleared.
        int color = CommonUtil.getThemeColor(activity);
        // A bright color (perceived darkness below 0.4) gets dark bar icons.
        setLightNavigationBar(activity, 1 - (Color.blue(color) * 0.114 + (Color.green(color) * 0.587 + Color.red(color) * 0.299)) / 255 < 0.4);
    }

    /**
     * No-op below API 23. Only the light status bar flag changes.
     */
    public static final void setLightStatusBar(BaseActivity activity, boolean light) {
        if (Build.VERSION.SDK_INT >= 23) {
            View decorView = activity.getWindow().getDecorView();
            NullChecks.checkValue(decorView, "window.decorView");
            int systemUiVisibility = decorView.getSystemUiVisibility();
            if (light) {
                decorView.setSystemUiVisibility(systemUiVisibility | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                return;
            }
            decorView.setSystemUiVisibility(systemUiVisibility & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    public static final void setLightStatusBarAuto(BaseActivity activity, int color) {
        // Uses the same weights as the navigation variant on the given color; mid gray
        // (128,128,128) gives about 1 - 0.502 = 0.498, not below 0.4, so the light flag is
        // cleared.
        setLightStatusBar(activity, 1 - (Color.blue(color) * 0.114 + (Color.green(color) * 0.587 + Color.red(color) * 0.299)) / 255 < 0.4);
    }

    public static final void setNavigationBarColor(BaseActivity activity, int i) {
        NullChecks.checkParameter(activity, "<this>");
        // Only below API 26 is anything set; from API 26 on, this method changes nothing.
        if (Build.VERSION.SDK_INT < 26) {
            Window window = activity.getWindow();
            if (!(0.9f == 1.0f)) {
                int alpha = Color.alpha(i);
                float[] fArr = new float[3];
                Color.colorToHSV(i, fArr);
                // Darkens the color by scaling its HSV value by 0.9 (a value of 1.0 becomes 0.9);
                // alpha is masked off and added back unchanged.
                fArr[2] = fArr[2] * 0.9f;
                i = (Color.HSVToColor(fArr) & 0xffffff) + (alpha << 24);
            }
            window.setNavigationBarColor(i);
        }
    }

    public static final void setStatusBarColor(BaseActivity activity, int i) {
        boolean z;
        // Prefers a status_bar view in the current layout; without one, the window's own status
        // bar color is set.
        View findViewById = activity.getWindow().getDecorView().getRootView().findViewById(R.id.status_bar);
        if (findViewById != null) {
            // Below API 23, where setLightStatusBar does nothing, the color is darkened by scaling
            // its HSV value by 0.9, and alpha is kept.
            if (Build.VERSION.SDK_INT >= 23) {
                z = true;
            } else {
                z = false;
            }
            if (z) {
                findViewById.setBackgroundColor(i);
            } else {
                int alpha = Color.alpha(i);
                float[] fArr = new float[3];
                Color.colorToHSV(i, fArr);
                fArr[2] = fArr[2] * 0.9f;
                findViewById.setBackgroundColor((alpha << 24) + (Color.HSVToColor(fArr) & 16777215));
            }
        } else {
            int i3 = Build.VERSION.SDK_INT;
            if (i3 >= 23) {
                activity.getWindow().setStatusBarColor(i);
            } else {
                Window window = activity.getWindow();
                int alpha2 = Color.alpha(i);
                float[] fArr2 = new float[3];
                Color.colorToHSV(i, fArr2);
                fArr2[2] = fArr2[2] * 0.9f;
                window.setStatusBarColor((Color.HSVToColor(fArr2) & 0xffffff) + (alpha2 << 24));
            }
        }
        // Icon lightness comes from the theme color, not from the color just applied.
        setLightStatusBarAuto(activity, CommonUtil.getThemeColor(activity));
    }

    public static final void setTaskDescriptionColor(FragmentActivity activity, int i) {
        // OR with 0xff000000 forces full opacity, so 0x80336699 becomes 0xFF336699.
        int i2 = i | 0xff000000;
        if (Build.VERSION.SDK_INT >= 28) {
            activity.setTaskDescription(new ActivityManager.TaskDescription((String) activity.getTitle(), -1, i2));
        } else {
            // Below API 28 only the title is passed, so the color has no effect.
            activity.setTaskDescription(new ActivityManager.TaskDescription((String) activity.getTitle()));
        }
    }

    public static final boolean supportsNowPlayingScreen(NowPlayingScreen nowPlayingScreen) {
        // True for exactly nine screens (Full, Card, Plain, Blur, Color, Simple, BlurCard, Circle
        // and Adaptive), and only while App.a() returns false.
        return (nowPlayingScreen == NowPlayingScreen.Full || nowPlayingScreen == NowPlayingScreen.Card || nowPlayingScreen == NowPlayingScreen.Plain || nowPlayingScreen == NowPlayingScreen.Blur || nowPlayingScreen == NowPlayingScreen.Color || nowPlayingScreen == NowPlayingScreen.Simple || nowPlayingScreen == NowPlayingScreen.BlurCard || nowPlayingScreen == NowPlayingScreen.Circle || nowPlayingScreen == NowPlayingScreen.Adaptive) && !App.a();
    }

    public static final void updateStatusBarVisibility(BaseActivity activity) {
        boolean fullScreen = AppPreferences.instance.isFullScreenMode();
        View findViewById = activity.getWindow().getDecorView().getRootView().findViewById(R.id.status_bar);
        // Nothing happens when the current layout has no status_bar view.
        if (findViewById != null) {
            findViewById.setVisibility(fullScreen ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public boolean onHeaders(int i, List list, boolean z) {
        NullChecks.checkParameter(list, "responseHeaders");
        return true;
    }

    @Override
    public boolean onRequest(int i, List list) {
        NullChecks.checkParameter(list, "requestHeaders");
        return true;
    }

    @Override
    public void onFailure(Exception exc) {
        // The exception is inserted through %s, so its toString text appears in the logged line.
        PackLog.logger.log(Log.WARN, String.format("Could not sync active asset packs. %s", exc), new Object[0]);
    }

    @Override
    public void onReset(int i, ErrorCode errorCode) {
        NullChecks.checkParameter(errorCode, "errorCode");
    }

    @Override
    public Object create() {
        // Each call returns a new, empty LinkedHashMap, which keeps insertion order.
        return new LinkedHashMap<>();
    }

    @Override
    public boolean onData(int i, DataSource source, int i2, boolean z) {
        NullChecks.checkParameter(source, "source");
        ((DataBuffer) source).skip(i2);
        return true;
    }
}
