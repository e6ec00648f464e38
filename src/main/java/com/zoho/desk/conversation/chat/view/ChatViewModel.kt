/*
 * Factory that builds the carousel and map view models, each given the same local store; any other
 * requested class is refused with an exception.
 */
package com.zoho.desk.conversation.chat.view

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zoho.desk.conversation.carousel.CarouselViewModel
import com.zoho.desk.conversation.chat.database.NewChatDataStoreInterface
import com.zoho.desk.conversation.map.ZDMapViewModel

/**
 * Builds the chat screens' view models over the local store.
 */
class ChatViewModel internal constructor(private val dataStore: NewChatDataStoreInterface) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The checks run in order, so a requested class that is a supertype of both view models
        // gets the carousel one.
        if (modelClass.isAssignableFrom(CarouselViewModel::class.java)) {
            return CarouselViewModel(dataStore) as T
        }
        if (modelClass.isAssignableFrom(ZDMapViewModel::class.java)) {
            return ZDMapViewModel(dataStore) as T
        }
        throw IllegalArgumentException("Unknown view model ${modelClass.name}")
    }
}
