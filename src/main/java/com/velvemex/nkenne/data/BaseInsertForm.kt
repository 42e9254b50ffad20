/*
 * Gives every subclass its own mutable set of InsertForm entries that starts empty and keeps no
 * duplicates.
 */
package com.velvemex.nkenne.data

abstract class BaseInsertForm {
    val insertForms: MutableSet<InsertForm> = mutableSetOf()
}
