/*
 * Turns taps on the score keypad into input for the activity. "全零" clears every score, "#" is
 * ignored, and any other key text is passed to handleInputKey. When auto-commit is on, a key other
 * than "." can also schedule commitScore a tenth of a second after the entry is applied.
 */
package com.allelia.my.webcloudmark;

import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;


class ScoreKeyItemClickListener implements AdapterView.OnItemClickListener {
    final MarkActivity activity;

    ScoreKeyItemClickListener(MarkActivity markActivity) {
        this.activity = markActivity;
    }

    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The key's label is read from its bt_score TextView, so the action depends on the text
        // shown rather than on the position.
        String scoreText = (String) ((TextView) view.findViewById(R.id.bt_score)).getText();
        if (scoreText.equals("全零")) {
            this.activity.clearAllScores();
        } else if (scoreText.equals(".")) {
            this.activity.handleInputKey(".");
        } else if (!scoreText.equals("#")) {
            this.activity.handleInputKey(scoreText);
            // 自动提交：按步给分且分值只有一位数时，输入后即提交
            if (this.activity.autoCommit) {
                String step = this.activity.markData.getItem().getStep();
                String markchoice = this.activity.markData.getSubitem()
                        .get(this.activity.currentSubitemIndex).getMarkchoice();
                int maxmark = this.activity.markData.getSubitem()
                        .get(this.activity.currentSubitemIndex).getMaxmark();

                // All three cases need step "1". With no choice list, the maximum mark must be
                // below ten. With at most five choices, any list qualifies. With more, the largest
                // choice must be below ten; for example "0:2:4:6:8:10" has six entries and a
                // maximum of 10, so it does not submit.
                if (markchoice.equals("")) {
                    if (step.equals("1") && maxmark < 10) {
                        new Handler().postDelayed(new AutoSubmitRunnable(this), 100);
                    }
                } else {
                    String[] split = markchoice.split(":");
                    float maxFloat;
                    if (split.length <= 5 && step.equals("1")) {
                        new Handler().postDelayed(new AutoSubmitChoiceRunnable(this), 100);
                    } else {
                        maxFloat = Float.parseFloat(split[0]);
                        for (String aSplit : split) {
                            if (Float.parseFloat(aSplit) > maxFloat) {
                                maxFloat = Float.parseFloat(aSplit);
                            }
                        }
                        if (maxFloat < 10.0f && step.equals("1")) {
                            new Handler().postDelayed(new AutoSubmitFloatRunnable(this), 100);
                        }
                    }
                }
            }
        }
    }
}
