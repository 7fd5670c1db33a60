/*
 * Delayed task from the marking keypad that commits the current score when the delay ends.
 */
package com.allelia.my.webcloudmark;

class ChoiceAdvanceRunnable implements Runnable {
    final MarkKeyClickListener owner;
    ChoiceAdvanceRunnable(MarkKeyClickListener listener){
        owner = listener;
    }

    @Override
    public void run() {
        owner.activity.commitScore();
    }
}
