package app.base.behaviour

import app.core.result2.ApiResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow

// Re-emits every value of the use case's flow as an ApiResult
fun execute(
    useCase: suspend () -> Flow<Any?>): Flow<ApiResult<*>> = flow {
    useCase().collect(object: FlowCollector<Any?> {
        override suspend fun emit(value: Any?) {
            // A null or non-ApiResult value makes this cast throw, ending the flow.
            this@flow.emit(value as ApiResult<*>)
        }

    })
}
