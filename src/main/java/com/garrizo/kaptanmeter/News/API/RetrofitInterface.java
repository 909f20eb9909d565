/*
 * Declares one Retrofit GET call with its search, page size and sort order fixed in the path,
 * parsed into ProfileDAta.
 */
package com.garrizo.kaptanmeter.News.API;

import retrofit2.Call;
import retrofit2.http.GET;

public interface RetrofitInterface {


    @GET("v2/everything?q=Imran khan 100 days&pageSize=100&sortBy=publishedAt&apiKey=YOUR_API_KEY")
    Call<ProfileDAta> getRecentNews();

}
