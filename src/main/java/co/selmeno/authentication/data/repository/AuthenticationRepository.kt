/*
 * Declares the authentication operations that the use cases call. Each is a suspend function that
 * returns a Flow of FgResponse. It has the same seven operations as AuthApi, but takes plain
 * strings and an Int instead of request objects.
 */
package co.selmeno.authentication.data.repository

import co.selmeno.authentication.data.model.forgetpassword.response.ForgetPasswordResponse
import co.selmeno.authentication.data.model.loginpassword.response.LoginPasswordResponse
import co.selmeno.authentication.data.model.sessionmanagement.response.list.SessionManagementResponse
import co.selmeno.authentication.data.model.sessionmanagement.response.login.SessionManagementLoginResponse
import co.selmeno.authentication.data.model.setpassword.response.SetPasswordResponse
import co.selmeno.authentication.data.model.signin.response.SignInResponse
import co.selmeno.authentication.data.model.verification.response.VerificationResponse
import co.selmeno.networking.response.FgResponse
import kotlinx.coroutines.flow.Flow

interface AuthenticationRepository {

	suspend fun getSessionManagementList(): Flow<FgResponse<SessionManagementResponse>>

	/**
	 * LoginPasswordUseCase passes the phone as code here.
	 */
	suspend fun loginWithPassword(code: String, nationalCode: String): Flow<FgResponse<LoginPasswordResponse>>

	suspend fun tempLogin(phone: String): Flow<FgResponse<SessionManagementLoginResponse>>

	/**
	 * ForgetPasswordUseCase passes the national code as code here.
	 */
	suspend fun forgetPassword(phone: String, code: String): Flow<FgResponse<ForgetPasswordResponse>>

	suspend fun changePassword(password: String): Flow<FgResponse<SetPasswordResponse>>

	/**
	 * All four parameters are Strings. SignInUseCase passes code, phone, recaptchaToken and
	 * referral by position, so reordering them here would still compile but would swap the values.
	 */
	suspend fun signIn(
		code: String,
		phone: String,
		recaptchaToken: String,
		referral: String
	): Flow<FgResponse<SignInResponse>>

	/**
	 * Unlike the other code parameters, this code is an Int, matching what VerificationUseCase
	 * passes.
	 */
	suspend fun verify(phone: String, code: Int): Flow<FgResponse<VerificationResponse>>
}
