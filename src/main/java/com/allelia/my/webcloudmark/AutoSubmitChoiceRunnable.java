/*
 * Delayed task the score keypad posts to commit the score when a stepped subitem has at most five
 * choices.
 */
package com.allelia.my.webcloudmark;

class AutoSubmitChoiceRunnable implements Runnable {
    final ScoreKeyItemClickListener owner;

    AutoSubmitChoiceRunnable(
            ScoreKeyItemClickListener scoreKeyItemClickListener) {
        this.owner = scoreKeyItemClickListener;
    }

    public void run() {
        this.owner.activity.commitScore();
    }
}
