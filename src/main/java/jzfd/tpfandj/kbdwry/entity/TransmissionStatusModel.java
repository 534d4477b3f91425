/*
 * Records which TransmissionType is under way at one position and how far it has got.
 */
package jzfd.tpfandj.kbdwry.entity;

import jzfd.tpfandj.kbdwry.entity.event.TransmissionType;

public class TransmissionStatusModel {
    /**
     * Position and type are final and set only by a constructor, and progress has no setter, so an
     * instance never changes after it is built.
     */
    private final int position;
    private int progress;
    private final TransmissionType type;

    /**
     * Leaves progress at its default of 0.
     */
    public TransmissionStatusModel(int position, TransmissionType type) {
        this.position = position;
        this.type = type;
    }

    public TransmissionStatusModel(int position, TransmissionType type, int progress) {
        this.position = position;
        this.type = type;
        this.progress = progress;
    }

    public int getPosition() {
        return this.position;
    }

    public int getProgress() {
        return this.progress;
    }

    public TransmissionType getType() {
        return this.type;
    }
}
