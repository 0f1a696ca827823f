/*
 * Status of a failed pack: the base id and name plus a status code, total byte count and two text
 * fields.
 */
package app.assetpacks;

public final class PackStatusError extends PackStatusBase {
    public final int statusCode;
    public final long totalBytes;
    public final String message;
    public final String details;

    public PackStatusError(int id, String name, int statusCode, long totalBytes, String message, String details) {
        super(id, name);
        this.statusCode = statusCode;
        this.totalBytes = totalBytes;
        this.message = message;
        this.details = details;
    }
}
