/*
 * Pairs an optional result with a status, so an observer can tell success, error, loading and lost
 * connectivity apart while still reading any data or error that came with it. The static factories
 * fix the status and pass null for the fields that do not apply.
 */
package gr.dorberen.data.network;

public class StateWrapper<T> {

    public enum Status {
        SUCCESS,
        ERROR,
        LOADING,
        NO_INTERNET
    }

    /**
     * Starts as null; the status-only constructor below relies on this, leaving both data and
     * throwable null.
     */
    private T data = null;
    private Throwable throwable;
    private Status status;


    public StateWrapper(Status status, T data, Throwable throwable) {
        this.status = status;
        this.data = data;
        this.throwable = throwable;
    }

    public T getData() {
        return data;
    }

    public Status getStatus() {
        return status;
    }

    public Throwable getThrowable() {
        return throwable;
    }

    public static <T> StateWrapper<T> success(T data) {
        return new StateWrapper<>(Status.SUCCESS, data, null);
    }

    /**
     * Keeps the data argument so data can travel with the failure; CouponRepository passes null
     * here.
     */
    public static <T> StateWrapper<T> error(Throwable throwable, T data) {
        return new StateWrapper<>(Status.ERROR, data, throwable);
    }

    public static <T> StateWrapper<T> loading(T data) {
        return new StateWrapper<>(Status.LOADING, data, null);
    }

    /**
     * The only factory that takes no arguments, so its wrapper carries neither data nor an error.
     */
    public static <T> StateWrapper<T> noInternetError() {
        return new StateWrapper<>(Status.NO_INTERNET);
    }

    //for no internet error
    public StateWrapper(Status status) {
        this.status = status;
    }
}
