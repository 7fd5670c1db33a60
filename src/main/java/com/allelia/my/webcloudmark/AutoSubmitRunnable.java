/*
 * Delayed task the score keypad posts to commit a stepped score whose maximum mark is below ten.
 */
package com.allelia.my.webcloudmark;

class AutoSubmitRunnable implements Runnable {
    final ScoreKeyItemClickListener owner;

    AutoSubmitRunnable(ScoreKeyItemClickListener scoreKeyItemClickListener) {
        this.owner = scoreKeyItemClickListener;
    }

    public void run() {
        this.owner.activity.commitScore();
    }
}
