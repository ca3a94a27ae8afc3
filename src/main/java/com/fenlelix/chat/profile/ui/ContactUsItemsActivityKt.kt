/*
 * Intent extra key and its two type values, shared by both contact screens.
 */
@file:JvmName("ContactUsItemsActivityKt")

package com.fenlelix.chat.profile.ui

const val CONTACT_US_ITEMS_TYPE = "contact_us_items_type"
const val CONTACT_US_ITEMS_TYPE_HOTLINE = "hotline"
const val CONTACT_US_ITEMS_TYPE_SOCIAL_MEDIA = "social_media"
