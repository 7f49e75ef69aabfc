package app.game;

/**
 * The outcome of a billing call: a response code (0 is success) and its message.
 */
public class BillingResult {

    public int response;
    public String message;

    public BillingResult(int response, String message) {
        this.response = response;
        this.message = message + " (response: " + response + ")";
    }

    public boolean isSuccess() {
        return response == 0;
    }

    @Override
    public String toString() {
        return "BillingResult: " + message;
    }
}
