/*
 * Wraps AppOpsManager and falls back to MODE_IGNORED when the service is missing. The NoThrow
 * calls are used so that a failed check gives a mode instead of an exception.
 */
package compat;

import android.app.AppOpsManager;
import android.content.Context;

public final class AppOpsHelper {
    /** Notes the op for the package and gives its mode; MODE_IGNORED when there is no manager. */
    public static int noteOp(Context context, String op, String pkg) {
        AppOpsManager manager = context.getSystemService(AppOpsManager.class);
        return manager == null ? AppOpsManager.MODE_IGNORED : manager.noteProxyOpNoThrow(op, pkg);
    }

    public static final class Api29 {
        public static AppOpsManager getManager(Context context) {
            return context.getSystemService(AppOpsManager.class);
        }

        public static int checkOp(AppOpsManager manager, String op, int uid, String pkg) {
            // unsafeCheckOpNoThrow only checks the op without recording it, unlike
            // noteProxyOpNoThrow in noteOp.
            return manager == null ? AppOpsManager.MODE_IGNORED : manager.unsafeCheckOpNoThrow(op, uid, pkg);
        }

        public static String getOpPackageName(Context context) {
            return context.getOpPackageName();
        }
    }
}
