/*
 * Retrofit API for the Pronto CMS server. Each method maps to one HTTP call, relative to the base
 * URL that ServiceGenerator gives Retrofit, and returns an RxJava Observable that runs the call
 * when subscribed.
 */
package telnetro.com.pronto;

import telnetro.com.pronto.model.Collection;
import telnetro.com.pronto.model.Session;
import telnetro.com.pronto.model.UserInfo;
import telnetro.com.pronto.request.RegisterDeviceRequest;
import telnetro.com.pronto.request.RegisterRequest;
import telnetro.com.pronto.request.ResetPasswordRequest;
import telnetro.com.pronto.response.EntryResponse;
import telnetro.com.pronto.response.RegisterDeviceResponse;
import telnetro.com.pronto.response.RegisterResponse;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * ProntoCMS interface
 */
public interface ProntoCMS {

	/**
	 * All three token methods post the same form to one endpoint and differ only in the fields
	 * they send. grant_type picks the flow, as OauthAuthenticator passes refresh_token.
	 */
	@FormUrlEncoded
	@POST("oauth/v2/token")
	Observable<Session> requestToken(@Field("grant_type") String pGrantType,
									 @Field("client_id") String pClientId,
									 @Field("client_secret") String pClientSecret);

	@FormUrlEncoded
	@POST("oauth/v2/token")
	Observable<Session> refreshToken(@Field("grant_type") String pGrantType,
									 @Field("client_id") String pClientId,
									 @Field("client_secret") String pClientSecret,
									 @Field("refresh_token") String pRefreshToken);

	/**
	 * Sends user credentials in the same token form. The returned Session holds the tokens that
	 * later requests and refreshes use.
	 */
	@FormUrlEncoded
	@POST("oauth/v2/token")
	Observable<Session> login(@Field("grant_type") String pGrantType,
							  @Field("client_id") String pClientId,
							  @Field("client_secret") String pClientSecret,
							  @Field("username") String pUsername,
							  @Field("password") String pPassword);

	@POST("api/v1/devices/registration")
	Observable<RegisterDeviceResponse> registerDevice(
			@Body RegisterDeviceRequest pRegisterDeviceRequest);

	@PUT("api/v1/users/app/profile")
	Observable<RegisterResponse> updateProfile(
			@Body UserInfo pUserInfo);

	@POST("api/v1/users/app/password/reset")
	Observable<ResponseBody> passwordReset(@Body ResetPasswordRequest pResetPasswordRequest);


	@GET("api/v1/users/app/profile")
	Observable<RegisterResponse> getProfile();

	/**
	 * The id fills the path segment, so "abc" calls api/v1/devices/registration/abc.
	 */
	@DELETE("api/v1/devices/registration/{id}")
	Observable<okhttp3.ResponseBody> deRegisterDevice(
			@Path("id") String pId);

	@GET("api/v1/collections/{version}/{identifier}")
	Observable<Collection> getCollection(@Path("version") String pVersion,
										  @Path("identifier") String pIdentifier);

	@GET("api/v1/collections/{version}/{identifier}/{id}")
	Observable<EntryResponse> getEntry(@Path("version") String pVersion,
									   @Path("identifier") String pIdentifier,
									   @Path("id") String pEntryId);

	/**
	 * Retrofit leaves out any query parameter passed as null, so callers can set only some of
	 * offset, limit, order_by, direction and field.
	 */
	@GET("api/v1/collections/{version}/{identifier}")
	Observable<Collection> getCollection(@Path("version") String pVersion,
										  @Path("identifier") String pIdentifier,
										  @Query("offset") String pOffset,
										  @Query("limit") String pLimit,
										  @Query("order_by") String pOrderBy,
										  @Query("direction") String pDirection,
										  @Query("field") String pField);

	/**
	 * Same path as above but with free-form query parameters. For example, a map of {"limit":
	 * "10"} adds ?limit=10.
	 */
	@GET("api/v1/collections/{version}/{identifier}")
	Observable<Collection> getCollection(@Path("version") String pVersion,
										  @Path("identifier") String pIdentifier,
										  @QueryMap Map<String, String> pOptions);

	@POST("api/v1/users/app/registration")
	Observable<RegisterResponse> registration(@Body RegisterRequest pRegisterRequest);

	@Streaming
	@GET
	Observable<Response<ResponseBody>> donwloadFileObservable(@Url String fileUrl);

}
