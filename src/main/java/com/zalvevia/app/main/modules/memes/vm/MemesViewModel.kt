/*
 * Drives a paged meme feed for a MemesView. getFeedItems fetches one page on an io thread and
 * delivers it on the main thread. processMemeResponse then appends the converted memes and
 * advances the page cursor, and addAverts rebuilds the list with ad slots inserted.
 * memeStreamItems is the one list the view reads through getStreamItemCount, getContentTypeAt and
 * getMemeAt, and its changes are followed by view.reloadMemes. The isLoading flag lets only one
 * fetch run at a time, and liking or sharing needs a logged-in session.
 */
package com.zalvevia.app.main.modules.memes.vm

import android.graphics.Bitmap
import android.util.Log

import com.zalvevia.app.main.App
import com.zalvevia.app.main.modules.commons.extensions.plusAssign
import com.zalvevia.app.main.modules.commons.service.AdManager
import com.zalvevia.app.main.modules.commons.service.AdMangerCallback
import com.zalvevia.app.main.modules.commons.service.AdType
import com.zalvevia.app.main.modules.commons.vm.BaseVM
import com.zalvevia.app.main.modules.commons.web.data.Advert
import com.zalvevia.app.main.modules.commons.web.data.Meme
import com.zalvevia.app.main.modules.commons.web.data.response.CurrentActivityCount
import com.zalvevia.app.main.modules.commons.web.data.response.GetMemesResponse
import com.zalvevia.app.main.modules.memes.model.ZalveViaMeme
import com.zalvevia.app.main.modules.memes.model.MemeType
import com.zalvevia.app.main.modules.memes.ui.MemesView

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class MemesViewModel(private val view: MemesView, app: App) : BaseVM(app), MemeStreamViewModel {


    /**
     * Holds memes, ads and a loading placeholder together. getMemeAt and likeMemeAt cast data to
     * Meme, so the position passed in must hold a meme item.
     */
    private var memeStreamItems: MutableList<MemeStreamItem> = mutableListOf()
    private val pageSize = 10

    //pagination:
    private var nextPageNumber = 0
    /**
     * Cleared in both the success and error callbacks, so a failed request does not block later
     * loads.
     */
    private var isLoading = false
    /**
     * Taken from the server's last flag; loadMemes and loadMoreFeedItems stop once it is set, and
     * refresh clears it.
     */
    private var lastPage: Boolean = false

    fun initialize() {
        loadMemes()

    }

    override fun openMemeAt(position: Int) {
        view.viewMeme(getMemeAt(position))
    }

    override fun shareMemeAt(position: Int, bitmap: Bitmap?) {
        if (!application.session.isLoggedIn()) {
            view.showLoginDialog()
            return
        }
        val meme = getMemeAt(position)
        // Image memes share the rendered bitmap, and nothing is shared when it is null; other
        // memes are shared as title and description text.
        if (meme.type == MemeType.IMAGE) {
            bitmap?.let { view.shareImageMeme(it) }
        } else {
            view.sharePost(meme.title, meme.description)
        }

    }

    override fun openAd(ad: Advert) {
        view.openAd(ad.advertUrl)
    }


    override fun likeMemeAt(position: Int, onSuccess: (CurrentActivityCount)->Unit) {
        if (!application.session.isLoggedIn()) {
            view.showLoginDialog()
            return
        }

        val meme = memeStreamItems[position].data as Meme

        compositeDisposable += client
            .likeMeme(meme.memeIdentifier)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(
                { response ->
                    onSuccess.invoke(response.responseBody!!)
                    // Writes the server's count back into the stored Meme, so items built from it
                    // later carry the new count.
                    meme.likeCount = response.responseBody!!.likeCount
                },
                { it.printStackTrace() }
            )

    }


    private fun getFeedItems(
        pageNumber: Int,
        pageSize: Int,
        onSuccess: (GetMemesResponse) -> Unit,
        onError: (e: Throwable) -> Unit
    ) {

        // A call made while a request is pending fails at once through onError instead of waiting,
        // so callers still run their cleanup, such as removing the loading row.
        if (isLoading) {
            onError(Exception("already loading"))
            return
        }

        isLoading = true
        compositeDisposable += client
            .getMemes(pageNumber, pageSize)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(
                {  response ->
                    isLoading = false
                    onSuccess.invoke(response)
                    // Runs after onSuccess so the ads are placed over the page that was just
                    // appended.
                    addAverts()

                },
                { e ->
                    isLoading = false
                    onError.invoke(e)
                }
            )

    }



    private fun addAverts( ){

        // Drops the existing ads first, so placement is recomputed over the remaining items
        // instead of piling up across pages.
        var all =  memeStreamItems.filter {it.type != MemeStreamContentType.LOCAL_AD && it.type != MemeStreamContentType.UNIFIED_NATIVE_AD }.toMutableList()
       // With fewer than five items no ads are placed, but the ad-free copy still replaces the
       // list and the view reloads.
       if(all.size >=5){
           val indexes = AdManager.getInstance().calculateAdIndexes(1,all.size)
           // With no indexes available, the list is left unchanged and placement runs again when
           // the ad manager reports refreshed ads.
           if(indexes.isEmpty()){
               // retry once the ad manager has fresh ads
               AdManager.getInstance().setAdMangerCallback(object: AdMangerCallback{
                   override fun onAdRefreshed() {
                       Log.e("UNIFIED","reloading ads")
                       addAverts()
                   }
               })
               return
           }
           // Each insert shifts later items. For indexes 3 then 7 over 10 memes, the ad at 7 lands
           // in the 11-item list built after the first insert.
           indexes.forEach { index ->
               all.add(index.index,
                   MemeStreamItem(
                       if(index.adType == AdType.LOCAL) MemeStreamContentType.LOCAL_AD else  MemeStreamContentType.UNIFIED_NATIVE_AD,
                        "ad"
                   ))
           }

       }

        memeStreamItems = all
        view.reloadMemes()

    }

    private fun convert(meme: Meme): MemeStreamItem {
        val type = if (meme.type == com.zalvevia.app.main.modules.commons.web.data.MemeType.IMAGE)
            MemeStreamContentType.IMAGE_MEME else MemeStreamContentType.TEXT_MEME
        return MemeStreamItem(type, meme)
    }

    private fun toZalveViaMeme(meme: Meme): ZalveViaMeme {
        return ZalveViaMeme.convert(meme)
    }


    private fun processMemeResponse(getMemesResponse: GetMemesResponse) {
        lastPage = getMemesResponse.responseBody.last
        // For example, a response for page 0 sets the next request to page 1.
        nextPageNumber = getMemesResponse.responseBody.number + 1
        memeStreamItems.addAll(getMemesResponse.responseBody.content.map { convert(it) })
        if (!lastPage) {

            view.addScrollListener()
        }
        view.reloadMemes()


    }

    private fun removeLoadingStreamItem() {
        // Scans from the end and removes only the last loading item.
        for (i  in memeStreamItems.size -1 downTo 0) {
            if (memeStreamItems[i].type == MemeStreamContentType.LOADING) {
                memeStreamItems.removeAt(i)
                break
            }
        }
        view.reloadMemes()

    }



    fun refresh() {

        view.toggleSwipeLoading(true)
        // State is reset only on success, so the old list stays visible if the request fails.
        getFeedItems(0, pageSize , { memeResponse ->
            nextPageNumber = 0
            memeStreamItems = mutableListOf()
            lastPage = false
            processMemeResponse(memeResponse)
            view.toggleSwipeLoading(false)
        }, {
            view.toggleSwipeLoading(false)

        })

    }
    fun loadMoreFeedItems() {
        if (lastPage)
            return
        // The placeholder is shown before the request and removed whether it succeeds or fails.
        memeStreamItems.add(MemeStreamItem(MemeStreamContentType.LOADING, "loading"))
        view.reloadMemes()
        getFeedItems(nextPageNumber, pageSize , { memeResponse ->
            removeLoadingStreamItem()
            processMemeResponse(memeResponse)

        },{
            removeLoadingStreamItem()

        })
    }
    private fun loadMemes() {
        if (lastPage)
            return
        view.toggleSwipeLoading(true)
         getFeedItems(nextPageNumber, pageSize , { memeResponse ->
            processMemeResponse(memeResponse)
            view.toggleSwipeLoading(false)

        }, {
            view.toggleSwipeLoading(false)

        })

    }

    override fun getMemeAt(position: Int): ZalveViaMeme {
        val meme = memeStreamItems[position].data as Meme
        return toZalveViaMeme(meme)
    }

    fun getStreamItemCount(): Int = memeStreamItems.size

    fun getContentTypeAt(position: Int): MemeStreamContentType {
        return memeStreamItems[position].type
    }


}
