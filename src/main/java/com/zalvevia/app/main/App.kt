/*
 * Application object that owns the session, the lazily built Retrofit client, Picasso and the
 * sign-in listeners. It also moves subscriber details and the push token between Realm and the
 * server. The client's OkHttp stack puts a retry loop around AuthorizationInterceptor, which adds
 * the bearer token and renews it by silent sign-in on 401 or 403. onCreate must run first because
 * it initialises Realm and Picasso, which the user, token and image helpers rely on. Server calls
 * run on the io scheduler, deliver on the main thread, and only print their failures.
 */
package com.zalvevia.app.main

import android.app.Application
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Shader
import android.widget.ImageView
import com.zalvevia.app.main.modules.commons.model.RealmSession
import com.zalvevia.app.main.modules.commons.model.Session
import com.zalvevia.app.main.modules.commons.realm.DeviceInformation
import com.zalvevia.app.main.modules.commons.realm.UserPreferences
import com.zalvevia.app.main.modules.commons.service.AdManager
import com.zalvevia.app.main.modules.commons.transformation.FixedWidthTransformation
import com.zalvevia.app.main.modules.commons.web.ZalveViaRetrofitClient
import com.zalvevia.app.main.modules.commons.web.data.AppMediaInformation
import com.zalvevia.app.main.modules.commons.web.data.AppSubscriber
import com.zalvevia.app.main.modules.commons.web.data.DevicePushTokenRegistrationRequest
import com.squareup.picasso.Callback
import com.squareup.picasso.NetworkPolicy
import com.squareup.picasso.Picasso
import com.squareup.picasso.RequestCreator
import com.squareup.picasso.Transformation
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.realm.Realm
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.util.UUID

/**
 * Header name that AuthorizationInterceptor reads; any value except "false" makes a request get
 * the bearer token and CallCount counting.
 */
const val REQUIRES_AUTH_HEADER = "RequiresAuth"

/**
 * Default API root, used when the app.baseUrl system property is unset.
 */
const val BASE_URL = "https://www.app.example"

/**
 * The native ad unit that AdManager loads at start (the ads SDK's published test unit).
 */
private const val NATIVE_AD_UNIT_ID = "ca-app-pub-3940256099942544/2247696110"

/**
 * Stored in DeviceInformation by updateToken and sent with every push-token registration.
 */
private const val DEVICE_TYPE = "ANDROID"

/**
 * Size of the single advert page, page 0, fetched at start.
 */
private const val ADVERTS_PAGE_SIZE = 20

class App : Application(), ApiClientResolver {

    /**
     * The same instance is passed to AuthorizationInterceptor, so both read and update one
     * session.
     */
    val session: Session = RealmSession()

    /**
     * The API base URL is the system property app.baseUrl when set, else BASE_URL.
     */
    override val client: ZalveViaRetrofitClient by lazy {
        // Interceptors run in the order added, so this loop wraps AuthorizationInterceptor and
        // every retry passes through it again. Trace of a request that keeps being refused: it
        // goes out with CallCount 1, then 2, then 3, and the fourth pass reads 3, invalidates the
        // session and sends the request unchanged. The loop also stops on any other status, on
        // requests without CallCount, or once isLoggedIn is false.
        val okHttpClient = OkHttpClient.Builder()
            // A refused request that AuthorizationInterceptor has counted (CallCount) is sent
            // through it again while the session lasts, so that it gives up after three tries.
            .addInterceptor(Interceptor { chain ->
                var response = chain.proceed(chain.request())
                while ((response.code() == 401 || response.code() == 403) &&
                    response.request().header("CallCount") != null && session.isLoggedIn()
                ) {
                    // The refused response is closed before the next try so its connection is
                    // released.
                    response.close()
                    // response.request() is the request as AuthorizationInterceptor passed it on,
                    // so it carries the incremented CallCount that the next pass reads.
                    response = chain.proceed(response.request())
                }
                response
            })
            .addInterceptor(AuthorizationInterceptor(this, session))
            .build()
        // Gson parses bodies and calls return RxJava 2 types, which the subscribeOn/observeOn
        // chains below depend on.
        Retrofit.Builder()
            .baseUrl(System.getProperty("app.baseUrl", BASE_URL))
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
            .create(ZalveViaRetrofitClient::class.java)
    }

    /**
     * Assigned in onCreate; reading it before that throws UninitializedPropertyAccessException.
     */
    lateinit var picasso: Picasso
        private set

    /**
     * Insertion-ordered, so listeners are notified in the order their keys were first registered;
     * re-registering a key keeps its place.
     */
    private val authenticationListeners = LinkedHashMap<String, AuthenticationListener>()

    override fun onCreate() {
        super.onCreate()
        // Must come before any Realm.getDefaultInstance call in the methods below.
        Realm.init(this)
        picasso = Picasso.Builder(this).build()
        // This is the first use of client, so the lazy Retrofit setup runs here.
        loadAdverts()
    }

    /**
     * Fills AdManager with the server's local adverts and starts loading the native ads.
     */
    private fun loadAdverts() {
        // On failure the error is only printed and setAdverts is not called.
        client.getAdverts(0, ADVERTS_PAGE_SIZE)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                AdManager.getInstance().setAdverts(ArrayList(it.responseBody.content))
            }, {
                it.printStackTrace()
            })
        // Starts right away and does not wait for the adverts request, which completes
        // asynchronously.
        AdManager.getInstance().loadNativeAds(this, NATIVE_AD_UNIT_ID)
    }

    /**
     * The signed-in subscriber's details as last saved, or null when none are saved.
     */
    val userPreferences: UserPrefData?
        get() = Realm.getDefaultInstance()
            .where(UserPreferences::class.java)
            .findAll()
            .firstOrNull()
            ?.let {
                // Fields are copied into a new UserPrefData, so the result is not a Realm-managed
                // row.
                UserPrefData(
                    it.username,
                    it.screenName,
                    it.readerMode,
                    it.phoneNumber,
                    it.email,
                    it.avatar,
                    it.emailVerified,
                    it.subscriberIdentifier
                )
            }

    /**
     * Keeps a single UserPreferences row: the first saved one is updated or a new one is created.
     * Every field is written inside one write transaction.
     */
    fun updateUserPreferences(subscriber: AppSubscriber) {
        val realm = Realm.getDefaultInstance()
        realm.beginTransaction()
        val userPreferences = realm.where(UserPreferences::class.java).findAll().firstOrNull()
            ?: realm.createObject(UserPreferences::class.java)
        userPreferences.username = subscriber.username
        userPreferences.screenName = subscriber.screenName
        userPreferences.email = subscriber.email
        userPreferences.emailVerified = subscriber.emailVerified
        userPreferences.avatar = subscriber.profilePictureUrl
        userPreferences.phoneNumber = subscriber.phoneNumber
        userPreferences.readerMode = subscriber.readerMode
        userPreferences.subscriberIdentifier = subscriber.subscriberIdentifier
        realm.commitTransaction()
    }

    /**
     * Fetches the subscriber's details, saves them and then calls onSuccess on the main thread.
     */
    fun getUserPreferencesOnline(onSuccess: () -> Unit, onError: () -> Unit) {
        client.getSubscriberDetails()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // A null responseBody makes !! throw here.
                updateUserPreferences(it.responseBody!!)
                onSuccess()
            }, {
                it.printStackTrace()
                onError()
            })
    }

    /**
     * One listener per key: registering a key again replaces its listener.
     */
    fun registerListener(key: String, listener: AuthenticationListener) {
        authenticationListeners[key] = listener
    }

    fun deregisterListener(key: String) {
        authenticationListeners.remove(key)
    }

    fun publishAuthenticationEvent(isLoggedIn: Boolean) {
        // Iterates over a snapshot, so a listener may register or deregister during its callback
        // without breaking the loop.
        for (listener in authenticationListeners.values.toList()) {
            listener.onLoginStateChanged(isLoggedIn)
        }
    }

    /**
     * Called on sign-in: registers the saved push token with the server under the new access
     * token.
     */
    fun initFireBase(accessToken: String, register: Boolean) {
        // The single saved device row; null if updateToken has never run.
        val deviceInformation = Realm.getDefaultInstance()
            .where(DeviceInformation::class.java)
            .findAll()
            .firstOrNull()
        // Needs register to be true and a saved token. The session is not checked because the
        // access token is passed in explicitly.
        if (register && deviceInformation?.token != null) {
            client.registerDevice(pushTokenRegistrationRequest(deviceInformation), "Bearer $accessToken")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({}, { it.printStackTrace() })
        }
    }

    /**
     * Saves a new push token and, when signed in, registers it with the server.
     */
    fun updateToken(token: String, register: Boolean) {
        val realm = Realm.getDefaultInstance()
        realm.beginTransaction()
        val deviceInformation = realm.where(DeviceInformation::class.java).findAll().firstOrNull()
            ?: realm.createObject(DeviceInformation::class.java)
        deviceInformation.token = token
        // The device id is generated once and then kept, so later token refreshes register under
        // the same id.
        deviceInformation.deviceId = deviceInformation.deviceId ?: UUID.randomUUID().toString()
        deviceInformation.deviceType = DEVICE_TYPE
        // Committed before registering, so pushTokenRegistrationRequest reads the values just
        // written.
        realm.commitTransaction()
        // When signed out, the token is only saved; initFireBase can register it later with an
        // access token.
        if (register && session.isLoggedIn()) {
            client.registerDevice(pushTokenRegistrationRequest(deviceInformation))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({}, { it.printStackTrace() })
        }
    }

    /**
     * Every field is read with !!, so a row missing its token, type or id throws; updateToken sets
     * all three before calling this.
     */
    private fun pushTokenRegistrationRequest(deviceInformation: DeviceInformation) =
        DevicePushTokenRegistrationRequest(
            deviceInformation.token!!,
            deviceInformation.deviceType!!,
            deviceInformation.deviceId!!,
            packageName
        )

    fun loadImageCacheFirst(url: String?, imageView: ImageView, circular: Boolean) {
        loadCacheFirst(url, imageView) {
            // The "circle" key keeps circular results apart from plain ones in Picasso's cache.
            if (circular) it.transform(CircleTransformation()) else it
        }
    }

    fun loadImageCacheFirst(url: String?, imageView: ImageView, mediaInformation: AppMediaInformation?) {
        loadImageCacheFirst(url, imageView, mediaInformation, false)
    }

    /**
     * With media information the view takes the image's height for its current width before the
     * image arrives; fitWidth scales the image to the view's width.
     */
    fun loadImageCacheFirst(
        url: String?,
        imageView: ImageView,
        mediaInformation: AppMediaInformation?,
        fitWidth: Boolean
    ) {
        if (mediaInformation != null && mediaInformation.width > 0 && imageView.width > 0) {
            // Multiplies before dividing to keep integer precision: a 1080-pixel-wide view and a
            // 1200×800 image give 1080*800/1200 = 720. The step is skipped when either width is 0,
            // as for a view not yet laid out.
            imageView.layoutParams.height = imageView.width * mediaInformation.height / mediaInformation.width
            imageView.requestLayout()
        }
        loadCacheFirst(url, imageView) {
            if (fitWidth) it.transform(FixedWidthTransformation(imageView)) else it
        }
    }

    fun loadImageCacheFirst(url: String?, imageView: ImageView, width: Int, height: Int) {
        // Fixed target size in pixels, applied to both the cache try and the network try.
        loadCacheFirst(url, imageView) { it.resize(width, height) }
    }

    /**
     * Tries Picasso's caches alone first and goes to the network only when they miss. A null or
     * blank url shows nothing.
     */
    private fun loadCacheFirst(url: String?, imageView: ImageView, request: (RequestCreator) -> RequestCreator) {
        // Blank strings become null because Picasso rejects an empty path but accepts load(null).
        val path = if (url.isNullOrBlank()) null else url
        // OFFLINE limits this first try to Picasso's memory and disk caches.
        request(picasso.load(path))
            .networkPolicy(NetworkPolicy.OFFLINE)
            .into(imageView, object : Callback {
                override fun onSuccess() {}

                override fun onError() {
                    // The network retry is built through the same lambda, so it gets the same
                    // transform or resize. It has no callback, so a second failure is not
                    // reported.
                    request(picasso.load(path)).into(imageView)
                }
            })
    }

    /**
     * Crops the image to the circle inside its centred square.
     */
    private class CircleTransformation : Transformation {
        override fun key(): String = "circle"

        override fun transform(source: Bitmap): Bitmap {
            // Example: a 400×300 source gives size 300 and a shift of -50 on x and 0 on y, so the
            // centred 300×300 square fills the circle.
            val size = minOf(source.width, source.height)
            val result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
            val paint = Paint(Paint.ANTI_ALIAS_FLAG)
            val shader = BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
            val matrix = android.graphics.Matrix()
            matrix.setTranslate(-(source.width - size) / 2f, -(source.height - size) / 2f)
            shader.setLocalMatrix(matrix)
            paint.shader = shader
            val radius = size / 2f
            Canvas(result).drawCircle(radius, radius, radius, paint)
            // Picasso requires the input bitmap to be recycled when a transformation returns a new
            // one.
            source.recycle()
            return result
        }
    }
}
