/*
 * Drives the media screens of a signed-in app against the test server: the blog and podcast lists,
 * podcast downloads and the offline list, and the song panel with its lyrics. Each test first
 * calls media, which sets the two RSS feed system properties to the server's files before start,
 * so the app launched there sees them. The play helper steps the main looper in 50 ms slices while
 * sleeping briefly on the real clock, so players running on their own threads progress as well.
 * idle and settle are used where only queued main-thread work has to run.
 */
package com.velvemex.nkenne

import android.content.Intent
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.core.widget.doAfterTextChanged
import androidx.recyclerview.widget.RecyclerView
import com.velvemex.nkenne.adapter.NkennePodcastAdapter
import com.velvemex.nkenne.extension.createTempFile
import com.velvemex.nkenne.fragments.main.MainFragment
import com.velvemex.nkenne.lyrics.LrcView
import java.io.File
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

class MediaTest : SignedInAppTest() {
    /**
     * Ids of the two lists on the all-media screen, passed to count and row.
     */
    private val blogs = R.id.fragment_all_media_nkenne_blogs_recycler_view
    private val podcasts = R.id.fragment_all_media_podcast_recycler_view

    private fun media() {
        // Set before start is called.
        System.setProperty("nkenne.blogRssUrl", server.rootUrl + "media/blog.rss")
        System.setProperty("nkenne.podcastRssUrl", server.rootUrl + "media/podcast.rss")
        start()
        // The tab tap that brings up the all-media lists that the tests read.
        click(R.id.fragment_main_practice_layout)
    }

    /** Lets [millis] of the host's clock pass, so the players move on. */
    private fun play(millis: Long) = repeat((millis / 50).toInt()) {
        // Each step moves the paused main looper 50 ms, then sleeps 10 ms of wall time so work on
        // other threads can advance; play(1000) runs 20 steps. A remainder under 50 is dropped:
        // play(120) runs only 2 steps.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(10)
    }

    /**
     * The !! fails the test if the list has no adapter yet.
     */
    private fun count(list: Int) = activity.findViewById<RecyclerView>(list).adapter!!.itemCount

    @Test
    fun blogPostsAreListedCutAtTenSharedAndOpenInTheWebView() {
        media()
        // Exactly ten adapter items are expected, whatever the feed's length.
        assertEquals(10, count(blogs))
        click(R.id.single_horizontal_nkenne_blog_item_share_image_view, row(blogs, "Greetings every Yoruba"))
        // The share tap starts an activity whose EXTRA_TEXT must contain a link with blog_detail
        // in it.
        assertTrue("blog_detail" in shadowOf(activity).nextStartedActivity.getStringExtra(Intent.EXTRA_TEXT)!!)
        row(blogs, "Greetings every Yoruba").performClick(); idle()
        assertTrue("Greetings every Yoruba learner should know" in texts(activity))
        // The detail screen must load the post's page from the server, read through the web view
        // shadow's last loaded URL.
        assertEquals(server.rootUrl + "media/blog-1.html", shadowOf(activity.findViewById<WebView>(R.id.fragment_blog_detail_web_view)).lastLoadedUrl)
    }

    @Test
    fun podcastsAreListedCutAtTenPlayAndDownloadOnlyForSubscribers() {
        media()
        assertEquals(10, count(podcasts))
        row(podcasts, "Episode 2: Numbers").performClick(); idle()
        assertTrue(texts(activity).containsAll(listOf("Episode 2: Numbers", "Nkenne Podcast", "00:04")))
        // The host's audio output takes a stream at once and the episode soon ends: watch the label
        val labels = mutableListOf<String>()
        activity.findViewById<TextView>(R.id.fragment_podcast_detail_play_pause_text_view).doAfterTextChanged { labels += "$it" }
        play(1000); click(R.id.fragment_podcast_detail_play_pause_layout)
        // Only the first recorded label is checked: it must be the pause text, meaning the tap
        // started playback.
        assertEquals(activity.getString(R.string.pause), labels.first())
        click(R.id.fragment_podcast_detail_download_image_view)
        // The signed-in learner is unpaid, so the download tap lands on the trial destination
        // instead.
        assertEquals(R.id.trial_fragment_navigation_id, destination())
    }

    @Test
    fun downloadedPodcastsAreDeletedOneByOneAndClearedWithoutTouchingLessonFiles() {
        media()
        val app = activity.application
        // Planted in the lessons download folder so the end of the test can check that clearing
        // podcasts leaves it.
        val lesson = app.createTempFile("lesson_101.wav", "downloaded_lessons", true).apply { writeText("lesson") }
        // What a subscriber's tap on download starts (the store stand-in answers unpaid, so the button leads to the trial)
        (activity.findViewById<RecyclerView>(podcasts).adapter as NkennePodcastAdapter).items.take(2)
            .forEach { activity.viewModel.downloadPodcast(it); idle(1500) }
        // Downloads are checked on disk: two calls must leave two files here.
        val files = File(app.filesDir, "downloaded_podcasts")
        assertEquals(2, files.list()!!.size)
        click(R.id.fragment_media_offline_text_view)
        val offline = R.id.fragment_offline_media_recycler_view
        click(R.id.single_nkenne_podcast_item_delete_image_view, row(offline, "Episode 1"))
        // Other texts in the offline list are filtered out; only the second episode's title may
        // remain.
        assertEquals(listOf("Episode 2: Numbers"), texts(activity.findViewById(offline)).filter { "Episode" in it })
        tap(activity.getString(R.string.clear_storage))
        tap(activity.getString(R.string.clear_anyway))
        // isNullOrEmpty accepts both an emptied folder and a removed one, since File.list returns
        // null once the path is no longer a directory.
        assertTrue(files.list().isNullOrEmpty() && lesson.exists())
        assertTrue(activity.getString(R.string.no_offline_podcast_top_content) in texts(activity))
    }

    @Test
    @Config(shadows = [RealTimeAudioTrack::class])
    fun aSongPlaysInThePanelWithItsLyricsAndStaysInTheMiniPlayer() {
        media()
        // Read from a static field on MainFragment; the !! fails the test if the panel was not
        // created by the time media returns.
        val detail = MainFragment.afroDetailSoundOnlyFragment!!
        // A lambda rather than a value, so each call reads the mini player's texts at that moment.
        val mini = { texts(detail.requireParentFragment().requireView().findViewById(R.id.miniPlayerFragment)) }
        waitFor("lesson in the mini player") { "Greetings in Yoruba" in mini() }
        row(R.id.fragment_all_media_nkenne_afrobeats_recycler_view, "Ndewo").performClick(); play(2000)
        val panel = detail.requireView()
        assertTrue(texts(panel).containsAll(listOf("Ndewo", "Ngozi Eze")))
        val lyrics = detail.binding.lyricsView
        // The lyrics view's private lines list is read by reflection; the song's lyrics must parse
        // into two lines.
        assertEquals(2, (LrcView::class.java.getDeclaredField("lines").apply { isAccessible = true }.get(lyrics) as List<*>).size)
        val song = activity.viewModel.afroBeatExoPlayer!!.currentMediaItem!!.localConfiguration!!.uri
        assertEquals(server.rootUrl + "media/song-3-659hz-30s.wav", song.toString())
        // The panel's own controls (the lyrics fragment inside it repeats their ids)
        val controls = detail.binding
        val player = activity.viewModel.afroBeatExoPlayer!!
        // The song starts on its row's tap and plays at a device's pace: it is a few seconds in when it is paused
        repeat(200) { if (!player.isPlaying) play(50) }
        controls.fragmentAfrobeatDetailPlayPauseImageView.performClick()
        assertFalse(player.isPlaying)
        controls.fragmentAfrobeatDetailPlayPauseImageView.performClick()
        assertTrue(player.isPlaying)
        // Paused again before reading the position, so it stays fixed while the seek buttons are
        // checked.
        controls.fragmentAfrobeatDetailPlayPauseImageView.performClick(); idle()
        val at = player.currentPosition
        val line = LrcView::class.java.getDeclaredField("currentLine").apply { isAccessible = true }
        controls.fragmentAfrobeatDetailForwardTenImageView.performClick(); idle(500)
        // Forward ten must move exactly 10000 ms from the paused position and set the highlighted
        // lyric to index 1; replay ten must return to the same position and index 0.
        assertEquals(at + 10000 to 1, player.currentPosition to line.get(lyrics))
        controls.fragmentAfrobeatDetailReplayTenImageView.performClick(); idle(500)
        assertEquals(at to 0, player.currentPosition to line.get(lyrics))
        val slider = controls.fragmentAfrobeatDetailSlider
        // A down then up at 80% of the slider's width, halfway up its height, seeks by touch.
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)
            .forEach { slider.dispatchTouchEvent(MotionEvent.obtain(0, 0, it, slider.width * 0.8f, slider.height / 2f, 0)) }
        idle(500)
        // Only a range is checked, not an exact position, and the lyric index must be 1 again.
        assertTrue(player.currentPosition in 20000..28000 && line.get(lyrics) == 1)
        click(R.id.fragment_afrobeat_detail_expand_lesson_image_view, panel)
        assertTrue(panel.findViewById<View>(R.id.fragment_afrobeat_detail_minimize_image_view).isShown && lyrics.isShown)
        click(R.id.fragment_afrobeat_detail_back_image_view, panel)
        // After back, the mini player holds just the song's title and artist, where it held the
        // lesson before.
        assertEquals(listOf("Ndewo", "Ngozi Eze"), mini())
    }
}
