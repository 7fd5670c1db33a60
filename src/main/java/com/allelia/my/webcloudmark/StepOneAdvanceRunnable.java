/*
 * Delayed task from the marking keypad that commits the current score when the delay ends.
 */
package com.allelia.my.webcloudmark;

class StepOneAdvanceRunnable implements Runnable {
    final MarkKeyClickListener owner;
    StepOneAdvanceRunnable(MarkKeyClickListener listener){
        owner = listener;
    }

    @Override
    public void run() {
        owner.activity.commitScore();
    }
}
