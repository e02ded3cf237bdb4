/*
 * Drives the app's jokes, bet forum and HMI screens under Robolectric against a test server,
 * checking what list rows show, which activity each tap starts and what extras that intent
 * carries. Each test opens a bottom-navigation tab or launches an activity directly, taps views
 * found by id, then pops the next started intent from the activity's shadow and, where the
 * following screen matters, launches it so the flow goes on. Several tests first seed posts
 * through app.client and set their moderation with server.moderate, so the state they assert lives
 * on the server rather than in the activity. Sign-in gating is shown by tapping before signIn and
 * expecting a showing SignInDialog with nothing started. Gallery picks are faked by registering a
 * cursor on the shadow content resolver and feeding an ACTION_PICK result back to the form.
 */
package com.zalvevia.app.posts

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.zalvevia.app.R
import com.zalvevia.app.ServerBackedTest
import com.zalvevia.app.main.MainActivity
import com.zalvevia.app.main.modules.betforum.ui.CreateBetForumPostActivity
import com.zalvevia.app.main.modules.betforum.ui.MyBetForumPostActivity
import com.zalvevia.app.main.modules.betforum.ui.ViewBetForumPostActivity
import com.zalvevia.app.main.modules.commons.view.SignInDialog
import com.zalvevia.app.main.modules.commons.web.data.BetForumPost
import com.zalvevia.app.main.modules.commons.web.data.CommentRequest
import com.zalvevia.app.main.modules.commons.web.data.CreateHmiPostRequest
import com.zalvevia.app.main.modules.commons.web.data.CreateTextMemeRequest
import com.zalvevia.app.main.modules.commons.web.data.HmiPost
import com.zalvevia.app.main.modules.hmi.ui.CreateHmiPostActivity
import com.zalvevia.app.main.modules.hmi.ui.MyHmiPostActivity
import com.zalvevia.app.main.modules.hmi.ui.ViewHmiPostActivity
import com.zalvevia.app.main.modules.jokes.model.ZalveViaJoke
import com.zalvevia.app.main.modules.jokes.ui.CreateJokesActivity
import com.zalvevia.app.main.modules.jokes.ui.MyJokesActivity
import com.zalvevia.app.main.modules.jokes.ui.ViewMemeItemActivity
import com.zalvevia.app.main.modules.videos.model.YoutubeVideo
import com.zalvevia.app.main.modules.videos.ui.ViewVideoPostActivity
import com.zalvevia.app.rowAt
import com.zalvevia.app.texts
import okhttp3.MediaType
import okhttp3.RequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.fakes.BaseCursor
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.awt.image.BufferedImage
import java.io.File
import java.time.Duration
import javax.imageio.ImageIO

/** The jokes, bet forum and HMI jobs: streams, post pages, creating posts and my posts. */
@Config(qualifiers = "w400dp-h2000dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PostJobsTest : ServerBackedTest() {

    // region helpers

    private fun RecyclerView.rowWith(text: String): View =
        (0 until childCount).map { getChildAt(it) }.first { row -> row.texts().any { it.contains(text) } }

    /** The moderation status a My-posts row shows. */
    private fun RecyclerView.statusOf(text: String) = rowWith(text).findViewById<TextView>(R.id.post_status).text.toString()

    /**
     * The write-storage permission is granted before setup, so MainActivity starts with it already
     * held. Setting selectedItemId switches tabs the way a tap on the navigation bar would. The
     * idle afterwards runs the queued main-thread work, so the tab's list has rows when the caller
     * searches it.
     */
    private fun openTab(tab: Int): MainActivity {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = tab
        idle()
        return main
    }

    /** Every row of the list, in order. */
    private fun RecyclerView.rows(): List<View> = (0 until adapter!!.itemCount).map { rowAt(it) }

    /**
     * Each call pops one intent from the shadow's queue, so two calls in a row return two
     * different starts. When nothing was started, the call returns null, which the gating tests
     * check through nextStartedActivity itself.
     */
    private fun nextStarted(activity: Activity): Intent = shadowOf(activity).nextStartedActivity

    /**
     * setClass aims the intent at type, so the same helper launches an intent captured from
     * nextStarted or a bare Intent(). setup drives the activity through create, start and resume
     * before the idle.
     */
    private fun <T : Activity> launch(type: Class<T>, intent: Intent): T {
        val activity = Robolectric.buildActivity(type, intent.setClass(app, type)).setup().get()
        idle()
        return activity
    }

    /**
     * Both checks are needed because a dismissed SignInDialog stays the latest dialog until
     * another one is shown.
     */
    private fun loginDialogShown() = ShadowDialog.getLatestDialog() is SignInDialog && ShadowDialog.getLatestDialog().isShowing

    /** What the gallery picker hands back: a Uri of the picked file, whose DATA column MediaStore answers with its path. */
    private fun pickImage(form: Activity) {
        // A real 64×48 PNG is written to the cache dir, so the form has an actual image file to
        // read and re-encode.
        val file = File(app.cacheDir, "picked.png")
        ImageIO.write(BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "png", file)
        // The cursor answers moveToFirst with true and gives index 0 for any column name.
        // Whichever column the form reads, it gets file.path back. close does nothing, so repeated
        // queries still see the same cursor.
        pick(form, Uri.fromFile(file), object : BaseCursor() {
            override fun moveToFirst() = true
            override fun getColumnIndex(columnName: String) = 0
            override fun getColumnIndexOrThrow(columnName: String) = 0
            override fun getString(columnIndex: Int) = file.path
            override fun close() {}
        })
    }

    /** Taps the form's image, and the gallery picker hands back [uri], which MediaStore answers with [cursor]. */
    private fun pick(form: Activity, uri: Uri, cursor: BaseCursor) {
        // Read permission is granted first, so the tap goes straight to the picker. Without it the
        // form starts a permission request instead, as the prediction validation test shows.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        // Registers cursor as the answer to content resolver queries on this uri.
        shadowOf(app.contentResolver).setCursor(uri, cursor)
        form.findViewById<View>(R.id.image_preview).performClick()
        // The started-for-result entry holds the intent and its request code. The action check
        // confirms it is the gallery picker and not a permission request.
        val pick = shadowOf(form).nextStartedActivityForResult
        assertEquals(Intent.ACTION_PICK, pick.intent.action)
        // receiveResult matches the request code of pick and delivers RESULT_OK with uri as data
        // to the form's result callback. The idle then lets the form act on the picked image.
        shadowOf(form).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(uri))
        idle()
    }

    // endregion

    // region jokes

    @Test
    fun jokesTabListsMemesAndVideosAndRowsOpenTheirPages() {
        // The seeded stream holds both memes and videos, so one tab serves to check both kinds of
        // row.
        val main = openTab(R.id.navigation_memes)
        val recycler = main.findViewById<RecyclerView>(R.id.meme_recycler)

        // Rows are found by their visible text, and the wrapper_card is the part of the row that
        // takes the tap.
        recycler.rowWith("When the alarm rings").findViewById<View>(R.id.wrapper_card).performClick()
        val meme = nextStarted(main)
        assertEquals(ViewMemeItemActivity::class.java.name, meme.component!!.className)
        // The opened page gets the whole joke as a serializable extra under MEME_KEY. Its
        // reference identifies which seeded row was tapped.
        assertEquals("meme-1", (meme.getSerializableExtra("MEME_KEY") as ZalveViaJoke).reference)

        recycler.rowWith("Street football skills").findViewById<View>(R.id.wrapper_card).performClick()
        val video = nextStarted(main)
        // A video row opens a different activity than a meme row, and its model travels under
        // VIDEO_POST.
        assertEquals(ViewVideoPostActivity::class.java.name, video.component!!.className)
        assertEquals("video-1", (video.getSerializableExtra("VIDEO_POST") as YoutubeVideo).reference)
    }

    @Test
    fun jokesStreamLoadsTheNextPageAsTheListReachesItsEnd() {
        // Signs in with an explicit account, so the ten memes created below belong to it.
        signIn("tipster@example.com", "tipster123")
        // Ten memes are created, one per page slot. Approving them all puts them in front of the
        // seeded posts in the public stream.
        val added = (1..10).map { n ->
            app.client.createTextMeme(CreateTextMemeRequest("Meme", "Paging joke $n")).blockingFirst().responseBody!!.memeIdentifier
        }
        added.forEach { server.moderate(it, "APPROVED") }
        try {
            val recycler = openTab(R.id.navigation_memes).findViewById<RecyclerView>(R.id.meme_recycler)
            // Only rows with a wrapper_card are counted as posts. The first page is expected to
            // show exactly ten of them.
            assertEquals(10, recycler.rows().count { it.findViewById<View>(R.id.wrapper_card) != null })

            // Jumping to the last row and then scrolling by one pixel fires a real scroll event,
            // which is what the list reacts to at its end. Advancing the clock by a second lets
            // the next page's request and the smooth scroll finish.
            recycler.scrollToPosition(recycler.adapter!!.itemCount - 1)
            recycler.smoothScrollBy(0, 1)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

            val rows = recycler.rows().filter { it.findViewById<View>(R.id.wrapper_card) != null }
            assertTrue(rows.size > 10)
            // The last card is a seeded post that could only come from the second page, so that
            // page was appended after the first ten rows.
            assertTrue(rows.last().texts().contains("Comedy sketch: the job interview"))
        } finally {
            // This runs even when an assertion fails, moving all ten memes to REJECTED so they no
            // longer count as approved.
            added.forEach { server.moderate(it, "REJECTED") }
        }
    }

    @Test
    fun jokesRowsLikeAndShareOnlyForASignedInUser() {
        // Starts signed out, so the first like must open the sign-in dialog instead of liking.
        val main = openTab(R.id.navigation_memes)
        val recycler = main.findViewById<RecyclerView>(R.id.meme_recycler)
        val textRow = recycler.rowWith("Why did the scarecrow")
        textRow.findViewById<View>(R.id.like_state_image).performClick()
        assertTrue(loginDialogShown())
        ShadowDialog.getLatestDialog().dismiss()

        signIn()
        textRow.findViewById<View>(R.id.like_state_image).performClick()
        idle()
        // The same row view is reused after signIn, so the count shown is the one updated by the
        // like.
        assertEquals("10", textRow.findViewById<TextView>(R.id.like_count).text.toString())

        textRow.findViewById<View>(R.id.share_icon).performClick()
        // The share tap starts a chooser, and the actual send intent is nested in it under
        // EXTRA_INTENT.
        val textShare = nextStarted(main).getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("Why did the scarecrow win an award? Because he was outstanding in his field.", textShare.getStringExtra(Intent.EXTRA_TEXT))

        val imageRow = recycler.rowWith("When the alarm rings")
        // Picasso hands its finished loads to the main thread in batches after a delay, so the clock has to move on.
        idleUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250)); imageRow.findViewById<ImageView>(R.id.meme_image).drawable is BitmapDrawable }
        imageRow.findViewById<View>(R.id.share_icon).performClick()
        val imageShare = nextStarted(main).getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        // An image row shares the picture as a JPEG stream rather than as text.
        assertEquals("image/jpeg", imageShare.type)
        assertNotNull(imageShare.getParcelableExtra<Uri>(Intent.EXTRA_STREAM))
    }

    @Test
    fun memePageShowsTheJokeAndItsCreatePostRowOpensTheForm() {
        signIn()
        val main = openTab(R.id.navigation_memes)
        main.findViewById<RecyclerView>(R.id.meme_recycler).rowWith("Why did the scarecrow").findViewById<View>(R.id.wrapper_card).performClick()
        // The intent from the tapped row is launched directly, so the page gets the same joke
        // extra a real tap would give it.
        val page = launch(ViewMemeItemActivity::class.java, nextStarted(main))
        val recycler = page.findViewById<RecyclerView>(R.id.main_recycler_view)

        assertTrue(recycler.texts().any { it.contains("Why did the scarecrow") })
        // The create row is an item inside the page's recycler, not a toolbar button, so it is
        // searched within the list.
        recycler.findViewById<View>(R.id.create_new_post_btn).performClick()
        assertEquals(CreateJokesActivity::class.java.name, nextStarted(page).component!!.className)

        main.findViewById<RecyclerView>(R.id.meme_recycler).rowWith("When the alarm rings").findViewById<View>(R.id.wrapper_card).performClick()
        // An image joke's page is opened too, to check that its thumbnail loads.
        val imagePage = launch(ViewMemeItemActivity::class.java, nextStarted(main))
        val thumbnail = imagePage.findViewById<RecyclerView>(R.id.main_recycler_view).findViewById<ImageView>(R.id.image_thumbnail)
        // Passes only once the thumbnail holds a bitmap, advancing the clock 250 ms per round as
        // Picasso's batching needs.
        idleUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250)); thumbnail.drawable is BitmapDrawable }
    }

    @Test
    fun postingATextJokeSendsItForApproval() {
        signIn()
        val main = openTab(R.id.navigation_memes)
        // new_icon on the tab opens the create form, and only for a signed-in user.
        main.findViewById<View>(R.id.new_icon).performClick()
        val create = launch(CreateJokesActivity::class.java, nextStarted(main))

        create.findViewById<EditText>(R.id.body).setText("A joke about semicolons")
        create.findViewById<View>(R.id.post_btn).performClick()
        idle()

        // A successful post finishes the form and also starts My jokes, so the next started intent
        // is that list.
        assertTrue(create.isFinishing)
        val mine = launch(MyJokesActivity::class.java, nextStarted(create))
        val row = mine.findViewById<RecyclerView>(R.id.meme_recycler).rowWith("A joke about semicolons")
        // A fresh post waits for moderation, so its row shows Pending review.
        assertEquals("Pending review", row.findViewById<TextView>(R.id.post_status).text.toString())
    }

    @Test
    fun postingAPickedImageJokeCompressesAndUploadsIt() {
        signIn()
        // The form is launched with an empty intent, since it needs no extras.
        val create = launch(CreateJokesActivity::class.java, Intent())
        pickImage(create)

        create.findViewById<View>(R.id.post_btn).performClick()
        // Compression and upload take several rounds of main-thread work, so the test waits on
        // isFinishing instead of a single idle.
        idleUntil { create.isFinishing }

        // Reads the signed-in user's own posts from the server, first page of ten, so the check
        // does not depend on the screen.
        val memes = app.client.getMyMemePosts(0, 10).blockingFirst().responseBody.content.map { it.meme!! }
        // The picked PNG arrives compressed to a JPEG.
        assertTrue(memes.any { it.mediaUrl?.matches(Regex(Regex.escape(server.baseUrl) + "/media/upload-\\d+\\.jpeg")) == true })
    }

    @Test
    fun postingAJokeNeedsABodyOrAnImageAndASignedInUser() {
        // Signed out, the tab's new icon and the page's create row must both show the dialog and
        // start nothing.
        val main = openTab(R.id.navigation_memes)
        main.findViewById<View>(R.id.new_icon).performClick()
        assertTrue(loginDialogShown())
        assertNull(shadowOf(main).nextStartedActivity)
        ShadowDialog.getLatestDialog().dismiss()
        main.findViewById<RecyclerView>(R.id.meme_recycler).rowWith("Why did the scarecrow").findViewById<View>(R.id.wrapper_card).performClick()
        val page = launch(ViewMemeItemActivity::class.java, nextStarted(main))
        page.findViewById<RecyclerView>(R.id.main_recycler_view).findViewById<View>(R.id.create_new_post_btn).performClick()
        assertTrue(loginDialogShown())
        assertNull(shadowOf(page).nextStartedActivity)

        signIn()
        val create = launch(CreateJokesActivity::class.java, Intent())
        // Signed in but with no body and no picked image, the post is refused with an error on the
        // body field.
        create.findViewById<View>(R.id.post_btn).performClick()
        idle()
        assertEquals("story body can not be left blank", create.findViewById<EditText>(R.id.body).error)
        assertNull(shadowOf(create).nextStartedActivity)
    }

    @Test
    fun myJokesShowTheirStatusAndAnUnapprovedOneOpensOffline() {
        signIn()
        // Each local post returns the new meme's identifier, which is then used to moderate it.
        fun post(text: String) = app.client.createTextMeme(CreateTextMemeRequest("Meme", text)).blockingFirst().responseBody!!.memeIdentifier
        post("Waiting joke")
        server.moderate(post("Approved joke"), "APPROVED")
        server.moderate(post("Rejected joke"), "REJECTED")

        // The mode extra is set to pending on purpose, yet the list still shows approved and
        // rejected posts, as the three assertions below require.
        val mine = launch(MyJokesActivity::class.java, Intent().putExtra("mode", "pending"))
        val recycler = mine.findViewById<RecyclerView>(R.id.meme_recycler)
        assertEquals("Pending review", recycler.statusOf("Waiting joke"))
        assertEquals("Approved", recycler.statusOf("Approved joke"))
        assertEquals("Rejected", recycler.statusOf("Rejected joke"))

        recycler.rowWith("Waiting joke").findViewById<View>(R.id.wrapper_card).performClick()
        val page = launch(ViewMemeItemActivity::class.java, nextStarted(mine))
        // An unapproved joke opens without a comment widget or a share icon.
        assertEquals(View.GONE, page.findViewById<View>(R.id.comment_widget).visibility)
        assertEquals(View.GONE, page.findViewById<View>(R.id.share_icon).visibility)
    }

    // endregion

    // region bet forum

    @Test
    fun betForumTabListsPredictionsToLikeShareAndOpen() {
        val main = openTab(R.id.navigation_football_predictions)
        val row = main.findViewById<RecyclerView>(R.id.bet_forum_recycler).rowWith("Both attacks are in form")
        // The prediction row uses its own like view id, like_state, and the same sign-in gating as
        // jokes.
        row.findViewById<View>(R.id.like_state).performClick()
        assertTrue(loginDialogShown())
        ShadowDialog.getLatestDialog().dismiss()

        signIn()
        row.findViewById<View>(R.id.like_state).performClick()
        idle()
        assertEquals("3", row.findViewById<TextView>(R.id.like_count).text.toString())
        row.findViewById<View>(R.id.share_icon).performClick()
        val shared = nextStarted(main).getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        // A prediction shares its body text as EXTRA_TEXT.
        assertEquals("Both attacks are in form; expect goals in the derby.", shared.getStringExtra(Intent.EXTRA_TEXT))

        row.findViewById<View>(R.id.wrapper_card).performClick()
        val opened = nextStarted(main)
        assertEquals(ViewBetForumPostActivity::class.java.name, opened.component!!.className)
        // The bet page's model travels under betForumPostKey, and postIdentifier names the seeded
        // post.
        assertEquals("bet-2", (opened.getSerializableExtra("betForumPostKey") as BetForumPost).postIdentifier)
    }

    @Test
    fun betForumPostPageShowsThePostSimilarOnesAndTheCreateRow() {
        signIn()
        val main = openTab(R.id.navigation_football_predictions)
        main.findViewById<RecyclerView>(R.id.bet_forum_recycler).rowWith("Three home wins")
            .findViewById<View>(R.id.wrapper_card).performClick()
        val page = launch(ViewBetForumPostActivity::class.java, nextStarted(main))
        val recycler = page.findViewById<RecyclerView>(R.id.main_recycler_view)

        assertTrue(recycler.texts().any { it.contains("Three home wins this weekend") })
        // A similar post is a row inside the page's recycler and opens through its
        // recommended_wrapper.
        recycler.rowWith("Derby predictions: over 2.5 goals").findViewById<View>(R.id.recommended_wrapper).performClick()
        val similar = nextStarted(page)
        assertEquals("bet-2", (similar.getSerializableExtra("betForumPostKey") as BetForumPost).postIdentifier)
        // Once the similar post's page is closed, this one still reloads on a login change.
        Robolectric.buildActivity(ViewBetForumPostActivity::class.java, similar.setClass(app, ViewBetForumPostActivity::class.java)).setup().destroy()
        // The comment is posted straight through the client, so it can only show on the page after
        // a reload.
        app.client.postComment("/api/v1/bet-forum/comment", CommentRequest().apply { comment = "Said elsewhere"; postIdentifier = "bet-1" }).blockingFirst()
        // Publishing the event stands for a login change, which is what makes the page reload.
        app.publishAuthenticationEvent(true)
        idle()
        assertTrue(recycler.texts().any { it.contains("Said elsewhere") })
        recycler.findViewById<View>(R.id.create_new_post_btn).performClick()
        assertEquals(CreateBetForumPostActivity::class.java.name, nextStarted(page).component!!.className)
    }

    @Test
    fun postingATextOnlyPredictionSendsItForApproval() {
        signIn()
        val main = openTab(R.id.navigation_football_predictions)
        main.findViewById<View>(R.id.new_icon).performClick()
        val create = launch(CreateBetForumPostActivity::class.java, nextStarted(main))

        // Title and body are both filled, so the form needs no image.
        create.findViewById<EditText>(R.id.bet_forum_title).setText("Cup final tip")
        create.findViewById<EditText>(R.id.body).setText("Draw at full time.")
        create.findViewById<View>(R.id.post_btn).performClick()
        idle()

        assertTrue(create.isFinishing)
        val mine = launch(MyBetForumPostActivity::class.java, nextStarted(create))
        // The My predictions row is found by body text, not by title.
        val row = mine.findViewById<RecyclerView>(R.id.bet_forum_recycler).rowWith("Draw at full time.")
        assertEquals("Pending review", row.findViewById<TextView>(R.id.post_status).text.toString())
    }

    @Test
    fun postingAPredictionWithAPickedImageUploadsIt() {
        signIn()
        val create = launch(CreateBetForumPostActivity::class.java, Intent())
        // A gallery that has no file path column for its image gives the form none to upload.
        pick(create, Uri.parse("content://cloud.gallery/photos/7"), object : BaseCursor() {
            override fun moveToFirst() = true
            override fun getColumnIndex(columnName: String) = -1
            override fun close() {}
        })
        // A second, normal pick follows, so the file-backed image is the one that gets uploaded.
        pickImage(create)
        create.findViewById<EditText>(R.id.bet_forum_title).setText("Picture tip")

        create.findViewById<View>(R.id.post_btn).performClick()
        idleUntil { create.isFinishing }

        // Finds the post by title among the user's first ten, since other tests may have posted as
        // the same user.
        val post = app.client.getMyBetForumPosts(0, 10).blockingFirst().responseBody.content.first { it.title == "Picture tip" }
        // The bet model's mediaUrl is used without a null check, unlike the meme one, and must
        // name an uploaded JPEG.
        assertTrue(post.mediaUrl.matches(Regex(Regex.escape(server.baseUrl) + "/media/upload-\\d+\\.jpeg")))
    }

    @Test
    fun postingAPredictionNeedsATitleABodyOrImageAndTheStoragePermission() {
        signIn()
        val create = launch(CreateBetForumPostActivity::class.java, Intent())
        val title = create.findViewById<EditText>(R.id.bet_forum_title)
        // Validation goes in order: a missing title is reported first, and the body is checked
        // only once a title is there.
        create.findViewById<View>(R.id.post_btn).performClick()
        assertEquals("Title is required", title.error)
        title.setText("A title")
        create.findViewById<View>(R.id.post_btn).performClick()
        assertEquals("story body can not be left blank", create.findViewById<EditText>(R.id.body).error)
        // The idle lets any queued work run, so the null check proves nothing was started
        // afterwards either.
        idle()
        assertNull(shadowOf(create).nextStartedActivity)

        // This test never grants read permission, so tapping the image starts the system
        // permission request instead of the picker.
        create.findViewById<View>(R.id.image_preview).performClick()
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(create).nextStartedActivityForResult.intent.action)
        // The callback is called directly with a denial, as the system would after its dialog, and
        // the form must toast and not open the picker.
        create.onRequestPermissionsResult(1001, arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE), intArrayOf(PackageManager.PERMISSION_DENIED))
        assertEquals("Permission denied", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(create).nextStartedActivityForResult)
    }

    @Test
    fun myBetForumPostsShowTheirStatusAndAnUnapprovedOneOpensOffline() {
        signIn()
        // A prediction goes out as multipart parts: no image, the title, and a body made of the
        // title plus " body".
        fun post(title: String) = app.client.createBetForumPost(null, RequestBody.create(MediaType.parse("text/plain"), title),
            RequestBody.create(MediaType.parse("text/plain"), "$title body")).blockingFirst().responseBody!!.postIdentifier
        post("Waiting tip")
        server.moderate(post("Approved tip"), "APPROVED")
        server.moderate(post("Rejected tip"), "REJECTED")

        val mine = launch(MyBetForumPostActivity::class.java, Intent().putExtra("mode", "pending"))
        val recycler = mine.findViewById<RecyclerView>(R.id.bet_forum_recycler)
        // Statuses are looked up by body text, which is the text the rows are known to show.
        assertEquals("Pending review", recycler.statusOf("Waiting tip body"))
        assertEquals("Approved", recycler.statusOf("Approved tip body"))
        assertEquals("Rejected", recycler.statusOf("Rejected tip body"))

        recycler.rowWith("Waiting tip body").findViewById<View>(R.id.wrapper_card).performClick()
        val page = launch(ViewBetForumPostActivity::class.java, nextStarted(mine))
        assertEquals(View.GONE, page.findViewById<View>(R.id.comment_widget).visibility)
        assertEquals(View.GONE, page.findViewById<View>(R.id.share_icon).visibility)
    }

    // endregion

    // region HMI

    @Test
    fun hmiTabListsStoriesToLikeShareAndOpen() {
        val main = openTab(R.id.navigation_hmi)
        // HMI rows use like_icon_image and likes_count, different ids from the other two lists.
        val row = main.findViewById<RecyclerView>(R.id.hmi_recycler).rowWith("Long distance relationship advice")
        row.findViewById<View>(R.id.like_icon_image).performClick()
        assertTrue(loginDialogShown())
        ShadowDialog.getLatestDialog().dismiss()

        signIn()
        row.findViewById<View>(R.id.like_icon_image).performClick()
        idle()
        assertEquals("12", row.findViewById<TextView>(R.id.likes_count).text.toString())
        row.findViewById<View>(R.id.share_icon).performClick()
        val shared = nextStarted(main).getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        // An HMI story shares its title as EXTRA_SUBJECT, not as EXTRA_TEXT.
        assertEquals("Long distance relationship advice", shared.getStringExtra(Intent.EXTRA_SUBJECT))

        row.findViewById<View>(R.id.wrapper_card).performClick()
        val opened = nextStarted(main)
        assertEquals(ViewHmiPostActivity::class.java.name, opened.component!!.className)
        assertEquals("hmi-2", (opened.getSerializableExtra("hmiPostKey") as HmiPost).postIdentifier)
    }

    @Test
    fun hmiStoryPageShowsTheStoryASimilarOneAndTheShareYourStoryRow() {
        signIn()
        val main = openTab(R.id.navigation_hmi)
        main.findViewById<RecyclerView>(R.id.hmi_recycler).rowWith("My partner forgets").findViewById<View>(R.id.wrapper_card).performClick()
        val page = launch(ViewHmiPostActivity::class.java, nextStarted(main))
        val recycler = page.findViewById<RecyclerView>(R.id.main_recycler_view)

        // The story page shows the body of the story that was tapped, checked by its opening
        // words.
        assertTrue(recycler.texts().any { it.startsWith("We have been together five years") })
        recycler.rowWith("Long distance relationship advice").findViewById<View>(R.id.recommended_wrapper).performClick()

        val similar = nextStarted(page)
        assertEquals(ViewHmiPostActivity::class.java.name, similar.component!!.className)
        assertEquals("hmi-2", (similar.getSerializableExtra("hmiPostKey") as HmiPost).postIdentifier)
        // The HMI page's create row is share_your_story_btn and opens the HMI form.
        recycler.findViewById<View>(R.id.share_your_story_btn).performClick()
        assertEquals(CreateHmiPostActivity::class.java.name, nextStarted(page).component!!.className)
    }

    @Test
    fun shareYourStoryCreatesAPendingStory() {
        signIn()
        val main = openTab(R.id.navigation_hmi)
        main.findViewById<View>(R.id.new_icon).performClick()
        val create = launch(CreateHmiPostActivity::class.java, nextStarted(main))

        create.findViewById<EditText>(R.id.hmi_post_title).setText("Meeting the in-laws")
        create.findViewById<EditText>(R.id.body).setText("How do I make a good first impression?")
        // The HMI form posts from share_story_btn, not post_btn.
        create.findViewById<View>(R.id.share_story_btn).performClick()
        idle()

        // As with the other forms, success finishes it and starts its My posts list.
        assertTrue(create.isFinishing)
        val mine = launch(MyHmiPostActivity::class.java, nextStarted(create))
        val row = mine.findViewById<RecyclerView>(R.id.hmi_recycler).rowWith("Meeting the in-laws")
        assertEquals("Pending review", row.findViewById<TextView>(R.id.post_status).text.toString())
    }

    @Test
    fun shareYourStoryNeedsATitleABodyAndASignedInUser() {
        val main = openTab(R.id.navigation_hmi)
        main.findViewById<View>(R.id.new_icon).performClick()
        assertTrue(loginDialogShown())
        assertNull(shadowOf(main).nextStartedActivity)
        ShadowDialog.getLatestDialog().dismiss()
        main.findViewById<RecyclerView>(R.id.hmi_recycler).rowWith("My partner forgets").findViewById<View>(R.id.wrapper_card).performClick()
        val page = launch(ViewHmiPostActivity::class.java, nextStarted(main))
        page.findViewById<RecyclerView>(R.id.main_recycler_view).findViewById<View>(R.id.share_your_story_btn).performClick()
        assertTrue(loginDialogShown())
        assertNull(shadowOf(page).nextStartedActivity)

        signIn()
        // The HMI form checks title first and then body, the same order as the prediction form.
        val create = launch(CreateHmiPostActivity::class.java, Intent())
        val title = create.findViewById<EditText>(R.id.hmi_post_title)
        val body = create.findViewById<EditText>(R.id.body)
        create.findViewById<View>(R.id.share_story_btn).performClick()
        assertEquals("Title is required", title.error)
        title.setText("A title")
        create.findViewById<View>(R.id.share_story_btn).performClick()
        assertEquals("story body can not be left blank", body.error)
        idle()
        assertNull(shadowOf(create).nextStartedActivity)
    }

    @Test
    fun myHmiPostsShowTheirStatusAndAnUnapprovedOneOpensOffline() {
        signIn()
        // Each story is created through the client, and its identifier is kept for moderation and
        // the final check.
        val pending = app.client.createHmiPost(CreateHmiPostRequest("Still waiting", "Body one"))
            .blockingFirst().responseBody!!.postIdentifier
        val approved = app.client.createHmiPost(CreateHmiPostRequest("Now public", "Body two"))
            .blockingFirst().responseBody!!.postIdentifier
        val rejected = app.client.createHmiPost(CreateHmiPostRequest("Turned down", "Body three"))
            .blockingFirst().responseBody!!.postIdentifier
        server.moderate(approved, "APPROVED")
        server.moderate(rejected, "REJECTED")

        val mine = launch(MyHmiPostActivity::class.java, Intent().putExtra("mode", "pending"))
        val recycler = mine.findViewById<RecyclerView>(R.id.hmi_recycler)
        assertEquals("Pending review", recycler.statusOf("Still waiting"))
        assertEquals("Approved", recycler.statusOf("Now public"))
        assertEquals("Rejected", recycler.statusOf("Turned down"))

        recycler.rowWith("Still waiting").findViewById<View>(R.id.wrapper_card).performClick()
        val page = launch(ViewHmiPostActivity::class.java, nextStarted(mine))
        assertEquals(View.GONE, page.findViewById<View>(R.id.comment_widget).visibility)
        // The page's view model holds the identifier of the tapped pending story, proving the
        // right one was opened.
        assertEquals(pending, page.viewModel.postIdentifier)
    }

    // endregion

    // region the owner's bell on a post page

    @Test
    fun theOwnerOfAnApprovedPostTurnsItsCommentNotificationsOffFromItsPage() {
        signIn()
        // One text part serves as both the title and the body of the bet post.
        val text = RequestBody.create(MediaType.parse("text/plain"), "Owner tip")
        val bet = app.client.createBetForumPost(null, text, text).blockingFirst().responseBody!!.postIdentifier
        val meme = app.client.createTextMeme(CreateTextMemeRequest("Meme", "Owner joke")).blockingFirst().responseBody!!.memeIdentifier
        val hmi = app.client.createHmiPost(CreateHmiPostRequest("Owner story", "Owner body")).blockingFirst().responseBody!!.postIdentifier
        // All three posts are approved, since the bell is checked on approved posts.
        listOf(bet, meme, hmi).forEach { server.moderate(it, "APPROVED") }

        // Opens the owned post from My posts, expects the bell to be visible on its page and taps
        // it once.
        fun bellOf(my: Activity, recycler: Int, text: String, page: Class<out Activity>) {
            my.findViewById<RecyclerView>(recycler).rowWith(text).findViewById<View>(R.id.wrapper_card).performClick()
            val opened = launch(page, nextStarted(my))
            val bell = opened.findViewById<RecyclerView>(R.id.main_recycler_view).findViewById<View>(R.id.notification_icon)
            assertEquals(View.VISIBLE, bell.visibility)
            bell.performClick()
            idle()
        }
        bellOf(launch(MyBetForumPostActivity::class.java, Intent()), R.id.bet_forum_recycler, "Owner tip", ViewBetForumPostActivity::class.java)
        bellOf(launch(MyJokesActivity::class.java, Intent()), R.id.meme_recycler, "Owner joke", ViewMemeItemActivity::class.java)
        bellOf(launch(MyHmiPostActivity::class.java, Intent()), R.id.hmi_recycler, "Owner story", ViewHmiPostActivity::class.java)

        // The flags are read back from the server through the client, so the asserts prove the
        // taps reached the server and did not only change the icon.
        assertFalse(app.client.getBetForumPostDetails(bet).blockingFirst().responseBody!!.betForumPost.notifyOwnerSubscriberOnComment)
        assertFalse(app.client.getMemeDetails(meme).blockingFirst().responseBody!!.meme.notifyOwnerSubscriberOnComment)
        assertFalse(app.client.getHmiPostDetails(hmi).blockingFirst().responseBody!!.hmiPost.notifyOwnerSubscriberOnComment)
    }

    @Test
    fun nobodyElseSeesTheBellOnAPost() {
        // The seeded post is not the signed-in user's, so its page must hide the bell.
        signIn()
        val main = openTab(R.id.navigation_football_predictions)
        main.findViewById<RecyclerView>(R.id.bet_forum_recycler).rowWith("Three home wins").findViewById<View>(R.id.wrapper_card).performClick()
        val page = launch(ViewBetForumPostActivity::class.java, nextStarted(main))

        assertEquals(View.GONE, page.findViewById<RecyclerView>(R.id.main_recycler_view).findViewById<View>(R.id.notification_icon).visibility)
    }

    // endregion
}
