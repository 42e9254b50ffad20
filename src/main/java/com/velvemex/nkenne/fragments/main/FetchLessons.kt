/*
 * Asks the shared web service for a language's lessons by id.
 */
package com.velvemex.nkenne.fragments.main

import com.velvemex.nkenne.data.Language

private suspend fun MainFragmentViewModel.fetchLessons(language: Language) =
    sharedWebService.lessons(language.id)
