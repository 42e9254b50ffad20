package com.velvemex.nkenne.fragments.skills

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.velvemex.nkenne.R
import com.velvemex.nkenne.backend.SharedWebService
import com.velvemex.nkenne.collection.QuickMatchCollection
import com.velvemex.nkenne.data.MaterialDialogContent
import com.velvemex.nkenne.data.ProgressDialogContent
import com.velvemex.nkenne.data.QuickMatch
import com.velvemex.nkenne.data.Result
import com.velvemex.nkenne.data.Skill
import com.velvemex.nkenne.extension.createTempFile
import com.velvemex.nkenne.extension.getDirectoryFiles
import com.velvemex.nkenne.extension.saveFile
import com.velvemex.nkenne.util.BaseApplicationViewModel
import java.io.File
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import okhttp3.ResponseBody

/** This is view model for [SkillsFragment] see the documentation of that class for more details */
class SkillsFragmentViewModel(
  private val sharedWebService: SharedWebService,
  private val lessonId: Long,
  application: Application,
  private val quickMatchCollection: QuickMatchCollection
) : BaseApplicationViewModel(application) {

  /**
   * Null means no pending event; consumers should ignore it.
   */
  private val _quickMatchDone = MutableStateFlow<Skill?>(null)
  val quickMatchDone: Flow<Skill?>
    get() = _quickMatchDone

  private val _error = MutableStateFlow<Pair<MaterialDialogContent, Skill>?>(null)
  val error: Flow<Pair<MaterialDialogContent, Skill>?>
    get() = _error

  private val _onNoQuickMatchFound = MutableStateFlow<MaterialDialogContent?>(null)
  val onNoQuickMatchFound: Flow<MaterialDialogContent?>
    get() = _onNoQuickMatchFound

  fun requestQuickMatches(skill: Skill) {
    /**
     * Closure handling the quick match done request. This closure will be called after getting
     * quick match result either from the room database or network
     */
    suspend fun quickMatchDoneClosure(quickMatches: List<QuickMatch>) {
      val quickMatchWithAudio = handleQuickMatchResult(skill.id, quickMatches)
      // The progress dialog is hidden before the outcome is emitted.
      _showHideProgressDialog.emit(null) //Hide the display dialog

      // If there is an error downloading quick match emit error and return
      if (!quickMatchWithAudio) {
        _error.emit(MaterialDialogContent.internetDefault() to skill)
        // The event is reset to null after the delay because StateFlow ignores a value equal to
        // the current one, so the same skill could not fire twice in a row.
        customDelay(1000)
        _error.emit(null)
      } else {
        // If ok we emit quick match is done
        _quickMatchDone.emit(skill)
        // Reset to null so a later request for the same skill emits again.
        customDelay(500)
        _quickMatchDone.emit(null)
      }
    }

    viewModelScope.launch {
      val quickMatches = quickMatchCollection.getAllByLessonIdAndSkillId(lessonId, skill.id)
      // Stored quick matches are used first; the network is asked only when none are stored for
      // this lesson and skill.
      if (quickMatches.isEmpty()) {
        //Show display dialog
        _showHideProgressDialog.emit(
            ProgressDialogContent(R.string.requesting_quick_matches)
        )
        val quickMatchResult = sharedWebService.lessonQuickMatches(lessonId, skill.id)
        if (quickMatchResult is Result.Success) {
          val quickMatches = quickMatchResult.data
          if (quickMatches.isNotEmpty()) {
            // Stored before the audio download, so a later request reads them from the database
            // even if the audio failed.
            quickMatchCollection.insert(quickMatches)
            quickMatchDoneClosure(quickMatches)
          } else {
            _showHideProgressDialog.emit(null)
            // An empty server list is not stored, so the next request asks the network again.
            _onNoQuickMatchFound.emit(MaterialDialogContent(R.string.ok, R.string.no_quick_match_found_content, R.string.no_quick_match))
            customDelay(500)
            _onNoQuickMatchFound.emit(null)
          }
        } else {
          _showHideProgressDialog.emit(null) //Hide the display dialog
          // If there is an error downloading quick match emit error and return
          _error.emit(MaterialDialogContent.internetDefault() to skill)
          customDelay(1000)
          _error.emit(null)
        }
      } else {
        quickMatchDoneClosure(quickMatches)
      }
    }
  }

  /**
   * This function downloads the audio of the quick match and return the result. It individually
   * checks and downloads the audio file. it wont redownload the audio in case it exists
   *
   * @param quickMatches The quick match list holding the audio end points to download
   * @param downloadedFiles Contains file which are already downloaded. This will be checked in
   * order to ignore already downloaded quick match audio
   *
   * @return List of download response containing name of the file and the respective HTTP response
   */
  private suspend fun downloadQuickMatchAudio(
    quickMatches: List<QuickMatch>,
    downloadedFiles: Map<String, File>
  ): List<Result<Pair<String, ResponseBody>>> = coroutineScope {
    val downloadQuickMatchAudioDeferred = mutableListOf<Deferred<Result<Pair<String, ResponseBody>>>>()
    for (i in quickMatches) {
      // The map is keyed by stored file name, the last path segment of the end point, so that
      // segment is what is looked up.
      if (downloadedFiles[i.questionAudioEndPoint.substringAfterLast('/')] == null)
        downloadQuickMatchAudioDeferred.add(async { sharedWebService.downloadAudioFile(i.questionAudio) })
      if (downloadedFiles[i.translationAudioEndPoint.substringAfterLast('/')] == null)
        downloadQuickMatchAudioDeferred.add(async { sharedWebService.downloadAudioFile(i.translationAudio) })
      for (j in i.answers) {
        if (downloadedFiles[j.translationAudioEndPoint.substringAfterLast('/')] == null)
          downloadQuickMatchAudioDeferred.add(async { sharedWebService.downloadAudioFile(j.translationAudio) })
      }
    }
    // awaitAll fails as soon as any download throws, and coroutineScope then cancels the other
    // downloads.
    downloadQuickMatchAudioDeferred.awaitAll()
  }

  /**
   * Performs the heavy lifting of parsing the quick match result and downloading them. This
   * function bears the burden of checking if the audio files for quick match has been downloaded
   * or not. In case they are not, this function will request the server to download the audio file
   * and on success save the audio file to app internal device
   *
   * @param skillId The skill Id which the quick match belong to
   * @param quickMatches The quiz in which the audio files will be parsed
   * @return Returns true in case every audio of the quick matches has been downloaded successfully
   * else false
   */
  private suspend fun handleQuickMatchResult(
    skillId: Long,
    quickMatches: List<QuickMatch>
  ): Boolean = coroutineScope {
    val downloadedFiles = getQuickMatchAudio(skillId)
    val downloadedAudioSize = downloadedFiles.size
    // Expects two audios per quick match (question and translation) plus one per answer; 3 quick
    // matches with 4 answers each give 3 * 2 + 12 = 18 files.
    val currentQuickMatchAudioSize = quickMatches.size * 2 + quickMatches.map { it.answers.size }.sum()
    // Only the file count is compared, so any stored set of the same size counts as complete
    // without checking names.
    if (downloadedAudioSize == currentQuickMatchAudioSize) { //if the audio is already downloaded, there is no need to continue
      return@coroutineScope true
    }
    val downloadFileResult = downloadQuickMatchAudio(quickMatches, downloadedFiles)
    return@coroutineScope saveQuickMatchAudio(skillId, downloadFileResult)
  }

  /**
   * This function attempts to get the downloaded quick match files. This function doesn't check if
   * the number of downloaded files are equal or accurate.
   *
   * @return Map of downloaded quick match audio files keyed by file name
   */
  private fun getQuickMatchAudio(skillId: Long): Map<String, File> {
    val quickMatchDir = getApplication<Application>().getDirectoryFiles(quickMatchDirectoryName(skillId))
    // With no stored files every audio is downloaded.
    if (quickMatchDir.isEmpty()) {
      return emptyMap()
    }
    val map: MutableMap<String, File> = mutableMapOf()
    for (i in quickMatchDir) {
      map[i.name] = i
    }
    return map
  }

  /**
   * This function performs the save operation to internal device storage. A failure from the
   * server marks the result as failed; failures while saving to file are ignored
   *
   * @return Return true in case there is no failure in downloading the file and false incase the
   * file had a failure in download
   */
  private suspend fun saveQuickMatchAudio(
    skillId: Long,
    downloadFileResult: List<Result<Pair<String, ResponseBody>>>
  ): Boolean = coroutineScope {
    val application = getApplication<Application>()
    var fileDownloaded: Boolean = true
    val saveFileJobs = mutableListOf<Job>()
    for (i in downloadFileResult) {
      if (i is Result.Success) {
        saveFileJobs.add(launch(dispatcher) {
          // Keeps only the part after the last '/', so "audio/q1.mp3" is saved as "q1.mp3".
          val fileName = i.data.first.substringAfterLast('/')
          // Save errors are swallowed, so the returned flag reflects only download failures.
          runCatching {
            val tempFile =
              application.createTempFile(fileName, quickMatchDirectoryName(skillId))
            val outputStream = i.data.second.byteStream()
            tempFile.saveFile(outputStream, true)
          }
        })
      } else {
        fileDownloaded = false
      }
    }
    // coroutineScope returns only after every save job has finished.
    return@coroutineScope fileDownloaded
  }

  internal fun quickMatchDirectoryName(skillId: Long): String {
    // Audio is kept in one directory per lesson and skill pair.
    return "quick_match_${lessonId}_${skillId}"
  }
}
