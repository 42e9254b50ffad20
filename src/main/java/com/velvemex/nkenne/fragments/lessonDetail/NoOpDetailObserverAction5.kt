/*
 * Does nothing when invoked; one shared instance serves as an empty no-argument callback.
 */
package com.velvemex.nkenne.fragments.lessonDetail

object NoOpDetailObserverAction5 : () -> Unit {
    override fun invoke() {}
}
