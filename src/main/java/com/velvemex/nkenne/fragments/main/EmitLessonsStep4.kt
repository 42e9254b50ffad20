package com.velvemex.nkenne.fragments.main

import com.velvemex.nkenne.data.Lesson

/**
 * This behaves exactly like step 3: both publish the given list to _lessons.
 */
private suspend fun MainFragmentViewModel.emitLessonsStep4(mutableLessons: List<Lesson>) = _lessons.emit(mutableLessons)
