/*
 * Handles the response that loads marking data into MarkActivity. On flag "1" with data it sets up
 * the first subitem's choices and stores the data. It then works out the image base address and
 * copies tasks, teacher progress and buffered task ids into the activity. It also preloads page
 * images for the current and next task and shows the current page. Flag "0" shows the server's
 * message, and both that and a missing data block set hasTask to false.
 */
package com.allelia.my.webcloudmark;

import android.widget.Toast;

import com.allelia.my.webcloudmark.api.ApiCallback;
import com.allelia.my.webcloudmark.model.MarkBean;
import com.allelia.my.webcloudmark.utils.ExceptionHandle;
import com.allelia.my.webcloudmark.utils.SharedPrefUtil;

import retrofit2.Call;

class MarkLoadCallback extends ApiCallback<MarkBean> {
    final MarkActivity activity;
    MarkLoadCallback(MarkActivity markActivity){
        activity = markActivity;
    }

	@Override
    public void onResponse(Call<MarkBean> call, MarkBean markBean) {
        if(markBean.getFlag().equals("1")){


            if(markBean==null) return;
            if(markBean.getData()!=null){

                // Choices are set up for subitem index 0 from the new data before markData is
                // replaced.
                activity.setupSubitemChoices(markBean.getData(),0);
                activity.markData = markBean.getData();
                // This load uses imageBaseUrl as it was before the paper's image url is read below.
                activity.loadPageImages(activity.imageBaseUrl,activity.markData.getSubitem(),activity.currentTaskIndex);
               if(activity.markData.getPaper()!=null){
                   MarkBean.DataBean.PaperBean paperBean = activity.markData.getPaper();
                   // Empty urls and urls starting with "http" are kept. Any other value makes
                   // imageBaseUrl the stored weburl base instead.
                   activity.imageBaseUrl = paperBean.getImageurl();
                   // relative image urls are resolved against the configured server address
                   if(activity.imageBaseUrl==null ||activity.imageBaseUrl.length()<=0
                           ||(activity.imageBaseUrl.length()>4 &&activity.imageBaseUrl.toLowerCase().startsWith("http"))){

                   }else{
                       activity.imageBaseUrl = (String)SharedPrefUtil.getSharedPreference(activity,"userInfo","weburl","");
                       String lowerUrl = activity.imageBaseUrl.toLowerCase();
                       // A weburl ending in "/school" has "school" replaced with "allelia/". For
                       // example, "…/school" becomes "…/allelia/". Any other weburl gets
                       // "/allelia/" appended.
                       if(lowerUrl.endsWith("/school")){
                           // The suffix match is case-insensitive, so ".../School" also qualifies,
                           // and the prefix keeps its original case.
                           activity.imageBaseUrl = activity.imageBaseUrl.substring(0, activity.imageBaseUrl.length() - "school".length()) + "allelia/";
                       }else {
                           activity.imageBaseUrl = (String)SharedPrefUtil.getSharedPreference(activity,"userInfo","weburl","")+"/allelia/";
                       }
                   }
               }

               if(activity.markData.getTask()!=null){
                   activity.dataList = activity.markData.getTask();
                   // unmarkedCount is the number of tasks in this response.
                   activity.unmarkedCount = activity.markData.getTask().size();
               }
               if(activity.markData.getTeacher()!=null){
                   activity.teacher = activity.markData.getTeacher();
                   // finishcnt arrives as a string; a non-numeric value makes parseInt throw
                   // NumberFormatException.
                   activity.markedCount = Integer.parseInt(activity.teacher.getFinishcnt());

               }
               if(activity.markData.getItem()!=null){
                   activity.markData.getItem();

                   // Pages for the current task and the next one are both requested with the
                   // resolved base address.
                   activity.loadPageImages(activity.imageBaseUrl,activity.markData.getSubitem(),activity.currentTaskIndex);
                   activity.loadPageImages(activity.imageBaseUrl,activity.markData.getSubitem(),activity.currentTaskIndex+1);

                   // The page is shown only when there is at least one subitem; otherwise a toast
                   // reports that there is no image information.
                   if(activity.markData.getSubitem().size()>0){
                       activity.loadAndShowPage(activity.imageBaseUrl,activity.markData.getSubitem(),activity.currentTaskIndex);
                   }else{
                      Toast.makeText(activity.context,"没有图片信息",Toast.LENGTH_SHORT).show();
                   }
               }




                // recentTaskIds is replaced only when bufferTask is present; otherwise the earlier
                // list stays.
                if(activity.markData.getBufferTask()!=null){
                    activity.recentTaskIds = activity.markData.getBufferTask();
                }


            }else{
                Toast.makeText(activity,"没有阅卷数据",Toast.LENGTH_SHORT).show();
                // Clearing hasTask tells the activity there is nothing to mark.
                activity.hasTask = false;
            }


        }else if(markBean.getFlag().equals("0")){
            Toast.makeText(activity,markBean.getMsg(),Toast.LENGTH_SHORT).show();
            activity.hasTask = false;
        }
    }

    @Override
    public void onFailure(Call<MarkBean> call, Throwable t) {
        // The toast text comes from ExceptionHandle's mapping of the throwable and is shown
        // through activity.context.
        Toast.makeText(activity.context,ExceptionHandle.handle(t).message,Toast.LENGTH_SHORT).show();
    }
}
