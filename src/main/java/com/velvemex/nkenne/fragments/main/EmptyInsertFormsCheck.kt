/*
 * Removes InsertForm.Other from the post's insertForms in place, then returns true when no forms
 * remain.
 */
package com.velvemex.nkenne.fragments.main

import com.velvemex.nkenne.data.InsertForm
import com.velvemex.nkenne.data.Post

internal object EmptyInsertFormsCheck : (Post) -> Boolean {
    override fun invoke(it: Post): Boolean {
        it.insertForms.remove(InsertForm.Other)
        return it.insertForms.isEmpty()
    }
}
