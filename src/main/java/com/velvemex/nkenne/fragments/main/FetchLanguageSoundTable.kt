/*
 * Asks the shared web service for a language's sound table by id.
 */
package com.velvemex.nkenne.fragments.main

import com.velvemex.nkenne.data.Language

private suspend fun MainFragmentViewModel.fetchLanguageSoundTable(language: Language) =
    sharedWebService.languageSoundTable(language.id)
