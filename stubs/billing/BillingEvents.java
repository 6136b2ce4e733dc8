// Stands in for Play Billing's API event log records.
package billing;

public final class BillingEvents {
    public final int type;

    private BillingEvents(int type) {
        this.type = type;
    }

    public static BillingEvents create(int type) {
        return new BillingEvents(type);
    }
}
