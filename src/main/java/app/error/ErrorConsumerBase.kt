package app.error

import io.reactivex.rxjava3.functions.Consumer

/**
 * Base for typed consumers used as error handlers.
 */
abstract class ErrorConsumerBase<T : Any> : Consumer<T>
