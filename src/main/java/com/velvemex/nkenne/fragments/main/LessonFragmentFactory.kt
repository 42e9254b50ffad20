/*
 * Returns a new LessonFragment on every invocation, as a no-argument function object.
 */
package com.velvemex.nkenne.fragments.main

import com.velvemex.nkenne.fragments.main.lesson.LessonFragment

internal object LessonFragmentFactory : Function0<LessonFragment> {
    override fun invoke(): LessonFragment {
        return LessonFragment()
    }
}
