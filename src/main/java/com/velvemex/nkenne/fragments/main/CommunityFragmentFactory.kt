/*
 * Builds a fresh CommunityFragment each time it is invoked, as a no-argument function object.
 */
package com.velvemex.nkenne.fragments.main

import com.velvemex.nkenne.fragments.main.community.CommunityFragment

internal object CommunityFragmentFactory : Function0<CommunityFragment> {
    override fun invoke(): CommunityFragment {
        return CommunityFragment()
    }
}
