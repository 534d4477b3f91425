/*
 * Event with no fields, so an instance carries nothing beyond its type.
 */
package jzfd.tpfandj.kbdwry.entity.event;

public class RefreshEvent {

    public RefreshEvent() {

    }

}
