/*
 * Builds the podcast detail view model from a Podcast supplied by the caller and the Android
 * application that Koin holds.
 */
package com.velvemex.nkenne.koinDI

import com.velvemex.nkenne.data.Podcast
import com.velvemex.nkenne.fragments.podcastDetail.PodcastDetailFragmentViewModel
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object PodcastDetailViewModelDefinition :
    (Scope, DefinitionParameters) -> PodcastDetailFragmentViewModel {
    override operator fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ): PodcastDetailFragmentViewModel {
        // The Podcast must come first in the caller's parametersOf, and Koin throws if no value is
        // present at that position.
        val podcast: Podcast=parameters.elementAt(0, Podcast::class)
        return PodcastDetailFragmentViewModel(
            application = scope.androidApplication(),
            podcast = podcast
        )
    }
}
