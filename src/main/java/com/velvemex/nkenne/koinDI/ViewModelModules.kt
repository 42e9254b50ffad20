/*
 * Declares one Koin module per screen, each holding a single viewModel definition that builds that
 * screen's ViewModel when a Fragment or Activity asks Koin for it. Most constructors receive the
 * application context plus one argument that Koin resolves with get() from the other loaded
 * modules. The language-selection ViewModel takes only the resolved argument, and the
 * lesson-detail ViewModel takes nothing. Nothing is built when these vals are initialised:
 * construction, and so dependency lookup, happens at first request. A missing dependency therefore
 * shows up as a runtime resolution error on that screen rather than at startup. The modules share
 * no state beyond the Koin container itself.
 */
package com.velvemex.nkenne.koinDI

import com.velvemex.nkenne.fragments.accountSetup.languageSelection.AccountSetupLanguageSelectionFragmentViewModel
import com.velvemex.nkenne.fragments.accountSetup.zipcode.AccountSetupZipcodeFragmentViewModel
import org.koin.android.ext.koin.androidApplication
import org.koin.android.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * The module does nothing until it is included in the list handed to Koin at startup; a ViewModel
 * requested from a module that was never loaded fails to resolve.
 */
val mainActivityViewModel = module {
    // viewModel registers a factory whose instance is kept in the requesting owner's
    // ViewModelStore, so it survives configuration changes and is built again only for a new
    // owner.
    viewModel {
        // Passing applicationContext rather than an Activity keeps the ViewModel, which can
        // outlive an Activity across rotation, from holding a destroyed Activity;
        // androidApplication() itself throws if Koin was started without an Android context.
        MainActivityViewModel(
            androidApplication().applicationContext,
            get()
        )
    }
}


val authFragmentModule = module {
    viewModel {
        AuthFragmentViewModel(
            androidApplication().applicationContext,
            get()
        )
    }
}

val loginFragmentModule = module {
    viewModel {
        LoginFragmentViewModel(
            androidApplication().applicationContext,
            get()
        )
    }
}

val signupFragmentModule = module {
    viewModel {
        SignupFragmentViewModel(
            androidApplication().applicationContext,
            get()
        )
    }
}

val resetPasswordFragmentModule = module {
    viewModel {
        ResetPasswordFragmentViewModel(
            androidApplication().applicationContext,
            get()
        )
    }
}

/**
 * The module name says selection, but the definition is for
 * AccountSetupLanguageSelectionFragmentViewModel, and that type is what callers must request.
 */
val accountSetupSelectionFragmentModule = module {
    viewModel {
        // The constructor gets a single argument, resolved by get() from its parameter type; no
        // context is passed here, unlike most definitions in this file.
        AccountSetupLanguageSelectionFragmentViewModel(get())
    }
}

val accountSetupZipCodeFragmentModule = module {
    viewModel {
        AccountSetupZipcodeFragmentViewModel(
            androidApplication().applicationContext,
            get()
        )
    }
}

val mainFragmentModule = module {
    viewModel {
        MainViewModel(
            androidApplication().applicationContext,
            get()
        )
    }
}

val lessonDetailFragmentModule = module {
    viewModel {
        // With no arguments, this definition does not depend on any other module, so it cannot
        // fail because a dependency is missing, as the get() calls elsewhere can.
        LessonDetailFragmentViewModel()
    }
}

val editProfileFragmentModule = module {
    viewModel {
        EditProfileFragmentViewModel(
            androidApplication().applicationContext,
            get()
        )
    }
}

val flashCardQuestionnaireModule = module {
    viewModel {
        FlashCardQuestionnaireFragmentViewModel(
            androidApplication().applicationContext,
            get()
        )
    }
}

val otherUserProfileFragmentModule = module {
    viewModel {
        OtherUserProfileFragmentViewModel(
            androidApplication().applicationContext,
            get()
        )
    }
}

val communityFragmentModule = module {
    viewModel {
        CommunityFragmentViewModel(
            androidApplication().applicationContext,
            get()
        )
    }
}

val expandMapFragmentModule = module {
    viewModel {
        // Koin keys the definition by the constructed type, so callers must request MapViewModel
        // even though the module is named after an expand-map fragment.
        MapViewModel(
            androidApplication().applicationContext,
            get()
        )
    }
}

val skillsFragmentModule = module {
    viewModel {
        SkillsFragmentViewModel(
            androidApplication().applicationContext,
            get()
        )
    }
}

val skillDetailFragmentModule = module {
    viewModel {
        SkillDetailFragmentViewModel(
            androidApplication().applicationContext,
            get()
        )
    }
}

val quickMatchFragmentModule = module {
    viewModel {
        QuickMatchFragmentViewModel(
            androidApplication().applicationContext,
            get()
        )
    }
}

val searchFragmentModule = module {
    viewModel {
        SearchFragmentViewModel(
            androidApplication().applicationContext,
            get()
        )
    }
}

val chatFragmentModule = module {
    viewModel {
        // get() is resolved from the type of the second constructor parameter each time a new
        // ChatFragmentViewModel is built. Whether that yields a shared or a fresh object depends
        // on how that type is declared in its own module, as single or factory.
        ChatFragmentViewModel(
            androidApplication().applicationContext,
            get()
        )
    }
}

val chatDetailFragmentModule = module {
    viewModel {
        ChatDetailFragmentViewModel(
            androidApplication().applicationContext,
            get()
        )
    }
}

val createPostFragmentModule = module {
    viewModel {
        CreatePostFragmentViewModel(
            androidApplication().applicationContext,
            get()
        )
    }
}

val postCommentFragmentModule = module {
    viewModel {
        PostCommentFragmentViewModel(
            androidApplication().applicationContext,
            get()
        )
    }
}

val sharePostFragmentModule = module {
    viewModel {
        SharePostFragmentViewModel(
            androidApplication().applicationContext,
            get()
        )
    }
}

val imagePreviewFragmentModule = module {
    viewModel {
        ImagePreviewFragmentViewModel(
            androidApplication().applicationContext,
            get()
        )
    }
}

val chatImagePreviewFragmentModule = module {
    viewModel {
        ChatImagePreviewFragmentViewModel(
            androidApplication().applicationContext,
            get()
        )
    }
}

val videoPreviewFragmentModule = module {
    viewModel {
        VideoPreviewFragmentViewModel(
            androidApplication().applicationContext,
            get()
        )
    }
}

val chatVideoPreviewFragmentModule = module {
    viewModel {
        ChatVideoPreviewFragmentViewModel(
            androidApplication().applicationContext,
            get()
        )
    }
}

val chatAudioPreviewFragmentModule = module {
    viewModel {
        ChatAudioPreviewFragmentViewModel(
            androidApplication().applicationContext,
            get()
        )
    }
}

val buySubscriptionFragmentModule = module {
    viewModel {
        BuySubscriptionFragmentViewModel(
            androidApplication().applicationContext,
            get()
        )
    }
}



val mediaFragmentModule = module {
    viewModel {
        MediaFragmentViewModel(
            androidApplication().applicationContext,
            get()
        )
    }
}

val podcastDetailFragmentModule = module {
    viewModel {
        PodcastDetailFragmentViewModel(
            androidApplication().applicationContext,
            get()
        )
    }
}

val sendLocationFragmentModule = module {
    viewModel {
        SendLocationFragmentViewModel(
            androidApplication().applicationContext,
            get()
        )
    }
}

val followerFollowingFragmentModule = module {
    viewModel {
        FollowerFollowingFragmentViewModel(
            androidApplication().applicationContext,
            get()
        )
    }
}

val soundTableFragmentModule = module {
    viewModel {
        SoundTableFragmentViewModel(
            androidApplication().applicationContext,
            get()
        )
    }
}

val blockedUserFragmentModule = module {
    viewModel {
        BlockedUserFragmentViewModel(
            androidApplication().applicationContext,
            get()
        )
    }
}

val practiceFragmentModule = module {
    viewModel {
        PracticeFragmentViewModel(
            androidApplication().applicationContext,
            get()
        )
    }
}

val howTrailWorksModule = module {
    viewModel {
        HowTrailWorksFragmentViewModel(
            androidApplication().applicationContext,
            get()
        )
    }
}

val shareLinkFragmentModule = module {
    viewModel {
        // As with the map module, the binding is looked up by ShareLinkViewModel, not by anything
        // in the module's fragment-style name.
        ShareLinkViewModel(
            androidApplication().applicationContext,
            get()
        )
    }
}

val trailFragmentModule = module {
    viewModel {
        TrailFragmentViewModel(
            androidApplication().applicationContext,
            get()
        )
    }
}

val setGoalsFragmentModule = module {
    viewModel {
        SetGoalsFragmentViewModel(
            androidApplication().applicationContext,
            get()
        )
    }
}

val postListingFragmentModule = module {
    viewModel {
        PostListingFragmentViewModel(
            androidApplication().applicationContext,
            get()
        )
    }
}

val searchPostFragmentModule = module {
    viewModel {
        SearchPostFragmentViewModel(
            androidApplication().applicationContext,
            get()
        )
    }
}

/**
 * A new screen follows the same shape: define a module val here and add it to the module list Koin
 * starts with, because nothing in this file registers these vals itself.
 */
val postImagePreviewFragmentModule = module {
    viewModel {
        PostImagePreviewFragmentViewModel(
            androidApplication().applicationContext,
            get()
        )
    }
}
