/*
 * Backs a news-article reader screen by turning one article into a flat, ordered list of typed
 * sections that the view reads by position: title, optional ads, thumbnail, paragraphs, suggested
 * posts, then the comment sections built by the base class. initialize first renders a placeholder
 * built from the list item already in hand. It then fetches the full details and the similar feeds
 * on the io scheduler and handles their results on the main thread, where reloadPage rebuilds
 * everything. Sections store only a reference string, such as a paragraph index, which
 * getParagraphAt resolves against newsFeedDetails, so reloadPage replaces both together. The
 * readerMode flag chooses between rendering the article in-app and showing the source page through
 * the view.
 */
package com.zalvevia.app.main.modules.gossip.vm

import com.zalvevia.app.main.App
import com.zalvevia.app.main.modules.comment.vm.BaseCommentEnabledViewModel
import com.zalvevia.app.main.modules.comment.vm.CommentEnabledStreamItem
import com.zalvevia.app.main.modules.comment.vm.CommentPostType
import com.zalvevia.app.main.modules.commons.extensions.plusAssign
import com.zalvevia.app.main.modules.commons.service.AdManager
import com.zalvevia.app.main.modules.commons.service.AdType
import com.zalvevia.app.main.modules.commons.web.data.Advert
import com.zalvevia.app.main.modules.commons.web.data.NewsFeed
import com.zalvevia.app.main.modules.commons.web.data.NewsFeedDetails
import com.zalvevia.app.main.modules.commons.web.data.ParagraphType
import com.zalvevia.app.main.modules.commons.web.data.response.CurrentActivityCount
import com.zalvevia.app.main.modules.commons.web.data.response.PostActivityResponse
import com.zalvevia.app.main.modules.commons.web.data.response.SubscriberCommentsPage
import com.zalvevia.app.main.modules.gossip.model.NewsFeedItemSection
import com.zalvevia.app.main.modules.gossip.model.NewsItemSectionType
import com.zalvevia.app.main.modules.gossip.ui.ReadNewsItemView
import com.zalvevia.app.main.modules.home.model.NewsFeedItem

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * The view is nullable and every call on it uses a safe call, so the model can run its logic with
 * no view attached.
 */
class ReadNewsItemViewModel(private val view: ReadNewsItemView?, private val newsFeedItem: NewsFeedItem, application: App)
    : BaseCommentEnabledViewModel(view, application){
    /**
     * Null until initialize runs. The two counter getters fall back to "0", but postIdentifier,
     * commentPageSize, getTitle, sharePost, getParagraphAt and the section builders dereference it
     * with !! and throw if it is still null.
     */
    var newsFeedDetails: NewsFeedDetails? = null
    var onRecommendedDataChanged: OnRecommendedDataChanged? = null

    /**
     * Filled in the order buildSectionData appends. reloadPage assigns a new list instead of
     * clearing this one.
     */
    var sections: MutableList<NewsFeedItemSection> = arrayListOf()

    var readerMode: Boolean = true

    /**
     * Stays empty until loadSimilarFeeds succeeds. A failed load keeps whatever list was there
     * before.
     */
    var recommendedNewsItems: List<NewsFeedItem> = arrayListOf()

    override fun openAd(ad: Advert) {
        view?.openAd(ad.advertUrl)
    }

    override fun getLikeCount(): String {
        return if (newsFeedDetails == null){
            "0"
        }else{
            newsFeedDetails!!.newsFeed.likeCount.toString()
        }
    }

    override fun getCommentCount(): String {
        return if (newsFeedDetails == null){
            "0"
        }else{
            newsFeedDetails!!.newsFeed.commentCount.toString()
        }
    }


    /**
     * The casts are unchecked at runtime, so both properties expose the same list object. Edits
     * the base class makes through sectionList land directly in sections.
     */
    override var sectionList: MutableList<CommentEnabledStreamItem>
        get() = sections as MutableList<CommentEnabledStreamItem>
        set(list) {
            sections = list as MutableList<NewsFeedItemSection>
        }

    /**
     * Inserts rather than appends, so every later section shifts down by one position.
     */
    override fun addCommentReplyLoadingToSectionListAt(position: Int, commentIdentifier: String) {
        sections.add(position, NewsFeedItemSection(commentIdentifier, NewsItemSectionType.COMMENT_REPLY_LOADING))
    }

    override fun createReplySection(sectionReference: String): CommentEnabledStreamItem {
        return NewsFeedItemSection(sectionReference, NewsItemSectionType.COMMENT_REPLY)
    }

    override fun createLocalAdSection(sectionReference: String): CommentEnabledStreamItem {
        return NewsFeedItemSection(sectionReference, NewsItemSectionType.LOCAL_ADD)
    }

    override fun createNativeAdSection(sectionReference: String): CommentEnabledStreamItem {
        return NewsFeedItemSection(sectionReference, NewsItemSectionType.UNIFIED_NATIVE_AD)
    }

    override fun createCommentSection(sectionReference: String): CommentEnabledStreamItem {
        return NewsFeedItemSection(sectionReference, NewsItemSectionType.COMMENT_ITEM)
    }

    /**
     * Unlike the other factories, the header uses the article title as its reference instead of a
     * passed-in key.
     */
    override fun createCommentTitle(): CommentEnabledStreamItem {
        return NewsFeedItemSection(newsFeedItem.title, NewsItemSectionType.COMMENT_HEADER)
    }

    override fun createReplyLoadMoreSection(sectionReference: String): CommentEnabledStreamItem {
        return NewsFeedItemSection(sectionReference, NewsItemSectionType.COMMENT_REPLY_LOAD_MORE)
    }

    override fun createCommentLoadingSection(sectionReference: String): CommentEnabledStreamItem {
        return NewsFeedItemSection(sectionReference, NewsItemSectionType.COMMENT_LOADING)
    }

    /**
     * Updates the counters in place on the current details. Each assignment is skipped while
     * newsFeedDetails is null.
     */
    override fun updatePostActivityCounters(currentActivityCount: CurrentActivityCount) {
        newsFeedDetails?.newsFeed?.dislikeCount = currentActivityCount.dislikeCount
        newsFeedDetails?.newsFeed?.likeCount = currentActivityCount.likeCount
        newsFeedDetails?.newsFeed?.likedByYou = currentActivityCount.likedByYou
    }

    //region like section

    override fun callLikeSelectedItemOnline(onSuccess: (result: PostActivityResponse) -> Unit, onFail: () -> Unit) {
        // Work is subscribed on the io scheduler and observed on the main thread, so both
        // callbacks run on the main thread. The error is dropped and only onFail is signalled.
        compositeDisposable += client.likeNewsFeed(newsFeedItem.identifier)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({
                    onSuccess(it)
                }, {
                    onFail()
                })
    }

    override fun callDisLikeSelectedItemOnline(onSuccess: () -> Unit, onFail: () -> Unit) {
        compositeDisposable += client.dislikeNewsFeed(newsFeedItem.identifier)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({
                    onSuccess()
                }, {
                    onFail()
                })
    }

    //endregion

    override val commentPostType: CommentPostType get() {
        return CommentPostType.GOSSIP
    }

    override val postIdentifier: String get() {
        // Reads the identifier from the details, not from newsFeedItem. Before the fetch this
        // still works, because the cached placeholder copies newsFeedItem.identifier.
        return newsFeedDetails!!.newsFeed.newsFeedIdentifier!!
    }

    override val commentPageSize: Int get() {
        return newsFeedDetails!!.comments.size
    }

    fun getNewsFeedItem(): NewsFeedItem{
        return newsFeedItem
    }

    //region login section

    private fun setUserLoggedIn(loggedIn: Boolean){
        userLoggedIn.value = loggedIn
    }

    //endregion

    //region recommended section
    fun getRecommendedAtPosition(position: Int): NewsFeedItem{
        return recommendedNewsItems[position]
    }

    fun openRecommendedItemAt(position: Int) {
        // Positions index recommendedNewsItems directly and are unrelated to section positions.
        view?.gotoNewsFeedReader(recommendedNewsItems[position])
    }

    fun getRecommendedCount(): Int{
        return recommendedNewsItems.size
    }

    //endregion

    //region init section

    private fun buildNewsFeedDetailsFromCache() {
        // Builds a placeholder from the list item so the title, thumbnail and counters appear at
        // once. It has no paragraphs and an empty comment page marked last, so the first render is
        // title, optional ad, thumbnail, suggested posts, then the comment part.
        val details = NewsFeedDetails()

        val newsFeed = NewsFeed()
        newsFeed.commentCount = newsFeedItem.commentCount.toLong()
        newsFeed.likeCount = newsFeedItem.likeCount.toLong()
        newsFeed.thumbnail = newsFeedItem.thumbnailURL
        newsFeed.newsFeedSource = newsFeedItem.source
        newsFeed.newsFeedIdentifier = newsFeedItem.identifier
        newsFeed.postUrl = newsFeedItem.postURL
        newsFeed.title = newsFeedItem.title
        newsFeed.dislikeCount = newsFeedItem.dislikeCount.toLong()
        newsFeed.likedByYou = newsFeedItem.isLikedByMe
        details.newsFeed = newsFeed

        val subscriberCommentsPage = SubscriberCommentsPage()
        subscriberCommentsPage.content = arrayListOf()
        subscriberCommentsPage.last = true
        details.comments = subscriberCommentsPage

        details.paragraphs = arrayListOf()
        // With no stored preference, the placeholder opens in reader mode.
        details.defaultsToReaderMode = true

        reloadPage(details)
    }

    private fun reloadPage(details: NewsFeedDetails) {
        // The order matters: initializeReaderMode and buildSectionData both dereference
        // newsFeedDetails, so it must be assigned first. Sections and comment state are reset
        // before rebuilding so old rows are not kept.
        sections = arrayListOf()
        resetCommentData()
        newsFeedDetails = details
        initializeReaderMode()
        buildSectionData()
        view?.reloadRecyclerView()
    }

    private fun getNewsFeedDetails(onSuccess: (result: NewsFeedDetails)->Unit, onError: (throwable: Throwable)->Unit){
        compositeDisposable += client.getNewsFeedDetails(newsFeedItem.identifier)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({
                    onSuccess(it.responseBody!!)
                }, {
                    onError(it)
                })
    }

    /**
     * On failure the current page stays as it is; only a message is shown.
     */
    override fun refresh() {
        view?.toggleSwipeLoading(true)
        getNewsFeedDetails(onSuccess = {
            reloadPage(it)
            view?.toggleSwipeLoading(false)
        }, onError = {
            view?.showMessage("service currently unavailable")
            view?.toggleSwipeLoading(false)
        })
    }

    /**
     * Renders the cached placeholder first, then starts the similar-feed and detail requests,
     * which run concurrently. The page is therefore rebuilt twice, and reader mode is applied on
     * each rebuild. A detail failure here closes the screen, unlike refresh.
     */
    fun initialize(){
        buildNewsFeedDetailsFromCache()
        loadSimilarFeeds()
        view?.toggleSwipeLoading(true)
        getNewsFeedDetails(onSuccess = {
            view?.toggleSwipeLoading(false)
            reloadPage(it)
        }, onError = {
            view?.toggleSwipeLoading(false)
            view?.showErrorAndClose("service currently unavailable")
        })
        // Runs within this call, while both network results arrive later through the main-thread
        // scheduler.
        setUserLoggedIn(view?.isUserLoggedIn() ?: false)
    }

    //endregion

    //region share section

    fun sharePost(){
        // Requires the current details to have a non-null title and post URL.
        view?.sharePost(newsFeedDetails!!.newsFeed.title!!, newsFeedDetails!!.newsFeed.postUrl!!)
    }

    //endregion

    //region recommended data section

    private fun loadSimilarFeeds() {
        compositeDisposable += client.getSimilarNewsFeeds(newsFeedItem.identifier)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({
                    // Each response item is converted with NewsFeedItem.convert. The listener is
                    // refreshed on both success and failure so the recommended list redraws either
                    // way.
                    recommendedNewsItems = it.responseBody.map { item ->NewsFeedItem.convert(item) }.toMutableList()
                    onRecommendedDataChanged?.refresh()
                }, {
                    onRecommendedDataChanged?.refresh()
                })
    }

    //endregion

    //region switch section

    private fun initializeReaderMode(){
        // A stored preference overrides the article's own default. When preferences exist, their
        // readerMode must be non-null, or !! throws.
        if (application.userPreferences != null) {
            val mode = application.userPreferences!!.readerMode!!

            toggleReaderMode(mode)
        }else{
            toggleReaderMode(newsFeedDetails!!.defaultsToReaderMode)
        }
    }

    private fun enableReaderMode() {
        view?.toggleReaderMode()
    }

    //endregion

    //region view layer section

    fun getSectionCount(): Int{
        return sections.size
    }

    fun getSectionTypeAt(position: Int): NewsItemSectionType {
        return sections[position].type
    }

    /**
     * All five header levels collapse to HEADER, and any paragraph type not listed falls back to
     * PARAGRAPH.
     */
    private fun paragraphTypeToSectionType(paragraphType: ParagraphType) : NewsItemSectionType{
        if (paragraphType == ParagraphType.IMAGE) {
            return NewsItemSectionType.IMAGE_PARAGRAPH
        }else if(paragraphType == ParagraphType.HEADER_1 || paragraphType == ParagraphType.HEADER_2 || paragraphType == ParagraphType.HEADER_3 || paragraphType == ParagraphType.HEADER_4 || paragraphType == ParagraphType.HEADER_5){
            return NewsItemSectionType.HEADER
        }else if (paragraphType == ParagraphType.IMAGE_CAPTION_TEXT){
            return NewsItemSectionType.IMAGE_CAPTION
        }else if (paragraphType == ParagraphType.INSTAGRAM_EMBED){
            return NewsItemSectionType.INSTAGRAM_EMBED
        }else if (paragraphType == ParagraphType.YOUTUBE_VIDEO){
            return NewsItemSectionType.YOUTUBE_VIDEO
        }else if (paragraphType == ParagraphType.VIDEO){
            return NewsItemSectionType.VIDEO
        }else if (paragraphType == ParagraphType.TWITTER_EMBED){
            return NewsItemSectionType.TWITTER_EMBED
        }else{
            return NewsItemSectionType.PARAGRAPH
        }
    }

    /**
     * A null from getNextAdType means no ad is inserted. Every ad section, including those between
     * paragraphs, uses the reference "titleAd"; LOCAL maps to LOCAL_ADD and any other type to the
     * unified native ad.
     */
    private fun adAddToSection(){
        val adManager = AdManager.getInstance()
        val adTypeToLoad = adManager.getNextAdType()
        if (adTypeToLoad != null) {
            sections.add(NewsFeedItemSection("titleAd", if (adTypeToLoad == AdType.LOCAL) NewsItemSectionType.LOCAL_ADD else NewsItemSectionType.UNIFIED_NATIVE_AD))
        }
    }

    private fun buildSectionData(){
        sections.add(NewsFeedItemSection("title", NewsItemSectionType.TITLE))
        adAddToSection()
        sections.add(NewsFeedItemSection("thumbnail", NewsItemSectionType.THUMBNAIL))
        // Ads are tried before paragraph indices 3 and 6. With 8 paragraphs the order is title,
        // ad, thumbnail, p0–p2, ad, p3–p5, ad, p6–p7, suggested; with 3 paragraphs only the top ad
        // slot is used. Each paragraph's reference is its index as a string, which getParagraphAt
        // parses back.
        for((index, paragraph) in newsFeedDetails!!.paragraphs.withIndex()){
            if (index == 3 || index == 6){
                adAddToSection()
            }
            sections.add(NewsFeedItemSection("$index", paragraphTypeToSectionType(paragraph.paragraphType)))
        }
        sections.add(NewsFeedItemSection("suggested", NewsItemSectionType.SUGGESTED_POSTS))
        // The base class appends the comment sections after the suggested-posts row, passing the
        // current counters.
        buildCommentSectionData(newsFeedDetails!!.comments,
                newsFeedDetails!!.newsFeed.likeCount.toLong(),
                newsFeedDetails!!.newsFeed.commentCount.toLong(),
                newsFeedDetails!!.newsFeed.dislikeCount.toLong(),
                newsFeedDetails!!.newsFeed.likedByYou)
    }

    private fun enableExternalMode() {
        view?.toggleExternalMode(newsFeedItem.source, newsFeedItem.postURL)
    }

    /**
     * The flag is stored even when the item does not support reader mode and the view is left
     * unchanged. The next switchReaderMode then flips it back to false.
     */
    private fun toggleReaderMode(isReaderMode: Boolean) {
        readerMode = isReaderMode
        // When the flag is false, external mode is always entered, whether or not the item
        // supports reader mode.
        if (readerMode && !newsFeedItem.supportsReaderMode){
            return
        }

        if(readerMode){
            enableReaderMode()
        }else{
            enableExternalMode()
        }
    }

    fun getParagraphAt(position: Int): String {
        val newsFeedItemSection = sections[position]
        // Only these paragraph-derived types hold a numeric reference. Other sections such as
        // "title" or "titleAd" would fail toInt, so a marker string is returned for them.
        if (!setOf(NewsItemSectionType.PARAGRAPH, NewsItemSectionType.IMAGE_PARAGRAPH,
                        NewsItemSectionType.HEADER, NewsItemSectionType.IMAGE_CAPTION, NewsItemSectionType.TWITTER_EMBED,
                        NewsItemSectionType.INSTAGRAM_EMBED, NewsItemSectionType.VIDEO, NewsItemSectionType.YOUTUBE_VIDEO).contains(newsFeedItemSection.type)) {
            return "INVALID PARAGRAPH"
        }
        // Example: section "4" maps to paragraphs[4] even when it sits at a later list position
        // because of the title, thumbnail and ad rows before it.
        val paragraphIndex: Int = newsFeedItemSection.sectionReference.toInt()
        return newsFeedDetails!!.paragraphs[paragraphIndex].data
    }

    fun getTitle(): String{
        return newsFeedDetails!!.newsFeed.title!!
    }

    fun switchReaderMode(){
        // Each call re-runs the view toggle for the new flag value.
        toggleReaderMode(!readerMode)
    }

    //endregion
}
