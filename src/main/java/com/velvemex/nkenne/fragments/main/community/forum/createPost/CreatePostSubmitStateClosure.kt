package com.velvemex.nkenne.fragments.main.community.forum.createpost

import android.view.View
import com.velvemex.nkenne.R
import com.velvemex.nkenne.extension.backgroundTint
import java.util.Locale

// Drops picked images, switches to audio recording and keeps posting disabled until text and a topic are set.
private class CreatePostSubmitStateClosure(
    private val fragment: CreatePostFragment,
    private val view: View,
    private val recordAudioClosure: () -> Unit
) : () -> Unit {
    override fun invoke() {
        fragment.pickSelectImageView.imageTintList = view.context.backgroundTint(R.color.color_light_gray)
        fragment.imagePreviewAdapter.items = emptyList()
        recordAudioClosure.invoke()
        // Posting is disabled while the text is blank or the topic label still reads the default
        // topic string, compared ignoring case.
        if (fragment.whatsNewTextField.text.isNullOrBlank() || fragment.selectTopicTextView.text.toString().uppercase(Locale.ROOT)
            == fragment.getString(R.string.topic).uppercase(Locale.ROOT)
        ) fragment.enableDisablePostButton(false)
    }
}
