/*
 * Asks the view model's shared web service for the tutor of one language by its id and returns
 * that call's Result as is.
 */
package com.velvemex.nkenne.fragments.main

import com.velvemex.nkenne.data.AuthenticationResponse
import com.velvemex.nkenne.data.Language
import com.velvemex.nkenne.data.Result

class TutorResultJob(
    private val model: MainFragmentViewModel,
    private val language: Language
) {
    suspend operator fun invoke(): Result<AuthenticationResponse> = model.sharedWebService.tutor(language.id)
}
