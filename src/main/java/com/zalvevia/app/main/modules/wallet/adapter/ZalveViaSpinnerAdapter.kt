/*
 * Shows each ZalveViaSpinnerItem's displayValue in a correct_bro_spinner_item row. getItem returns
 * the item itself, so callers cast a selection back to read its value.
 */
package com.zalvevia.app.main.modules.wallet.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView

import com.zalvevia.app.R

class ZalveViaSpinnerAdapter(context: Context, private val items: List<ZalveViaSpinnerItem>) : BaseAdapter() {
    internal var inflater: LayoutInflater

    init {
        this.inflater = LayoutInflater.from(context)
    }

    override fun getCount(): Int {
        return items.size
    }

    override fun getItem(position: Int): Any {
        return items[position]
    }

    override fun getItemId(position: Int): Long {
        return 0
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        // Each call inflates a new row without a parent and does not reuse convertView.
        val view = inflater.inflate(R.layout.correct_bro_spinner_item, null)
        // The !! makes a layout without a textView id fail here.
        val textView = view.findViewById<TextView>(R.id.textView)!!
        textView.text = items[position].displayValue
        return view
    }
}
