package billing;

/**
 * Stand-in for the app store's billing service: it answers unpaid. Only a test's own call may
 * set a purchase.
 */
public final class PurchaseStore {
    private static boolean purchased;

    public static boolean isPurchased() {
        return purchased;
    }

    public static void setPurchasedForTest(boolean value) {
        purchased = value;
    }
}
