/*
 * Adapts Retrofit's Callback so that subclasses handle only a decoded body, or else a failure.
 * onFailure is left for subclasses to implement. A successful reply can still carry a null body,
 * so subclasses check it.
 */
package com.allelia.my.webcloudmark.api;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

/**
 * Hands the reply's body to onResponse(Call, T). A reply with an HTTP error status goes to
 * onFailure as an HttpException.
 */
public abstract class ApiCallback<T> implements Callback<T> {

    /**
     * Receives the body of a 2xx reply.
     */
    public abstract void onResponse(Call<T> call, T body);

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        if (response.isSuccessful()) {
            onResponse(call, response.body());
        } else {
            onFailure(call, new HttpException(response));
        }
    }
}
