/*
 * One unit of work run against the pack state manager's sessions, with execute giving its result.
 */
package app.assetpacks;

/** Work on the pack state manager's sessions, run under its lock. */
public interface PackOperation {
    Object execute();
}
