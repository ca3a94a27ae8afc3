/*
 * Shows a list of ProductProvider items with at most one highlighted as selected: that one gets
 * the selected background and its full-colour image, the rest a greyscale filter and their grey
 * image. A tap or updateProducts changes selectedProduct, reports it through the optional listener
 * and redraws every row, since both the old and the new selection must change look.
 */
package com.fenlelix.chat.home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.fenlelix.chat.R
import com.fenlelix.chat.Utils.UserUtils
import com.fenlelix.chat.databinding.SelectedProductListItemBinding
import com.fenlelix.chat.home.model.ProductProvider
import com.fenlelix.chat.pix.utility.Utility
import com.bumptech.glide.Glide

class SelectedProductAdapter(val context: Context) : RecyclerView.Adapter<SelectedProductAdapter.Viewholder>() {

    var products: List<ProductProvider> = ArrayList()
    /**
     * Optional, and every callback goes through ?., so a missing listener just skips notification.
     */
    var listener: SelectedProductListener? = null
    var selectedProduct: ProductProvider? = null

    class Viewholder(val binding: SelectedProductListItemBinding) : RecyclerView.ViewHolder(binding.root)

    interface SelectedProductListener {
        fun onSelected(index: Int, product: ProductProvider?)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Viewholder {
        val binding: ViewDataBinding = DataBindingUtil
                .inflate(
                        LayoutInflater.from(parent.context),
                        R.layout.selected_product_list_item,
                        parent,
                        false
                )

        return Viewholder(binding as SelectedProductListItemBinding)

    }

    override fun getItemCount() = products.size

    override fun onBindViewHolder(holder: Viewholder, position: Int) {
        if (position < products.size) {
            val product = products[position]

            val lp = holder.binding.lyProduct.layoutParams as RecyclerView.LayoutParams
            // Every item after the first gets an 8dp left margin, e.g. position 0 has 0 and
            // position 3 has 8dp converted to pixels.
            val right = if (position > 0) Utility.convertDpToPixel(8f, context).toInt() else 0
            lp.setMargins(right, 0, 0, 0)
            holder.binding.lyProduct.layoutParams = lp

            holder.binding.lyProduct.background = ResourcesCompat.getDrawable(
                    context.resources,
                    if (selectedProduct == product) R.drawable.product_bg_selected else R.drawable.product_bg,
                    null
            )

            UserUtils.setGrayscale(holder.binding.ivProduct, selectedProduct != product)

            try {
                Glide.with(context)
                        .load(
                                if (selectedProduct == product) product.mainImageUrl
                                else product.greyImageUrl
                        )
                        .into(holder.binding.ivProduct)
            } catch (e: Exception) {
                e.printStackTrace()
                holder.binding.ivProduct.setImageResource(0)
            }


            // The listener receives the position captured at bind time, and the full redraw clears
            // the old highlight.
            holder.binding.lyProduct.setOnClickListener {
                selectedProduct = product

                listener?.onSelected(position, product)
                notifyDataSetChanged()
            }
        }
    }


    /**
     * Keeps the current selection if the new list still contains it, with no callback; otherwise
     * it selects the first item and reports index 0. E.g. with B selected, new list [B, C] keeps B
     * silently, while new list [C] selects C and fires onSelected(0, C).
     */
    fun updateProducts(products: List<ProductProvider>) {
        this.products = products
        if (products.isNotEmpty()) {
            if (selectedProduct == null) {
                selectedProduct = products[0]
                listener?.onSelected(0, products[0])

            } else {
                if (!products.contains(selectedProduct)) {

                    selectedProduct = products[0]

                    listener?.onSelected(0, products[0])
                }
            }

        } else {
            // select none
            selectedProduct = null

            // An empty list clears the selection and still reports index 0, with a null product.
            listener?.onSelected(0, null)
        }
        notifyDataSetChanged()
    }

}
