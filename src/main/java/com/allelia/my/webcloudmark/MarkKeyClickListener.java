/*
 * Handles taps on the marking keypad grid, reading each key's label from its bt_score text view.
 * "全零" clears all scores, "." and other labels go to the activity as input, and "#" does nothing.
 * When autoCommit is on, a commit may be scheduled 500 ms later, depending on the current
 * subitem's score range.
 */
package com.allelia.my.webcloudmark;

import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.allelia.my.webcloudmark.model.MarkBean;

class MarkKeyClickListener implements AdapterView.OnItemClickListener {
    final MarkActivity activity;
    MarkKeyClickListener(MarkActivity marktActivity){
        activity = marktActivity;
    }

	@Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The label, not the position, decides what a key does, so the adapter's layout sets the
        // keypad's meaning.
        String keyString = (String) ((TextView) view.findViewById(R.id.bt_score)).getText();
        if (keyString.equals("全零")){
            activity.clearAllScores();
        }else if(keyString.equals(".")){

            activity.handleInputKey(".");
        }else if (keyString.equals("#")){
            // "#" is ignored
        }else{

            activity.handleInputKey(keyString);
            if(activity.autoCommit){

                String mstepscore = activity.markData.getItem().getStep();
                String choicescore = activity.markData.getSubitem().get(activity.currentSubitemIndex).getMarkchoice();
                int maxscore = activity.markData.getSubitem().get(activity.currentSubitemIndex).getMaxmark();
                // With no choice list, auto-commit happens only when the item step is "1" and the
                // subitem's maximum mark is below 10.
                if(choicescore.equals("")){
                    if(mstepscore.equals("1")){

                        if(maxscore<10){
                            // new Handler() binds to the current thread's looper, so the delayed
                            // commit runs back on the UI thread.
                            new Handler().postDelayed(new StepOneAdvanceRunnable(this), 500);
                        }

                    }


                }else{
                    // markchoice is a colon-separated list; for example "0:1:2:3" splits into four
                    // values and takes the five-or-fewer branch.
                    String[] choiceScores = choicescore.split(":");


                    if(choiceScores.length<=5){

                        new Handler().postDelayed(new ChoiceAdvanceRunnable(this), 500);

                    }else{

                        // With more than five choices the largest is found; for example
                        // "0:2:4:6:8:12" gives 12, so nothing is scheduled.
                        float temscore = Float.parseFloat(choiceScores[0]);
                        for(String string:choiceScores){
                            float tem= Float.parseFloat(string);
                            if(tem>temscore){
                                temscore = Float.parseFloat(string);
                            }
                        }
                        if(temscore<10){
                            new Handler().postDelayed(new MaxScoreAdvanceRunnable(this), 500);
                        }
                    }


                }

            }

        }



    }







}
