package app.network

/**
 * The hosts the app talks to, in one place. Production values are the ones the app ships with; the
 * system property `shop.server` (set by the start command and the tests) points all of them at
 * another server, such as the stand-in server in stubs/.
 */
object UrlHelper {
    private const val PRODUCTION_HOST = "https://my.shop-host.example"
    private const val PRODUCTION_IMAGE_HOST = "https://images.shop-host.example"

    /**
     * Read on every access; trailing slashes go so that appending "/" or a path never doubles
     * them.
     */
    private val server: String? get() = System.getProperty("shop.server")?.trimEnd('/')

    /** API base URL; the services use absolute paths under it. */
    val baseUrl: String get() = (server ?: PRODUCTION_HOST) + "/"

    /** Image host the uploaded pictures are served from. */
    val imageHost: String get() = server ?: PRODUCTION_IMAGE_HOST

    /** Where the upload credentials are fetched. */
    val uploadCredentialUrl: String get() = (server ?: PRODUCTION_HOST) + "/1.0/user/upload/app"

    /** The object store the pictures are uploaded to; null for the vendor's. */
    val objectStore: String? get() = server

    /** True when [url] is the image host in use, i.e. the app runs against production. */
    fun isProductionUrl(url: String): Boolean = url == imageHost && server == null
}
