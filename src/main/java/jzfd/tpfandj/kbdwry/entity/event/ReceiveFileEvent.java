/*
 * Immutable event that holds one info string, set at construction and read back unchanged.
 */
package jzfd.tpfandj.kbdwry.entity.event;

public class ReceiveFileEvent {
    private final String info;

    public ReceiveFileEvent(String info) {
        this.info = info;
    }

    public String getInfo() {
        return info;
    }
}
