// Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk): what to load (count and express view size in dp).
package com.bytedance.sdk.openadsdk;

public class AdSlot {
    final String codeId;
    final int adCount;
    final float expressWidth;
    final float expressHeight;

    AdSlot(String codeId, int adCount, float expressWidth, float expressHeight) {
        this.codeId = codeId;
        this.adCount = adCount;
        this.expressWidth = expressWidth;
        this.expressHeight = expressHeight;
    }

    /** Reusable: each build() takes the values set so far. */
    public static class Builder {
        private String codeId;
        private int adCount = 1;
        private float expressWidth;
        private float expressHeight;

        public Builder setCodeId(String codeId) {
            this.codeId = codeId;
            return this;
        }

        public Builder setAdCount(int adCount) {
            this.adCount = adCount;
            return this;
        }

        public Builder setExpressViewAcceptedSize(float width, float height) {
            expressWidth = width;
            expressHeight = height;
            return this;
        }

        /**
         * This setter and the three below drop their arguments, whereas the Pangle AdSlot keeps
         * deep-link support, image size, user id and orientation for the request.
         */
        public Builder setSupportDeepLink(boolean support) {
            return this;
        }

        public Builder setImageAcceptedSize(int width, int height) {
            return this;
        }

        public Builder setUserID(String userId) {
            return this;
        }

        public Builder setOrientation(int orientation) {
            return this;
        }

        public AdSlot build() {
            return new AdSlot(codeId, adCount, expressWidth, expressHeight);
        }
    }
}
