// Replacement for the auto image slider's com.smarteist.autoimageslider.SliderViewAdapter: gives
// the SliderView its pages.
package com.smarteist.autoimageslider;

import android.view.View;
import android.view.ViewGroup;

/**
 * Unlike the library's adapter, this is no PagerAdapter; the slider asks it for one page at a
 * time.
 */
public abstract class SliderViewAdapter<VH extends SliderViewAdapter.ViewHolder> {

    private SliderView sliderView;

    public abstract VH onCreateViewHolder(ViewGroup parent);

    public abstract void onBindViewHolder(VH viewHolder, int position);

    public abstract int getCount();

    /**
     * Makes the SliderView show the adapter's current contents.
     */
    public void notifyDataSetChanged() {
        if (sliderView != null) {
            sliderView.showPage();
        }
    }

    void setSliderView(SliderView sliderView) {
        this.sliderView = sliderView;
    }

    View createPageView(ViewGroup parent, int position) {
        VH viewHolder = onCreateViewHolder(parent);
        onBindViewHolder(viewHolder, position);
        return viewHolder.itemView;
    }

    public static abstract class ViewHolder {

        public final View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }
}
