/*
 * Extension helpers that run one FragmentManager transaction per call: add, replace, or a
 * tag-keyed switch that hides the previous fragment and shows or adds the new one. Only the switch
 * also runs executePendingTransactions after committing, so its change is applied before it
 * returns.
 */
package com.velvemex.nkenne.extension

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction

fun FragmentManager.addFragment(fragment: Fragment, containerId: Int) {
    val transaction: FragmentTransaction = this.beginTransaction()
    transaction.add(containerId, fragment)
    transaction.commit()
}

fun FragmentManager.replaceFragment(fragment: Fragment, containerId: Int) {
    val transaction: FragmentTransaction = this.beginTransaction()
    transaction.replace(containerId, fragment)
    transaction.commit()
}


fun FragmentManager.hideAndShowFragment(fragment: Fragment, containerId: Int, newTag: Any, previousTag: Any? = null) {

    val transaction: FragmentTransaction = this.beginTransaction()

    if (previousTag == null)
        transaction.add(containerId, fragment, "$newTag")

    else {

        findFragmentByTag("$previousTag")?.let {

            if(!it.isRemoving)
                transaction.hide(it)

        }

        // A fragment already registered under newTag is reused and the passed-in instance is
        // ignored; the passed-in fragment is added only when no fragment has that tag.
        findFragmentByTag("$newTag")?.let {

            transaction.show(it)

        } ?: transaction.add(containerId, fragment, "$newTag")

    }

    transaction.commit()

    executePendingTransactions()

}
