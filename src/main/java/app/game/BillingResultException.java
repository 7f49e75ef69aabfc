package app.game;

/**
 * Exception thrown when something went wrong with in-app billing.
 */
public class BillingResultException extends Exception {
    public BillingResult response;

    public BillingResultException(int response, String message) {
        this(new BillingResult(response, message), null);
    }

    public BillingResultException(BillingResult billingResult, Exception exc) {
        // The message also goes to Exception, so getMessage matches response.message.
        super(billingResult.message, exc);
        this.response = billingResult;
    }

    public BillingResultException(int response, String message, Exception exc) {
        this(new BillingResult(response, message), exc);
    }
}
