/*
 * Seek bar listener that keeps the bar's latest progress in the public progress field for a
 * MeiyanSet_guke.
 */
package com.net.meetu.redirect.resolverB.interface4.agora.guke;

import android.widget.SeekBar;

class SeekBarProgressListener implements SeekBar.OnSeekBarChangeListener{
    final MeiyanSet_guke beautySet;

    public int progress;

    SeekBarProgressListener(MeiyanSet_guke beautySet) {
        this.beautySet=beautySet;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Stored on every change, whether it comes from the user or from code.
        this.progress=progress;
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        int current = this.progress;
    }
}
