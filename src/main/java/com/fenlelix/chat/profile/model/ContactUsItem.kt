package com.fenlelix.chat.profile.model

import android.view.View

/**
 * One row of the contact-us lists (a hotline or a social media link). The icon is the remote
 * iconUrl when set, else the drawable iconId (0 = none); description may be null.
 */
class ContactUsItem {
    var iconUrl: String? = null
    var iconId: Int = 0
    var name: String? = null
    var description: String? = null
    var clickListener: View.OnClickListener? = null
}
