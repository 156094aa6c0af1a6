/*
 * Adapts the AuthApi service to the AuthenticationRepository contract by turning each remote call
 * into a Flow that emits one ApiResult. Each method builds a request model from its arguments, or
 * sends none for the session list, and wraps the service call in a cold flow builder. No request
 * goes out until a collector starts, and collecting the same flow twice repeats the call. Only
 * verification reads the shared Client, adding its market fields to the request.
 */
package app.auth.data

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
import co.selmeno.authentication.data.remote.AuthApi
import co.selmeno.authentication.data.repository.AuthenticationRepository
import co.selmeno.tools.model.Client
import app.core.result2.ApiResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class AuthenticationRepositoryImp(
    private val service: AuthApi,
    private val client: Client
) : AuthenticationRepository {
    override suspend fun getSessionManagementList(): Flow<ApiResult<SessionManagementResponse>> {
        // The service call runs inside the flow block, so an exception it throws reaches the
        // collector, not the caller of this suspend function.
        return flow { emit(service.getSessionManagementList()) }
    }

    override suspend fun loginWithPassword(
        username: String,
        password: String
    ): Flow<ApiResult<LoginPasswordResponse>> {
        // Username and password are passed positionally, so their order must match the
        // LoginPasswordRequest constructor.
        return flow {
            emit(
                service.loginWithPassword(
                    LoginPasswordRequest(
                        username,
                        password
                    )
                )
            )
        }
    }

    override suspend fun tempLogin(sessionId: String): Flow<ApiResult<SessionManagementLoginResponse>> {
        // The session id is sent alone inside a SessionManagementCloseRequest, and the flow emits
        // a SessionManagementLoginResponse result.
        return flow { emit(service.tempLogin(SessionManagementCloseRequest(sessionId))) }
    }

    override suspend fun forgetPassword(
        username: String,
        email: String
    ): Flow<ApiResult<ForgetPasswordResponse>> {
        // Username and email go into ForgetPasswordRequest positionally, in that order.
        return flow {
            emit(
                service.forgetPassword(
                    ForgetPasswordRequest(
                        username,
                        email
                    )
                )
            )
        }
    }

    override suspend fun changePassword(password: String): Flow<ApiResult<SetPasswordResponse>> {
        // The request carries only the new password from the argument.
        return flow {
            emit(
                service.changePassword(
                    SetPasswordRequest(
                        password
                    )
                )
            )
        }
    }

    override suspend fun signIn(
        username: String,
        password: String,
        extra: String,
        deviceId: String
    ): Flow<ApiResult<SignInResponse>> {
        // The request is built from username, password and deviceId, passed positionally in that
        // order.
        return flow {
            emit(
                service.signIn(
                    SignInRequest(
                        username, password, deviceId
                    )
                )
            )
        }
    }

    override suspend fun verify(
        mobile: String,
        code: Int
    ): Flow<ApiResult<VerificationResponse>> {
        // The Client's market and marketVersion are read inside the flow block, so the values sent
        // are those current when the flow is collected.
        return flow {
            emit(
                service.verify(
                    VerificationRequest(
                        mobile,
                        code,
                        client.market,
                        client.marketVersion
                    )
                )
            )
        }
    }
}
