package com.velvemex.nkenne.fragments.main

import com.velvemex.nkenne.data.Lesson

/**
 * This behaves exactly like emitLessons: both publish the given list to _lessons.
 */
private suspend fun MainFragmentViewModel.publishLessons(mutableLessons: List<Lesson>) = _lessons.emit(mutableLessons)
