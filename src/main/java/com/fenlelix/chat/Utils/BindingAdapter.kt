/*
 * Data-binding adapters: one loads an image URL with Glide, the other formats a millisecond
 * timestamp string.
 */
package com.fenlelix.chat.Utils

import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import com.bumptech.glide.Glide
import java.text.SimpleDateFormat
import java.util.Date

object BindingAdapter {

  @JvmStatic
  @androidx.databinding.BindingAdapter("bind:imageUrl")
  fun loadImage(view: ImageView, imageUrl: String?) {
    Glide.with(view.context)
      .load(imageUrl)
      .into(view)
  }

  @JvmStatic
  @androidx.databinding.BindingAdapter("bind:date")
  fun setDate(view: AppCompatTextView, fromDate: String?) {
    // Null or non-numeric input throws; the output uses the device's default time zone and locale.
    val date = Date(fromDate!!.toLong())
    val sdf = SimpleDateFormat("dd/MM/yyyy hh:mm a")
    view.text = sdf.format(date)
  }

}
