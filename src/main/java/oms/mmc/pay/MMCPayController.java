package oms.mmc.pay;

import java.io.Serializable;

/**
 * The types the pay flow passes around: what is bought, and the callbacks for an order request
 * and a pay result.
 */
public class MMCPayController {

    /**
     * What an order buys: the content id the pay server knows and its description.
     */
    public static class ServiceContent implements Serializable {

        private final String contentId;
        private final String content;

        public ServiceContent(String contentId, String content) {
            this.contentId = contentId;
            this.content = content;
        }

        public String getContentId() {
            return contentId;
        }

        public String getContent() {
            return content;
        }
    }

    /**
     * Answer of the order server: its content (for status 1 and 2, else null) and status
     * (0 failed, 1 ordered, 2 already paid).
     */
    public interface OnOrderCallBack {
        void onResult(String content, int status);
    }

    /**
     * How a pay screen ended.
     */
    public interface OnOrderResult {
        void onPaySuccess(String payInfo, String orderId, ServiceContent content);

        void onPayFailure(String payInfo, String orderId, ServiceContent content);

        void onPayCancel(String payInfo, String orderId, ServiceContent content);
    }
}
