/*
 * Gson type token for reading a JSON array as a list of Member.ProductPackage.
 */
package com.fenlelix.chat

import com.fenlelix.chat.home.model.Member
import com.google.gson.reflect.TypeToken

class ProductPackagesTypeToken : TypeToken<List<Member.ProductPackage>>()
