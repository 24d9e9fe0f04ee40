/*
 * Lowers an AtvEventPP's _diff by one per tick; with init's 1000 ms interval, that counts the wait
 * in seconds.
 */
package com.solvira.mytrot_gain.atv.event;

import android.os.CountDownTimer;

public class DiffCountDownTimer extends CountDownTimer {
    private final AtvEventPP atv;

    public DiffCountDownTimer(AtvEventPP atv, long startTime, long interval) {
        super(startTime, interval);
        this.atv = atv;
    }

    @Override
    public void onFinish() {

    }

    @Override
    public void onTick(long millisUntilFinished) {
        atv._diff -= 1;
    }
}
