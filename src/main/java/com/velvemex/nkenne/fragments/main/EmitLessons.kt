/*
 * Publishes the given lesson list, unchanged, by emitting it to _lessons.
 */
package com.velvemex.nkenne.fragments.main

import com.velvemex.nkenne.data.Lesson

private suspend fun MainFragmentViewModel.emitLessons(mutableLessons: List<Lesson>) =
    _lessons.emit(mutableLessons)
