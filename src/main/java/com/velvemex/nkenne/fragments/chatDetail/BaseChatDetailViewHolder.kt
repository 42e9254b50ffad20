/*
 * Renders each row of a chat thread as a RecyclerView view holder, with one set of holders for
 * messages the current user sent and another for messages from the other user, covering text,
 * image, video, audio, location, lesson, achievement and profile content. A holder is built only
 * through its companion create, which inflates its layout and keeps the shared
 * ChatDetailAdapterActionHandler plus any image loader, JSON instance or view pool it needs. The
 * adapter then calls bind(message), which looks up views by id, fills them from the Message and
 * sends taps, long presses and slider drags back to the action handler. Image and video previews
 * load through Picasso or Glide. Lesson, achievement and profile rows decode JSON stored in
 * mediaPath. Audio rows read play state from the message and report the adapter position with
 * their events, and because holders are recycled, each bind reassigns listeners and view state.
 */
package com.velvemex.nkenne.fragments.chatDetail

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.google.android.material.shape.ShapeAppearanceModel
import com.google.android.material.slider.Slider
import com.google.android.material.textview.MaterialTextView
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso
import com.velvemex.nkenne.R
import com.velvemex.nkenne.customView.MyCircleImageView
import com.velvemex.nkenne.data.AudioPlayType
import com.velvemex.nkenne.data.Badge
import com.velvemex.nkenne.data.MinimalLesson
import com.velvemex.nkenne.data.MinimalUser
import com.velvemex.nkenne.extension.applyMediumCornerRadius
import com.velvemex.nkenne.extension.millisecondsToFormattedSeconds
import com.velvemex.nkenne.extension.gone
import com.velvemex.nkenne.extension.toMessageDateFormat
import com.velvemex.nkenne.extension.visible

import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json

/**
 * Sealed, so only the nested holders below can extend it and a when over a holder can be
 * exhaustive; the base adds nothing beyond RecyclerView.ViewHolder.
 */
sealed class BaseChatDetailViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    /**
     * Plain text bubble sent by the current user, with the delivery status icon and a long-press
     * action.
     */
    class MyMessageItemViewHolder private constructor(view: View, private val actionHandler: ChatDetailAdapterActionHandler): BaseChatDetailViewHolder(view) {
        /**
         * Fills the time, the status icon and the text on every call, so a recycled row shows no
         * leftover values from the message it showed before.
         */
        fun bind(message: Message) {
            itemView.apply {
                findViewById<MaterialTextView>(R.id.single_my_message_item_design_time_text_view).text = message.createdAt?.toMessageDateFormat()
                findViewById<ImageView>(R.id.single_my_message_item_design_sent_seen_image_view).apply {
                    // Status 1 picks done_vector_icon and 2 picks message_delivered_icon; any
                    // other value, including -1, falls to message_waiting_vector_icon.
                    when(message.messageStatus){
                        1 -> {
                            setImageResource(R.drawable.done_vector_icon)
                        }
                        2 -> {
                            setImageResource(R.drawable.message_delivered_icon)
                        }
                        else -> {
                            setImageResource(R.drawable.message_waiting_vector_icon)
                        }
                    }
                    // Status -1 hides the icon after the else branch has set an image, so a later
                    // bind with a real status only needs to make it visible again.
                    visible(message.messageStatus != -1)
                }
                findViewById<MaterialTextView>(R.id.single_my_message_item_design_message_text_view).text = message.message
                // The long press sits on the bubble layout, not the whole row, and hands over the
                // message, the row view and whether the row is at adapter position 0; returning
                // true consumes the event so no click follows.
                findViewById<LinearLayout>(R.id.single_my_message_item_design_message_layout).setOnLongClickListener {
                    actionHandler.onMyMessageLongPress(message, itemView, absoluteAdapterPosition == 0)
                    true
                }
            }
        }

        companion object {
            /**
             * Inflates with attachToRoot false, because RecyclerView attaches the row itself and
             * parent only supplies layout params.
             */
            fun create(parent: ViewGroup, actionHandler: ChatDetailAdapterActionHandler): MyMessageItemViewHolder {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.single_my_message_item_design, parent, false)
                return MyMessageItemViewHolder(view, actionHandler)
            }
        }
    }

    /**
     * Image message sent by the current user; the injected Picasso instance loads mediaPath into a
     * rounded preview while a progress indicator spins.
     */
    class MyMessageImageItemViewHolder private constructor(view: View, private val actionHandler: ChatDetailAdapterActionHandler, private val picasso: Picasso): BaseChatDetailViewHolder(view) {
        fun bind(message: Message) {
            itemView.apply {
                findViewById<MaterialTextView>(R.id.single_my_message_media_item_design_time_text_view).text = message.createdAt.toMessageDateFormat()
                // The load block runs only when mediaPath is non-null; with a null path neither
                // the image nor the progress bar is touched in this bind.
                findViewById<ShapeableImageView>(R.id.single_my_message_media_item_design_image_view).also { image ->
                    message.mediaPath?.also { path ->
                        findViewById<CircularProgressIndicator>(R.id.single_my_message_media_item_design_progress_bar).also { progressBar ->
                            progressBar.visible()
                            // Corners are rounded before the request starts, so the first drawable
                            // Picasso delivers is already clipped.
                            image.applyMediumCornerRadius()
                            // fit() sizes the decode to the image view's bounds, which defers the
                            // request until the view is laid out; both callbacks hide the
                            // indicator, so a failed load does not leave it spinning.
                            picasso.load(path).fit().into(image, object : Callback {
                                override fun onSuccess() {
                                    progressBar.gone()
                                }

                                override fun onError(e: Exception?) {
                                    progressBar.gone()
                                }
                            })
                        }
                    }
                }
                // The status image lives inside a frame layout, and visibility is switched on that
                // frame rather than on the icon itself.
                findViewById<ImageView>(R.id.single_my_message_media_item_design_sent_seen_image_view).also { image ->
                    when(message.messageStatus){
                        1 -> {
                            image.setImageResource(R.drawable.done_vector_icon)
                        }
                        2 -> {
                            image.setImageResource(R.drawable.message_delivered_icon)
                        }
                        else -> {
                            image.setImageResource(R.drawable.message_waiting_vector_icon)
                        }
                    }
                    findViewById<FrameLayout>(R.id.single_my_message_media_item_design_sent_seen_layout).visible(message.messageStatus != -1)
                }
                // The image view is looked up a second time here only to attach listeners: a tap
                // opens the full preview, and a long press goes to the same handler as text
                // bubbles.
                findViewById<ShapeableImageView>(R.id.single_my_message_media_item_design_image_view).also { image ->
                    image.setOnLongClickListener {
                        actionHandler.onMyMessageLongPress(message, itemView, absoluteAdapterPosition == 0)
                        true
                    }
                    image.setOnClickListener {
                        actionHandler.onImagePreviewPress(message)
                    }
                }
            }
        }

        companion object {
            /**
             * Inflates the media layout that the video holder for sent messages also uses.
             */
            fun create(parent: ViewGroup, actionHandler: ChatDetailAdapterActionHandler, picasso: Picasso): MyMessageImageItemViewHolder {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.single_my_message_media_item_design, parent, false)
                return MyMessageImageItemViewHolder(view, actionHandler, picasso)
            }
        }
    }

    /**
     * Video message sent by the current user, shown as a still preview loaded by Glide, with a
     * play overlay that becomes visible once the preview is ready.
     */
    class MyMessageVideoItemHolder private constructor(view: View, private val actionHandler: ChatDetailAdapterActionHandler, private val requestManager: RequestManager): BaseChatDetailViewHolder(view) {
        fun bind(message: Message) {
            itemView.apply {
                findViewById<MaterialTextView>(R.id.single_my_message_media_item_design_time_text_view).text = message.createdAt.toMessageDateFormat()

                // videoPreview keeps the image view returned by also, so it can get a click
                // listener further down without a second lookup.
                val videoPreview = findViewById<ShapeableImageView>(R.id.single_my_message_media_item_design_image_view).also { image ->
                    findViewById<CircularProgressIndicator>(R.id.single_my_message_media_item_design_progress_bar).also { progressBar ->
                        progressBar.visible()
                        // The play overlay is shown only from onResourceReady, so a failed or
                        // skipped load never reveals it in this bind.
                        val previewLayout = findViewById<FrameLayout>(R.id.fragment_video_preview_play_pause_layout)

                        val path = message.mediaPath
                        // A null, empty or whitespace-only path such as "   " skips the Glide
                        // request and hides the indicator at once, so it does not spin forever.
                        if (path != null && path.isNotEmpty() && path.isNotBlank()){
                            requestManager.load(path)
                                .listener(object : RequestListener<Drawable> {
                                    // Returning false leaves the failure to Glide's default
                                    // handling of the target; the listener only hides the
                                    // indicator.
                                    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean {
                                        progressBar.gone()
                                        return false
                                    }

                                    // Returning false lets Glide set the drawable into the image
                                    // view as usual after the indicator is hidden and the overlay
                                    // is shown.
                                    override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                                        progressBar.gone()
                                        previewLayout.visible()
                                        return false
                                    }
                                })
                                .into(image)
                        }else {
                            progressBar.gone()
                        }
                    }
                }

                // Same status mapping as the other sent holders; -1 hides the frame around the
                // icon.
                findViewById<ImageView>(R.id.single_my_message_media_item_design_sent_seen_image_view).also { image ->
                    when(message.messageStatus){
                        1 -> {
                            image.setImageResource(R.drawable.done_vector_icon)
                        }
                        2 -> {
                            image.setImageResource(R.drawable.message_delivered_icon)
                        }
                        else -> {
                            image.setImageResource(R.drawable.message_waiting_vector_icon)
                        }
                    }
                    findViewById<FrameLayout>(R.id.single_my_message_media_item_design_sent_seen_layout).visible(message.messageStatus != -1)
                }
                // Only a long press is set on the preview here; its tap listener is attached
                // through videoPreview below.
                findViewById<ShapeableImageView>(R.id.single_my_message_media_item_design_image_view).also { image ->
                    image.setOnLongClickListener {
                        actionHandler.onMyMessageLongPress(message, itemView, absoluteAdapterPosition == 0)
                        true
                    }
                }

                // Tapping the overlay and tapping the preview image both call onVideoPreviewPress,
                // so either target starts the same action.
                findViewById<FrameLayout>(R.id.fragment_video_preview_play_pause_layout).setOnClickListener {
                    actionHandler.onVideoPreviewPress(message)
                }

                videoPreview.setOnClickListener {
                    actionHandler.onVideoPreviewPress(message)
                }
            }
        }

        companion object{
            /**
             * Reuses single_my_message_media_item_design, the layout of the sent image holder, so
             * the ids above match that layout.
             */
            fun create(parent: ViewGroup, actionHandler: ChatDetailAdapterActionHandler, requestManager: RequestManager): MyMessageVideoItemHolder {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.single_my_message_media_item_design, parent, false)
                return MyMessageVideoItemHolder(view, actionHandler, requestManager)
            }
        }
    }

    /**
     * Voice or audio message sent by the current user; the slider, time label and play button all
     * come from message.playType() and message.currentSeekPosition(), and user input goes back to
     * the handler with this row's adapter position.
     */
    class MyMessageAudioItemHolder private constructor(view: View, private val actionHandler: ChatDetailAdapterActionHandler): BaseChatDetailViewHolder(view) {
        fun bind(message: Message) {
            itemView.apply {
                findViewById<MaterialTextView>(R.id.single_my_message_item_audio_time_text_view).text = message.createdAt.toMessageDateFormat()

                // Full duration before playback starts, current position afterwards
                findViewById<MaterialTextView>(R.id.single_my_message_audio_duration_text_view).also { textView ->
                    if (message.playType() == AudioPlayType.NONE) {
                        // A null mediaDuration makes the safe call yield null, so the label is
                        // cleared rather than showing an old value.
                        textView.text = message.mediaDuration?.millisecondsToFormattedSeconds
                    } else {
                        textView.text = message.currentSeekPosition().millisecondsToFormattedSeconds
                    }
                }

                // valueTo is assigned before value because value is clamped against the new upper
                // bound; with a 65000 ms clip and a stored seek of 70000, value becomes 65000f.
                findViewById<Slider>(R.id.single_my_message_audio_item_design_slider).also {
                    // Milliseconds map one-to-one onto slider units, so a 65000 ms clip gives
                    // valueTo = 65000f. A missing duration falls back to a one-unit range.
                    it.valueTo = (message.mediaDuration?.toFloat() ?: 0f).coerceAtLeast(it.valueFrom + 1f)
                    // Slider requires value to lie between valueFrom and valueTo, so the seek
                    // position is kept inside that range.
                    it.value = message.currentSeekPosition().toFloat().coerceIn(it.valueFrom, it.valueTo)


                    // Listeners are cleared before adding one, because a recycled holder would
                    // otherwise keep earlier listeners that capture an older message and fire them
                    // as well.
                    it.clearOnSliderTouchListeners()
                    it.addOnSliderTouchListener(object: Slider.OnSliderTouchListener {
                        override fun onStartTrackingTouch(slider: Slider) {
                            // Passes the play state as it was when the drag began, together with
                            // the message.
                            actionHandler.onAudioTrackSlideStart(message.playType(), message)
                        }

                        override fun onStopTrackingTouch(slider: Slider) {
//                        changing the audio track
                            if (message.playType() != AudioPlayType.NONE && message.playType() != AudioPlayType.STOP) {
                                // slider.value is in the same millisecond units as valueTo, for
                                // example 30000f for a drag to the middle of a 60000 ms clip.
                                actionHandler.onAudioSliderChange(message, absoluteAdapterPosition, slider.value)
                            }
                        }

                    })
                }

                // Same status mapping as the other sent holders; -1 hides the icon itself.
                findViewById<ImageView>(R.id.single_my_message_audio_item_sent_seen_image_view).also { image ->
                    when(message.messageStatus){
                        1 -> {
                            image.setImageResource(R.drawable.done_vector_icon)
                        }
                        2 -> {
                            image.setImageResource(R.drawable.message_delivered_icon)
                        }
                        else -> {
                            image.setImageResource(R.drawable.message_waiting_vector_icon)
                        }
                    }
                    image.visible(message.messageStatus != -1)
                }
                // Long press on the audio bubble layout, with the adapter-position-0 flag like the
                // other sent rows.
                findViewById<LinearLayout>(R.id.single_my_message_audio_design_message_layout).setOnLongClickListener {
                    actionHandler.onMyMessageLongPress(message, itemView, absoluteAdapterPosition == 0)
                    true
                }

                findViewById<ImageView>(R.id.single_my_message_audio_item_design_play_pause_image_view).also { imageView ->
//                Loading shows the progress bar, playing shows the pause icon, every other state shows the play icon
                    val progressBar = findViewById<CircularProgressIndicator>(R.id.single_my_message_audio_item_design_progress_bar)
                    // The play state decides between the progress indicator and the icon; any play
                    // type not listed leaves both views as the previous bind set them.
                    when(message.playType()){
                        AudioPlayType.LOADING -> {
                            progressBar.visible()
                            imageView.gone()
                        }
                        AudioPlayType.PLAYING -> {
                            progressBar.gone()
                            imageView.setImageResource(R.drawable.pause_vector_icon)
                            imageView.visible()
                        }
                        AudioPlayType.PAUSE, AudioPlayType.NONE, AudioPlayType.STOP -> {
                            progressBar.gone()
                            imageView.setImageResource(R.drawable.black_play_icon)
                            imageView.visible()
                        }
                        else -> Unit
                    }
                }

                // Taps during LOADING are dropped, so repeated taps cannot send more play requests
                // while one is still loading.
                findViewById<FrameLayout>(R.id.single_my_message_audio_play_pause_image_layout).setOnClickListener {
                    if (message.playType() == AudioPlayType.LOADING) return@setOnClickListener
                    actionHandler.onAudioPreviewPress(message, absoluteAdapterPosition)
                }
            }
        }

        companion object {
            /**
             * Inflates the audio layout for sent messages.
             */
            fun create(parent: ViewGroup, actionHandler: ChatDetailAdapterActionHandler): MyMessageAudioItemHolder {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.single_my_message_audio_item_design, parent, false)
                return MyMessageAudioItemHolder(view, actionHandler)
            }
        }
    }

    /**
     * Location message sent by the current user; a static map image is requested for coordinates
     * stored in mediaPath, and the message text holds the place name.
     */
    class MyMessageLocationItemViewHolder private constructor(view: View, private val actionHandler: ChatDetailAdapterActionHandler, private val picasso: Picasso): BaseChatDetailViewHolder(view) {
        fun bind(message: Message){
            itemView.apply {
                findViewById<MaterialTextView>(R.id.single_my_message_location_item_design_time_text_view).text = message.createdAt.toMessageDateFormat()

                // mediaPath is split on commas and only the first two parts are used: "6.45,3.39"
                // becomes center=6.45,3.39, while a null path or a single part like "6.45" falls
                // through the elvis to the bundled map_image drawable.
                findViewById<ShapeableImageView>(R.id.single_my_message_location_item_image_view).also { imageView ->
                    message.mediaPath?.split(",")?.takeIf { it.size >= 2 }?.also {
                        // Builds a Google Static Maps request at zoom 12 and 300x200 pixels,
                        // centred on the two parts joined by a comma.
                        val url = "${STATIC_MAP_URL}${it[0]},${it[1]}&zoom=12&size=300x200&key=YOUR_GOOGLE_MAPS_API_KEY"
                        // error() puts map_image in place if the network request fails, so the row
                        // never stays blank.
                        picasso.load(url).error(R.drawable.map_image).fit().into(imageView)
                    } ?: picasso.load(R.drawable.map_image).fit().into(imageView)

                    // Corner family 0 is CornerFamily.ROUNDED; only the top corners get the
                    // margin_medium radius, and the builder leaves the bottom corners square.
                    imageView.shapeAppearanceModel = ShapeAppearanceModel.builder()
                        .setTopLeftCorner(0, itemView.resources.getDimensionPixelSize(R.dimen.margin_medium).toFloat())
                        .setTopRightCorner(0, itemView.resources.getDimensionPixelSize(R.dimen.margin_medium).toFloat())
                        .build()
                }

                // The message text is shown as the location name below the map.
                findViewById<MaterialTextView>(R.id.single_my_message_location_name_text_view).text = message.message
                findViewById<ImageView>(R.id.single_my_message_location_item_design_sent_seen_image_view).also { image ->
                    when(message.messageStatus){
                        1 -> {
                            image.setImageResource(R.drawable.done_vector_icon)
                        }
                        2 -> {
                            image.setImageResource(R.drawable.message_delivered_icon)
                        }
                        else -> {
                            image.setImageResource(R.drawable.message_waiting_vector_icon)
                        }
                    }
                    image.visible(message.messageStatus != -1)
                }

                // A tap on the layout opens the location preview and a long press brings up the
                // sent-message actions.
                findViewById<LinearLayout>(R.id.single_my_message_location_item_design_layout).apply {
                    setOnClickListener {
                        actionHandler.onLocationPreviewPress(message)
                    }

                    setOnLongClickListener {
                        actionHandler.onMyMessageLongPress(message, itemView, absoluteAdapterPosition == 0)
                        true
                    }
                }
            }
        }

        companion object{
            /**
             * Base of the static map request; the center value and the other query parameters are
             * appended in bind.
             */
            private const val STATIC_MAP_URL = "https://maps.googleapis.com/maps/api/staticmap?center="


            /**
             * Inflates the location layout for sent messages.
             */
            fun create(parent: ViewGroup, actionHandler: ChatDetailAdapterActionHandler, picasso: Picasso): MyMessageLocationItemViewHolder {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.single_my_message_location_item_design, parent, false)
                return MyMessageLocationItemViewHolder(view, actionHandler, picasso)
            }
        }
    }

    /**
     * Achievements shared by the current user: mediaPath holds a JSON array of Badge, listed in a
     * nested RecyclerView that takes its row views from a pool shared with the adapter's other
     * rows.
     */
    class MyMessageSendAchievementItemViewHolder private constructor(view: View, private val actionHandler: ChatDetailAdapterActionHandler, private val recyclerViewPool: RecyclerView.RecycledViewPool, private val picasso: Picasso, private val json: Json): BaseChatDetailViewHolder(view){
        fun bind(message: Message) {
            itemView.apply {
                findViewById<MaterialTextView>(R.id.single_my_message_send_achievements_item_design_time_text_view).text = message.createdAt.toMessageDateFormat()
                findViewById<ImageView>(R.id.single_my_message_send_achievements_item_design_sent_seen_image_view).also { image ->
                    when(message.messageStatus){
                        1 -> {
                            image.setImageResource(R.drawable.done_vector_icon)
                        }
                        2 -> {
                            image.setImageResource(R.drawable.message_delivered_icon)
                        }
                        else -> {
                            image.setImageResource(R.drawable.message_waiting_vector_icon)
                        }
                    }
                    image.visible(message.messageStatus != -1)
                }

                // Decoding runs inside runCatching, so a null path or malformed JSON skips the
                // whole block and leaves the nested list and total text as they were last bound.
                message.mediaPath?.also { path ->
                    runCatching { json.decodeFromString(ListSerializer(Badge.serializer()), path) }.getOrNull()?.also { badgeList ->
                        findViewById<RecyclerView>(R.id.single_my_message_send_achievements_item_recycler_view).also { recyclerView ->
                            recyclerView.setHasFixedSize(true)
                            // The shared pool lets badge rows scrolled out of one message be
                            // reused in another message's nested list.
                            recyclerView.setRecycledViewPool(recyclerViewPool)

                            // A fresh adapter is built each bind with the row view, the adapter
                            // position and true for a sent message; swapAdapter with false keeps
                            // the current child views and rebinds them instead of removing and
                            // recycling them first.
                            recyclerView.swapAdapter(SingleInnerAchievementAdapter(actionHandler, picasso, badgeList, message, itemView, absoluteAdapterPosition, true), false)
                        }

                        // The total text is set only after a successful decode.
                        findViewById<MaterialTextView>(R.id.single_my_message_send_achievements_item_total_text_view).text = message.message
                    }
                }

                // Long press on the outer layout, with the same arguments as the other sent rows.
                findViewById<LinearLayout>(R.id.single_my_message_send_achievements_item_layout).setOnLongClickListener {
                    actionHandler.onMyMessageLongPress(message, itemView, absoluteAdapterPosition == 0)
                    true
                }
            }
        }

        companion object{
            /**
             * Takes the shared pool and Json from the adapter, so every achievement row decodes
             * with the same configuration.
             */
            fun create(parent: ViewGroup, actionHandler: ChatDetailAdapterActionHandler, recyclerViewPool: RecyclerView.RecycledViewPool, picasso: Picasso, json: Json): MyMessageSendAchievementItemViewHolder {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.single_my_message_send_achievements_item_design, parent, false)
                return MyMessageSendAchievementItemViewHolder(view, actionHandler, recyclerViewPool, picasso, json)
            }
        }
    }

    /**
     * Lessons shared by the current user: mediaPath holds a JSON array of MinimalLesson, listed in
     * a nested RecyclerView on the shared pool.
     */
    class MyMessageSendLessonItemViewHolder private constructor(view: View, private val actionHandler: ChatDetailAdapterActionHandler, private val recyclerViewPool: RecyclerView.RecycledViewPool, private val picasso: Picasso, private val json: Json): BaseChatDetailViewHolder(view) {
        fun bind(message: Message) {
            itemView.apply {
                findViewById<MaterialTextView>(R.id.single_my_message_send_lessons_item_design_time_text_view).text = message.createdAt.toMessageDateFormat()
                // A null path or JSON that will not decode leaves the nested list untouched for
                // this bind.
                message.mediaPath?.also { path ->
                    runCatching { json.decodeFromString(ListSerializer(MinimalLesson.serializer()), path) }.getOrNull()?.also { minimalLessonList ->
                        findViewById<RecyclerView>(R.id.single_my_message_lessons_item_recycler_view).also { recyclerView ->
                            recyclerView.setHasFixedSize(true)
                            // Lesson rows come from the pool shared across outer rows.
                            recyclerView.setRecycledViewPool(recyclerViewPool)

                            // The last constructor argument is true here and false in the other
                            // user's lesson holder; note that the argument order differs from
                            // SingleInnerAchievementAdapter.
                            recyclerView.swapAdapter(
                                SingleInnerLessonAdapter(
                                    minimalLessonList,
                                    itemView,
                                    absoluteAdapterPosition,
                                    actionHandler,
                                    message,
                                    picasso,
                                    true
                                ),
                                false
                            )
                        }
                    }
                }

                // Unlike the badge total, this text is set on every bind whether or not decoding
                // succeeded.
                findViewById<MaterialTextView>(R.id.single_my_message_lessons_item_total_lesson_text_view).text = message.message

                // Same status mapping as the other sent holders; -1 hides the icon.
                findViewById<ImageView>(R.id.single_my_message_lessons_item_design_sent_seen_image_view).also { image ->
                    when(message.messageStatus){
                        1 -> {
                            image.setImageResource(R.drawable.done_vector_icon)
                        }
                        2 -> {
                            image.setImageResource(R.drawable.message_delivered_icon)
                        }
                        else -> {
                            image.setImageResource(R.drawable.message_waiting_vector_icon)
                        }
                    }
                    image.visible(message.messageStatus != -1)
                }


                // Long press on the outer lesson layout.
                findViewById<LinearLayout>(R.id.single_my_message_send_lessons_item_layout).setOnLongClickListener {
                    actionHandler.onMyMessageLongPress(message, itemView, absoluteAdapterPosition == 0)
                    true
                }
            }
        }

        companion object{

            /**
             * Inflates the lesson layout for sent messages with the shared pool and Json.
             */
            fun create(parent: ViewGroup, actionHandler: ChatDetailAdapterActionHandler, recyclerViewPool: RecyclerView.RecycledViewPool, picasso: Picasso, json: Json): MyMessageSendLessonItemViewHolder {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.single_my_message_lessons_item_design, parent, false)
                return MyMessageSendLessonItemViewHolder(view, actionHandler, recyclerViewPool, picasso, json)
            }
        }

    }

    /**
     * Profile card shared by the current user: mediaPath holds a MinimalUser as JSON, shown as
     * avatar, name and current lesson, and a tap opens the profile preview.
     */
    class MyMessageSendProfileItemViewHolder private constructor(view: View, private val actionHandler: ChatDetailAdapterActionHandler, private val picasso: Picasso): BaseChatDetailViewHolder(view){
        fun bind(message: Message){
            itemView.apply {
                findViewById<MaterialTextView>(R.id.single_my_message_send_profile_item_design_time_text_view).text = message.createdAt.toMessageDateFormat()

                // The pending Picasso request on this recycled image view is cancelled first, so a
                // slow load from an earlier message cannot land on this card.
                findViewById<MyCircleImageView>(R.id.single_my_message_send_profile_item_design_user_image_view).also { imageView ->
                    picasso.cancelRequest(imageView)
                    // A missing or unreadable profile falls back to the default avatar
                    runCatching {
                       // A null mediaPath makes let return null, which takes the same fallback as
                       // a decode failure; decoding uses the Json companion's default
                       // configuration, not a holder field.
                       message.mediaPath?.let { path ->
                           Json.decodeFromString(MinimalUser.serializer(), path)
                       }
                    }.getOrNull()?.also { user ->
                        if(user.imagePath != null){
                            // fit() with centerCrop fills the circle without distortion, and
                            // error() falls back to the default avatar.
                            picasso.load(user.imagePath).fit().centerCrop().error(R.drawable.default_avatar).into(imageView)
                        }else {
                            // With no image path the default avatar is set directly, without a
                            // network request.
                            imageView.setImageResource(R.drawable.default_avatar)
                        }
                        findViewById<MaterialTextView>(R.id.single_my_message_send_profile_item_name_text_view).apply {
                            text = user.fullname
                        }

                        findViewById<MaterialTextView>(R.id.single_my_message_send_profile_item_level_lesson_text_view).apply {
                            // A null lesson becomes an empty string, so the label is cleared
                            // rather than keeping text from a recycled card.
                            text = user.currentLesson ?: ""
                        }
                    } ?: run {
                        // Fallback for a missing or unreadable profile: default avatar and a fixed
                        // display name.
                        imageView.setImageResource(R.drawable.default_avatar)
                        findViewById<MaterialTextView>(R.id.single_my_message_send_profile_item_name_text_view).text = "Nkenne User"
                    }
                }

                // Same status mapping as the other sent holders; -1 hides the icon.
                findViewById<ImageView>(R.id.single_my_message_send_profile_item_design_sent_seen_image_view).also { image ->
                    when(message.messageStatus){
                        1 -> {
                            image.setImageResource(R.drawable.done_vector_icon)
                        }
                        2 -> {
                            image.setImageResource(R.drawable.message_delivered_icon)
                        }
                        else -> {
                            image.setImageResource(R.drawable.message_waiting_vector_icon)
                        }
                    }
                    image.visible(message.messageStatus != -1)
                }

                // Tap opens the shared profile and long press brings up the sent-message actions.
                findViewById<LinearLayout>(R.id.single_my_message_send_profile_item_layout).apply {
                    setOnClickListener {
                        actionHandler.onUserProfilePreviewPress(message)
                    }

                    setOnLongClickListener {
                        actionHandler.onMyMessageLongPress(message, itemView, absoluteAdapterPosition == 0)
                        true
                    }
                }

            }
        }

        companion object{
            /**
             * Inflates the profile card layout for sent messages.
             */
            fun create(parent: ViewGroup, actionHandler: ChatDetailAdapterActionHandler, picasso: Picasso): MyMessageSendProfileItemViewHolder {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.single_my_message_send_profile_item_design, parent, false)
                return MyMessageSendProfileItemViewHolder(view, actionHandler, picasso)
            }
        }
    }



    /**
     * Plain text message from the other user; there is no status icon, and a long press anywhere
     * on the row calls onOtherMessageLongPress.
     */
    class OtherUserMessageItemViewHolder private constructor(view: View, private val actionHandler: ChatDetailAdapterActionHandler): BaseChatDetailViewHolder(view) {
        fun bind(message: Message) {
            itemView.apply {
                findViewById<MaterialTextView>(R.id.single_other_user_message_item_design_time_text_view).text = message.createdAt.toMessageDateFormat()
                findViewById<MaterialTextView>(R.id.single_other_user_message_item_design_message_text_view).text = message.message

                // Inside apply the receiver is itemView, so this listener covers the whole row,
                // not just the bubble.
                setOnLongClickListener {
                    actionHandler.onOtherMessageLongPress(
                        message,
                        itemView
                    )
                    true
                }
            }
        }

        companion object {
            /**
             * Inflates the text layout for the other user's messages.
             */
            fun create(parent: ViewGroup, actionHandler: ChatDetailAdapterActionHandler): OtherUserMessageItemViewHolder {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.single_other_user_message_item_design, parent, false)
                return OtherUserMessageItemViewHolder(view, actionHandler)
            }
        }
    }

    /**
     * Image message from the other user, loaded through Picasso, with a duration label that
     * appears for media types other than IMAGE.
     */
    class OtherUserMessageMediaItemViewHolder private constructor(view: View, private val actionHandler: ChatDetailAdapterActionHandler, private val picasso: Picasso): BaseChatDetailViewHolder(view) {
        fun bind(message: Message) {
            itemView.apply {
                findViewById<MaterialTextView>(R.id.single_other_user_message_image_design_time_text_view).text = message.createdAt.toMessageDateFormat()
                // As with sent images, nothing is loaded when mediaPath is null.
                findViewById<ShapeableImageView>(R.id.single_other_user_message_image_design_image_view).also { image ->
                    message.mediaPath?.also { path ->
                        findViewById<CircularProgressIndicator>(R.id.single_other_user_message_image_progress_bar).also { progressBar ->
                            progressBar.visible()
                            image.applyMediumCornerRadius()
                            // Both Picasso callbacks hide the indicator, so success and failure
                            // end the same way.
                            picasso.load(path).fit().into(image, object : Callback {
                                override fun onSuccess() {
                                    progressBar.gone()
                                }

                                override fun onError(e: Exception?) {
                                    progressBar.gone()
                                }
                            })
                        }
                    }
                }
                // The label is hidden for IMAGE; for any other media type it shows mediaDuration,
                // for example 5000 ms formatted through millisecondsToFormattedSeconds.
                findViewById<MaterialTextView>(R.id.single_other_user_message_media_duration_text_view).also { view ->
                    view.text = message.mediaDuration?.millisecondsToFormattedSeconds
                    view.visible(message.mediaType != Message.MediaType.IMAGE)
                }

                // Tap opens the image preview and long press brings up the other-message actions.
                findViewById<ShapeableImageView>(R.id.single_other_user_message_image_design_image_view).also { image ->
                    image.setOnClickListener {
                        actionHandler.onImagePreviewPress(message)
                    }
                    image.setOnLongClickListener {
                        actionHandler.onOtherMessageLongPress(
                            message,
                            itemView
                        )
                        true
                    }
                }
            }
        }

        companion object {
            /**
             * Inflates the media layout that the other user's video holder also uses.
             */
            fun create(parent: ViewGroup, actionHandler: ChatDetailAdapterActionHandler, picasso: Picasso): OtherUserMessageMediaItemViewHolder {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.single_other_user_message_media_design, parent, false)
                return OtherUserMessageMediaItemViewHolder(view, actionHandler, picasso)
            }
        }
    }

    /**
     * Video message from the other user; Glide loads a still preview into the shared media layout,
     * and the play overlay and duration label are shown on top.
     */
    class OtherMessageVideoItemHolder private constructor(view: View, private val actionHandler: ChatDetailAdapterActionHandler, private val requestManager: RequestManager): BaseChatDetailViewHolder(view) {
        fun bind(message: Message) {
            itemView.apply {
                findViewById<MaterialTextView>(R.id.single_other_user_message_image_design_time_text_view).text = message.createdAt.toMessageDateFormat()

                // The progress bar is hidden when the Glide load finishes either way, or right
                // away when the path is blank.
                val videoPreview = findViewById<ShapeableImageView>(R.id.single_other_user_message_image_design_image_view).also { image ->
                    findViewById<CircularProgressIndicator>(R.id.single_other_user_message_image_progress_bar).also { progressBar ->

                        val previewLayout = findViewById<FrameLayout>(R.id.single_other_user_message_image_play_media_layout)

                        val path = message.mediaPath
                        // A null, empty or whitespace-only path skips the request entirely.
                        if (path != null && path.isNotEmpty() && path.isNotBlank()){
                            requestManager.load(path)
                                .listener(object : RequestListener<Drawable> {
                                    // Returning false keeps Glide's default failure handling.
                                    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean {
                                        progressBar.gone()
                                        return false
                                    }

                                    // Returning false lets Glide place the drawable after the
                                    // indicator is hidden.
                                    override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                                        progressBar.gone()
                                        previewLayout.visible()
                                        return false
                                    }
                                })
                                .into(image)
                        }else {
                            progressBar.gone()
                        }
                    }
                }

                // A null mediaDuration clears the label.
                findViewById<MaterialTextView>(R.id.single_other_user_message_media_duration_text_view).text = message.mediaDuration?.millisecondsToFormattedSeconds
                // This makes the play overlay visible on every bind, whatever the Glide listener
                // later does.
                findViewById<View>(R.id.single_other_user_message_image_play_media_layout).visible()

                // A tap on the preview opens the video and a long press brings up the
                // other-message actions.
                videoPreview.setOnClickListener {
                    actionHandler.onVideoPreviewPress(message)
                }

                videoPreview.setOnLongClickListener {
                    actionHandler.onOtherMessageLongPress(
                        message,
                        itemView
                    )
                    true
                }
            }
        }

        companion object{
            /**
             * Reuses single_other_user_message_media_design, the layout of the other user's image
             * holder.
             */
            fun create(parent: ViewGroup, actionHandler: ChatDetailAdapterActionHandler, requestManager: RequestManager): OtherMessageVideoItemHolder {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.single_other_user_message_media_design, parent, false)
                return OtherMessageVideoItemHolder(view, actionHandler, requestManager)
            }
        }
    }

    /**
     * Audio message from the other user; it works like the sent audio holder, but a long press on
     * the row goes to onOtherMessageLongPress.
     */
    class OtherMessageAudioItemHolder private constructor(
        view: View,
        private val actionHandler: ChatDetailAdapterActionHandler
    ): BaseChatDetailViewHolder(view) {
        fun bind(message: Message) {
            itemView.apply {
                findViewById<MaterialTextView>(R.id.single_other_user_message_audio_design_time_text_view).text = message.createdAt.toMessageDateFormat()

                // The label shows the total length for LOADING or NONE and the seek position for
                // every other state, so a PLAYING message at 12000 ms shows the formatted 12000.
                findViewById<MaterialTextView>(R.id.single_other_user_message_audio_duration_text_view).also { textView ->
                    if (message.playType() == AudioPlayType.LOADING || message.playType() == AudioPlayType.NONE) {
                        textView.text = message.mediaDuration?.millisecondsToFormattedSeconds
                    } else {
                        textView.text = message.currentSeekPosition().millisecondsToFormattedSeconds
                    }
                }

                findViewById<Slider>(R.id.single_other_user_message_audio_item_slider).also {
                    // A missing duration gives a one-unit range, and the seek position is kept
                    // inside the range.
                    it.valueTo = (message.mediaDuration?.toFloat() ?: 0f).coerceAtLeast(it.valueFrom + 1f)
                    // value is clamped after valueTo is set, so it never lies outside the range
                    // the slider accepts.
                    it.value = message.currentSeekPosition().toFloat().coerceIn(it.valueFrom, it.valueTo)

                    // Removes listeners from earlier binds so only this message's listener reacts
                    // to drags.
                    it.clearOnSliderTouchListeners()
                    it.addOnSliderTouchListener(object: Slider.OnSliderTouchListener {
                        override fun onStartTrackingTouch(slider: Slider) {
                            actionHandler.onAudioTrackSlideStart(message.playType(), message)
                        }

                        override fun onStopTrackingTouch(slider: Slider) {
//                        changing the audio track
                            if (message.playType() != AudioPlayType.NONE && message.playType() != AudioPlayType.STOP) {
                                // Forwards the dropped position in milliseconds along with this
                                // row's adapter position.
                                actionHandler.onAudioSliderChange(message, absoluteAdapterPosition, slider.value)
                            }
                        }

                    })
                }

                findViewById<ImageView>(R.id.single_other_user_message_audio_design_play_pause_image_view).also { imageView ->
//                Loading shows the progress bar, playing shows the pause icon, every other state shows the play icon
                    val progressBar = findViewById<CircularProgressIndicator>(R.id.single_other_user_message_audio_design_progress_bar)
                    // Any play type not listed leaves the indicator and icon as the previous bind
                    // set them.
                    when(message.playType()){
                        AudioPlayType.LOADING -> {
                            progressBar.visible()
                            imageView.gone()
                        }
                        AudioPlayType.PLAYING -> {
                            progressBar.gone()
                            imageView.setImageResource(R.drawable.pause_vector_icon)
                            imageView.visible()
                        }
                        AudioPlayType.PAUSE, AudioPlayType.NONE, AudioPlayType.STOP -> {
                            progressBar.gone()
                            imageView.setImageResource(R.drawable.black_play_icon)
                            imageView.visible()
                        }
                        else -> Unit
                    }
                }

                // Taps are ignored while the message is LOADING.
                findViewById<FrameLayout>(R.id.single_other_user_message_audio_play_pause_image_layout).setOnClickListener {
                    if (message.playType() == AudioPlayType.LOADING) return@setOnClickListener
                    actionHandler.onAudioPreviewPress(message, absoluteAdapterPosition)
                }

                // The receiver here is itemView, so a long press anywhere on the row counts.
                setOnLongClickListener {
                    actionHandler.onOtherMessageLongPress(
                        message,
                        itemView
                    )
                    true
                }
            }
        }

        companion object{
            /**
             * Inflates the audio layout for the other user's messages.
             */
            fun create(parent: ViewGroup, actionHandler: ChatDetailAdapterActionHandler): OtherMessageAudioItemHolder {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.single_other_user_message_audio_design, parent, false)
                return OtherMessageAudioItemHolder(view, actionHandler)
            }
        }
    }

    /**
     * Location message from the other user, built the same way as the sent one, with no status
     * icon.
     */
    class OtherMessageLocationItemViewHolder private constructor(view: View, private val actionHandler: ChatDetailAdapterActionHandler, private val picasso: Picasso): BaseChatDetailViewHolder(view) {
        fun bind(message: Message){
            itemView.apply {
                findViewById<MaterialTextView>(R.id.single_other_user_message_location_time_design_text_view).text = message.createdAt.toMessageDateFormat()

                // The first two comma-separated parts become the map centre; a null path or fewer
                // than two parts loads the bundled map_image instead.
                findViewById<ShapeableImageView>(R.id.single_other_user_message_location_item_image_view).also { imageView ->
                    message.mediaPath?.split(",")?.takeIf { it.size >= 2 }?.also {
                        // Same fixed zoom and image size as the sent location holder.
                        val url = "${STATIC_MAP_URL}${it[0]},${it[1]}&zoom=12&size=300x200&key=YOUR_GOOGLE_MAPS_API_KEY"
                        picasso.load(url).error(R.drawable.map_image).fit().into(imageView)
                    } ?: picasso.load(R.drawable.map_image).fit().into(imageView)

                    // Rounds only the top corners with margin_medium, using corner family 0
                    // (ROUNDED).
                    imageView.shapeAppearanceModel = ShapeAppearanceModel.builder()
                        .setTopLeftCorner(0, itemView.resources.getDimensionPixelSize(R.dimen.margin_medium).toFloat())
                        .setTopRightCorner(0, itemView.resources.getDimensionPixelSize(R.dimen.margin_medium).toFloat())
                        .build()
                }

                // The message text is shown as the place name.
                findViewById<MaterialTextView>(R.id.single_other_user_message_location_item_design_name_text_view).text = message.message

                // Tap opens the location preview and long press brings up the other-message
                // actions.
                findViewById<LinearLayout>(R.id.single_other_user_message_location_item_design_layout).apply {
                    setOnClickListener {
                        actionHandler.onLocationPreviewPress(message)
                    }

                    setOnLongClickListener {
                        actionHandler.onOtherMessageLongPress(
                            message,
                            itemView
                        )
                        true
                    }
                }
            }
        }

        companion object{
            /**
             * Base of the static map request; the centre and the rest of the query are appended in
             * bind.
             */
            private const val STATIC_MAP_URL = "https://maps.googleapis.com/maps/api/staticmap?center="


            /**
             * Inflates the location layout for the other user's messages.
             */
            fun create(parent: ViewGroup, actionHandler: ChatDetailAdapterActionHandler, picasso: Picasso): OtherMessageLocationItemViewHolder {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.single_other_user_message_location_item_design, parent, false)
                return OtherMessageLocationItemViewHolder(view, actionHandler, picasso)
            }
        }
    }

    /**
     * Lessons shared by the other user, decoded from mediaPath JSON into a nested list on the
     * shared pool.
     */
    class OtherMessageLessonItemViewHolder private constructor(view: View, private val actionHandler: ChatDetailAdapterActionHandler, private val recyclerViewPool: RecyclerView.RecycledViewPool, private val picasso: Picasso, private val json: Json) : BaseChatDetailViewHolder(view){
        fun bind(message: Message) {
            itemView.apply {
                findViewById<MaterialTextView>(R.id.single_other_user_message_lessons_time_design_text_view).text = message.createdAt.toMessageDateFormat()

                // A failed decode or a null path leaves the nested list as it was.
                message.mediaPath?.also { path ->
                    runCatching { json.decodeFromString(ListSerializer(MinimalLesson.serializer()), path) }.getOrNull()?.also { minimalLessonList ->
                        findViewById<RecyclerView>(R.id.single_other_user_message_lessons_item_recycler_view).also { recyclerView ->
                            recyclerView.setHasFixedSize(true)
                            recyclerView.setRecycledViewPool(recyclerViewPool)

                            // false here, where the sent holder passes true, tells the inner
                            // adapter that this list belongs to the other user's message.
                            recyclerView.swapAdapter(
                                SingleInnerLessonAdapter(
                                    minimalLessonList,
                                    itemView,
                                    absoluteAdapterPosition,
                                    actionHandler,
                                    message,
                                    picasso,
                                    false
                                ),
                                false
                            )
                        }
                    }
                }

                // Set on every bind, whether or not decoding succeeded.
                findViewById<MaterialTextView>(R.id.single_other_user_message_lessons_item_design_name_text_view).text = message.message

                // Long press on the lesson layout brings up the other-message actions.
                findViewById<LinearLayout>(R.id.single_other_user_message_lessons_item_design_layout).setOnLongClickListener {
                    actionHandler.onOtherMessageLongPress(
                        message,
                        itemView
                    )
                    true
                }
            }
        }

        companion object{
            /**
             * Inflates the other user's lesson layout with the shared pool and Json.
             */
            fun create(parent: ViewGroup, actionHandler: ChatDetailAdapterActionHandler, recyclerViewPool: RecyclerView.RecycledViewPool, picasso: Picasso, json: Json): OtherMessageLessonItemViewHolder{
                val view = LayoutInflater.from(parent.context).inflate(R.layout.single_other_user_message_lessons_item_design, parent, false)
                return OtherMessageLessonItemViewHolder(view, actionHandler, recyclerViewPool, picasso, json)
            }
        }
    }

    /**
     * Profile card shared by the other user, decoded from mediaPath into avatar, name and current
     * lesson.
     */
    class OtherMessageSendProfileItemViewHolder private constructor(view: View, private val actionHandler: ChatDetailAdapterActionHandler, private val picasso: Picasso): BaseChatDetailViewHolder(view){
        fun bind(message: Message){
            itemView.apply {
                findViewById<MaterialTextView>(R.id.single_other_user_message_send_profile_time_design_text_view).text = message.createdAt.toMessageDateFormat()

                // Cancels any earlier Picasso load on this reused view before a new image is
                // chosen.
                findViewById<MyCircleImageView>(R.id.single_other_user_message_send_profile_item_design_user_image_view).also { imageView ->
                    picasso.cancelRequest(imageView)
                    // A missing or unreadable profile falls back to the default avatar
                    runCatching {
                        // A null mediaPath and a decode failure both end in the fallback branch
                        // below.
                        message.mediaPath?.let { path ->
                            Json.decodeFromString(MinimalUser.serializer(), path)
                        }
                    }.getOrNull()?.also { user ->
                        if(user.imagePath != null){
                            // Loads the avatar cropped to fit, with the default avatar shown if
                            // the request fails.
                            picasso.load(user.imagePath).fit().centerCrop().error(R.drawable.default_avatar).into(imageView)
                        }else {
                            imageView.setImageResource(R.drawable.default_avatar)
                        }

                        findViewById<MaterialTextView>(R.id.single_other_user_message_send_profile_item_name_text_view).apply {
                            text = user.fullname
                        }

                        findViewById<MaterialTextView>(R.id.single_other_user_message_send_profile_item_level_lesson_text_view).apply {
                            // A null lesson becomes an empty label.
                            text = user.currentLesson ?: ""
                        }
                    } ?: run {
                        // In the fallback the avatar is reset and the name is cleared to null.
                        imageView.setImageResource(R.drawable.default_avatar)
                        findViewById<MaterialTextView>(R.id.single_other_user_message_send_profile_item_name_text_view).text = null
                    }
                }

                // Tap opens the profile preview and long press brings up the other-message
                // actions.
                findViewById<LinearLayout>(R.id.single_other_user_message_send_profile_item_layout).apply {
                    setOnClickListener {
                        actionHandler.onUserProfilePreviewPress(message)
                    }

                    setOnLongClickListener {
                        actionHandler.onOtherMessageLongPress(
                            message,
                            itemView
                        )
                        true
                    }
                }
            }
        }

        companion object{
            /**
             * Inflates the profile card layout for the other user's messages.
             */
            fun create(parent: ViewGroup, actionHandler: ChatDetailAdapterActionHandler, picasso: Picasso): OtherMessageSendProfileItemViewHolder {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.single_other_user_message_send_profile_item_design, parent, false)
                return OtherMessageSendProfileItemViewHolder(view, actionHandler, picasso)
            }
        }
    }

    /**
     * Achievements shared by the other user: a JSON Badge array in mediaPath listed through the
     * shared view pool.
     */
    class OtherMessageAchievementItemViewHolder private constructor(view: View, private val actionHandler: ChatDetailAdapterActionHandler, private val recyclerViewPool: RecyclerView.RecycledViewPool, private val picasso: Picasso, private val json: Json): BaseChatDetailViewHolder(view){
        fun bind(message: Message) {
            itemView.apply {
                findViewById<MaterialTextView>(R.id.single_other_user_message_achievement_time_design_text_view).text = message.createdAt.toMessageDateFormat()

                // runCatching turns malformed JSON into null, so only the nested list is skipped
                // when decoding fails.
                message.mediaPath?.also { path ->
                    runCatching { json.decodeFromString(ListSerializer(Badge.serializer()), path) }.getOrNull()?.also { badgeList ->
                        findViewById<RecyclerView>(R.id.single_other_user_message_send_achievements_item_recycler_view).also { recyclerView ->
                            recyclerView.setHasFixedSize(true)
                            recyclerView.setRecycledViewPool(recyclerViewPool)

                            // false marks the list as belonging to the other user's message, where
                            // the sent holder passes true.
                            recyclerView.swapAdapter(SingleInnerAchievementAdapter(actionHandler, picasso, badgeList, message, itemView, absoluteAdapterPosition, false), false)
                        }
                    }
                    // This sits outside the decode block, so the name text is set whenever
                    // mediaPath is non-null, even if decoding failed; a null path leaves it
                    // unchanged.
                    findViewById<MaterialTextView>(R.id.single_other_user_message_achievements_item_design_name_text_view).text = message.message
                }

                // Long press on the achievement layout brings up the other-message actions.
                findViewById<LinearLayout>(R.id.single_other_user_message_send_achievement_item_design_layout).setOnLongClickListener {
                    actionHandler.onOtherMessageLongPress(
                        message,
                        itemView
                    )
                    true
                }
            }
        }

        companion object {
            /**
             * Inflates the other user's achievement layout with the shared pool, Picasso and Json.
             */
            fun create(parent: ViewGroup, actionHandler: ChatDetailAdapterActionHandler, recyclerViewPool: RecyclerView.RecycledViewPool, picasso: Picasso, json: Json): OtherMessageAchievementItemViewHolder {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.single_other_user_message_send_achievement_item_design, parent, false)
                return OtherMessageAchievementItemViewHolder(view, actionHandler, recyclerViewPool, picasso, json)
            }
        }
    }

}
