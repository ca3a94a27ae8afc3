/*
 * Shows a Realm-backed list of authors and rebuilds its query whenever the search text or member
 * filters change. Each row shows an avatar, rank, country, a "new" badge and a row of product
 * chips. filterResults picks query conditions from the signed-in level (SharedPrefs.userLevel) and
 * the adapter's own userLevel, then passes the async results to updateData; updateMemberFilter and
 * MyAuthourFilter both go through it. onBindViewHolder shares two maps keyed by authorPhoneNum
 * across all rows: which rows are expanded and which product each author has selected. mRealm and
 * mcontext are lateinit and set only by the secondary constructor, so that constructor must be
 * used before filtering or binding, and listener must be set before a row is tapped.
 */
package com.fenlelix.chat.contacts.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.fenlelix.chat.MyApp
import com.fenlelix.chat.R
import com.fenlelix.chat.SharedPrefs
import com.fenlelix.chat.Utils.TextUtils
import com.fenlelix.chat.Utils.TimeUtils
import com.fenlelix.chat.Utils.UserUtils
import com.fenlelix.chat.databinding.SelectContactListItemBinding
import com.fenlelix.chat.databinding.SelectedProductListItem2Binding
import com.fenlelix.chat.home.model.Author
import com.fenlelix.chat.home.model.ProductPackage
import com.fenlelix.chat.home.model.ProductProvider
import com.fenlelix.chat.pix.utility.Utility
import com.bumptech.glide.Glide
import io.realm.Case
import io.realm.OrderedRealmCollection
import io.realm.Realm
import io.realm.RealmQuery
import io.realm.RealmRecyclerViewAdapter
import io.realm.Sort

/**
 * userLevel defaults to -1 and selects which author level the queries in filterResults match; in
 * the level 1–3 branch a value of 1 widens the match to levels 1, 2 and 3.
 */
class MyAuthourListAdapter(data: OrderedRealmCollection<Author>?, autoUpdate: Boolean, var userLevel: Int = -1) : RealmRecyclerViewAdapter<Author, MyAuthourListAdapter.MyAuthourViewHolder>(data, autoUpdate), Filterable {

    /**
     * Every query in filterResults runs on this Realm instance, so filterResults must run on that
     * instance's thread.
     */
    lateinit var mRealm: Realm
    lateinit var mcontext: Context
    lateinit var listener: MyAuthourListListener
    /**
     * Holds an entry only while that author's row is expanded. Because it is keyed by phone number
     * rather than by position, the expanded state survives recycling and re-querying.
     */
    var expandedAuthourInfo: HashMap<String, Author> = HashMap()
    /**
     * Product chosen per author by tapping a chip. When an author has no entry, onBindViewHolder
     * highlights the first matching product in productList order but does not store it here.
     */
    var authourSelectedProduct: HashMap<String, ProductPackage> = HashMap()
    /**
     * Last search text, set by MyAuthourFilter.publishResults, so that updateMemberFilter can
     * reapply it together with new member filters.
     */
    var filterText : String = ""
    /**
     * A null value adds no country condition; these four member filters are read only in the level
     * 1–3 branch of filterResults.
     */
    var selectedCountryFilter : List<String>? = null
    var selectedProductFilter : List<Long>? = null
    /**
     * A value of 0 or less disables this bound; both date bounds are inclusive and are tested
     * against productPackageArray.joinDate.
     */
    var startJoiningDateFilter : Long = 0
    var endJoiningDateFilter : Long = 0

    /**
     * Builds a fresh query from the current filters and swaps it into the adapter, replacing
     * whatever collection was shown before.
     */
    fun filterResults(text: String) {
        // For example, " Ann " becomes "ann"; the name match below is case-insensitive anyway.
        val query = text.toLowerCase().trim()

        val realmQuery: RealmQuery<Author>
        // Signed-in users at levels 1, 2 or 3 get the wider query and the optional country,
        // product and join-date filters.
        if (SharedPrefs.userLevel == 1 || SharedPrefs.userLevel == 2 || SharedPrefs.userLevel == 3) {
            realmQuery = if (userLevel == 1)
                // The notEqualTo excludes the signed-in user, whose stored authorPhoneNum is the
                // country code followed directly by the phone number.
                mRealm.where(Author::class.java).`in`("userLevel", arrayOf(1,2,3))
                    .notEqualTo("authorPhoneNum", "${SharedPrefs.countryCode}${SharedPrefs.phoneNum}")
                    .isNotNull("authourName")
                    .isNotEmpty("authourName")
            else
                mRealm.where(Author::class.java).equalTo("userLevel", userLevel)
                    .notEqualTo("authorPhoneNum", "${SharedPrefs.countryCode}${SharedPrefs.phoneNum}")
                    .isNotNull("authourName")
                    .isNotEmpty("authourName")

            // Each optional filter below is chained onto the same RealmQuery, so they combine with
            // AND.
            if (selectedCountryFilter != null)
                realmQuery.`in`(
                    "countryCode",
                    selectedCountryFilter!!.toTypedArray()
                )

            if (selectedProductFilter != null)
                realmQuery.`in`(
                    "productPackageArray.productId",
                    selectedProductFilter!!.toTypedArray()
                )

            if (startJoiningDateFilter > 0)
                realmQuery.greaterThanOrEqualTo("productPackageArray.joinDate", startJoiningDateFilter)

            if (endJoiningDateFilter > 0)
                realmQuery.lessThanOrEqualTo("productPackageArray.joinDate", endJoiningDateFilter)

        } else {
            // Other signed-in users see only authors of exactly userLevel. Level 1 is further
            // limited to the signed-in user's own country, and any other level is limited to the
            // phone numbers in the community member list.
            realmQuery = if (userLevel == 1)
                mRealm.where(Author::class.java).equalTo("userLevel", userLevel)
                    .notEqualTo("authorPhoneNum", "${SharedPrefs.countryCode}${SharedPrefs.phoneNum}")
                    .isNotNull("authourName")
                    .isNotEmpty("authourName")
                    .equalTo("countryCode", SharedPrefs.countryCode)
            else
                mRealm.where(Author::class.java).equalTo("userLevel", userLevel)
                    .notEqualTo("authorPhoneNum", "${SharedPrefs.countryCode}${SharedPrefs.phoneNum}")
                    .`in`("authorPhoneNum", (mcontext.applicationContext as MyApp).getCommunityMemberPhoneNumberList(false))
                    .isNotNull("authourName")
                    .isNotEmpty("authourName")
        }

        // An empty query adds no name condition, so every author passing the other conditions is
        // listed.
        if ("" != query) {
            realmQuery.contains("authourName", query, Case.INSENSITIVE)
        }

        // Suspended authors are dropped and the rest are sorted by name. findAllAsync returns at
        // once and loads in the background, and updateData hands that live collection to
        // RealmRecyclerViewAdapter. For example, signed-in level 3 with userLevel 2 and text "ann"
        // gives level-2 authors whose name contains "ann", other than the user.
        realmQuery
            .notEqualTo("isSuspended", true)
            .sort("authourName", Sort.ASCENDING)
            .findAllAsync()
            .let {
                updateData(it)
            }
    }

    /**
     * Every argument defaults to no filter, so calling it with no arguments clears all member
     * filters while keeping the current search text.
     */
    fun updateMemberFilter(selectedCountryFilter: List<String>? = null,
                           selectedProductFilter: List<Long>? = null,
                           startJoiningDateFilter: Long = 0,
                           endJoiningDateFilter: Long = 0) {
        this.selectedCountryFilter = selectedCountryFilter
        this.selectedProductFilter = selectedProductFilter
        this.startJoiningDateFilter = startJoiningDateFilter
        this.endJoiningDateFilter = endJoiningDateFilter
        filterResults(filterText)
    }

    /**
     * The only path that sets mRealm and mcontext; the primary constructor leaves both
     * uninitialized.
     */
    constructor(context: Context, realm: Realm, data: OrderedRealmCollection<Author>?, autoUpdate: Boolean, userLevel: Int = -1) : this(data, autoUpdate, userLevel) {
        mRealm = realm
        mcontext = context
        this.userLevel = userLevel
    }

    /**
     * performFiltering does no work and returns empty results. The real query runs in
     * publishResults, which Filter calls on the UI thread, where the Realm query is built.
     */
    class MyAuthourFilter(val adapter: MyAuthourListAdapter) : android.widget.Filter() {
        override fun performFiltering(constraint: CharSequence?): FilterResults {
            return FilterResults()
        }

        override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
            this.adapter.filterText = constraint.toString()
            this.adapter.filterResults(constraint.toString())
        }

    }

    /**
     * Returns a new filter on every call; the filter keeps no state of its own beyond the adapter
     * reference.
     */
    override fun getFilter(): Filter {
        return MyAuthourFilter(this)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyAuthourViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // attachToRoot is false because RecyclerView attaches the row view itself.
        val binding: SelectContactListItemBinding =
            DataBindingUtil.inflate(
                inflater,
                R.layout.select_contact_list_item,
                parent,
                false
            )

        return MyAuthourViewHolder(binding)
    }

    override fun onBindViewHolder(holder: MyAuthourViewHolder, position: Int) {
        // Assumes data is non-null whenever RecyclerView asks for a position.
        val authour = data!![position]

        holder.bind(authour)

        holder.binding.ivRank.setImageResource(UserUtils.getRankIcon(authour.ranking))

        try {
            // A null or non-numeric countryCode makes toInt throw, and the catch then clears the
            // flag image.
            Glide.with(mcontext).load(UserUtils.getCountryIcon((mcontext.applicationContext as MyApp).countryList, authour.countryCode!!.toInt())).into(holder.binding.ivCountry2 as ImageView)
        } catch (e: Exception) {
            e.printStackTrace()
            holder.binding.ivCountry2.setImageResource(0)
        }

        // Stored names are passed through TextUtils.getDecodedText before display; null or empty
        // names show as blank.
        if (authour.authourName.isNullOrEmpty()) {
            holder.binding.tvName.text = ""
        } else {
            holder.binding.tvName.text = TextUtils.getDecodedText(authour.authourName?.trim().toString())
        }

        holder.binding.root.setOnClickListener {
            // Passes localAuthorId, not the phone number or position, to the listener.
            listener.selectContact(authour.localAuthorId)
        }

        if (authour.newUserPeriod != null) {
            // newUserPeriod is compared in epoch seconds, not milliseconds. When it is null, tvNew
            // is hidden.
            if (System.currentTimeMillis() / 1000 < authour.newUserPeriod!!) {
                holder.binding.tvNew.visibility = View.VISIBLE
            } else {
                holder.binding.tvNew.visibility = View.INVISIBLE
            }
        } else {
            holder.binding.tvNew.visibility = View.INVISIBLE
        }

        // Toggles expansion in place without notifying the adapter. The toggle acts only when at
        // least one of the author's packages has a productId equal to a providerId in the app's
        // productList; otherwise the expand icon is hidden and the package panel is closed.
        holder.binding.ivCollapseExpand.setOnClickListener {
            try {
                if (!authour.productPackageArray.isNullOrEmpty()) {
                    var validProduct = false
                    for (mProductInfo in (mcontext.applicationContext as MyApp).productList) {
                        try {
                            if (authour.productPackageArray!!.firstOrNull { it.productId == mProductInfo.providerId } != null) {
                                validProduct = true
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    if (validProduct) {
                        // Toggles the phone-number key: for example, a first tap adds it and shows
                        // ic_collapse, and a second tap removes it and shows ic_expand.
                        if (expandedAuthourInfo.containsKey(authour.authorPhoneNum)) {
                            expandedAuthourInfo.remove(authour.authorPhoneNum)
                        } else {
                            expandedAuthourInfo[authour.authorPhoneNum!!] = authour
                        }

                        holder.binding.ivCollapseExpand.visibility = View.VISIBLE
                        holder.binding.ivCollapseExpand.setImageResource(
                            if (expandedAuthourInfo.containsKey(authour.authorPhoneNum)) R.drawable.ic_collapse
                            else R.drawable.ic_expand
                        )

                        holder.binding.viewDivider.visibility =
                            if (expandedAuthourInfo.containsKey(authour.authorPhoneNum)) View.GONE else View.VISIBLE

                        // The package panel is visible only while the row is expanded, and the
                        // divider is hidden at the same time.
                        holder.binding.llPackageInfo.visibility =
                            if (expandedAuthourInfo.containsKey(authour.authorPhoneNum) && !authour.productPackageArray.isNullOrEmpty())
                                View.VISIBLE
                            else
                                View.GONE

                    } else {
                        holder.binding.ivCollapseExpand.visibility = View.INVISIBLE
                        holder.binding.viewDivider.visibility = View.VISIBLE
                        holder.binding.llPackageInfo.visibility = View.GONE
                    }
                } else {
                    holder.binding.ivCollapseExpand.visibility = View.INVISIBLE
                    holder.binding.viewDivider.visibility = View.VISIBLE
                    holder.binding.llPackageInfo.visibility = View.GONE
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // The chip row is cleared and rebuilt on every bind, one chip per productList entry that
        // the author owns, in productList order.
        if (!authour.productPackageArray.isNullOrEmpty()) {
            var selectedProduct: ProductPackage? = authourSelectedProduct[authour.authorPhoneNum]

            holder.binding.lyProduct.removeAllViews()

            for (productInfo in (mcontext.applicationContext as MyApp).productList) {
                try {
                    // Matches the author's package by productId against the provider's providerId;
                    // products the author lacks are skipped.
                    val prductPackage = authour.productPackageArray!!.firstOrNull { it.productId == productInfo.providerId }

                    if (prductPackage == null) continue

                    // With no stored choice, the first matching product becomes the highlighted
                    // one for this bind.
                    if (selectedProduct == null) selectedProduct = prductPackage

                    val productItemBinding: SelectedProductListItem2Binding =
                        DataBindingUtil.inflate(
                            LayoutInflater.from(mcontext),
                            R.layout.selected_product_list_item_2,
                            null,
                            false
                        )

                    // The tag keeps the chip's providerId so the click handler below can restyle
                    // each sibling chip and look up its images.
                    productItemBinding.lyProduct.tag = productInfo.providerId
                    productItemBinding.lyProduct.background = ResourcesCompat.getDrawable(
                        mcontext.resources,
                        if (selectedProduct == prductPackage) R.drawable.product_bg_selected
                        else R.drawable.product_bg, null
                    )

                    // Every chip except the selected one is drawn in grayscale, and loads the grey
                    // image instead of the main one.
                    UserUtils.setGrayscale(productItemBinding.ivProduct as ImageView, selectedProduct != prductPackage)

                    try {
                        Glide.with(mcontext)
                            .load(if (selectedProduct == prductPackage) productInfo.mainImageUrl else productInfo.greyImageUrl)
                            .into(productItemBinding.ivProduct as ImageView)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        productItemBinding.ivProduct.setImageResource(0)
                    }

                    // Tapping a chip stores it as the author's selection, restyles all sibling
                    // chips, and refills the package panel from this package. For example, with
                    // chips for providers 5 and 9, tapping 9 gives chip 9 the selected background
                    // and main image, and chip 5 turns grey.
                    productItemBinding.lyProduct.setOnClickListener {
                        authourSelectedProduct[authour.authorPhoneNum!!] = prductPackage

                        for (idx in 0 until holder.binding.lyProduct.childCount) {
                            val binding =
                                DataBindingUtil.getBinding<SelectedProductListItem2Binding>(holder.binding.lyProduct.getChildAt(idx))

                            if (binding != null) {
                                binding.lyProduct.background = ResourcesCompat.getDrawable(
                                    mcontext.resources,
                                    if (productInfo.providerId == binding.lyProduct.tag.toString().toLong()) R.drawable.product_bg_selected
                                    else R.drawable.product_bg, null
                                )

                                UserUtils.setGrayscale(binding.ivProduct as ImageView, productInfo.providerId != binding.lyProduct.tag.toString().toLong())

                                try {
                                    // each child's tag holds the provider id it was built for
                                    Glide.with(mcontext)
                                        .load(
                                            if (productInfo.providerId == binding.lyProduct.tag.toString().toLong())
                                                (mcontext.applicationContext as MyApp).productList.first { it.providerId == binding.lyProduct.tag.toString().toLong() }.mainImageUrl
                                            else (mcontext.applicationContext as MyApp).productList.first { it.providerId == binding.lyProduct.tag.toString().toLong() }.greyImageUrl
                                        ).into(binding.ivProduct as ImageView)
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                    binding.ivProduct.setImageResource(0)
                                }
                            }
                        }

                        // Levels 1–3 see the policy row whenever the package has a policy number.
                        // Other users see it only for level-0 authors whose phone number is in the
                        // community member list.
                        holder.binding.lyPolicyNo.visibility = when (SharedPrefs.userLevel) {
                            1, 2, 3 -> if (prductPackage.policyNo.isNullOrEmpty()) View.GONE else View.VISIBLE
                            else -> {
                                if (authour.userLevel == 0) {
                                    if ((mcontext.applicationContext as MyApp).getCommunityMemberPhoneNumberList(false).contains(authour.authorPhoneNum)) {
                                        View.VISIBLE
                                    } else {
                                        View.GONE
                                    }
                                }
                                else
                                    View.GONE
                            }
                        }

                        holder.binding.ivAccountStatus.setImageResource(UserUtils.getAccountStatusIcon(prductPackage.protectStatus))
                        holder.binding.tvAccountStatus.text = mcontext.getString(UserUtils.getAccountStatusText(prductPackage.protectStatus))
                        holder.binding.tvCurrentPackage.text = UserUtils.getCurrentPackageText(prductPackage.packageName)
                        // joinDate is formatted as day/month/year through TimeUtils.
                        holder.binding.tvJoinDate.text = TimeUtils.getDateFromTimestamp(prductPackage.joinDate, "dd/MM/yyyy", true)
                        holder.binding.tvPolicyNo.text = prductPackage.policyNo
                    }

                    // The margin is set after addView so that childCount includes this chip. For
                    // example, the first chip (count 1) gets 0 and each later chip gets an 8dp
                    // left margin.
                    holder.binding.lyProduct.addView(productItemBinding.root)
                    val layoutParams = productItemBinding.lyProduct.layoutParams as LinearLayout.LayoutParams
                    layoutParams.setMargins(if (holder.binding.lyProduct.childCount > 1) Utility.convertDpToPixel(8f, mcontext).toInt() else 0, 0, 0, 0)
                    productItemBinding.lyProduct.layoutParams = layoutParams
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // A null selectedProduct means none of the author's packages matched productList, so
            // the panel is closed and its fields are blanked.
            if (selectedProduct != null) {
                holder.binding.ivCollapseExpand.visibility = View.VISIBLE
                holder.binding.ivCollapseExpand.setImageResource(
                    if (expandedAuthourInfo.containsKey(authour.authorPhoneNum)) R.drawable.ic_collapse
                    else R.drawable.ic_expand
                )

                holder.binding.viewDivider.visibility =
                    if (expandedAuthourInfo.containsKey(authour.authorPhoneNum)) View.GONE else View.VISIBLE

                holder.binding.llPackageInfo.visibility =
                    if (expandedAuthourInfo.containsKey(authour.authorPhoneNum) && !authour.productPackageArray.isNullOrEmpty())
                        View.VISIBLE
                    else
                        View.GONE

                // Applies the same policy-row rule as the chip click handler, this time for the
                // product highlighted at bind time.
                holder.binding.lyPolicyNo.visibility = when (SharedPrefs.userLevel) {
                    1, 2, 3 -> if (selectedProduct.policyNo.isNullOrEmpty()) View.GONE else View.VISIBLE
                    else -> {
                        if (authour.userLevel == 0) {
                            if ((mcontext.applicationContext as MyApp).getCommunityMemberPhoneNumberList(false).contains(authour.authorPhoneNum))
                                View.VISIBLE
                            else
                                View.GONE
                        }
                        else
                            View.GONE
                    }
                }

                holder.binding.ivAccountStatus.setImageResource(UserUtils.getAccountStatusIcon(selectedProduct.protectStatus))
                holder.binding.tvAccountStatus.text = mcontext.getString(UserUtils.getAccountStatusText(selectedProduct.protectStatus))
                holder.binding.tvCurrentPackage.text = UserUtils.getCurrentPackageText(selectedProduct.packageName)
                holder.binding.tvJoinDate.text = TimeUtils.getDateFromTimestamp(selectedProduct.joinDate, "dd/MM/yyyy", true)
                holder.binding.tvPolicyNo.text = selectedProduct.policyNo
            } else {
                holder.binding.ivCollapseExpand.visibility = View.INVISIBLE
                holder.binding.viewDivider.visibility = View.VISIBLE
                holder.binding.llPackageInfo.visibility = View.GONE

                holder.binding.ivAccountStatus.setImageResource(0)
                holder.binding.tvAccountStatus.text = ""
                holder.binding.tvCurrentPackage.text = ""
                holder.binding.tvJoinDate.text = ""
                holder.binding.tvPolicyNo.text = ""
            }
        } else {
            // With no packages at all, the chip row is emptied and the expand control is hidden.
            holder.binding.lyProduct.removeAllViews()
            holder.binding.ivCollapseExpand.visibility = View.INVISIBLE
            holder.binding.viewDivider.visibility = View.VISIBLE
            holder.binding.llPackageInfo.visibility = View.GONE
        }
    }

    /**
     * Inner class so that bind can reach the adapter's mcontext for Glide.
     */
    inner class MyAuthourViewHolder(val binding: SelectContactListItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Sets the data-binding variable contact, then loads the avatar, falling back to the
         * default drawable when the URI is empty or fails to load.
         */
        fun bind(author: Author) {
            binding.contact = author

            if (author.authorAvatarUri.isNullOrEmpty()) {
                binding.ivAvatar.setImageResource(R.drawable.avatar)
            } else {
                Glide.with(mcontext).load(author.authorAvatarUri).error(R.drawable.avatar)
                    .into(binding.ivAvatar as ImageView)
            }

            // This country view is always hidden; the flag is shown through ivCountry2 in
            // onBindViewHolder instead.
            binding.ivCountry.visibility = View.GONE
        }
    }

    /**
     * Implemented by the screen hosting the list; selectContact is called once per row tap.
     */
    interface MyAuthourListListener {
        fun selectContact(localAuthourId: Long)
    }
}
