/*
 * Returns a new ProfileFragment from this package on every invocation.
 */
package com.velvemex.nkenne.fragments.main

internal object ProfileFragmentFactory : Function0<ProfileFragment> {
    override fun invoke(): ProfileFragment {
        return ProfileFragment()
    }
}
