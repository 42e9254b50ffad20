package com.velvemex.nkenne.fragments.lessonDetail

/**
 * Serves as a no-op callback: invoking it does nothing and returns Unit.
 */
object InOnCreateViewCallback4 : () -> Unit {
    override operator fun invoke() = Unit
}
