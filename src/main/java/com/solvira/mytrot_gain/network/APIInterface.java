/*
 * Declares the app's server calls as Retrofit endpoints, each a form-encoded POST whose reply is
 * read as a raw Gson JsonObject. A Retrofit such as the one from APIClient.getClient() builds the
 * implementation, and each Call it returns can be executed or enqueued only once, so a retry needs
 * call.clone(). Handing a Call to a CustomJsonHttpResponseHandler turns the reply into code, msg
 * and body. Every method sends user_no as a String, so the server receives the member number as
 * text.
 */
package com.solvira.mytrot_gain.network;

import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The app's JSON API. Every reply is {"code": int, "msg": string, "data": ...}; the path is the
 * method name with its first '_' as '/'.
 */
public interface APIInterface {
    /**
     * app_version and app_code are both Strings, so passing them in the wrong order still compiles
     * and only the server sees the mix-up.
     */
    @FormUrlEncoded
    @POST("common/check_app_version")
    Call<JsonObject> common_check_app_version(@Field("user_no") String user_no, @Field("os_type") String os_type,
                                              @Field("app_version") String app_version, @Field("app_code") String app_code);

    /**
     * The argument order here is app_code before app_version, the reverse of
     * common_check_app_version, so a caller that copies one call into the other swaps the two
     * values without any compiler error.
     */
    @FormUrlEncoded
    @POST("member/login_after")
    Call<JsonObject> member_login_after(@Field("user_no") String user_no, @Field("os_type") String os_type, @Field("app_code") String app_code,
                                        @Field("app_version") String app_version, @Field("fcm_token") String fcm_token);

    @FormUrlEncoded
    @POST("memberMission/get")
    Call<JsonObject> memberMission_get(@Field("user_no") String user_no);

    @FormUrlEncoded
    @POST("attendance/attendance")
    Call<JsonObject> attendance_attendance(@Field("user_no") String user_no);

    /**
     * Int fields are sent as decimal text, so page_size 20 and last_no 0 reach the server as
     * page_size=20&last_no=0, and a null String such as gender is left out of the body.
     */
    @FormUrlEncoded
    @POST("artist/vote_listing")
    Call<JsonObject> artist_vote_listing(@Field("user_no") String user_no, @Field("page_size") int page_size, @Field("last_no") int last_no,
                                         @Field("sort") String sort, @Field("gender") String gender);

    @FormUrlEncoded
    @POST("vote/my_vote_ticket_info")
    Call<JsonObject> vote_my_vote_ticket_info(@Field("user_no") String user_no);

    @FormUrlEncoded
    @POST("vote/put_ticket_init")
    Call<JsonObject> vote_put_ticket_init(@Field("user_no") String user_no);

    /**
     * vote_cnt is the number of tickets to put on artist_no in a single request.
     */
    @FormUrlEncoded
    @POST("vote/do_vote")
    Call<JsonObject> vote_do_vote(@Field("user_no") String user_no, @Field("artist_no") int artist_no, @Field("vote_cnt") int vote_cnt);

    @FormUrlEncoded
    @POST("logClick/add_log")
    Call<JsonObject> logClick_add_log(@Field("user_no") String user_no, @Field("code") String code);

    @FormUrlEncoded
    @POST("logClick/my_action_info")
    Call<JsonObject> logClick_my_action_info(@Field("user_no") String user_no, @Field("goods_code") String goods_code);

    /**
     * kind is an int and memo free text; both travel as form fields next to user_no.
     */
    @FormUrlEncoded
    @POST("vote/put_ticket_ad")
    Call<JsonObject> vote_put_ticket_ad(@Field("user_no") String user_no, @Field("kind") int kind, @Field("memo") String memo);

    /**
     * ad_name carries the name() of a Constants.enum_ad value, for example g_reward, matching the
     * ad order the server sends.
     */
    @FormUrlEncoded
    @POST("vote/put_ticket_ad_point")
    Call<JsonObject> vote_put_ticket_ad_point(@Field("user_no") String user_no, @Field("ad_name") String ad_name,
                                              @Field("booster_yn") String booster_yn, @Field("android_id") String android_id);

    @FormUrlEncoded
    @POST("memberItem/get_all")
    Call<JsonObject> memberItem_get_all(@Field("user_no") String user_no, @Field("item_type") String item_type);

    @FormUrlEncoded
    @POST("member/get_rcmd_code")
    Call<JsonObject> member_get_rcmd_code(@Field("user_no") String user_no);

    @FormUrlEncoded
    @POST("member/get_by_no")
    Call<JsonObject> member_get_by_no(@Field("user_no") String user_no);

    @FormUrlEncoded
    @POST("ppobkki/get_list")
    Call<JsonObject> ppobkki_get_list(@Field("user_no") String user_no);

    @FormUrlEncoded
    @POST("ppobkki/play")
    Call<JsonObject> ppobkki_play(@Field("user_no") String user_no, @Field("no") int no);

    @FormUrlEncoded
    @POST("ppobkki/run_time_cheat")
    Call<JsonObject> ppobkki_run_time_cheat(@Field("user_no") String user_no);

    @FormUrlEncoded
    @POST("member/out")
    Call<JsonObject> member_out(@Field("user_no") String user_no);

    @FormUrlEncoded
    @POST("member/update_favorite_artist")
    Call<JsonObject> member_update_favorite_artist(@Field("user_no") String user_no, @Field("artist_no") int artist_no);

    @FormUrlEncoded
    @POST("memberMission/check_mission_view_blog")
    Call<JsonObject> memberMission_check_mission_view_blog(@Field("user_no") String user_no);

    @FormUrlEncoded
    @POST("memberAlram/get")
    Call<JsonObject> memberAlram_get(@Field("user_no") String user_no);

    /**
     * The five flags are all Strings, in the order favorite, community, event, admin, etc, so a
     * swapped pair compiles and sets the wrong preference.
     */
    @FormUrlEncoded
    @POST("memberAlram/set_all")
    Call<JsonObject> memberAlram_set_all(@Field("user_no") String user_no, @Field("favorite_yn") String favorite_yn,
                                         @Field("community_yn") String community_yn, @Field("event_yn") String event_yn,
                                         @Field("admin_yn") String admin_yn, @Field("etc_yn") String etc_yn);

    // AlertPop's popups
    @FormUrlEncoded
    @POST("member/update_nick")
    Call<JsonObject> member_update_nick(@Field("user_no") String user_no, @Field("nick") String nick);

    /**
     * The phone number goes as plain form text exactly as given.
     */
    @FormUrlEncoded
    @POST("member/update_phone")
    Call<JsonObject> member_update_phone(@Field("user_no") String user_no, @Field("phone") String phone);

    /**
     * rcmd_code is sent as typed; this call makes no check on its format.
     */
    @FormUrlEncoded
    @POST("member/put_rcmd_code")
    Call<JsonObject> member_put_rcmd_code(@Field("user_no") String user_no, @Field("rcmd_code") String rcmd_code);
}
