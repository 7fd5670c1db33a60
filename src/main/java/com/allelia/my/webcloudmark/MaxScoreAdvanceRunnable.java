/*
 * Delayed task from the marking keypad that commits the score once the delay ends.
 */
package com.allelia.my.webcloudmark;

class MaxScoreAdvanceRunnable implements Runnable {
    final MarkKeyClickListener owner;
    MaxScoreAdvanceRunnable(MarkKeyClickListener listener){
        owner = listener;
    }

    @Override
    public void run() {
        owner.activity.commitScore();
    }
}
