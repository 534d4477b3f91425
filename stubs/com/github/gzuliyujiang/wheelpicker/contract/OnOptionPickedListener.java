package com.github.gzuliyujiang.wheelpicker.contract;

/**
 * Stand-in for AndroidPicker WheelPicker's listener (not served by any registry): called with the
 * position and the item that the user picked.
 */
public interface OnOptionPickedListener {
    void onOptionPicked(int position, Object item);
}
