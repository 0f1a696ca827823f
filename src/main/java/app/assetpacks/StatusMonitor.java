/*
 * A type with no members; PackScanState holds an instance of it.
 */
package app.assetpacks;

public final class StatusMonitor {
}
