/*
 * Models a call's result as three cases. ApiError and ApiEmpty use Nothing, so with the out
 * variance they fit any ApiResponse<T>.
 */
package app.api.response

import com.google.gson.annotations.SerializedName

/** The backend's JSON envelope: what a call returns is under "data". */
class ApiBody<T>(@SerializedName("data") val data: T?)

/** The outcome of one backend call. */
sealed class ApiResponse<out T>

/**
 * Holds the whole envelope; ApiService builds it only when data is non-null.
 */
class ApiSuccess<T>(val body: ApiBody<T>) : ApiResponse<T>()

class ApiError(val message: String) : ApiResponse<Nothing>()

/** A successful answer that holds no data. */
object ApiEmpty : ApiResponse<Nothing>()
