/*
 * A daemon thread that waits on its own monitor in a loop and ends only when it is interrupted.
 */
package app.ui;

/** The "GmsDynamite" thread: it only waits, so its class loader stays reachable for reuse. */
public final class LoaderThread extends Thread {
    public LoaderThread(ThreadGroup group) {
        super(group, "GmsDynamite");
        setDaemon(true);
    }

    @Override
    public void run() {
        synchronized (this) {
            while (true) {
                try {
                    wait();
                } catch (InterruptedException e) {
                    // Interruption is the only way out of the loop, and because the thread is a
                    // daemon it never keeps the process alive.
                    return;
                }
            }
        }
    }
}
