/*
 * Builds a new LessonDetailClassicModeFragment on every invocation, serving as a plain factory
 * function.
 */
package com.velvemex.nkenne.fragments.lessonDetail

object ClassicModeFragmentFactory : () -> LessonDetailClassicModeFragment {
    override operator fun invoke(): LessonDetailClassicModeFragment = LessonDetailClassicModeFragment()
}
