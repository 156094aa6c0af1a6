/*
 * The constructor always appends the code's description. Code 3 with "Unable to buy item" yields
 * "Unable to buy item (response: 3:Billing Unavailable)", while a null or blank message yields
 * just "3:Billing Unavailable".
 */
package app.payment.market.iab;

/**
 * The outcome of a billing operation: the market's response code (0 is success, negative codes
 * are the helper's own) and a readable message.
 */
public final class IabResult {
    public final int response;
    public final String message;

    public IabResult(int response, String message) {
        this.response = response;
        this.message = message == null || message.trim().isEmpty()
                ? IabHelper.responseDescription(response)
                : message + " (response: " + IabHelper.responseDescription(response) + ")";
    }

    public int getResponse() {
        return response;
    }

    public String getMessage() {
        return message;
    }
}
