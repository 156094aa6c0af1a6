/*
 * Declares the Retrofit endpoints of the authentication service. Each is a suspend function that
 * returns an FgResponse around a typed body. The calls share one versioned path prefix. Every POST
 * sends its request object as the body through @Body.
 */
package co.selmeno.authentication.data.remote

import co.selmeno.authentication.data.model.forgetpassword.request.ForgetPasswordRequest
import co.selmeno.authentication.data.model.forgetpassword.response.ForgetPasswordResponse
import co.selmeno.authentication.data.model.loginpassword.request.LoginPasswordRequest
import co.selmeno.authentication.data.model.loginpassword.response.LoginPasswordResponse
import co.selmeno.authentication.data.model.sessionmanagement.request.SessionManagementCloseRequest
import co.selmeno.authentication.data.model.sessionmanagement.response.list.SessionManagementResponse
import co.selmeno.authentication.data.model.sessionmanagement.response.login.SessionManagementLoginResponse
import co.selmeno.authentication.data.model.setpassword.request.SetPasswordRequest
import co.selmeno.authentication.data.model.setpassword.response.SetPasswordResponse
import co.selmeno.authentication.data.model.signin.request.SignInRequest
import co.selmeno.authentication.data.model.signin.response.SignInResponse
import co.selmeno.authentication.data.model.verification.request.VerificationRequest
import co.selmeno.authentication.data.model.verification.response.VerificationResponse
import co.selmeno.networking.response.FgResponse
import app.network.annotation.RawResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface AuthApi {

	/**
	 * The only GET, and it takes no arguments.
	 */
	@GET("/shenaseh/api/v2/session/list")
	suspend fun getSessionManagementList(): FgResponse<SessionManagementResponse>

	/**
	 * First step of sign-in; the matching second step is verify on step-two.
	 */
	@POST("/shenaseh/api/v2/auth/step-one")
	suspend fun signIn(@Body request: SignInRequest): FgResponse<SignInResponse>

	/**
	 * Shares the step-two path with loginWithPassword; only the request and response types differ
	 * between the two.
	 */
	@POST("/shenaseh/api/v2/auth/step-two")
	suspend fun verify(@Body request: VerificationRequest): FgResponse<VerificationResponse>

	/**
	 * Same path as verify, but with a password request body and a LoginPasswordResponse.
	 */
	@POST("/shenaseh/api/v2/auth/step-two")
	suspend fun loginWithPassword(@Body request: LoginPasswordRequest): FgResponse<LoginPasswordResponse>

	@POST("/shenaseh/api/v2/user/forget-password")
	suspend fun forgetPassword(@Body request: ForgetPasswordRequest): FgResponse<ForgetPasswordResponse>

	@POST("/shenaseh/api/v2/user/change-password")
	@RawResponse
	suspend fun changePassword(@Body request: SetPasswordRequest): FgResponse<SetPasswordResponse>

	/**
	 * Sends a SessionManagementCloseRequest as its body and gets a SessionManagementLoginResponse
	 * back.
	 */
	@POST("/shenaseh/api/v2/auth/temp-login")
	suspend fun tempLogin(@Body request: SessionManagementCloseRequest): FgResponse<SessionManagementLoginResponse>
}
