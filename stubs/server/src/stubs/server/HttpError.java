package stubs.server;

/** Thrown by a handler to answer an error status with {"message": ...}. */
public final class HttpError extends RuntimeException {
    final int status;

    public HttpError(int status, String message) {
        super(message);
        this.status = status;
    }
}
