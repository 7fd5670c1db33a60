/*
 * Declares the Retrofit endpoints of the mark service. Every POST is form-encoded and sends its
 * whole request as one JSON string in the field jsonstr, and the reply is parsed into the named
 * bean. The relative paths resolve against the base URL that RetrofitClient gives. The home page
 * is the exception: it is fetched by GET from a full URL passed in at call time.
 */
package com.allelia.my.webcloudmark.api;

import com.allelia.my.webcloudmark.model.BufferBean;
import com.allelia.my.webcloudmark.model.LoginBean;
import com.allelia.my.webcloudmark.model.MarkBean;
import com.allelia.my.webcloudmark.model.NewTaskBean;
import com.allelia.my.webcloudmark.model.QuanJuanBean;
import com.allelia.my.webcloudmark.model.QuitSystemBean;
import com.allelia.my.webcloudmark.model.ResetPswdBean;
import com.allelia.my.webcloudmark.model.RoleBean;
import com.allelia.my.webcloudmark.model.ShouyeBean;
import com.allelia.my.webcloudmark.model.SubmitBean;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * submitMark and submitMarkAgain send identical requests to the same path with the same field, so
 * only the calling code tells them apart.
 */
public interface MarkApi {
    //登录
    @FormUrlEncoded
    @POST("login")
    Call<LoginBean> login(@Field("jsonstr") String jsonstr);

    //重置密码
    @FormUrlEncoded
    @POST("changepwd")
    Call<ResetPswdBean> changePassword(@Field("jsonstr") String jsonstr);

    //获取用户账户下的试卷列表
    @FormUrlEncoded
    @POST("roleList")
    Call<RoleBean> getRoles(@Field("jsonstr") String jsonstr);

    //初始化阅卷参数
    @FormUrlEncoded
    @POST("initMark")
    Call<MarkBean> initMark(@Field("jsonstr") String jsonstr);

    //提交评分得分
    @FormUrlEncoded
    @POST("submitMark")
    Call<SubmitBean> submitMark(@Field("jsonstr") String jsonstr);

    //进入新任务阅卷模式
    @FormUrlEncoded
    @POST("getNewTask")
    Call<NewTaskBean> getNewTask(@Field("jsonstr") String jsonstr);

    //进入的缓冲任务阅卷模式
    @FormUrlEncoded
    @POST("getBufferTask")
    Call<BufferBean> getBufferTask(@Field("jsonstr") String jsonstr);

    //获取全卷数据
    @FormUrlEncoded
    @POST("getFullimage")
    Call<QuanJuanBean> getFullImage(@Field("jsonstr") String jsonstr);

    //退出系统
    @FormUrlEncoded
    @POST("quitSystem")
    Call<QuitSystemBean> quitSystem(@Field("jsonstr") String jsonstr);



    //再次提交
    @FormUrlEncoded
    @POST("submitMark")
    Call<SubmitBean> submitMarkAgain(@Field("jsonstr") String jsonstr);

    //首页
    @GET
    Call<ShouyeBean> getHomePage(@Url String url);
}
