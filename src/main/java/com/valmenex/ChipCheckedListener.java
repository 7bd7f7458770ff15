/*
 * Passes a compound button's checked-state change on to two listeners stored on a Chip. The
 * MaterialCheckable listener read from chip.f is called first and receives the Chip itself. The
 * platform listener read from chip.e is called second and receives the original button.
 */
package com.valmenex;

import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;
import com.google.android.material.internal.MaterialCheckable;

public final class ChipCheckedListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * This Chip's two listener fields are read again on each change, so listeners replaced after
     * construction are still honoured.
     */
    public final Chip chip;

    public ChipCheckedListener(Chip chip) {
        this.chip = chip;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        Chip chip = this.chip;
        MaterialCheckable.OnCheckedChangeListener onCheckedChangeListener = chip.f;
        // Either listener may be null and is then skipped without affecting the other.
        if (onCheckedChangeListener != null) {
            onCheckedChangeListener.a(chip, z);
        }
        CompoundButton.OnCheckedChangeListener onCheckedChangeListener2 = chip.e;
        if (onCheckedChangeListener2 != null) {
            onCheckedChangeListener2.onCheckedChanged(compoundButton, z);
        }
    }
}
