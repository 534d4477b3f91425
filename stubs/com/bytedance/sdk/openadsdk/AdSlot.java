/*
 * Stand-in for the bytedance ad SDK, which no registry serves and which is not rebuilt here: it
 * serves no ad and says so, so that the app's code after an ad runs.
 */
package com.bytedance.sdk.openadsdk;

public final class AdSlot {
    private String codeId;

    public String getCodeId() {
        return codeId;
    }

    public static final class Builder {
        private final AdSlot slot = new AdSlot();

        public Builder setCodeId(String codeId) {
            slot.codeId = codeId;
            return this;
        }

        public AdSlot build() {
            return slot;
        }
    }
}
