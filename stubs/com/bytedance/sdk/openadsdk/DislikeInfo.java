/*
 * Stand-in for the bytedance ad SDK, which no registry serves and which is not rebuilt here: it
 * serves no ad and says so, so that the app's code after an ad runs.
 */
package com.bytedance.sdk.openadsdk;

import java.util.List;

public interface DislikeInfo {
    List<FilterWord> getFilterWords();

    PersonalizationPrompt getPersonalizationPrompt();
}
