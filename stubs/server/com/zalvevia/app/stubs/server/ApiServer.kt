/*
 * Stand-in for the app's API server (outside code, which cannot be had here): a small working
 * replacement written from the calls in ZalveViaRetrofitClient and the response classes the app
 * parses. Everything is kept in memory; the starting content is seed.json beside this file. Codes a
 * real server would mail (password reset, email verification) are printed on System.out.
 */
package com.zalvevia.app.stubs.server

import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.math.BigDecimal
import java.math.RoundingMode
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Locale
import java.util.Random
import java.util.UUID
import java.util.zip.CRC32
import java.util.zip.DeflaterOutputStream
import javax.imageio.ImageIO

class ApiServer(private val port: Int = 0) {

    /** Lifetime of an issued access token; an older token is answered with 401. */
    @Volatile
    var tokenLifetimeSeconds: Long = 3600

    private lateinit var http: HttpServer

    val baseUrl: String
        get() = "http://127.0.0.1:${http.address.port}"

    private val gson = GsonBuilder().disableHtmlEscaping().create()
    private val random = Random()
    private var sequence = 100

    private val subscribers = LinkedHashMap<String, Subscriber>()
    private val tokens = HashMap<String, Token>()
    private val resetCodes = HashMap<String, String>()
    private val posts = mutableListOf<Post>()
    private val comments = mutableListOf<Comment>()
    private val media = HashMap<String, Media>()
    private val devices = HashMap<String, JsonObject>()
    private val subscriptionTransactions = HashMap<String, JsonObject>()
    private lateinit var banks: JsonArray
    private lateinit var networks: JsonArray
    private lateinit var referralConfig: JsonObject
    private lateinit var adverts: JsonArray
    private val routes = HashMap<String, Route>()

    fun start(): ApiServer {
        http = HttpServer.create(InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0)
        http.createContext("/") { exchange -> handle(exchange) }
        load()
        defineRoutes()
        http.start()
        return this
    }

    fun stop() {
        http.stop(0)
    }

    /** The push token registered for a device, or null: what a push sender would read. */
    fun registeredToken(deviceId: String): String? = synchronized(this) { devices[deviceId]?.s("token") }

    /** What a moderator does to a user-created post: status is APPROVED, PENDING or REJECTED. */
    @Synchronized
    fun moderate(postIdentifier: String, status: String) {
        posts.first { it.id == postIdentifier }.status = status
    }

    // region model

    private enum class Kind(val path: String, val idField: String, val type: String, val field: String) {
        NEWS("news-feed", "newsFeedIdentifier", "NEWS_FEED", "newsFeed"),
        MEME("meme", "memeIdentifier", "MEME", "meme"),
        VIDEO("video-post", "videoIdentifier", "VIDEO_POST", "videoPost"),
        HMI("hmi", "postIdentifier", "HMI_POST", "hmiPost"),
        BET("bet-forum", "postIdentifier", "BET_FORUM_POST", "betForumPost")
    }

    private class Subscriber(
        val id: String, var email: String, var password: String, var screenName: String,
        var phoneNumber: String, val walletNumber: String, var available: BigDecimal, var ledger: BigDecimal
    ) {
        var readerMode = false
        var emailVerified = false
        var avatar: String? = null
        var verificationCode: String? = null
        var referralCode: String? = null
        val transactions = mutableListOf<JsonObject>() // newest first
        val transfers = mutableListOf<Transfer>() // newest first
    }

    private class Token(val subscriber: String, val expiresAt: Long)
    private class Transfer(val json: JsonObject, var pending: Boolean = true)
    private class Media(val contentType: String, val bytes: ByteArray)
    private class Part(val fileName: String?, val bytes: ByteArray) {
        val text get() = String(bytes, Charsets.UTF_8)
    }

    private class Post(
        val kind: Kind, val id: String, val data: JsonObject, val createdAt: Long, val owner: String?,
        var status: String, val paragraphs: JsonArray?, val trending: Boolean
    ) {
        var baseLikes = 0L
        var baseDislikes = 0L
        var views = 0L
        var notifyOwner = true
        val likes = mutableSetOf<String>()
        val dislikes = mutableSetOf<String>()
    }

    private class Comment(val id: String, val post: Post, val parent: Comment?, val author: String, val text: String, val createdAt: Long) {
        var notify = true
        val likes = mutableSetOf<String>()
        val dislikes = mutableSetOf<String>()
    }

    private class ApiError(val status: Int, message: String) : RuntimeException(message)

    private enum class Auth { NONE, BROWSE, USER }

    private class Route(val auth: Auth, val handler: (Call) -> JsonElement?)

    private class Call(val exchange: HttpExchange) {
        val query: Map<String, String> = (exchange.requestURI.rawQuery ?: "").split("&").filter { it.isNotEmpty() }
            .associate { URLDecoder.decode(it.substringBefore("="), "UTF-8") to URLDecoder.decode(it.substringAfter("=", ""), "UTF-8") }
        val body: ByteArray = exchange.requestBody.readBytes()
        var viewer: Subscriber? = null
        var pathParam = ""
        val user: Subscriber get() = viewer ?: throw ApiError(401, "Full authentication is required")
        val json: JsonObject by lazy {
            try {
                com.google.gson.JsonParser.parseString(String(body, Charsets.UTF_8)).asJsonObject
            } catch (e: Exception) {
                throw ApiError(400, "A JSON body is required")
            }
        }
        val parts: Map<String, Part> by lazy { parseMultipart(exchange.requestHeaders.getFirst("Content-Type") ?: "", body) }

        fun q(name: String): String = query[name]?.takeIf { it.isNotEmpty() } ?: throw ApiError(400, "$name is required")
        fun int(name: String, default: Int) = query[name]?.toIntOrNull() ?: default
        fun str(name: String): String? = json.get(name)?.takeIf { it.isJsonPrimitive }?.asString
        fun required(name: String): String = str(name)?.trim()?.takeIf { it.isNotEmpty() } ?: throw ApiError(400, "$name is required")
        fun amount(): BigDecimal = json.get("amount")?.takeIf { it.isJsonPrimitive }?.asBigDecimal?.takeIf { it.signum() > 0 }?.setScale(2, RoundingMode.HALF_UP)
            ?: throw ApiError(400, "a positive amount is required")
    }

    // endregion

    // region loading

    private fun load() {
        val text = ApiServer::class.java.getResourceAsStream("seed.json")!!.use { String(it.readBytes(), Charsets.UTF_8) }
        val seed = com.google.gson.JsonParser.parseString(text.replace("{base}", baseUrl).replace("{host}", baseUrl.removePrefix("http://"))).asJsonObject
        val now = System.currentTimeMillis()
        fun JsonObject.ago() = now - (get("minutesAgo")?.asLong ?: 0L) * 60000
        for (e in seed.getAsJsonArray("subscribers")) {
            val o = e.asJsonObject
            val s = Subscriber(o.s("id")!!, o.s("email")!!, o.s("password")!!, o.s("screenName")!!, o.s("phoneNumber")!!,
                o.s("walletNumber")!!, o["availableBalance"].asBigDecimal, o["ledgerBalance"].asBigDecimal)
            s.readerMode = o["readerMode"]?.asBoolean ?: false
            s.emailVerified = o["emailVerified"]?.asBoolean ?: false
            s.avatar = o.s("profilePictureUrl")
            s.referralCode = o.s("referralCode")
            for (t in o.getAsJsonArray("transactions")) {
                val tx = t.asJsonObject
                s.transactions.add(transaction(s, tx["amount"].asBigDecimal, tx.s("narration")!!, tx.s("transactionType")!!, tx.ago()))
            }
            subscribers[s.id] = s
        }
        for (e in seed.getAsJsonArray("posts")) {
            val o = e.asJsonObject
            val p = Post(Kind.valueOf(o.s("kind")!!), o.s("id")!!, o.getAsJsonObject("data"), o.ago(), o.s("owner"),
                o.s("status") ?: "APPROVED", o.getAsJsonArray("paragraphs"), o["trending"]?.asBoolean ?: false)
            p.baseLikes = o["likeCount"]?.asLong ?: 0
            p.baseDislikes = o["dislikeCount"]?.asLong ?: 0
            p.views = o["viewCount"]?.asLong ?: 0
            posts.add(p)
        }
        for (e in seed.getAsJsonArray("comments")) {
            val o = e.asJsonObject
            val parent = o.s("parent")?.let { id -> comments.first { it.id == id } }
            val post = parent?.post ?: posts.first { it.id == o.s("post") }
            comments.add(Comment(o.s("id")!!, post, parent, o.s("author")!!, o.s("text")!!, o.ago()))
        }
        banks = seed.getAsJsonArray("banks")
        networks = seed.getAsJsonArray("networks")
        referralConfig = seed.getAsJsonObject("referralConfig")
        adverts = seed.getAsJsonArray("adverts")
    }

    // endregion

    // region rendering

    private fun JsonObject.s(name: String): String? = get(name)?.takeIf { it.isJsonPrimitive }?.asString

    private fun obj(vararg pairs: Pair<String, Any?>) = JsonObject().apply {
        for ((k, v) in pairs) when (v) {
            null -> {}
            is JsonElement -> add(k, v)
            is String -> addProperty(k, v)
            is Number -> addProperty(k, v)
            is Boolean -> addProperty(k, v)
            else -> addProperty(k, v.toString())
        }
    }

    private fun nextId(prefix: String) = "$prefix-${++sequence}"

    private fun ago(time: Long): String {
        val minutes = (System.currentTimeMillis() - time) / 60000
        fun unit(n: Long, name: String) = "$n $name${if (n == 1L) "" else "s"} ago"
        return when {
            minutes < 1 -> "just now"
            minutes < 60 -> unit(minutes, "minute")
            minutes < 1440 -> unit(minutes / 60, "hour")
            minutes < 43200 -> unit(minutes / 1440, "day")
            else -> DateTimeFormatter.ofPattern("d MMM yyyy", Locale.ENGLISH).withZone(ZoneId.systemDefault()).format(Instant.ofEpochMilli(time))
        }
    }

    private fun stamp(time: Long) =
        DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm", Locale.ENGLISH).withZone(ZoneId.systemDefault()).format(Instant.ofEpochMilli(time))

    private fun subscriberJson(s: Subscriber) = obj(
        "subscriberIdentifier" to s.id, "screenName" to s.screenName, "readerMode" to s.readerMode, "email" to s.email,
        "phoneNumber" to s.phoneNumber, "username" to s.email, "profilePictureUrl" to s.avatar, "emailVerified" to s.emailVerified
    )

    private fun visible(p: Post, viewer: Subscriber?) = p.status == "APPROVED" || (p.owner != null && p.owner == viewer?.id)

    private fun render(p: Post, viewer: Subscriber?): JsonObject {
        val o = p.data.deepCopy()
        o.addProperty(p.kind.idField, p.id)
        o.addProperty("likeCount", p.baseLikes + p.likes.size)
        o.addProperty("dislikeCount", p.baseDislikes + p.dislikes.size)
        o.addProperty("viewCount", p.views)
        o.addProperty("commentCount", comments.count { it.post === p })
        o.addProperty("likedByYou", viewer != null && viewer.id in p.likes)
        o.addProperty("postedOn", ago(p.createdAt))
        when (p.kind) {
            Kind.NEWS -> o.addProperty("postedDate", stamp(p.createdAt))
            Kind.VIDEO -> {}
            else -> {
                o.addProperty("approved", p.status == "APPROVED")
                o.addProperty("rejected", p.status == "REJECTED")
                o.addProperty("notifyOwnerSubscriberOnComment", p.notifyOwner)
                o.addProperty("subscriberCreated", p.owner != null)
                p.owner?.let { subscribers[it] }?.let {
                    o.addProperty("appSubscriberIdentifier", it.id)
                    if (p.kind != Kind.HMI) { // HMI stories hide their poster
                        o.addProperty("posterScreenName", it.screenName)
                        if (it.avatar != null) o.addProperty("posterAvatar", it.avatar)
                    }
                }
            }
        }
        return o
    }

    private fun searchResult(p: Post, viewer: Subscriber?, index: Int): JsonObject {
        val r = render(p, viewer)
        val mediaUrl = r.s("thumbnail") ?: r.s("mediaUrl")
        return obj(
            "type" to p.kind.type, "postIdentifier" to p.id, "title" to r.s("title"),
            "description" to (r.s("body") ?: r.s("description") ?: p.paragraphs?.firstOrNull { it.asJsonObject.s("paragraphType") == "PLAIN_TEXT" }?.asJsonObject?.s("data")),
            "mediaUrl" to mediaUrl, "mediaType" to if (p.kind == Kind.VIDEO) "VIDEO" else if (mediaUrl != null) "IMAGE" else "TEXT",
            "appMediaInformation" to r["appMediaInformation"], "source" to (r.s("newsFeedSource") ?: r.s("source")),
            "commentCount" to r["commentCount"].asLong, "likeCount" to r["likeCount"].asLong, "postUrl" to (r.s("postUrl") ?: r.s("url")),
            "postedOnText" to r.s("postedOn"), "originalIndex" to index, p.kind.field to r
        )
    }

    private fun commentJson(c: Comment, viewer: Subscriber?, asReply: Boolean): JsonObject {
        val author = subscribers[c.author]
        val o = obj(
            "commentIdentifier" to c.id, "postIdentifier" to c.post.id, "comment" to c.text,
            "likeCount" to c.likes.size, "dislikeCount" to c.dislikes.size, "postedBy" to author?.screenName,
            "postedOn" to ago(c.createdAt), "likedByYou" to (viewer != null && viewer.id in c.likes),
            "dislikedByYou" to (viewer != null && viewer.id in c.dislikes), "notificationEnabled" to c.notify,
            "posterAvatar" to author?.avatar
        )
        if (asReply) o.addProperty("replyCount", replies(c).size)
        else o.add("replies", page(replies(c), 0, 10) { commentJson(it, viewer, true) })
        return o
    }

    private fun replies(c: Comment) = comments.filter { it.parent === c }.sortedBy { it.createdAt }

    private fun topComments(p: Post) = comments.filter { it.post === p && it.parent == null }.sortedByDescending { it.createdAt }

    private fun <T> page(items: List<T>, number: Int, size: Int, render: (T) -> JsonElement): JsonObject {
        val n = number.coerceAtLeast(0)
        val sz = size.coerceAtLeast(1)
        val from = minOf(n.toLong() * sz, items.size.toLong()).toInt()
        val slice = items.subList(from, minOf(from + sz, items.size))
        val totalPages = (items.size + sz - 1) / sz
        return obj(
            "content" to JsonArray().apply { slice.forEach { add(render(it)) } },
            "number" to n, "size" to sz, "totalElements" to items.size, "totalPages" to totalPages,
            "numberOfElements" to slice.size, "first" to (n == 0), "last" to (n >= totalPages - 1), "empty" to slice.isEmpty()
        )
    }

    private fun <T> page(items: List<T>, c: Call, render: (T) -> JsonElement) = page(items, c.int("page", 0), c.int("size", 10), render)

    /** A second like (or dislike) takes it back; a like takes back the dislike, and the other way round. */
    private fun toggle(on: MutableSet<String>, off: MutableSet<String>, viewer: String) {
        if (!on.remove(viewer)) { on.add(viewer); off.remove(viewer) }
    }

    private fun activity(likes: Set<String>, dislikes: Set<String>, baseLikes: Long, baseDislikes: Long, viewer: Subscriber) = obj(
        "likedByYou" to (viewer.id in likes), "dislikedByYou" to (viewer.id in dislikes),
        "likeCount" to baseLikes + likes.size, "dislikeCount" to baseDislikes + dislikes.size
    )

    private fun transaction(s: Subscriber, amount: BigDecimal, narration: String, type: String, time: Long) = obj(
        "walletNumber" to s.walletNumber, "transactionReference" to nextId("TXN"), "amount" to amount,
        "narration" to narration, "transactionType" to type, "transactionTime" to stamp(time)
    )

    // endregion

    // region lookups

    private fun approved(kind: Kind?) = posts.filter { (kind == null || it.kind == kind) && it.status == "APPROVED" }.sortedByDescending { it.createdAt }

    private fun mine(kind: Kind, s: Subscriber) = posts.filter { it.kind == kind && it.owner == s.id }.sortedByDescending { it.createdAt }

    private fun post(kind: Kind, id: String, viewer: Subscriber?): Post =
        posts.firstOrNull { it.kind == kind && it.id == id && visible(it, viewer) } ?: throw ApiError(404, "Post not found")

    private fun ownPost(kind: Kind, c: Call): Post {
        val p = post(kind, c.q("postIdentifier"), c.user)
        if (p.owner != c.user.id) throw ApiError(400, "Only the owner of this post can change its notifications")
        return p
    }

    private fun comment(id: String) = comments.firstOrNull { it.id == id } ?: throw ApiError(404, "Comment not found")

    private fun words(p: Post): Set<String> = "${p.data.s("title")} ${p.data.s("body") ?: p.data.s("description") ?: ""}"
        .lowercase().split(Regex("[^a-z0-9]+")).filter { it.length > 3 }.toSet()

    private fun similar(p: Post): List<Post> {
        val mine = words(p)
        val tags = p.data.getAsJsonArray("tags")?.map { it.asString }?.toSet() ?: emptySet()
        return approved(p.kind).filter { it !== p }.sortedByDescending { other ->
            (other.data.getAsJsonArray("tags")?.count { it.asString in tags } ?: 0) * 100 + words(other).count { it in mine }
        }.take(5)
    }

    private fun searchText(p: Post) = buildString {
        append(p.data.s("title")).append(' ').append(p.data.s("body") ?: "").append(' ').append(p.data.s("description") ?: "")
        p.paragraphs?.forEach { append(' ').append(it.asJsonObject.s("data")) }
    }

    private fun checkPassword(s: Subscriber, password: String?) {
        if (password == null || password != s.password) throw ApiError(400, "Invalid password")
    }

    private fun sixDigits() = String.format("%06d", random.nextInt(1000000))

    private fun mail(email: String, text: String) = println("[api-server] mail to $email: $text")

    private fun storeImage(part: Part?): JsonObject {
        if (part == null || part.bytes.isEmpty()) throw ApiError(400, "image is required")
        val b = part.bytes
        val type = when {
            b.size > 3 && b[0] == 0x89.toByte() && b[1] == 'P'.code.toByte() -> "image/png"
            b.size > 2 && b[0] == 0xFF.toByte() && b[1] == 0xD8.toByte() -> "image/jpeg"
            b.size > 3 && b[0] == 'G'.code.toByte() && b[1] == 'I'.code.toByte() -> "image/gif"
            else -> "application/octet-stream"
        }
        val id = nextId("upload") + "." + type.substringAfter("/").replace("octet-stream", "bin")
        media[id] = Media(type, b)
        val image = try { ImageIO.read(ByteArrayInputStream(b)) } catch (e: Throwable) { null }
        val width = image?.width ?: 0
        val height = image?.height ?: 0
        return obj("mediaUrl" to "$baseUrl/media/$id", "width" to width, "height" to height,
            "aspectRatio" to if (height > 0) width.toDouble() / height else 1.0)
    }

    // endregion

    // region routes

    private fun route(method: String, path: String, auth: Auth, handler: (Call) -> JsonElement?) {
        routes["$method /api/v1$path"] = Route(auth, handler)
    }

    private fun defineRoutes() {
        // accounts
        route("POST", "/subscriber/public/sign-up", Auth.NONE) { c ->
            val email = c.required("email").lowercase()
            val password = c.required("password")
            val screenName = c.required("screenName")
            val phone = c.required("phoneNumber")
            if (!email.contains('@')) throw ApiError(400, "Enter a valid email")
            if (password.length < 6) throw ApiError(400, "Password must be at least 6 characters")
            if (screenName.length !in 3..16) throw ApiError(400, "Screen name must be 3 to 16 characters")
            if (subscribers.values.any { it.email == email }) throw ApiError(400, "A subscriber with this email already exists")
            if (subscribers.values.any { it.screenName.equals(screenName, true) }) throw ApiError(400, "Screen name $screenName is already taken")
            val s = Subscriber(nextId("sub"), email, password, screenName, phone, (1000000000L + sequence).toString(), BigDecimal("0.00"), BigDecimal("0.00"))
            s.verificationCode = sixDigits()
            subscribers[s.id] = s
            mail(email, "email verification code ${s.verificationCode}")
            subscriberJson(s)
        }
        route("POST", "/app-auth/sign-in", Auth.NONE) { c ->
            val username = c.str("username")?.trim() ?: ""
            val s = subscribers.values.firstOrNull { it.email.equals(username, true) || it.screenName.equals(username, true) }
            if (s == null || s.password != c.str("password")) throw ApiError(401, "Invalid email or password")
            val token = UUID.randomUUID().toString()
            tokens[token] = Token(s.id, System.currentTimeMillis() + tokenLifetimeSeconds * 1000)
            obj("access_token" to token, "token_type" to "bearer", "refresh_token" to UUID.randomUUID().toString(), "expires_in" to tokenLifetimeSeconds)
        }
        route("GET", "/app-auth/initiate-password-reset", Auth.NONE) { c ->
            val s = subscribers.values.firstOrNull { it.email.equals(c.q("email").trim(), true) }
                ?: throw ApiError(404, "No subscriber is registered with this email")
            val code = sixDigits()
            resetCodes.values.remove(s.id)
            resetCodes[code] = s.id
            mail(s.email, "password reset code $code")
            null
        }
        route("POST", "/app-auth/complete-password-reset", Auth.NONE) { c ->
            val password = c.required("password")
            val id = resetCodes.remove(c.required("resetToken")) ?: throw ApiError(400, "Invalid or expired reset token")
            if (password.length < 6) throw ApiError(400, "Password must be at least 6 characters")
            subscribers[id]!!.password = password
            tokens.values.removeIf { it.subscriber == id }
            null
        }
        route("POST", "/app-auth/validate-password", Auth.USER) { c -> checkPassword(c.user, c.str("password")); null }

        // streams
        route("GET", "/home-post", Auth.BROWSE) { c -> approved(null).let { all -> page(all, c) { searchResult(it, c.viewer, all.indexOf(it)) } } }
        route("GET", "/search", Auth.BROWSE) { c ->
            val query = (c.query["query"] ?: "").trim()
            val found = if (query.isEmpty()) emptyList() else approved(null).filter { searchText(it).contains(query, true) }
            page(found, c) { searchResult(it, c.viewer, found.indexOf(it)) }
        }
        route("GET", "/home-post/by-type", Auth.BROWSE) { c ->
            val types = c.q("validPostTypes").split('-', ',').map { it.trim() }
            val found = approved(null).filter { it.kind.type in types }
            page(found, c) { searchResult(it, c.viewer, found.indexOf(it)) }
        }
        route("GET", "/meme/my-posts", Auth.USER) { c -> mine(Kind.MEME, c.user).let { all -> page(all, c) { searchResult(it, c.user, all.indexOf(it)) } } }
        route("GET", "/hmi/my-posts", Auth.USER) { c -> page(mine(Kind.HMI, c.user), c) { render(it, c.user) } }
        route("GET", "/bet-forum/my-posts", Auth.USER) { c -> page(mine(Kind.BET, c.user), c) { render(it, c.user) } }
        route("GET", "/news-feed/public/trending", Auth.NONE) { c -> page(approved(Kind.NEWS).filter { it.trending }, c) { render(it, c.viewer) } }
        route("GET", "/news-feed/public/tags", Auth.NONE) { _ ->
            JsonArray().apply { approved(Kind.NEWS).flatMap { p -> p.data.getAsJsonArray("tags")?.map { it.asString } ?: emptyList() }.distinct().forEach { add(it) } }
        }
        route("GET", "/news-feed/public/by-tag", Auth.BROWSE) { c ->
            val tag = c.q("tag")
            page(approved(Kind.NEWS).filter { p -> p.data.getAsJsonArray("tags")?.any { it.asString.equals(tag, true) } == true }, c) { render(it, c.viewer) }
        }
        route("GET", "/news-feed/public/similar", Auth.NONE) { c ->
            JsonArray().apply { similar(post(Kind.NEWS, c.q("newsFeedIdentifier"), c.viewer)).forEach { add(render(it, c.viewer)) } }
        }
        route("GET", "/hmi/posts-like", Auth.BROWSE) { c -> JsonArray().apply { similar(post(Kind.HMI, c.q("postIdentifier"), c.viewer)).forEach { add(render(it, c.viewer)) } } }
        route("GET", "/bet-forum/posts-like", Auth.BROWSE) { c -> JsonArray().apply { similar(post(Kind.BET, c.q("postIdentifier"), c.viewer)).forEach { add(render(it, c.viewer)) } } }
        route("GET", "/advert", Auth.NONE) { c ->
            page(adverts.map { it.asJsonObject }, c) { a -> a.deepCopy().apply { remove("page") } }
        }

        val viewParams = mapOf(Kind.NEWS to "newsFeedIdentifier", Kind.MEME to "memeIdentifier", Kind.VIDEO to "videoPostIdentifier",
            Kind.HMI to "postIdentifier", Kind.BET to "postIdentifier")
        val viewPaths = mapOf(Kind.NEWS to "/news-feed/public/browse")
        for (kind in Kind.values()) {
            val base = "/${kind.path}"
            route("GET", base, Auth.BROWSE) { c -> page(approved(kind), c) { render(it, c.viewer) } }
            route("GET", viewPaths[kind] ?: "$base/view", Auth.BROWSE) { c ->
                val p = post(kind, c.q(viewParams[kind]!!), c.viewer)
                p.views++
                val o = obj(kind.field to render(p, c.viewer), "comments" to page(topComments(p), 0, 10) { commentJson(it, c.viewer, false) })
                if (kind == Kind.NEWS) {
                    o.add("paragraphs", p.paragraphs ?: JsonArray())
                    o.addProperty("defaultsToReaderMode", p.data["defaultsToReaderMode"]?.asBoolean ?: true)
                }
                o
            }
            route("GET", "$base/like", Auth.USER) { c ->
                val p = post(kind, c.q("postIdentifier"), c.user)
                toggle(p.likes, p.dislikes, c.user.id)
                activity(p.likes, p.dislikes, p.baseLikes, p.baseDislikes, c.user)
            }
            route("GET", "$base/dislike", Auth.USER) { c ->
                val p = post(kind, c.q("postIdentifier"), c.user)
                toggle(p.dislikes, p.likes, c.user.id)
                activity(p.likes, p.dislikes, p.baseLikes, p.baseDislikes, c.user)
            }
            route("GET", "$base/comments", Auth.BROWSE) { c ->
                page(topComments(post(kind, c.q("postIdentifier"), c.viewer)), c) { commentJson(it, c.viewer, false) }
            }
            val postComment: (Call) -> JsonElement? = { c ->
                val p = post(kind, c.required("postIdentifier"), c.user)
                val text = c.str("comment") ?: ""
                val parent = c.str("referencedCommentIdentifier")?.let { comment(it) }
                if (parent != null && parent.post !== p) throw ApiError(400, "The comment replied to is not on this post")
                val created = Comment(nextId("comment"), p, parent, c.user.id, text, System.currentTimeMillis())
                comments.add(created)
                commentJson(created, c.user, parent != null)
            }
            route("POST", "$base/comment", Auth.USER, postComment)
            route("POST", "$base/comment/reply", Auth.USER, postComment)
            if (kind == Kind.MEME || kind == Kind.HMI || kind == Kind.BET) {
                route("GET", "$base/enable-comment-notifications", Auth.USER) { c -> ownPost(kind, c).notifyOwner = true; null }
                route("GET", "$base/disable-comment-notifications", Auth.USER) { c -> ownPost(kind, c).notifyOwner = false; null }
            }
        }

        // comments
        route("GET", "/comments/replies", Auth.BROWSE) { c -> page(replies(comment(c.q("commentIdentifier"))), c) { commentJson(it, c.viewer, true) } }
        route("POST", "/comments/like", Auth.USER) { c ->
            val k = comment(c.q("postIdentifier"))
            toggle(k.likes, k.dislikes, c.user.id)
            activity(k.likes, k.dislikes, 0, 0, c.user)
        }
        route("POST", "/comments/dislike", Auth.USER) { c ->
            val k = comment(c.q("postIdentifier"))
            toggle(k.dislikes, k.likes, c.user.id)
            activity(k.likes, k.dislikes, 0, 0, c.user)
        }
        fun ownComment(c: Call, id: String) = comment(id).also {
            if (it.author != c.user.id) throw ApiError(400, "This comment is not yours")
        }
        route("POST", "/comments/enable-reply-notifications", Auth.USER) { c -> ownComment(c, c.q("commentIdentifier")).notify = true; null }
        route("POST", "/comments/disable-reply-notifications", Auth.USER) { c -> ownComment(c, c.q("commentIdentifier")).notify = false; null }
        route("DELETE", "/comments/delete-my-comment/*", Auth.USER) { c ->
            val k = ownComment(c, c.pathParam)
            val doomed = mutableSetOf(k)
            while (comments.any { it.parent in doomed && it !in doomed }) doomed.addAll(comments.filter { it.parent in doomed })
            comments.removeAll(doomed)
            null
        }

        // user-created posts
        fun created(kind: Kind, c: Call, data: JsonObject): JsonElement {
            val p = Post(kind, nextId(kind.path), data, System.currentTimeMillis(), c.user.id, "PENDING", null, false)
            posts.add(p)
            return render(p, c.user)
        }
        route("POST", "/hmi/create-hmi-post", Auth.USER) { c -> created(Kind.HMI, c, obj("title" to c.required("title"), "body" to c.required("body"), "shareCount" to 0)) }
        route("POST", "/meme/create-subscriber-text-meme", Auth.USER) { c ->
            created(Kind.MEME, c, obj("title" to (c.str("title") ?: ""), "description" to c.required("description"), "type" to "TEXT"))
        }
        route("POST", "/meme/create-subscriber-image-meme", Auth.USER) { c ->
            val info = storeImage(c.parts["image"])
            created(Kind.MEME, c, obj("title" to (c.parts["title"]?.text ?: ""), "description" to (c.parts["description"]?.text ?: ""),
                "type" to "IMAGE", "mediaUrl" to info.s("mediaUrl"), "appMediaInformation" to info))
        }
        route("POST", "/bet-forum/create-bet-forum-post", Auth.USER) { c ->
            val title = c.parts["title"]?.text?.trim().orEmpty()
            val body = c.parts["body"]?.text.orEmpty()
            if (title.isEmpty()) throw ApiError(400, "title is required")
            val info = c.parts["image"]?.let { storeImage(it) }
            if (info == null && body.isBlank()) throw ApiError(400, "body or image is required")
            created(Kind.BET, c, obj("title" to title, "body" to body, "mediaUrl" to info?.s("mediaUrl"), "appMediaInformation" to info, "shareCount" to 0))
        }

        // profile
        route("GET", "/subscriber/profile", Auth.USER) { c -> subscriberJson(c.user) }
        route("POST", "/subscriber/profile/update-reader-mode", Auth.USER) { c ->
            c.user.readerMode = c.json["readerMode"]?.asBoolean ?: false
            subscriberJson(c.user)
        }
        route("POST", "/subscriber/profile/update-screen-name", Auth.USER) { c ->
            val name = c.required("screenName")
            if (name.length !in 3..16) throw ApiError(400, "Screen name must be 3 to 16 characters")
            if (subscribers.values.any { it !== c.user && it.screenName.equals(name, true) }) throw ApiError(400, "Screen name $name is already taken")
            c.user.screenName = name
            subscriberJson(c.user)
        }
        route("POST", "/subscriber/profile/update-avatar", Auth.USER) { c -> c.user.avatar = storeImage(c.parts["image"] ?: c.parts.values.firstOrNull()).s("mediaUrl"); null }
        route("GET", "/subscriber/profile/verify-email", Auth.USER) { c ->
            val s = c.user
            if (s.verificationCode == null || s.verificationCode != c.q("token").trim()) throw ApiError(400, "Invalid token")
            s.emailVerified = true
            s.verificationCode = null
            null
        }
        route("GET", "/subscriber/profile/resend-email-verification", Auth.USER) { c ->
            val s = c.user
            if (s.emailVerified) throw ApiError(400, "Email is already verified")
            s.verificationCode = sixDigits()
            mail(s.email, "email verification code ${s.verificationCode}")
            null
        }
        route("POST", "/device-push-token/register", Auth.USER) { c ->
            devices[c.required("deviceId")] = obj("token" to c.required("token"), "type" to c.str("type"), "key" to c.str("key"), "subscriber" to c.user.id)
            null
        }

        // referral programme
        route("GET", "/referral-program/current-config", Auth.NONE) { _ -> referralConfig }
        route("GET", "/referral-program/my-status", Auth.USER) { c -> obj("subscribed" to (c.user.referralCode != null), "referralCode" to c.user.referralCode) }
        route("POST", "/referral-program/init-subscription-transaction", Auth.USER) { c ->
            if (c.user.referralCode != null) throw ApiError(400, "You are already subscribed to the referral program")
            val referrer = c.str("referralCode")?.trim().orEmpty()
            if (referrer.isNotEmpty() && subscribers.values.none { it.referralCode.equals(referrer, true) }) throw ApiError(400, "Invalid referral code")
            val reference = nextId("SUB") + "-" + System.currentTimeMillis()
            val transaction = obj("amountToPay" to referralConfig["subscriptionFee"], "paymentDescription" to "Referral program subscription",
                "transactionReference" to reference)
            subscriptionTransactions[reference] = obj("subscriber" to c.user.id, "referralCode" to referrer, "paid" to false)
            transaction
        }

        // wallet
        route("GET", "/subscriber-wallet/check-balance", Auth.USER) { c ->
            obj("walletNumber" to c.user.walletNumber, "availableBalance" to c.user.available, "ledgerBalance" to c.user.ledger)
        }
        route("GET", "/subscriber-wallet/transaction-history", Auth.USER) { c -> page(c.user.transactions, c) { it } }
        route("GET", "/subscriber-wallet/transfer-history", Auth.USER) { c -> page(c.user.transfers, c) { it.json } }
        route("GET", "/subscriber-wallet/pending-transfer", Auth.USER) { c -> page(c.user.transfers.filter { it.pending }, c) { it.json } }
        route("GET", "/subscriber-wallet/pending-report", Auth.USER) { c -> obj("totalPending" to c.user.transfers.count { it.pending }) }
        route("GET", "/subscriber-wallet/supported-banks", Auth.USER) { _ ->
            JsonArray().apply { banks.forEach { b -> add(obj("name" to b.asJsonObject.s("name"), "bankCode" to b.asJsonObject.s("bankCode"))) } }
        }
        route("GET", "/subscriber-wallet/supported-networks", Auth.NONE) { _ -> networks }
        fun accountName(bankCode: String, accountNumber: String): Pair<JsonObject, String> {
            val bank = banks.map { it.asJsonObject }.firstOrNull { it.s("bankCode") == bankCode } ?: throw ApiError(404, "Unknown bank")
            val name = bank.getAsJsonObject("accounts").s(accountNumber) ?: throw ApiError(404, "Invalid account number")
            return bank to name
        }
        route("GET", "/subscriber-wallet/account-inquiry", Auth.USER) { c ->
            val bankCode = c.q("bankCode")
            val accountNumber = c.q("accountNumber")
            obj("bankCode" to bankCode, "accountName" to accountName(bankCode, accountNumber).second, "accountNumber" to accountNumber)
        }
        fun debit(s: Subscriber, amount: BigDecimal, type: String, description: String) {
            if (amount < BigDecimal(50)) throw ApiError(400, "amount must be at least 50")
            if (amount > s.available) throw ApiError(400, "Insufficient balance")
            s.available -= amount
            val now = System.currentTimeMillis()
            s.transactions.add(0, transaction(s, amount, description, "DEBIT", now))
            s.transfers.add(0, Transfer(obj("walletNumber" to s.walletNumber, "transferType" to type, "amount" to amount,
                "requestReference" to nextId("REQ"), "description" to description, "transactionDate" to stamp(now))))
        }
        route("POST", "/subscriber-wallet/cash-out", Auth.USER) { c ->
            checkPassword(c.user, c.str("password"))
            val amount = c.amount()
            val accountNumber = c.required("bankAccountNumber")
            val (bank, name) = accountName(c.required("bankCode"), accountNumber)
            debit(c.user, amount, "BANK_TRANSFER", "Transfer to $name, ${bank.s("name")} $accountNumber")
            null
        }
        route("POST", "/subscriber-wallet/vend-airtime", Auth.USER) { c ->
            checkPassword(c.user, c.str("password"))
            val amount = c.amount()
            val phone = c.required("phoneNumber")
            if (!phone.matches(Regex("\\d{11}"))) throw ApiError(400, "Invalid phone number")
            val network = networks.map { it.asJsonObject }.firstOrNull { it.s("airtimeProviderNetwork") == c.str("airtimeProviderNetwork") }
                ?: throw ApiError(400, "Unsupported network")
            debit(c.user, amount, "AIRTIME", "${network.s("friendlyName")} airtime for $phone")
            null
        }
    }

    // endregion

    // region http

    private fun handle(exchange: HttpExchange) {
        try {
            var status = 200
            var type = "application/json; charset=utf-8"
            val bytes: ByteArray = try {
                val method = exchange.requestMethod
                val path = exchange.requestURI.path
                when {
                    method == "GET" && path.startsWith("/media/") -> {
                        val id = path.removePrefix("/media/")
                        val m = media[id] ?: seedImage(id) ?: throw ApiError(404, "No such media")
                        type = m.contentType
                        m.bytes
                    }
                    method == "GET" && path.startsWith("/ads/") -> {
                        val ad = adverts.map { a -> a.asJsonObject }.firstOrNull { a -> a.s("advertIdentifier") == path.removePrefix("/ads/") }
                            ?: throw ApiError(404, "No such advert")
                        type = "text/html; charset=utf-8"
                        (ad.s("page") ?: "").toByteArray(Charsets.UTF_8)
                    }
                    method == "GET" && path.startsWith("/news/") -> {
                        val p = synchronized(this) { post(Kind.NEWS, path.removePrefix("/news/"), null) }
                        type = "text/html; charset=utf-8"
                        articleHtml(p).toByteArray(Charsets.UTF_8)
                    }
                    else -> {
                        var param = ""
                        val route = routes["$method $path"] ?: routes["$method ${path.substringBeforeLast('/')}/*"]?.also { param = path.substringAfterLast('/') }
                            ?: throw ApiError(404, "No endpoint $method $path")
                        val call = Call(exchange)
                        call.pathParam = param
                        authenticate(call, route.auth)
                        val body = synchronized(this) { route.handler(call) }
                        val envelope = obj("requestSuccessful" to true, "responseMessage" to "Request successful", "responseCode" to "00")
                        if (body != null) envelope.add("responseBody", body)
                        gson.toJson(envelope).toByteArray(Charsets.UTF_8)
                    }
                }
            } catch (e: Exception) {
                val error = e as? ApiError ?: ApiError(500, "Internal error: ${e.message}").also { e.printStackTrace() }
                status = error.status
                type = "application/json; charset=utf-8"
                gson.toJson(obj("requestSuccessful" to false, "responseMessage" to error.message, "responseCode" to status.toString()))
                    .toByteArray(Charsets.UTF_8)
            }
            exchange.responseHeaders.set("Content-Type", type)
            exchange.sendResponseHeaders(status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
            if (bytes.isNotEmpty()) exchange.responseBody.write(bytes)
        } finally {
            exchange.close()
        }
    }

    /** The page a news item's postUrl points at (what the app shows outside reader mode). */
    private fun articleHtml(p: Post) = buildString {
        append("<html><body><h1>").append(p.data.s("title")).append("</h1><img src=\"").append(p.data.s("thumbnail")).append("\"/>")
        p.paragraphs?.forEach {
            val data = it.asJsonObject.s("data")
            when (val type = it.asJsonObject.s("paragraphType")) {
                "IMAGE" -> append("<img src=\"").append(data).append("\"/>")
                "PLAIN_TEXT", "IMAGE_CAPTION_TEXT" -> append("<p>").append(data).append("</p>")
                "YOUTUBE_VIDEO" -> append("<p>https://www.youtube.com/watch?v=").append(data).append("</p>")
                "VIDEO" -> append("<video src=\"").append(data).append("\"></video>")
                else -> if (type!!.startsWith("HEADER_")) append("<h").append(type.last()).append('>').append(data).append("</h").append(type.last()).append('>')
                        else append(data)
            }
        }
        append("</body></html>")
    }

    private fun authenticate(call: Call, auth: Auth) {
        val header = call.exchange.requestHeaders.getFirst("Authorization")
        if (header != null) {
            val token = synchronized(this) { tokens[header.removePrefix("Bearer").trim()] }
            if (token != null && token.expiresAt > System.currentTimeMillis()) call.viewer = subscribers[token.subscriber]
            else if (auth != Auth.NONE) throw ApiError(401, "Invalid or expired access token")
        }
        if (auth == Auth.USER && call.viewer == null) throw ApiError(401, "Full authentication is required")
    }

    /** Pictures named in seed.json ("seed-<name>-<w>x<h>.png") are drawn on request. */
    private fun seedImage(id: String): Media? {
        if (!id.startsWith("seed-") || !id.endsWith(".png")) return null
        val size = Regex("-(\\d+)x(\\d+)\\.png$").find(id)?.groupValues
        return Media("image/png", png(size?.get(1)?.toInt() ?: 320, size?.get(2)?.toInt() ?: 180, id.hashCode()))
    }

    private fun png(width: Int, height: Int, seed: Int): ByteArray {
        val raw = ByteArrayOutputStream()
        for (y in 0 until height) {
            raw.write(0)
            for (x in 0 until width) {
                val shade = 0.55 + 0.45 * y / height
                raw.write(((seed shr 16 and 0xFF) * shade).toInt())
                raw.write(((seed shr 8 and 0xFF) * shade).toInt())
                raw.write(((seed and 0xFF) or 0x40).coerceAtMost(255))
            }
        }
        val out = ByteArrayOutputStream()
        val data = DataOutputStream(out)
        data.write(byteArrayOf(0x89.toByte(), 'P'.code.toByte(), 'N'.code.toByte(), 'G'.code.toByte(), 13, 10, 26, 10))
        fun chunk(name: String, content: ByteArray) {
            data.writeInt(content.size)
            val typed = name.toByteArray(Charsets.US_ASCII) + content
            data.write(typed)
            data.writeInt(CRC32().apply { update(typed) }.value.toInt())
        }
        chunk("IHDR", ByteArrayOutputStream().also { DataOutputStream(it).apply { writeInt(width); writeInt(height); write(byteArrayOf(8, 2, 0, 0, 0)) } }.toByteArray())
        chunk("IDAT", ByteArrayOutputStream().also { d -> DeflaterOutputStream(d).use { it.write(raw.toByteArray()) } }.toByteArray())
        chunk("IEND", ByteArray(0))
        return out.toByteArray()
    }

    // endregion

    companion object {
        private fun parseMultipart(contentType: String, body: ByteArray): Map<String, Part> {
            val boundary = contentType.substringAfter("boundary=", "").substringBefore(';').trim('"', ' ')
            if (boundary.isEmpty()) throw ApiError(400, "A multipart body is required")
            val parts = HashMap<String, Part>()
            for (chunk in String(body, Charsets.ISO_8859_1).split("--$boundary")) {
                val headerEnd = chunk.indexOf("\r\n\r\n")
                if (chunk.startsWith("--") || headerEnd < 0) continue
                val headers = chunk.substring(0, headerEnd)
                val name = Regex("\\bname=\"([^\"]*)\"").find(headers)?.groupValues?.get(1) ?: continue
                val fileName = Regex("filename=\"([^\"]*)\"").find(headers)?.groupValues?.get(1)
                parts[name] = Part(fileName, chunk.substring(headerEnd + 4).removeSuffix("\r\n").toByteArray(Charsets.ISO_8859_1))
            }
            return parts
        }
    }
}

/** Standalone start: `ApiServerKt [port [tokenLifetimeSeconds]]` (default 8080, 3600); prints the address and serves until killed. */
fun main(args: Array<String>) {
    val server = ApiServer(args.getOrNull(0)?.toInt() ?: 8080).start()
    args.getOrNull(1)?.let { server.tokenLifetimeSeconds = it.toLong() }
    println("API server listening on ${server.baseUrl} (API under ${server.baseUrl}/api/v1)")
}
