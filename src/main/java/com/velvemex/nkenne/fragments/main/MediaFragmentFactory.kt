/*
 * Creates a new MediaFragment whenever invoked, as a no-argument function object.
 */
package com.velvemex.nkenne.fragments.main

import com.velvemex.nkenne.fragments.main.media.MediaFragment

internal object MediaFragmentFactory : Function0<MediaFragment> {
    override fun invoke(): MediaFragment {
        return MediaFragment()
    }
}
