/*
 * Use case that wraps the repository's category flow with createFlowChannel.
 */
package category.domain.usecase

import category.domain.repository.CategoryRepository
import app.core.coroutines.createFlowChannel

class CategoryUseCase(val categoryRepository: CategoryRepository) {
    fun execute() = createFlowChannel { categoryRepository.getCategory() }
}
