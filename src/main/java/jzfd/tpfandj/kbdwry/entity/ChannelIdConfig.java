package jzfd.tpfandj.kbdwry.entity;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

import java.util.HashMap;

import jzfd.tpfandj.kbdwry.App;
import jzfd.tpfandj.kbdwry.R;

public final class ChannelIdConfig {
    public static final ChannelIdConfig INSTANCE;

    private static final HashMap<String, Integer> values;

    public static final Integer getValue() {
        String key = App.getInstance().getString(R.string.channel_name);
        // Returns null when the channel name is not a key. Keys must match exactly, including
        // case.
        return values.get(key);
    }

    private ChannelIdConfig() {

    }

    static {
        INSTANCE = new ChannelIdConfig();
        // Channel names map to fixed numeric ids.
        values = MapsKt.hashMapOf(TuplesKt.to("huawei", 8), TuplesKt.to("vivo", 9), TuplesKt.to("xiaomi", 11), TuplesKt.to("oppo", 12), TuplesKt.to("tecent", 13), TuplesKt.to("wandoujia", 14), TuplesKt.to("three", 15), TuplesKt.to("baidu", 16), TuplesKt.to("meizu", 17));
    }
}
