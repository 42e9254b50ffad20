// Stand-in for com.google.firebase:firebase-storage (not served): a bucket kept as a local folder
// (firebase-storage/ in the app's files dir, or in java.io.tmpdir before Firebase is set up).
// putFile copies the file there; the download URL is the file:// Uri of that copy.
package com.google.firebase.storage

import android.net.Uri
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseException
import java.io.File
import java.io.FileInputStream
import java.io.InputStream
import java.util.concurrent.Executor

class FirebaseStorage private constructor() {

    internal val root: File by lazy {
        val base = try {
            FirebaseApp.getInstance().applicationContext.filesDir
        } catch (e: IllegalStateException) {
            File(System.getProperty("java.io.tmpdir"))
        }
        File(base, "firebase-storage")
    }

    fun getReference(location: String) = StorageReference(this, location.trim('/'))

    companion object {
        private val shared by lazy { FirebaseStorage() }

        @JvmStatic
        fun getInstance(): FirebaseStorage = shared
    }
}

class StorageReference internal constructor(private val storage: FirebaseStorage, private val path: String) {

    private val file get() = File(storage.root, path)

    fun child(pathString: String) = StorageReference(storage, listOf(path, pathString.trim('/')).filter { it.isNotEmpty() }.joinToString("/"))

    /** Fails like Storage does when nothing was uploaded here. */
    val downloadUrl: Task<Uri>
        get() = if (file.isFile) Tasks.forResult(Uri.fromFile(file))
        else Tasks.forException(FirebaseException("Object does not exist at location: $path"))

    fun putFile(uri: Uri, metadata: StorageMetadata): UploadTask {
        val task: Task<UploadTask.TaskSnapshot> = try {
            val target = file
            target.parentFile?.mkdirs()
            open(uri).use { input -> target.outputStream().use { input.copyTo(it) } }
            // The returned metadata holds only the content type and this reference; Storage's
            // upload result also gives the object's size, name and times.
            Tasks.forResult(UploadTask.TaskSnapshot(StorageMetadata(metadata.contentType, this)))
        } catch (e: Exception) {
            Tasks.forException(e)
        }
        // Unlike Storage's UploadTask, this one offers no progress listener, pause or cancel.
        return UploadTask(task)
    }

    private fun open(uri: Uri): InputStream =
        if (uri.scheme == null || uri.scheme == "file") FileInputStream(uri.path!!)
        else FirebaseApp.getInstance().applicationContext.contentResolver.openInputStream(uri)
            ?: throw FirebaseException("Cannot read $uri")
}

class StorageMetadata internal constructor(val contentType: String?, val reference: StorageReference?) {

    class Builder {
        private var contentType: String? = null

        fun setContentType(contentType: String?): Builder = apply { this.contentType = contentType }

        fun build() = StorageMetadata(contentType, null)
    }
}

/** A Task of the upload, done when putFile returns. */
class UploadTask internal constructor(private val task: Task<TaskSnapshot>) : Task<UploadTask.TaskSnapshot>() {

    class TaskSnapshot internal constructor(val metadata: StorageMetadata?)

    override fun isComplete() = task.isComplete
    override fun isSuccessful() = task.isSuccessful
    override fun isCanceled() = task.isCanceled
    override fun getResult(): TaskSnapshot = task.result
    override fun <X : Throwable?> getResult(exceptionType: Class<X>): TaskSnapshot = task.getResult(exceptionType)
    override fun getException(): Exception? = task.exception

    override fun addOnSuccessListener(listener: OnSuccessListener<in TaskSnapshot>) =
        apply { task.addOnSuccessListener(listener) }
    override fun addOnSuccessListener(activity: android.app.Activity, listener: OnSuccessListener<in TaskSnapshot>) =
        apply { task.addOnSuccessListener(activity, listener) }
    override fun addOnSuccessListener(executor: Executor, listener: OnSuccessListener<in TaskSnapshot>) =
        apply { task.addOnSuccessListener(executor, listener) }
    override fun addOnFailureListener(listener: OnFailureListener) = apply { task.addOnFailureListener(listener) }
    override fun addOnFailureListener(activity: android.app.Activity, listener: OnFailureListener) =
        apply { task.addOnFailureListener(activity, listener) }
    override fun addOnFailureListener(executor: Executor, listener: OnFailureListener) =
        apply { task.addOnFailureListener(executor, listener) }
    override fun addOnCompleteListener(listener: OnCompleteListener<TaskSnapshot>) =
        apply { task.addOnCompleteListener { listener.onComplete(this) } }
    override fun addOnCompleteListener(executor: Executor, listener: OnCompleteListener<TaskSnapshot>) =
        apply { task.addOnCompleteListener(executor) { listener.onComplete(this) } }
}
