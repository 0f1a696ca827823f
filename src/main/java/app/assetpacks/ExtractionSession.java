/*
 * Ties a session id and an app version code to the pack state the session works on; the pack
 * reference is fixed, but that pack's status can still change.
 */
package app.assetpacks;

public final class ExtractionSession {
    public final int sessionId;
    public final int appVersionCode;
    public final PackState pack;

    public ExtractionSession(int sessionId, int appVersionCode, PackState pack) {
        this.sessionId = sessionId;
        this.appVersionCode = appVersionCode;
        this.pack = pack;
    }
}
