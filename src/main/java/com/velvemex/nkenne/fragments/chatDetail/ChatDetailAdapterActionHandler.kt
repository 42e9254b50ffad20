/*
 * Declares the callbacks that the chat adapter hands to every view holder, through which presses,
 * long presses and audio slider moves on message rows reach the owner of the list.
 */
package com.velvemex.nkenne.fragments.chatDetail

import android.view.View
import com.velvemex.nkenne.data.AudioPlayType
import com.velvemex.nkenne.data.Badge
import com.velvemex.nkenne.data.MinimalLesson

interface ChatDetailAdapterActionHandler {
    /**
     * Only long presses on my messages carry the isFirstItem flag; the other user's long presses
     * pass just the message and its view.
     */
    fun onMyMessageLongPress(message: Message, view: View, isFirstItem: Boolean)
    fun onOtherMessageLongPress(message: Message, view: View)
    fun onImagePreviewPress(message: Message)
    fun onVideoPreviewPress(message: Message)
    fun onAudioPreviewPress(message: Message,itemIndex:Int)
    fun onAudioSliderChange(message: Message,itemIndex: Int,slideValue:Float)
    fun onAudioTrackSlideStart(playType:AudioPlayType,message: Message)
    fun onLocationPreviewPress(message: Message)
    fun onUserProfilePreviewPress(message: Message)
    fun onSingleLessonDetailPreviewPress(minimalLesson: MinimalLesson)
    fun onSingleAchievementItemClick(item: Badge, myMessage: Boolean)


}
