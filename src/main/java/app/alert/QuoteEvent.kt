package app.alert

/**
 * A quote handed from the detail view model to its chart, with the source of the stream that
 * delivered it ("request" for a fetched quote, otherwise a push).
 */
data class QuoteEvent<T>(val data: T?, val action: String?) {

    val isSuccess: Boolean
        get() = data != null
}
