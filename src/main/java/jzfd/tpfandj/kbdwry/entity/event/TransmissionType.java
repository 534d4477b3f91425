/*
 * Four transmission states: sending, progress, success and fail.
 */
package jzfd.tpfandj.kbdwry.entity.event;

public enum TransmissionType {
    SENDING, PROGRESS, SUCCESS, FAIL
}
