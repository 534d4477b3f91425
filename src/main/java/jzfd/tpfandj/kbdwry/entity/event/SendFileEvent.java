/*
 * Event that pairs a transmission type with a list position. The one-argument int constructor
 * fixes the type to SENDING. The type-only constructor leaves the position at its default of -1.
 */
package jzfd.tpfandj.kbdwry.entity.event;

public class SendFileEvent {
    private int position = -1;
    private final TransmissionType type;

    public SendFileEvent(int position) {
        this.type = TransmissionType.SENDING;
        this.position = position;
    }

    public SendFileEvent(int position, TransmissionType type) {
        this.type = type;
        this.position = position;
    }

    /**
     * The position is not set here, so getPosition returns -1.
     */
    public SendFileEvent(TransmissionType type) {
        this.type = type;
    }


    public int getPosition() {
        return position;
    }

    public TransmissionType getType() {
        return type;
    }
}
