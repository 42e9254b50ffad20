/*
 * Shows a chat image full-screen with the sender's name and the time it was sent, and lets the
 * user save the image to the gallery or share it. In inOnCreateView the screen size is read, the
 * view model is built from the navigation image path, a download sized to the screen width is
 * started, and bitmap, error, saved and progress values are observed. The share and download views
 * are lateinit fields set in initializeView, and they must be assigned before onViewCreated
 * attaches listeners to them. Both permission launchers click the download view again once
 * permission is granted, so all save logic stays in one listener.
 */
package com.velvemex.nkenne.fragments.chatImagePreview

import android.Manifest
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.activity.addCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.navigation.fragment.navArgs
import com.github.chrisbanes.photoview.PhotoView
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.google.android.material.textview.MaterialTextView
import com.velvemex.nkenne.R
import com.velvemex.nkenne.extension.getScreenWidthAndHeight
import com.velvemex.nkenne.extension.getWeekDay
import com.velvemex.nkenne.extension.gone
import com.velvemex.nkenne.extension.isHasPermission
import com.velvemex.nkenne.extension.navigateUp
import com.velvemex.nkenne.extension.setupProgressBar
import com.velvemex.nkenne.extension.setupProgressDialog
import com.velvemex.nkenne.extension.shareTextIntent
import com.velvemex.nkenne.extension.toast
import com.velvemex.nkenne.fragments.BaseFragment
import com.velvemex.nkenne.helper.MaterialDialogHelper
import com.velvemex.nkenne.koinDI.getChatImagePreviewFragmentModule
import com.velvemex.nkenne.util.Constants
import org.koin.android.ext.android.inject
import org.koin.android.viewmodel.ext.android.getViewModel
import org.koin.core.module.Module
import org.koin.core.parameter.parametersOf
import java.util.Calendar
import java.util.UUID

class ChatImagePreviewFragment:BaseFragment() {

    companion object {
        private val storagePermissions = arrayOf(
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )

        private val mediaLocationPermission = arrayOf(Manifest.permission.ACCESS_MEDIA_LOCATION)

        /**
         * This is compared with screen height minus bitmap height. For a 2000-pixel screen, a
         * 1900-pixel bitmap gives 100, which is at most 130, so FIT_XY is used. A 1000-pixel
         * bitmap gives 1000 and keeps the default scale type.
         */
        private const val LEAST_IMAGE_HEIGHT_SUBTRACTION_RESULT = 130
    }

    private val dialogHelper:MaterialDialogHelper by inject()
    private val args:ChatImagePreviewFragmentArgs by navArgs()
    private lateinit var viewModel:ChatImagePreviewFragmentViewModel
    private lateinit var shareImageView:ImageView
    private lateinit var downloadImageView:ImageView


    /**
     * This is a field initializer because activity result launchers must be registered before the
     * fragment is created. It continues only when every requested permission was granted, and then
     * the download listener runs its checks again.
     */
    private val readWriteExternalStoragePermissionContract: ActivityResultLauncher<Array<String>> = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
        if(!(it.entries.all { (_,value) -> value }))
            return@registerForActivityResult
        else{
            downloadImageView.performClick()
        }
    }

    /**
     * Each save call gets a new random UUID string, so repeated saves pass different values.
     */
    private fun getUuid() = UUID.randomUUID()


    override fun getLayoutResId(): Int = R.layout.fragment_remote_image_preview

    override fun registerModule(): Module = getChatImagePreviewFragmentModule()

    /**
     * A denial does nothing. A grant clicks the download view again, and that click saves the
     * image.
     */
    private val mediaLocationPermissionContract: ActivityResultLauncher<String> = registerForActivityResult(ActivityResultContracts.RequestPermission()) {
        if(it)
            downloadImageView.performClick()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)

        // The callback is tied to the view lifecycle and removes itself after navigating up, so it
        // handles only one back press.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner) {
            navigateUp()
            this@addCallback.remove()
        }

        view.findViewById<ImageView>(R.id.fragment_remote_image_preview_back_image_view).setOnClickListener {
            this.navigateUp()
        }

        downloadImageView.setOnClickListener {
            // On API 29 and higher only ACCESS_MEDIA_LOCATION is checked. Below that, both read
            // and write storage permissions must be held.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q){
                if(view.context.isHasPermission(*mediaLocationPermission))
                    viewModel.saveBitmapToGallery(getUuid().toString())
                else
                    mediaLocationPermissionContract.launch(mediaLocationPermission.first())
            }
            else
                if(view.context.isHasPermission(*storagePermissions))
                    viewModel.saveBitmapToGallery(getUuid().toString())
                else
                    readWriteExternalStoragePermissionContract.launch(storagePermissions)
        }

        shareImageView.setOnClickListener {
            // The image path string is shared as text, not the bitmap.
            view.context.shareTextIntent(args.imagePath)
        }
    }

    override fun inOnCreateView(mRootView: ViewGroup, savedInstanceState: Bundle?) {

        // A null activity gives 0 to 0, which sends the flow into the navigateUp branch.
        val (width, height) = activity?.getScreenWidthAndHeight() ?: run {
            0 to 0
        }

        if(width == 0 || height == 0)
            navigateUp()
        else{

            viewModel = getViewModel { parametersOf(args.imagePath) }

            viewModel.downloadBitmap(width)

            mRootView.findViewById<MaterialTextView>(R.id.fragment_remote_image_preview_person_text_view).text = args.userName

            // The calendar is a shared instance from Constants, and setting timeInMillis changes
            // it for every user of that instance. Hour and minute are inserted as plain integers,
            // so 14:05 appears as 14:5.
            val calendar = Constants.calendar
            calendar.timeInMillis = args.dateTime
            val weekDay = calendar.get(Calendar.DAY_OF_WEEK).getWeekDay()

            mRootView.findViewById<MaterialTextView>(R.id.fragment_remote_image_preview_datetime_text_view).text = "$weekDay at ${calendar.get(Calendar.HOUR_OF_DAY)}:${calendar.get(Calendar.MINUTE)}"

            val progressBar = mRootView.findViewById<CircularProgressIndicator>(R.id.fragment_remote_image_preview_progress_bar)

            setupProgressBar(viewModel.showHideProgressBar, progressBar)


            val imageView = mRootView.findViewById<PhotoView>(R.id.fragment_remote_image_preview_image_view)

            observe(viewModel.bitmap){ bitmap ->
                if(bitmap == null)
                    return@observe
                if(height - bitmap.height <= LEAST_IMAGE_HEIGHT_SUBTRACTION_RESULT)
                    imageView.scaleType = ImageView.ScaleType.FIT_XY
                imageView.setImageBitmap(bitmap)
            }

            observe(viewModel.imageDownloadError){ errorMessage ->
                if(errorMessage == null)
                    return@observe
                // Errors are told apart by matching the message string. Only the unable-to-preview
                // message hides share and download, but every non-null error is shown as a toast.
                if(errorMessage == getString(R.string.unable_to_preview_image)){
                    shareImageView.gone()
                    downloadImageView.gone()
                }
                context?.toast(errorMessage)
            }

            // Any non-null value counts as a completed save.
            observe(viewModel.imageSaved){
                if(it == null)
                    return@observe
                context?.toast(getString(R.string.image_saved_successfully))
            }

            setupProgressDialog(viewModel.showHideProgressDialog, dialogHelper)
        }

    }

    /**
     * This assigns the lateinit views that the click listeners in onViewCreated use.
     */
    override fun initializeView(view: View) {
        shareImageView = view.findViewById(R.id.fragment_remote_image_preview_share_image_view)
        downloadImageView = view.findViewById(R.id.fragment_remote_image_preview_download_image_view)
    }
}
