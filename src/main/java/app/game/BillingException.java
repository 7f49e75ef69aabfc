/*
 * Checked exception that carries only a message and adds no fields.
 */
package app.game;

public class BillingException extends Exception {

	public static final long serialVersionUID = 1L;

	public BillingException(String message) {
		super(message);
	}
}
