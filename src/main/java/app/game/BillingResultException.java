/*
 * Wraps a BillingResult in a checked exception, so a failed billing call can be thrown with its
 * response code and message.
 */
package app.game;

/**
 * Exception thrown when something went wrong with in-app billing.
 */
public class BillingResultException extends Exception {
    public BillingResult response;

    public BillingResultException(int i, String str) {
        this(new BillingResult(i, str), null);
    }

    public BillingResultException(BillingResult billingResult, Exception exc) {
        // The message passed up already ends with the code: (7, "Owned") gives getMessage() "Owned
        // (response: 7)".
        super(billingResult.message, exc);
        this.response = billingResult;
    }

    public BillingResultException(int i, String str, Exception exc) {
        this(new BillingResult(i, str), exc);
    }
}
