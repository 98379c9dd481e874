/*
 * Wraps the backend routes with Retrofit and Gson and turns each reply into one ApiResponse value,
 * so callers branch on success, empty or error instead of catching exceptions. Each public method
 * passes its route to call, which does the sorting.
 */
package app.api

import app.api.response.ApiBody
import app.api.response.ApiEmpty
import app.api.response.ApiError
import app.api.response.ApiResponse
import app.api.response.ApiSuccess
import app.model.AdModel
import app.model.ApkModel
import app.model.Resource
import com.quasavel.modmcpemaster.model.AdRule
import com.quasavel.modmcpemaster.model.TabConfig
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.Query

/** The backend's routes. */
interface ApiRoutes {
    @GET("api/app-check")
    suspend fun appCheck(): Response<ApiBody<ApkModel>>

    @GET("api/search")
    suspend fun search(@Query("keyword") keyword: String): Response<ApiBody<List<Resource>>>

    @GET("api/ads")
    suspend fun adConfig(): Response<ApiBody<List<AdModel>>>

    @GET("api/ad-rule")
    suspend fun adRule(): Response<ApiBody<AdRule>>

    @GET("api/tab-config")
    suspend fun tabConfig(): Response<ApiBody<TabConfig>>
}

/**
 * The backend at [baseUrl]: a call answers ApiSuccess, ApiEmpty when a successful answer holds no
 * data, or ApiError for an HTTP failure or an exception.
 */
class ApiService(baseUrl: String) {
    /**
     * Built once per ApiService. The relative route paths resolve against baseUrl, and Retrofit
     * throws here if baseUrl lacks its trailing slash.
     */
    private val routes = Retrofit.Builder()
        .baseUrl(baseUrl)
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(ApiRoutes::class.java)

    suspend fun appCheck() = call { routes.appCheck() }

    suspend fun search(keyword: String) = call { routes.search(keyword) }

    suspend fun adConfig() = call { routes.adConfig() }

    suspend fun adRule() = call { routes.adRule() }

    suspend fun tabConfig() = call { routes.tabConfig() }

    private suspend fun <T> call(request: suspend () -> Response<ApiBody<T>>): ApiResponse<T> = try {
        val response = request()
        val body = response.body()
        // The HTTP status is checked before the body, so an error reply's body is never read. For
        // example, a 404 with message "Not Found" gives ApiError("HTTP 404 Not Found"), and a 200
        // whose JSON has no data, or null data, gives ApiEmpty.
        when {
            !response.isSuccessful -> ApiError("HTTP ${response.code()} ${response.message()}")
            body?.data == null -> ApiEmpty
            else -> ApiSuccess(body)
        }
    } catch (e: Exception) {
        // Network failures and JSON that Gson cannot parse end up here, with the exception's
        // toString as the message.
        ApiError(e.toString())
    }
}
