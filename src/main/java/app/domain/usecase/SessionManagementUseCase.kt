/*
 * Picks one of two session calls by a task string and wraps the chosen Flow in createFlowChannel.
 */
package app.domain.usecase

import co.selmeno.authentication.createFlowChannel
import co.selmeno.authentication.data.repository.AuthenticationRepository
import co.selmeno.networking.response.FgResponse
import kotlinx.coroutines.flow.Flow

class SessionManagementUseCase(private val authenticationRepository: AuthenticationRepository) {

	/**
	 * The cast is unchecked because of erasure, so the caller's T must match the branch taken:
	 * SessionManagementResponse for the list task, SessionManagementLoginResponse otherwise.
	 */
	fun <T> execute(task: String, phone: String) = createFlowChannel {
		// Only an exact match on the list action string picks the list call, and phone is unused
		// there.
		when (task) {
			"ACTION_GET_SESSION_MANAGEMENT_LIST" -> authenticationRepository.getSessionManagementList()
			// any other task logs in temporarily with the given phone
			else -> authenticationRepository.tempLogin(phone)
		} as Flow<FgResponse<T>>
	}
}
