/*
 * Base view holder for stream list rows that wraps a data-binding layout and lets subclasses fill
 * the layout's ad image slot from a view model.
 */
package com.zalvevia.app.main.modules.commons.model

import android.view.View
import android.widget.ImageView
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.zalvevia.app.R
import com.zalvevia.app.main.App
import com.zalvevia.app.main.modules.commons.vm.BaseVM

open class BaseStreamViewHolder (val binding: ViewDataBinding, val app: App) :
    RecyclerView.ViewHolder(binding.root) {

    protected fun setupLocalAdd(viewModel: BaseVM) {
        val adView = binding.root.findViewById<ImageView>(R.id.stream_ad)
        // The ad is taken once, before posting, so the image loaded and the ad opened on click are
        // the same object.
        val nextAd = viewModel.getNextAd()
        adView.post {
            app.loadImageCacheFirst(nextAd.mediaUrl, adView, nextAd.appMediaInformation)
            adView.setOnClickListener{ v: View? -> viewModel.openAd(nextAd) }
        }
    }
}
