/*
 * Builds the image preview view model from the Picasso instance resolved in the Koin scope and an
 * image URL string that the caller passes as definition parameter 0.
 */
package com.velvemex.nkenne.koinDI

import com.squareup.picasso.Picasso
import com.velvemex.nkenne.fragments.imagePreview.ImagePreviewFragmentViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ImagePreviewViewModelFactory :
    (Scope, DefinitionParameters) -> ImagePreviewFragmentViewModel {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ImagePreviewFragmentViewModel {
        val url = parameters.elementAt<kotlin.String>(0, kotlin.String::class)
        return ImagePreviewFragmentViewModel(scope.get(Picasso::class, null, null),
            url)
    }
}
