/*
 * Defines the callbacks that SOHttpConnection reports a request's outcome to, and the exception
 * that carries a server's error code with its message.
 */
package com.ixtano.util.http;

/**
 * 网络请求回调
 */
public class SOCallBack {

    public interface SOCommonCallBack<T> {
        void onSuccess(T result);

        /**
         * isOnCallback is true when the error was thrown by onSuccess itself, not by the request.
         */
        void onHttpError(Throwable error, boolean isOnCallback);

        void onCodeError(CodeErrorException codeErrorException);

        void onFinished();
    }

    /**
     * 服务端返回的错误码
     */
    public static class CodeErrorException extends Exception {
        private final String code;

        public CodeErrorException(String code, String msg) {
            super(msg);
            this.code = code;
        }

        public String getCode() {
            return code;
        }
    }
}
