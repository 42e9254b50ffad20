/*
 * Does nothing: the collector is accepted but never emitted to.
 */
package com.velvemex.nkenne.fragments.main.lesson.all

import com.velvemex.nkenne.data.Lesson
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun noopLessonCollector(collector: FlowCollector<List<Lesson>>) {}
