package app.assetpacks;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import tasks.TaskImpl;

/**
 * Stand-in for the client of the Play Store's asset-pack service, a host that is not here. It
 * keeps each request it would send in sent, and completes a report of installed packs with the
 * packs reported.
 */
public final class AssetPackClient {
    public final Context context;
    public final com.google.android.play.core.assetpacks.a_2 locator;
    public final SessionManager sessions;
    public final List<String> sent = new ArrayList<>();

    public AssetPackClient(Context context, com.google.android.play.core.assetpacks.a_2 locator, SessionManager sessions) {
        this.context = context;
        this.locator = locator;
        this.sessions = sessions;
    }

    public TaskImpl<Map<String, Long>> reportInstalledPacks(Map<String, Long> packs) {
        sent.add("installed " + packs);
        return new TaskImpl<>(packs, null);
    }

    /** Tells the service that a session's pack is complete. */
    public void l(int sessionId, String packName) {
        sent.add("completed " + sessionId + " " + packName);
    }

    /** Tells the service that a session failed. */
    public void o(int sessionId) {
        sent.add("failed " + sessionId);
    }

    /** Asks the service to cancel the packs. */
    public void j(List<String> packNames) {
        sent.add("cancel " + packNames);
    }
}
