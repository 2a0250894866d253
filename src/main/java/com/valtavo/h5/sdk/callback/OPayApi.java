/*
 * Callback contract for payment outcomes, reporting success, cancellation, or failure with a
 * descriptive message.
 */
package com.valtavo.h5.sdk.callback;

public interface OPayApi {

        /**
         * 支付成功回调
         *
         */
        void onPaySuccess();

        /**
         * 支付取消回调
         *
         */
        void onPayCancel();

        /**
         * 支付失败回调
         *
         */
        void onPayFailure(String message);
}
