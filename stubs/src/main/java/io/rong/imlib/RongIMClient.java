// Stand-in for the chat SDK's RongIMClient: the callback types, error codes and connection states
// that the in-memory chat of io.rong.imkit.RongIM answers with.
package io.rong.imlib;

public class RongIMClient {

    public enum ErrorCode {
        UNKNOWN,
        /** A required value (token, message id, ...) was missing or unknown. */
        PARAMETER_ERROR
    }

    /** Answer of an operation: onSuccess with its result, or onError. */
    public abstract static class ResultCallback<T> {
        public abstract void onSuccess(T t);

        public abstract void onError(ErrorCode errorCode);
    }

    /** Answer of connect: onSuccess with the user id, onTokenIncorrect, or onError. */
    public abstract static class ConnectCallback extends ResultCallback<String> {
        public abstract void onTokenIncorrect();
    }

    public interface ConnectionStatusListener {
        enum ConnectionStatus {
            CONNECTED, DISCONNECTED
        }

        void onChanged(ConnectionStatus status);
    }
}
