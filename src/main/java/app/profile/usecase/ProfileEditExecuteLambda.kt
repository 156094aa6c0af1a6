package app.profile.usecase

import app.core.result2.ApiResult
import co.selmeno.profile.data.model.profile.response.ProfileEditResponse
import kotlinx.coroutines.flow.Flow

/**
 * action is matched by exact, case-sensitive comparison; any other value, including empty, goes to
 * editProfile.
 */
class ProfileEditExecuteLambda(private val useCase: ProfileEditUseCase, private val action: String, private val value: String) {
    operator fun invoke(): Flow<ApiResult<ProfileEditResponse>> {
        return if (action == "ACTION_USER_EDIT_NAME") {
            useCase.profileRepository.changePassword(value)
        } else {
            useCase.profileRepository.editProfile(value)
        }
    }
}
