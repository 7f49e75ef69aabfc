package app.game;

/**
 * Exception thrown when something went wrong with in-app billing.
 */
public class BillingException2 extends Exception {
    public BillingResult response;

    public BillingException2(int i, String str) {
        this(new BillingResult(i, str), null);
    }

    public BillingException2(BillingResult billingResult, Exception exc) {
        // The message also goes to Exception, so getMessage matches response.message.
        super(billingResult.message, exc);
        this.response = billingResult;
    }

    public BillingException2(int i, String str, Exception exc) {
        this(new BillingResult(i, str), exc);
    }
}
