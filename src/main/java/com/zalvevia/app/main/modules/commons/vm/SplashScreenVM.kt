/*
 * Decides where the splash screen leads. With no push payload it waits SPLASH_SCREEN_DELAY seconds
 * and opens home. With a payload it parses the JSON as a SubscriberDataMessage, dispatches on its
 * message type and data keys, fetches the referenced post and hands it to the view. Requests run
 * on the io scheduler and deliver on the main thread; a missing key, unknown type, unapproved post
 * or failed request falls back to the delayed home navigation. All subscriptions join the
 * inherited compositeDisposable, so clearing the view model cancels pending requests and the
 * timer.
 */
package com.zalvevia.app.main.modules.commons.vm

import com.zalvevia.app.main.App
import com.zalvevia.app.main.modules.commons.extensions.plusAssign
import com.zalvevia.app.main.modules.commons.model.SubscriberDataMessage
import com.zalvevia.app.main.modules.commons.model.SubscriberMessageType
import com.zalvevia.app.main.modules.commons.view.SplashScreenView
import com.zalvevia.app.main.modules.home.model.NewsFeedItem
import com.zalvevia.app.main.modules.jokes.model.ZalveViaJoke
import com.zalvevia.app.main.modules.videos.model.YoutubeVideo
import com.google.gson.Gson
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

/**
 * Seconds the splash stays visible before startApp navigates home.
 */
const val SPLASH_SCREEN_DELAY = 2L

class SplashScreenVM(
        private val view: SplashScreenView,
        application: App
) : BaseVM(application) {

    /**
     * A null message means a normal launch, and a non-null one is treated as a push payload.
     */
    fun init(subscriberJsonMessage: String?) {
        if (subscriberJsonMessage != null) {
            handleSubscriberJsonMessage(subscriberJsonMessage)
        } else {
            startApp()
        }
    }

    /**
     * All five goto methods share one shape. Each fetches the post by identifier, unwraps
     * responseBody and passes it with isCommentPush to the view. On error each prints the trace
     * and falls back to the delayed home navigation.
     */
    private fun gotoBetForumPostWith(postIdentifier: String, isCommentPush: Boolean) {
        compositeDisposable += client
            .getBetForumPostDetails(postIdentifier)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({
                view.viewBetForumPost(it.responseBody!!.betForumPost, isCommentPush)
            }, {
                it.printStackTrace()
                startApp()
            })
    }

    private fun gotoHmiPostWith(postIdentifier: String, isCommentPush: Boolean) {
        compositeDisposable += client
            .getHmiPostDetails(postIdentifier)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({
                view.viewHmiPost(it.responseBody!!.hmiPost, isCommentPush)
            }, {
                it.printStackTrace()
                startApp()
            })
    }

    private fun gotoMemeWith(postIdentifier: String, isCommentPush: Boolean) {
        compositeDisposable += client
            .getMemeDetails(postIdentifier)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({
                // Memes, news feed items and videos are converted to the view's model types before
                // display, while the HMI and bet forum posts are passed through as returned.
                view.viewMeme(ZalveViaJoke.convert(it.responseBody!!.meme), isCommentPush)
            }, {
                it.printStackTrace()
                startApp()
            })
    }

    private fun gotoNewsFeedWith(postIdentifier: String, isCommentPush: Boolean) {
        compositeDisposable += client
            .getNewsFeedDetails(postIdentifier)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({
                view.gotoNewsFeedReader(NewsFeedItem.convert(it.responseBody!!.newsFeed), isCommentPush)
            }, {
                it.printStackTrace()
                startApp()
            })
    }

    private fun gotoVideoWith(postIdentifier: String, isCommentPush: Boolean) {
        compositeDisposable += client
            .getVideoPostDetails(postIdentifier)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({
                view.viewVideoPost(YoutubeVideo.convert(it.responseBody!!.videoPost), isCommentPush)
            }, {
                it.printStackTrace()
                startApp()
            })
    }

    /**
     * Owner comment notifications read the kind from the postType key and open the post as a
     * comment push, exactly as handleCommentReply does.
     */
    private fun handleOwnPostCommentUpdate(subscriberDataMessage: SubscriberDataMessage) {
        val postIdentifier = subscriberDataMessage.data["postIdentifier"]
        val postType = subscriberDataMessage.data["postType"]
        if (postType != null && postIdentifier != null) {
            handlePostPush(postIdentifier, postType, true)
            return
        }
        startApp()
    }

    /**
     * Post updates read the kind from the type key, not postType, and open the post as a
     * non-comment push. Example: data {postIdentifier: "42", type: "MEME"} leads to
     * gotoMemeWith("42", false).
     */
    private fun handlePostUpdate(subscriberDataMessage: SubscriberDataMessage) {
        val postIdentifier = subscriberDataMessage.data["postIdentifier"]
        val type = subscriberDataMessage.data["type"]
        if (postIdentifier == null || type == null) {
            startApp()
            return
        }
        handlePostPush(postIdentifier, type, false)
    }

    /**
     * Example: type "VIDEO_POST" with isCommentPush true calls gotoVideoWith, whose success hands
     * the converted YoutubeVideo and true to viewVideoPost. A type of "video_post" leads home.
     */
    private fun handlePostPush(postIdentifier: String, type: String, isCommentPush: Boolean) {
        // A name not in SubscriberMessagePostType gives null, and the match is
        // case-sensitive. The else branch is reached for null and for COMMENT.
        when (SubscriberMessagePostType.values().firstOrNull { it.name == type }) {
            SubscriberMessagePostType.HMI_POST -> gotoHmiPostWith(postIdentifier, isCommentPush)
            SubscriberMessagePostType.MEME -> gotoMemeWith(postIdentifier, isCommentPush)
            SubscriberMessagePostType.NEWS_FEED -> gotoNewsFeedWith(postIdentifier, isCommentPush)
            SubscriberMessagePostType.VIDEO_POST -> gotoVideoWith(postIdentifier, isCommentPush)
            SubscriberMessagePostType.BET_FORUM_POST -> gotoBetForumPostWith(postIdentifier, isCommentPush)
            else -> startApp()
        }
    }

    /**
     * The post opens only when isApproved is exactly the string "true". "True", "false" or any
     * other value goes home, and an approved post opens as a non-comment push. The meme and HMI
     * handlers below follow the same rule.
     */
    private fun handleBetForumPostUpdate(subscriberDataMessage: SubscriberDataMessage) {
        val postIdentifier = subscriberDataMessage.data["postIdentifier"]
        val isApproved = subscriberDataMessage.data["isApproved"]
        if (postIdentifier == null || isApproved == null) {
            startApp()
            return
        }
        when (isApproved) {
            "true" -> gotoBetForumPostWith(postIdentifier, false)
            else -> startApp()
        }
    }

    private fun handleMemePostUpdate(subscriberDataMessage: SubscriberDataMessage) {
        val postIdentifier = subscriberDataMessage.data["postIdentifier"]
        val isApproved = subscriberDataMessage.data["isApproved"]
        if (postIdentifier == null || isApproved == null) {
            startApp()
            return
        }
        when (isApproved) {
            "true" -> gotoMemeWith(postIdentifier, false)
            else -> startApp()
        }
    }

    private fun handleHmiPostUpdate(subscriberDataMessage: SubscriberDataMessage) {
        val postIdentifier = subscriberDataMessage.data["postIdentifier"]
        val isApproved = subscriberDataMessage.data["isApproved"]
        if (postIdentifier == null || isApproved == null) {
            startApp()
            return
        }
        when (isApproved) {
            "true" -> gotoHmiPostWith(postIdentifier, false)
            else -> startApp()
        }
    }

    private fun handleCommentReply(subscriberDataMessage: SubscriberDataMessage) {
        val postIdentifier = subscriberDataMessage.data["postIdentifier"]
        val postType = subscriberDataMessage.data["postType"]
        if (postType != null && postIdentifier != null) {
            handlePostPush(postIdentifier, postType, true)
            return
        }
        startApp()
    }

    /**
     * Shows loading before dispatch. Each branch then ends in a view navigation, either directly,
     * after a request, or after the splash delay.
     */
    private fun handleSubscriberJsonMessage(subscriberJsonMessage: String) {
        view.toggleLoading(true)
        val dataMessage =
            Gson().fromJson(subscriberJsonMessage, SubscriberDataMessage::class.java)
        // A type outside the listed cases, or a null one, reaches the else branch and goes home.
        when (dataMessage.subscriberMessageType) {
            SubscriberMessageType.POST_UPDATE -> handlePostUpdate(dataMessage)
            SubscriberMessageType.SUBSCRIBER_HMI_POST_UPDATE -> handleHmiPostUpdate(dataMessage)
            SubscriberMessageType.SUBSCRIBER_BET_FORUM_POST_UPDATE -> handleBetForumPostUpdate(
                dataMessage
            )
            SubscriberMessageType.SUBSCRIBER_MEME_POST_UPDATE -> handleMemePostUpdate(dataMessage)
            SubscriberMessageType.COMMENT_REPLY -> handleCommentReply(dataMessage)
            SubscriberMessageType.OWNER_POST_COMMENT_NOTIFICATION -> handleOwnPostCommentUpdate(
                dataMessage
            )
            // Both earning notifications open the wallet at once, with no request and no splash
            // delay.
            SubscriberMessageType.INCENTIVE_EARNING_NOTIFICATION -> view.gotoWalletHome()
            SubscriberMessageType.REFERRAL_EARNING_NOTIFICATION -> view.gotoWalletHome()
            else -> startApp()
        }
    }

    /**
     * Observable.timer emits once after the delay, and observeOn moves that emission to the main
     * thread, where map calls goToHomeScreen as a side effect. If the view model is cleared first,
     * disposal cancels the timer and home is never opened.
     */
    private fun startApp() {
        compositeDisposable += Observable
            .timer(SPLASH_SCREEN_DELAY, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .map {
                view.goToHomeScreen()
            }
            .subscribe()
    }
}
