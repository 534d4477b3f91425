package app.util;

import com.quexin.pickmedialib.MediaModel;

import java.util.ArrayList;
import java.util.List;

import jzfd.tpfandj.kbdwry.entity.TransmissionStatusModel;

/**
 * What the phone-to-phone transfer screens share: the media being sent with their statuses (the
 * same index; null for none yet), the send under way (sendItems to sendTargets) and the receiver's
 * state (1 while receiving).
 */
public final class MediaTaskStore {
    public static final List<MediaModel> medias = new ArrayList<>();
    public static final List<TransmissionStatusModel> statuses = new ArrayList<>();
    public static final List<MediaModel> sendItems = new ArrayList<>();
    public static final List<String> sendTargets = new ArrayList<>();
    public static volatile int receiveState;

    private MediaTaskStore() {
    }
}
