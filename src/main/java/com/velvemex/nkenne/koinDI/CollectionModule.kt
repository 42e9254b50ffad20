package com.velvemex.nkenne.koinDI

import com.velvemex.nkenne.collection.AfroBeatsCollection
import com.velvemex.nkenne.collection.BlogCollection
import com.velvemex.nkenne.collection.FlashCardCollection
import com.velvemex.nkenne.collection.OtherPostCollection
import com.velvemex.nkenne.collection.PodcastCollection
import com.velvemex.nkenne.collection.QuickMatchCollection
import com.velvemex.nkenne.collection.UserCollection
import org.koin.dsl.module

/**
 * Each collection is built lazily on first injection and then shared by every consumer, so any
 * state it holds lasts across screens until the process ends.
 */
val collectionModule = module {
    single { FlashCardCollection() } // register FlashCardCollection as Singleton
    single { QuickMatchCollection() } // register QuickMatchCollection as Singleton
    single { BlogCollection() } // register BlogCollection as Singleton
    single { PodcastCollection() } // register PodcastCollection as Singleton
    single { AfroBeatsCollection() } // register AfroBeatsCollection as Singleton
    single { UserCollection() } // register UserCollection as Singleton
    single { OtherPostCollection() } // register OtherPostCollection as Singleton


}
