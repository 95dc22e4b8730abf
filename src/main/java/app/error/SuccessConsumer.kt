package app.error

import io.reactivex.rxjava3.functions.Consumer

/**
 * Base for typed consumers: each item the source emits goes to onSuccess.
 */
abstract class SuccessConsumer<T> : Consumer<T> {
    abstract fun onSuccess(data: T)

    /**
     * Only emitted items reach onSuccess; this consumer does not see errors.
     */
    override fun accept(t: T) = onSuccess(t)
}
