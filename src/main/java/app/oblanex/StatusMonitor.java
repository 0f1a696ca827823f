package app.oblanex;

public final class StatusMonitor {
}
