/*
 * Lists wallet transactions from a TransactionsViewModel in a RecyclerView. The count and each
 * row's data come from the view model, and every row is a data-bound transaction_item given the
 * view model and its position. getItemViewType returns that layout's resource id, which
 * onCreateViewHolder inflates directly, so the view type doubles as the layout.
 */
package com.zalvevia.app.main.modules.wallet.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.zalvevia.app.BR
import com.zalvevia.app.R
import com.zalvevia.app.databinding.TransactionItemBinding
import com.zalvevia.app.main.App
import com.zalvevia.app.main.modules.wallet.model.TransactionType

class TransactionsRecyclerAdapter(private val viewModel: TransactionsViewModel, val app: App) : RecyclerView.Adapter<TransactionsRecyclerAdapter.TransactionViewViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TransactionViewViewHolder {
        val binding = DataBindingUtil.inflate<TransactionItemBinding>(LayoutInflater.from(parent.context), viewType, parent, false)
        return TransactionViewViewHolder(binding)
    }

    override fun onBindViewHolder(holder: TransactionViewViewHolder, position: Int) {
        holder.bind(viewModel, position)
    }

    override fun getItemCount(): Int {
        return this.viewModel.getTransactionCount()
    }

    override fun getItemViewType(position: Int): Int {
        return R.layout.transaction_item
    }

    inner class TransactionViewViewHolder(val binding: TransactionItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(viewModel: TransactionsViewModel, position: Int) {
            binding.setVariable(BR.viewModel, viewModel)
            binding.setVariable(BR.position, position)
            // Both branches set a colour, so a recycled row never keeps a previous debit's red;
            // CREDIT takes the else branch.
            if (viewModel.getTransactionAt(position).transactionType == TransactionType.DEBIT) {
                binding.transactionAmount.setTextColor(Color.RED)
            } else {
                binding.transactionAmount.setTextColor(ContextCompat.getColor( this@TransactionsRecyclerAdapter.app, R.color.colorPrimary))
            }
            // Applies the new variables at once instead of on the next frame, so a rebound row
            // never shows its old position.
            binding.executePendingBindings()
        }
    }
}
