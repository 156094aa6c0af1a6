package app.profile.usecase

import app.core.result2.ApiResult
import co.selmeno.profile.data.model.profile.response.ProfileEditResponse
import kotlinx.coroutines.flow.Flow

/**
 * action is matched by exact, case-sensitive comparison: "ACTION_USER_EDIT_NAME" goes to editProfile;
 * any other value, including empty, goes to changePassword.
 */
class ProfileEditExecuteLambda(private val useCase: ProfileEditUseCase, private val action: String, private val value: String) : suspend () -> Flow<ApiResult<ProfileEditResponse>> {
    override suspend operator fun invoke(): Flow<ApiResult<ProfileEditResponse>> {
        return if (action == "ACTION_USER_EDIT_NAME") {
            useCase.profileRepository.editProfile(value)
        } else {
            useCase.profileRepository.changePassword(value)
        }
    }
}
