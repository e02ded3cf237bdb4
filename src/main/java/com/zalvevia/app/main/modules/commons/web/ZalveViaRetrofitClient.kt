/*
 * Declares the backend's HTTP API as a Retrofit interface, from which Retrofit builds an
 * implementation at runtime; each method maps one request (verb, path, query, JSON body or
 * multipart parts) to a typed response. Every method but signInSilently returns an RxJava 2
 * Observable, which sends its request when subscribed and sends it again on each new subscription.
 * Calls tied to the signed-in user carry the literal header RequiresAuth: true, and the rest go
 * out without it. Paths are fixed in annotations, except that comment reading, posting and
 * replying take a URL from the caller.
 */
package com.zalvevia.app.main.modules.commons.web

import com.zalvevia.app.main.modules.commons.web.data.BankTransferRequest
import com.zalvevia.app.main.modules.commons.web.data.BaseResponse
import com.zalvevia.app.main.modules.commons.web.data.CommentRequest
import com.zalvevia.app.main.modules.commons.web.data.CreateHmiPostRequest
import com.zalvevia.app.main.modules.commons.web.data.CreateTextMemeRequest
import com.zalvevia.app.main.modules.commons.web.data.DevicePushTokenRegistrationRequest
import com.zalvevia.app.main.modules.commons.web.data.InitReferralProgramTransactionRequest
import com.zalvevia.app.main.modules.commons.web.data.ReplyCommentRequest
import com.zalvevia.app.main.modules.commons.web.data.ResetPasswordRequest
import com.zalvevia.app.main.modules.commons.web.data.SignInRequest
import com.zalvevia.app.main.modules.commons.web.data.SignUpRequest
import com.zalvevia.app.main.modules.commons.web.data.UpdateReaderModeRequest
import com.zalvevia.app.main.modules.commons.web.data.UpdateScreenNameRequest
import com.zalvevia.app.main.modules.commons.web.data.ValidatePasswordRequest
import com.zalvevia.app.main.modules.commons.web.data.VendAirtimeRequest
import com.zalvevia.app.main.modules.commons.web.data.WalletCashOutRequest
import com.zalvevia.app.main.modules.commons.web.data.response.CreateBetForumPostResponse
import com.zalvevia.app.main.modules.commons.web.data.response.CreateHmiPostResponse
import com.zalvevia.app.main.modules.commons.web.data.response.CreateMemeResponse
import com.zalvevia.app.main.modules.commons.web.data.response.GetAccountInformationResponse
import com.zalvevia.app.main.modules.commons.web.data.response.GetAdvertResponse
import com.zalvevia.app.main.modules.commons.web.data.response.GetBetForumPostDetailsResponse
import com.zalvevia.app.main.modules.commons.web.data.response.GetBetForumPostsResponse
import com.zalvevia.app.main.modules.commons.web.data.response.GetCommentRepliesResponse
import com.zalvevia.app.main.modules.commons.web.data.response.GetHmiPostDetailsResponse
import com.zalvevia.app.main.modules.commons.web.data.response.GetHmiPostsResponse
import com.zalvevia.app.main.modules.commons.web.data.response.GetMemeDetailsResponse
import com.zalvevia.app.main.modules.commons.web.data.response.GetMemesResponse
import com.zalvevia.app.main.modules.commons.web.data.response.GetNewsFeedDetailsResponse
import com.zalvevia.app.main.modules.commons.web.data.response.GetNewsFeedResponse
import com.zalvevia.app.main.modules.commons.web.data.response.GetPendingTransferReportResponse
import com.zalvevia.app.main.modules.commons.web.data.response.GetPostCommentsResponse
import com.zalvevia.app.main.modules.commons.web.data.response.GetReferralProgramSubscriptionStatusResponse
import com.zalvevia.app.main.modules.commons.web.data.response.GetReferrerProgramConfigResponse
import com.zalvevia.app.main.modules.commons.web.data.response.GetSimilarBetForumPosts
import com.zalvevia.app.main.modules.commons.web.data.response.GetSimilarHmiPostsResponse
import com.zalvevia.app.main.modules.commons.web.data.response.GetSimilarNewsFeedResponse
import com.zalvevia.app.main.modules.commons.web.data.response.GetSupportedBanksResponse
import com.zalvevia.app.main.modules.commons.web.data.response.GetSupportedNetworksResponse
import com.zalvevia.app.main.modules.commons.web.data.response.GetTagsResponse
import com.zalvevia.app.main.modules.commons.web.data.response.GetTransactionHistoryResponse
import com.zalvevia.app.main.modules.commons.web.data.response.GetTransferHistoryResponse
import com.zalvevia.app.main.modules.commons.web.data.response.GetVideoPostDetailsResponse
import com.zalvevia.app.main.modules.commons.web.data.response.GetVideoPostsResponse
import com.zalvevia.app.main.modules.commons.web.data.response.GetWalletBalanceResponse
import com.zalvevia.app.main.modules.commons.web.data.response.InitSubscriptionTransactionResponse
import com.zalvevia.app.main.modules.commons.web.data.response.PostActivityResponse
import com.zalvevia.app.main.modules.commons.web.data.response.SearchPostsResponse
import com.zalvevia.app.main.modules.commons.web.data.response.SignInResponse
import com.zalvevia.app.main.modules.commons.web.data.response.SubscriberDetailsResponse

import io.reactivex.Observable

import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * Every fixed path starts with a slash, so Retrofit resolves it from the host root of the base URL
 * and drops any path segment the base URL carries. With a body-typed Observable, a non-2xx status
 * reaches the subscriber as an HttpException in onError, not as an emitted response.
 */
interface ZalveViaRetrofitClient {

    /**
     * Public call with no RequiresAuth header; the request object becomes the body through the
     * Retrofit instance's converter. It returns the same profile type as getSubscriberDetails.
     */
    @POST("/api/v1/subscriber/public/sign-up")
    fun signUp(@Body signUpRequest: SignUpRequest): Observable<SubscriberDetailsResponse>

    /**
     * Shares its endpoint and body with signInSilently; only the return type differs.
     */
    @POST("/api/v1/app-auth/sign-in")
    fun signIn(@Body signInRequest: SignInRequest): Observable<SignInResponse>

    /**
     * Returning a Call lets this run with execute() or enqueue() outside an Rx chain; a Call can
     * run once, so a retry must clone() it first.
     */
    @POST("/api/v1/app-auth/sign-in")
    fun signInSilently(@Body signInRequest: SignInRequest): Call<SignInResponse>

    /**
     * The email travels in the query string of a GET, percent-encoded by Retrofit, not in a body.
     */
    @GET("/api/v1/app-auth/initiate-password-reset")
    fun initiatePasswordReset(@Query("email") email: String): Observable<BaseResponse>

    /**
     * Completes the flow started by initiatePasswordReset; what ties the two together lives in the
     * request object.
     */
    @POST("/api/v1/app-auth/complete-password-reset")
    fun completeResetPassword(@Body resetPasswordRequest: ResetPasswordRequest): Observable<BaseResponse>

    /**
     * Kotlin callers that omit version send appVersion=1; page and size are sent exactly as given,
     * with no range check here.
     */
    @GET("/api/v1/home-post")
    @Headers("RequiresAuth: true")
    fun getHomePosts(@Query("page") page: Int,
                     @Query("size") size: Int,
                     @Query("appVersion") version: Int = 1): Observable<SearchPostsResponse>

    /**
     * The search text goes out as the query parameter, encoded by Retrofit, with the same paging
     * and appVersion default as getHomePosts.
     */
    @GET("/api/v1/search")
    @Headers("RequiresAuth: true")
    fun searchPosts(@Query("query") query: String,
                    @Query("page") page: Int,
                    @Query("size") size: Int,
                    @Query("appVersion") version: Int = 1): Observable<SearchPostsResponse>

    /**
     * All post types go as one comma-joined value of validPostTypes, not as repeated parameters,
     * so the caller builds the string.
     */
    @GET("/api/v1/home-post/by-type")
    @Headers("RequiresAuth: true")
    fun getPostsByType(@Query("validPostTypes") validPostTypesCsv: String,
                       @Query("page") page: Int,
                       @Query("size") size: Int): Observable<SearchPostsResponse>

    /**
     * Returns GetMemesResponse, while getMyMemePosts on the same resource returns the shared
     * SearchPostsResponse.
     */
    @GET("/api/v1/meme")
    @Headers("RequiresAuth: true")
    fun getMemes(@Query("page") page: Int, @Query("size") size: Int): Observable<GetMemesResponse>

    @GET("/api/v1/meme/my-posts")
    @Headers("RequiresAuth: true")
    fun getMyMemePosts(@Query("page") page: Int, @Query("size") size: Int): Observable<SearchPostsResponse>

    /**
     * The detail calls use different query names (memeIdentifier here, postIdentifier,
     * videoPostIdentifier, newsFeedIdentifier elsewhere), so an identifier only works with its
     * matching method.
     */
    @GET("/api/v1/meme/view")
    @Headers("RequiresAuth: true")
    fun getMemeDetails(@Query("memeIdentifier") memeIdentifier: String): Observable<GetMemeDetailsResponse>

    /**
     * Same paging pair as the other feeds; the result type is shared with getMyHmiPosts.
     */
    @GET("/api/v1/hmi")
    @Headers("RequiresAuth: true")
    fun getHmiPosts(@Query("page") page: Int, @Query("size") size: Int): Observable<GetHmiPostsResponse>

    @GET("/api/v1/hmi/my-posts")
    @Headers("RequiresAuth: true")
    fun getMyHmiPosts(@Query("page") page: Int, @Query("size") size: Int): Observable<GetHmiPostsResponse>

    @GET("/api/v1/hmi/view")
    @Headers("RequiresAuth: true")
    fun getHmiPostDetails(@Query("postIdentifier") postIdentifier: String): Observable<GetHmiPostDetailsResponse>

    @GET("/api/v1/bet-forum")
    @Headers("RequiresAuth: true")
    fun getBetForumPosts(@Query("page") page: Int, @Query("size") size: Int): Observable<GetBetForumPostsResponse>

    @GET("/api/v1/bet-forum/my-posts")
    @Headers("RequiresAuth: true")
    fun getMyBetForumPosts(@Query("page") page: Int, @Query("size") size: Int): Observable<GetBetForumPostsResponse>

    @GET("/api/v1/bet-forum/view")
    @Headers("RequiresAuth: true")
    fun getBetForumPostDetails(@Query("postIdentifier") postIdentifier: String): Observable<GetBetForumPostDetailsResponse>

    @GET("/api/v1/news-feed")
    @Headers("RequiresAuth: true")
    fun getNewsFeeds(@Query("page") page: Int, @Query("size") size: Int): Observable<GetNewsFeedResponse>

    /**
     * Sits under a public path yet still carries the RequiresAuth header, unlike getTrending,
     * getTags and getSimilarNewsFeeds.
     */
    @GET("/api/v1/news-feed/public/browse")
    @Headers("RequiresAuth: true")
    fun getNewsFeedDetails(@Query("newsFeedIdentifier") newsFeedIdentifier: String): Observable<GetNewsFeedDetailsResponse>

    /**
     * No RequiresAuth header, so the request goes out without the marker.
     */
    @GET("/api/v1/news-feed/public/trending")
    fun getTrending(@Query("page") page: Int, @Query("size") size: Int): Observable<GetNewsFeedResponse>

    @GET("/api/v1/news-feed/public/tags")
    fun getTags(): Observable<GetTagsResponse>

    /**
     * The tag is one query value, typically taken from what getTags returns.
     */
    @GET("/api/v1/news-feed/public/by-tag")
    @Headers("RequiresAuth: true")
    fun getNewsFeedsByTag(@Query("tag") tag: String,
                          @Query("page") page: Int,
                          @Query("size") size: Int): Observable<GetNewsFeedResponse>

    /**
     * Keyed by newsFeedIdentifier, with no paging and no RequiresAuth header.
     */
    @GET("/api/v1/news-feed/public/similar")
    fun getSimilarNewsFeeds(@Query("newsFeedIdentifier") newsFeedIdentifier: String): Observable<GetSimilarNewsFeedResponse>

    @GET("/api/v1/video-post")
    @Headers("RequiresAuth: true")
    fun getVideoPosts(@Query("page") page: Int, @Query("size") size: Int): Observable<GetVideoPostsResponse>

    /**
     * The parameter is named postIdentifier but is sent as videoPostIdentifier.
     */
    @GET("/api/v1/video-post/view")
    @Headers("RequiresAuth: true")
    fun getVideoPostDetails(@Query("videoPostIdentifier") postIdentifier: String): Observable<GetVideoPostDetailsResponse>

    /**
     * Adverts are fetched without the RequiresAuth header.
     */
    @GET("/api/v1/advert")
    fun getAdverts(@Query("page") page: Int, @Query("size") size: Int): Observable<GetAdvertResponse>

    @GET
    @Headers("RequiresAuth: true")
    fun getPostComments(@Url commentsUrl: String,
                        @Query("postIdentifier") postIdentifier: String,
                        @Query("page") page: Int,
                        @Query("size") size: Int): Observable<GetPostCommentsResponse>

    /**
     * The five like/dislike pairs for news feed, meme, video, HMI and bet-forum posts differ only
     * in path: each sends the id as postIdentifier and returns PostActivityResponse.
     */
    @GET("/api/v1/news-feed/like")
    @Headers("RequiresAuth: true")
    fun likeNewsFeed(@Query("postIdentifier") postIdentifier: String): Observable<PostActivityResponse>

    @GET("/api/v1/news-feed/dislike")
    @Headers("RequiresAuth: true")
    fun dislikeNewsFeed(@Query("postIdentifier") postIdentifier: String): Observable<PostActivityResponse>

    @GET("/api/v1/meme/like")
    @Headers("RequiresAuth: true")
    fun likeMeme(@Query("postIdentifier") postIdentifier: String): Observable<PostActivityResponse>

    @GET("/api/v1/meme/dislike")
    @Headers("RequiresAuth: true")
    fun dislikeMeme(@Query("postIdentifier") postIdentifier: String): Observable<PostActivityResponse>

    @GET("/api/v1/video-post/like")
    @Headers("RequiresAuth: true")
    fun likeVideo(@Query("postIdentifier") postIdentifier: String): Observable<PostActivityResponse>

    @GET("/api/v1/video-post/dislike")
    @Headers("RequiresAuth: true")
    fun dislikeVideo(@Query("postIdentifier") postIdentifier: String): Observable<PostActivityResponse>

    @GET("/api/v1/hmi/like")
    @Headers("RequiresAuth: true")
    fun likeHmiPost(@Query("postIdentifier") postIdentifier: String): Observable<PostActivityResponse>

    @GET("/api/v1/hmi/dislike")
    @Headers("RequiresAuth: true")
    fun dislikeHmiPost(@Query("postIdentifier") postIdentifier: String): Observable<PostActivityResponse>

    @GET("/api/v1/bet-forum/like")
    @Headers("RequiresAuth: true")
    fun likeBetForumPost(@Query("postIdentifier") postIdentifier: String): Observable<PostActivityResponse>

    @GET("/api/v1/bet-forum/dislike")
    @Headers("RequiresAuth: true")
    fun dislikeBetForumPost(@Query("postIdentifier") postIdentifier: String): Observable<PostActivityResponse>

    /**
     * The argument fills the {commentIdentifier} path segment.
     * Retrofit percent-encodes it before inserting it into the path.
     */
    @DELETE("/api/v1/comments/delete-my-comment/{commentIdentifier}")
    @Headers("RequiresAuth: true")
    fun deleteComment(@Path("commentIdentifier") commentIdentifier: String): Observable<BaseResponse>

    /**
     * The three enable/disable pairs for meme, HMI and bet-forum posts differ only in path and all
     * return BaseResponse.
     */
    @GET("/api/v1/meme/enable-comment-notifications")
    @Headers("RequiresAuth: true")
    fun enableCommentNotificationsForMeme(@Query("postIdentifier") postIdentifier: String): Observable<BaseResponse>

    @GET("/api/v1/meme/disable-comment-notifications")
    @Headers("RequiresAuth: true")
    fun disableCommentNotificationsForMeme(@Query("postIdentifier") postIdentifier: String): Observable<BaseResponse>

    @GET("/api/v1/hmi/enable-comment-notifications")
    @Headers("RequiresAuth: true")
    fun enableCommentNotificationsForHmi(@Query("postIdentifier") postIdentifier: String): Observable<BaseResponse>

    @GET("/api/v1/hmi/disable-comment-notifications")
    @Headers("RequiresAuth: true")
    fun disableCommentNotificationsForHmi(@Query("postIdentifier") postIdentifier: String): Observable<BaseResponse>

    @GET("/api/v1/bet-forum/enable-comment-notifications")
    @Headers("RequiresAuth: true")
    fun enableCommentNotificationsForBetForum(@Query("postIdentifier") postIdentifier: String): Observable<BaseResponse>

    @GET("/api/v1/bet-forum/disable-comment-notifications")
    @Headers("RequiresAuth: true")
    fun disableCommentNotificationsForBetForum(@Query("postIdentifier") postIdentifier: String): Observable<BaseResponse>

    /**
     * The target URL comes from the caller as with getPostComments, so one method posts comments
     * for every post type; the body is the serialized CommentRequest.
     */
    @POST
    @Headers("RequiresAuth: true")
    fun postComment(@Url postCommentUrl: String, @Body commentRequest: CommentRequest): Observable<BaseResponse>

    /**
     * Same dynamic-URL pattern as postComment, with a ReplyCommentRequest body.
     */
    @POST
    @Headers("RequiresAuth: true")
    fun replyComment(@Url replyUrl: String, @Body replyCommentRequest: ReplyCommentRequest): Observable<BaseResponse>

    /**
     * Replies are paged per comment, keyed by commentIdentifier.
     */
    @GET("/api/v1/comments/replies")
    @Headers("RequiresAuth: true")
    fun getReplies(@Query("commentIdentifier") commentIdentifier: String,
                   @Query("page") page: Int,
                   @Query("size") size: Int): Observable<GetCommentRepliesResponse>

    @POST("/api/v1/comments/like")
    @Headers("RequiresAuth: true")
    fun likeComment(@Query("postIdentifier") commentIdentifier: String): Observable<PostActivityResponse>

    /**
     * Mirrors likeComment: comment id as postIdentifier, empty POST body.
     */
    @POST("/api/v1/comments/dislike")
    @Headers("RequiresAuth: true")
    fun dislikeComment(@Query("postIdentifier") commentIdentifier: String): Observable<PostActivityResponse>

    /**
     * Unlike the comment like/dislike calls, these two send the id as commentIdentifier.
     */
    @POST("/api/v1/comments/enable-reply-notifications")
    @Headers("RequiresAuth: true")
    fun enableNotifications(@Query("commentIdentifier") commentIdentifier: String): Observable<BaseResponse>

    @POST("/api/v1/comments/disable-reply-notifications")
    @Headers("RequiresAuth: true")
    fun disableNotifications(@Query("commentIdentifier") commentIdentifier: String): Observable<BaseResponse>

    /**
     * Uses the posts-like path and returns GetSimilarBetForumPosts.
     */
    @GET("/api/v1/bet-forum/posts-like")
    @Headers("RequiresAuth: true")
    fun getSimilarBetForumPosts(@Query("postIdentifier") postIdentifier: String): Observable<GetSimilarBetForumPosts>

    /**
     * Same posts-like pattern as the bet-forum variant, for HMI posts.
     */
    @GET("/api/v1/hmi/posts-like")
    @Headers("RequiresAuth: true")
    fun getSimilarHmiPosts(@Query("postIdentifier") postIdentifier: String): Observable<GetSimilarHmiPostsResponse>

    /**
     * Returns the same type as signUp, updateReaderMode and updateScreenName, so one handler can
     * refresh the stored profile from any of them.
     */
    @GET("/api/v1/subscriber/profile")
    @Headers("RequiresAuth: true")
    fun getSubscriberDetails(): Observable<SubscriberDetailsResponse>

    /**
     * The file Part has no name in its annotation because MultipartBody.Part carries its own
     * form-data name; title and description are RequestBody parts whose media type comes from the
     * RequestBody.
     */
    @Multipart
    @POST("/api/v1/meme/create-subscriber-image-meme")
    @Headers("RequiresAuth: true")
    fun createImageMeme(@Part file: MultipartBody.Part,
                        @Part("title") memeTitle: RequestBody,
                        @Part("description") description: RequestBody): Observable<CreateMemeResponse>

    /**
     * Text memes go as a JSON-style body rather than multipart, yet share CreateMemeResponse with
     * createImageMeme.
     */
    @POST("/api/v1/meme/create-subscriber-text-meme")
    @Headers("RequiresAuth: true")
    fun createTextMeme(@Body createTextMemeRequest: CreateTextMemeRequest): Observable<CreateMemeResponse>

    /**
     * Replies with the full updated profile, not just a status.
     */
    @POST("/api/v1/subscriber/profile/update-reader-mode")
    @Headers("RequiresAuth: true")
    fun updateReaderMode(@Body updateReaderModeRequest: UpdateReaderModeRequest): Observable<SubscriberDetailsResponse>

    /**
     * Also returns the updated profile, like updateReaderMode.
     */
    @POST("/api/v1/subscriber/profile/update-screen-name")
    @Headers("RequiresAuth: true")
    fun updateScreenName(@Body updateScreenNameRequest: UpdateScreenNameRequest): Observable<SubscriberDetailsResponse>

    /**
     * Only the image part is sent; the reply is a bare BaseResponse, so the new avatar must be
     * read back through getSubscriberDetails.
     */
    @Multipart
    @POST("/api/v1/subscriber/profile/update-avatar")
    @Headers("RequiresAuth: true")
    fun updateAvatar(@Part file: MultipartBody.Part): Observable<BaseResponse>

    /**
     * HMI posts take a serialized body and no file part.
     */
    @POST("/api/v1/hmi/create-hmi-post")
    @Headers("RequiresAuth: true")
    fun createHmiPost(@Body createHmiPostRequest: CreateHmiPostRequest): Observable<CreateHmiPostResponse>

    @Multipart
    @POST("/api/v1/bet-forum/create-bet-forum-post")
    @Headers("RequiresAuth: true")
    fun createBetForumPost(@Part file: MultipartBody.Part?,
                           @Part("title") postTitle: RequestBody,
                           @Part("body") body: RequestBody): Observable<CreateBetForumPostResponse>

    /**
     * The verification token is sent as a query parameter of a GET.
     */
    @GET("/api/v1/subscriber/profile/verify-email")
    @Headers("RequiresAuth: true")
    fun verifyEmail(@Query("token") token: String): Observable<BaseResponse>

    @GET("/api/v1/subscriber/profile/resend-email-verification")
    @Headers("RequiresAuth: true")
    fun resendEmailVerification(): Observable<BaseResponse>

    /**
     * Relies on the RequiresAuth marker header.
     */
    @POST("/api/v1/device-push-token/register")
    @Headers("RequiresAuth: true")
    fun registerDevice(@Body devicePushTokenRegistrationRequest: DevicePushTokenRegistrationRequest): Observable<BaseResponse>

    /**
     * Overload for the same endpoint without the marker; the caller passes the whole Authorization
     * header value, which Retrofit sends as given.
     */
    @POST("/api/v1/device-push-token/register")
    fun registerDevice(@Body devicePushTokenRegistrationRequest: DevicePushTokenRegistrationRequest,
                              @Header("Authorization") value: String): Observable<BaseResponse>

    /**
     * The program config is fetched without the RequiresAuth header.
     */
    @GET("/api/v1/referral-program/current-config")
    fun getSubscriptionConfig(): Observable<GetReferrerProgramConfigResponse>

    @GET("/api/v1/referral-program/my-status")
    @Headers("RequiresAuth: true")
    fun getReferralProgramSubscriptionStatus(): Observable<GetReferralProgramSubscriptionStatusResponse>

    /**
     * Starts a subscription payment from the given request and returns its
     * InitSubscriptionTransactionResponse.
     */
    @POST("/api/v1/referral-program/init-subscription-transaction")
    @Headers("RequiresAuth: true")
    fun initSubscriptionTransaction(@Body initReferralProgramTransactionRequest: InitReferralProgramTransactionRequest): Observable<InitSubscriptionTransactionResponse>

    @GET("/api/v1/subscriber-wallet/check-balance")
    @Headers("RequiresAuth: true")
    fun getWalletBalance(): Observable<GetWalletBalanceResponse>

    /**
     * Checks a password against the signed-in account; the result is a bare BaseResponse, so any
     * error shows up through it or through onError.
     */
    @POST("/api/v1/app-auth/validate-password")
    @Headers("RequiresAuth: true")
    fun validatePassword(@Body validatePasswordRequest: ValidatePasswordRequest): Observable<BaseResponse>

    /**
     * Posts to the same cash-out path as transfer, but with a WalletCashOutRequest body.
     */
    @POST("/api/v1/subscriber-wallet/cash-out")
    @Headers("RequiresAuth: true")
    fun cashOut(@Body walletCashOutRequest: WalletCashOutRequest): Observable<BaseResponse>

    /**
     * Both accountNumber and bankCode are required; bankCode would come from the list
     * getSupportedBanks returns.
     */
    @GET("/api/v1/subscriber-wallet/account-inquiry")
    @Headers("RequiresAuth: true")
    fun getAccountInformation(@Query("accountNumber") accountNumber: String, @Query("bankCode") bankCode: String): Observable<GetAccountInformationResponse>

    @GET("/api/v1/subscriber-wallet/supported-banks")
    @Headers("RequiresAuth: true")
    fun getSupportedBanks(): Observable<GetSupportedBanksResponse>

    /**
     * Page and size are passed through unchanged, as in the other wallet lists.
     */
    @GET("/api/v1/subscriber-wallet/transaction-history")
    @Headers("RequiresAuth: true")
    fun getTransactionHistory(@Query("page") page: Int, @Query("size") size: Int): Observable<GetTransactionHistoryResponse>

    /**
     * Shares GetTransferHistoryResponse with getPendingTransfers, so one parser serves both lists.
     */
    @GET("/api/v1/subscriber-wallet/transfer-history")
    @Headers("RequiresAuth: true")
    fun getTransferHistory(@Query("page") page: Int, @Query("size") size: Int): Observable<GetTransferHistoryResponse>

    @GET("/api/v1/subscriber-wallet/pending-transfer")
    @Headers("RequiresAuth: true")
    fun getPendingTransfers(@Query("page") page: Int, @Query("size") size: Int): Observable<GetTransferHistoryResponse>

    /**
     * Takes no parameters and returns a report object rather than a paged list.
     */
    @GET("/api/v1/subscriber-wallet/pending-report")
    @Headers("RequiresAuth: true")
    fun getPendingReport(): Observable<GetPendingTransferReportResponse>

    /**
     * Same endpoint as cashOut; only the body type differs, so the server tells the two apart by
     * the body fields.
     */
    @POST("/api/v1/subscriber-wallet/cash-out")
    @Headers("RequiresAuth: true")
    fun transfer(@Body bankTransferRequest: BankTransferRequest): Observable<BaseResponse>

    /**
     * Network list is fetched without the RequiresAuth header, unlike vendAirtime.
     */
    @GET("/api/v1/subscriber-wallet/supported-networks")
    fun getSupportedNetworks(): Observable<GetSupportedNetworksResponse>

    /**
     * Sends the airtime purchase as the serialized VendAirtimeRequest and returns only a
     * BaseResponse status.
     */
    @POST("/api/v1/subscriber-wallet/vend-airtime")
    @Headers("RequiresAuth: true")
    fun vendAirtime(@Body vendAirTimeRequest: VendAirtimeRequest): Observable<BaseResponse>

}
