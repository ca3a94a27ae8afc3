/*
 * Holds a mutable list of CountryModel entries that starts out empty.
 */
package com.fenlelix.chat.home.adapter

import com.fenlelix.chat.home.model.response.CountryModel

class CountryListResponse {
    var countryList = ArrayList<CountryModel>()

}
