/*
 * Maps the app's channel_name string resource to a numeric channel id, using a fixed table filled
 * once in the static initializer.
 */
package jzfd.tpfandj.kbdwry.entity;

import java.util.HashMap;

import jzfd.tpfandj.kbdwry.App;
import jzfd.tpfandj.kbdwry.R;

public final class ChannelIdConfig {
    public static final ChannelIdConfig INSTANCE;

    private static final HashMap<String, Integer> values;

    public static final Integer getValue() {
        String key = App.getInstance().getString(R.string.channel_name);
        // Returns null when the resource value matches none of the nine keys, so callers that
        // unbox the result to int must handle that case.
        return values.get(key);
    }

    private ChannelIdConfig() {

    }

    static {
        INSTANCE = new ChannelIdConfig();
        values = new HashMap<>();
        values.put("huawei", 8);
        values.put("vivo", 9);
        values.put("xiaomi", 11);
        values.put("oppo", 12);
        values.put("tecent", 13);
        values.put("wandoujia", 14);
        values.put("three", 15);
        values.put("baidu", 16);
        values.put("meizu", 17);
    }
}
