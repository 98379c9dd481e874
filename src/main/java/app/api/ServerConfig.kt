package app.api

/** Where the backend is: the base_url setting, ending with a slash. */
class ServerConfig(val baseUrl: String)
