/*
 * Pairs a response body of type Oak with a text message; the public fields and their getters and
 * setters give the same access.
 */
package co.selmeno.downloadManager.model;

public class BalootResponse {
    public Oak body;
    public String message;

    public Oak getBody() {
        return body;
    }

    public String getMessage() {
        return message;
    }

    public void setBody(Oak body) {
        this.body = body;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
