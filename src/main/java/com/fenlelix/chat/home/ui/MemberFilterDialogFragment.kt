/*
 * Builds a full-width filter dialog where the user ticks countries and products and picks an
 * optional joining-date range, then hands the choices back through MemberFilterListener.
 * newInstance puts the country codes, prior selections and date bounds into the arguments Bundle
 * and stores the listener directly on the fragment. onCreateView reads those arguments, fills one
 * checkbox row per country (matched against the app-wide country list) and per product, and sets
 * up the two date pickers. Each row's id rides in its name view's tag, and the date labels hold
 * either a dd/MM/yyyy string or a placeholder text meaning no bound. The Filter button rebuilds
 * the selection from those tags and labels and sends it to the listener.
 */
package com.fenlelix.chat.home.ui

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.view.forEach
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import com.fenlelix.chat.MyApp
import com.fenlelix.chat.R
import com.fenlelix.chat.Utils.TimeUtils
import com.fenlelix.chat.aiviews.LocaleHelper
import com.fenlelix.chat.databinding.CountryListItemBinding
import com.fenlelix.chat.databinding.FragmentMemberFilterDialogBinding
import com.fenlelix.chat.databinding.ProductListItemBinding
import com.fenlelix.chat.home.model.response.CountryListResponse2
import com.bumptech.glide.Glide
import java.util.Calendar

const val SELECTED_PRODUCT_FILTER = "selectedProductFilter"
const val SELECTED_COUNTRY_FILTER = "selectedCountryFilter"
const val START_JOINING_DATE_FILTER = "startJoiningDateFilter"
const val END_JOINING_DATE_FILTER = "endJoiningDateFilter"
const val COUNTRY_CODE_DATA = "countryCodeData"


class MemberFilterDialogFragment: DialogFragment() {
    interface MemberFilterListener {
        /**
         * Called with nulls and 0L from Clear all, meaning no filter; from Filter the lists are
         * never null but may be empty, and a date of 0L means that side of the range is open.
         */
        fun updateMemberFilter(selectedCountryFilter: List<String>?, selectedProductFilter: List<Long>?, startJoiningDateFilter: Long, endJoiningDateFilter: Long)
    }
    /**
     * Assigned in onCreateView; the click handlers read row checkboxes and date labels through it.
     */
    lateinit var binding: FragmentMemberFilterDialogBinding

    /**
     * Set by newInstance, or in onCreate from the parent fragment or activity; every call site
     * checks isInitialized first because neither source is guaranteed.
     */
    lateinit var mListener: MemberFilterListener

    companion object {
        /**
         * The lists are copied into the Bundle so they survive recreation, but the listener is
         * only kept in a field and is lost when the system recreates the fragment without this
         * method.
         */
        fun newInstance(
            countryCodeData: List<String>,
            selectedCountryFilter: List<String>?,
            selectedProductFilter: List<Long>?,
            startJoiningDateFilter: Long,
            endJoiningDateFilter: Long,
            listener: MemberFilterListener
        ): MemberFilterDialogFragment {
            val fragment = MemberFilterDialogFragment()
            val args = Bundle()
            args.putStringArrayList("countryCodeData", ArrayList(countryCodeData))
            args.putStringArrayList("selectedCountryFilter", if (selectedCountryFilter == null) null else ArrayList(selectedCountryFilter))
            args.putLongArray("selectedProductFilter", selectedProductFilter?.toLongArray())
            args.putLong("startJoiningDateFilter", startJoiningDateFilter)
            args.putLong("endJoiningDateFilter", endJoiningDateFilter)
            fragment.arguments = args
            fragment.mListener = listener
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // After recreation, newInstance has not run, so the listener is looked up on the parent
        // fragment first and the activity second; if neither implements it, mListener stays unset
        // and the buttons only dismiss.
        if (!this::mListener.isInitialized) {
            (parentFragment as? MemberFilterListener ?: activity as? MemberFilterListener)?.let { mListener = it }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // A transparent window background leaves only the inflated layout's own background
        // visible.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_member_filter_dialog, container, false)

        binding.ivClose.setOnClickListener {
            dismiss()
        }

        // Ticks every country row; getBinding returns null for a child with no binding, and the
        // safe calls skip such children.
        binding.tvCountryAll.setOnClickListener {
            binding.lyCountry.let {
                it.forEach { countryRow ->
                    val itemBinding = DataBindingUtil.getBinding<CountryListItemBinding>(countryRow)
                    itemBinding?.cbCountry?.isChecked = true
                }
            }

        }

        binding.lyCountry.removeAllViews()
        // getLong falls back to 0 for a missing key, and 0 is the same value the Filter button
        // uses for an open date bound.
        val countryCodeData = arguments?.getStringArrayList("countryCodeData")?.toList()
        val selectedCountryFilter = arguments?.getStringArrayList("selectedCountryFilter")?.toList()
        val startJoiningDateFilter = arguments?.getLong("startJoiningDateFilter")?:0L
        val endJoiningDateFilter = arguments?.getLong("endJoiningDateFilter")?:0L

        var filterCountryData = ArrayList<CountryListResponse2.Country>()
        // Each code string is parsed to Int and matched against MyApp.countryList by code, so "44"
        // picks the entry whose code is 44. A non-numeric string or a code with no match throws,
        // from toInt or first(); the exception is logged and that code is skipped.
        countryCodeData?.forEach { loginCodeCountry ->
            try{
                val code = loginCodeCountry.toInt()
                val countryList = requireContext().applicationContext as MyApp
                val countryResult = countryList.countryList.filter { _country ->
                    code == _country.code
                }
                filterCountryData.add(countryResult.first())
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // Sorts by the cn name when the app language is "zh" and by the en name otherwise, so rows
        // appear alphabetically in the shown language.
        if(filterCountryData.size > 1){
            filterCountryData.sortBy { if (LocaleHelper.getLanguage(requireContext()) == "zh") it.cn else it.en }
        }
        filterCountryData.forEach {
            try{
                // A failure anywhere while building a row drops only that row; the outer catch
                // lets the loop continue with the rest.
                val itemBinding = DataBindingUtil.inflate<CountryListItemBinding>(layoutInflater, R.layout.country_list_item, container, false)

                // The code is kept as a string in the tag; the Filter handler reads it back from
                // here, so the tag is the only link between a row and its country.
                itemBinding.tvCountryName.tag = "${it.code}"
                itemBinding.lyCountry.setOnClickListener {
                    itemBinding.cbCountry.isChecked = !itemBinding.cbCountry.isChecked
                }

                // A row starts ticked only if the earlier selection holds the same code text; a
                // null selection leaves every row unticked.
                itemBinding.cbCountry.isChecked = (selectedCountryFilter != null && selectedCountryFilter!!.contains("${it.code}"))
                try{
                    Glide.with(requireContext())
                        .load(it.logoUrl)
                        .into(itemBinding.ivCountryFlag)
                } catch (ex: Exception) {
                    ex.printStackTrace()
                    // Resource id 0 clears the flag image when Glide fails to start loading.
                    itemBinding.ivCountryFlag.setImageResource(0)
                }
                try{
                    itemBinding.tvCountryName.setText(
                        if(LocaleHelper.getLanguage(requireContext()) == "zh"){
                            if(it.cn == null) "" else {it.cn}
                        } else {
                            if(it.en == null) "" else {it.en}
                        }
                    )
                } catch(ex: Exception){
                    ex.printStackTrace()
                    itemBinding.tvCountryName.setText("")
                }

                binding.lyCountry.addView(itemBinding.root)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }



        // Ticks every product row in the same way the country "all" handler does.
        binding.tvProductAll.setOnClickListener {
            binding.lyProduct.let {
                it.forEach { countryRow ->
                    val itemBinding = DataBindingUtil.getBinding<com.fenlelix.chat.databinding.ProductListItemBinding>(countryRow)
                    itemBinding?.cbProduct?.isChecked = true
                }
            }

        }

        binding.lyProduct.removeAllViews()
        // Product rows follow the order of MyApp.productList, with no sorting.
        val productList = (requireContext().applicationContext as MyApp).productList
        val selectedProductFilter = arguments?.getLongArray("selectedProductFilter")?.toList()
        productList.forEach {
            try{
                val itemBinding = DataBindingUtil.inflate<ProductListItemBinding>(layoutInflater, R.layout.product_list_item, container, false)

                // providerId goes into the tag; the Filter handler turns it back into a Long
                // through toString().toLong().
                itemBinding.tvProductName.tag = it.providerId
                itemBinding.lyProduct.setOnClickListener {
                    itemBinding.cbProduct.isChecked = !itemBinding.cbProduct.isChecked
                }

                itemBinding.cbProduct.isChecked = (selectedProductFilter != null && selectedProductFilter!!.contains(it.providerId))
                try{
                    Glide.with(requireContext())
                        .load(it.blackImageUrl)
                        .into(itemBinding.ivProductLogo)
                } catch (ex: Exception) {
                    ex.printStackTrace()
                    itemBinding.ivProductLogo.setImageResource(0)
                }

                itemBinding.tvProductName.setText(it.displayName)
                binding.lyProduct.addView(itemBinding.root)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // The placeholder strings double as the "no bound" marker: the picker and Filter handlers
        // compare the label text with them to decide whether a date is set.
        binding.tvJoiningDateReset.setOnClickListener {
            binding.tvJoiningDateStart.setText(getString(R.string.joining_date_filter_start))
            binding.tvJoiningDateEnd.setText(getString(R.string.joining_date_filter_now))
        }
        // A stored start of 0 or less shows the placeholder instead of a date.
        binding.tvJoiningDateStart.setText(
            if(startJoiningDateFilter > 0L){
            TimeUtils.getDateFromTimestamp(startJoiningDateFilter, "dd/MM/yyyy",true)
            } else getString(R.string.joining_date_filter_start))
        // The picker opens on the current start date, or on today when the label shows the
        // placeholder or the parsed timestamp is not positive.
        binding.ivJoiningDateStart.setOnClickListener {
            val today = Calendar.getInstance()
            if(binding.tvJoiningDateStart.text != getString(R.string.joining_date_filter_start)){
                TimeUtils.convertToTimeStamp(binding.tvJoiningDateStart.text.toString(), "dd/MM/yyyy",true, false).let {
                    if(it > 0){
                        today.timeInMillis = it
                    }
                }
            }
            val datePicker = DatePickerDialog(
                requireContext(),
                R.style.DatePickerDialogCustom,
                { _, year, month, day ->
                    // dd/MM/yyyy, month is zero-based
                    binding.tvJoiningDateStart.setText("${if(day >= 10) day.toString() else "0${day.toString()}"}/${if(month+1 >= 10) (month+1).toString() else "0${(month+1).toString()}"}/${year.toString()}")
                },
                today.get(Calendar.YEAR),
                today.get(Calendar.MONTH),
                today.get(Calendar.DAY_OF_MONTH)
            )

            // The neutral button resets the label to the placeholder, which removes the start
            // bound.
            datePicker.setButton(
                DialogInterface.BUTTON_NEUTRAL,
                getString(R.string.joining_date_filter_clear),
                { dialog, which ->
                    binding.tvJoiningDateStart.setText(getString(R.string.joining_date_filter_start))
                }
            )

            // The latest selectable start is the chosen end date, or today when no end is set, so
            // the start cannot come after the end.
            val endDate = Calendar.getInstance()
            if(binding.tvJoiningDateEnd.text != getString(R.string.joining_date_filter_now)){
                TimeUtils.convertToTimeStamp(binding.tvJoiningDateEnd.text.toString(), "dd/MM/yyyy",true, false).let {
                    if(it > 0){
                        endDate.timeInMillis = it
                    }
                }
            }
            // Moving the limit to the last millisecond of that day keeps the limit day itself
            // selectable; at midnight the picker could cut it off.
            endDate.set(Calendar.HOUR_OF_DAY, endDate.getActualMaximum(Calendar.HOUR_OF_DAY))
            endDate.set(Calendar.MINUTE, endDate.getActualMaximum(Calendar.MINUTE))
            endDate.set(Calendar.SECOND, endDate.getActualMaximum(Calendar.SECOND))
            endDate.set(Calendar.MILLISECOND, endDate.getActualMaximum(Calendar.MILLISECOND))
            datePicker.getDatePicker().setMaxDate(endDate.timeInMillis)
            datePicker.show()
        }

        binding.tvJoiningDateEnd.setText(
            if(endJoiningDateFilter > 0L){
                TimeUtils.getDateFromTimestamp(endJoiningDateFilter, "dd/MM/yyyy",true)
            } else getString(R.string.joining_date_filter_now))
        // The end picker opens on the current end date, or on today when there is none.
        binding.ivJoiningDateEnd.setOnClickListener {
            val today = Calendar.getInstance()
            if(binding.tvJoiningDateEnd.text != getString(R.string.joining_date_filter_now)){
                TimeUtils.convertToTimeStamp(binding.tvJoiningDateEnd.text.toString(), "dd/MM/yyyy",true, false).let {
                    if(it > 0){
                        today.timeInMillis = it
                    }
                }
            }
            val datePicker = DatePickerDialog(
                requireContext(),
                R.style.DatePickerDialogCustom,
                { _, year, month, day ->
                    binding.tvJoiningDateEnd.setText("${if(day >= 10) day.toString() else "0${day.toString()}"}/${if(month+1 >= 10) (month+1).toString() else "0${(month+1).toString()}"}/${year.toString()}")
                },
                today.get(Calendar.YEAR),
                today.get(Calendar.MONTH),
                today.get(Calendar.DAY_OF_MONTH)
            )

            datePicker.setButton(
                DialogInterface.BUTTON_NEUTRAL,
                getString(R.string.joining_date_filter_clear),
                { dialog, which ->
                    binding.tvJoiningDateEnd.setText(getString(R.string.joining_date_filter_now))
                }
            )

            // With a start set, the earliest selectable end is 00:00:00.000 of that start day, so
            // the end cannot be earlier than the start.
            if(binding.tvJoiningDateStart.text != getString(R.string.joining_date_filter_start)){
                TimeUtils.convertToTimeStamp(binding.tvJoiningDateStart.text.toString(), "dd/MM/yyyy",true, false).let {
                    if(it > 0){
                        val startDate = Calendar.getInstance()
                        startDate.timeInMillis = it
                        startDate.set(Calendar.HOUR_OF_DAY, startDate.getActualMinimum(Calendar.HOUR_OF_DAY))
                        startDate.set(Calendar.MINUTE, startDate.getActualMinimum(Calendar.MINUTE))
                        startDate.set(Calendar.SECOND, startDate.getActualMinimum(Calendar.SECOND))
                        startDate.set(Calendar.MILLISECOND, startDate.getActualMinimum(Calendar.MILLISECOND))
                        datePicker.getDatePicker().setMinDate(startDate.timeInMillis)
                    }
                }
            }



            // The latest selectable end is always the end of today, whatever start was chosen.
            val endDate = Calendar.getInstance()
            endDate.set(Calendar.HOUR_OF_DAY, endDate.getActualMaximum(Calendar.HOUR_OF_DAY))
            endDate.set(Calendar.MINUTE, endDate.getActualMaximum(Calendar.MINUTE))
            endDate.set(Calendar.SECOND, endDate.getActualMaximum(Calendar.SECOND))
            endDate.set(Calendar.MILLISECOND, endDate.getActualMaximum(Calendar.MILLISECOND))
            datePicker.getDatePicker().setMaxDate(endDate.timeInMillis)
            datePicker.show()
        }

        // Sends nulls and zeros, meaning no filter, without changing the rows shown in this
        // dialog.
        binding.tvClearAll.setOnClickListener {
            if (this::mListener.isInitialized) mListener.updateMemberFilter(null,null,0L, 0L)
            dismiss()
        }

        // Rebuilds the selection from the rows currently shown; nothing is tracked between clicks,
        // so the checkbox state is the only source.
        binding.tvFilter.setOnClickListener {
            val selectedCountryFilter = mutableListOf<String>()
            binding.lyCountry.let {
                it.forEach { countryRow ->
                    val itemBinding = DataBindingUtil.getBinding<CountryListItemBinding>(countryRow)
                    itemBinding?.let {
                        if(it.cbCountry.isChecked){
                            selectedCountryFilter.add(it.tvCountryName.tag.toString())
                        }
                    }
                }
            }

            val selectedProductFilter = mutableListOf<Long>()
            binding.lyProduct.let {
                it.forEach { productRow ->
                    val itemBinding = DataBindingUtil.getBinding<ProductListItemBinding>(productRow)
                    itemBinding?.let {
                        if(it.cbProduct.isChecked){
                            // Relies on the tag set when the row was built; a tag that is not
                            // numeric would throw here.
                            selectedProductFilter.add(it.tvProductName.tag.toString().toLong())
                        }
                    }
                }
            }


            // The start becomes 00:00:00.000 of the chosen day and the end 23:59:59.999 of its
            // day, so both days fall inside the range; a placeholder label gives 0L.
            val startJoiningDateFilter = if (binding.tvJoiningDateStart.text != getString(R.string.joining_date_filter_start)) {
                Calendar.getInstance().let{
                    it.timeInMillis = TimeUtils.convertToTimeStamp(binding.tvJoiningDateStart.text.toString(), "dd/MM/yyyy",true, false)
                    it.set(Calendar.HOUR_OF_DAY, it.getActualMinimum(Calendar.HOUR_OF_DAY))
                    it.set(Calendar.MINUTE, it.getActualMinimum(Calendar.MINUTE))
                    it.set(Calendar.SECOND, it.getActualMinimum(Calendar.SECOND))
                    it.set(Calendar.MILLISECOND, it.getActualMinimum(Calendar.MILLISECOND))
                    it.timeInMillis
                }
            }
            else {
                0L
            }
            val endJoiningDateFilter =  if (binding.tvJoiningDateEnd.text != getString(R.string.joining_date_filter_now)) {
                Calendar.getInstance().let{
                    it.timeInMillis = TimeUtils.convertToTimeStamp(binding.tvJoiningDateEnd.text.toString(), "dd/MM/yyyy",true, false)
                    it.set(Calendar.HOUR_OF_DAY, it.getActualMaximum(Calendar.HOUR_OF_DAY))
                    it.set(Calendar.MINUTE, it.getActualMaximum(Calendar.MINUTE))
                    it.set(Calendar.SECOND, it.getActualMaximum(Calendar.SECOND))
                    it.set(Calendar.MILLISECOND, it.getActualMaximum(Calendar.MILLISECOND))
                    it.timeInMillis
                }
            }
            else {
                0L
            }

            // Empty lists are sent when no row is ticked, which differs from the nulls sent by
            // Clear all.
            if (this::mListener.isInitialized) mListener.updateMemberFilter(selectedCountryFilter,selectedProductFilter,startJoiningDateFilter, endJoiningDateFilter)
            dismiss()
        }
        return binding.root
    }

    /**
     * The window exists by onStart, so the size is set here: full screen width, height wrapping
     * the content.
     */
    override fun onStart() {
        super.onStart()
        if (dialog != null) {
            dialog!!.window!!.setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT
            )
        }
    }
}
