// 替身：UC Gism 上报 SDK 的支付事件（Maven Central 无此包）。
package com.gism.sdk.event;

public class PayGismEvent extends GismEvent {

    PayGismEvent(Builder builder) {
        super("pay", builder.params);
    }

    public static class Builder extends GismEvent.Builder {

        public Builder isPaySuccess(boolean success) {
            params.put("success", success);
            return this;
        }

        public Builder payAmount(int amount) {
            params.put("amount", amount);
            return this;
        }

        public Builder contentType(String type) {
            params.put("content_type", type);
            return this;
        }

        public Builder contentName(String name) {
            params.put("content_name", name);
            return this;
        }

        public Builder contentID(long id) {
            params.put("content_id", id);
            return this;
        }

        public Builder contentNum(int num) {
            params.put("content_num", num);
            return this;
        }

        public Builder payChannelName(String channel) {
            params.put("pay_channel", channel);
            return this;
        }

        public Builder moneyType(String type) {
            params.put("money_type", type);
            return this;
        }

        public PayGismEvent build() {
            return new PayGismEvent(this);
        }
    }
}
