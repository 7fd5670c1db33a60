/*
 * Delayed task the score keypad posts to commit the score when the largest listed choice is below
 * ten.
 */
package com.allelia.my.webcloudmark;

class AutoSubmitFloatRunnable implements Runnable {
    final ScoreKeyItemClickListener owner;

    AutoSubmitFloatRunnable(ScoreKeyItemClickListener scoreKeyItemClickListener) {
        this.owner = scoreKeyItemClickListener;
    }

    public void run() {
        this.owner.activity.commitScore();
    }
}
