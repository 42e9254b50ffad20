/*
 * Declares the fixed set of insert forms as plain enum constants.
 */
package com.velvemex.nkenne.data

enum class InsertForm {
    Community, Favourite, Search, Other, Nearby
}
